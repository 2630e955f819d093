package com.callelia.fitness.business.dietmanage.dietrecord;

import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The diet record shows each meal's foods with their calorie sum, and sums again once one is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class DietRecordMainActivityTest {

    /** The views under VIEW whose text is TEXT. */
    private static List<View> showing(View view, String text) {
        List<View> found = new ArrayList<>();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(showing(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    @Test
    public void aMealsFoodsAreSummedAndADeletedOneLeavesTheSum() throws Exception {
        LocalServerApplication.signIn("13600000003");
        boolean[] recorded = {false};
        // breakfast, as the food search screen records it
        new DietService().recordDietOnly(Arrays.asList(new MealItemDto("1碗", 120, "燕麦粥", 1),
                new MealItemDto("1个", 80, "鸡蛋", 1))).subscribe(ok -> recorded[0] = true);
        assertTrue(await(() -> recorded[0]));

        View screen = Robolectric.buildActivity(DietRecordMainActivity.class).setup().get()
                .getWindow().getDecorView();
        assertTrue("breakfast sums 200", await(() -> !showing(screen, "共计200千卡").isEmpty()));
        assertTrue(!showing(screen, "建议摄入450千卡").isEmpty());

        View egg = (View) showing(screen, "鸡蛋").get(0).getParent();
        egg.findViewById(R.id.delete_diet_record).performClick();
        assertTrue("the egg is gone", await(() -> showing(screen, "鸡蛋").isEmpty()));
        assertTrue("breakfast sums 120", !showing(screen, "共计120千卡").isEmpty());
    }
}
