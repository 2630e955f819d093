/*
 * Drives the partner feature against the local server. Accounts are built straight in the server's
 * store, and screens are opened from the intents the app starts. The first test covers finding
 * women by filter, two invitations, accepting one and the refusal of the second. The second test
 * starts from an existing pair with a run on the server and steps in the counter's preferences. It
 * checks the pair's weekly 620 kcal on the partner screen, the group page, the hero list, and a
 * comment sent, rejected when empty and kept on the server. nextStarted only sees activities
 * started after the last clear, so each tap that opens a screen is preceded by
 * clearNextStartedActivities.
 */
package com.callelia.fitness.business.partner;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.callelia.fitness.business.outdoor.pedometer.PedContants;
import com.callelia.fitness.business.partner.fragment.PartnerFindFragment1;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.WebViewActivityTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import apiserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

/** Partners, reached from the 我的 tab and by their routes: finding one, inviting, accepting, the pair's week, the hero list and its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class PartnersTest {

    /** An account with the profile its owner completed. */
    private static Store.User user(String phone, String nickname, String sex, int height, double weight) {
        // Creates the account in the local server's store; profile values go in as strings, as the
        // app sends them.
        Store.User user = LocalServerApplication.server.store.newUser(phone);
        user.profile.addProperty("nickname", nickname);
        user.profile.addProperty("sex", sex);
        user.profile.addProperty("height", String.valueOf(height));
        user.profile.addProperty("weight", String.valueOf(weight));
        // E.g. a weight of 70 gives "65.0".
        user.profile.addProperty("targetWeight", String.valueOf(weight - 5));
        user.profile.addProperty("birthday", "1995-03-02");
        user.profile.addProperty("cityname", "杭州");
        return user;
    }

    /**
     * Polls the application for the next started activity; the array carries the intent out of the
     * lambda.
     */
    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        assertTrue("a screen is started", await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Builds the screen the intent names, as the system would. */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Checks the intent's target first, so a wrong screen fails with both class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The 我的 tab's partner row: the partner screen, by its route. */
    private static MyPartnerActivity openPartners() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) tabs.getView().findViewById(R.id.main_bottomBar)).getItem(4).performClick();
        View row = main.findViewById(R.id.mine_partner_layout);
        // Tapped only after the row has its tag, which the tab sets once it knows the user's
        // partner state.
        assertTrue("the tab knows the user's partner state", await(() -> row.getTag() != null));
        // Cleared so the partner screen is the one nextStarted returns.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // ButterKnife takes one tap at a time
        row.performClick();
        return open(nextStarted(), MyPartnerActivity.class);
    }

    /** The list row (a child of a RecyclerView) that shows TEXT, or null. */
    private static View rowShowing(View view, String text) {
        // A row is a direct child of a RecyclerView whose texts include TEXT. The node is tested
        // before its children, so the outermost row is returned, and children are searched in
        // order.
        if (view.getParent() instanceof android.support.v7.widget.RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** What the latest toast says, whether its text was given or set on its own view. */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Either part may be empty or "null" depending on how the toast was made, so callers test
        // the result with contains.
        return toast == null ? "" : texts(toast.getView()) + String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPartnerIsFoundByTheFiltersInvitedAndAcceptedAndASecondAcceptIsRefused() throws Exception {
        // At 160 cm, 70 kg is a BMI of about 70 / 1.6² ≈ 27.3, shown as 当前体型：超重 below.
        Store.User amei = user("13600000422", "阿美", "女", 160, 70);
        Store.User dazhuang = user("13600000423", "大壮", "男", 175, 70);
        Store.User xiaolin = user("13600000421", "小林", "女", 165, 60);
        // The searcher, signed in before the 我的 tab is built.
        LocalServerApplication.signIn(xiaolin);

        MyPartnerActivity partners = openPartners();
        assertTrue("no partner yet: the ways to find one", await(() -> partners.findViewById(R.id.model_find_partner_app) != null));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        partners.findViewById(R.id.model_find_partner_app).performClick();
        FindPartnerActivity finding = open(nextStarted(), FindPartnerActivity.class);
        View results = finding.getWindow().getDecorView();
        boolean found = await(() -> rowShowing(results, "阿美") != null && rowShowing(results, "大壮") != null);
        assertTrue("both are found " + texts(results), found);
        assertTrue(texts(rowShowing(results, "阿美")).contains("当前体型：超重"));

        // a filter is taken once the list has stopped loading (its next page, here none)
        Field helper = PartnerFindFragment1.class.getDeclaredField("mListPageHelper");
        helper.setAccessible(true);
        // The private list helper is read by reflection, so the test can wait until no page is
        // left to load.
        Object pages = helper.get(finding.getSupportFragmentManager().findFragmentById(R.id.content_fragment));
        assertTrue(await(() -> ((ListPageHelper) pages).hasLoadedAllItems()));
        finding.findViewById(R.id.sex_layout).performClick();
        ListView sexes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.courseConditon_listview);
        // Position 1 and id 1 of the sex list.
        sexes.performItemClick(null, 1, 1); // 女性
        boolean women = await(() -> rowShowing(results, "大壮") == null && rowShowing(results, "阿美") != null);
        assertTrue("only women " + texts(results), women);
        rowShowing(results, "阿美").findViewById(R.id.model_partner_apply_send).performClick();
        // An invitation is stored as the inviter's id in the invitee's partnerApplies array.
        assertTrue("the invitation reaches her", await(() -> amei.data.has("partnerApplies")
                && amei.data.getAsJsonArray("partnerApplies").contains(new JsonPrimitive(xiaolin.id))));

        LocalServerApplication.signIn(dazhuang);
        boolean[] invited = {false};
        // The second applicant's invitation goes straight through MineService, not the screens;
        // any answer counts as sent.
        new MineService().invitePartner(amei.id).subscribe(answer -> invited[0] = true);
        assertTrue(await(() -> invited[0]));

        LocalServerApplication.signIn(amei);
        View applications = openPartners().getWindow().getDecorView();
        assertTrue("both applications", await(() -> rowShowing(applications, "小林") != null && rowShowing(applications, "大壮") != null));
        assertTrue(texts(applications).contains("您有2个拍档申请"));
        rowShowing(applications, "小林").findViewById(R.id.model_partner_apply_accept).performClick();
        // Accepting writes each one's id as the other's partner.
        assertTrue("partners", await(() -> xiaolin.id.equals(amei.data.has("partner") ? amei.data.get("partner").getAsString() : null)));
        assertEquals(amei.id, xiaolin.data.get("partner").getAsString());
        assertTrue("told", await(() -> toast().contains("添加小林拍档成功")));

        // The same applications screen is still showing; the second accept must be refused.
        rowShowing(applications, "大壮").findViewById(R.id.model_partner_apply_accept).performClick();
        assertTrue("a second partner is refused", await(() -> "你已经有拍档了".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(dazhuang.data.get("partner"));
    }

    @Test
    public void thePairsWeekIsSummedRankedAndCommentedOn() throws Exception {
        Store.User amei = user("13600000425", "阿美", "女", 160, 70);
        Store.User xiaolin = user("13600000424", "小林", "女", 165, 60);
        // Paired directly on both sides, so the partner screen opens on the pair's view.
        amei.data.addProperty("partner", xiaolin.id);
        xiaolin.data.addProperty("partner", amei.id);
        JsonObject run = new JsonObject(); // her sport record of today, as SportRoutes keeps it
        run.addProperty("name", "跑步");
        run.addProperty("time", 30);
        run.addProperty("kcal", 300.0);
        JsonObject today = new JsonObject();
        today.addProperty("day", LocalDate.now().toString());
        today.add("items", new JsonArray());
        today.getAsJsonArray("items").add(run);
        // sportRecords holds one day object, not an array.
        amei.data.add("sportRecords", today);
        LocalServerApplication.signIn(xiaolin);
        // the step counter's day so far, which the partner screen sends on opening
        RuntimeEnvironment.getApplication().getSharedPreferences(PedContants.SP_STATE, Context.MODE_PRIVATE).edit()
                .putInt(PedContants.SP_STATE_STEP, 8000).putFloat(PedContants.SP_STATE_CALORIES, 320f)
                .putString(PedContants.SP_STATE_SPORT_DATE, LocalDate.now().toString()).commit();

        MyPartnerActivity partners = openPartners();
        View pair = partners.getWindow().getDecorView();
        // 620 = the run's 300 kcal + the counter's 320 kcal sent on opening.
        boolean week = await(() -> texts(pair).contains("两人本周累计消耗总和: 620 千卡"));
        assertTrue("the pair's week " + texts(pair), week);
        // Joined with | so a failure prints every text on the screen.
        String logs = String.join("|", texts(pair));
        assertTrue(logs, logs.contains("跑步") && logs.contains("消耗300千卡") && logs.contains("步行") && logs.contains("消耗320千卡"));
        // the title bar's 加入打卡群: the pair's group page names them both
        android.widget.TextView join = ((TitleBarView) partners.findViewById(R.id.titleBar)).getTextView(android.view.Gravity.RIGHT);
        assertTrue(await(() -> "加入打卡群".equals(join.getText().toString())));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        join.performClick();
        // The group page must name both partners in its own <p> elements.
        String group = WebViewActivityTest.loadedPage(open(nextStarted(), WebViewActivity.class));
        assertTrue(group, group.contains("<p>小林</p>") && group.contains("<p>阿美</p>"));

        ((android.support.v4.view.ViewPager) partners.findViewById(R.id.my_partner_viewpager)).setCurrentItem(1);
        // Page 1 of the pager is the hero list, whose row shows the pair's 620千卡.
        assertTrue("the hero list", await(() -> rowShowing(pair, "620千卡") != null));
        View hero = rowShowing(pair, "620千卡");
        assertTrue(texts(hero).contains("阿美") && texts(hero).contains("小林"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        hero.performClick();
        // Opened from the hero row, the detail must show the same weekly sum as the partner
        // screen.
        PartnerDetailActivity detail = open(nextStarted(), PartnerDetailActivity.class);
        assertTrue("the pair from the list", await(() -> texts(detail.getWindow().getDecorView()).contains("两人本周累计消耗总和: 620 千卡")));

        detail.findViewById(R.id.comment_btn).performClick();
        PartnerCommentActivity comments = open(nextStarted(), PartnerCommentActivity.class);
        EditText edit = comments.findViewById(R.id.comment_edit);
        comments.findViewById(R.id.comment_send_btn).performClick();
        // The empty send sets an error on the field; String.valueOf turns a missing error into
        // "null" and fails.
        assertEquals("an empty comment is not sent", "评论不能为空", String.valueOf(edit.getError()));
        edit.setText("你们俩太棒了，继续加油！");
        // A second idle before the next tap, as taps are taken one at a time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        comments.findViewById(R.id.comment_send_btn).performClick();
        View list = comments.getWindow().getDecorView();
        // After a send, the field is cleared and the new comment appears as a row.
        assertTrue("the comment is shown", await(() -> rowShowing(list, "你们俩太棒了，继续加油！") != null && edit.getText().length() == 0));

        // A fresh screen from the same intent must load the comment back from the server.
        PartnerCommentActivity again = Robolectric.buildActivity(PartnerCommentActivity.class, comments.getIntent()).setup().get();
        View kept = again.getWindow().getDecorView();
        assertTrue("the server keeps it", await(() -> rowShowing(kept, "你们俩太棒了，继续加油！") != null));
        // The kept row names the commenter by nickname.
        assertTrue(texts(rowShowing(kept, "你们俩太棒了，继续加油！")).contains("小林"));
    }
}
