package com.alveren.stcore.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A row's way to tell its screen what happened to it (the action type is the row's own code).
 */
public interface AdapterNotifyListener {
    void notifyModelsChanged(int actionType, EpoxyModel<?> model);
}
