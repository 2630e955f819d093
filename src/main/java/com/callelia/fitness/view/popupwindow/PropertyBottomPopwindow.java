/*
 * Shows a full-screen transparent popup with withdrawal figures from a ChallengeAccount: a total
 * line, one line per qualifying project, and a rules link that opens in WebViewActivity.
 * showPopWindow sets the account after construction but before showing. showAtLocation calls
 * initData after showing, so the texts are filled only through that path. dismiss plays a
 * slide-out animation, after which close hides the window and unbinds the views. Unlike the other
 * two popups here, it never registers with RxBus.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.property.dto.ChallengeProject;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class PropertyBottomPopwindow extends PopupWindow implements BaseGUIInterface {

    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;
    @BindView(R.id.cash_back_question_text)
    TextView questionTextView;
    @BindView(R.id.withdrawals_textview)
    TextView withDrawalsTextView;
    @BindView(R.id.bonus_total_textview)
    TextView bonusTotalTextView;

    private View mMenuView;
    private Unbinder mUnBind;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    /**
     * This is null until showPopWindow sets it, and initData fills nothing while it is null.
     */
    ChallengeAccount challengeAccount;

    /**
     * The account is assigned before showAtLocation because showAtLocation calls initData, which
     * reads it.
     */
    public static PropertyBottomPopwindow showPopWindow(Context context, View parent, ChallengeAccount challengeAccount){
        PropertyBottomPopwindow propertyPopwindow = new PropertyBottomPopwindow(context);
        propertyPopwindow.challengeAccount = challengeAccount;
        propertyPopwindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return propertyPopwindow;
    }
    public PropertyBottomPopwindow(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_property_bottom_popwindow, null);
        this.setContentView(mMenuView);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xFF000000);
        // An alpha of 0 makes the background fully transparent, so no dim is drawn behind the
        // panel.
        dw.setAlpha(0);
        this.setBackgroundDrawable(dw);
        initView();
        setListener();
    }
    @Override
    public void initView() {
        mUnBind = ButterKnife.bind(this, mMenuView);
    }

    @Override
    public void setListener() {
        dismissBtn.setOnClickListener(view -> {
            PropertyBottomPopwindow.this.dismiss();
        });
        // A tap on the content layout, like a tap on the close button, runs the animated dismiss.
        contentLayout.setOnClickListener(view -> {
            PropertyBottomPopwindow.this.dismiss();
        });

        questionTextView.setOnClickListener(view -> {
            // The rules URL is read from the current account at click time, not when the popup is
            // built.
            WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
        });
    }

    @Override
    public void initData() {

        if (challengeAccount == null) {
            return;
        }

        // The rules link is visible only when the URL is non-empty.
        if (!StringUtils.isEmpty(challengeAccount.getWithdrawalRulesUrl())) {
            questionTextView.setVisibility(View.VISIBLE);
        } else {
            questionTextView.setVisibility(View.GONE);
        }
        // The amount is joined with a fixed prefix and suffix exactly as the getter returns it,
        // with no formatting.
        withDrawalsTextView.setText("提现总额："+challengeAccount.getWithdrawalsMoney()+"元");

        String buffer = "";
        // With a null item list, the bonus text keeps its layout value. An empty list returns
        // early with the same result.
        if (challengeAccount.getItems()!=null) {
            if (challengeAccount.getItems().size()==0) {
                return;
            }
            for (ChallengeProject challengeProject : challengeAccount.getItems()) {
                // Only projects with getIsExercise() equal to 1 and a positive amount get a line.
                // For example, A (1, 5), B (0, 8) and C (1, 0) give only A's line, and each line
                // ends in a newline.
                if (challengeProject.getIsExercise() == 1 && challengeProject.getWithdrawalsMoney()>0) {
                    buffer+=challengeProject.getName()+"："+challengeProject.getWithdrawalsMoney()+"元\n";
                }
            }
            // If no project qualifies, the text becomes the empty string, which replaces any text
            // from the layout.
            bonusTotalTextView.setText(buffer);
        }
    }

    @Override
    public void dismiss(){
        // The window is not hidden here. close runs after the slide-out ends.
        Animation infectAnimation = AnimationUtils
                .loadAnimation(getContext(), com.alveren.stcore.R.anim.push_bottom_out);
        infectAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays close until the animation callback has returned.
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        PropertyBottomPopwindow.this.close();
                    }
                });

            }
        });
        contentLayout.startAnimation(infectAnimation);
    }

    @Override
    public void showAsDropDown(View anchor) {

        if (contentLayout!=null) {
            super.showAsDropDown(anchor);
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(anchor.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);
        }
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (contentLayout!=null) {
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(parent.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);
            super.showAtLocation(parent, gravity, x, y);
            // initData runs after each show through this method, so the texts reflect the account
            // at that moment.
            initData();
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (contentLayout!=null) {
            super.showAsDropDown(anchor, xoff, yoff);
            Animation infeceAnimation = AnimationUtils
                    .loadAnimation(anchor.getContext(),com.alveren.stcore.R.anim.push_bottom_in);
            contentLayout.startAnimation(infeceAnimation);

        }
    }
    /**
     * super.dismiss hides the window through PopupWindow itself, skipping the animated override,
     * and the bindings are then released. Afterwards contentLayout is null, so every show method
     * does nothing.
     */
    private void close() {
        super.dismiss();

        if (mUnBind != null && mUnBind != Unbinder.EMPTY){
            mUnBind.unbind();
        }
    }

    public Context getContext(){
        return mMenuView !=null ? mMenuView.getContext() : null;
    }

}
