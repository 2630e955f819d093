/*
 * Walks one signed-in user's profile from the 我的 tab to the user's page and on to the edit screen,
 * where it tries rejected input, an empty name and a height outside the allowed range, and then
 * sets the sex, birthday and height through dialogs. A new picture comes from the album screen,
 * backed by a test content provider that serves one PNG, and goes through the crop screen. The
 * test then checks the server's store, the tab and the scale half's record. Four helpers support
 * it: nextStarted waits for a started activity, tapInto taps a view and builds the screen it
 * starts, inDialog finds a view in the newest showing dialog, and text reads a profile value from
 * the store.
 */
package com.callelia.fitness.qingplus.mine.personal;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileTest;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.view.multiImageSelector.activity.MultiImageSelectorActivity;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.ViewUserInfo;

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
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** The profile: seen on the user's page, edited (name, birthday, height, sex, picture from the crop screen) and completed; the server keeps it and the tab shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class ProfileTest {

    /**
     * Polls because the start can follow asynchronous work; each getNextStartedActivity call takes
     * one start off the queue, so the lambda keeps the one it got in `next`.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Taps the view (ButterKnife takes one tap at a time) and builds the screen it starts. */
    private static <T extends Activity> T tapInto(View view, Class<T> screen) throws InterruptedException {
        // Clearing first means the intent waited for below comes from this tap and not from an
        // earlier step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view with the id in the dialog shown last that has one. */
    private static View inDialog(int id) {
        // Idles first so a dialog opened by the preceding click is shown before the search.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Searches from the newest dialog back; shown dialogs include dismissed ones, which
        // isShowing skips.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        // Fails the test rather than returning null, so a missing dialog is reported at the step
        // that needed it.
        throw new AssertionError("no dialog shows " + id);
    }

    private static String text(Store.User user, String key) {
        // Null when the key is absent, so a test can tell an unset value from any stored string.
        return user.profile.has(key) ? user.profile.get(key).getAsString() : null;
    }

    @Test
    public void theProfileIsEditedWithACroppedPictureKeptByTheServerAndShownOnTheTab() throws Exception {
        // Writes a 400 by 400 PNG to the cache and points the album provider at it; registering
        // the provider under MediaStore's authority lets the picture picker's query find it.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", picture);
        BodyFileTest.Album.picture = picture.getAbsolutePath();
        Robolectric.setupContentProvider(BodyFileTest.Album.class, MediaStore.AUTHORITY);
        Store.User me = LocalServerApplication.signIn("13600000441");
        // The profile is seeded before MainActivity is built, so the tab and the user's page load
        // these values.
        me.profile.addProperty("nickname", "小满");
        me.profile.addProperty("sex", "女");
        me.profile.addProperty("height", "160");
        me.profile.addProperty("birthday", "1996-05-20");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the scale half's account, which the sign-in loads after the fitness half's
        new ViewUserInfo().ViewUserInfo(main, new RetrofitManager().create(UserService.class), new DialogAction(main));
        // Waits for the scale half's user to be set on the application before the tab is used.
        assertTrue(await(() -> ApplicationEx.getmUser(main) != null));
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        View tab = main.getWindow().getDecorView();
        assertTrue(await(() -> texts(tab).contains("小满")));
        PersonalInfoActivity page = tapInto(main.findViewById(R.id.mine_userinfo_layout), PersonalInfoActivity.class);
        View header = page.getWindow().getDecorView();
        // The header shows the age in whole years from the stored birthday up to today, then two
        // spaces and the height; Period.between counts a year only once the birthday has passed in
        // the current year.
        assertTrue("the profile", await(() -> texts(header).contains("小满") && texts(header).contains(
                (java.time.Period.between(java.time.LocalDate.parse("1996-05-20"), java.time.LocalDate.now()).getYears()) + "岁  160cm")));

        CompleteUserInfoActivity edit = tapInto(page.findViewById(R.id.editprofile_layout), CompleteUserInfoActivity.class);
        // a name left empty is refused, and nothing is sent
        ((EditText) edit.findViewById(R.id.perfect_info_nickname_et)).setText("");
        edit.findViewById(R.id.perfect_info_complete_button).performClick();
        // Sleeps in real time so a request, had one been sent, would reach the local server before
        // the store is checked.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("小满", text(me, "nickname"));
        ((EditText) edit.findViewById(R.id.perfect_info_nickname_et)).setText("满满");
        edit.findViewById(R.id.perfect_info_sex_layout).performClick();
        ((WheelView) inDialog(R.id.select_data_wheel)).setCurrentItem(0); // 男
        inDialog(R.id.select_pop_confirm_button).performClick();
        edit.findViewById(R.id.perfect_info_birthday_layout).performClick();
        WheelView years = (WheelView) inDialog(R.id.select_year_wheel);
        // Moves the year wheel two items back from its current item, which changes the birthday.
        years.setCurrentItem(years.getCurrentItem() - 2);
        // Reads the date that the confirm button holds in its tag before tapping it, as the
        // expected birthday for the final check.
        String birthday = String.valueOf(inDialog(R.id.select_pop_confirm_button).getTag(R.id.tag_select_popup_date));
        inDialog(R.id.select_pop_confirm_button).performClick();
        edit.findViewById(R.id.perfect_info_height_layout).performClick();
        ((EditText) inDialog(R.id.dialog_weight_edittext)).setText("300");
        inDialog(R.id.dialog_confirm_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("a height out of range is refused", "身高必须在120~250cm之间", ShadowToast.getTextOfLatestToast());
        assertEquals("160", ((TextView) edit.findViewById(R.id.perfect_info_height_text)).getText().toString());

        MultiImageSelectorActivity album = tapInto(edit.findViewById(R.id.perfect_info_avadar_iv), MultiImageSelectorActivity.class);
        GridView pictures = find(album.getWindow().getDecorView(), GridView.class);
        // The grid's first item is the one picture the album provider serves; tapping it starts
        // the crop screen.
        pictures.performItemClick(null, 0, 0);
        TuFragmentActivity crop = Robolectric.buildActivity(TuFragmentActivity.class, nextStarted()).setup().get();
        assertTrue("the crop screen", await(() -> crop.findViewById(R.id.lsq_completeButton) != null));
        crop.findViewById(R.id.lsq_completeButton).performClick();
        assertTrue("the new picture is taken", await(() -> text(me, "pic") != null
                && text(me, "pic").startsWith(LocalServerApplication.server.url() + "/pic/")));

        edit.findViewById(R.id.perfect_info_height_layout).performClick();
        ((EditText) inDialog(R.id.dialog_weight_edittext)).setText("172");
        inDialog(R.id.dialog_confirm_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Saves with the valid height 172, the new name, the sex from the wheel and the new
        // birthday.
        edit.findViewById(R.id.perfect_info_complete_button).performClick();
        assertTrue("kept", await(() -> "满满".equals(text(me, "nickname"))));
        assertEquals("男", text(me, "sex"));
        assertEquals("172", text(me, "height"));
        // The tag's date is in yyyy-M-d form, which may lack leading zeros; parsing and printing
        // it as a LocalDate gives the yyyy-MM-dd text that the store holds.
        assertEquals(java.time.LocalDate.parse(birthday, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")).toString(), text(me, "birthday"));
        assertTrue("the tab shows it", await(() -> texts(tab).contains("满满")));
        // The scale half's user record gets its own imageName for the picture, starting with
        // image/, apart from the fitness profile's pic url.
        assertTrue("the scale half keeps its own name of the picture", await(() -> me.data.getAsJsonObject("scaleUser").has("imageName")
                && me.data.getAsJsonObject("scaleUser").get("imageName").getAsString().startsWith("image/")));
    }
}
