/*
 * Grid adapter that shows a list of image URLs as square thumbnails and reports each tap to a
 * caller-supplied listener with the tapped position. The constructor computes the cell side once
 * from the screen width and column count, and every row bind applies it. getView creates a holder
 * only for a freshly inflated view and otherwise reuses the holder taken from the view's tag. It
 * then refreshes that holder for the requested position.
 */
package com.callelia.fitness.qingplus.mine.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FixedPhotoImageAdapter extends SytBaseAdapter<String> {
    private AdapterClickListener adapterClickListener;
    private int size;
    private List<String> bigImgs = new ArrayList<>();

    public FixedPhotoImageAdapter(Context context, List<String> data, int numColumns, AdapterClickListener adapterClickListener) {
        super(context, data);
        this.adapterClickListener = adapterClickListener;
        int width = ScreenUtils.getScreenWidth();
        // This is integer division, so numColumns must be positive. For example, a 1080 px screen
        // at density 3 has 55 dp = 165 px, so with 3 columns each cell is (1080 - 165) / 3 = 305
        // px.
        size = (width - SizeUtils.dp2px(55f)) / numColumns;
    }

    public void setBigImgs(List<String> bigImgs) {
        this.bigImgs = bigImgs;
    }

    private String getBigImg(int position) {
        // A position outside the list yields an empty string rather than an
        // IndexOutOfBoundsException.
        if (position < 0 || position >= bigImgs.size()) {
            return "";
        }
        return bigImgs.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_fixed_photo_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.initData(position);
        return convertView;
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.view_img)
        ImageView viewImg;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @OnClick(R.id.view_img)
        public void onClick(View view) {
            adapterClickListener.onPhotoClickListener(view, position);
        }

        @Override
        public void initData() {
            // Width and height both get size, so every thumbnail is square whatever the image's
            // own proportions.
            viewImg.getLayoutParams().width = viewImg.getLayoutParams().height = size;
            String item = FixedPhotoImageAdapter.this.getItem(position);
            StImageUtils.loadDefault(viewImg.getContext(), item, viewImg);
        }
    }

    public interface AdapterClickListener {
        void onPhotoClickListener(View view, int position);
    }
}
