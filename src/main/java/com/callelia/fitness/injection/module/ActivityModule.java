/*
 * Binds one Activity into Dagger as both Activity and Context, so a Context requested through this
 * module is the activity itself.
 */
package com.callelia.fitness.injection.module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    @Provides
    public Context providesContext() {
        return mActivity;
    }
}
