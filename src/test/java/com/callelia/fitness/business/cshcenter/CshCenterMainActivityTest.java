/*
 * Checks the help centre. The first test opens it from the 我的 tab with DevicesSteps, where next
 * builds the screen the last tap started. It waits for the server's categories and common
 * questions, unfolds the list, and follows a question to its answer and a category to its own
 * screen. The second test needs no server: it places a common-questions model in a bare activity
 * and checks that the questions of each category it is given are shown.
 */
package com.callelia.fitness.business.cshcenter;

import static com.callelia.fitness.business.DevicesSteps.next;
import static com.callelia.fitness.business.DevicesSteps.showing;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.DevicesSteps;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.business.cshcenter.models.CshQuestionCommonModel_;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The help centre from the 我的 tab: its questions, by category, and an answer's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class CshCenterMainActivityTest {

    @Test
    public void theHelpCentreListsItsQuestionsByCategoryAndOpensAnAnswer() throws Exception {
        LocalServerApplication.signIn("13900000064");
        Activity main = DevicesSteps.mineTab();
        main.findViewById(R.id.mine_kefu_tv).performClick();
        CshCenterMainActivity centre = next(main, CshCenterMainActivity.class);
        View screen = centre.getWindow().getDecorView();
        // The categories come from the server, so their text is polled before anything else is
        // checked.
        assertTrue("the categories", await(() -> texts(screen).contains("设备问题")));
        assertTrue(texts(screen).contains("工作时间：9:00-18:00"));
        // four common questions until the list is unfolded
        assertTrue(texts(screen).contains("跑步轨迹断断续续？"));
        // Only four common questions show until the list is unfolded, so a later question must be
        // absent.
        assertFalse(texts(screen).contains("如何更换登录手机号？"));
        centre.findViewById(R.id.csh_question_common_expland_layout).performClick();
        // One idle of the looper is enough for the unfolded rows to be laid out.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(screen).contains("如何更换登录手机号？"));
        // the notice has no page: tapping it opens nothing
        showing(screen, "春节期间客服回复可能延迟").performClick();
        // The notice's tap must start no screen, so no intent is queued.
        assertNull(shadowOf(centre).getNextStartedActivity());

        showing(screen, "体脂秤搜索不到怎么办？").performClick();
        CshAnswerActivity answer = next(centre, CshAnswerActivity.class);
        // The answer screen must show the answer text for the tapped question.
        assertEquals("请打开手机蓝牙和定位，光脚站上秤唤醒后再搜索。", ((TextView) answer.findViewById(R.id.csh_answer_content_tv)).getText().toString());

        // a category's second group opens on its own tab
        showing(screen, "跑步").performClick();
        CshQuestionCategoryActivity category = next(centre, CshQuestionCategoryActivity.class);
        View tabs = category.getWindow().getDecorView();
        // The pager opens at index 1 because the tapped category is the second group.
        assertEquals(1, ((ViewPager) category.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(await(() -> texts(tabs).contains("跑步轨迹断断续续？")));
        showing(tabs, "跑步轨迹断断续续？").performClick();
        assertEquals("跑步轨迹断断续续？", ((TextView) next(category, CshAnswerActivity.class).findViewById(R.id.csh_answer_question_tv)).getText().toString());
    }

    /** A category of the common questions that holds QUESTIONS. */
    private static QuestionCategoryRsDTO category(String... questions) {
        // Only the question text is set on each item and on the category, since that is all the
        // model displays here.
        List<QuestionInfoDTO> infos = new ArrayList<>();
        for (String question : questions) {
            QuestionInfoDTO info = new QuestionInfoDTO();
            info.setQuestion(question);
            infos.add(info);
        }
        QuestionCategoryRsDTO category = new QuestionCategoryRsDTO();
        category.setQuestionInfoDTOS(infos);
        return category;
    }

    @Test
    public void theCommonBlockListsTheQuestionsOfEveryCategorySent() {
        // A bare activity hosts the list, so no server or app screen is involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
        adapter.addModel(new CshQuestionCommonModel_().context(activity)
                .questionInfoRsDTOS(Arrays.asList(category("如何注册？", "如何登录？"), category("体脂秤怎么连？"))));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list lays out only after it is set as content and the looper has run.
        ShadowLooper.idleMainLooper();
        // containsAll passes only if the questions of both categories are shown.
        assertTrue(texts(list).containsAll(Arrays.asList("如何注册？", "如何登录？", "体脂秤怎么连？")));
    }
}
