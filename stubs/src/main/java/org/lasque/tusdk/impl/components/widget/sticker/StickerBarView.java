// Stand-in for TuSDK's StickerBarView (the camera/filter SDK is not served): a grid of the
// stickers of the categories it is given that tells its delegate which is picked, or that a
// category is empty.
package org.lasque.tusdk.impl.components.widget.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.List;

import org.lasque.tusdk.modules.view.widget.sticker.StickerCategory;
import org.lasque.tusdk.modules.view.widget.sticker.StickerData;

public class StickerBarView extends GridLayout {
    public interface StickerBarViewDelegate {
        void onStickerBarViewSelected(StickerBarView view, StickerData data);

        void onStickerBarViewEmpty(StickerBarView view, StickerCategory category);
    }

    private StickerBarViewDelegate delegate;
    private int gridPadding;

    public StickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    public void setDelegate(StickerBarViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setGridPadding(int padding) {
        gridPadding = padding;
    }

    public void loadCategories(List<StickerCategory> categories) {
        removeAllViews();
        if (categories == null || categories.isEmpty()) {
            if (delegate != null) delegate.onStickerBarViewEmpty(this, null);
            return;
        }
        for (StickerCategory category : categories) {
            if (category.datas.isEmpty() && delegate != null) delegate.onStickerBarViewEmpty(this, category);
            for (final StickerData data : category.datas) {
                ImageView cell = new ImageView(getContext());
                cell.setPadding(gridPadding, gridPadding, gridPadding, gridPadding);
                cell.setImageBitmap(data.image);
                cell.setOnClickListener(v -> {
                    if (delegate != null) delegate.onStickerBarViewSelected(this, data);
                });
                addView(cell);
            }
        }
    }
}
