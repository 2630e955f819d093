/*
 * Binds one PoiItem into a list row: the title, the snippet as the address line, and a check image
 * shown only when the item's POI id matches the id of the fragment's checked POI. The owner sets
 * both the fragment and the tap listener after construction, and either may be null. A tap hands
 * the bound item to the listener.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.fragment.PoiSearchFragment;

/**
 * One place in the place picker: name, address, and a check mark on the chosen one. A tap chooses
 * it. With nothing chosen yet, the "NOCHECKED" row (no place) shows as chosen.
 */
public class PoiSearchViewHolder extends BaseRecyclerViewHolder<PoiItem> implements View.OnClickListener {

    private TextView titleText;
    private TextView addressText;
    private ImageView checkedImg;

    private PoiSearchFragment poiSearchFragment;
    private PoiSearchFragment.OnPoiCheckedListener onPoiCheckedListener;

    public PoiSearchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        titleText = (TextView) convertView.findViewById(R.id.poi_title_text);
        addressText = (TextView) convertView.findViewById(R.id.poi_address_text);
        checkedImg = (ImageView) convertView.findViewById(R.id.poi_checked_img);
    }

    @Override
    public void setListener() {
        convertView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText(item.getTitle());
        addressText.setText(item.getSnippet());
        // GONE rather than INVISIBLE, so an empty snippet does not leave a blank address line.
        addressText.setVisibility(TextUtils.isEmpty(item.getSnippet()) ? View.GONE : View.VISIBLE);

        PoiItem checked = poiSearchFragment != null ? poiSearchFragment.getCheckedPoi() : null;
        // With no fragment or no checked POI, the literal "NOCHECKED" is compared instead, so only
        // an item whose id equals it shows as checked. TextUtils.equals also copes with a null
        // item id.
        String checkedId = checked != null ? checked.getPoiId() : "NOCHECKED";
        // INVISIBLE keeps the image's space, so the row's layout does not shift as the check moves
        // between rows.
        checkedImg.setVisibility(TextUtils.equals(checkedId, item.getPoiId()) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until both a listener is set and an item is bound.
        if (onPoiCheckedListener != null && item != null) {
            onPoiCheckedListener.checkedPoi(item);
        }
    }

    public void setPoiSearchFragment(PoiSearchFragment poiSearchFragment) {
        this.poiSearchFragment = poiSearchFragment;
    }

    public void setOnPoiCheckedListener(PoiSearchFragment.OnPoiCheckedListener onPoiCheckedListener) {
        this.onPoiCheckedListener = onPoiCheckedListener;
    }
}
