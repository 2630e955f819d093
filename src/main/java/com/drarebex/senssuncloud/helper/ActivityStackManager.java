package com.drarebex.senssuncloud.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities of the app, oldest first, so that screens can close others. It starts
 * watching when the first screen of the scale half registers through init.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** Starts watching the application's activities, counting the one that is being created. */
    public void init(Application app, Activity current) {
        if (application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
        if (!activities.contains(current)) {
            activities.add(current);
        }
    }

    /** Finishes every open activity of the given classes. */
    @SafeVarargs
    public final void finishActivities(Class<? extends Activity>... classes) {
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<? extends Activity> cls : classes) {
                if (activity.getClass() == cls && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /** Finishes every open activity. */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
