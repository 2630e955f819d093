/*
 * Implements ApplicationComponent by wrapping ApplicationModule's provide methods and the two
 * service constructors in Providers. A Builder must be given a non-null module before build()
 * creates the component, and initialize() sets up every provider once. Each context() or
 * application() call goes back to the module. authService() and mainService() create nothing until
 * their first call.
 */
package com.callelia.fitness.injection.component;

import android.app.Application;
import android.content.Context;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.injection.module.ApplicationModule;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The ApplicationComponent, in the shape Dagger generates it; the @Singleton services are made
 * once (DoubleCheck) and shared by every screen.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AuthService> authServiceProvider;

  private Provider<MainService> mainServiceProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final ApplicationModule applicationModule = builder.applicationModule;
    // Each get() calls the module again rather than keeping the result; a null return throws
    // NullPointerException with this message.
    this.provideContextProvider = () -> Preconditions.checkNotNull(applicationModule.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
    this.provideApplicationProvider = () -> Preconditions.checkNotNull(applicationModule.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
    // DoubleCheck.provider builds the service on the first get() and returns that same object to
    // every later call.
    this.authServiceProvider = DoubleCheck.provider(AuthService::new);
    this.mainServiceProvider = DoubleCheck.provider(MainService::new);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public AuthService authService() {
    return authServiceProvider.get();
  }

  @Override
  public MainService mainService() {
    return mainServiceProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Calling build() without applicationModule(...) fails here with
      // "com.callelia.fitness.injection.module.ApplicationModule must be set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected right away, so the check in build() only catches a builder that
      // was never given one.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
