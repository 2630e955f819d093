/*
 * Builds an 800 ms Y-axis flip for a view. Each frame, applyTransformation turns the interpolated
 * time into an angle, folds the second half back by 180 degrees so the view ends facing front, and
 * pivots the camera matrix on the stored center. The static helpers take that center from the
 * view's current size and either start the animation or return it.
 */
package com.callelia.fitness.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D动画
 *
 */

public class Rotate3dAnimation extends Animation {
    private final float centerX;
    private final float centerY;
    /**
     * True (ROTATE_DECREASE) sweeps from 0 to 180 degrees and false (ROTATE_INCREASE) sweeps from
     * 360 to 180; both static helpers pass false.
     */
    private final boolean type;
    private Camera camera;
    private InterpolatedTimeListener listener;
    public static final boolean ROTATE_DECREASE = true;
    public static final boolean ROTATE_INCREASE = false;
    
    public static final boolean DEBUG = false;
    /**
     * This instance flag stays false unless a caller sets it; when it is true, each frame also
     * moves the view along the camera's z axis by the depth computed below.
     */
    public boolean ROTATE_IS3D = false;
    
    public static final float DEPTH_Z = 310;
    public static final long DURATION = 800;

    public Rotate3dAnimation(float centerX, float centerY, boolean type) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.type = type;
        setDuration(DURATION);
    }
    /**
     * 正背面移动到中心并且看似匀速翻转 一个完整的动画
     * 
     */
    public static void applyRotation(final View view) {
        applyRotation(view, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation at its end drops the state that setFillAfter kept on the
                // view.
                view.clearAnimation();
            }
        });
    }
    /**
     * 一个完整的动画,动画事件由传入的监听处理
     * 
     */
    public static void applyRotation(final View view,
            Animation.AnimationListener listener) {
        // These are integer halves of the view's size; before layout they are 0, and the pivot
        // then falls on the top-left corner.
        Rotate3dAnimation rotation = new Rotate3dAnimation(
                view.getWidth() / 2, view.getHeight() / 2, Rotate3dAnimation.ROTATE_INCREASE);
        rotation.setFillAfter(true);
        rotation.setAnimationListener(listener);
        view.startAnimation(rotation);
    }
    /**
     * 返回一个翻转动画,由调用方启动
     * 
     */
    public static Rotate3dAnimation getRoatationAnimation(final View view) {
        Rotate3dAnimation rotation = new Rotate3dAnimation(
                view.getWidth() / 2, view.getHeight() / 2, Rotate3dAnimation.ROTATE_INCREASE);
        rotation.setFillAfter(true);
        return rotation;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here rather than in the constructor, so applyTransformation
        // depends on the framework calling initialize first.
        camera = new Camera();
    }

    /**
     * 为外部提供一个时间累加值，通过该时间的值可以设置一些自定义属性
     * 
     */
    public static interface InterpolatedTimeListener{
        public void interpolatedTime(float interpolatedTime);
    }
    
    public void setInterpolatedTimeListener(InterpolatedTimeListener listener){
        this.listener = listener;
    }
    
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if(listener != null){
            listener.interpolatedTime(interpolatedTime);
        }
        float fromDegrees = 0;
        float toDegrees = 0;
        if (type) {
            fromDegrees = 0;
            toDegrees = 180;
        } else if (!type) {
            fromDegrees = 360;
            toDegrees = 180;
        }

        float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);
        float centerX = this.centerX;
        float centerY = this.centerY;

        // Past the midpoint, 180 is subtracted so the face is not drawn mirrored. For false at t =
        // 0.75, the angle 360 - 135 = 225 becomes 45, and at t = 1 it becomes 0. The jump at t =
        // 0.5 goes from 270 to 90, where the view is edge-on.
        boolean backRotate = interpolatedTime > 0.5f;
        if (backRotate) {
            degrees -= 180.f;
        }

        // The depth rises linearly from 0 at both ends to 310 * 0.5 = 155 at t = 0.5.
        float depthZ = DEPTH_Z * (0.5f - Math.abs(interpolatedTime - 0.5f));
        final Matrix matrix = t.getMatrix();
        // save and restore keep each frame's translate and rotate from adding up across frames.
        camera.save();
        if(ROTATE_IS3D) camera.translate(0, 0, depthZ);
        // 结合翻转完成所有效果
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // 重新计算中心
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
