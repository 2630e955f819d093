// Stand-in for jude's SwipeBackHelper (com.jude.swipbackhelper, not served by the registry): gives
// each activity that asks for its page a swipe from the left edge that closes the activity.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> PAGES = new WeakHashMap<>();

    /** The activity's page, made (and its swipe put in place) on the first call. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage(activity);
            PAGES.put(activity, page);
        }
        return page;
    }
}
