package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Publishing a post against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class FeedEditActivityTest {

    /** Opens the editor on a draft FROM, types CONTENT and taps 发布. */
    private static void publish(String from, String content) {
        FeedSendVO draft = new FeedSendVO();
        draft.setFrom(from);
        Intent intent = new Intent(ApplicationEx.getInstance(), FeedEditActivity.class).putExtra("data", draft);
        FeedEditActivity edit = Robolectric.buildActivity(FeedEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.content_edit)).setText(content);
        TitleBarView bar = edit.findViewById(R.id.titleBar);
        assertTrue("发布 is enabled once there is text", bar.getTextView(Gravity.RIGHT).isEnabled());
        bar.getTextView(Gravity.RIGHT).performClick();
    }

    @Test
    public void aPublishedPostIsKeptAsTheUsersPublicPostAndAPhotoPostNeedsAPhoto() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000003");
        publish("feed", "今天跳绳一千下，打卡！");
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof FeedSendCompleteDialog); i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue("the editor says the post is out", ShadowDialog.getLatestDialog() instanceof FeedSendCompleteDialog);
        JsonArray notes = account.data.getAsJsonArray("notes");
        assertEquals(1, notes.size());
        JsonObject post = notes.get(0).getAsJsonObject();
        assertEquals("今天跳绳一千下，打卡！", post.get("content").getAsString());
        assertEquals("Y", post.get("isPublic").getAsString());
        assertEquals("feed", post.get("from").getAsString());

        publish("po", "晒一下今天的训练");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("亲，选张照片再po呗", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing more is sent", 1, account.data.getAsJsonArray("notes").size());
    }
}
