/*
 * Shows a partner pairing's detail page: a header that compares the two partners, a list of their
 * sport logs with the newest first, and buttons to message partner A or open the comment page.
 * loadData fetches a PartnerHeroDetailVO by partnerId when one was given, and by userId otherwise.
 * setData stores the pair's ids and fills the single lazily created HeaderHolder, and the sorted
 * logs go to ensureList. refreshView, called from onResume and expandOperate, sets which layouts
 * are visible. That depends on whether the page belongs to the signed-in user and whether that
 * user has a partner id.
 */
package com.callelia.fitness.business.partner.fragment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.ParterRouterPath;
import com.callelia.fitness.business.partner.viewholder.PartnerSportLogHolder;
import com.callelia.fitness.business.partner.vo.PartnerDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerHeroDetailVO;
import com.callelia.fitness.business.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PartnerDetailFragment extends BaseListFragment<PartnerSportLogVO> implements View.OnClickListener {

    /**
     * Day labels Monday to Sunday, used in order as the captions of the seven chart columns built
     * by createConsumeForm.
     */
    private String[] weeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private String userId;
    private String partnerId;
    private UserModel currentUser;

    /**
     * invitationLayout is hidden whenever showPartnerLayout makes listRootLayout, which holds the
     * log list, visible.
     */
    @BindView(R.id.list_root_layout)
    RelativeLayout listRootLayout;
    @BindView(R.id.usericon_img)
    ImageView usericonImg;
    @BindView(R.id.invitation_layout)
    RelativeLayout invitationLayout;
    @BindView(R.id.script_msg_btn)
    Button scriptMsgBtn;
    @BindView(R.id.comment_btn)
    Button commentBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Filled by setData from the latest response. mPartnerDetailA supplies the contact opened by
     * the message button, and a null mPartnerDetailB makes onResume ask for a refresh.
     */
    private PartnerDetailVO mPartnerDetailA, mPartnerDetailB;
    private String partnerheroid, partnerAId, partnerBId;

    private HeaderHolder mHeaderHolder;
    /**
     * Makes the first loadData call do nothing except clear this flag.
     */
    private boolean isFirstLoad = true;
    private RxManager mRxManager = new RxManager();

    public static PartnerDetailFragment newInstance(String userId, String partnerId) {

        PartnerDetailFragment fragment = new PartnerDetailFragment();
        fragment.userId = userId;
        fragment.partnerId = partnerId;
        return fragment;
    }

    @Override
    public void init() {

        // When neither id is supplied, the page falls back to the signed-in user. isCurrentUser is
        // then true, and loadData fetches by that user's id.
        if (StringUtils.isEmpty(userId) && StringUtils.isEmpty(partnerId)) {
            userId = applicationEx.getServerId();
        }
        super.init();

        recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(55));
        // loadData ignores pageIndex and gets the whole log list in one response, so load more is
        // turned off.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onResume() {

        super.onResume();

        // Only acts while the fragment is marked visible. A refresh is requested while partner B's
        // details are still missing and the list is showing, which is the case before any
        // successful load because the first loadData call fetches nothing.
        if (getUserVisibleHint()) {
            refreshView();

            if (mPartnerDetailB == null && listRootLayout.getVisibility() == View.VISIBLE) {
                onRefresh();
            }
        }
    }

    private void refreshView() {
        // Skips all view work once the fragment is destroyed or before its view exists.
        if (isDestroy || mView == null) {
            return;
        }

        // The signed-in user's page shows the partner layout only when their stored partner id is
        // non-empty. Otherwise the current visibility is left as it is.
        if (!isCurrentUser()) {
            //1.判断是不是他人页面，就显示有partner的情况
            showPartnerLayout();
        } else {
            //2.判断是不是当前用户，如果是，并进行partner判断
            currentUser = applicationEx.getCurrentUser();
            if (!StringUtils.isEmpty(currentUser.getPartnerId())) {
                showPartnerLayout();
            }
        }
    }

    private void showPartnerLayout() {

        invitationLayout.setVisibility(View.GONE);
        listRootLayout.setVisibility(View.VISIBLE);

        showBottomLayout(true);

    }

    private void hidePartnerLayout() {

        listRootLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        showBottomLayout(false);
    }

    private void showBottomLayout(boolean show) {

        // On another user's page the private-message button is hidden while the bottom bar stays
        // visible.
        if (show) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (!isCurrentUser()) {
                scriptMsgBtn.setVisibility(View.GONE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    public boolean isCurrentUser() {

        // True only when userId is non-empty and equals the signed-in user's server id. The
        // fallback in init makes this true when no ids were passed.
        return !StringUtils.isEmpty(userId) && userId.equals(applicationEx.getServerId());
    }

    @Override
    public void setListener() {

        invitationLayout.setOnClickListener(this);
        scriptMsgBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The invitation area and the message button both open a chat with partner A, and do
        // nothing until a load has set mPartnerDetailA. The comment button passes the hero id and
        // both user ids, which are still null before the first successful load.
        switch (view.getId()) {
            case R.id.invitation_layout:
            case R.id.script_msg_btn:

                if (mPartnerDetailA != null) {
                    TalkActivity.launchActivity(getActivity(), mPartnerDetailA.getUserid(),mPartnerDetailA.getName(),  mPartnerDetailA.getLogo(), mPartnerDetailA.getSex());
                }
                break;
            case R.id.comment_btn:
                ParterRouterPath.launchPartnerComment(partnerheroid, partnerAId, partnerBId);
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {

        // Looks up by partnerId when the fragment was given one, otherwise by userId. Both
        // branches handle the response the same way, and an error empties the list through
        // ensureList(null).
        if (!isFirstLoad) {
            if (!StringUtils.isEmpty(partnerId)) {
                mRxManager.add(new MineService().getPartnerHeroDetailById(partnerId).subscribe(new ResponseSubscriber<PartnerHeroDetailVO>() {
                    @Override
                    protected void responseOnNext(PartnerHeroDetailVO partnerHeroDetailVO) {

                        dismissProgressDialog();
                        // setData runs first, so partnerAId and partnerBId are already set for any
                        // row holders made from this list.
                        setData(partnerHeroDetailVO);
                        List<PartnerSportLogVO> sportLogs = partnerHeroDetailVO.getSportLogs();
                        //1.对运动日志进行排序
                        if (sportLogs != null && sportLogs.size() > 0) {
                            Collections.sort(sportLogs, new SortClass());
                        }

                        ensureList(partnerHeroDetailVO.getSportLogs(), false);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {

                        setSwipeRefreshLoadedState();
                        dismissProgressDialog();
                        ensureList(null, false);
                    }
                }));
            } else {

                mRxManager.add(new MineService().getPartnerHeroDetail(userId).subscribe(new ResponseSubscriber<PartnerHeroDetailVO>() {
                    @Override
                    protected void responseOnNext(PartnerHeroDetailVO partnerHeroDetailVO) {

                        dismissProgressDialog();
                        setData(partnerHeroDetailVO);
                        List<PartnerSportLogVO> sportLogs = partnerHeroDetailVO.getSportLogs();
                        //1.对运动日志进行排序
                        if (sportLogs != null && sportLogs.size() > 0) {
                            Collections.sort(sportLogs, new SortClass());
                        }

                        ensureList(partnerHeroDetailVO.getSportLogs(), false);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {

                        setSwipeRefreshLoadedState();
                        dismissProgressDialog();
                        ensureList(null, false);
                    }
                }));

            }
        } else {
            isFirstLoad = false;
        }

    }

    @Override
    public void expandOperate() {

        // Same visibility refresh as onResume, and likewise only while the fragment is visible.
        if (getUserVisibleHint()) {
            refreshView();
        }
    }

    @Override
    public boolean isGotop() {
        return false;
    }

    @Override
    public List<PartnerSportLogVO> parseData(String data) {
        return null;
    }

    // Sorts sport logs by date, newest first
    class SortClass implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // The raw Comparator casts both arguments, so the sorted list must hold only
            // PartnerSportLogVO objects or a ClassCastException is thrown.
            PartnerSportLogVO p1 = (PartnerSportLogVO) o1;
            PartnerSportLogVO p2 = (PartnerSportLogVO) o2;
            return p2.getDate().compareTo(p1.getDate());
        }
    }

    protected void setData(PartnerHeroDetailVO data) {

        // this.data is the list field inherited from BaseListFragment, not the parameter. While
        // that list is null the response is dropped and the header is not updated.
        if (this.data == null) {
            return;
        }

        mPartnerDetailB = null;

        partnerheroid = data.getPartnerheroid();

        mPartnerDetailB = data.getPartnerDetailsB();
        mPartnerDetailA = data.getPartnerDetailsA();
        // Both partner details are read without a check, so the response must carry partner A and
        // partner B.
        partnerAId = data.getPartnerDetailsA().getUserid();
        partnerBId = data.getPartnerDetailsB().getUserid();

        // createHeader ignores its argument and returns the one cached holder, so every load
        // refills the same header views.
        HeaderHolder headerHolder = createHeader(null);
        headerHolder.initPartnerInfo(data);
    }

    @Override
    public View getHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_partner_detail_header, null, false);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {

        // Each row gets the pair's ids as they are when the holder is created.
        return new PartnerSportLogHolder(view, partnerAId, partnerBId);
    }

    @Override
    public HeaderHolder createHeader(View headerView) {

        // The holder is built once, from a header view inflated on that first call, and then
        // reused. getHeaderView inflates a new view on every call, so any other caller gets a
        // separate view.
        if (mHeaderHolder == null) {
            mHeaderHolder = new HeaderHolder(getHeaderView());
        }
        return mHeaderHolder;
    }

    class HeaderHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

        @BindView(R.id.vs_text)
        TextView vsText;

        @BindView(R.id.left_usericon_img)
        ImageView leftUsericonImg;
        @BindView(R.id.left_username_text)
        TextView leftUsernameText;
        @BindView(R.id.left_currentweight_text)
        TextView leftCurrentweightText;
        @BindView(R.id.left_targetweight_text)
        TextView leftTargetweightText;
        @BindView(R.id.right_usericon_img)
        ImageView rightUsericonImg;
        @BindView(R.id.right_username_text)
        TextView rightUsernameText;
        @BindView(R.id.right_currentweight_text)
        TextView rightCurrentweightText;
        @BindView(R.id.right_targetweight_text)
        TextView rightTargetweightText;

        @BindView(R.id.total_onsume_calories_text)
        TextView totalOnsumeCaloriesText;

        @BindView(R.id.partner_b_name_text)
        TextView partnerBNameText;
        @BindView(R.id.partner_a_name_text)
        TextView partnerANameText;
        @BindView(R.id.partner_b_week_consume_text)
        TextView partnerBWeekConsumeText;
        @BindView(R.id.partner_a_week_consume_text)
        TextView partnerAWeekConsumeText;

        @BindView(R.id.partner_relation_curve_date_layout)
        LinearLayout partnerRelationCurveDateLayout;

        /**
         * Partner B and the highlighted figures use redColor, and partner A uses deepBlueColor.
         */
        public String redColor = "#FF4F86";
        public String deepBlueColor = "#ffad50";

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void initPartnerInfo(PartnerHeroDetailVO data) {

            if (data == null) {
                return;
            }

            // Builds the VS label with only the S drawn in redColor.
            vsText.setText(Html.fromHtml("V" + Utils.getTextWithColor(redColor, "S")));

            PartnerDetailVO partnerDetailsA = data.getPartnerDetailsA();
            intUserInfo(partnerDetailsA, deepBlueColor, leftUsericonImg, leftUsernameText, leftCurrentweightText, leftTargetweightText, partnerANameText, partnerAWeekConsumeText);

            PartnerDetailVO partnerDetailsB = data.getPartnerDetailsB();
            intUserInfo(partnerDetailsB, redColor, rightUsericonImg, rightUsernameText, rightCurrentweightText, rightTargetweightText, partnerBNameText, partnerBWeekConsumeText);

            // The total is A's sumCalorie plus B's; for example 1200 and 800 give 2000, shown in
            // red between the label and the unit.
            int totalConsumeCalories = data.getPartnerDetailsA().getSumCalorie() + data.getPartnerDetailsB().getSumCalorie();
            String info = "两人本周累计消耗总和:  " + Utils.getTextWithColor(redColor, totalConsumeCalories + "") + "  千卡";
            totalOnsumeCaloriesText.setText(Html.fromHtml(info));

            createConsumeForm(partnerDetailsA.getWeekCalorie(), partnerDetailsB.getWeekCalorie());


        }

        private void intUserInfo(PartnerDetailVO user, String color, ImageView userIconImg, TextView usernameText, TextView currentweightText, TextView targetweightText, TextView currentNameTextView, TextView weekConsumeText) {

            // Fills one side of the header. The name goes both to the profile card and to the
            // chart's name text for that partner.
            StImageUtils.loadRoundUserAvatar(getContext(), user.getSex(), user.getLogo(), userIconImg);

            usernameText.setText(user.getName());
            // The boy icon is used only when sex is exactly "男" (male); any other value, including
            // null, shows the girl icon.
            usernameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, "男".equals(user.getSex()) ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl, 0);
            currentNameTextView.setText(user.getName());

            // Each weight goes through Double.valueOf and DoubleUtil.round with one decimal, and
            // the value plus its kg unit is coloured with this side's colour.
            String currentStr = "当前体重:  " + Utils.getTextWithColor(color, DoubleUtil.round(Double.valueOf(user.getCurrentweight()), 1) + "kg");
            currentweightText.setText(Html.fromHtml(currentStr));

            String targetStr = "目标体重:  " + Utils.getTextWithColor(color, DoubleUtil.round(Double.valueOf(user.getTargetweight()), 1) + "kg");
            targetweightText.setText(Html.fromHtml(targetStr));

            // The weekly sum is followed by a gray unit label shrunk twice by nested small tags.
            String weekConsumeStr = user.getSumCalorie() + Utils.getTextWithColor("#999999", "<small><small>  千卡</small></small>");
            weekConsumeText.setText(Html.fromHtml(weekConsumeStr));

            // Avatar taps go to this holder's onClick, which opens partner A's or B's profile
            // depending on the view id.
            userIconImg.setOnClickListener(this);
        }

        private void createConsumeForm(int[] partnerA, int[] partnerB) {

            // Clearing first keeps repeated loads from stacking extra columns. Both partners' bars
            // are scaled against the larger of the two weekly peaks, so the tallest bar is 100dp.
            partnerRelationCurveDateLayout.removeAllViews();
            int maxA = Utils.getMax(partnerA);
            int maxB = Utils.getMax(partnerB);

            int max = maxA < maxB ? maxB : maxA;

            // The screen width is split into seven equal columns; for example, 1080 px / 7 = 154
            // px each after integer division.
            int itemWidth = applicationEx.getWidthPixels() / 7;
            View view;

            // Reads indexes 0 to 6 of both arrays, so each must hold at least seven daily values.
            for (int i = 0; i < 7; i++) {

                view = LayoutInflater.from(getActivity()).inflate(R.layout.view_partner_detail_consume_form_item, null, false);
                view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                TextView partnerA_info = view.findViewById(R.id.calorieA_text);
                partnerA_info.setText(partnerA[i] + "");

                ImageView partnerA_img = view.findViewById(R.id.calorieA_img);
                // The bar height in dp is the day's value divided by max, taken to two places by
                // DoubleUtil.div, times 100. For example, 150 against a max of 300 gives 0.50 and
                // a 50dp bar.
                int heightA = (int) (DoubleUtil.div(Double.valueOf(partnerA[i]), Double.valueOf(max), 2) * 100);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) partnerA_img.getLayoutParams();
                layoutParams.height = UIUtils.dip2px(getContext(), heightA);
                partnerA_img.setLayoutParams(layoutParams);


                TextView partnerB_info = view.findViewById(R.id.calorieB_text);
                partnerB_info.setText(partnerB[i] + "");

                ImageView partnerB_img = view.findViewById(R.id.calorieB_img);
                int heightB = (int) (DoubleUtil.div(Double.valueOf(partnerB[i]), Double.valueOf(max), 2) * 100);
                layoutParams = (RelativeLayout.LayoutParams) partnerB_img.getLayoutParams();
                layoutParams.height = UIUtils.dip2px(getContext(), heightB);
                partnerB_img.setLayoutParams(layoutParams);

                TextView week_info = view.findViewById(R.id.week_text);
                week_info.setText(weeks[i]);

                partnerRelationCurveDateLayout.addView(view);
            }
        }


        @Override
        public void onClick(View view) {
            // Uses the fragment's partnerAId and partnerBId as last set by setData, so both are
            // null before a successful load.
            switch (view.getId()) {
                case R.id.left_usericon_img:
                    PersonalInfoActivity.launchActivity(getContext(), partnerAId);
                    break;
                case R.id.right_usericon_img:
                    PersonalInfoActivity.launchActivity(getContext(), partnerBId);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the requests collected by loadData before the base teardown runs.
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_sportlog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_detail;
    }
}
