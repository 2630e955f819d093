/*
 * Opens the full-screen video player the way a web page's script bridge does, then drives it
 * through its controls and the back key. The player helper loads the camp page and calls the
 * fitness_app JavaScript interface with event 9 and a video address. It then sets up the activity
 * that call started. The intro address is registered with the shadow media player before opening;
 * the missing address, left unregistered, must finish the screen.
 */
package com.callelia.fitness.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The full-screen player a page opens: it plays, pauses, turns to landscape and back, and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class PLVideoViewActivityTest {

    /**
     * Depth-first search for the first TextView whose text equals the given one. The loop
     * condition also checks for a ViewGroup, so a leaf returns null at once. It is called on the
     * video view itself, so the controls must lie inside it.
     */
    private static TextView button(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The player, as the page's 看视频 opens it for the address. */
    private static Activity player(String video) throws Exception {
        // The page's web view must carry the fitness_app interface, and its onEvent is called as
        // the page's script would call it.
        Activity page = WebViewActivityTest.openPage("/html/camp/index.html");
        WebView web = WebViewActivityTest.web(page.findViewById(R.id.webView1));
        ((CustomWebView.FitnessJs) shadowOf(web).getJavascriptInterface("fitness_app")).onEvent("9", video);
        // The next intent the page started is the player's.
        Intent intent = shadowOf(page).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(PLVideoViewActivity.class, intent).setup().get();
        // Idling one second of looper time lets work posted to the main looper run before the
        // caller checks the player.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return player;
    }

    @Test
    public void aPagesVideoPlaysPausesGoesFullScreenAndCloses() throws Exception {
        LocalServerApplication.signIn("13790000031");
        String video = LocalServerApplication.server.url() + "/video/camp-intro.mp4";
        // Duration 90000 ms and preparation delay 0, so the video prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(90000, 0));
        Activity player = player(video);
        PLVideoView view = player.findViewById(R.id.VideoView);
        assertTrue(view.isPlaying());

        // A tap on the video shows its controls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        // Pause and play are found by their labels, and each click toggles isPlaying.
        button(view, "暂停").performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(view.isPlaying());
        button(view, "播放").performClick();
        assertTrue(view.isPlaying());

        // Full screen requests landscape. The back key, sent as down then up, returns to portrait
        // without finishing.
        button(view, "全屏").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // the back key, pressed and let go, from full screen
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        button(view, "全屏").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // onBackPressed behaves the same way: the first press, from full screen, only turns back
        // to portrait, and the next finishes the screen and stops playback.
        player.onBackPressed(); // back from full screen
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertFalse(view.isPlaying());

        // An address the player cannot open closes the screen.
        Activity broken = player(LocalServerApplication.server.url() + "/video/missing.mp4");
        assertTrue(broken.isFinishing());
    }
}
