/*
 * Binds CompleteUserInfoActivity's avatar, nickname input and profile text views by id and routes
 * clicks on the avatar, six profile rows and the complete button to the activity's single onClick.
 * Every clickable view is kept in its own field so unbind can detach its listener; unbind also
 * nulls the bound fields and may run only once.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.ClearEditText;
import com.drarebex.senssuncloud.R;

public class CompleteUserInfoActivity_ViewBinding implements Unbinder {

    private CompleteUserInfoActivity target;

    /**
     * One field per clickable view, named as they stand, held only so unbind can remove the
     * listener later.
     */
    private View view2131299190;
    private View view2131299201;
    private View view2131299191;
    private View view2131299198;
    private View view2131299195;
    private View view2131299206;
    private View view2131299203;
    private View view2131299193;

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
        // With no view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a bound field and a click target, so it is found once as a plain View
        // and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.perfect_info_avadar_iv, "field 'mAvadarImage' and method 'onClick'");
        target.mAvadarImage = Utils.castView(view, R.id.perfect_info_avadar_iv, "field 'mAvadarImage'", ImageView.class);
        view2131299190 = view;
        // Each listener forwards the tapped view to target.onClick, so that one method must tell
        // sources apart by the view it receives; the debouncing base class filters rapid repeated
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text views are bound for display only and get no listeners; the clickable rows are
        // bound further down.
        target.mNickNameET = Utils.findRequiredViewAsType(source, R.id.perfect_info_nickname_et, "field 'mNickNameET'", ClearEditText.class);
        target.mSexText = Utils.findRequiredViewAsType(source, R.id.perfect_info_sex_tv, "field 'mSexText'", TextView.class);
        target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.perfect_info_birthday_text, "field 'mBirthdayText'", TextView.class);
        target.mHeightText = Utils.findRequiredViewAsType(source, R.id.perfect_info_height_text, "field 'mHeightText'", TextView.class);
        target.mCurrentWeightText = Utils.findRequiredViewAsType(source, R.id.perfect_info_current_weight_text, "field 'mCurrentWeightText'", TextView.class);
        target.mCurrentWeightUnit = Utils.findRequiredViewAsType(source, R.id.perfect_info_current_weight_kg, "field 'mCurrentWeightUnit'", TextView.class);
        target.mTargetWeightText = Utils.findRequiredViewAsType(source, R.id.perfect_info_target_weight_text, "field 'mTargetWeightText'", TextView.class);
        target.mTargetWeightUnit = Utils.findRequiredViewAsType(source, R.id.perfect_info_target_weight_kg, "field 'mTargetWeightUnit'", TextView.class);
        target.mSportText = Utils.findRequiredViewAsType(source, R.id.perfect_info_sport_text, "field 'mSportText'", TextView.class);

        // The sex, birthday, height, current weight, target weight and sport rows are bound only
        // for clicks; their text views were bound above.
        view = Utils.findRequiredView(source, R.id.perfect_info_sex_layout, "method 'onClick'");
        view2131299201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.perfect_info_birthday_layout, "method 'onClick'");
        view2131299191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.perfect_info_height_layout, "method 'onClick'");
        view2131299198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.perfect_info_current_weight_layout, "method 'onClick'");
        view2131299195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.perfect_info_target_weight_layout, "method 'onClick'");
        view2131299206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.perfect_info_sport_layout, "method 'onClick'");
        view2131299203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The complete button shares the same onClick as the rows and the avatar.
        view = Utils.findRequiredView(source, R.id.perfect_info_complete_button, "method 'onClick'");
        view2131299193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteUserInfoActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvadarImage = null;
        target.mNickNameET = null;
        target.mSexText = null;
        target.mBirthdayText = null;
        target.mHeightText = null;
        target.mCurrentWeightText = null;
        target.mCurrentWeightUnit = null;
        target.mTargetWeightText = null;
        target.mTargetWeightUnit = null;
        target.mSportText = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener before the field is dropped.
        view2131299190.setOnClickListener(null);
        view2131299190 = null;
        view2131299201.setOnClickListener(null);
        view2131299201 = null;
        view2131299191.setOnClickListener(null);
        view2131299191 = null;
        view2131299198.setOnClickListener(null);
        view2131299198 = null;
        view2131299195.setOnClickListener(null);
        view2131299195 = null;
        view2131299206.setOnClickListener(null);
        view2131299206 = null;
        view2131299203.setOnClickListener(null);
        view2131299203 = null;
        view2131299193.setOnClickListener(null);
        view2131299193 = null;
    }
}
