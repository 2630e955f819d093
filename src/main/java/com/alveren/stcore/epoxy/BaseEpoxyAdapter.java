package com.alveren.stcore.epoxy;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.Collection;
import java.util.List;

/**
 * An Epoxy adapter whose model list the screens change directly.
 */
public class BaseEpoxyAdapter extends EpoxyAdapter {

    public BaseEpoxyAdapter() {
        this(true);
    }

    /** With diffing, notifyModelsChanged() updates only the rows whose models changed. */
    public BaseEpoxyAdapter(boolean enableDiffing) {
        if (enableDiffing) {
            enableDiffing();
        }
    }

    @Override
    public void addModel(EpoxyModel<?> model) {
        super.addModel(model);
    }

    @Override
    public void addModels(EpoxyModel<?>... models) {
        super.addModels(models);
    }

    @Override
    public void addModels(Collection<? extends EpoxyModel<?>> models) {
        super.addModels(models);
    }

    @Override
    public void insertModelBefore(EpoxyModel<?> modelToInsert, EpoxyModel<?> modelToInsertBefore) {
        super.insertModelBefore(modelToInsert, modelToInsertBefore);
    }

    @Override
    public void insertModelAfter(EpoxyModel<?> modelToInsert, EpoxyModel<?> modelToInsertAfter) {
        super.insertModelAfter(modelToInsert, modelToInsertAfter);
    }

    @Override
    public void removeModel(EpoxyModel<?> model) {
        super.removeModel(model);
    }

    @Override
    public void removeAllAfterModel(EpoxyModel<?> model) {
        super.removeAllAfterModel(model);
    }

    public void removeAllModel() {
        removeAllModels();
    }

    /** Drops every model (notifyDataSetChanged would throw while diffing is on). */
    public void clear() {
        removeAllModels();
    }

    @Override
    public void notifyModelChanged(EpoxyModel<?> model) {
        super.notifyModelChanged(model);
    }

    @Override
    public void notifyModelsChanged() {
        super.notifyModelsChanged();
    }

    @Override
    public void showModel(EpoxyModel<?> model) {
        super.showModel(model);
    }

    @Override
    public void hideModel(EpoxyModel<?> model) {
        super.hideModel(model);
    }

    @Override
    public int getModelPosition(EpoxyModel<?> model) {
        return super.getModelPosition(model);
    }

    /** The model at the position, or null past the end (callers append when there is no first). */
    public EpoxyModel<?> getModel(int position) {
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    public List<EpoxyModel<?>> getAlltModel() {
        return models;
    }
}
