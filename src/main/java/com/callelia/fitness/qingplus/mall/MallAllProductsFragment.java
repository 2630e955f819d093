/*
 * Shows the mall's "all products" tab as a two-column paged grid with a row of sort tabs above it.
 * On init it fetches the tab configuration for the MallTabDto given to newInstance. If that holds
 * a single sort-tab entry, it builds one OrderRadioButton per tab, selects the first and refreshes
 * the list. ListPageHelper then calls loadData, which queries products using the selected tab's
 * id, the current page and the tab's sortKind. Tab clicks change which tab is selected or flip its
 * sort direction, then refresh the list again.
 */
package com.callelia.fitness.qingplus.mall;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mall.dto.MallOrderTabInfoDto;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.qingplus.mall.models.MallViewType10Model_;
import com.callelia.fitness.qingplus.widget.radiobutton.OrderRadioButton;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/*
 * 商城-所有商品
 */
public class MallAllProductsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener{

    @BindView(R.id.all_products_order_layout)
    LinearLayout mOrderLayout;
    @BindView(R.id.all_products_recycler)
    RecyclerView mRecyclerView;

    /**
     * Set only by newInstance; when it is null, no tabs or products are ever requested.
     */
    private MallTabDto mallTabDto;

    /**
     * Each entry's checked flag and sortKind are changed in place by tab clicks and read back when
     * buttons are redrawn.
     */
    private List<MallOrderTabInfoDto> orderTabInfoDtos;

    private ListPageHelper mListPageHelper;

    /**
     * loadData reads this without a null check, so it must be set before any refresh. Only the
     * tab-info response and tab clicks set it.
     */
    private MallOrderTabInfoDto currentSelectedTab;

    @Inject
    QMallService qMallService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * 商城-所有商品 Fragment
     */
    public static MallAllProductsFragment newInstance(MallTabDto mallTabDto) {
        MallAllProductsFragment fragment = new MallAllProductsFragment();
        fragment.mallTabDto = mallTabDto;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_all_products;
    }

    /**
     * Injection must happen first because loadTabInfoData uses qMallService. Its response callback
     * uses mListPageHelper, which initRecyclerView creates right after the request is started.
     */
    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        loadTabInfoData();
        initRecyclerView();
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

    /**
     * Sets up a two-column grid whose page numbering starts at 1, then hands paging to
     * ListPageHelper with this fragment as the data listener.
     */
    private void initRecyclerView(){
        SpacesItemDecoration decoration = new SpacesItemDecoration(5,5,5,5,5);
        mRecyclerView.addItemDecoration(decoration);
        mListPageHelper = new ListPageHelper(mRecyclerView,adapter,this);
        mListPageHelper.setGridLayoutManager(2);
        mListPageHelper.setFirstPage(1);
    }

    /**
     * Builds tabs only when the response is exactly one view-type entry of TYPE_26. Any other
     * shape, and any error, leaves the current tabs and list untouched. The first tab is always
     * checked on load, so a reload resets the selection.
     */
    private void loadTabInfoData(){
        if(mallTabDto != null){
            mRxManager.add(qMallService.getMallTabInfos(mallTabDto.getItemId(), mallTabDto.getType())
                    .subscribe(new ResponseSubscriber<List<MallViewTypeDto>>() {
                        @Override
                        protected void responseOnNext(List<MallViewTypeDto> mallViewTypeDtos) {
                            if(mallViewTypeDtos != null && mallViewTypeDtos.size() == 1){
                                MallViewTypeDto mallViewTypeDto = mallViewTypeDtos.get(0);
                                if(mallViewTypeDto.getType() == MallViewTypeEnums.TYPE_26.getType()){
                                    orderTabInfoDtos = mallViewTypeDto.getData(MallOrderTabInfoDto.class);

                                    MallOrderTabInfoDto orderTabInfoDto = orderTabInfoDtos.get(0);
                                    orderTabInfoDto.setChecked(true);
                                    currentSelectedTab = orderTabInfoDto;

                                    setUpOrderTab(orderTabInfoDtos);

                                    // Starts the first page load through ListPageHelper, which
                                    // calls loadData.
                                    mListPageHelper.onRefresh();
                                }
                            }
                        }

                        @Override
                        protected void responseOnError(int errorCode, String msg) {

                        }
                    }));
        }
    }

    /**
     * Each tab sits in its own horizontal LinearLayout with weight 1, so all tabs share the row
     * width equally. The button is that wrapper's only child.
     */
    private void setUpOrderTab(List<MallOrderTabInfoDto> orderTabInfoDtos){
        if(null != orderTabInfoDtos && orderTabInfoDtos.size() > 0){
            mOrderLayout.removeAllViews();
           for(int i=0;i<orderTabInfoDtos.size();i++){
               LinearLayout linearLayout = new LinearLayout(getActivity());
               linearLayout.setOrientation(LinearLayout.HORIZONTAL);
               linearLayout.setGravity(Gravity.CENTER);
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                       ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1);
               params.gravity = Gravity.CENTER;
               linearLayout.setLayoutParams(params);

               MallOrderTabInfoDto orderTabInfoDto = orderTabInfoDtos.get(i);
               OrderRadioButton radioButton = new OrderRadioButton(getActivity());
               radioButton.setOrderInfo(orderTabInfoDto);
               radioButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Selecting a new tab checks it and unchecks every other tab, resetting the
                       // others' sortKind to 0. A tab with sortKind 0 starts at -1, so it always
                       // sends a direction.
                       if(!orderTabInfoDto.isChecked()){
                           for(MallOrderTabInfoDto vo : orderTabInfoDtos){
                               if(vo.getId().equals(orderTabInfoDto.getId())){
                                   vo.setChecked(true);
                                   if(orderTabInfoDto.getSortKind() == 0){
                                       orderTabInfoDto.setSortKind(-1);
                                   }
                               }else{
                                   vo.setChecked(false);
                                   vo.setSortKind(0);
                               }
                           }
                           // 更新已经选中项并未选中项
                           int tabCount = mOrderLayout.getChildCount();
                           // Redraws buttons by index, which relies on child i of mOrderLayout
                           // belonging to orderTabInfoDtos entry i. setUpOrderTab keeps that true
                           // by adding them in list order.
                           for(int i = 0; i < tabCount; i++){
                               ((OrderRadioButton) ((LinearLayout)mOrderLayout.getChildAt(i)).getChildAt(0)).setOrderInfo(orderTabInfoDtos.get(i));
                           }
                           currentSelectedTab = orderTabInfoDto;

                           mListPageHelper.onRefresh();
                       } else {
                           // Clicking the already-selected tab toggles its direction only for
                           // sortable tabs, e.g. -1 becomes 1 and 1 becomes -1. Any other value
                           // also becomes 1. Non-sortable tabs ignore the repeat click.
                           if(orderTabInfoDto.getSortable() == 0){ // 需要排序的标签
                               // 再次点击切换排序方向
                               if(orderTabInfoDto.getSortKind() == 1){
                                   orderTabInfoDto.setSortKind(-1);
                               } else{
                                   orderTabInfoDto.setSortKind(1);
                               }
                               ((OrderRadioButton)v).setOrderInfo(orderTabInfoDto);

                               currentSelectedTab = orderTabInfoDto;
                               mListPageHelper.onRefresh();
                           }
                       }
                   }
               });
               linearLayout.addView(radioButton);

               mOrderLayout.addView(linearLayout);
           }
        }
    }

    /**
     * Called by ListPageHelper for both refresh and next page; the page index comes from the
     * helper. For example, a refresh on the first tab sends its id, page 1 and sortKind -1.
     */
    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(qMallService.getAllMallProduct(currentSelectedTab.getId(),mListPageHelper.getPageIndex(),
                        currentSelectedTab.getSortKind())
                .subscribe(new ResponseSubscriber<List<MallProductDto>>() {
                    @Override
                    protected void responseOnNext(List<MallProductDto> mallProductDtos) {
                        // Each product becomes a MallViewType10Model_ of TYPE_2 with a random UUID
                        // id, so model ids never repeat across loads.
                        List models = new ArrayList<>();
                        for(MallProductDto vo : mallProductDtos){
                            models.add(new MallViewType10Model_().context(getActivity()).
                                    id(UUID.randomUUID().toString()).mallViewTypeEnums(MallViewTypeEnums.TYPE_2)
                                    .modelData(vo));
                        }
                        // ListPageHelper decides whether the models replace the list or are
                        // appended, based on the page being loaded.
                        mListPageHelper.ensureList(models);
                    }

                    @Override
                    protected void responseOnError(int errorCode, String msg) {
                        // On failure only the refresh indicator is cleared; existing items stay.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Reloads the tab configuration, which reselects the first tab and refreshes. After 200 ms it
     * smooth-scrolls to the top if the first fully visible item is past position 0.
     */
    public void refreshData(){
        loadTabInfoData();

        new Handler().postDelayed(()->{
            if(MugenLoadUtil.findFirstCompletelyVisibleItemPosition(mRecyclerView) > 0){
                MugenLoadUtil.smoothScrollToPosition(mRecyclerView,0);
            }
        },200);
    }

    /**
     * Opens the customer-service centre from the icon in this layout.
     */
    @OnClick({R.id.all_products_kefu_iv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.all_products_kefu_iv:
                CshCenterMainActivity.launchActivity(getActivity());
                break;
        }
    }
}
