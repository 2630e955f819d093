/*
 * Binds cart items from a shared list into recycled row views and sends row actions back to the
 * owning fragment. Toggling a check box or changing a count changes the item in place, records it
 * in chooseMap by itemId and asks the fragment to recompute the selected price. Count changes also
 * ask the fragment to save the cart later. isEdit is read on each bind, so a change to it shows
 * once the list is redrawn.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment.QMallShoppingCartFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartListVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart rows with a check box and a count stepper. chooseMap holds every touched row by itemId;
 * the fragment sums and submits the checked ones. Outside edit mode a row whose status is not 0
 * cannot be checked; in edit mode (deletion) every row can.
 */
public class QMallShoppingCartAdapter extends BaseAdapter {

    public boolean isEdit = false;
    /**
     * Keyed by itemId, so touching the same item twice keeps a single entry. Items toggled off
     * stay in the map with isCheck set to false.
     */
    public Map<String, QMallShoppingCartListVO> chooseMap = new HashMap<>();

    private final QMallShoppingCartFragment fragment;
    private final List<QMallShoppingCartListVO> itemList;
    private final LayoutInflater inflater;

    public QMallShoppingCartAdapter(QMallShoppingCartFragment fragment, List<QMallShoppingCartListVO> itemList) {
        this.fragment = fragment;
        // The list is kept by reference, so the caller's changes appear after
        // notifyDataSetChanged.
        this.itemList = itemList;
        this.inflater = LayoutInflater.from(fragment.getContext());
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
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A new row is inflated without a parent. Its holder is stored as the tag, so recycled
            // rows skip the findViewById calls.
            view = inflater.inflate(R.layout.qm_adapter_shopping_cart_item, null);
            holder = new ViewHolder();
            holder.checkBox = view.findViewById(R.id.shopping_cart_item_cb);
            holder.picIv = view.findViewById(R.id.shopping_cart_item_iv);
            holder.nameTv = view.findViewById(R.id.shopping_cart_item_name_tv);
            holder.attributeTv = view.findViewById(R.id.shopping_cart_item_attribute_tv);
            holder.priceTv = view.findViewById(R.id.shopping_cart_item_price_tv);
            holder.minusTv = view.findViewById(R.id.shopping_cart_item_minus_tv);
            holder.countTv = view.findViewById(R.id.shopping_cart_item_count_tv);
            holder.plusTv = view.findViewById(R.id.shopping_cart_item_plus_tv);
            holder.invalidTv = view.findViewById(R.id.shopping_cart_item_invalid_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final QMallShoppingCartListVO vo = itemList.get(i);
        // Only status 0 counts as available. Any other status shows the invalid label and, outside
        // edit mode, disables the check box.
        boolean available = vo.getStatus() == 0;
        StImageUtils.loadDefault(fragment.getContext(), vo.getItemPic(), holder.picIv);
        holder.nameTv.setText(vo.getItemName());
        StringBuilder attributes = new StringBuilder();
        if (vo.getAttributes() != null) {
            // Attributes are joined by spaces and the trailing space is trimmed, so ["Red", "XL"]
            // gives "Red XL". A null list gives an empty label.
            for (String attribute : vo.getAttributes()) {
                attributes.append(attribute).append(' ');
            }
        }
        holder.attributeTv.setText(attributes.toString().trim());
        holder.priceTv.setText("￥" + vo.getPrice());
        holder.countTv.setText(String.valueOf(vo.getCount()));
        holder.invalidTv.setVisibility(available ? View.GONE : View.VISIBLE);

        holder.checkBox.setEnabled(available || isEdit);
        holder.checkBox.setChecked(vo.isCheck());
        // Listeners are set again on every bind, so a recycled row acts on its current item. A
        // toggle redraws the whole list before the price is recomputed.
        holder.checkBox.setOnClickListener(v -> {
            vo.setIsCheck(!vo.isCheck());
            chooseMap.put(vo.getItemId(), vo);
            notifyDataSetChanged();
            fragment.updateChooseShoppingPrice();
        });

        final TextView countTv = holder.countTv;
        holder.minusTv.setOnClickListener(v -> {
            // The minus button never takes the count below 1; at 1 a tap does nothing. The plus
            // button checks no upper limit.
            if (vo.getCount() > 1) {
                changeCount(vo, vo.getCount() - 1, countTv);
            }
        });
        holder.plusTv.setOnClickListener(v -> changeCount(vo, vo.getCount() + 1, countTv));
        return view;
    }

    /**
     * A new count updates the total at once and saves the cart after a short pause.
     */
    private void changeCount(QMallShoppingCartListVO vo, int count, TextView countTv) {
        // Only this row's count view is updated, with no notifyDataSetChanged, so the other rows
        // are not redrawn.
        vo.setCount(count);
        countTv.setText(String.valueOf(count));
        chooseMap.put(vo.getItemId(), vo);
        fragment.updateChooseShoppingPrice();
        fragment.delayUpdateCartService();
    }

    private static class ViewHolder {
        private CheckBox checkBox;
        private ImageView picIv;
        private TextView nameTv;
        private TextView attributeTv;
        private TextView priceTv;
        private TextView minusTv;
        private TextView countTv;
        private TextView plusTv;
        private TextView invalidTv;
    }
}
