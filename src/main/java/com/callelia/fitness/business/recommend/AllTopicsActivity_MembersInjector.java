/*
 * Sets up AllTopicsActivity for Dagger. The supertype injector first fills the BaseActivity
 * members. indexService is then set from its provider, so each injection takes whatever instance
 * the provider returns at that moment.
 */
package com.callelia.fitness.business.recommend;

import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTopicsActivity_MembersInjector implements MembersInjector<AllTopicsActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<IndexService> indexServiceProvider;

    public AllTopicsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<IndexService> indexServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.indexServiceProvider = indexServiceProvider;
    }

    @Override
    public void injectMembers(AllTopicsActivity instance) {
        // Fails fast with a clear message instead of a later NullPointerException on field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first, so BaseActivity's fields are set before the subclass
        // field is.
        supertypeInjector.injectMembers(instance);
        instance.indexService = indexServiceProvider.get();
    }

    /**
     * Static factory that Dagger components call; it only wraps the constructor.
     */
    public static MembersInjector<AllTopicsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<IndexService> indexServiceProvider) {
        return new AllTopicsActivity_MembersInjector(supertypeInjector, indexServiceProvider);
    }
}
