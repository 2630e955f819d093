// Stand-in for jude's SwipeBackHelper (com.jude.swipbackhelper, not served by the registry): keeps
// a page per activity whose swipe from the left edge closes the activity; the page is made in
// onCreate, put around the content in onPostCreate and dropped in onDestroy.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> PAGES = new WeakHashMap<>();

    public static void onCreate(Activity activity) {
        getCurrentPage(activity);
    }

    /** Puts the swipe layer around the activity's content, once the content is set. */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).install();
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /** The activity's page, made on the first call. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage(activity);
            PAGES.put(activity, page);
        }
        return page;
    }
}
