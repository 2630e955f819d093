/*
 * Shows the challenge-account header in an Epoxy list: a total amount, bonus and deposit balances,
 * two links, and a swipeable banner built from the account's regrets list. The model holds a
 * ChallengeAccount. bind hands it to the holder, and bindData rebuilds all per-bind state before
 * initBanner inflates one page per banner item. Page dots are created only when there is more than
 * one item. A page-change listener then marks the dot for the selected page, which relies on the
 * dot list and the item list having the same length.
 */
package com.callelia.fitness.business.property.models;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.business.property.dto.ChallengeAccount;
import com.callelia.fitness.business.property.dto.Regrets;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战账户头部
 */
public class PropertyHeadModel extends EpoxyModelWithHolder<PropertyHeadModel.ViewHolder> {

    /**
     * This may be null. bind then leaves the holder's views with whatever the layout or an earlier
     * bind put there.
     */
    @EpoxyAttribute
    ChallengeAccount challengeAccount;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // The base bind runs first so the holder is ready before bindData touches its views.
        super.bind(holder);
        // CashBackFragment builds this head without an account when the server sends none.
        if (challengeAccount != null) {
            holder.bindData(challengeAccount);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_cash_back_head_view;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.cash_back_total_text)
        TextView totalText;
        @BindView(R.id.deposit_num_text)
        TextView depositNumText;
        @BindView(R.id.banner_view_pager_layout)
        RelativeLayout bannerContainer;
        @BindView(R.id.banner_viewpager)
        ViewPager bannerViewPager;
        @BindView(R.id.banner_page_round_layout)
        LinearLayout bannerIndicatorContainer;
        @BindView(R.id.cash_back_question_text)
        TextView questionText;
        @BindView(R.id.cash_back_detail_text)
        TextView detailText;
        @BindView(R.id.head_challenge_project_hint_text)
        LinearLayout projectItemsHintText;
        @BindView(R.id.prize_text)
        TextView prizeText;

        /**
         * When dots exist, there is one per banner item, in the same order, and index 0 starts as
         * the selected dot.
         */
        private ArrayList<View> mGuidePageTabList;//引导页红点

        /**
         * Holds the banner pages handed to the adapter. It is rebuilt on every bind.
         */
        ArrayList<View> mViewList;

        public void bindData(final ChallengeAccount challengeAccount) {
            // Both lists and the dot container are reset here, so a recycled holder does not keep
            // pages or dots from an earlier account.
            mViewList = new ArrayList<>();
            mGuidePageTabList = new ArrayList<>();

            bannerIndicatorContainer.removeAllViewsInLayout();
            totalText.setText("￥" + challengeAccount.getTotalMoney());
            prizeText.setText("收益余额：" + challengeAccount.getTotalBonus());//收益余额
            depositNumText.setText("押金余额：" + challengeAccount.getTotalDeposit());//押金余额
            initBanner(challengeAccount.getRegrets());
            // Each bind replaces the click listeners, so they always use the account passed to the
            // latest bind.
            questionText.setOnClickListener((view) -> {
                CustomEventUtil.onEvent(view.getContext(), "我的资产_挑战账户_常见问题_6_1");
                WebViewActivity.launchActivity(getContext(), challengeAccount.getWithdrawalRulesUrl());
            });
            detailText.setOnClickListener((view) -> {
                CustomEventUtil.onEvent(view.getContext(), "我的资产_挑战账户_账户明细_6_1");
                // The arguments are passed as they stand: 0 and null.
                M7BonusDetailActivity.lauchActivity(getContext(), 0, null);
            });


        }

        private void initBanner(final List<Regrets> regretsList) {
            // An empty list hides the whole banner and skips adapter and listener setup.
            if (Utils.isListEmpty(regretsList)) {
                bannerContainer.setVisibility(View.GONE);
            } else {
                bannerContainer.setVisibility(View.VISIBLE);

                for (final Regrets regrets : regretsList) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cash_back_banner, null);
                    ImageView bgIv = (ImageView) view.findViewById(R.id.banner_background_image);
                    TextView title = (TextView) view.findViewById(R.id.banner_title);
                    TextView subtitle = (TextView) view.findViewById(R.id.banner_desc);
                    // The cast assumes the image's parent in layout_cash_back_banner is a
                    // RelativeLayout.
                    RelativeLayout.LayoutParams bgIvLp = (RelativeLayout.LayoutParams) bgIv.getLayoutParams();
                    bgIvLp.width = DisplayUtils.getScreenWidth(getContext());
                    // The height is about 0.27 of the screen width. For example, a width of 1080
                    // px gives 291.6, which the int cast truncates to 291.
                    bgIvLp.height = (int) (bgIvLp.width * 0.27);
                    bgIv.setLayoutParams(bgIvLp);

                    title.setText(regrets.getTitle());
                    subtitle.setText(regrets.getSubTitle());

                    StImageUtils.loadDefault(getContext(), regrets.getPic(), bgIv);
                    view.setOnClickListener((v) -> {
                        WebViewActivity.launchActivity(getContext(), regrets.getRegretUrl());
                    });
                    mViewList.add(view);
                    // With a single item no dots are made, which matches the size check in
                    // onPageSelected.
                    if (regretsList.size() > 1) {
                        createPageTab();
                    }

                }
                GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(mViewList);
                bannerViewPager.setAdapter(guidePagerAdapter);
                // Removing the old listeners keeps rebinds from stacking callbacks that would
                // point at stale dot lists.
                bannerViewPager.clearOnPageChangeListeners();
                bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The loop indexes mGuidePageTabList by item index, which is valid only
                        // because each item added one dot when the size was above 1.
                        if (regretsList.size() > 1) {
                            for (int i = 0; i < regretsList.size(); i++) {
                                if (position == i) {
                                    mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_s);
                                } else {
                                    mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_n);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

        /**
         * 创建轮播底部指示器
         */
        private void createPageTab() {

            // The 5 dp value is converted to pixels and used as the left and right margin of each
            // dot.
            int padding = DisplayUtils.dip2px(getContext(), 5.0F);

            ImageView imgTab = new ImageView(getContext());
            imgTab.setBackgroundResource(R.drawable.icon_load_guide_s);
            // Only the first dot keeps the selected drawable, since every later dot is switched to
            // the unselected one.
            if (mGuidePageTabList.size() != 0) {
                imgTab.setBackgroundResource(R.drawable.icon_load_guide_n);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, 0, padding, 0);
            imgTab.setLayoutParams(params);

            mGuidePageTabList.add(imgTab);
            bannerIndicatorContainer.addView(imgTab);
        }
    }
}
