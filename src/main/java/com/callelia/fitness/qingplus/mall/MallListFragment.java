/*
 * Shows one mall tab as an Epoxy list. newInstance stores the tab's MallTabDto; init injects the
 * service, registers on RxBus and loads the tab's content, which MallListController renders. The
 * parent MallFragment calls refreshData to reload and scroll back to the top, and showPopupImage
 * to display a tappable image that opens a web page. A fixed guide image is loaded with Glide, and
 * the customer-service and guide buttons open their own screens.
 */
package com.callelia.fitness.qingplus.mall;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mall.controller.MallListController;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType16Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.qingplus.mine.GuideYanXuanActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Description：商城-List
 */
public class MallListFragment extends BaseFragment {
    @BindView(R.id.mall_list_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;
    @BindView(R.id.mall_list_popup_iv)
    ImageView mall_list_popup_iv;
    @BindView(R.id.mall_guide_yanxuan_iv)
    ImageView mall_guide_yanxuan_iv;
    /**
     * Set only through newInstance; when it is null, no content is loaded on init or on refresh.
     */
    private MallTabDto mallTabDto;

    @Inject
    QMallService qMallService;
    /**
     * Created in initRecyclerView; it receives each loaded list through setControllerData.
     */
    private MallListController mEpoxyController;

    public static MallListFragment newInstance(MallTabDto mallTabDto) {
        MallListFragment homeFragment = new MallListFragment();
        homeFragment.mallTabDto = mallTabDto;
        return homeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_list;
    }

    @Override
    public void init() {
        // Injection must come before initRecyclerView, whose loadData call uses qMallService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initRecyclerView();
        initGuideYanxuan();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        mEpoxyController = new MallListController(getActivity());
        // The controller's adapter is attached before any data arrives; loadData only ever updates
        // the controller.
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());

        if (mallTabDto != null) {
            loadData();
        }
    }

    private void initGuideYanxuan(){


        // The image is center-cropped and loaded at high priority with automatic disk caching; a
        // failed load shows the system error icon.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Both listener callbacks return false, so Glide still places the image or the error
        // drawable into the view itself.
        Glide.with(this).load(R.mipmap.guide_yanxuan_210).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).apply(options).into(mall_guide_yanxuan_iv);
    }

    private void loadData() {
        // The tab's itemId and type select the content. Each success replaces the controller's
        // data, and an error leaves the current list unchanged.
        mRxManager.add(qMallService.getMallTabInfos(mallTabDto.getItemId(), mallTabDto.getType())
                .subscribe(new ResponseSubscriber<List<MallViewTypeDto>>() {
                    @Override
                    protected void responseOnNext(List<MallViewTypeDto> data) {
                        mEpoxyController.setControllerData(data);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                }));
    }

    /**
     * 重新加载数据，并在列表不在顶部时滚回顶部
     */
    public void refreshData() {
        if (mallTabDto != null) {
            loadData();
        }
        // The scroll check runs 200 ms later. By then loadData has started but may not have
        // finished.
        new Handler().postDelayed(() -> {
            int firstVisibleItemPosition = (MugenLoadUtil.findFirstCompletelyVisibleItemPosition(mEpoxyRecyclerView));

            // Only a positive position triggers the smooth scroll to the top; 0 or a negative
            // result leaves the list where it is.
            if (firstVisibleItemPosition > 0) {
                MugenLoadUtil.smoothScrollToPosition(mEpoxyRecyclerView, 0);
            }
        }, 200);
    }

    public void showPopupImage(final MallViewType16Dto mallViewType16Dto) {
        // The image is made visible on every call, and nothing in this class hides it again.
        mall_list_popup_iv.setVisibility(View.VISIBLE);

        StImageUtils.loadCommonImage(
                getActivity(),
                mallViewType16Dto.getPopupImg(),
                0,
                mall_list_popup_iv);

        // Each call replaces the click listener, so a tap opens the link URL and link type of the
        // most recent DTO.
        mall_list_popup_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(getActivity(), mallViewType16Dto.getLinkUrl(),mallViewType16Dto.getLinkType());
            }
        });
    }

    /**
     * The view binding wires both ids to this method. A tap on the guide image records an
     * analytics event before opening the guide screen.
     */
    @OnClick({R.id.mall_list_kefu_iv, R.id.mall_guide_yanxuan_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_list_kefu_iv:
                CshCenterMainActivity.launchActivity(getActivity());
                break;
            case R.id.mall_guide_yanxuan_iv:
                QJAnalyticsUtils.recordEvent(getActivity(), "1013");
                ActivityUtils.startActivity(GuideYanXuanActivity.class);
                break;
        }
    }

}
