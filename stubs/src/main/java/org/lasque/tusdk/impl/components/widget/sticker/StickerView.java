// Stand-in for TuSDK's StickerView (the camera/filter SDK is not served): a layer that shows the
// stickers put on an image, lets each be dragged, and tells where they lie.
package org.lasque.tusdk.impl.components.widget.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.lasque.tusdk.modules.view.widget.sticker.StickerData;
import org.lasque.tusdk.modules.view.widget.sticker.StickerResult;

public class StickerView extends RelativeLayout {
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the sticker in the middle of the layer, a third of its width wide. */
    public void appenSticker(StickerData data) {
        if (data == null || data.image == null) return;
        ImageView item = new ImageView(getContext());
        item.setTag(data);
        item.setImageBitmap(data.image);
        int w = Math.max(1, getWidth() / 3), h = Math.max(1, w * data.image.getHeight() / Math.max(1, data.image.getWidth()));
        LayoutParams params = new LayoutParams(w, h);
        params.addRule(CENTER_IN_PARENT);
        item.setLayoutParams(params);
        item.setOnTouchListener(new OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setTranslationX(v.getTranslationX() + e.getRawX() - x);
                    v.setTranslationY(v.getTranslationY() + e.getRawY() - y);
                }
                x = e.getRawX();
                y = e.getRawY();
                return true;
            }
        });
        addView(item);
    }

    /** The stickers' rects in fractions (0..1) of the region, which is in this layer's coordinates. */
    public ArrayList<StickerResult> getResults(Rect region) {
        ArrayList<StickerResult> results = new ArrayList<>();
        if (region == null || region.isEmpty()) return results;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!(v.getTag() instanceof StickerData)) continue;
            float left = v.getLeft() + v.getTranslationX() - region.left, top = v.getTop() + v.getTranslationY() - region.top;
            StickerResult r = new StickerResult();
            r.item = (StickerData) v.getTag();
            r.center = new RectF(left / region.width(), top / region.height(),
                    (left + v.getWidth()) / region.width(), (top + v.getHeight()) / region.height());
            r.degree = v.getRotation();
            results.add(r);
        }
        return results;
    }
}
