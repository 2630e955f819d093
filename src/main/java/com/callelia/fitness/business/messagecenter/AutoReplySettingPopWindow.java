/*
 * Shows a dialog where the user picks or types an automatic reply, or chooses not to set one, and
 * saves that choice to the server. The constructor inflates and binds the layout, then requests
 * the reply list, and the list handler fills the rows through initView. Row listeners keep
 * settingType at "Y" or "N", and saveReply sends it along with the edited text. isDestroy gates
 * saving and the loading view; it is false only between onStart and dismiss. dismiss plays an exit
 * animation and only then closes the dialog and releases the bindings.
 */
package com.callelia.fitness.business.messagecenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.view.AutoReplyQuestionView;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CacheKey;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

public class AutoReplySettingPopWindow extends Dialog {

    @BindView(R.id.reply_list_layout)
    LinearLayout listLayout;
    @BindView(R.id.button_layout)
    RelativeLayout buttonLayout;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    /**
     * Created on first use by showProgressDialog and reused after that.
     */
    LogoLoadingView logoLoadingView;

    /*顶部问题列表*/
    List<AutoReplyQuestionView> views;
    /*自定义问题视图*/
    AutoReplyQuestionView editQuestionView;
    /*暂不设置视图*/
    AutoReplyQuestionView ignoreView;
    /*"Y"为设置自动回复，"N"为暂不设置*/
    private String settingType = "N";

    /**
     * Released in the exit animation's end callback, after which the three bound layouts are null.
     */
    private Unbinder mUnBind;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Called only after a successful save; closing, declining or a failed save do not call it.
     */
    private OnDismissListener OnDismissListener;
    ApplicationEx applicationEx;

    AutoReplyListDTO autoReplyListDTO;
    AppConfig appConfig;
    Context context;

    public AutoReplySettingPopWindow(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.layout_auto_reply_setting, null);
        applicationEx = ApplicationEx.getInstance();
        appConfig = AppConfig.getAppConfig(context);
        this.context = context;
        setContentView(convertView);
        // Back presses and outside touches cancel the dialog, which Dialog routes through the
        // overridden dismiss, so the exit animation still plays.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Binds against convertView rather than the window, so the fields resolve inside the
        // inflated layout.
        mUnBind = ButterKnife.bind(this,convertView);

        initData();
        initAnimation();
    }

    /**
     * Only sends the request; the rows are built later in getReplyListHandler when the response
     * arrives.
     */
    private void initData() {
        views = new ArrayList<>();

        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", applicationEx.getServerId());

        applicationEx.getServiceHelper().getMyService().getAutoReplyList(requestParams, getReplyListHandler);
    }

    /**
     * Rebuilds the rows in list order. Type 0 entries become fixed answers, a type 1 entry becomes
     * the editable row, other types are skipped, and a "暂不设置" row ends the list. A null DTO or an
     * empty list returns before the loading layout is hidden, so the list and buttons are not
     * revealed.
     */
    private void initView() {
        listLayout.removeAllViews();

        if (autoReplyListDTO == null) {
            return;
        }

        List<AutoReplyVO> replyList = autoReplyListDTO.getReplyList();

        if (Utils.isListEmpty(replyList)) {
            return;
        }

        for (int i = 0; i < replyList.size(); i++) {
            final AutoReplyVO replyVO = replyList.get(i);

            if (replyVO.getType() == 0) {
                final AutoReplyQuestionView view = new AutoReplyQuestionView(context);
                view.setQuestionText(replyVO.getContent());

                // Only the first entry loses its divider, and only when it is a fixed answer.
                if (i == 0) {
                    view.hideLineView();
                }

                // Reads editQuestionView when tapped, not when built, so it works even if the
                // editable row comes later in the list. The chosen text is copied into that row
                // and becomes what is saved.
                view.setOnClickListener(view1 -> {
                    if (editQuestionView != null) {
                        settingType = "Y";
                        editQuestionView.setEditText(view.getText());
                        editQuestionView.clearEditFocus();
                    }

                    if (ignoreView != null) {
                        ignoreView.greyText();
                    }
                });
                views.add(view);
                listLayout.addView(view);
            } else if (replyVO.getType() == 1) {
                editQuestionView = new AutoReplyQuestionView(context);
                editQuestionView.setIsEdit(true);
                editQuestionView.setEditText(replyVO.getContent());

                // The server's stored reply is cached locally as soon as it is shown, before any
                // save.
                if (replyVO.getContent() != null) {
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), replyVO.getContent());
                }

                editQuestionView.setOnClickListener(view1 -> {
                    settingType = "Y";
                    if (ignoreView != null) {
                        ignoreView.greyText();
                    }

                });

                editQuestionView.setOnEditTextFocusListener(() -> {
                    settingType = "Y";
                    if (ignoreView != null) {
                        ignoreView.greyText();
                    }

                });
                views.add(editQuestionView);
                listLayout.addView(editQuestionView);
            }
        }

        // Without a type 1 entry an empty editable row is added, so editQuestionView is non-null
        // from here on. The cached reply is also reset to "暂不设置".
        if (editQuestionView == null) {
            editQuestionView = new AutoReplyQuestionView(context);
            editQuestionView.setIsEdit(true);
            editQuestionView.setEditHintText("自由发挥,输入你想聊的。");
            appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), "暂不设置");

            editQuestionView.setOnClickListener(view1 -> {
                settingType = "Y";
                if (ignoreView != null) {
                    ignoreView.greyText();
                }
            });

            editQuestionView.setOnEditTextFocusListener(() -> {
                settingType = "Y";
                if (ignoreView != null) {
                    ignoreView.greyText();
                }
            });
            views.add(editQuestionView);
            listLayout.addView(editQuestionView);
        }

        ignoreView = new AutoReplyQuestionView(context);
        ignoreView.setQuestionText("暂不设置");

        // The initial choice follows the editable text: empty text selects "暂不设置" with "N", and
        // any text gives "Y". "Y" is only set while editQuestionView exists, so saveReply never
        // reads its text while it is null.
        if (StringUtils.isEmpty(editQuestionView.getText())) {
            ignoreView.highLightText();
            settingType = "N";
        } else {
            settingType = "Y";
        }

        // Selecting this row drops focus from the editable row and switches back to "N". The
        // editable text is kept but not sent.
        ignoreView.setOnClickListener(view1 -> {
            if (editQuestionView != null) {
                editQuestionView.clearFocus();
            }

            settingType = "N";
            ignoreView.highLightText();
        });
        views.add(ignoreView);
        listLayout.addView(ignoreView);

        loadingLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
    }

    private ValidationHttpResponseHandler getReplyListHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            autoReplyListDTO = AutoReplyListDTO.parseData(result.getData());
            // listLayout is null once the bindings are released, so a response that arrives after
            // the dialog has closed builds no rows.
            if (listLayout != null) {
                initView();
            }
        }
    };


    private ValidationHttpResponseHandler saveReplyHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Progress is hidden before dismiss, because dismiss sets isDestroy and
            // dismissProgressDialog does nothing once that flag is set.
            dismissProgressDialog();
            // The cache is updated only after the server accepts the save: it stores "暂不设置" for
            // "N" and the typed text otherwise.
            if (settingType.equals("N")) {
                appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), "暂不设置");
                ToastUtil.show("设置成功!");
            } else {
                ToastUtil.show("设置成功！耐心等回复吧！也可以私信或关注其他伙伴，看看他们的问题！");
                if (editQuestionView != null) {
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), editQuestionView.getText());
                }
            }

            dismiss();
            if (OnDismissListener != null) {
                OnDismissListener.onDismiss();
            }
        }

        @Override
        public void onFailure(int error, String errorMessage, String msg) {
            super.onFailure(error, errorMessage, msg);
            dismissProgressDialog();
            dismiss();
            ToastUtil.show(errorMessage);
        }

    };

    @OnClick({R.id.close_img, R.id.yes_button, R.id.no_button})
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and the no button both just dismiss, and nothing is sent.
            case R.id.close_img:
            case R.id.no_button:
                dismiss();
                break;
            case R.id.yes_button:
                saveReply();
                break;
            default:
                break;
        }
    }

    /**
     * True before onStart and again after dismiss; saveReply and showProgressDialog do nothing
     * while it is true.
     */
    boolean isDestroy = true;

    public void saveReply() {
        if (isDestroy) {
            return;
        }
        showProgressDialog();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid", applicationEx.getServerId());
            jsonObject.put("current", settingType);
            // Content is empty for "N", so the choice not to reply is sent with no text.
            jsonObject.put("content", "N".equals(settingType) ? "" : editQuestionView.getText());

            applicationEx.getServiceHelper().getMyService().saveAutoReply(context, jsonObject, saveReplyHandler);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(e.toString());
        }
    }

    private View convertView;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(this.getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(this.getContext(), R.anim.alert_dialog_modal_out);

        // The real Dialog dismiss waits for the exit animation to finish. It is posted to the
        // view's queue so that it runs after this callback returns, and the bindings are released
        // before it runs.
        mModalOutAnim.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {

                convertView.post(() -> {
                    AutoReplySettingPopWindow.super.dismiss();
                });

                // Unbinder.EMPTY holds no bindings, so only a real binding is released.
                if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
                    mUnBind.unbind();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        isDestroy = false;
    }

    @Override
    public void dismiss() {
        isDestroy = true;
        // Only starts the exit animation; the window closes in the animation's end callback.
        convertView.startAnimation(mModalOutAnim);
    }

    public void setOnDismissListener(OnDismissListener OnDismissListener) {
        this.OnDismissListener = OnDismissListener;
    }

    @Override
    public void show() {
        convertView.setVisibility(View.VISIBLE);
        super.show();
    }

    /**
     * Swallows any exception from creating or showing the loading view, so the save request still
     * goes out.
     */
    public void showProgressDialog() {
        try {
            if (isDestroy) {
                return;
            }

            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(context);
            }

            if (!logoLoadingView.isShowing()) {
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (!isDestroy) {
                if (logoLoadingView != null && logoLoadingView.isShowing()) {
                    logoLoadingView.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
