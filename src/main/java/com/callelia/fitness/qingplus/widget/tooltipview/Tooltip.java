/*
 * Builds a tooltip from a Builder's settings, shows it as a full-window layer on the activity's
 * decor view, and removes it on a touch, a timeout or a call to remove. TooltipViewImpl holds a
 * Bubble (the text on a drawn shape) and optionally a TooltipOverlay; on each layout it takes the
 * anchor's rectangle on screen, places the bubble beside it by gravity, clamps it into the window
 * if asked, and tells the bubble where its arrow should point. The Builder is kept and its fields
 * are read at layout and touch time.
 */
package com.callelia.fitness.qingplus.widget.tooltipview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tooltips: a bubble with an arrow that points at an anchor view, laid over the activity's
 * window. Built with a {@link Builder}, shown with {@link #make(Context, Builder)} and
 * {@link TooltipView#show()}; the close policy and a timeout decide when it goes away.
 */
public final class Tooltip {

    private static final String TAG = "Tooltip";
    /** Turns on the log of ToolTipUtils.log. */
    public static boolean dbg = false;

    private Tooltip() {}

    /**
     * Which side of the anchor the bubble goes on; CENTER puts it over the anchor's centre and
     * draws no arrow.
     */
    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    public interface TooltipView {
        void show();

        void remove();
    }

    /**
     * Only builds the view; nothing appears until show is called.
     */
    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    /** When a touch closes the tooltip: inside or outside the bubble, and whether it is consumed. */
    public static final class ClosePolicy {
        /**
         * Each flag is its own bit (2, 4, 8, 16), so they combine with | and are tested with &.
         */
        static final int TOUCH_INSIDE = 1 << 1;
        static final int CONSUME_INSIDE = 1 << 2;
        static final int TOUCH_OUTSIDE = 1 << 3;
        static final int CONSUME_OUTSIDE = 1 << 4;
        /**
         * Read directly by TooltipViewImpl.onTouchEvent; 0, the default, means no touch closes or
         * consumes, leaving only the timeout or remove.
         */
        int policy;

        public ClosePolicy() {
            this(0);
        }

        public ClosePolicy(int policy) {
            this.policy = policy;
        }

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            // Each call sets or clears its two bits and keeps the rest: from 0, insidePolicy(true,
            // false) gives 2, then outsidePolicy(true, true) gives 2 | 8 | 16 = 26.
            policy = close ? policy | TOUCH_INSIDE : policy & ~TOUCH_INSIDE;
            policy = consume ? policy | CONSUME_INSIDE : policy & ~CONSUME_INSIDE;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            policy = close ? policy | TOUCH_OUTSIDE : policy & ~TOUCH_OUTSIDE;
            policy = consume ? policy | CONSUME_OUTSIDE : policy & ~CONSUME_OUTSIDE;
            return this;
        }
    }

    /** The bubble's floating up and down: its distance in dp and the duration of one move. */
    public static final class AnimationBuilder {
        /**
         * An 8dp movement range with 400 ms for each pass, used only when passed to
         * floatingAnimation.
         */
        public static final AnimationBuilder DEFAULT = new AnimationBuilder(8, 400);
        final int radius;
        final long duration;

        public AnimationBuilder(int radius, long duration) {
            this.radius = radius;
            this.duration = duration;
        }
    }

    public static final class Builder {
        View anchorView;
        Gravity gravity = Gravity.BOTTOM;
        boolean fitToScreen;
        CharSequence text;
        boolean withArrow = true;
        boolean showLbDismiss;
        /**
         * A width in pixels; -1 or any value up to 0 means no limit, since onMeasure only acts
         * when it is above 0.
         */
        int maxWidth = -1;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration;
        boolean withOverlay = true;
        AnimationBuilder floatingAnimation;
        View.OnClickListener dismissListener;

        public Builder anchor(View view, Gravity gravity) {
            this.anchorView = view;
            this.gravity = gravity;
            return this;
        }

        public Builder fitToScreen(boolean value) {
            this.fitToScreen = value;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean value) {
            this.withArrow = value;
            return this;
        }

        /** Shows a "知道了" label under the text; a tap on it calls the dismiss listener. */
        public Builder showLbDismiss(boolean value) {
            this.showLbDismiss = value;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** @param showDuration the time in ms after which it hides by itself; 0 for never */
        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            this.closePolicy = policy;
            this.showDuration = showDuration;
            return this;
        }

        public Builder withOverlay(boolean value) {
            this.withOverlay = value;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            this.floatingAnimation = animation;
            return this;
        }

        public Builder setDismiss(View.OnClickListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Returns the same instance; TooltipViewImpl keeps it and reads it again on each layout
         * and touch, so changing the Builder after make changes the tooltip.
         */
        public Builder build() {
            return this;
        }
    }

    private static class TooltipViewImpl extends FrameLayout implements TooltipView {
        private final Builder builder;
        private final Bubble bubble;
        private TooltipOverlay overlay;
        private ValueAnimator floating;
        /**
         * Kept as one object so remove can cancel exactly the delayed hide that show posted.
         */
        private final Runnable hideRunnable = this::remove;

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            bubble = new Bubble(context, builder);
            // The bubble is added first and the overlay after it, so the overlay draws above the
            // bubble.
            addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (builder.withOverlay) {
                overlay = new TooltipOverlay(context);
                addView(overlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void show() {
            Activity activity = ToolTipUtils.getActivity(getContext());
            // Does nothing without an activity or anchor, or when already attached, so calling
            // show twice adds the view only once.
            if (activity == null || getParent() != null || builder.anchorView == null) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // Added to the decor view at full size, so it covers the whole window and sees every
            // touch before the screen below it.
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ToolTipUtils.log(TAG, Log.INFO, "show %s", builder.text);
            if (builder.showDuration > 0) {
                // A showDuration of 0 or less posts no hide, so the tooltip stays until a touch or
                // remove.
                postDelayed(hideRunnable, builder.showDuration);
            }
        }

        @Override
        public void remove() {
            // Cancelling the pending hide and the endless floating animation first keeps neither
            // running after the view is gone.
            removeCallbacks(hideRunnable);
            if (floating != null) {
                floating.cancel();
            }
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            Rect anchor = new Rect();
            // The anchor must still be set here; show refuses to attach without one.
            builder.anchorView.getGlobalVisibleRect(anchor);
            Rect self = new Rect();
            getGlobalVisibleRect(self);
            // Both rectangles are global, so subtracting this layer's own origin turns the anchor
            // into this view's coordinates.
            anchor.offset(-self.left, -self.top);
            int w = bubble.getMeasuredWidth();
            int h = bubble.getMeasuredHeight();
            int x;
            int y;
            // With the anchor at (100, 500, 300, 560) and a 180 x 80 bubble, BOTTOM gives x = 200
            // - 90 = 110, y = 560; TOP gives y = 500 - 80 = 420; RIGHT gives x = 300, y = 530 - 40
            // = 490.
            switch (builder.gravity) {
                case TOP:
                    x = anchor.centerX() - w / 2;
                    y = anchor.top - h;
                    break;
                case LEFT:
                    x = anchor.left - w;
                    y = anchor.centerY() - h / 2;
                    break;
                case RIGHT:
                    x = anchor.right;
                    y = anchor.centerY() - h / 2;
                    break;
                case CENTER:
                    x = anchor.centerX() - w / 2;
                    y = anchor.centerY() - h / 2;
                    break;
                default:
                    x = anchor.centerX() - w / 2;
                    y = anchor.bottom;
                    break;
            }
            if (builder.fitToScreen) {
                // Keeps the bubble inside this layer: in a 1080 px wide layer a 180 px bubble at x
                // = 950 moves to 900, and one at x = -30 moves to 0.
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
            }
            bubble.layout(x, y, x + w, y + h);
            // The anchor centre is given in the bubble's own coordinates; for the BOTTOM example
            // that is (200 - 110, 530 - 560) = (90, -30), and the bubble clamps it before drawing.
            bubble.pointAt(anchor.centerX() - x, anchor.centerY() - y);
            if (overlay != null) {
                int ow = overlay.getMeasuredWidth();
                int oh = overlay.getMeasuredHeight();
                // The overlay keeps its measured size and is centred on the anchor's centre.
                overlay.layout(anchor.centerX() - ow / 2, anchor.centerY() - oh / 2,
                        anchor.centerX() + ow / 2, anchor.centerY() + oh / 2);
            }
            // Created only once, on the first layout, so later layouts do not restart it; TOP and
            // BOTTOM move it up and down, other gravities side to side.
            if (builder.floatingAnimation != null && floating == null) {
                // The dp radius becomes pixels and is split around the rest position: 8dp at
                // density 2 is 16 px, moving between -8 and +8 px.
                float d = builder.floatingAnimation.radius * getResources().getDisplayMetrics().density;
                boolean vertical = builder.gravity == Gravity.TOP || builder.gravity == Gravity.BOTTOM;
                floating = ObjectAnimator.ofFloat(bubble, vertical ? "translationY" : "translationX", -d / 2, d / 2);
                floating.setDuration(builder.floatingAnimation.duration);
                floating.setRepeatMode(ValueAnimator.REVERSE);
                floating.setRepeatCount(ValueAnimator.INFINITE);
                floating.start();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // maxWidth is applied after the normal pass: a bubble measured at 800 px with maxWidth
            // 600 is measured again with at most 600 px, so its text wraps and it grows taller.
            if (builder.maxWidth > 0 && bubble.getMeasuredWidth() > builder.maxWidth) {
                bubble.measure(MeasureSpec.makeMeasureSpec(builder.maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the first touch of a gesture is judged; returning false for the rest means
            // later events of a gesture whose down was not consumed never arrive here.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            Rect r = new Rect();
            bubble.getHitRect(r);
            // The bubble's hit rect and the event are both in this layer's coordinates, so they
            // can be compared directly.
            boolean inside = r.contains((int) event.getX(), (int) event.getY());
            int p = builder.closePolicy.policy;
            // The inside bits apply to a touch on the bubble and the outside bits to any other
            // point of the window.
            if (inside ? (p & ClosePolicy.TOUCH_INSIDE) != 0 : (p & ClosePolicy.TOUCH_OUTSIDE) != 0) {
                remove();
            }
            // Returning false lets the touch pass on to the views of the screen beneath this
            // layer.
            return inside ? (p & ClosePolicy.CONSUME_INSIDE) != 0 : (p & ClosePolicy.CONSUME_OUTSIDE) != 0;
        }
    }

    /** The bubble: its text (and the dismiss label) on a rounded dark shape with an arrow. */
    private static class Bubble extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * Arrow length in pixels; 0 when withArrow is off, which also removes the extra padding
         * and the triangle.
         */
        private final int arrow;
        private final int radius;
        private final Builder builder;
        private int pointX;
        private int pointY;

        Bubble(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            setOrientation(VERTICAL);
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;
            arrow = builder.withArrow ? (int) (8 * density) : 0;
            radius = (int) (4 * density);
            int pad = (int) (10 * density);
            // The padding on the arrow's side is larger by the arrow's length, so the text never
            // overlaps the triangle drawn there.
            switch (builder.gravity) {
                case TOP:
                    setPadding(pad, pad, pad, pad + arrow);
                    break;
                case LEFT:
                    setPadding(pad, pad, pad + arrow, pad);
                    break;
                case RIGHT:
                    setPadding(pad + arrow, pad, pad, pad);
                    break;
                default:
                    setPadding(pad, pad + arrow, pad, pad);
                    break;
            }
            // Black at alpha 220 of 255, so the shape is mostly opaque.
            paint.setColor(Color.argb(220, 0, 0, 0));
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setText(builder.text);
            addView(text);
            if (builder.showLbDismiss) {
                TextView dismiss = new TextView(context);
                dismiss.setTextColor(Color.rgb(255, 200, 0));
                dismiss.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                dismiss.setText("知道了");
                dismiss.setGravity(android.view.Gravity.END);
                dismiss.setPadding(0, pad / 2, 0, 0);
                // The label only calls the given listener; closing the tooltip is up to that
                // listener.
                dismiss.setOnClickListener(builder.dismissListener);
                addView(dismiss, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * Redraws only when the point moves, so the repeated layouts do not force a redraw each
         * time.
         */
        void pointAt(int x, int y) {
            if (pointX != x || pointY != y) {
                pointX = x;
                pointY = y;
                invalidate();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            RectF body = new RectF(0, 0, w, h);
            path.reset();
            // The body rectangle gives up the arrow's length on the anchor's side, and the
            // triangle is added to the same path in that strip, so one fill draws both.
            switch (builder.gravity) {
                case TOP:
                    body.bottom -= arrow;
                    arrow(body.bottom, clamp(pointX, w), 1, true);
                    break;
                case LEFT:
                    body.right -= arrow;
                    arrow(body.right, clamp(pointY, h), 1, false);
                    break;
                case RIGHT:
                    body.left += arrow;
                    arrow(body.left, clamp(pointY, h), -1, false);
                    break;
                case CENTER:
                    break;
                default:
                    body.top += arrow;
                    arrow(body.top, clamp(pointX, w), -1, true);
                    break;
            }
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);
            // Children draw after onDraw, so the text lands on top of the shape.
            super.onDraw(canvas);
        }

        private int clamp(int v, int size) {
            // Keeps the arrow off the rounded corners: with radius 8 px, arrow 16 px and width
            // 300, a point of -30 becomes 24 and 290 becomes 276.
            return Math.max(radius + arrow, Math.min(v, size - radius - arrow));
        }

        /** A triangle on the edge at {@code edge}, centred on {@code at}, its tip outwards. */
        private void arrow(float edge, int at, int dir, boolean horizontalEdge) {
            // Nothing is added when the arrow is off, leaving the path to the rounded rectangle.
            if (arrow == 0) {
                return;
            }
            if (horizontalEdge) {
                path.moveTo(at - arrow, edge);
                // dir -1 puts the tip above or left of the edge, +1 below or right; for TOP the
                // edge is h - arrow and the tip lands on the bubble's bottom edge at h.
                path.lineTo(at, edge + dir * arrow);
                path.lineTo(at + arrow, edge);
            } else {
                path.moveTo(edge, at - arrow);
                path.lineTo(edge + dir * arrow, at);
                path.lineTo(edge, at + arrow);
            }
            path.close();
        }
    }
}
