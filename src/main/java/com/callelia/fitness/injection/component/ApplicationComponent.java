package com.callelia.fitness.injection.component;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.injection.module.ApplicationModule;
import com.callelia.fitness.qingplus.main.remote.MainService;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application-wide objects: the application and its one instance of each @Singleton service.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Context context();

    Application application();

    AuthService authService();

    MainService mainService();
}
