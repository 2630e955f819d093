/*
 * Wraps a private SharedPreferences file: it reads two lists stored as delimiter-joined strings,
 * gets and sets single string values, and clears the whole file.
 */
package com.alveren.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;

public class CountlyStore {

  private final static String PREFERENCES = "APPANALYTICS_STORE";

  private final static String CONNECTIONS_PREFERENCE = "CONNECTIONS";
  private final static String EVENTS_PREFERENCE = "EVENTS";

  private final static String DELIMITER = ":::";


  private final SharedPreferences preferences_;

  CountlyStore(final Context context) {
    if (context == null) {
      throw new IllegalArgumentException("must provide valid context");
    }

    preferences_ = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public String[] connections() {
    final String connections = preferences_.getString(CONNECTIONS_PREFERENCE, "");
    // An empty value gives an empty array, since splitting "" would give one empty element. split
    // treats ":::" as a regex, which matches it literally.
    return connections.length() == 0 ? new String[]{} : connections.split(DELIMITER);
  }


  public String[] events() {
    final String events = preferences_.getString(EVENTS_PREFERENCE, "");
    return events.length() == 0 ? new String[]{} : events.split(DELIMITER);
  }

  /**
   * Puts the delimiter only between items, so [a, b] gives a:::b and an empty collection gives an
   * empty string.
   */
  static String join(final Collection<String> collection, final String delimiter) {
    final StringBuilder sb = new StringBuilder();
    int i = 0;
    for (final String event : collection) {
      sb.append(event);
      i++;
      if (i < collection.size()) {
        sb.append(delimiter);
      }
    }
    return sb.toString();
  }

  public synchronized String getPreference(final String key) {
    return preferences_.getString(key, null);
  }

  public synchronized void setPreference(final String key, final String value) {
    // A null value removes the key, so getPreference returns null again. commit writes
    // synchronously.
    if (value == null) {
      preferences_.edit().remove(key).commit();
    } else {
      preferences_.edit().putString(key, value).commit();
    }
  }

  /**
   * editor.clear() drops every key in the file, including the two removed by name.
   */
  synchronized void clear() {
    final SharedPreferences.Editor prefsEditor = preferences_.edit();
    prefsEditor.remove(EVENTS_PREFERENCE);
    prefsEditor.remove(CONNECTIONS_PREFERENCE);
    prefsEditor.clear();
    prefsEditor.commit();
  }


}
