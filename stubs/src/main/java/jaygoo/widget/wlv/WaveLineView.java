// Stand-in for jaygoo's WaveLineView (jaygoo.widget.wlv, not served by the registry): draws a few
// moving sine waves in the line colour while its animation runs.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private boolean paused;
    private long startTime = SystemClock.uptimeMillis();

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#2ED184"));
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    /** Stops for good; the view draws a flat line from now on. */
    public void release() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float mid = h / 2f;
        float t = (SystemClock.uptimeMillis() - startTime) / 1000f;
        boolean moving = running && !paused;
        for (int wave = 0; wave < 3; wave++) {
            float amplitude = moving ? mid * 0.8f / (wave + 1) : 0f;
            paint.setAlpha(255 - wave * 70);
            path.reset();
            for (int x = 0; x <= w; x += 4) {
                // The envelope keeps both ends still; the phase moves the crests along.
                double envelope = Math.sin(Math.PI * x / Math.max(1, w));
                double y = mid + amplitude * envelope * Math.sin(2 * Math.PI * (1.5 * x / Math.max(1, w) - t * (1 + wave * 0.3)));
                if (x == 0) path.moveTo(x, (float) y);
                else path.lineTo(x, (float) y);
            }
            canvas.drawPath(path, paint);
        }
        if (moving) postInvalidateOnAnimation();
    }
}
