/*
 * Supplies grid cells for a list of TarentoVO, each showing a nickname, a description and a
 * picture whose click opens PersonalInfoActivity for that user. getCount caps the grid at three
 * cells when fromAppSearch is set, and getView reuses recycled cells through a GridItemView kept
 * in the view's tag.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;

import java.util.List;

public class TarentoGridAdapter extends BaseAdapter {

    private LayoutInflater gridContainer;
    private int itemViewResource;
    private List<TarentoVO> gridItems;

    private Context mContext;

    private boolean fromAppSearch;

    /**
     * data must be non-null, since getCount and getView read it directly; resource is the layout
     * inflated for each cell and must contain the three ids that getView looks up.
     */
    public TarentoGridAdapter(Context context, List<TarentoVO> data, int resource,boolean fromAppSearch) {
        this.gridContainer = LayoutInflater.from(context);
        this.itemViewResource = resource;
        this.gridItems = data;
        this.mContext = context;

        this.fromAppSearch = fromAppSearch;

    }

    @Override
    public int getCount() {
        // With fromAppSearch set, 5 items give 3 cells and 2 items give 2; without it, all 5 items
        // are shown.
        if(fromAppSearch && gridItems.size()>3){
            return 3;
        }
        else{
            return gridItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemView itemView = null;
        if (convertView == null) {
            // 获取list_item布局文件的视图
            convertView = gridContainer.inflate(itemViewResource, null);

            itemView = new GridItemView();

            itemView.tarento_avadar_imageview = (ImageView) convertView.findViewById(R.id.tarento_avadar_imageview);
            itemView.tarento_name_textview = (TextView) convertView.findViewById(R.id.tarento_name_textview);
            itemView.tarento_desc_textview = (TextView) convertView.findViewById(R.id.tarento_desc_textview);

            // The holder is stored in the tag, so a recycled convertView skips the findViewById
            // lookups on later calls.
            convertView.setTag(itemView);
        } else {
            itemView = (GridItemView) convertView.getTag();
        }
        //设置文字和图片
        final TarentoVO vo = gridItems.get(position);

        itemView.tarento_name_textview.setText(vo.getNickname());
        itemView.tarento_desc_textview.setText(vo.getTarentoDesc());

        StImageUtils.loadDefault(mContext, vo.getPic(), itemView.tarento_avadar_imageview);

        // The listener is set again on every call, so a reused cell opens the profile of the item
        // it shows now, not the one it showed first.
        itemView.tarento_avadar_imageview.setOnClickListener(v -> {
            PersonalInfoActivity.launchActivity(mContext,vo.getUserid());
        });

        return convertView;
    }

    class GridItemView { // 自定义控件集合
        public TextView tarento_name_textview;
        public TextView tarento_desc_textview;
        public ImageView tarento_avadar_imageview;

    }
}
