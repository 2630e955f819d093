/*
 * Backs a RecyclerView of chosen feed photos in which each path is a row and a marker string
 * stands for a trailing add cell. addPaths and remove edit the path list and append the marker
 * again when fewer than three rows are left. getPaths and getRealCount report the photos without
 * the marker. A row shows either a photo, which opens ImagePagerActivity when clicked, or the add
 * cell, which calls the listener given to setOnItemClickListener. Drag reordering through
 * onItemMove swaps paths in place but refuses to drop onto the marker.
 */
package com.callelia.fitness.business.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperAdapter;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddFeedPhotoAdapter extends RecyclerView.Adapter<AddFeedPhotoAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Photo paths in display order, possibly ending with addPath; at first it holds only the
     * marker.
     */
    private List<String> paths = new ArrayList<>();
    private View.OnClickListener onItemClickListener;
    /**
     * Marker entry standing for the add cell; code finds it by equals, never by a fixed position.
     */
    private static final String addPath = "add";
    private int imageRadius;
    private int itemWidth;

    private OnStartDragListener mDragStartListener;

    public AddFeedPhotoAdapter(Context context, OnStartDragListener dragStartListener) {
        paths.add(addPath);
        this.mDragStartListener = dragStartListener;
        imageRadius = DisplayUtils.dip2px(context, 4.0F);
        // Three square cells share the screen width less 32dp. For example, on a 1080px screen
        // where 32dp is 96px, each side is (1080 - 96) / 3 = 328px.
        itemWidth = (ApplicationEx.getInstance().getWidthPixels() - DisplayUtils.dip2px(context, 32.0F)) / 3;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addPaths(List<String> pathsList) {
        if (!Utils.isListEmpty(paths)) {
            // The marker is taken out first so the new paths land before it and it can be appended
            // again at the end.
            paths.remove(addPath);
        }
        if (!Utils.isListEmpty(pathsList)) {
            paths.addAll(pathsList);
        }

        // Counts rows after the new paths are in. With ["a", "add"] plus ["b"] the list becomes
        // ["a", "b"], and 2 < 3 appends the marker. Adding ["c"] next gives three photos and no
        // add cell.
        if (getItemCount() < 3) {
            paths.add(addPath);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Positions at or beyond the photo count are ignored.
        if (position > -1 && position < getRealCount()) {
            if (!Utils.isListEmpty(paths)) {
                paths.remove(position);
            }
            // Removing one of three photos leaves two entries and no marker, so the add cell comes
            // back.
            if (getItemCount() < 3 && !paths.contains(addPath)) {
                paths.add(addPath);
            }
            notifyDataSetChanged();
        }
    }

    public List<String> getPaths() {
        // Works on a copy, so callers can change the result without touching the adapter; the
        // marker entry is dropped from the copy.
        List<String> list = new ArrayList<>(paths);
        list.remove(addPath);
        return list;
    }

    public int getRealCount() {
        if (!paths.contains(addPath)) {
            return paths.size();
        }
        // addPaths and remove each leave at most one marker, so one is subtracted when it is
        // present.
        return paths.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public String getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position > -1 && position < paths.size()) {
            return paths.get(position);
        }
        return null;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFeedPhotoAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_add_feed_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindData(position, getItem(position));
    }

    @Override
    public int getItemCount() {
        // Includes the marker row, unlike getRealCount.
        return Utils.isEmpty(paths) ? 0 : paths.size();
    }

    public class ItemViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.photo_img)
        ImageView photoImg;
        @BindView(R.id.add_photo_item)
        RelativeLayout addPhotoItem;

        private View.OnClickListener onClickListener = v -> {
            if (v.getId() == R.id.photo_img) {
                photoOnclick();
            }
        };

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Forces every cell to the square size computed in the adapter constructor.
            photoImg.getLayoutParams().width = itemWidth;
            photoImg.getLayoutParams().height = itemWidth;
            addPhotoItem.getLayoutParams().width = itemWidth;
            addPhotoItem.getLayoutParams().height = itemWidth;
        }

        @Override
        public void initData() {
            // A real path shows the photo and hides the add layout; the marker does the reverse
            // and clears any previous image.
            if (!addPath.equals(item)) {
                StImageUtils.loadCommonImage(convertView.getContext(), item, 0, photoImg, imageRadius);
                photoImg.setBackgroundResource(0);
                photoImg.setVisibility(View.VISIBLE);
                addPhotoItem.setVisibility(View.GONE);
            } else {
                photoImg.setImageResource(0);
                photoImg.setVisibility(View.GONE);
                addPhotoItem.setVisibility(View.VISIBLE);
            }

            // Both views forward to photoOnclick, and each ignores further clicks for two seconds
            // after the first.
            RxView.clicks(photoImg).throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(aVoid1 -> {
                        photoOnclick();
                    });

            addPhotoItem.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
            RxView.clicks(addPhotoItem).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid1 -> {
                    photoOnclick();
                });
        }

        private void photoOnclick() {
            if (!addPath.equals(item)) {
                LogUtils.d("lingyun", "local path = " + getPaths());
                // Passes this row's position and a fresh copy of the paths without the marker.
                ImagePagerActivity.launchActivity(getContext(), position, "true", getPaths());
            } else {
                if (onItemClickListener != null) {
                    // The add cell hands its row view to the outside listener, if one is set.
                    onItemClickListener.onClick(convertView);
                }
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A drop onto the add cell is refused, so the marker keeps its place.
        if (addPath.equals(getItem(toPosition))) {
            return false;
        }
        Collections.swap(paths, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Both rows are rebound after the swap so each holder's stored position and item match its
        // new place.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }
}
