/*
 * Records two sports for a signed-in user through SportManageService, then opens the main screen
 * and pulls its refresh layout down far enough to start the handbook screen. The handbook must
 * then show the count, minutes and calories of those sports, and its download button must refuse
 * the default background.
 */
package com.callelia.fitness.business.thin;

import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.nextStarted;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.toast;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The day's handbook, pulled down from the 测量 tab: today's sport in sums. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class HandBookActivityTest {

    /**
     * Builds one sport row. The third argument is stored through setMetsPerMinute and, as the
     * calorie sum below shows, counts as calories per minute.
     */
    private static TraditionSportDto sport(String name, int minutes, double kcalAMinute) {
        TraditionSportDto sport = new TraditionSportDto();
        sport.setName(name);
        sport.setMinutes(minutes);
        sport.setMetsPerMinute(kcalAMinute);
        return sport;
    }

    /**
     * Reads the current text of a text view on the handbook screen, found by its id.
     */
    private static String text(HandBookActivity book, int id) {
        return ((TextView) book.findViewById(id)).getText().toString();
    }

    @Test
    public void theHandbookSumsTodaysSport() throws Exception {
        LocalServerApplication.signIn("13600000307");
        // A one-element array is used because the subscriber lambda cannot assign a local. The
        // test waits until the record call succeeds before opening any screen.
        boolean[] recorded = {false};
        new SportManageService().recordSportOnly(Arrays.asList(sport("跑步", 25, 10.5), sport("跳绳", 10, 12)))
                .subscribe(ok -> recorded[0] = true);
        assertTrue(await(() -> recorded[0]));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the featured services label shows the main screen has loaded before the
        // drag.
        assertTrue(await(() -> texts(main.getWindow().getDecorView()).contains("精选服务")));
        // pulled down past half the header and let go
        View pull = main.findViewById(R.id.thin_refreshLayout);
        // A down at y 100, then moves from 110 in steps of 30 up to 500 (14 moves), each timed y
        // ms after the down, then an up at 500 after 600 ms: a 400-pixel pull, released.
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 500; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, 100, 500, 0));
        Intent next = nextStarted();
        assertEquals(HandBookActivity.class.getName(), next.getComponent().getClassName());

        HandBookActivity book = Robolectric.buildActivity(HandBookActivity.class, next).setup().get();
        // Two sports were recorded, and awaiting the count means the other sums are ready too.
        assertTrue(await(() -> "2".equals(text(book, R.id.totalsportcount_textview))));
        // 25 plus 10 minutes.
        assertEquals("35", text(book, R.id.totalsporttime_textview));
        // 25 × 10.5 = 262.5 and 10 × 12 = 120 give 382.5, shown as 382.
        assertEquals("382", text(book, R.id.totalcalorie_textview));
        // No picture of the day is set, so downloading the default background is refused with a
        // toast.
        book.findViewById(R.id.download_imageview).performClick();
        assertTrue("no picture of the day to keep", await(() -> "无法下载该默认背景".equals(toast())));
    }
}
