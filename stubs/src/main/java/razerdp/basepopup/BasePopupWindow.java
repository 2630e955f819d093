// Stand-in for razerdp's BasePopupWindow (razerdp.basepopup, not served by the registry): a popup
// over the whole activity that dims what is behind it, holds the content view a subclass makes in
// onCreateContentView at the given gravity, animates it in and out, and closes on a touch outside
// the content unless told not to.
package razerdp.basepopup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final FrameLayout root;
    private final PopupWindow popupWindow;
    private boolean dismissOnTouchOutside = true;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private Animator showAnimator;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#8f000000"));
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        root.addView(contentView, new FrameLayout.LayoutParams(
                lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
                    dismiss();
                }
                return true;
            }
        });
        contentView.setClickable(true);
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
    }

    /** Makes the popup's content; called once, from the constructor. */
    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        contentView.requestLayout();
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        dismissOnTouchOutside = dismiss;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        return this;
    }

    public BasePopupWindow setShowAnimator(Animator animator) {
        showAnimator = animator;
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showPopupWindow() {
        Activity activity = activity(context);
        if (activity == null || activity.isFinishing() || popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        } else if (showAnimator != null) {
            showAnimator.start();
        }
    }

    public void dismiss() {
        if (!popupWindow.isShowing()) {
            return;
        }
        if (dismissAnimation == null) {
            popupWindow.dismiss();
            return;
        }
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        contentView.clearAnimation();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(dismissAnimation);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
