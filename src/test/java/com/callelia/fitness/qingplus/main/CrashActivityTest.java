package com.callelia.fitness.qingplus.main;

import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.SplashActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The crash screen, opened as the crash handler opens it. The handler and the restart end the
 * process (the host's too), so neither runs here: the screen gets the intent the handler builds,
 * and the restart is checked to be offered with the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class CrashActivityTest {

    private static final String EXTRAS = "cat.ereza.customactivityoncrash.";

    @Test
    public void anUncaughtErrorShowsItsDetailsToCopyAndOffersARestart() {
        assertEquals(CrashActivity.class, CustomActivityOnCrash.getErrorActivityClass());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash"));

        Context app = ApplicationEx.getInstance();
        StringWriter trace = new StringWriter();
        new IllegalStateException("no weighing for the report").printStackTrace(new PrintWriter(trace));
        Intent crashed = new Intent(app, CrashActivity.class)
                .putExtra(EXTRAS + "EXTRA_STACK_TRACE", trace.toString())
                .putExtra(EXTRAS + "EXTRA_RESTART_ACTIVITY_CLASS", SplashActivity.class)
                .putExtra(EXTRAS + "EXTRA_SHOW_ERROR_DETAILS", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity screen = Robolectric.buildActivity(CrashActivity.class, crashed).setup().get();

        assertEquals(trace.toString(), ((TextView) screen.findViewById(R.id.crash_error_details_text)).getText().toString());
        screen.findViewById(R.id.crash_error_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(trace.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        assertEquals("重启App", ((TextView) screen.findViewById(R.id.crash_error_restart_button)).getText().toString());

        // Without a screen to restart, the button closes the app, under the layout's own word.
        crashed.removeExtra(EXTRAS + "EXTRA_RESTART_ACTIVITY_CLASS");
        Activity noRestart = Robolectric.buildActivity(CrashActivity.class, crashed).setup().get();
        assertEquals("关闭App", ((TextView) noRestart.findViewById(R.id.crash_error_restart_button)).getText().toString());
    }
}
