/*
 * Opens the camp page and follows its featured-cases link with type=2, then checks the kinds
 * offered, the preselected kind and the cases listed for each. Switching kinds swaps the list, and
 * tapping a case opens its post by forum id.
 */
package com.callelia.fitness.business.qmall.ui;

import static com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivityTest.follow;
import static com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivityTest.tap;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The camps' success cases against the stand-in server: their kinds, the cases of each, and a case's post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public class SuccessfulCaseActivityTest {

    @Test
    public void theCasesOfTheKindTheLinkAsksForAreListedAndOneOpensItsPost() throws Exception {
        LocalServerApplication.signIn("13600000071");
        // follow opens the camp web page and follows its link that begins with this text. The web
        // screen then starts the cases screen.
        Activity web = follow("fitness://showfeaturedcases?type=2");
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(SuccessfulCaseActivity.class.getName(), intent.getComponent().getClassName());
        Activity cases = Robolectric.buildActivity(SuccessfulCaseActivity.class, intent).setup().get();
        RadioGroup kinds = cases.findViewById(R.id.successful_case_radio_group);
        // The kinds are fetched, so the test waits until the radio group's texts are exactly the
        // two enabled kinds.
        assertTrue("the enabled kinds are offered", await(() -> texts(kinds).toString().equals("[减脂案例, 塑形案例]")));
        // type=2 in the link preselects the second button, at index 1.
        assertTrue(((RadioButton) kinds.getChildAt(1)).isChecked());
        ViewGroup list = cases.findViewById(R.id.recycler_view);
        assertTrue(await(() -> texts(list).contains("深蹲练出翘臀：塑形营学员分享")));
        // Only the preselected kind's cases are listed.
        assertFalse(texts(list).contains("夜跑三个月，体脂率降到22%"));

        tap(kinds.getChildAt(0));
        assertTrue("the other kind's cases", await(() -> texts(list).contains("夜跑三个月，体脂率降到22%")));
        assertFalse(texts(list).contains("深蹲练出翘臀：塑形营学员分享"));
        // Taps the first row of the now-shown kind, whose post id is f1005.
        tap(list.getChildAt(0));
        Intent post = shadowOf(cases).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("f1005", post.getStringExtra("forumid"));
    }
}
