/*
 * Drives one plan's download flow end to end in Robolectric: a deep link opens the plan, its
 * download sheet starts the downloads, the settings screen lists the finished album, and the task
 * screen deletes it. The helpers tap and next idle the main looper around each click, then build
 * the activity that the click started from the intent Robolectric recorded. The one test reuses
 * the signed-in user's server record and the DownloadDaoHelper instance across all of its steps,
 * so the steps must run in order: the album has to exist before it can be listed and deleted.
 */
package com.callelia.fitness.business.download;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.qingplus.main.AppLinkActivity;
import com.callelia.fitness.qingplus.widget.DownloadBottomDialog;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** A plan's videos downloaded from its download sheet, listed under the settings' downloads, then deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class DownloadTaskActivityTest {

    /** Taps the view once the tap before it is done (ButterKnife takes one tap at a time). */
    private static void tap(View view) {
        // Idling before the click lets the previous tap's posted work run before this tap fires,
        // and idling after lets this tap's work finish before the caller reads the screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the control and builds the screen it starts, which must be a TYPE. */
    private static <T extends Activity> T next(View control, Class<T> type) {
        tap(control);
        // getNextStartedActivity returns the oldest start not yet taken, so every start recorded
        // before this tap must already have been consumed, or the class check below reads the
        // wrong intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible, so the returned
        // screen is laid out and findViewById works on it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aStagesVideosAreDownloadedListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 4 << 20 is 4,194,304 blocks in all, and 2 << 20 is 2,097,152 blocks free and available,
        // so code that reads StatFs for external storage gets these counts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 2 << 20, 2 << 20); // the phone's 16 GB, half free
        Store.User me = LocalServerApplication.signIn("13600000161");
        AppLinkActivity link = Robolectric.buildActivity(AppLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://applink.fitapp.example/sport?planid=p1&isfree=0"))).setup().get();
        // The plan screen is built from the intent that AppLinkActivity started for the link's
        // planid=p1.
        SportPlanDetailActivity plan = Robolectric.buildActivity(SportPlanDetailActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        assertTrue("the plan offers its download", await(() -> plan.findViewById(R.id.text_download) != null));
        plan.findViewById(R.id.text_download).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The sheet is a DialogFragment found by its tag, and its views live in the dialog's own
        // window, so its texts are read from that decor view and not from the plan activity's.
        View sheet = ((DownloadBottomDialog) plan.getSupportFragmentManager().findFragmentByTag("DownloadBottomDialog")).getDialog().getWindow().getDecorView();
        assertTrue("the stage's seven days", texts(sheet).contains("第1天·腰腹燃脂入门") && texts(sheet).contains("第7天·腰腹燃脂入门"));
        DownloadDaoHelper downloads = DownloadDaoHelper.getInstance(app);

        // Starting with no day selected must leave the download database without any album.
        tap(sheet.findViewById(R.id.dialog_download_start_layout));
        assertTrue("none chosen, none kept", downloads.getVideoAlbums().isEmpty());
        // Select-all followed by start queues every day of the stage.
        tap(sheet.findViewById(R.id.dialog_download_select_layout));
        tap(sheet.findViewById(R.id.dialog_download_start_layout));
        // "p1_1" names both the album folder under the app's external files dir and the key in the
        // user's server record that is checked below.
        File album = new File(app.getExternalFilesDir(null), "download/video/p1_1");
        File day7 = new File(album, "第7天·腰腹燃脂入门.mp4");
        // 256 * 1024 is 262,144 bytes; waiting for the last day's file to reach its full length
        // shows that the download finished, not just that it began.
        assertTrue("the server's video is downloaded", await(() -> day7.length() == 256 * 1024));
        assertEquals(1, me.data.getAsJsonObject("videoDownloads").get("p1_1").getAsInt());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        DownloadAlbumActivity albums = next(settings.findViewById(R.id.setting_download_layout), DownloadAlbumActivity.class);
        RecyclerView albumList = albums.findViewById(R.id.download_center_recycler);
        assertTrue("the downloads list the stage", texts(albumList).contains("28天燃脂塑形计划-适应期") && texts(albumList).contains("7个视频"));
        // Only one album was downloaded, so row 0 is that stage.
        DownloadTaskActivity tasks = next(albumList.getChildAt(0).findViewById(R.id.download_album_item_rootlayout), DownloadTaskActivity.class);
        View page = tasks.getWindow().getDecorView();
        // The page counts as ready once its loading text is gone and exactly seven rows read 已完成,
        // one for each day.
        assertTrue("listed as done", await(() -> texts(page).contains("第7天·腰腹燃脂入门") && !texts(page).contains("加载中")
                && texts(page).stream().filter("已完成"::equals).count() == 7));

        tap(tasks.findViewById(R.id.title_right_text)); // 编辑
        tap(tasks.findViewById(R.id.download_task_select_layout)); // 全部选择
        tap(tasks.findViewById(R.id.download_task_delete_layout)); // 删除
        // One more idle lets the deletion's posted work finish before the file system is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the files are gone", !day7.exists());
        // The adapter belongs to the album screen built earlier, so this checks that the deletion
        // also empties that list.
        assertTrue("and the album", downloads.getVideoAlbums().isEmpty() && albumList.getAdapter().getItemCount() == 0);
    }
}
