/*
 * Robolectric tests of the body file screen reached from the main screen's fifth tab, against data
 * seeded into the server's store. Two tests drag the girth ruler through drag, which reads the
 * ruler's private item spacing to turn ticks into pixels, then record the value and check the
 * store, the file screen and the trend screen. The photo test registers Album as the media store
 * provider, so the image selector lists one generated picture; that picture is cropped, saved,
 * listed by day and deleted. Screen changes go through tapInto, which clears earlier intents,
 * idles, clicks, then waits for and builds the started screen; open first checks its class.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.view.multiImageSelector.activity.MultiImageSelectorActivity;
import com.callelia.fitness.view.scaleruler.BaseRulerView;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** The body file of the 我的 tab: girths recorded (a reset one as it was) and their trend; body photos cropped, kept, listed by day and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class BodyFileTest {

    /** The phone's album, as the media store lists it: one picture. */
    public static class Album extends ContentProvider {
        /**
         * Path of the picture returned by query. It must be set before the selector queries the
         * provider.
         */
        public static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one DATA column with one row holding picture, whatever uri,
            // selection or order is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the PNG type.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No row is ever added. insert gives no uri, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the await lambda keep the intent it popped.
        Intent[] next = {null};
        // The intent is popped inside the condition, so polling keeps the first started screen
        // once one appears.
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Fails early with a clear message when the started screen is not the expected class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view (ButterKnife takes one tap at a time) and builds the screen it starts. */
    private static <T extends Activity> T tapInto(View view, Class<T> screen) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Idling before the click lets earlier posted work finish, so the new tap is taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        return open(nextStarted(), screen);
    }

    /** The 我的 tab's body file row. */
    private static BodyFileActivity openBodyFile() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        // Idling lets the tab switch settle before the body file row is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return tapInto(main.findViewById(R.id.mine_bodyfile_layout), BodyFileActivity.class);
    }

    /** Drags the ruler by TICKS units (to the left: up the scale), slowly, and lets go. */
    private static void drag(BaseRulerView ruler, int ticks) throws Exception {
        // itemSpacing is private, so reflection reads the pixel width of one ruler tick.
        Field spacing = BaseRulerView.class.getDeclaredField("itemSpacing");
        spacing.setAccessible(true);
        float from = 500;
        // The target x is 500 minus ticks times spacing. With a spacing of 10, ticks of -4 give
        // 540, a drag to the right, so down the scale by four units.
        float to = from - ticks * spacing.getInt(ruler);
        long down = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, 10, 0));
        // The move and the release come two seconds apart each, which keeps the drag slow as the
        // ruler sees it.
        ruler.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, to, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(down, down + 4000, MotionEvent.ACTION_UP, to, 10, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGirthIsRecordedOnTheRulerAndJoinsItsTrend() throws Exception {
        Store.User me = LocalServerApplication.signIn("13600000431");
        // Height is stored as a profile string. The file shows it unchanged, as 168.
        me.profile.addProperty("height", "168");
        // An earlier girth record with a waist of 76 is the value the file and the ruler start
        // from.
        JsonObject lastWeek = new JsonObject(); // an earlier record
        lastWeek.addProperty("time", "2026-12-01 08:00:00");
        lastWeek.addProperty("waist", 76);
        // An empty girths array is created first and then given the record, so the store's array
        // holds exactly one entry.
        me.data.add("girths", new JsonArray());
        me.data.getAsJsonArray("girths").add(lastWeek);

        BodyFileActivity file = openBodyFile();
        // The height view is checked for existence before its text, because the layout may not be
        // bound yet.
        assertTrue("the girths", await(() -> file.findViewById(R.id.bodydegree_height_data_tv) != null
                && "168".equals(text(file, R.id.bodydegree_height_data_tv))));
        assertEquals("76", text(file, R.id.bodydegree_waist_data_value_tv));

        BodyDegreeRecordActivity record = tapInto(file.findViewById(R.id.bodydegree_record_layout), BodyDegreeRecordActivity.class);
        ((TabLayout) record.findViewById(R.id.body_degree_tablayout)).getTabAt(3).select();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, which is
        // how the waist fragment is found.
        View waistPage = record.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.body_degree_viewpager + ":3").getView();
        assertEquals("76", ((TextView) waistPage.findViewById(R.id.body_degree_value_tv)).getText().toString());
        // Four ticks down from 76 gives 72.
        drag(waistPage.findViewById(R.id.body_degree_rulerview), -4);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("72", ((TextView) waistPage.findViewById(R.id.body_degree_value_tv)).getText().toString());
        View waistTab = ((TabLayout) record.findViewById(R.id.body_degree_tablayout)).getTabAt(3).getCustomView();
        // The tab's custom view shows the same value as the page.
        assertEquals("72", ((TextView) waistTab.findViewById(R.id.degree_tabitem_value_tv)).getText().toString());
        waistPage.findViewById(R.id.body_degree_record_button).performClick();
        // Recording sends the value to the server, so the girths array grows to two entries.
        assertTrue("recorded", await(() -> me.data.getAsJsonArray("girths").size() == 2));
        // The file screen refreshes on its own to the new waist.
        assertTrue("the file shows it", await(() -> "72".equals(text(file, R.id.bodydegree_waist_data_value_tv))));

        BodydegreeTrendActivity trend = tapInto(file.findViewById(R.id.bodydegree_waist_data_layout), BodydegreeTrendActivity.class);
        View trendView = trend.getWindow().getDecorView();
        // The trend shows the latest waist with one decimal and a unit, so 72 appears as 72.0 cm.
        assertTrue("the latest of the trend", await(() -> texts(trendView).contains("最新腰围") && texts(trendView).contains("72.0 cm")));
        // as the system builds it again (a turn, a restored process)
        View again = Robolectric.buildActivity(BodydegreeTrendActivity.class, trend.getIntent()).setup().recreate().get().getWindow().getDecorView();
        assertTrue("the trend again", await(() -> texts(again).contains("最新腰围") && texts(again).contains("72.0 cm")));
    }

    @Test
    public void aGirthResetOnTheRulerIsRecordedAsItWas() throws Exception {
        Store.User me = LocalServerApplication.signIn("13600000433");
        JsonObject lastWeek = new JsonObject();
        lastWeek.addProperty("time", "2026-12-01 08:00:00");
        lastWeek.addProperty("waist", 76);
        me.data.add("girths", new JsonArray());
        me.data.getAsJsonArray("girths").add(lastWeek);

        BodyFileActivity file = openBodyFile();
        assertTrue(await(() -> file.findViewById(R.id.bodydegree_waist_data_value_tv) != null
                && "76".equals(text(file, R.id.bodydegree_waist_data_value_tv))));
        BodyDegreeRecordActivity record = tapInto(file.findViewById(R.id.bodydegree_record_layout), BodyDegreeRecordActivity.class);
        ((TabLayout) record.findViewById(R.id.body_degree_tablayout)).getTabAt(3).select();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View waistPage = record.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.body_degree_viewpager + ":3").getView();
        drag(waistPage.findViewById(R.id.body_degree_rulerview), -4);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Reset undoes the drag, so the ruler goes back from 72 to 76.
        waistPage.findViewById(R.id.body_degree_reset_layout).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("76", ((TextView) waistPage.findViewById(R.id.body_degree_value_tv)).getText().toString());
        waistPage.findViewById(R.id.body_degree_record_button).performClick();
        assertTrue("recorded", await(() -> me.data.getAsJsonArray("girths").size() == 2));
        // The second record keeps the reset value, 76, not the dragged 72.
        assertEquals(76, me.data.getAsJsonArray("girths").get(1).getAsJsonObject().get("waist").getAsInt());
    }

    @Test
    public void aBodyPhotoIsCroppedKeptListedByDayAndDeleted() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.png");
        // A 600 by 800 RGB image written as PNG into the cache dir is the only picture the album
        // lists.
        ImageIO.write(new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB), "png", picture);
        Album.picture = picture.getAbsolutePath();
        // Registering Album under MediaStore.AUTHORITY sends the selector's image queries to it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        Store.User me = LocalServerApplication.signIn("13600000432");

        BodyFileActivity file = openBodyFile();
        assertTrue(await(() -> file.findViewById(R.id.bodydegree_compare_photo_add_layout) != null));
        BodyFileAddPhotoActivity add = tapInto(file.findViewById(R.id.bodydegree_compare_photo_add_layout), BodyFileAddPhotoActivity.class);
        // Submitting with no photo only shows a toast.
        add.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("a photo is needed", texts(ShadowToast.getLatestToast().getView()).contains("至少添加一张照片才能保存哦"));

        MultiImageSelectorActivity album = tapInto(add.findViewById(R.id.front_user_image), MultiImageSelectorActivity.class);
        GridView pictures = find(album.getWindow().getDecorView(), GridView.class);
        // Position 0 is the one picture Album returns. Picking it starts the crop screen.
        pictures.performItemClick(null, 0, 0);
        TuFragmentActivity crop = open(nextStarted(), TuFragmentActivity.class);
        assertTrue("the crop screen", await(() -> crop.findViewById(R.id.lsq_completeButton) != null));
        crop.findViewById(R.id.lsq_completeButton).performClick();
        // Cropping shows a progress dialog. Once it is no longer showing, the cropped file is
        // ready.
        assertTrue("the crop is done", await(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing()));
        // Idling lets the crop result reach the add-photo screen before submit.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        add.findViewById(R.id.submit).performClick();
        // Submitting uploads the photo and saves one body photo entry for the user.
        assertTrue("kept", await(() -> me.data.has("bodyPhotos") && me.data.getAsJsonArray("bodyPhotos").size() == 1));
        String kept = me.data.getAsJsonArray("bodyPhotos").get(0).getAsJsonObject().get("userPhoto").getAsString();
        // The kept photo url sits under the server's /note/ path.
        assertTrue(kept, kept.startsWith(LocalServerApplication.server.url() + "/note/"));
        assertTrue("the file shows it", await(() -> file.findViewById(R.id.bodydegree_compare_photo_gv).getVisibility() == View.VISIBLE));

        GridView shown = file.findViewById(R.id.bodydegree_compare_photo_gv);
        // The first cell of the file's photo grid opens the history.
        BodyFilePhotoHistoryActivity history = tapInto(shown.getChildAt(0).findViewById(R.id.view_img), BodyFilePhotoHistoryActivity.class);
        // LocalDate.toString gives yyyy-MM-dd. Characters 8 to 10 are the two-digit day, and
        // characters 5 to 7 are the month, parsed so that 03 becomes 3月.
        String today = java.time.LocalDate.now().toString();
        View days = history.getWindow().getDecorView();
        boolean listed = await(() -> texts(days).contains(today.substring(8, 10))
                && texts(days).contains(Integer.parseInt(today.substring(5, 7)) + "月"));
        // The message includes every text shown, so a failure shows what the history listed.
        assertTrue("listed by day " + texts(days), listed);
        GridView day = history.findViewById(R.id.photo_history_day_gv);
        BodyFilePhotoPagerActivity pager = tapInto(day.getChildAt(0).findViewById(R.id.view_img), BodyFilePhotoPagerActivity.class);
        ((TitleBarView) pager.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // After the confirmation, the store has no body photos left and the pager screen is
        // finishing.
        assertTrue("deleted", await(() -> me.data.getAsJsonArray("bodyPhotos").size() == 0 && pager.isFinishing()));
    }
}
