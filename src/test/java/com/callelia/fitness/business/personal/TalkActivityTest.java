/*
 * Drives private messaging end to end against the local server. The test seeds one message into
 * both users' stored talks and reaches the friend's page through the community search. It sends
 * from the talk screen, then signs in as the friend to answer through the message centre and
 * delete the conversation on that side only. Each user's state lives in the `Store.User` data, so
 * the assertions read the server's JSON as well as the screens. The sign-ins switch which user's
 * side the screens opened after them show, so they must come between those screens.
 */
package com.callelia.fitness.business.personal;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.callelia.fitness.business.community.CommunityPages;
import com.callelia.fitness.business.community.PlazaSearchActivity;
import com.callelia.fitness.business.messagecenter.MessageCenterActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.AddBuddyActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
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

/** Private messages: from a user's page (私信) and from the message centre's conversations, kept by the server for both sides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class TalkActivityTest {

    /** Types CONTENT into the chat and sends it. */
    private static void send(TalkActivity talk, String content) {
        ((EditText) talk.findViewById(R.id.talk_input_edit)).setText(content);
        // The click sends whatever the field holds at that moment, so the text has to be set
        // first.
        talk.findViewById(R.id.talk_send_button).performClick();
    }

    @Test
    public void aMessageFromAUsersPageIsReadAndAnsweredByThemAndDeletedOnOneSide() throws Exception {
        // The friend is only created in the store, never signed in; me is signed in last, so the
        // community screens opened next act as me.
        Store.User friend = LocalServerApplication.server.store.newUser("13600000431");
        friend.profile.addProperty("nickname", "游泳的阿敏");
        friend.profile.addProperty("sex", "女");
        Store.User me = LocalServerApplication.signIn("13600000430");
        me.profile.addProperty("nickname", "跑步的阿青");
        me.profile.addProperty("sex", "男");

        // the friend wrote first: the server keeps the message on both sides
        JsonObject first = new JsonObject();
        first.addProperty("msgContent", "你好，看到你也在练游泳");
        first.addProperty("msgTime", System.currentTimeMillis());
        first.addProperty("senderUserId", friend.id);
        // Each pair is {owner, other}: the message goes under owner.data.talks[other.id], so me
        // finds it under the friend's id and the friend under mine. `deepCopy` gives each side its
        // own object, and `data.add` replaces any talks object the owner already had.
        for (Store.User[] side : new Store.User[][]{{me, friend}, {friend, me}}) {
            JsonObject talks = new JsonObject();
            talks.add(side[1].id, new JsonArray());
            talks.getAsJsonArray(side[1].id).add(first.deepCopy());
            side[0].data.add("talks", talks);
        }

        // The search is reached as a user reaches it, through the community's friend button and
        // then the add-buddy search field; the friend is searched by id.
        AddBuddyActivity buddies = CommunityPages.start(CommunityPages.community().getView().findViewById(R.id.community_friend_button), AddBuddyActivity.class);
        PlazaSearchActivity search = CommunityPages.start(buddies.findViewById(R.id.addbuddy_search_text), PlazaSearchActivity.class);
        EditText field = search.findViewById(R.id.edit_search);
        field.setText(friend.id);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.findViewById(R.id.recycler_view);
        assertTrue(await(() -> CommunityPages.row(found, "游泳的阿敏") != null));
        // Cleared so that `getNextStartedActivity` below returns the intent this row's click
        // records, not one left by the screens opened before.
        shadowOf(ApplicationEx.getInstance()).clearNextStartedActivities();
        CommunityPages.row(found, "游泳的阿敏").performClick();
        // The user's page is closed once left: open, it would still take the app's events.
        ActivityController<PersonalInfoActivity> page = Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(ApplicationEx.getInstance()).getNextStartedActivity()).setup();
        TalkActivity talk;
        // The talk screen is started from the page, so the page is torn down only after that; the
        // finally block tears it down even when an assertion fails.
        try {
            PersonalInfoActivity person = page.get();
            View header = person.getWindow().getDecorView();
            assertTrue("the page shows the user", await(() -> texts(header).contains("游泳的阿敏")));
            // The friend's profile sets neither age nor height, so the header shows zeros for
            // both.
            assertTrue("a profile without a height: " + texts(header), texts(header).contains("0岁  0cm"));
            talk = CommunityPages.start(person.findViewById(R.id.send_msg_layout), TalkActivity.class);
        } finally {
            page.pause().stop().destroy();
        }
        // The talk screen's intent carries the nickname the page showed.
        assertEquals("游泳的阿敏", talk.getIntent().getStringExtra("targetName"));
        View chat = talk.findViewById(R.id.talk_recycler_view);
        assertTrue("the chat shows the conversation so far", await(() -> String.join("", texts(chat)).contains("你好，看到你也在练游泳")));
        // A message of spaces only counts as empty and is refused with a toast.
        send(talk, "  ");
        assertEquals("请输入内容", LocalServerApplication.toast());
        send(talk, "周末一起游泳吗");
        assertTrue("the chat shows it once the server keeps it", await(() -> String.join("", texts(chat)).contains("周末一起游泳吗")));
        // Once the message is kept, the input is emptied for the next one.
        assertEquals("", ((EditText) talk.findViewById(R.id.talk_input_edit)).getText().toString());

        // As the friend, the message centre lists the conversation under my nickname, and its row
        // shows the latest message.
        LocalServerApplication.signIn(friend);
        MessageCenterActivity centre = CommunityPages.start(CommunityPages.community().getView().findViewById(R.id.community_message_button), MessageCenterActivity.class);
        View conversations = centre.getWindow().getDecorView();
        assertTrue("the message centre lists the conversation", await(() -> CommunityPages.row(conversations, "跑步的阿青") != null));
        assertTrue(texts(CommunityPages.row(conversations, "跑步的阿青")).contains("周末一起游泳吗"));
        TalkActivity answer = CommunityPages.start(CommunityPages.row(conversations, "跑步的阿青"), TalkActivity.class);
        View answerChat = answer.findViewById(R.id.talk_recycler_view);
        assertTrue("the other side reads it", await(() -> String.join("", texts(answerChat)).contains("周末一起游泳吗")));
        send(answer, "好呀，周六上午");
        assertTrue(await(() -> String.join("", texts(answerChat)).contains("好呀，周六上午")));

        // Deleting the record goes through the more menu, a popup; the latest popup is the one the
        // more button has just opened.
        answer.findViewById(R.id.talk_more_text).performClick();
        shadowOf(ApplicationEx.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.chat_room_more_delete_record).performClick();
        assertTrue("the chat is emptied", await(() -> texts(answerChat).isEmpty()));
        // Only the friend's side loses the conversation: the talks entry keyed by my id is removed
        // from the friend's data.
        assertTrue("the server takes it out", await(() -> !friend.data.getAsJsonObject("talks").has(me.id)));

        LocalServerApplication.signIn(me);
        // A new talk screen built from the first talk's intent reopens the same conversation as
        // me, loading it again, and shows that my side keeps both messages.
        TalkActivity mine = Robolectric.buildActivity(TalkActivity.class, talk.getIntent()).setup().get();
        View mineChat = mine.findViewById(R.id.talk_recycler_view);
        assertTrue("the other side keeps both", await(() -> String.join("", texts(mineChat)).contains("好呀，周六上午")));
        assertTrue(String.join("", texts(mineChat)).contains("周末一起游泳吗"));
    }
}
