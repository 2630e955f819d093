/*
 * Adds chainable setters, getters and lifecycle callbacks to LessonCalendarItemModel, so a
 * controller can configure a day cell with displayDay, dayClickListener and flag in one chain.
 * Each setter calls onMutation before writing and returns this. equals and hashCode use the three
 * day-cell fields and only whether the bound and unbound callbacks are set. The checks before and
 * after each bind compare that state with its value at addTo, so a model must not change once
 * added.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class LessonCalendarItemModel_ extends LessonCalendarItemModel
        implements GeneratedModel<LessonCalendarItemModel.Holder>, LessonCalendarItemModelBuilder {
    /**
     * Invoked after bind with the model, holder and position; equals counts it only as present or
     * absent.
     */
    private OnModelBoundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base add, so the debug pass sees the model already added and can record
        // its state.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final LessonCalendarItemModel.Holder object, final int position) {
        // If displayDay or any other compared field changed after addTo, this check fails before
        // the holder is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final LessonCalendarItemModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The callback runs before the after-bind check, so a change made by it or by bind is
            // caught.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LessonCalendarItemModel_ onBind(
            OnModelBoundListener<LessonCalendarItemModel_, Holder> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(LessonCalendarItemModel.Holder object) {
        // The base unbind runs before the user callback is told the holder is released.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LessonCalendarItemModel_ onUnbind(
            OnModelUnboundListener<LessonCalendarItemModel_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public LessonCalendarItemModel_ displayDay(int displayDay) {
        // onMutation precedes the write; any int is accepted, and 0 is what reset leaves behind.
        onMutation();
        this.displayDay = displayDay;
        return this;
    }

    public int displayDay() {
        return displayDay;
    }

    @Override
    public LessonCalendarItemModel_ dayClickListener(DayClickListener dayClickListener) {
        onMutation();
        // The same listener drives both the look of the cell and its clicks, and bind styles
        // nothing while it is null.
        this.dayClickListener = dayClickListener;
        return this;
    }

    public DayClickListener dayClickListener() {
        return dayClickListener;
    }

    @Override
    public LessonCalendarItemModel_ flag(String flag) {
        onMutation();
        this.flag = flag;
        return this;
    }

    public String flag() {
        return flag;
    }

    @Override
    public LessonCalendarItemModel_ id(long id) {
        // The id, layout, span and visibility overloads only delegate to the base and return this
        // as this class, so chains keep access to the day setters.
        super.id(id);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ id(@NonNull CharSequence key1,
            @NonNull CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LessonCalendarItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LessonCalendarItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LessonCalendarItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        // displayDay falls back to 0 as in a new instance, and the listener and flag are dropped
        // before the base reset.
        displayDay = 0;
        dayClickListener = null;
        flag = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LessonCalendarItemModel_)) return false;
        if (!super.equals(o)) return false;
        LessonCalendarItemModel_ that = (LessonCalendarItemModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Days are compared by value and the listener by its own equals, so two models with the
        // same day but different listener instances differ unless the listener class defines
        // equals otherwise.
        if (displayDay != that.displayDay) {
            return false;
        }
        if (dayClickListener != null ? !dayClickListener.equals(that.dayClickListener) : that.dayClickListener != null) {
            return false;
        }
        if (flag != null ? !flag.equals(that.flag) : that.flag != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        // Worked step: two more multiplications by 31 follow, so moving displayDay from 5 to 6
        // with the other fields unchanged raises the hash by 961; int overflow wraps.
        result = 31 * result + displayDay;
        result = 31 * result + (dayClickListener != null ? dayClickListener.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text lists the three day-cell fields; the callbacks are left out.
        return "LessonCalendarItemModel_{"
                + "displayDay=" + displayDay
                + ", dayClickListener=" + dayClickListener
                + ", flag=" + flag
                + "}" + super.toString();
    }
}
