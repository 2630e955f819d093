/*
 * Adapter for a grid of chosen LocalMedia items whose last cell becomes an add button while there
 * is still room. One layout serves both kinds of cell; onBindViewHolder shows either the picture
 * or the add item and wires taps to the two listener interfaces. The list is held by reference,
 * and changes appear only after the caller notifies the adapter.
 */
package com.callelia.fitness.business.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the photos or video chosen for a feed, followed by an "add" cell while fewer than
 * selectMax are chosen.
 */
public class FeedGridImageAdapter extends RecyclerView.Adapter<FeedGridImageAdapter.ViewHolder> {

    private static final int TYPE_MEDIA = 1;
    private static final int TYPE_ADD = 2;

    /** Tapping the "add" cell. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** Tapping a chosen photo or video. */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of 9; a value of 0 or less hides the add cell even when the list is empty.
     */
    private int selectMax = 9;

    public FeedGridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * A null list becomes an empty one, so getItemCount never has to check for null.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with selectMax 9 give 4 cells, the fourth being the add cell; 9 items
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell right after the last item is the add cell; when the list is full, no
        // position equals list.size(), so all cells are media.
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.adapter_add_feed_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Clears any image left over from a recycled media cell before hiding it.
            holder.photoImg.setImageResource(0);
            holder.photoImg.setVisibility(View.GONE);
            holder.addPhotoItem.setVisibility(View.VISIBLE);
            holder.addPhotoItem.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.addPhotoItem.setVisibility(View.GONE);
            holder.photoImg.setVisibility(View.VISIBLE);
            StImageUtils.loadDefault(holder.itemView.getContext(), list.get(position).getPath(), holder.photoImg);
            holder.photoImg.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // Reads the position at tap time, so it stays correct after items move; it can
                    // be NO_POSITION (-1) while the holder is being removed.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    /**
     * Holds both the picture view and the add view of the shared layout; binding toggles which one
     * is visible.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoImg;
        final View addPhotoItem;

        ViewHolder(View itemView) {
            super(itemView);
            photoImg = (ImageView) itemView.findViewById(R.id.photo_img);
            addPhotoItem = itemView.findViewById(R.id.add_photo_item);
        }
    }
}
