/*
 * Static helpers that fill a pop-up's menu view. Each profile chooser builds its strings, works
 * out the index of the user's current value, and passes both to choose with a Chosen callback.
 * choose sets up the single-choice list and binds the confirm and cancel buttons. On confirm, the
 * callback turns the index back into a value for the UserVo and the TextView. The index each
 * chooser computes must match the conversion in its callback.
 */
package com.drarebex.senssuncloud.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.lee.wheel.widget.TosGallery;
import com.lee.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The choosers of the profile pop-ups (sex, height, weight, activity level), each a list in the
 * pop-up's listOption with the user's value checked; btn_confirm writes the choice into the user
 * and the shown text, btn_cancel closes. viewSteps fills the daily step goal wheel.
 */
public class WheelViewSelect {

    /** The step goals of the wheel, "steps<>unit", from 2000 up in hundreds: entry i is (i + 20) * 100. */
    public static String[] mData = new String[281];

    /**
     * Heights run 100 to 220 cm, 121 rows; weights run 20 to 150 kg in half steps, 261 rows.
     */
    private static final int MIN_HEIGHT = 100;
    private static final int MAX_HEIGHT = 220;
    private static final float MIN_WEIGHT = 20f;
    private static final float MAX_WEIGHT = 150f;

    private WheelViewSelect() {
    }

    /** Fills the wheel with the step goals. */
    public static void viewSteps(WheelView wheel, final Context context) {
        // Refilled on every call: 281 entries from 2000 to 30000.
        for (int i = 0; i < mData.length; i++) {
            mData[i] = (i + 20) * 100 + "<>步";
        }
        // The wheel stops at both ends instead of wrapping around.
        wheel.setScrollCycle(false);
        wheel.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mData.length;
            }

            @Override
            public Object getItem(int position) {
                return mData[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the row view when it is a TextView; layout, gravity and size are set
                // again either way.
                TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                text.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (48 * context.getResources().getDisplayMetrics().density)));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(22);
                // The "<>" separator inside each entry becomes a space for display.
                text.setText(mData[position].replace("<>", " "));
                return text;
            }
        });
    }

    public static void viewSex(View menuView, Activity activity, PopupWindow pop, final TextView shown, final UserVo user) {
        final String[] sexes = {activity.getString(R.string.male), activity.getString(R.string.female)};
        // Only a stored sex of 2 selects the second row; null or any other value selects the
        // first. The callback stores index + 1.
        int current = Integer.valueOf(2).equals(user.getSex()) ? 1 : 0;
        choose(menuView, activity, pop, sexes, current, new Chosen() {
            @Override
            public void on(int index) {
                user.setSex(index + 1);
                shown.setText(sexes[index]);
            }
        });
    }

    public static void viewHeight(View menuView, Activity activity, PopupWindow pop, final TextView shown, final UserVo user) {
        final List<String> heights = new ArrayList<>();
        for (int cm = MIN_HEIGHT; cm <= MAX_HEIGHT; cm++) {
            heights.add(cm + "cm");
        }
        // Height 175 gives index 75. The stored height must parse as an integer; an index out of
        // range leaves no row checked.
        int current = Integer.valueOf(user.getHeightNoNull()) - MIN_HEIGHT;
        choose(menuView, activity, pop, heights.toArray(new String[0]), current, new Chosen() {
            @Override
            public void on(int index) {
                user.setHeight(String.valueOf(MIN_HEIGHT + index));
                shown.setText(heights.get(index));
            }
        });
    }

    public static void viewWeightWheelImageView(View menuView, Activity activity, PopupWindow pop, final TextView shown,
                                                final UserVo user) {
        final List<String> weights = new ArrayList<>();
        // 0.5 is exact in float, so the loop reaches 150.0 exactly and includes it.
        for (float kg = MIN_WEIGHT; kg <= MAX_WEIGHT; kg += 0.5f) {
            weights.add(String.format(Locale.ENGLISH, "%.1f", kg));
        }
        // Weight 65.3 gives (45.3 × 2) = 90.6, which rounds to 91 and checks "65.5".
        int current = Math.round((Float.valueOf(user.getWeightNoNull()) - MIN_WEIGHT) * 2);
        choose(menuView, activity, pop, weights.toArray(new String[0]), current, new Chosen() {
            @Override
            public void on(int index) {
                // Stored as the one-decimal string without a unit; the unit is added only for
                // display.
                user.setWeight(weights.get(index));
                shown.setText(weights.get(index) + "kg");
            }
        });
    }

    public static void viewLife(View menuView, Activity activity, PopupWindow pop, final TextView shown, final UserVo user) {
        final String[] levels = activity.getResources().getStringArray(R.array.activity_level);
        // The activity level is stored 1-based; null checks the first row.
        choose(menuView, activity, pop, levels, user.getActivity() == null ? 0 : user.getActivity() - 1, new Chosen() {
            @Override
            public void on(int index) {
                user.setActivity(index + 1);
                shown.setText(levels[index]);
            }
        });
    }

    /**
     * Receives the zero-based position of the confirmed row.
     */
    interface Chosen {
        void on(int index);
    }

    /** Lists the choices with the current one checked; confirming hands on the checked one. */
    static void choose(View menuView, Activity activity, final PopupWindow pop, String[] choices, int current,
                       final Chosen chosen) {
        // menuView must contain listOption, btn_confirm and btn_cancel.
        final ListView list = (ListView) menuView.findViewById(R.id.listOption);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, choices));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // An out-of-range index, such as -1 from a value that matches no row, leaves nothing
        // checked.
        if (current >= 0 && current < choices.length) {
            list.setItemChecked(current, true);
            // Scrolls the checked row into view.
            list.setSelection(current);
        }
        // Replaces the listeners set by any earlier call, so only the latest chooser's callback
        // runs.
        menuView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = list.getCheckedItemPosition();
                // With no row checked, confirm closes the pop-up without changing anything.
                if (index != ListView.INVALID_POSITION) {
                    chosen.on(index);
                }
                pop.dismiss();
            }
        });
        menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }
}
