/*
 * Tests the city picker two ways. Reached from the plaza search, its search box filters the list
 * by spelling, and the chosen city is sent back as a result that filters the search's users.
 * Opened on its own, a touch on its letter bar scrolls the list to that letter. Robolectric does
 * not pass a built activity's result to the screen that asked for it, so the test delivers it with
 * receiveResult.
 */
package com.callelia.fitness.view.cityseletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.business.community.CommunityPages;
import com.callelia.fitness.business.community.PlazaSearchActivity;
import com.callelia.fitness.qingplus.mine.personal.AddBuddyActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A city chosen from the city list (the app's assets) into the plaza search, which finds the users of that city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class CitySelectActivityTest {

    @Test
    public void aCityFoundByItsSpellingFiltersThePlazaSearch() throws Exception {
        LocalServerApplication.signIn("13600000851");
        AddBuddyActivity buddies = CommunityPages.start(CommunityPages.community().getView().findViewById(R.id.community_friend_button), AddBuddyActivity.class);
        PlazaSearchActivity search = CommunityPages.start(buddies.findViewById(R.id.addbuddy_search_text), PlazaSearchActivity.class);
        search.findViewById(R.id.city_layout).performClick();
        // The city condition list lives in the latest popup window the application showed, not in
        // the search screen's views.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.courseConditon_listview);
        choices.performItemClick(null, 1, 1); // 选择城市
        // The picker is started for a result, so its intent is read from the search screen's
        // for-result queue.
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CitySelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, asked.intent).setup().get();
        ListView list = cities.findViewById(R.id.act_city_selector_display);
        EditText name = cities.findViewById(R.id.act_city_selector_search);

        name.setText("xyz");
        // The header row counts as an item, so a spelling that matches no city leaves a count of
        // 1.
        assertEquals("a spelling no city has finds none", 1, list.getCount()); // the located city's header alone
        name.setText("shanghai");
        // "shanghai" is checked only after a second of main looper time, which lets the list
        // settle before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Position 0 is the located city's header, so the first match is at position 1.
        assertEquals("上海", ((CityVO) list.getItemAtPosition(1)).getName());
        list.performItemClick(null, 1, 1);
        // Picking a city ends the picker with its result set.
        assertTrue(cities.isFinishing());
        // Hands the picker's result code and intent to the search screen, which shows the city and
        // searches its users.
        shadowOf(search).receiveResult(asked.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        assertEquals("上海", ((TextView) search.findViewById(R.id.city_text)).getText().toString());
        View found = search.findViewById(R.id.recycler_view);
        // The users come from the server and are polled. Both users of 上海 must appear.
        assertTrue("the city's users", LocalServerApplication.await(() -> LocalServerApplication.texts(found).contains("跑步的小林")
                && LocalServerApplication.texts(found).contains("营养师周周")));
        assertFalse("none of another city", LocalServerApplication.texts(found).contains("健身教练阿杰"));
    }

    @Test
    public void aTouchedLetterBringsItsFirstCityToTheTop() {
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        ListView list = cities.findViewById(R.id.act_city_selector_display);
        View letters = cities.findViewById(R.id.act_city_selector_letter);
        // "B", the third of the bar's 27 letters ("#" and A to Z)
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, letters.getHeight() * 2.5f / 27, 0));
        ShadowLooper.idleMainLooper();
        // The first visible row's letter, read from getFpy, must be B.
        assertEquals("B", ((CityVO) list.getItemAtPosition(list.getFirstVisiblePosition())).getFpy());
    }
}
