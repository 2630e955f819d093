/*
 * Shows a one-page list of points of interest around the device's current location, searched with
 * the AMap SDK and optionally narrowed by keywords typed in the host activity. A refresh clears
 * the keywords and asks for a single location fix. onLocationChanged stores the fix and runs
 * doSearchQuery, whose asynchronous result arrives in onPoiSearched. filterPoi turns that result
 * into list rows, with a "hide location" row and a current-location row put in front. Picking a
 * row stores it, returns it to the calling activity as the result and finishes that activity.
 */
package com.callelia.fitness.business.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.PoiSearchActivity;
import com.callelia.fitness.business.feed.viewholder.PoiSearchViewHolder;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchFragment extends BaseListFragment<PoiItem> implements PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener {

    /**
     * Rebuilt on every search; onPoiSearched keeps only results whose query equals this one, so a
     * late answer to an older search is dropped.
     */
    private PoiSearch.Query query;//Poi查询条件类
    private PoiSearch poiSearch;//POI搜索

    /**
     * Last accepted search result; filterPoi reads it even when a later search fails, so the
     * previous rows stay listed.
     */
    private PoiResult poiResult;
    private String keywords;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Results requested per page; with load-more disabled, this is the most POIs one search can
     * list.
     */
    private int pageSize = 50;
    /**
     * Radius of the circular search bound around the location fix.
     */
    private int radius = 5000;
    /**
     * Last successful fix; until it is set, doSearchQuery builds a query but sends nothing.
     */
    private AMapLocation aMapLocation;

    /**
     * POI category names joined by '|', passed as the search type so that all of these categories
     * are searched.
     */
    private String searchType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    /**
     * Currently selected row; view holders reach it through getCheckedPoi to mark the matching
     * item.
     */
    private PoiItem checkedPoi;

    public static PoiSearchFragment newInstance(PoiItem checkedPoi){
        // The previous selection is set on the instance directly rather than passed in arguments.
        PoiSearchFragment fragment=new PoiSearchFragment();
        fragment.checkedPoi=checkedPoi;
        return fragment;
    }

    @Override
    public void init() {
        super.init();

        // All results come from one page of the search, so paging past it is turned off.
        this.setIsLoadMoreEnabled(false);
    }

    @Override
    public void loadData(boolean refresh) {
        // A refresh always gets a new fix first, and the search follows from onLocationChanged.
        // Other loads search again only when a fix is already known.
        if(refresh){
            clearKeywords();
            if(mLocationClient==null){
                // The first refresh creates the client with this fragment as the listener; later
                // refreshes reuse it, and onLocationChanged stops it after each fix.
                mLocationClient= LocationUtil.getAMapLocationClient(getActivity(),mLocationClient,mLocationOption,this);
                mLocationClient.startLocation();
            }else{
                mLocationClient.startLocation();
            }
        }else{
            if (aMapLocation != null) {
                doSearchQuery();
            }
        }
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        query = new PoiSearch.Query(keywords, searchType, aMapLocation != null ? aMapLocation.getCity() : "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        // Page 0 matches getFirstPage, which BaseListFragment uses as the first page index.
        query.setPageNum(getFirstPage());//设置查询页码

        if(aMapLocation!=null){
            // A new PoiSearch is made for each query so that it is bound to this query and this
            // listener.
            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            // The final true flag is the SearchBound option that sorts results by distance from
            // the centre.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()), radius,true));//设置搜索区域
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public List<PoiItem> parseData(String content) {
        return null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_poi_search;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        PoiSearchViewHolder holder=new PoiSearchViewHolder(view);
        holder.setPoiSearchFragment(this);
        holder.setOnPoiCheckedListener(onPoiCheckedListener);
        return holder;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The dialog from setKeywords is dismissed whatever the outcome. The list is rebuilt even
        // on error, then from the last accepted result.
        dismissProgressDialog();
        // 1000 is the result code the AMap search SDK uses for success.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult=poiResult;
                }
            } else {
                ToastUtil.show("无结果");
            }
        }

        List<PoiItem> items=filterPoi();
        // The false flag is passed on to BaseListFragment.ensureList with the rebuilt rows.
        ensureList(items,false);
    }

    /**
     * 过滤POI数据 增加不需要显示POI的选项 和定位点
     * @return
     */
    private List<PoiItem> filterPoi(){
        // Copies the result's list so that the rows added in front never change the SDK's own
        // list.
        List<PoiItem> pois=poiResult!=null?poiResult.getPois():null;
        List<PoiItem> poiItemList=pois!=null?new ArrayList<>(pois):null;
        if(poiItemList!=null){
            if(aMapLocation!=null){
                // Row for the fix itself, marked with id "CITYCHECKED" and titled with the city.
                // It is added only when the search returned a list.
                PoiItem aMapLocationItem=new PoiItem("CITYCHECKED",new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()),aMapLocation.getCity(),"");
                aMapLocationItem.setCityName(aMapLocation.getCity());
                poiItemList.add(0,aMapLocationItem);
            }
        }else{
            poiItemList=new ArrayList<>();
        }
        // The "hide location" row is always added last at index 0, so it always comes first.
        // Example: three POIs and a fix give [NOCHECKED, CITYCHECKED, p1, p2, p3]; no result gives
        // just [NOCHECKED].
        PoiItem aMapLocationItem=new PoiItem("NOCHECKED",new LatLonPoint(0,0),"不显示位置","");
        poiItemList.add(0,aMapLocationItem);

        return poiItemList;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the location client before the fragment goes, so no fix is sent to a
        // destroyed fragment.
        deactivate();
        super.onDestroy();
    }

    public void setKeywords(String keywords){
        this.keywords=keywords;
        // Empties the list before the new search. The progress dialog is shown only when a fix is
        // known and is dismissed in onPoiSearched.
        data.clear();
        if(aMapLocation!=null){
            showProgressDialog();
        }
        doSearchQuery();
    }

    public void clearKeywords(){
        // Resets the search text here and in the host activity's input so that a refresh lists
        // everything nearby.
        this.keywords="";
        if(getActivity() instanceof  PoiSearchActivity){
            ((PoiSearchActivity)getActivity()).clearKeywords();
        }
    }

    private void stopLocate(){
        if(mLocationClient!=null){
            mLocationClient.stopLocation();
        }
    }

    public interface OnPoiCheckedListener{
        public void checkedPoi(PoiItem poiItem);
    }

    /**
     * Called by a view holder when a row is tapped; this sets the activity result and ends the
     * screen.
     */
    private OnPoiCheckedListener onPoiCheckedListener=new OnPoiCheckedListener() {
        @Override
        public void checkedPoi(PoiItem poiItem) {
            PoiSearchFragment.this.checkedPoi=poiItem;
            // Redraws the rows so the check mark moves to the new selection before the screen
            // closes.
            mAdapter.notifyDataSetChanged();

            Intent intent=new Intent();
            // The "hide location" row leaves the intent without the extra, and an OK result
            // without "checkedPoi" means no location.
            if(!"NOCHECKED".equals(PoiSearchFragment.this.checkedPoi.getPoiId())){
                intent.putExtra("checkedPoi",PoiSearchFragment.this.checkedPoi);
            }

            if (null != aMapLocation) {
                // Builds "country,province,city,district,street" and appends the title directly
                // after the street with no separator. It stores this on the tapped item as its
                // direction.
                StringBuilder builder=new StringBuilder();
                builder.append(aMapLocation.getCountry());
                builder.append(",");
                builder.append(aMapLocation.getProvince());
                builder.append(",");
                builder.append(aMapLocation.getCity());
                builder.append(",");
                builder.append(aMapLocation.getDistrict());
                builder.append(",");
                builder.append(aMapLocation.getStreet());
                builder.append(poiItem.getTitle());
                poiItem.setDirection(builder.toString());

                // The enriched item is also posted on this RxBus tag, but only when a fix is
                // known.
                RxBus.getDefault().post(poiItem,"RXBUS_EVENT_H5_ENENT_GET_POILOCATION");

            }

            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
    };

    public PoiItem getCheckedPoi(){
        return checkedPoi;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Ends the pull-to-refresh spinner whatever the fix; stopLocate then makes each
        // startLocation yield a single fix.
        setSwipeRefreshLoadedState();

        stopLocate();

        if (isDestroy||aMapLocation == null) {
            return;
        }
        // A failed fix is neither kept nor searched around; the rows already known stay offered.
        if (aMapLocation.getErrorCode() != 0) {
            ensureList(filterPoi(),false);
            return;
        }

        // Only a fix with error code 0 is stored and used as the search centre.
        this.aMapLocation = aMapLocation;

        doSearchQuery();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The LocationSource entry point creates its own high-accuracy client only when none
        // exists yet, so it does not replace the one made by loadData.
        if (mLocationClient == null) {
            // 初始化定位
            mLocationClient = new AMapLocationClient(getActivity());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Destroying the client and nulling the field lets a later refresh or activate build a new
        // one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }
}
