/*
 * Binds a list of service package items to rows of a list widget, each row showing an item's
 * picture, name, optional remark and quantity. The adapter reads from the list it was given.
 * getView inflates a new row or reuses an old one, looks up its child views, fills them from the
 * item at that position and returns the row.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;

public class QMallPackageInventoryListAdapter extends BaseAdapter {

	private ArrayList<ServicePackageItemVO> packageItemList = new ArrayList<>();

    private LayoutInflater inflater;

    private Context mContext;
 
    /**
     * Keeps the caller's list reference rather than a copy, so the rows always reflect that list's
     * current contents; the default empty list is replaced here.
     */
    public QMallPackageInventoryListAdapter(Activity mContext, ArrayList<ServicePackageItemVO> packageItemList) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.packageItemList = packageItemList;
    }

    @Override
    public int getCount() {
        return packageItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return packageItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a new holder as its tag; a recycled row brings
        // back the holder already stored on it.
        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.qm_adapter_package_inventory_list_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }

        holder.packageDetailNameTv = (TextView) convertView.findViewById(R.id.package_detail_name_tv);
        holder.packageDetailRemarkTv = (TextView) convertView.findViewById(R.id.package_detail_remark_tv);
        holder.packageDetailCountTv = (TextView) convertView.findViewById(R.id.package_detail_count_tv);
        holder.packageDetailImgIv = (ImageView) convertView.findViewById(R.id.package_detail_img);

        ServicePackageItemVO vo = this.packageItemList.get(position);
        // 设置包含的项目图标
        StImageUtils.loadDefault(mContext, vo.getItemPic(), holder.packageDetailImgIv);
        holder.packageDetailNameTv.setText(vo.getItemName() + "");
        //判断备注是否为空，不为空则进行设置
        if (!StringUtils.isEmpty(vo.getDescription())) {
        	holder.packageDetailRemarkTv.setText(vo.getDescription() + "");
        } else {
        	// A recycled row may still show the remark of an earlier item, so an empty description
        	// clears the text instead of leaving it untouched.
        	holder.packageDetailRemarkTv.setText(null);
        }
        //数量
        holder.packageDetailCountTv.setText("x" + vo.getCount());
        return convertView;
    }

    /**
     * Stored as each row view's tag, so a reused row carries the same holder object.
     */
    private static class ViewHolder {
        //名称
    	private TextView packageDetailNameTv;
        //备注
    	private TextView packageDetailRemarkTv;
        //数量
    	private TextView packageDetailCountTv;
        //图片
    	private ImageView packageDetailImgIv;
    }
}
