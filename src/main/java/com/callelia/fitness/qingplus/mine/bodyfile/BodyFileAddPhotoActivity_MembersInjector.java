/*
 * Sets the injectable fields of a BodyFileAddPhotoActivity with Dagger. It does this in two steps:
 * first the supertype injector covers the BaseActivity members, then mineService is taken from its
 * provider. Both collaborators are fixed in the constructor and never replaced.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a BodyFileAddPhotoActivity: first the BaseActivity members through the supertype injector, then its own fields.
 */
public final class BodyFileAddPhotoActivity_MembersInjector implements MembersInjector<BodyFileAddPhotoActivity> {
  /**
   * Injects the members that BaseActivity declares. This step must run first so the base state
   * exists before the subclass field is set.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public BodyFileAddPhotoActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  /**
   * Fails fast with NullPointerException on a null instance. The provider is queried again on
   * every call rather than cached here.
   */
  @Override
  public void injectMembers(BodyFileAddPhotoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<BodyFileAddPhotoActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new BodyFileAddPhotoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
