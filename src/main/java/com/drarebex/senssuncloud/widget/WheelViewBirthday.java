/*
 * Builds a three-wheel year/month/day birthday picker and keeps all of its state in static fields,
 * so each call to a birView overload replaces the wheels, adapters and host activity used by the
 * last one. Both overloads fill the shared label arrays, attach one NumberAdapter and the shared
 * mListener to each cyclic wheel, and then preselect a date. mListener runs whenever a wheel's
 * selection changes. It rebuilds the day list for the chosen month and year and moves each
 * adapter's highlight index. The popup overload also wires confirm and cancel buttons, which parse
 * the selected labels back into numbers and write the birthday to the user object and a text view.
 */
package com.drarebex.senssuncloud.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lee.wheel.widget.TosAdapterView;
import com.lee.wheel.widget.TosGallery;
import com.lee.wheel.widget.Utils;
import com.lee.wheel.widget.WheelView;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Calendar.DateDistance;
import com.util.LOG;
import com.util.dip2px.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelViewBirthday {
    /**
     * Wheels for year, month and day; mListener and the confirm handler read their selected
     * positions, so a birView overload must assign them before any selection event.
     */
    private static WheelView mWheel1;
    private static WheelView mWheel2;
    private static WheelView mWheel3;
    /**
     * Only ScrollRunnable reads this flag, to decide whether to post itself again.
     */
    private static boolean mStart;
    /**
     * Shared host activity; the adapter constructor uses it for sizing, and row building and label
     * text read it too, so it is set first in each birView.
     */
    private static Activity activity;
    /**
     * Kept static so mListener can swap the day data and update every wheel's highlight.
     */
    private static NumberAdapter numberAdapter1;
    private static NumberAdapter numberAdapter2;
    private static NumberAdapter numberAdapter3;

    /**
     * Feeds one wheel from a String array and colours each row by its distance from currPosition,
     * treating the list as cyclic.
     */
    private static class NumberAdapter extends BaseAdapter {

        String[] mData;
        /**
         * Row height; starts at 60 and is converted with the activity, so activity must be set
         * before an adapter is built.
         */
        int mHeight = 60;
        /**
         * Index of the highlighted row; it is changed only through change(), not by the wheel
         * itself.
         */
        int currPosition = 0;

        public NumberAdapter( String[] data) {
            mData = data;
            mHeight = (int) Utils.pixelToDp(activity, mHeight);
        }

        @Override
        public int getCount() {
            // A null array gives an empty wheel rather than an exception.
            return mData != null ? mData.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Storing the index and notifying the wheel makes it redraw rows, so the colours follow
         * the new highlight.
         */
        public void change(int currPosition) {
            this.currPosition = currPosition;
            notifyDataSetChanged();
        }

        /**
         * Builds a row of a 30dp icon with a 10dp right margin and a centred 24dp text, then picks
         * a colour and fills it from the label at position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout lay = null;
            ImageView img = null;
            FontTextView text = null;
            int mNumSize = 30;
            int mtextSize = 15;

            if (convertView == null) {
                lay = new LinearLayout(activity);
                lay.setLayoutParams(new TosGallery.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
                lay.setGravity(Gravity.CENTER);
                lay.setOrientation(LinearLayout.HORIZONTAL);

                img = new ImageView(activity);
                android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        DensityUtil.dip2px(activity, 30), DensityUtil.dip2px(activity, 30));
                lp.setMargins(0, 0, DensityUtil.dip2px(activity, 10), 0);

                img.setLayoutParams(lp);
                android.widget.LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                text = new FontTextView(activity);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                text.setTextColor(0xff000000);
                text.setLayoutParams(lpt);
                text.setGravity(Gravity.CENTER);

                lay.addView(img);
                lay.addView(text);

                convertView = lay;
            }

            if (mData.length < position) {
                return convertView;
            }

            LOG.i("index", "mData.size" + mData.length + ",position"
                    + position);
            String str = String.valueOf(mData[position]);

            if (text == null) {
                text = (FontTextView) convertView;
            }
            // Rows three or more steps from the highlight keep this default colour; the checks
            // below override it for nearer rows.
            text.setTextColor(activity.getResources().getColor(R.color.sele_col3));
            // Near the start of a cyclic list, the last two items sit just before the highlight.
            // With 12 items and currPosition 0, position 10 gets sele_col3 and 11 gets sele_col2.
            // For larger currPosition these targets pass the end of the list and match nothing.
            if (currPosition <= mData.length - 2) {

                if (position == currPosition + mData.length - 2)
                    text.setTextColor(activity.getResources().getColor(R.color.sele_col3));
                if (position == currPosition + mData.length - 1)
                    text.setTextColor(activity.getResources().getColor(R.color.sele_col2));

            }

            // Mirrors the block above. With 12 items and currPosition 11, position 0 gets
            // sele_col2 and 1 gets sele_col3; with currPosition 10, position 0 gets sele_col3.
            if (currPosition >= mData.length - 2) {

                // the current position is near the end of the list, colour the wrapped-around items
                if (position == currPosition - mData.length + 1)
                    text.setTextColor(activity.getResources().getColor(R.color.sele_col2));

                if (position == currPosition - mData.length + 2)
                    text.setTextColor(activity.getResources().getColor(R.color.sele_col3));

            }

            // Direct neighbours are checked last, so they win: ±2 gives sele_col3, ±1 gives
            // sele_col2, and the highlighted row itself gets sele_col1.
            if (position == currPosition + 2)
                text.setTextColor(activity.getResources().getColor(R.color.sele_col3));
            if (position == currPosition + 1)
                text.setTextColor(activity.getResources().getColor(R.color.sele_col2));
            if (position == currPosition)
                text.setTextColor(activity.getResources().getColor(R.color.sele_col1));
            if (position == currPosition - 1)
                text.setTextColor(activity.getResources().getColor(R.color.sele_col2));
            if (position == currPosition - 2)
                text.setTextColor(activity.getResources().getColor(R.color.sele_col3));

            // "--" labels carry a drawable resource id before the separator and display text after
            // it; every label this class builds uses "<>" instead.
            if (str.contains("--")) {
                String[] items = str.split("--");
                img.setVisibility(View.VISIBLE);
                img.setImageResource(Integer.valueOf(items[0]));
                text.setText(items[1]);
            } else if (str.contains("<>")) {
                String[] items = str.split("<>");

                List l = new ArrayList<>();

                // For "<>" labels, the highlighted row shows the number in the number typeface at
                // size 30, followed by the unit in the text typeface at size 15.
                if (position == currPosition) {
                    l.add(new TextObject(items[0].trim(), ApplicationEx.NumFontTypeFace, Color.WHITE, mNumSize));
                    l.add(new TextObject("\b" + items[1].trim(), ApplicationEx.TextFontTypeFace, Color.WHITE, mtextSize));
                } else {
                    l.add(new TextObject(items[0].trim(), ApplicationEx.NumFontTypeFace, Color.WHITE, mNumSize));
                    // Other rows show the number only; the unit is replaced by 2n+1 "\b" entries,
                    // where n is the trimmed unit length, so a one-character unit gives 3 entries.
                    for (int i = 0; i < (items[1].trim().length() * 2 + 1); i++) {
                        l.add(new TextObject("\b", ApplicationEx.TextFontTypeFace, Color.WHITE, mtextSize));
                    }
                }
                text.setText(activity, l);

                img.setVisibility(View.GONE);
            } else {
                text.setText(str);
                img.setVisibility(View.GONE);
            }
            return convertView;
        }

        public void setmData(String[] mData) {
            this.mData = mData;
            notifyDataSetChanged();
        }
    }

    /**
     * Year labels; index 0 is the oldest of 100 years and index 99 is the current year, so a
     * year's index is year minus (currentYear - 99).
     */
    public static String[] mData1 = new String[100];
    /**
     * Month labels "01".."12"; index = month - 1, which matches Calendar.MONTH directly.
     */
    public static String[] mData2 = new String[12];
    /**
     * Always holds all 31 day labels. The adapter may show fewer, but index i has the same label
     * in both because both are built the same way, so the confirm handler can look days up here.
     */
    public static String[] mData3 = new String[31];


    /**
     * Sets up the picker on three given wheels and preselects from a Calendar; it wires no
     * buttons, so reading the result is left to the caller.
     */
    public static void birView(Activity activity1, WheelView view1, WheelView view2, WheelView view3, Calendar mBirthday) {

        activity = activity1;
        int currentYear;
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        String[] items;

        // Fills from the end: i = 0 writes the current year at index 99 and i = 99 writes
        // currentYear - 99 at index 0.
        for (int i = 0; i <= 99; i++) {
            mData1[99 - i] = String.valueOf(currentYear - i) + "<> " + activity.getString(R.string.year);
        }
        items = mData1;
        mWheel1 = view1;
        // Cyclic scrolling lets the wheel wrap from the last item to the first, which is why the
        // adapter colours wrapped neighbours.
        mWheel1.setScrollCycle(true);
        numberAdapter1 = new NumberAdapter(items);
        mWheel1.setAdapter(numberAdapter1);
        mWheel1.setOnItemSelectedListener(mListener);


        for (int i = 1; i <= 12; i++) {
            mData2[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.month);
        }
        items = mData2;
        mWheel2 = view2;
        mWheel2.setScrollCycle(true);
        numberAdapter2 = new NumberAdapter(items);
        mWheel2.setAdapter(numberAdapter2);
        mWheel2.setOnItemSelectedListener(mListener);

        for (int i = 1; i <= 31; i++) {
            mData3[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.day);
        }
        items = mData3;
        mWheel3 = view3;
        mWheel3.setScrollCycle(true);
        numberAdapter3 = new NumberAdapter(items);
        mWheel3.setAdapter(numberAdapter3);
        mWheel3.setOnItemSelectedListener(mListener);

        // The year wheel index is 99 minus the first element returned. A value of 0 selects the
        // current year, and each unit more moves one year earlier.
        long smD[] = DateDistance.getDistanceDate(c.getTime(), mBirthday.getTime());
        mWheel1.setSelection(99 - (int) smD[0]);
        // Calendar.MONTH is zero-based, so it is already the index into mData2.
        mWheel2.setSelection(mBirthday.get(Calendar.MONTH));
        // DAY_OF_MONTH is one-based, so 1 is subtracted to get the index.
        mWheel3.setSelection(mBirthday.get(Calendar.DAY_OF_MONTH) - 1);

    }

    /**
     * Sets up the picker inside a popup layout, preselects the stored birthday or today, and wires
     * confirm and cancel to dismiss the popup.
     */
    @SuppressWarnings("deprecation")
    public static void birView(View menuView, Activity activity1, final PopupWindow pop, final TextView inputHights,
                               final UserVo mUser) {

        activity = activity1;

        int currentYear;
        int currentMonth;
        int currentDay;

        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i <= 99; i++) {
            mData1[99 - i] = String.valueOf(currentYear - i) + "<> " + activity.getString(R.string.year);
        }


        mWheel1 = (WheelView) menuView.findViewById(R.id.wheel1);
        mWheel1.setScrollCycle(true);
        numberAdapter1 = new NumberAdapter(mData1);
        mWheel1.setAdapter(numberAdapter1);
        mWheel1.setOnItemSelectedListener(mListener);


        for (int i = 1; i <= 12; i++) {
            mData2[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.month);
        }


        mWheel2 = (WheelView) menuView.findViewById(R.id.wheel2);
        mWheel2.setScrollCycle(true);
        numberAdapter2 = new NumberAdapter(mData2);
        mWheel2.setAdapter(numberAdapter2);
        mWheel2.setOnItemSelectedListener(mListener);

        // All 31 entries are rewritten, so every slot holds a day label whatever the current
        // month's length.
        for (int i = 1; i <= 31; i++) {
            mData3[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.day);
        }


        mWheel3 = (WheelView) menuView.findViewById(R.id.wheel3);
        mWheel3.setScrollCycle(true);
        numberAdapter3 = new NumberAdapter(mData3);
        mWheel3.setAdapter(numberAdapter3);
        mWheel3.setOnItemSelectedListener(mListener);

        UserVo user = ApplicationEx.getmUser(activity);
        // The stored birthday string is read by character position: year from 0 to 3, month from 5
        // to 6, and day from 8 to the end.
        if (user.getBirthday() != null) {

            // the first year in mData1 is currentYear - 99
            mWheel1.setSelection(Integer.parseInt(user.getBirthday().substring(0, 4)) - (currentYear - 99));
            // Month and day are one-based in the string, so 1 is subtracted for the zero-based
            // wheel index; "05" gives index 4.
            mWheel2.setSelection(Integer.parseInt(user.getBirthday().substring(5, 7)) - 1);
            mWheel3.setSelection(Integer.parseInt(user.getBirthday().substring(8)) - 1);

        } else {

            // With no birthday, index 99 is the current year and today's month and day are
            // selected.
            mWheel1.setSelection(99);
            mWheel2.setSelection(currentMonth);
            mWheel3.setSelection(currentDay - 1);
        }

        // Converts the three selected labels back to numbers, builds a Calendar at midnight of
        // that date, stores it on mUser in one format and shows it in another.
        menuView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int year;
                int month;
                int day;

                // 拆分字符串--取值
                String str_year = mData1[mWheel1
                        .getSelectedItemPosition()];
                // The number is the text before the separator, for example "Y" from "Y<> year".
                // Labels without a separator are parsed whole.
                if (str_year.contains("--")) {
                    String[] items = str_year.split("--");
                    year = Integer.valueOf(items[0]);
                } else if (str_year.contains("<>")) {
                    String[] items = str_year.split("<>");
                    year = Integer.valueOf(items[0]);
                } else {
                    year = Integer.valueOf(str_year);
                }

                // Integer.valueOf accepts the zero-padded text, so "05" becomes 5.
                String str_month = mData2[mWheel2
                        .getSelectedItemPosition()];
                if (str_month.contains("--")) {
                    String[] items = str_month.split("--");
                    month = Integer.valueOf(items[0]);
                } else if (str_month.contains("<>")) {
                    String[] items = str_month.split("<>");
                    month = Integer.valueOf(items[0]);
                } else {
                    month = Integer.valueOf(str_month);
                }

                String str_day = mData3[mWheel3
                        .getSelectedItemPosition()];
                if (str_day.contains("--")) {
                    String[] items = str_day.split("--");
                    day = Integer.valueOf(items[0]);
                } else if (str_day.contains("<>")) {
                    String[] items = str_day.split("<>");
                    day = Integer.valueOf(items[0]);
                } else {
                    day = Integer.valueOf(str_day);
                }

                activity.getResources().getConfiguration();

                Calendar c = Calendar.getInstance();
                // The month is converted back to Calendar's zero-based form.
                c.set(year, month - 1, day, 0, 0, 0);
                mUser.setBirthday(new SimpleDateFormat(ApplicationEx.default1DF).format(c.getTime()));
                inputHights.setText(new SimpleDateFormat(ApplicationEx.default2DF).format(c.getTime()));

                // Dismisses the popup only after both mUser and the text view are updated.
                pop.dismiss();
            }
        });

        menuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
            }
        });


    }

    /**
     * Gregorian rule: years divisible by 4 are leap years unless divisible by 100, except those
     * divisible by 400 (1900 is not, 2000 is).
     */
    private static boolean isLeapYear(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Runs for a selection change on any wheel. It rebuilds the day labels for the selected month
     * and year and refreshes the highlight on all three adapters.
     */
    private static TosAdapterView.OnItemSelectedListener mListener = new TosAdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {

            // Zero-based day index, used below as the highlight and clamped to the new month's
            // length.
            int days = mWheel3.getSelectedItemPosition();
            String[] items = null;
            // The month number is taken from the label text before "<>", not from the position.
            int mMonth = Integer.valueOf(mData2[mWheel2
                    .getSelectedItemPosition()].split("<>")[0]);

            switch (mMonth) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    items = new String[31];
                    for (int i = 1; i <= 31; i++) {
                        items[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.day);
                    }
                    break;

                case 4:
                case 6:
                case 9:
                case 11:
                    items = new String[30];
                    for (int i = 1; i <= 30; i++) {
                        items[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.day);
                    }
                    // For example, day index 30 (the 31st) with April selected is clamped to 29,
                    // so the 30th is highlighted.
                    if (days > 29) {
                        days = 29;
                    }
                    break;

                case 2:
                    // February needs the selected year, parsed from its label, to choose between
                    // 28 and 29 days.
                    int mYear = Integer.valueOf(mData1[mWheel1.getSelectedItemPosition()].split("<>")[0]);

                    if (isLeapYear(mYear)) {
                        items = new String[29];
                        for (int i = 1; i <= 29; i++) {
                            items[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.day);
                        }
                        if (days > 28) {
                            days = 28;
                        }
                    } else {
                        items = new String[28];
                        for (int i = 1; i <= 28; i++) {
                            items[i - 1] = String.format(Locale.CHINA, "%02d", i) + "<> " + activity.getString(R.string.day);
                        }
                        if (days > 27) {
                            days = 27;
                        }
                    }

                    break;
            }

            // The day list is swapped only in the adapter; mData3 keeps its 31 entries.
            numberAdapter3.setmData(items);
            // Moves the day highlight to the clamped index; the wheel's own selected position is
            // not changed here.
            numberAdapter3.change(days);
            // Month and year highlights follow their wheels' current positions, so all three rows
            // recolour after any change.
            numberAdapter2.change(mWheel2.getSelectedItemPosition());
            numberAdapter1.change(mWheel1.getSelectedItemPosition());

        }

        @Override
        public void onNothingSelected(TosAdapterView<?> parent) {
        }
    };


    /**
     * Starts the auto-advance loop on the year wheel only; it keeps running while mStart is true.
     */
    private static void startScrolling() {
        mWheel1.post(new ScrollRunnable(mWheel1));
    }

    /**
     * Moves a wheel forward one item each run and posts itself again while mStart is set.
     */
    private static class ScrollRunnable implements Runnable {

        WheelView mWheelView;

        public ScrollRunnable(WheelView whellView) {
            mWheelView = whellView;
        }

        @Override
        public void run() {
            int position = mWheelView.getSelectedItemPosition();
            // The modulo wraps past the end; with 100 years, index 99 goes to 0.
            position = (position + 1) % mWheelView.getCount();
            mWheelView.setSelection(position);

            // Reposting with a delay of 0 queues the next step on the view's message queue, so
            // steps run one per pass rather than in a tight loop.
            if (mStart) {
                mWheelView.postDelayed(this, 0);
            }
        }
    }
}
