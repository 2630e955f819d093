package com.callelia.fitness.business.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Commenting on a post against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class CommunityCommentActivityTest {

    private static Activity comments(String forumId) {
        Intent intent = new Intent(ApplicationEx.getInstance(), CommunityCommentActivity.class)
                .putExtra("forumid", forumId).putExtra("showkeyboard", "1").putExtra("comm", "0");
        return Robolectric.buildActivity(CommunityCommentActivity.class, intent).setup().get();
    }

    /** How many of the views under VIEW show TEXT. */
    private static int count(View view, String text) {
        int n = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        activity.findViewById(R.id.comment_send_btn).performClick();
    }

    /** How many rows of the activity's comment list show TEXT, once the requests have run (10 s at most). */
    private static int shown(Activity activity, String text) throws InterruptedException {
        View list = activity.findViewById(R.id.community_comment_recycler);
        for (int i = 0; i < 50 && count(list, text) == 0; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return count(list, text);
    }

    @Test
    public void aCommentIsListedUnderThePostAndTheSameOneIsNotSentTwice() throws Exception {
        LocalServerApplication.signIn("13600000004");
        String text = "配速真不错，明天我也去跑五公里";
        Activity first = comments("f1003");
        send(first, text);
        EditText edit = first.findViewById(R.id.comment_edit);
        for (int i = 0; i < 50 && edit.length() > 0; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("the field clears once the server takes the comment", 0, edit.length());
        Activity again = comments("f1003");
        assertEquals("the post's comments list it", 1, shown(again, text));

        send(again, text);
        assertEquals("请不要重复发表相同的评论哦~", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        assertEquals("nothing more is sent", 1, shown(comments("f1003"), text));
    }
}
