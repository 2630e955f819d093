package com.callelia.fitness.util.tusdk.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.util.tusdk.jigsaw.model.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a jigsaw: the images of the path list, each centre-cropped into its slot of the template,
 * on a white ground. The jigsaw being made (from XML, or created with true) has a thin white gap
 * between slots; the small template previews (created with false) draw the slots edge to edge.
 */
public class JigsawModelLayout extends View {

    private final boolean isEditable;
    private List<String> imagePathList = new ArrayList<>();
    private TemplateEntity templateEntity;
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public JigsawModelLayout(Context context, boolean isEditable) {
        super(context);
        this.isEditable = isEditable;
    }

    public JigsawModelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isEditable = true;
    }

    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList == null ? new ArrayList<String>() : imagePathList;
    }

    public void setTemplateEntity(TemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
    }

    public TemplateEntity getTemplateEntity() {
        return templateEntity;
    }

    /**
     * Sizes the view to width × height and decodes the images, scaled down to about the size they
     * are drawn at.
     */
    public void reDraw(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getLeft() + width, getTop() + height);

        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
        for (String path : imagePathList) {
            bitmaps.add(decode(path, Math.max(width, height)));
        }
        invalidate();
    }

    /**
     * The jigsaw as one bitmap of the view's size.
     */
    public Bitmap toBitmap() {
        Bitmap result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(result));
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        if (templateEntity == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float gap = isEditable ? Math.max(1, Math.min(w, h) / 100f) : 0;
        List<RectF> slots = templateEntity.getSlots();
        for (int i = 0; i < slots.size() && i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap == null) {
                continue;
            }
            RectF slot = slots.get(i);
            RectF dst = new RectF(slot.left * w + gap, slot.top * h + gap, slot.right * w - gap, slot.bottom * h - gap);
            canvas.drawBitmap(bitmap, centreCrop(bitmap, dst.width() / dst.height()), dst, null);
        }
    }

    /** The largest part of the bitmap with the slot's aspect ratio, centred. */
    private static Rect centreCrop(Bitmap bitmap, float ratio) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if ((float) bw / bh > ratio) {
            int cw = (int) (bh * ratio);
            return new Rect((bw - cw) / 2, 0, (bw + cw) / 2, bh);
        }
        int ch = (int) (bw / ratio);
        return new Rect(0, (bh - ch) / 2, bw, (bh + ch) / 2);
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
