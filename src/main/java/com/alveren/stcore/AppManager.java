package com.alveren.stcore;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, so that all can be closed at once (e.g. on logging out).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
