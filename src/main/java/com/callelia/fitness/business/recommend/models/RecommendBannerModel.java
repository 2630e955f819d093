/*
 * Shows a horizontally paging banner in an Epoxy list, with one page per RecommendBannerDto and,
 * when there are two or more items, one indicator dot per item. For an empty list bind hides the
 * whole block. Otherwise it sizes the container, rebuilds pages and dots, installs an adapter and
 * a page listener, and starts a self-repeating message on BannerSlideHandler that advances the
 * pager every two seconds. That handler is the state shared by bind, the page listener and the
 * lifecycle callbacks: unbind and detach clear its queue, attach schedules it again, and each page
 * selection restarts the countdown.
 */
package com.callelia.fitness.business.recommend.models;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendBannerModel extends EpoxyModelWithHolder<RecommendBannerModel.ViewHolder>{

    /**
     * Message code for the auto-advance messages. handleMessage never reads it; it only fills the
     * argument of sendEmptyMessageDelayed.
     */
    private static final int MESSAGE_TYPE_EMPTY = 0;
    /**
     * Delay in milliseconds before each auto-advance, counted from the last scheduling point.
     */
    private static final int MESSAGE_DELAYED = 2000;

    @EpoxyAttribute
    List<RecommendBannerDto> mRecommendBannerDtos;

    @EpoxyAttribute
    Context context;

    /**
     * Container height in pixels applied on bind; 0 keeps the layout's own size.
     */
    @EpoxyAttribute
    int height;

    /**
     * Created on the first non-empty bind and reused while the model stays bound to the same
     * pager. It is replaced when the model is bound to a holder with a different pager.
     */
    private BannerSlideHandler mBannerSlideHandler;

    @Override
    protected RecommendBannerModel.ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(RecommendBannerModel.ViewHolder holder) {

        // With no items the block collapses and the method returns at once, so no adapter,
        // listener or auto-advance message is set up by this bind.
        if(Utils.isListEmpty(mRecommendBannerDtos)) {
            holder.layout.setVisibility(View.GONE);
            return;
        }else {
            holder.layout.setVisibility(View.VISIBLE);
        }

        // A non-zero height also forces the width to the screen width. For example, height 400 on
        // a screen 1080 pixels wide gives a 1080 by 400 container.
        if(height != 0) {
            ViewGroup.LayoutParams paramsView = holder.layout.getLayoutParams();
            paramsView.width = DisplayUtils.getScreenWidth(holder.getContext());
            paramsView.height = height;
            holder.layout.setLayoutParams(paramsView);
        }

        // Dots from an earlier bind of this holder are dropped first. Without this, a rebind would
        // append a second set and the indexes used in onPageSelected would no longer match the
        // visible dots.
        holder.bannerIndicatorContainer.removeAllViewsInLayout();

        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> mGuidePageTabList  = new ArrayList<>();

        // The handler holds its pager only weakly and is rebuilt when this model is bound to a
        // holder with a different pager. The old handler's queue is cleared first, so the previous
        // pager stops auto-advancing.
        if (mBannerSlideHandler == null || mBannerSlideHandler.mViewPagerWeakReference.get() != holder.bannerViewPager) {
            if (mBannerSlideHandler != null) {
                mBannerSlideHandler.removeCallbacksAndMessages(null);
            }
            mBannerSlideHandler = new BannerSlideHandler(holder.bannerViewPager);
        }

        for(RecommendBannerDto recommendBannerDto : mRecommendBannerDtos) {
            // Pages are inflated with the model's context attribute rather than the holder's, and
            // with no parent, so the root's layout attributes from the XML are not applied.
            View banner = LayoutInflater.from(context).inflate(R.layout.layout_cash_back_banner, null);
            ImageView ivImage = banner.findViewById(R.id.banner_background_image);
            TextView tvTitle = banner.findViewById(R.id.banner_title);
            TextView tvDesc = banner.findViewById(R.id.banner_desc);

            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            StImageUtils.loadDefault(context, recommendBannerDto.getPic(), ivImage);

            // A tap records an analytics event whose map is keyed by the item's event id, then
            // navigates using the item's jump type and params.
            banner.setOnClickListener(v-> {
                HashMap<String, String> umengMap = new HashMap<>();
                umengMap.put(recommendBannerDto.getEventId(), "社区banner点击");
                AppAnalytics.sharedInstance().recordEvent("5a405a8461ed1ea24472b3b9",umengMap);

                QJPushUtils.jumpUi(context,recommendBannerDto.getJumpType(),recommendBannerDto.getParams(),false);
            });

            views.add(banner);
            // Dots are made only for two or more items, one per item. The dot list therefore has
            // as many entries as mRecommendBannerDtos, which onPageSelected relies on when it
            // indexes it.
            if(mRecommendBannerDtos.size() > 1) {
                createPageTab(holder.bannerIndicatorContainer, mGuidePageTabList);
            }
        }

        holder.bannerViewPager.setAdapter(new GuidePagerAdapter(views));
        // The holder keeps its listener so that a rebind can remove the old one. Otherwise
        // listeners would pile up on a reused pager, and old ones would keep recoloring dots from
        // an earlier bind.
        if (holder.pageChangeListener != null) {
            holder.bannerViewPager.removeOnPageChangeListener(holder.pageChangeListener);
        }
        holder.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectItem) {
                // Any page change, by swipe or by the handler, clears the pending advance and
                // queues a fresh one. The next auto-advance therefore comes two seconds after the
                // latest change.
                mBannerSlideHandler.removeCallbacksAndMessages(null);
                mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
                // With three items and selectItem 1, dot 1 gets the selected drawable and dots 0
                // and 2 get the normal one.
                if(mRecommendBannerDtos.size() > 1) {
                    for (int i = 0; i < mRecommendBannerDtos.size(); i++) {
                        if(selectItem == i) {
                            mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_s);
                        }else {
                            mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_n);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        holder.bannerViewPager.addOnPageChangeListener(holder.pageChangeListener);

        // Starts the loop; BannerSlideHandler keeps it running by re-queuing itself after each
        // step.
        mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);

    }

    /**
     * Appends one dot with 5 dp side margins to both the container and the list. Only a dot added
     * to an empty list starts out selected, which matches page 0 being shown after the adapter is
     * set.
     */
    private void createPageTab(LinearLayout bannerIndicatorContainer, ArrayList<View> guidePageTabList) {
        int indicatorPadding = SizeUtils.dp2px(5);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.icon_load_guide_s);
        if (guidePageTabList.size() != 0) {
            imageView.setBackgroundResource(R.drawable.icon_load_guide_n);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(indicatorPadding, 0, indicatorPadding, 0);
        imageView.setLayoutParams(params);
        guidePageTabList.add(imageView);
        bannerIndicatorContainer.addView(imageView);
    }

    @Override
    public void unbind(RecommendBannerModel.ViewHolder holder) {
        super.unbind(holder);
        // Clears queued advances so a released holder stops paging. The handler object is kept for
        // a later bind to the same pager.
        if (mBannerSlideHandler != null) {
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecommendBannerModel.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mBannerSlideHandler != null) {
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecommendBannerModel.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Resumes the loop when the view comes back on screen, with the first advance two seconds
        // after attach.
        if (mBannerSlideHandler != null) {
            mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_banner;
    }

    static class ViewHolder extends BaseEpoxyHolder{

        @BindView(R.id.banner_view_pager_layout)
        RelativeLayout layout;

        @BindView(R.id.banner_viewpager)
        ViewPager bannerViewPager;

        @BindView(R.id.banner_page_round_layout)
        LinearLayout bannerIndicatorContainer;

        /**
         * Not bound from the layout. bind stores its current page listener here so that the next
         * bind of this holder can remove it.
         */
        ViewPager.OnPageChangeListener pageChangeListener;

    }

    /**
     * Advances the pager one page per message and re-queues itself, looping until its queue is
     * cleared.
     */
    private static class BannerSlideHandler extends Handler {

        /**
         * Held weakly, so queued messages do not keep a recycled pager reachable. Once it has been
         * collected, the next message is dropped and the loop ends.
         */
        private WeakReference<ViewPager> mViewPagerWeakReference;

        private BannerSlideHandler(ViewPager viewPager) {
            this.mViewPagerWeakReference = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mViewPagerWeakReference.get() == null) {
                return;
            }

            ViewPager viewPager = mViewPagerWeakReference.get();
            if (viewPager.getAdapter() != null) {
                // Wraps around to the first page. With 3 pages and current item 2, (2 + 1) % 3
                // gives 0; with one page the result stays 0.
                viewPager.setCurrentItem( ( viewPager.getCurrentItem() + 1 ) % viewPager.getAdapter().getCount(), true);
            }
            // The message is re-queued even when the pager has no adapter, so the loop keeps
            // running until an adapter is set.
            this.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
        }
    }

}
