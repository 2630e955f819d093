package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.training.view.UploadTrainingDataView;

/**
 * The prompt for training records that still wait to be uploaded; the view tells the listener
 * (code 3) when it closes.
 */
public class UploadTrainingDataModel extends EpoxyModel<UploadTrainingDataView> {

    @EpoxyAttribute
    AdapterNotifyListener listener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_upload_training_data;
    }

    @Override
    public void bind(UploadTrainingDataView view) {
        view.setListener(listener);
    }
}
