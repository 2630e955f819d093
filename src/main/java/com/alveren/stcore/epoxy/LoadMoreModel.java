package com.alveren.stcore.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.R;

/**
 * The "loading more" row at the end of a paged list.
 */
public class LoadMoreModel extends EpoxyModel<View> {

    public LoadMoreModel() {
        id(LoadMoreModel.class.getName().hashCode());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_load_more;
    }
}
