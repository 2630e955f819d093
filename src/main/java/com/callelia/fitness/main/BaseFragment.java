package com.callelia.fitness.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The older screens' fragment base: the common base fragment, whose listeners are hooked up in
 * setListener once init has set the views up.
 */
public abstract class BaseFragment extends com.callelia.fitness.qingplus.base.BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setListener();
        return view;
    }

    public void setListener() {
    }
}
