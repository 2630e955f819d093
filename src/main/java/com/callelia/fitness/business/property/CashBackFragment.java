/*
 * Shows the challenge account page: it fetches the user's ChallengeAccount from MineService, fills
 * the bottom withdrawal bar, and fills an Epoxy list with a head model plus one row per challenge
 * project. Every load goes through onRefresh, which runs from init, from pull-to-refresh, from
 * onResume after the binding screen, and after a successful WeChat re-authorization; isRefreshing
 * and needRefresh are shared by these calls to block overlapping loads and to skip rebuilding the
 * list. When the page is visible, each response also decides which prompt to show: an assets tip,
 * a WeChat rebind request or an account-abnormal notice. The withdraw button runs the same checks
 * before it opens the withdrawal dialog.
 */
package com.callelia.fitness.business.property;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.property.dto.ChallengeProject;
import com.callelia.fitness.business.property.models.ChallengeItemModel_;
import com.callelia.fitness.business.property.models.EmptyHintModel_;
import com.callelia.fitness.business.property.models.PropertyHeadModel;
import com.callelia.fitness.business.property.models.PropertyHeadModel_;
import com.callelia.fitness.business.property.models.PropertyThinModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.dialog.PropertyToWechatDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.dialog.PropertyTipsDialog;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.callelia.fitness.view.popupwindow.PropertyBottomPopwindow;
import com.callelia.fitness.webview.WebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CashBackFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener{

    /**
     * Set only by refreshes that show the spinner. While it is true, further onRefresh calls
     * return at once. Both response callbacks clear it, so a failed request does not block later
     * pulls.
     */
    private boolean isRefreshing = false;
    @BindView(R.id.pull_to_refresh_view)
    CustomSwipeRefreshLayout pullToRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    LayoutInflater mLayoutInflater;
    @BindView(R.id.unbind_hint_text)
    TextView unBindHintText;
    @BindView(R.id.bottom_container_layout)
    LinearLayout bottomContainerLayout;
    @BindView(R.id.withdraw_deposit_text)
    Button bonusGetButton;
    @Inject
    MineService mineService;
    @BindView(R.id.withdraw_deposit_count_text)
    TextView countText;
    @BindView(R.id.withdraw_deposit_total_money_text)
    TextView bottomTotalMoneyText;
    /**
     * Last non-null account received, stored by initBottom. It stays null until data arrives,
     * which is why the click handlers check it first.
     */
    ChallengeAccount challengeAccount;
    @Inject
    AuthService authService;
    BaseEpoxyAdapter mBaseEpoxyAdapter = new BaseEpoxyAdapter();
    /**
     * Set when the user opens the binding screen, so that onResume reloads. While it is set,
     * onRefresh shows no spinner and leaves isRefreshing false, and the response updates only the
     * bottom bar while the current list stays as it is. Every response resets it.
     */
    boolean needRefresh = false;
    private PropertyTipsDialog propertyTipsDialog;
    private TipsDialog accountAbnormalDialog;
    private TipsDialog wechatBindTipsDialog;
    /**
     * Binding flags copied from the latest account. A value of 1 in either flag shows the unbind
     * hint and makes bonusGet show a toast instead of the withdrawal dialog.
     */
    private int isBindingWeiXin;
    private int isBindingPhone;

    /**
     * initBottom fills these from each response, and each row model receives them. They stay empty
     * until the first response.
     */
    private String shareInfoParams = "";//模型分享
    private String shareHtmlUrl = "";//模型分享

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_back_list;
    }

    @Override
    public void init() {
        super.init();
        // Injection has to happen before the onRefresh call below, because that call uses
        // mineService.
        getActivityComponent().inject(this);


        pullToRefreshView.setColorSchemeColors(getResources().getColor(com.alveren.stcore.R.color.colorPrimary));

        //设置监听
        pullToRefreshView.setOnRefreshListener(this);

        //初始化view
        mLayoutInflater = LayoutInflater.from(getContext());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is attached before the first load, so the models added in the response show
        // up with no further wiring.
        mRecyclerView.setAdapter(mBaseEpoxyAdapter);
        //加载数据
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by the unbind hint click, so the account is reloaded after returning from
        // AccountBindingActivity and the bar picks up the new binding state.
        if (needRefresh) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        if (isRefreshing) {
            return;
        }

        if (!needRefresh) {
            isRefreshing = true;
            pullToRefreshView.setRefreshing(true);
        }

        mRxManager.add(mineService.getChallengeAccount(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<ChallengeAccount>() {

                    @Override
                    protected void responseOnNext(ChallengeAccount result) {
                        // initBottom has to run first: it stores shareHtmlUrl and shareInfoParams,
                        // and initThinProject passes them into each row.
                        initBottom(result);

                        if (!needRefresh) {
                            // Full rebuild. With 3 projects the adapter ends up holding the head,
                            // 3 rows and a trailing hint, which makes 5 models. With no projects
                            // it holds the head and a single hint, which makes 2.
                            mBaseEpoxyAdapter.clear();
                            mBaseEpoxyAdapter.addModel(initHead(result));
                            mBaseEpoxyAdapter.addModels(initThinProject(result));
                        }
                        isRefreshing = false;
                        pullToRefreshView.setRefreshing(false);
                        needRefresh = false;
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        isRefreshing = false;
                        pullToRefreshView.setRefreshing(false);
                        needRefresh = false;
                        ToastUtil.show(message);
                    }
                }));
    }


    /**
     * A null account gives a bare PropertyHeadModel with no data. Otherwise the head model carries
     * the account.
     */
    private EpoxyModel<?> initHead(ChallengeAccount challengeAccount) {
        if (challengeAccount == null)
            return new PropertyHeadModel();
        return new PropertyHeadModel_()
                .challengeAccount(challengeAccount);
    }

    private List<EpoxyModel<?>> initChallengeProject(ChallengeAccount challengeAccount) {
        List<EpoxyModel<?>> epoxyModelList = new ArrayList<>();

        if (Utils.isListEmpty(challengeAccount.getItems())) {
            epoxyModelList.add(new EmptyHintModel_()
                    .text(""));
        } else {
            for (ChallengeProject challengeProject : challengeAccount.getItems()) {
                epoxyModelList.add(new ChallengeItemModel_()
                        .challengeProject(challengeProject)
                        .shareHtmlUrl(shareHtmlUrl)
                        .shareInfoParams(shareInfoParams)
                        .withdrawalRulesUrl(challengeAccount.getWithdrawalRulesUrl()));

            }
            epoxyModelList.add(new EmptyHintModel_()
                    .text(""));
        }
        return epoxyModelList;
    }

    /**
     * A null account or an empty item list yields one hint model with empty text. Otherwise each
     * project gets one PropertyThinModel_ and a hint model is appended after them, so n projects
     * give n + 1 models.
     */
    private List<EpoxyModel<?>> initThinProject(ChallengeAccount challengeAccount) {
        List<EpoxyModel<?>> epoxyModelList = new ArrayList<>();

        if (challengeAccount == null || Utils.isListEmpty(challengeAccount.getItems())) {
            epoxyModelList.add(new EmptyHintModel_()
                    .text(""));
        } else {
            for (ChallengeProject challengeProject : challengeAccount.getItems()) {
                epoxyModelList.add(new PropertyThinModel_()
                        .challengeProject(challengeProject)
                        .shareHtmlUrl(shareHtmlUrl)
                        .shareInfoParams(shareInfoParams));

            }
            epoxyModelList.add(new EmptyHintModel_()
                    .text(""));
        }
        return epoxyModelList;
    }

    /**
     * Returns early on null, which keeps the previous challengeAccount and bar contents. Otherwise
     * it stores the account and share data before touching any view.
     */
    private void initBottom(ChallengeAccount challengeAccount) {
        if (challengeAccount == null) {
            return;
        }

        this.challengeAccount = challengeAccount;
        //是否绑定了微信和手机
        isBindingWeiXin = challengeAccount.getIsBindingWeiXin();
        isBindingPhone = challengeAccount.getIsBindingPhone();
        // Copies the serialized share data here so the rows built right after this call get the
        // current values.
        bindHintStr = challengeAccount.getBindingMsg();
        shareHtmlUrl = challengeAccount.getHtmlUrl();
        shareInfoParams = JSON.toJSONString(challengeAccount.getShareInfoDto());

        bonusGetButton.setEnabled(true);

        // The hint shows when either flag is 1 and is hidden only when neither is.
        if (isBindingWeiXin == 1 || isBindingPhone == 1) {
            unBindHintText.setVisibility(View.VISIBLE);
        } else {
            unBindHintText.setVisibility(View.GONE);
        }

        // A count of zero or less gets the _0 variant of the details icon. The text on the next
        // line includes the count, so a value of 2 shows 2 inside the brackets.
        if (challengeAccount.getWithdrawals() > 0) {
            countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.property_ic_details, 0, 0, 0);
        } else {
            countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.property_ic_details_0, 0, 0, 0);
        }
        countText.setText("可提现（" + challengeAccount.getWithdrawals() + "项）：");
        bottomTotalMoneyText.setText(challengeAccount.getWithdrawalsMoney() + "元");

        // The bar is updated in every case, but prompts are shown only while this page is the one
        // the user sees.
        if (!getUserVisibleHint()) {
            return;
        }

        // An isAssets value of 0 shows the assets tip. Any other value shows nothing here.
        if (challengeAccount.getIsAssets() == 0) {
            showAssertTipDialog();
        }

        // A non-empty WeChat message wins. The abnormal-account notice is shown only when that
        // message is empty, so at most one of the two dialogs opens.
        if (!StringUtils.isEmpty(challengeAccount.getAuthorizedWechat())) {
            showWechatBindTipsDialog(challengeAccount.getAuthorizedWechat());
        } else if (!StringUtils.isEmpty(challengeAccount.getAccountAbnormal())){
            showAccountAbnormalTipsDialog(challengeAccount.getAccountAbnormal());
        }

    }


    @OnClick({R.id.unbind_hint_text, R.id.withdraw_deposit_layout, R.id.withdraw_deposit_text})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.unbind_hint_text:
                // Marks the account for reload so the binding result shows up when this fragment
                // resumes.
                needRefresh = true;
                AccountBindingActivity.launchActivity(getContext());
                break;
            case R.id.withdraw_deposit_layout:
                if (challengeAccount == null)
                    return;

                // The details popup opens only after data has loaded and at least one item can be
                // withdrawn.
                if (challengeAccount.getWithdrawals() == 0) {
                    return;
                }

                PropertyBottomPopwindow
                        .showPopWindow(view.getContext(), view, challengeAccount);
                break;
            case R.id.withdraw_deposit_text:
                bonusGet();
                break;
        }

    }


    /**
     * Checks run in a fixed order: WeChat rebind message, abnormal-account message, then the
     * binding flags. Only an account with neither message and neither flag equal to 1 reaches the
     * withdrawal dialog.
     */
    private void bonusGet() {

        if(challengeAccount == null){
            return;
        }

        if (!StringUtils.isEmpty(challengeAccount.getAuthorizedWechat())) {
            showWechatBindTipsDialog(challengeAccount.getAuthorizedWechat());
        } else if (!StringUtils.isEmpty(challengeAccount.getAccountAbnormal())) {
            showAccountAbnormalTipsDialog(challengeAccount.getAccountAbnormal());
        } else if (isBindingWeiXin != 1 && isBindingPhone != 1) {
            showBonusTipDialog();
        } else {
            ToastUtil.show("为了保障账户安全，请提前绑定微信及手机号！");
        }


    }

    private void showBonusTipDialog() {
        PropertyToWechatDialog.create()
                .show(getFragmentManager(), "PropertyToWechatDialog");
    }

    /**
     * 账户异常警告框
     * @param accountAbnormal 警告内容
     */
    private void showAccountAbnormalTipsDialog(String accountAbnormal) {
        // An empty message shows nothing.
        if (StringUtils.isEmpty(accountAbnormal))
            return;
        // The message is parsed as HTML and set through setTipsContent, while the content argument
        // of getTipsDialog is left empty.
        Spanned tipsText = Html.fromHtml(accountAbnormal);
        accountAbnormalDialog = AlertDialogUtil.getTipsDialog(getContext(),
                "提示", "", "我知道了", "", false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title and close button are hidden below, so the confirm button is
                        // the only way to close the dialog.
                        if (v.getId() == R.id.confirm_btn) {
                            accountAbnormalDialog.close();
                        }
                    }
                });
        accountAbnormalDialog.hideTitle(true);
        accountAbnormalDialog.setTipsContent(tipsText);
        accountAbnormalDialog.isHideCloseBtn(true);
        accountAbnormalDialog.show();
    }


    /**
     * 微信重新绑定警告框
     * @param authorizedMsg 重新绑定警告内容
     */
    private void showWechatBindTipsDialog(String authorizedMsg) {
        wechatBindTipsDialog = AlertDialogUtil.getTipsDialog(getContext(),
                "提示", authorizedMsg, "确定", "", false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.confirm_btn) {
                            // Starts re-authorization before closing, and passes the server's
                            // message as the dialog body.
                            WechatReBind();
                            wechatBindTipsDialog.close();
                        }
                    }
                });
        wechatBindTipsDialog.hideTitle(true);
        wechatBindTipsDialog.isHideCloseBtn(true);
        wechatBindTipsDialog.show();
    }

    /**
     * 微信重新绑定
     */
    private void WechatReBind() {
        // Kept in a field so wxAuthListener can use the same instance.
        mShareAPI = UMShareAPI.get(getActivity());
        // Removes the stored WeChat authorization first. Only a completed removal goes on to fetch
        // the profile again; an error or a cancel ends the flow without a message.
        mShareAPI.deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, wxAuthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Receives the profile fetched after the old authorization was removed, and forwards its
     * fields to reAuthWechat.
     */
    private UMAuthListener wxAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int redirectType, Map<String, String> data) {
            String access_token = "";
            String name = "", openid = null, unionid = "";
            //2：获取用户资料的回调
            if (redirectType == 2 && data != null) {
                if (data.containsKey("access_token")) {
                    access_token = data.get("access_token").toString();
                }
                if (data.containsKey("name")) {
                    name = data.get("name").toString();
                }
                if (data.containsKey("openid")) {
                    openid = data.get("openid").toString();
                }
                if (data.containsKey("unionid")) {
                    unionid = data.get("unionid").toString();
                }
                // The username is the openid with a fixed suffix appended.
                String username = openid + "___sytwx";
                reAuthWechat(access_token, username, openid, unionid);
            } else {
                ToastUtil.show("微信授权失败");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.show("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
    private String bindHintStr;
    private UMShareAPI mShareAPI;

    /**
     * Sends the fresh WeChat identity to AuthService. An error shows a contact-support toast;
     * success reloads the account.
     */
    private void reAuthWechat(String token, String username, String openid, String unionid) {
        mRxManager.add(authService.reAuthWechat(token, username, openid, unionid).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShort("提现账号异常，请联系客服");
            }

            @Override
            public void responseOnNext(String result) {

                dismissProgressDialog();
                // Reloads so the server-side binding state, the bar and the prompts reflect the
                // re-authorization.
                onRefresh();
                ToastUtils.showShort("微信授权成功");
            }

        }));
    }

    /**
     * Relies on challengeAccount already being set, which holds because initBottom stores it
     * before calling this.
     */
    private void showAssertTipDialog() {

        propertyTipsDialog = AlertDialogUtil.getPropertyTipsDialog(getContext(), view -> {
            int id = view.getId();
            switch (id) {
                case R.id.dismiss_btn:
                    break;
                case R.id.confirm_btn:
                    break;
                case R.id.cash_back_question_text:
                    propertyTipsDialog.close();
                    // The dialog is closed before the rules page opens. The page opens, and the
                    // event is logged, only when the account has a rules URL.
                    if (!StringUtils.isEmpty(challengeAccount.getWithdrawalRulesUrl())) {
                        CustomEventUtil.onEvent(view.getContext(),
                                "我的资产_挑战账户_常见问题_6_1");
                        WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
                    }

                    break;
            }

            // Both buttons only close the dialog. The question link handles its own close above.
            if (id == R.id.dismiss_btn || id == R.id.confirm_btn)
                propertyTipsDialog.close();

        });
        propertyTipsDialog.show();
    }
}
