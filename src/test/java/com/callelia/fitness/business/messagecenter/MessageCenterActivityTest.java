/*
 * Checks the message centre opened from the Community tab's button. The first test seeds one
 * unread message of each type, 1 to 4, and sees the tab's red dot. It opens each list from the
 * centre and finds the sender, then reopens the praise list to see that message marked read and
 * the dot gone. The second test has one account post and another account praise, comment on and
 * follow that post. It then switches back to the author and finds the three messages, each with
 * the follower's nickname. `next` reads starts from a given activity's shadow, and `open` builds
 * whatever class the intent names.
 */
package com.callelia.fitness.business.messagecenter;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.callelia.fitness.business.community.CommunityPages;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The message centre the Community tab's bell opens: praise, comments, follows and notices, read once shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class MessageCenterActivityTest {

    /**
     * Builds the activity class the intent names, so callers need not know the screen's type; a
     * class that is not an Activity fails the asSubclass cast.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Polls this activity's own started intents. await's result is ignored, so a start that never
     * happens reaches the caller as null.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Every message has the same sender id, note, time and isRead 0, so each starts unread; its
     * title and content are the same text.
     */
    private static JsonObject message(int type, int msgType, String sender, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("msgType", msgType);
        message.addProperty("senderNickname", sender);
        message.addProperty("senderUserId", "90001");
        message.addProperty("msgTitle", content);
        message.addProperty("msgContent", content);
        message.addProperty("noteId", "f1003");
        message.addProperty("msgTime", 1765800000000L);
        message.addProperty("isRead", 0);
        return message;
    }

    /** The red dot of the Community tab in the bottom bar of the main screen the tab is on. */
    private static View communityDot(Fragment tab) {
        // The tab fragment sits inside a parent fragment whose view holds the bottom bar; item 2
        // is the Community entry, and its child 1 is taken as the dot.
        BottomBar bar = tab.getParentFragment().getView().findViewById(R.id.main_bottomBar);
        return ((ViewGroup) bar.getItem(2)).getChildAt(1);
    }

    @Test
    public void eachListShowsItsMessagesOnceUnreadAndTheTabsDotGoes() throws Exception {
        Store.User account = LocalServerApplication.signIn("13740000001");
        JsonArray messages = new JsonArray();
        // Types 1 to 4 line up, in order, with the praise, comment, follow and system rows opened
        // in the loop below.
        messages.add(message(1, 26, "跑友小林", "赞了你的动态"));
        messages.add(message(2, 20, "营养师周周", "鸡胸肉记得少放油"));
        messages.add(message(3, 1, "新朋友阿杰", "关注了你"));
        messages.add(message(4, 21, "轻加小助手", "你的计划已更新"));
        account.data.add("messages", messages);

        Fragment community = LocalServerApplication.mainTab(2);
        View dot = communityDot(community);
        assertTrue("the tab shows unread messages", await(() -> dot.getVisibility() == View.VISIBLE));
        community.getView().findViewById(R.id.community_message_button).performClick();
        Activity centre = open(next(community.getActivity()));

        // rows and senders are paired by index, so each list is checked for the sender of its own
        // type.
        int[] rows = {R.id.message_center_praise_layout, R.id.message_center_comment_layout,
                R.id.message_center_focus_layout, R.id.message_center_sys_layout};
        String[] senders = {"跑友小林", "营养师周周", "新朋友阿杰", "轻加小助手"};
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            Activity list = open(next(centre));
            View recycler = list.findViewById(R.id.message_list_recycler_view);
            String sender = senders[i];
            assertTrue(sender, await(() -> texts(recycler).contains(sender)));
            // Only the praise list is checked for unread, because it is the one reopened below to
            // see the mark cleared.
            if (i == 0) {
                assertEquals("shown unread", View.VISIBLE, recycler.findViewById(R.id.message_red_iv).getVisibility());
            }
        }
        // Reopens the praise list directly with type 1 to see the state the server now holds after
        // it was first shown.
        Activity praise = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(centre, MessageListActivity.class).putExtra("type", 1)).setup().get();
        View again = praise.findViewById(R.id.message_list_recycler_view);
        assertTrue(await(() -> texts(again).contains("跑友小林")));
        assertEquals("read once shown", View.GONE, again.findViewById(R.id.message_red_iv).getVisibility());

        // A fresh main tab is taken so that the dot reflects the unread count after the lists were
        // read.
        Fragment back = LocalServerApplication.mainTab(2);
        View dotAfter = communityDot(back);
        assertTrue("the tab's dot goes", await(() -> dotAfter.getVisibility() == View.GONE));
    }

    @Test
    public void praisingCommentingAndFollowingMakeTheAuthorsMessages() throws Exception {
        Store.User author = LocalServerApplication.signIn("13740000002");
        author.profile.addProperty("nickname", "游泳的阿敏");
        author.profile.addProperty("sex", "女");
        // The post goes out as the author; the wait below makes sure the server stores it before
        // the next account signs in.
        CommunityPages.publish("今天游了一千米");
        assertTrue("the author's post is out", await(() -> author.data.has("notes")));

        // Signing in the second account switches the current user, so the praise, comment and
        // follow all come from it.
        Store.User fan = LocalServerApplication.signIn("13740000003");
        fan.profile.addProperty("nickname", "跑友小林");
        View all = CommunityPages.page(3);
        // The row may render only after loading; it is looked up again after the wait, since the
        // lambda's result is not kept.
        assertTrue(await(() -> CommunityPages.row(all, "今天游了一千米") != null));
        View post = CommunityPages.row(all, "今天游了一千米");
        post.findViewById(R.id.praise_layout).performClick();
        // Waits until the server records the praise on the fan's data before going on to comment.
        assertTrue(await(() -> fan.data.has("praised")));
        FeedQuickReplyActivity reply = CommunityPages.start(post.findViewById(R.id.comment_view), FeedQuickReplyActivity.class);
        ((EditText) reply.findViewById(R.id.comment_edit)).setText("游得真快");
        reply.findViewById(R.id.comment_send_btn).performClick();
        // Sending closes the reply screen; the comment is considered sent once it is finishing.
        assertTrue(await(reply::isFinishing));
        // Clearing queued starts makes the next started intent the one the avatar tap opens.
        shadowOf(ApplicationEx.getInstance()).clearNextStartedActivities();
        post.findViewById(R.id.profile_img).performClick();
        // The author's page is closed once left: open, it would still take the app's events.
        ActivityController<PersonalInfoActivity> page = Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(ApplicationEx.getInstance()).getNextStartedActivity()).setup();
        try {
            View follow = page.get().findViewById(R.id.follow_layout);
            assertTrue(await(() -> follow.getVisibility() == View.VISIBLE));
            follow.performClick();
            assertTrue(await(() -> fan.data.has("follows") && fan.data.getAsJsonArray("follows").size() == 1));
        } finally {
            // Runs in finally so the author's page is taken down even when a follow assertion
            // fails.
            page.pause().stop().destroy();
        }

        // Signs back in as the author, whose stored data now carries the fan's actions.
        LocalServerApplication.signIn(author);
        Fragment tab = LocalServerApplication.mainTab(2);
        tab.getView().findViewById(R.id.community_message_button).performClick();
        Activity centre = open(next(tab.getActivity()));
        // The system row is left out because this test creates no notice.
        int[] rows = {R.id.message_center_praise_layout, R.id.message_center_comment_layout, R.id.message_center_focus_layout};
        String[] shown = {"赞了你的动态", "游得真快", "关注了你"};
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            View list = open(next(centre)).findViewById(R.id.message_list_recycler_view);
            String text = shown[i];
            // Each list must show both the fan's nickname and its own action text, e.g. the
            // comment "游得真快" in the comment list.
            assertTrue(text, await(() -> texts(list).contains("跑友小林") && texts(list).contains(text)));
        }
    }
}
