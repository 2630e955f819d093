/*
 * Robolectric tests that take a signed-in user from the camp page to my camps and then into one
 * camp. The helpers chain together: openMyCamps reaches the list through
 * VipServeFragmentTest.campPage, buyCamp places a camp order through the app's QMall service and
 * waits for its number, and openCamp opens the first listed camp. A test turns the order into a
 * camp by editing the server's copy that serverOrder returns, so buyCamp has to run first, and a
 * fresh openMyCamps is needed afterwards for the list to show the change. Each finished child
 * screen's result is handed back with giveResult before the camp's course rows are checked again.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import static com.callelia.fitness.business.qmall.ui.my.order.MyOrderListActivityTest.serverOrder;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.giveResult;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.next;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static com.drarebex.senssuncloud.LocalServerApplication.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import apiserver.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** My camps against the stand-in server: a paid package is a camp with its ranking, courses (booked into the coach's classes) and equipment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class MyCampListActivityTest {

    /** Opens my camps from the camp button of the 测量 tab's camp service's page. */
    private static Activity openMyCamps() throws InterruptedException {
        // The camp page comes from the vip-serve tests, so this helper only works once that page
        // shows its title-bar camp button, which the next line asserts.
        Activity web = VipServeFragmentTest.campPage();
        assertEquals("the camp page's own button", View.VISIBLE, web.findViewById(R.id.title_right_camp_button).getVisibility());
        tap(web.findViewById(R.id.title_right_camp_button));
        // Hands back the MyCampListActivity that the tap started, as the shared next helper
        // resolves it.
        return next(web, MyCampListActivity.class);
    }

    /** Orders the camp that ships goods through the app's own service, as its pay screen does, and gives the order's number. */
    private static String buyCamp(Store.User user) throws InterruptedException {
        ApplicationEx app = ApplicationEx.getInstance();
        // The form carries the same fields the camp pay screen sends; the phone is the signed-in
        // user's own.
        Map<String, Object> data = new HashMap<>();
        data.put("campTypeId", "21");
        data.put("payType", "Z");
        data.put("userName", "周一");
        data.put("userTel", user.phone);
        data.put("district", "浙江省,杭州市,西湖区");
        data.put("userAddress", "文三路2号");
        // A one-element array lets the anonymous handler store the number, because a captured
        // local must be effectively final.
        String[] orderNo = {null};
        app.getServiceHelper().getQMallService().buyServicePackage(data, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // The reply's data is JSON text parsed with fastjson, and its orderNum is the
                // number later passed to serverOrder.
                orderNo[0] = com.alibaba.fastjson.JSON.parseObject(result.getData()).getString("orderNum");
            }
        });
        // If no number ever arrives, the test fails here instead of handing null to the caller.
        assertTrue(await(() -> orderNo[0] != null));
        return orderNo[0];
    }

    /** Opens the user's only camp from my camps. */
    private static MyCampMainActivity openCamp() throws InterruptedException {
        Activity camps = openMyCamps();
        View list = camps.findViewById(R.id.recycler_view);
        // Waiting for the camp name makes sure the rows are drawn before child 0 is tapped; with
        // several camps, the first row would be opened.
        assertTrue(await(() -> texts(list).contains("21天减脂营")));
        tap(((android.view.ViewGroup) list).getChildAt(0));
        return next(camps, MyCampMainActivity.class);
    }

    @Test
    public void aPaidPackageIsACampWithItsRankingCoursesAndEquipment() throws Exception {
        // Uses a phone number that no other test in this class uses.
        Store.User user = LocalServerApplication.signIn("13600000051");
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel me = app.getCurrentUser();
        // The change is written through updateUser, so screens that read the current user from the
        // database see it.
        me.setGender("女");
        app.getDBService().updateUser(me);
        String orderNo = buyCamp(user);

        // not paid yet: no camp
        Activity none = openMyCamps();
        // The empty-state text is searched over the whole window, because the recycler view has no
        // rows to read.
        assertTrue(await(() -> texts(none.getWindow().getDecorView()).contains("还没有参与悦瘦营哦")));

        // Setting paid on the server's order is the step that makes the camp appear; the list
        // opened next is a new activity and fetches again.
        serverOrder(user, orderNo).addProperty("paid", true);
        Activity camps = openMyCamps();
        View list = camps.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(list).contains("21天减脂营")));
        // The period label is read without waiting, since the name check above already proved the
        // row is drawn.
        assertTrue(texts(list).contains("第12期"));
        tap(((android.view.ViewGroup) list).getChildAt(0));
        MyCampMainActivity camp = next(camps, MyCampMainActivity.class);
        View campView = camp.getWindow().getDecorView();
        assertTrue("the camp's members are ranked", await(() -> texts(campView).contains("王小美")));
        assertTrue(texts(campView).contains("教练:李教练"));

        tap(camp.findViewById(R.id.qm_camp_main_course_radiobtn));
        assertTrue("the courses are listed", await(() -> texts(campView).contains("去预约")));
        ListView courses = camp.findViewById(R.id.listview);
        // A row's texts come in order: course label, time slot, action. The slot is empty until
        // the course is booked.
        assertEquals("[第1节, , 去预约]", texts(courses.getChildAt(0)).toString());

        // the first course booked into a class of the coach's first open day, whose evening class is taken
        tap(courses.getChildAt(0));
        SelectCourseClassActivity booking = next(camp, SelectCourseClassActivity.class);
        GridView times = booking.findViewById(R.id.course_time_gridView);
        // Waiting for the full evening slot makes sure the grid is filled; child 2 is the slot
        // picked below, and the date check later shows it is the 20:00-21:00 class.
        assertTrue(await(() -> texts(times).contains("19:00-20:00\n(满)")));
        tap(booking.findViewById(R.id.course_sure_button));
        // Confirming with nothing picked only raises a toast and leaves the booking screen open.
        assertEquals("nothing chosen", "请选择上课时间", toast());
        tap(times.getChildAt(2));
        tap(booking.findViewById(R.id.course_sure_button));
        assertTrue("booked", await(booking::isFinishing));
        // The booking's result has to reach the camp before its course row can change; the row is
        // then awaited.
        giveResult(camp, booking);
        // Built from today's date, so a run on the 10th expects the 12th followed by the chosen
        // slot.
        String day = LocalDate.now().plusDays(2).toString();
        assertTrue(await(() -> texts(courses.getChildAt(0)).contains(day + " 20:00-21:00")));
        // The third text now shows the booked state in place of the booking action.
        assertEquals("已预约", texts(courses.getChildAt(0)).get(2));

        tap(courses.getChildAt(0));
        Activity course = next(camp, CourseClassDetailActivity.class);
        assertTrue(await(() -> texts(course.getWindow().getDecorView()).contains("李教练")));
        // Cancelling on the detail screen finishes it, and its result is passed back the same way
        // as the booking's.
        tap(course.findViewById(R.id.cancle_course_sure_button));
        assertTrue("the course is cancelled", await(course::isFinishing));
        giveResult(camp, course);
        // The row goes back to exactly its unbooked texts, with the date and time cleared.
        assertTrue(await(() -> !texts(courses).contains("已预约")));
        assertEquals("[第1节, , 去预约]", texts(courses.getChildAt(0)).toString());

        tap(camp.findViewById(R.id.see_my_camp_equipment_btn));
        Activity equipment = next(camp, MyEquipmentActivity.class);
        assertTrue(texts(equipment.findViewById(R.id.equipment_listView)).contains("直径65cm"));
    }

    /** The server's course, booked into a class of the day. */
    private static void book(JsonElement course, LocalDate day, String time) {
        course.getAsJsonObject().addProperty("courseStatus", "0");
        course.getAsJsonObject().addProperty("courseDate", day.toString());
        course.getAsJsonObject().addProperty("courseTime", time);
    }

    @Test
    public void aClassTheCoachHasFinishedLeavesItsReport() throws Exception {
        Store.User user = LocalServerApplication.signIn("13644000002");
        String orderNo = buyCamp(user);
        serverOrder(user, orderNo).addProperty("paid", true);
        MyCampMainActivity camp = openCamp();
        tap(camp.findViewById(R.id.qm_camp_main_course_radiobtn));
        assertTrue(await(() -> texts(camp.findViewById(R.id.listview)).contains("去预约")));
        // No popup exists yet, which shows the report notice needs a past class.
        assertNull("no report yet", shadowOf(camp.getApplication()).getLatestPopupWindow());

        // two classes booked: yesterday evening's has been given, the one in two days not yet
        JsonArray courses = serverOrder(user, orderNo).getAsJsonArray("courses");
        // The order's first two courses are changed in place; the new camp screen opened next
        // reads them again.
        book(courses.get(0), LocalDate.now().minusDays(1), "19:00-20:00");
        book(courses.get(1), LocalDate.now().plusDays(2), "09:00-10:00");
        MyCampMainActivity again = openCamp();
        tap(again.findViewById(R.id.qm_camp_main_course_radiobtn));
        // The past class appears as finished only after the course tab is reloaded.
        assertTrue(await(() -> texts(again.findViewById(R.id.listview)).contains("授课完成")));
        // The unread-report notice is the latest PopupWindow recorded by Robolectric's shadow
        // application, and it counts a single report.
        PopupWindow toast = shadowOf(again.getApplication()).getLatestPopupWindow();
        assertTrue(texts(toast.getContentView()).contains("您当前有1条未读教练报告"));

        // Clicking the notice's content view is what opens the report list.
        toast.getContentView().performClick();
        Activity reports = next(again, MyOldCourseReportListActivity.class);
        // A report row begins with the class date, a space and the weekday label, and ends with
        // two spaces and the time slot. For yesterday's evening class, that is yesterday's ISO
        // date followed by "  19:00-20:00".
        String given = LocalDate.now().minusDays(1) + " 周";
        View list = reports.findViewById(R.id.act_beauty_report_listView);
        assertTrue(await(() -> texts(list).stream().anyMatch(t -> t.startsWith(given) && t.endsWith("  19:00-20:00"))));
        // Exactly one row carries a weekday label, so the class in two days, though booked, has no
        // report.
        assertEquals("the class still to come has no report", 1, texts(list).stream().filter(t -> t.contains(" 周")).count());
    }
}
