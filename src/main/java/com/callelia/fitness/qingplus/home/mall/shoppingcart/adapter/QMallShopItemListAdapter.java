/*
 * Renders cart or package order lines, showing for each ShopItemListVO its icon, name, optional
 * type label, joined attribute text, quantity and price. getView reuses the ViewHolder from a
 * recycled view's tag, but looks up all child views again on every call before filling them from
 * the item at that position.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;

import java.util.ArrayList;

public class QMallShopItemListAdapter extends BaseAdapter {


    private Context mContext;
    private ArrayList<ShopItemListVO> itemList = new ArrayList<>();
    private LayoutInflater inflater;

    public QMallShopItemListAdapter(Activity mContext, ArrayList<ShopItemListVO> itemList) {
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new holder is created empty and tagged. The find calls below fill it on every call,
        // whether the view is new or recycled.
        if (view == null) {
            view = inflater.inflate(R.layout.qm_adapter_shop_list_item, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.packageDetailNameTv = (TextView) view.findViewById(R.id.package_detail_name_tv);
        holder.packageDetailTypeTv = (TextView) view.findViewById(R.id.package_detail_type_tv);
        holder.packageDetailPriceTv = (TextView) view.findViewById(R.id.package_detail_price_tv);
        holder.packageDetailRemarkTv = (TextView) view.findViewById(R.id.package_detail_remark_tv);
        holder.packageDetailCountTv = (TextView) view.findViewById(R.id.package_detail_count_tv);
        holder.packageDetailImgIv = (ImageView) view.findViewById(R.id.package_detail_img);

        ShopItemListVO vo = itemList.get(i);
        //处理图片
        StImageUtils.loadDefault(mContext,vo.getIconUrl(),holder.packageDetailImgIv);

        //处理类型
        if(vo.getItemType() == 0){
            // Type 0 hides the label.
            holder.packageDetailTypeTv.setVisibility(View.GONE);
        }else{
            // Types 1 and 2 each set their own label text. Any other non-zero value makes the
            // label visible without setting its text.
            holder.packageDetailTypeTv.setVisibility(View.VISIBLE);
            if(vo.getItemType() == 1){
                holder.packageDetailTypeTv.setText("秒杀"); //0.普通商品 1.秒杀商品 2.拼团商品
            }else if(vo.getItemType() == 2){
                holder.packageDetailTypeTv.setText("拼团");
            }
        }

        //处理名字
        holder.packageDetailNameTv.setText(""+vo.getItemName());

        //处理规格
        if(!ObjectUtils.isEmpty(vo.getAttributes())){
            // Entries are joined with no separator, and then the last character of the whole
            // string is cut off. For example, entries of lengths 2, 3 and 1 make a 6-character
            // string, of which the first 5 characters are shown.
            String attribute = "";
            for (int j = 0; j < vo.getAttributes().size(); j++) {
                attribute = attribute + vo.getAttributes().get(j);
            }
            attribute = attribute.substring(0,attribute.length() - 1);
            holder.packageDetailRemarkTv.setText(""+attribute);
        }else{
            // Clearing the text means a recycled row does not keep the attributes of the item it
            // showed before.
            holder.packageDetailRemarkTv.setText(null);
        }

        //处理数量
        holder.packageDetailCountTv.setText("x"+vo.getCount());

        //处理价格
        holder.packageDetailPriceTv.setText("￥"+vo.getPrice());

        // Quantity is shown with an "x" prefix and price with a yuan sign, both built by string
        // concatenation, so a double price of 12 appears as "￥12.0".
        return view;
    }



    /**
     * Unlike the grid adapter's holder, these fields are reassigned on every getView call, not
     * only when the view is created.
     */
    private static class ViewHolder {
        private ImageView packageDetailImgIv;
        private TextView packageDetailNameTv;
        private TextView packageDetailTypeTv;
        private TextView packageDetailPriceTv;
        private TextView packageDetailRemarkTv;
        private TextView packageDetailCountTv;
    }
}
