// Stand-in for rorbin's QBadgeView (q.rorbin.badgeview, not served by the registry): draws a round
// badge with a number (99+ above 99), or a dot for 0, over a corner of the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int number = -1;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offset;
    private float padding;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        padding = 4 * density;
        offset = density;
    }

    /** Puts the target and this badge together in a frame that takes the target's place. */
    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        target = targetView;
        // Unlike the library's QBadgeView, which throws IllegalStateException when the target has
        // no parent, this stub only records the target here, so the badge is never added to the
        // screen and nothing shows.
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout frame = new FrameLayout(getContext());
            frame.setId(View.NO_ID);
            frame.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, lp);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        this.offset = isDpValue ? offset * density : offset;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        bgPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number < 0 || target == null) {
            return;
        }
        String text = number == 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float h = number == 0 ? padding * 2 : textHeight + padding;
        float w = Math.max(h, textPaint.measureText(text) + padding * 2);
        int abs = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left = (abs & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? offset
                : (abs & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? (getWidth() - w) / 2
                : getWidth() - w - offset;
        float top = (abs & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? getHeight() - h - offset
                : (abs & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? (getHeight() - h) / 2
                : offset;
        RectF rect = new RectF(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
