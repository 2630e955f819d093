/*
 * Binds the one Application passed in as both Application and Context; the component calls these
 * methods on every lookup and rejects a null result.
 */
package com.callelia.fitness.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    public Context provideContext() {
        return mApplication;
    }
}
