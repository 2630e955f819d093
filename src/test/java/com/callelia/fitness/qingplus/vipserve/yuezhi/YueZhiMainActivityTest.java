/*
 * Drives the 悦知 course flow against the local server app. The course list is opened through the
 * service entry. Each later screen (course detail, exam description, exam, result) is built from
 * the intent the screen before it started. firstCoursesExam chains the first course's screens so
 * that both tests reach the exam the same way. The tests then check the locked courses: the lock
 * dialog, how answers are counted, the score, and which course a pass or an unlock leads to.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.click;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.nextStarted;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.openService;
import static com.callelia.fitness.qingplus.vipserve.VipServeFragmentTest.toast;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 悦知: a course's lessons, its exam's questions and score; passing it opens the next course. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h4000dp")
public class YueZhiMainActivityTest {

    /** 认识热量 opened from the list, its text read and its exam started. */
    private static YueZhiExamingActivity firstCoursesExam(View courses) throws InterruptedException {
        // click finds the row by its text. Each screen after it is built from nextStarted(), the
        // intent the previous screen started, so the taps and builds must follow the app's own
        // navigation order.
        click(courses, "认识热量");
        YueZhiCourseDetailActivity course = Robolectric.buildActivity(YueZhiCourseDetailActivity.class, nextStarted()).setup().get();
        // The lesson text arrives from the server, so it is polled through await, and the
        // assertion checks what await returns.
        assertTrue(await(() -> texts(course.getWindow().getDecorView()).contains("吃进去的热量与消耗的热量：本节课讲认识热量。")));
        course.findViewById(R.id.yuezhi_course_detail_exam_btn).performClick();
        YueZhiExamDescActivity desc = Robolectric.buildActivity(YueZhiExamDescActivity.class, nextStarted()).setup().get();
        desc.findViewById(R.id.yuezhi_exam_desc_start_btn).performClick();
        // The start button starts the exam screen, which the caller drives question by question.
        YueZhiExamingActivity exam = Robolectric.buildActivity(YueZhiExamingActivity.class, nextStarted()).setup().get();
        return exam;
    }

    @Test
    public void aPassedExamOpensTheNextCourse() throws Exception {
        LocalServerApplication.signIn("13600000304");
        Intent next = openService("悦知");
        assertEquals(YueZhiMainActivity.class.getName(), next.getComponent().getClassName());
        // The list is built from the very intent the service entry started, so it gets the extras
        // the app itself passes.
        View courses = Robolectric.buildActivity(YueZhiMainActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(courses).contains("三大营养素")));
        // The count text is checked only after the await above has seen the server's courses
        // arrive.
        assertTrue(texts(courses).contains("3节课程"));
        // the second course waits for the first one's exam
        click(courses, "三大营养素");
        // Tapping a course that is still locked shows the unlock explanation dialog instead of
        // opening the course; cancel only dismisses it.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解锁说明"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn).performClick();

        YueZhiExamingActivity exam = firstCoursesExam(courses);
        View questions = exam.getWindow().getDecorView();
        assertTrue(texts(questions).contains("一克脂肪约含多少热量？"));
        exam.findViewById(R.id.yuezhi_examing_answer_next).performClick();
        // With no option chosen, next stays on the question and shows this toast, which is polled
        // because it appears after the tap is handled.
        assertTrue("nothing chosen", await(() -> "请完成作答".equals(toast())));
        RadioGroup options = exam.findViewById(R.id.yuezhi_examing_course_answer_group);
        options.getChildAt(0).performClick(); // A 9千卡
        exam.findViewById(R.id.yuezhi_examing_answer_next).performClick();
        ShadowLooper.idleMainLooper(); // a button takes one tap a frame
        // The same decor view now shows the second question, so the exam swaps its question in
        // place instead of starting another screen.
        assertTrue(texts(questions).contains("减重一公斤约需亏空多少热量？"));
        options.getChildAt(0).performClick(); // A 7700千卡
        // Next on the last question starts the result screen rather than showing another question.
        exam.findViewById(R.id.yuezhi_examing_answer_next).performClick();

        YueZhiExamResultActivity result = Robolectric.buildActivity(YueZhiExamResultActivity.class, nextStarted()).setup().get();
        // Two right answers out of two questions give 答对2/2题.
        assertTrue(texts(result.getWindow().getDecorView()).contains("答对2/2题"));
        result.findViewById(R.id.yuezhi_exam_result_next_btn).performClick();
        // The result's next button starts the following course by its id, here c2.
        assertEquals("c2", nextStarted().getStringExtra("courseId"));
        // the list heard of the pass: the second course opens
        assertTrue(await(() -> {
            // The list learns of the pass later, so the tap is retried inside await until it
            // starts c2 instead of showing the lock dialog. getNextStartedActivity removes the
            // intent it returns, so each retry judges only its own tap.
            click(courses, "三大营养素");
            Intent opened = org.robolectric.Shadows.shadowOf(exam.getApplication()).getNextStartedActivity();
            return opened != null && "c2".equals(opened.getStringExtra("courseId"));
        }));
    }

    @Test
    public void anAnswerGoneBackToCountsOnceAndTheUnlockSendsToTheCourseBeforeTheLockedOne() throws Exception {
        LocalServerApplication.signIn("13600000308");
        View courses = Robolectric.buildActivity(YueZhiMainActivity.class, openService("悦知")).setup().get().getWindow().getDecorView();
        assertTrue(await(() -> texts(courses).contains("三大营养素")));
        click(courses, "三大营养素"); // locked until 认识热量's exam is passed
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle_btn).performClick();

        YueZhiExamingActivity exam = firstCoursesExam(courses);
        RadioGroup options = exam.findViewById(R.id.yuezhi_examing_course_answer_group);
        // This view shows how many answers so far were right.
        TextView correct = exam.findViewById(R.id.yuezhi_examing_answer_correct_number);
        options.getChildAt(0).performClick(); // A 9千卡, right
        exam.findViewById(R.id.yuezhi_examing_answer_next).performClick();
        ShadowLooper.idleMainLooper();
        // One right answer makes the count 1.
        assertEquals("1", correct.getText().toString());
        // Going back shows the first question again without finishing the exam.
        exam.findViewById(R.id.yuezhi_examing_answer_previous).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(exam.getWindow().getDecorView()).contains("一克脂肪约含多少热量？"));
        exam.findViewById(R.id.yuezhi_examing_answer_next).performClick(); // the same answer again
        ShadowLooper.idleMainLooper();
        // Passing the same answer forward a second time must not add to the count: it stays 1, not
        // 2.
        assertEquals("counted once", "1", correct.getText().toString());
        // The second question's option A is right too, so the result screen is reached.
        options.getChildAt(0).performClick();
        exam.findViewById(R.id.yuezhi_examing_answer_next).performClick();
        YueZhiExamResultActivity result = Robolectric.buildActivity(YueZhiExamResultActivity.class, nextStarted()).setup().get();
        result.findViewById(R.id.yuezhi_exam_result_next_btn).performClick();
        // Takes the c2 intent the result screen started, so that the loop below sees only the
        // intents its own taps start.
        nextStarted();

        // 外出就餐 now waits for 三大营养素, whose exam the unlock dialog leads to
        assertTrue(await(() -> {
            // The third course, 外出就餐, is locked behind 三大营养素. Confirming its dialog must start c2,
            // the course before it, not the locked course.
            click(courses, "外出就餐");
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Intent opened = org.robolectric.Shadows.shadowOf(exam.getApplication()).getNextStartedActivity();
            return opened != null && "c2".equals(opened.getStringExtra("courseId"));
        }));
    }
}
