/*
 * Fills the injected fields of a MainFragment for dagger. injectMembers rejects null, lets the
 * BaseFragment injector set the inherited fields, and then assigns messageCenterService from its
 * provider. create builds an instance from the same two collaborators as the constructor, and both
 * are kept as final fields.
 */
package com.callelia.fitness.qingplus.main;

import com.callelia.fitness.business.messagecenter.remote.MessageCenterService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a MainFragment: first the BaseFragment members through the supertype injector, then its own fields.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<MessageCenterService> messageCenterServiceProvider;

  public MainFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<MessageCenterService> messageCenterServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.messageCenterServiceProvider = messageCenterServiceProvider;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fails at once with a NullPointerException, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the own field so the inherited fields are already set if the subclass injection
    // relies on them.
    supertypeInjector.injectMembers(instance);
    // Asks the provider again on every injection; whether that returns a shared service depends on
    // how the provider is scoped.
    instance.messageCenterService = messageCenterServiceProvider.get();
  }

  public static MembersInjector<MainFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<MessageCenterService> messageCenterServiceProvider) {
    return new MainFragment_MembersInjector(supertypeInjector, messageCenterServiceProvider);
  }
}
