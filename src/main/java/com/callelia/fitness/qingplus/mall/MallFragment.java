/*
 * Hosts the mall screen. On init it injects the service, registers for RxBus events, sets up the
 * cart badge and requests the tab list. When the list arrives it builds one child fragment per tab
 * and binds them to the sliding tab bar and the pager: tabs of type 3 get a
 * MallAllProductsFragment and every other type gets a MallListFragment. Each time the fragment
 * becomes visible it refreshes the search hint, the cart count badge and the promotional popup
 * from the server. Bus events switch to the second tab, refresh the current child, or pass a popup
 * image to the first child; currentPosition tells the refresh which child to use.
 */
package com.callelia.fitness.qingplus.mall;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.qingplus.mall.dto.MallAdvertDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType12Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType16Dto;
import com.callelia.fitness.qingplus.widget.dialog.MallAdvertDialog;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 【商城】
 * 按接口返回的tab创建页面：类型为3的tab显示全部商品，其余显示商城列表
 */

public class MallFragment extends BaseFragment {

    //RxBus 事件
    public static final String TAG_EVENT_ONMALLTABSWITCH = "TAG_EVENT_ONMALLTABSWITCH";
    /**
     * Tag for events that carry a MallViewType16Dto, which is forwarded to the first tab's list
     * fragment as a popup image.
     */
    public static final String TAG_EVENT_ONSHOWMALLVIEWTYPE16 = "TAG_EVENT_ONSHOWMALLVIEWTYPE16";


    /**
     * When the server returns more tabs than this, each tab's width is set to the screen width
     * divided by this value, so four tabs span the screen.
     */
    private static final int TAB_MAX_NUM = 4;

    @BindView(R.id.mall_tabs)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mall_viewpager)
    ScrollViewPager mViewPager;
    @BindView(R.id.mall_search_btn)
    TextView mall_search_btn;
    @BindView(R.id.mall_cart_button)
    ImageView mall_cart_button;
    /**
     * One fragment per tab, in the server's order. It stays null until the tab list request
     * succeeds, which is why the reselect handler checks it.
     */
    private ArrayList<Fragment> mTabFragments;
    /**
     * Index of the selected tab, starting at 0. Both the tab-select listener and the page-change
     * listener keep it up to date.
     */
    private int currentPosition;
    private Badge mCartBadge;
    /**
     * Hint used until the server's default search term arrives. It is also passed to the search
     * screen, so the value current at tap time becomes the default keyword.
     */
    private String mDefaultSearchKey = "五日轻盈餐";

    @Inject
    QMallService qMallService;

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void init() {
        // Injection must come before initTabData, which calls qMallService. The bus registration
        // here is paired with the unregister call in onDestroyView.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        // The badge is created here, before any cart request from onSupportVisible tries to set
        // its number.
        initCartBadge();
        initTabData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in init, so this fragment stops receiving bus events once
        // its view is destroyed.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // These three requests run independently each time the mall becomes visible. Their results
        // can arrive in any order, and each one updates only its own view.
        initSearchDefaultName();
        initCartlist();
        operatingMallPopup();
    }

    private void initSearchDefaultName() {
        // If the request fails nothing changes, so the last hint and search key stay in use.
        mRxManager.add(qMallService.getSearchDefaultName()
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnNext(String data) {
                        mDefaultSearchKey = data;
                        mall_search_btn.setHint("" + mDefaultSearchKey);
                    }

                    @Override
                    public void responseOnError(int errorCode, String message) {

                    }


                }));
    }

    private void initCartlist() {
        mRxManager.add(qMallService.getCartlist().subscribe(new ResponseSubscriber<QMallShoppingCartVO>() {
            @Override
            public void responseOnNext(QMallShoppingCartVO data) {
                // The badge shows the total quantity, not the number of cart lines: items with
                // counts 2 and 3 give a badge of 5.
                List<QMallShoppingCartListVO> items = data.getItems();
                // When the item list is null the badge keeps its previous number; an empty list
                // sets the number to 0.
                if (items != null) {
                    int cartNum = 0;
                    for (QMallShoppingCartListVO qMallShoppingCartListVO : items) {
                        cartNum += qMallShoppingCartListVO.getCount();
                    }
                    mCartBadge.setBadgeNumber(cartNum);
                }
            }

            @Override
            public void responseOnError(int errorCode, String message) {

            }


        }));
    }

    private void initCartBadge() {
        // The badge is attached to the cart button's top end corner. Its offset and padding are
        // given in dp (the true flags), and it uses the shared primary color.
        mCartBadge = new QBadgeView(getContext())
                .bindTarget(mall_cart_button)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0f, true)
                .setBadgePadding(5f, true)
                .setBadgeBackgroundColor(getContext().getResources().getColor(com.alveren.stcore.R.color.colorPrimary));

        mall_cart_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.jumpUI(getActivity(), QMallShoppingCartActivity.class);
            }
        });
    }

    //商城弹框
    private void operatingMallPopup() {
        // Requests the popup module with argument 0. If ad entries come back, they are shown in a
        // MallAdvertDialog.
        mRxManager.add(qMallService.getPopupModule(0)
                .subscribe(new ResponseSubscriber<MallViewType12Dto>() {
                    @Override
                    protected void responseOnNext(MallViewType12Dto data) {
                        if (data == null) {
                            return;
                        }
                        List<MallAdvertDto> qMallProductDtoList = data.getqMallProductDtoList();

                        // A missing or empty list shows no dialog.
                        if (qMallProductDtoList != null && qMallProductDtoList.size() > 0) {
                            for (MallAdvertDto mallAdvertDto : qMallProductDtoList) {
                                // Each entry with link type 5 triggers its own updatePopupModule
                                // call, so two such entries send two updates.
                                if (mallAdvertDto.getLinkType() == 5) {

                                    updateMallPopup();
                                }
                            }

                            // The dialog receives the whole list, including any link-type-5
                            // entries.
                            MallAdvertDialog mallAdvertDialog = MallAdvertDialog.create(qMallProductDtoList);

                            // Because this runs on every onSupportVisible, the dialog is shown
                            // again on each return to the mall for as long as the server keeps
                            // returning entries.
                            mallAdvertDialog.show(getFragmentManager(), "MallAdvertDialog");
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }

                }));
    }

    private void updateMallPopup() {

        // Reports back with argument 0; both the response and any error are ignored.
        mRxManager.add(qMallService.updatePopupModule(0)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }


                    @Override
                    protected void responseOnNext(String data) {

                    }
                }));
    }

    @OnClick({R.id.mall_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_search_btn:
                // 商城-搜索按钮
                AppAnalytics.sharedInstance().recordEvent("5b162d7c66b90e2ca88ca880");
                // Opens search with the current default keyword, which is the server's term once
                // initSearchDefaultName has succeeded.
                QMallSearchActivity.launchActivity(getActivity(), mDefaultSearchKey);
                break;
        }
    }

    /**
     * A true value jumps to the second tab; a false value does nothing.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONMALLTABSWITCH)
    public void onTabSelectedEvent(boolean value, String tags) {
        if (value) {
            //切到商城的第二个tab
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The pager and the tab bar are both set, so they agree on index 1.
                    mViewPager.setCurrentItem(1);
                    mTabLayout.setCurrentTab(1);
                }
            });
        }
    }


    private void initTabData() {
        mRxManager.add(qMallService.getMallTabItems()
                .subscribe(new ResponseSubscriber<List<MallTabDto>>() {
                    @Override
                    protected void responseOnNext(List<MallTabDto> data) {
                        // Tabs are built only when this list arrives. On error no tabs are created
                        // and mTabFragments stays null.
                        initTabAndFragments(data);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String message) {

                    }
                }));
    }

    /**
     * Handles reselection of a main-screen tab. Only position 3 is acted on, and it refreshes the
     * child fragment at currentPosition.
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tags) {
        switch (position) {
            case 3: {
                // Covers a reselect that arrives before the tab list request has built the
                // fragments.
                if (mTabFragments == null) break;
                Fragment fragment = mTabFragments.get(currentPosition);
                // Both child types have a refreshData method, so the current child is reloaded
                // whichever kind it is.
                if (fragment instanceof MallListFragment) {
                    MallListFragment fragment1 = (MallListFragment) fragment;
                    fragment1.refreshData();
                } else if (fragment instanceof MallAllProductsFragment) {
                    MallAllProductsFragment fragment1 = (MallAllProductsFragment) fragment;
                    fragment1.refreshData();
                }

                break;
            }
        }
    }

    @RxBusReact(clazz = MallViewType16Dto.class, tag = TAG_EVENT_ONSHOWMALLVIEWTYPE16)
    public void onShowMallViewType16(MallViewType16Dto data, String tags) {
        // Always uses index 0, cast to MallListFragment, whichever tab is currently selected.
        MallListFragment fragment = (MallListFragment) mTabFragments.get(0);
        fragment.showPopupImage(data);
    }

    /**
     * Titles and fragments are built in one pass, so tabTitles and mTabFragments share indices.
     * For example, tabs of types 1, 3 and 2 give a list fragment, an all-products fragment and
     * another list fragment.
     */
    private void initTabAndFragments(List<MallTabDto> data) {
        final int size = data.size();
        List<String> tabTitles = new ArrayList<>(size);

        mTabFragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            MallTabDto mallTabDto = data.get(i);
            tabTitles.add(mallTabDto.getName());
            if (mallTabDto.getType() == 3) {
                mTabFragments.add(MallAllProductsFragment.newInstance(mallTabDto));
            } else {
                mTabFragments.add(MallListFragment.newInstance(mallTabDto));
            }
        }

        // For example, six tabs on a 1080-pixel-wide screen give each tab 1080 / 4 = 270 px, which
        // is converted to dp before being passed to setTabWidth.
        if (tabTitles.size() > TAB_MAX_NUM) {
            int itemWidth = applicationEx.getWidthPixels() / TAB_MAX_NUM;
            this.mTabLayout.setTabWidth(SizeUtils.px2dp(itemWidth));
        }

        // The tab layout receives the pager, the titles in list order, the activity and the
        // fragments together.
        this.mTabLayout.setViewPager(this.mViewPager, tabTitles.toArray(new String[tabTitles.size()]), getActivity(), mTabFragments);
        // Tapping a tab and swiping the pager both update currentPosition, so the reselect refresh
        // targets whichever page is showing.
        this.mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
