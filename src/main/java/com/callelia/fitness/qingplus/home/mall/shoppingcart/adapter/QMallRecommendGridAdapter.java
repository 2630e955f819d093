/*
 * Binds a list of recommended mall items to grid cells. Each cell shows an image, a name, a
 * description and one or two prices, and tapping it opens the item's link in the mall web view.
 * Child views are looked up once per cell and cached in a ViewHolder stored in the view's tag.
 * Recycled cells are rebound to the current item on every getView call.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class QMallRecommendGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Replaced by the list passed to the constructor, which is kept by reference, so changes to
     * the caller's list appear after notifyDataSetChanged.
     */
    private List<QMallRecommendVO> itemList = new ArrayList<>();
    private LayoutInflater inflater;

    public QMallRecommendGridAdapter(Context mContext, List<QMallRecommendVO> itemList) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new cell is inflated and its child lookups are cached in a ViewHolder through setTag.
        // A recycled cell reads that holder back and skips the lookups.
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.qm_adapter_recommend_grid_item, null);
            holder = new ViewHolder();
            holder.recommend_grid_item_layout = view.findViewById(R.id.recommend_grid_item_layout);
            holder.recommend_grid_item_name_tv = view.findViewById(R.id.recommend_grid_item_name_tv);
            holder.recommend_grid_item_desc_tv = view.findViewById(R.id.recommend_grid_item_desc_tv);
            holder.recommend_grid_item_price01_tv = view.findViewById(R.id.recommend_grid_item_price01_tv);
            holder.recommend_grid_item_price02_tv = view.findViewById(R.id.recommend_grid_item_price02_tv);
            holder.recommend_grid_item_bg_iv = view.findViewById(R.id.recommend_grid_item_bg_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final QMallRecommendVO qMallRecommendVO = itemList.get(i);
        String squarePic = qMallRecommendVO.getSquarePic();
        // Runs on every bind, so the image view is pointed at this item's picture even when the
        // cell was recycled.
        StImageUtils.loadDefault(mContext, squarePic, holder.recommend_grid_item_bg_iv);
        holder.recommend_grid_item_name_tv.setText(qMallRecommendVO.getName());
        holder.recommend_grid_item_desc_tv.setText(qMallRecommendVO.getIntroduce());

        double showPrice = qMallRecommendVO.getShowPrice();
        double presentPrice = qMallRecommendVO.getPresentPrice();
        // Concatenating a double produces Java's default text, so a price of 99 shows as "99.0".
        holder.recommend_grid_item_price01_tv.setText(showPrice+"");
        // The second price is hidden when presentPrice is 0 or equals showPrice, and shown
        // otherwise. For example, showPrice 99.0 with presentPrice 79.0 shows "99.0" and "79.0",
        // while presentPrice 0.0 or 99.0 leaves only "99.0". Every branch sets visibility, so a
        // recycled cell never carries over the previous item's state.
        if(presentPrice==0){
            holder.recommend_grid_item_price02_tv.setVisibility(View.GONE);
        }else{
            if(showPrice==presentPrice){
                holder.recommend_grid_item_price02_tv.setVisibility(View.GONE);
            }else{
                holder.recommend_grid_item_price02_tv.setVisibility(View.VISIBLE);
                holder.recommend_grid_item_price02_tv.setText(presentPrice+"");
            }
        }



        // A new listener on each bind captures this position's item, so a recycled cell opens the
        // link of the item it now shows.
        holder.recommend_grid_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(mContext, qMallRecommendVO.getLinkUrl(), qMallRecommendVO.getLinkType());
            }
        });

        return view;
    }

    private static class ViewHolder {

        private LinearLayout recommend_grid_item_layout;
        private ImageView recommend_grid_item_bg_iv;
        private TextView recommend_grid_item_name_tv;
        private TextView recommend_grid_item_desc_tv;
        private TextView recommend_grid_item_price01_tv;
        private TextView recommend_grid_item_price02_tv;
    }
}
