package com.callelia.fitness.main;

/**
 * The older screens' fragment base: the same as the common base fragment.
 */
public abstract class BaseFragment extends com.callelia.fitness.qingplus.base.BaseFragment {
}
