/*
 * Checks that a user can be found by id and followed from the result. A second user, with a
 * nickname, sex and declaration, is added to the server's store before sign-in. The test then goes
 * from the community's friend button to the buddy screen, then to the plaza search. An unknown id
 * must show the empty-result text, while the new user's id must show a row with their nickname and
 * declaration. Tapping that row starts the user's page with their id. Following there must change
 * the label and be recorded in the signed-in user's follows.
 */
package com.callelia.fitness.business.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.AddBuddyActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonPrimitive;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Finding a user by the id typed into the plaza search, and following them from the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class PlazaSearchActivityTest {

    /** Types ID into the search field and presses the keyboard's search key; returns the result list. */
    private static View search(PlazaSearchActivity search, String id) {
        EditText field = search.findViewById(R.id.edit_search);
        field.setText(id);
        // Pressing the keyboard's search action is what starts the search. The returned list may
        // still be empty, so callers poll it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return search.findViewById(R.id.recycler_view);
    }

    @Test
    public void aUserFoundByIdIsFollowedFromTheResult() throws Exception {
        Store.User friend = LocalServerApplication.server.store.newUser("13600000011");
        friend.profile.addProperty("nickname", "游泳的阿敏");
        friend.profile.addProperty("sex", "女");
        friend.profile.addProperty("declaration", "每周游三次");
        Store.User account = LocalServerApplication.signIn("13600000010");

        AddBuddyActivity buddies = CommunityPages.start(CommunityPages.community().getView().findViewById(R.id.community_friend_button), AddBuddyActivity.class);
        PlazaSearchActivity search = CommunityPages.start(buddies.findViewById(R.id.addbuddy_search_text), PlazaSearchActivity.class);

        // An id that no user holds must produce the empty-result text.
        View none = search(search, "99999");
        assertTrue("an id no one has finds no one", LocalServerApplication.await(() -> LocalServerApplication.texts(none).contains("哇哦，找不到你想见的人！")));

        // The search uses the id the store gave the new user.
        View found = search(search, friend.id);
        assertTrue(LocalServerApplication.await(() -> CommunityPages.row(found, "游泳的阿敏") != null));
        assertTrue(LocalServerApplication.texts(CommunityPages.row(found, "游泳的阿敏")).contains("每周游三次"));

        CommunityPages.row(found, "游泳的阿敏").performClick();
        Intent intent = shadowOf(ApplicationEx.getInstance()).getNextStartedActivity();
        // The intent must carry the found user's id as targetUserId.
        assertEquals(friend.id, intent.getStringExtra("targetUserId"));
        // The user's page is closed at the end: open, it would still take the app's events.
        ActivityController<PersonalInfoActivity> page = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup();
        try {
            PersonalInfoActivity person = page.get();
            assertTrue("the user's page offers to follow", LocalServerApplication.await(() -> person.findViewById(R.id.follow_layout) != null
                    && "关注".equals(((TextView) person.findViewById(R.id.follow_text)).getText().toString())));
            // Both the follow control and its label are polled, because they appear only after the
            // user's page has loaded.
            person.findViewById(R.id.follow_layout).performClick();
            assertTrue("the page shows the follow", LocalServerApplication.await(() ->
                    "已关注".equals(((TextView) person.findViewById(R.id.follow_text)).getText().toString())));
            // The store is checked only after the label changes, which happens once the server has
            // replied.
            assertTrue("the server keeps it", account.data.getAsJsonArray("follows").contains(new JsonPrimitive(friend.id)));
        } finally {
            // Running this in finally tears the page down even when an assertion above fails.
            page.pause().stop().destroy();
        }
    }
}
