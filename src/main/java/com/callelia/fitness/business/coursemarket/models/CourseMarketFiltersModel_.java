/*
 * Concrete form of CourseMarketFiltersModel: it stores the row's attributes through fluent
 * setters, creates the holder, and adds bind and unbind listener hooks. Each setter calls
 * onMutation before writing, and addTo registers the model for debug validation. This lets
 * handlePreBind and handlePostBind report a model that changed after being added or during bind.
 * equals and hashCode decide whether Epoxy sees the row as changed: listeners and adapterCallbacks
 * count only by presence, while context, the filter DTO and radioEnable are compared by value.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;

public class CourseMarketFiltersModel_ extends CourseMarketFiltersModel implements GeneratedModel<CourseMarketFiltersModel.CourseMarketFiltersHolder>, CourseMarketFiltersModelBuilder {
    /**
     * Optional listener run after each bind with the model, holder and position; null means none.
     */
    private OnModelBoundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Optional listener run after each unbind; null means none.
     */
    private OnModelUnboundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model to the controller first, then registers it for the debug check that later
        // compares its state on bind.
        super.addTo(controller);
        super.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CourseMarketFiltersModel.CourseMarketFiltersHolder object, final int position) {
        // Fails if the model's state changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CourseMarketFiltersModel.CourseMarketFiltersHolder object, int position) {
        // The bound listener runs before the second check, so a listener that changes the model is
        // reported as a change during bind.
        if(onModelBoundListener_epoxyGeneratedModel != null)
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CourseMarketFiltersModel_ onBind(OnModelBoundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> listener) {
        // Setting a listener is a mutation too, so it goes through the same onMutation step as the
        // attribute setters.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CourseMarketFiltersModel.CourseMarketFiltersHolder object) {
        super.unbind(object);
        if(onModelUnboundListener_epoxyGeneratedModel != null)
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

    @Override
    public CourseMarketFiltersModel_ onUnbind(OnModelUnboundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ context(Context context) {
        // onMutation runs before the field changes, so Epoxy can catch writes to a model that was
        // already added.
        onMutation();
        this.context = context;
        return this;
    }

    public Context context() {
        return this.context;
    }

    @Override
    public CourseMarketFiltersModel_ adapterCallbacks(CourseMarketAllActivity.AdapterCallbacks adapterCallbacks) {
        onMutation();
        this.adapterCallbacks = adapterCallbacks;
        return this;
    }

    public CourseMarketAllActivity.AdapterCallbacks adapterCallbacks() {
        return this.adapterCallbacks;
    }

    @Override
    public CourseMarketFiltersModel_ courseMarketFilterDto(CourseMarketFilterDto courseMarketFilterDto) {
        onMutation();
        this.courseMarketFilterDto = courseMarketFilterDto;
        return this;
    }

    public CourseMarketFilterDto courseMarketFilterDto() {
        return this.courseMarketFilterDto;
    }

    @Override
    public CourseMarketFiltersModel_ radioEnable(boolean radioEnable) {
        onMutation();
        this.radioEnable = radioEnable;
        return this;
    }

    public boolean radioEnable() {
        return this.radioEnable;
    }

    @Override
    public CourseMarketFiltersModel_ id(long id) {
        // The id overloads only delegate to the parent and narrow the return type, so chains keep
        // this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ show(boolean shouldShow) {
        super.show(shouldShow);
        return this;
    }

    @Override
    public CourseMarketFiltersModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected CourseMarketFiltersModel.CourseMarketFiltersHolder createNewHolder() {
        return new CourseMarketFiltersModel.CourseMarketFiltersHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Same layout as named on the parent's annotation.
        return R.layout.model_course_market_filters;
    }

    @Override
    public CourseMarketFiltersModel_ reset() {
        // Listeners and all four attributes go back to null or false before the parent's reset
        // runs.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        context = null;
        adapterCallbacks = null;
        courseMarketFilterDto = null;
        radioEnable = false;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseMarketFiltersModel_)) return false;
        if (!super.equals(o)) return false;

        CourseMarketFiltersModel_ that = (CourseMarketFiltersModel_) o;

        // Listeners are compared only by whether one is set, so two models with different listener
        // objects still count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        // adapterCallbacks is excluded from hashing on the parent, so here too only its presence
        // is compared.
        if ((adapterCallbacks == null) != (that.adapterCallbacks == null)) return false;
        if (courseMarketFilterDto != null ? !courseMarketFilterDto.equals(that.courseMarketFilterDto) : that.courseMarketFilterDto != null) return false;

        if ((radioEnable != that.radioEnable)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next field's share; presence-only fields add 1
        // or 0, which keeps hashCode in line with equals. Example: with only radioEnable true and
        // every other field null, the result is 31^6 times the parent's hash plus 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (adapterCallbacks != null ? 1 : 0);
        result = 31 * result + (courseMarketFilterDto != null ? courseMarketFilterDto.hashCode() : 0);
        result = 31 * result + (radioEnable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the four attributes, then appends the parent's string.
        return "CourseMarketFiltersModel_{" +
                "context=" + context +
                ", adapterCallbacks=" + adapterCallbacks +
                ", courseMarketFilterDto=" + courseMarketFilterDto +
                ", radioEnable=" + radioEnable +
                "}" + super.toString();
    }
}
