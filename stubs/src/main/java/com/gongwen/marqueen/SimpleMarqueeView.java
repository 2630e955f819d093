// Stand-in for gongwen's SimpleMarqueeView (com.gongwen.marqueen, not served by the registry): a
// ViewFlipper that rolls its factory's texts upwards one after another and reports taps.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {
    private SimpleMF<E> factory;
    private OnItemClickListener<TextView, E> listener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getDisplayedChild();
                if (listener != null && factory != null && position < factory.getData().size()) {
                    listener.onItemClickListener((TextView) getCurrentView(), factory.getData().get(position), position);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(SimpleMF<E> factory) {
        this.factory = factory;
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        this.listener = listener;
    }
}
