/*
 * Publishes posts through FeedEditActivity and checks what the server's user record keeps, and it
 * also exercises the place picker. One publish overload builds the editor from a FeedSendVO draft
 * and taps 发布 without waiting; the other taps 发布 on an editor that is already filled in and waits
 * for FeedSendCompleteDialog. places() grants location, sends GPS fixes from a background thread
 * while PoiSearchActivity opens, and pulls to refresh until 人民广场 is listed; nearby, placesShown
 * and search then read that list. Results from the picker and the topic screen are handed to the
 * editor by hand with receiveResult.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.business.community.CommunityPages;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.business.community.PoiSearchActivity;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Publishing a post against the stand-in server, and finding a place for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class FeedEditActivityTest {

    /** Opens the editor on a draft FROM, types CONTENT and taps 发布. */
    private static void publish(String from, String content) {
        // The draft's from value is saved with the post; the test uses "feed" and "po".
        FeedSendVO draft = new FeedSendVO();
        draft.setFrom(from);
        Intent intent = new Intent(ApplicationEx.getInstance(), FeedEditActivity.class).putExtra("data", draft);
        FeedEditActivity edit = Robolectric.buildActivity(FeedEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.content_edit)).setText(content);
        TitleBarView bar = edit.findViewById(R.id.titleBar);
        // 发布 is checked after setText, so this tests that the button follows the text.
        assertTrue("发布 is enabled once there is text", bar.getTextView(Gravity.RIGHT).isEnabled());
        bar.getTextView(Gravity.RIGHT).performClick();
    }

    @Test
    public void aPublishedPostIsKeptAsTheUsersPublicPostAndAPhotoPostNeedsAPhoto() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000003");
        publish("feed", "今天跳绳一千下，打卡！");
        // Polls up to 50 times with a 200 ms sleep each, about ten seconds, and idles the looper
        // each time so the upload's callbacks can run on the main thread.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof FeedSendCompleteDialog); i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue("the editor says the post is out", ShadowDialog.getLatestDialog() instanceof FeedSendCompleteDialog);
        // "notes" in the user's server data holds the published posts.
        JsonArray notes = account.data.getAsJsonArray("notes");
        assertEquals(1, notes.size());
        JsonObject post = notes.get(0).getAsJsonObject();
        assertEquals("今天跳绳一千下，打卡！", post.get("content").getAsString());
        // With nothing chosen on the editor the post is public ("Y") and keeps the draft's from
        // value.
        assertEquals("Y", post.get("isPublic").getAsString());
        assertEquals("feed", post.get("from").getAsString());

        publish("po", "晒一下今天的训练");
        // Three seconds of idling let the photo check run and show its toast.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("亲，选张照片再po呗", ShadowToast.getTextOfLatestToast());
        // The photo post was refused, so the server still holds one note.
        assertEquals("nothing more is sent", 1, account.data.getAsJsonArray("notes").size());
    }

    /** Taps 发布 on the editor and waits for it to say the post is out. */
    private static void publish(FeedEditActivity edit) throws InterruptedException {
        ((TitleBarView) edit.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        assertTrue("the editor says the post is out",
                LocalServerApplication.await(() -> ShadowDialog.getLatestDialog() instanceof FeedSendCompleteDialog));
    }

    /** The editor, from the all feed's post button. */
    private static FeedEditActivity editor() {
        // Page 3 is the all feed, and feed_edit_img is its post button.
        return CommunityPages.start(CommunityPages.page(3).findViewById(R.id.feed_edit_img), FeedEditActivity.class);
    }

    /**
     * The place picker, from the editor's location button, once the device has reported where it
     * is (People's Square, Shanghai) and the places around are listed.
     */
    private static PoiSearchActivity places(FeedEditActivity edit) throws InterruptedException {
        ShadowApplication app = shadowOf(ApplicationEx.getInstance());
        // Location is granted before the picker opens so it can start locating without a
        // permission prompt.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) edit.getSystemService(Context.LOCATION_SERVICE);
        // The GPS keeps reporting while the picker opens and looks for places.
        Thread gps = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(31.2304);
                fix.setLongitude(121.4737);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                // simulateLocation hands the fix to the listeners registered on this
                // LocationManager.
                shadowOf(manager).simulateLocation(fix);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt during sleep throws and clears the flag, so returning here is
                    // what ends the thread.
                    return;
                }
            }
        });
        gps.start();
        try {
            PoiSearchActivity poi = CommunityPages.start(edit.findViewById(R.id.locate_btn), PoiSearchActivity.class);
            // Without a network the first answer may be the network's failure (no place listed):
            // the user pulls the list down to locate again.
            for (int pull = 0; pull < 4 && !nearby(poi); pull++) {
                ((BaseListFragment<?>) poi.getSupportFragmentManager().findFragmentById(R.id.content_fragment)).beginRefreshing();
            }
            assertTrue("the places around are listed", nearby(poi));
            return poi;
        } finally {
            // The finally block stops and joins the thread even when the assert fails, so no fixes
            // go on arriving after places returns.
            gps.interrupt();
            gps.join();
        }
    }

    /** Whether the picker lists the place nearest to the device within five seconds. */
    private static boolean nearby(Activity poi) throws InterruptedException {
        // 25 rounds of idling with a 200 ms sleep, about five seconds of real time.
        for (int i = 0; i < 25 && !LocalServerApplication.texts(poi.findViewById(R.id.recycler_view)).contains("人民广场"); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(200);
        }
        return LocalServerApplication.texts(poi.findViewById(R.id.recycler_view)).contains("人民广场");
    }

    /** The names and addresses the picker's list shows, scrolled from top to bottom. */
    private static List<String> placesShown(Activity poi) {
        RecyclerView list = poi.findViewById(R.id.recycler_view);
        // A LinkedHashSet drops texts seen at several scroll positions and keeps the order they
        // were first seen in.
        Set<String> shown = new LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to because a RecyclerView only binds the rows on screen.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            shown.addAll(LocalServerApplication.texts(list));
        }
        // The list is left at its top for the next caller.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return new ArrayList<>(shown);
    }

    /** Searches the picker for KEYWORD and returns the places listed. */
    private static List<String> search(PoiSearchActivity poi, String keyword) {
        ((EditText) poi.findViewById(R.id.search_edit)).setText(keyword);
        poi.findViewById(R.id.search_btn).performClick();
        // The search answer is posted back to the main looper, so the looper is idled before the
        // list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return placesShown(poi);
    }

    @Test
    public void aPostKeepsThePlaceTheLockAndTheTopicChosenOnTheEditor() throws Exception {
        Store.User account = LocalServerApplication.signIn("13600000006");
        FeedEditActivity edit = editor();
        EditText content = edit.findViewById(R.id.content_edit);
        content.setText("晨跑打卡 ");
        // The cursor goes to the end; the topic chosen below is expected after the typed text, as
        // "晨跑打卡 #跑步#".
        content.setSelection(content.length());

        PoiSearchActivity poi = places(edit);
        CommunityPages.row(poi.findViewById(R.id.recycler_view), "人民公园健身步道").performClick();
        // The chosen place's result intent is passed to the editor by hand.
        shadowOf(edit).receiveResult(poi.getIntent(), Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        assertEquals("人民公园健身步道", ((TextView) edit.findViewById(R.id.address_text)).getText().toString());

        // The lock opens a popup panel; after the two taps on it, the lock reads 私密.
        edit.findViewById(R.id.lock_btn).performClick();
        PopupWindow panel = shadowOf(ApplicationEx.getInstance()).getLatestPopupWindow();
        panel.getContentView().findViewById(R.id.rlyt_close).performClick();
        panel.getContentView().performClick();
        assertEquals("私密", ((TextView) edit.findViewById(R.id.lock_textview)).getText().toString());

        FeedLabelActivity labels = CommunityPages.start(edit.findViewById(R.id.lable_btn), FeedLabelActivity.class);
        assertTrue(LocalServerApplication.await(() -> CommunityPages.row(labels.findViewById(R.id.recycler_view), "跑步") != null));
        CommunityPages.row(labels.findViewById(R.id.recycler_view), "跑步").findViewById(R.id.label_name_layout).performClick();
        // The chosen topic's result is passed to the editor the same way as the place.
        shadowOf(edit).receiveResult(labels.getIntent(), Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        assertEquals("晨跑打卡 #跑步#", ((EditText) edit.findViewById(R.id.content_edit)).getText().toString());

        publish(edit);
        JsonObject post = account.data.getAsJsonArray("notes").get(0).getAsJsonObject();
        assertEquals("晨跑打卡 #跑步#", post.get("content").getAsString());
        // The 私密 lock makes the post non-public ("N").
        assertEquals("N", post.get("isPublic").getAsString());
        // The city comes from the device's location and the building from the place that was
        // picked.
        assertEquals("上海市", post.get("city").getAsString());
        assertEquals("人民公园健身步道", post.get("building").getAsString());
        // The topic is kept in labelMap under its label id l11.
        assertEquals("跑步", post.getAsJsonObject("labelMap").get("l11").getAsString());
    }

    /** A shake prize's draft, with its picture, opens once storage may already be written. */
    @Test
    public void aPrizeDraftOpensWithItsPicture() throws Exception {
        LocalServerApplication.signIn("13600000008");
        // The storage grant comes before the editor is built with the draft.
        shadowOf(ApplicationEx.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FeedSendVO draft = new FeedSendVO();
        draft.setFrom("scheme");
        // The draft carries only the picture's path, a file in the app's cache dir.
        draft.setLocalPicPath(ApplicationEx.getInstance().getCacheDir() + "/prize.jpg");
        Intent intent = new Intent(ApplicationEx.getInstance(), FeedEditActivity.class).putExtra("data", draft);
        FeedEditActivity edit = Robolectric.buildActivity(FeedEditActivity.class, intent).setup().get();
        // Two items: the one prize picture plus the tile that adds more.
        assertEquals("the prize picture and the add tile", 2, ((RecyclerView) edit.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void thePlaceSearchFindsNearbyPlacesByKeyword() throws Exception {
        LocalServerApplication.signIn("13600000007");
        PoiSearchActivity poi = places(editor());
        // placesShown scrolls through the whole list, so places below the first screen are
        // included too.
        List<String> around = placesShown(poi);
        assertTrue(around.toString(), around.contains("外滩"));
        assertFalse("a place in another city is not near", around.contains("奥林匹克森林公园"));

        // The keyword search must keep places that match 体育 and drop those that do not.
        List<String> found = search(poi, "体育");
        assertTrue(found.contains("静安体育中心"));
        assertFalse(found.contains("外滩"));
        assertFalse("nor one farther than the search reaches", found.contains("徐家汇体育公园"));

        // An unknown name leaves only the 不显示位置 row and the city row, whose text is empty here.
        assertEquals("a name that is nowhere lists no place, only 不显示位置 and the city (unnamed here)",
                Arrays.asList("不显示位置", ""), search(poi, "游泳馆"));
    }
}
