/*
 * Shows pickers for editing a user's profile fields (birthday, sex, height, weight, activity
 * level, and a time layout) and writes each confirmed choice both into a UserVo and into a
 * TextView. The first showPopWindow fills a caller-supplied PopupWindow with a layout picked by
 * num and hands the wiring to the WheelView helpers. The second showPopWindow builds a pickerview
 * time or options picker, chosen by dateType. showPopListWindow shows a bottom dialog with a
 * single-choice list of activity levels. The popup, the pickers and the dialog sit in static
 * fields so listeners created while building can reach them, and each call overwrites them, so
 * only the most recent one is addressed.
 */
package com.drarebex.senssuncloud.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.WheelViewBirthday;
import com.drarebex.senssuncloud.widget.WheelViewSelect;
import com.drarebex.senssuncloud.widget.WheelViewTime;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Location.Location;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PopWindow_Option_old {
    /**
     * Set by the first showPopWindow; the touch listener closes whichever popup was stored last.
     */
    static PopupWindow pop;
    static View pwview;
    /**
     * Shared by the sex, height, weight and activity cases; confirm and cancel listeners read it
     * when clicked, after build() has assigned it.
     */
    static OptionsPickerView pvCustomOptions;
    /**
     * Used only by the birthday case; its buttons call returnData and dismiss on it.
     */
    static TimePickerView pvTime;

    /**
     * num selects layout and helper: 1 birthday, 2 sex, 3 height, 4 weight, 5 activity, 6 time.
     * The helpers get the popup, the TextView and the UserVo, so value handling happens there,
     * while this method only sizes, animates and places the popup.
     */
    public static void showPopWindow(PopupWindow p, View parent, final Activity activity, TextView v, int num, final UserVo userVo) {
        pop = p;
        // Cleared so that a view from an earlier call is never shown again.
        pwview = null;
        LayoutInflater mLayoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (num) {
            case 1: //生日
                pwview = mLayoutInflater.inflate(R.layout.select_birthday, null);
                WheelViewBirthday.birView(pwview, activity, pop, v,userVo);
                break;
            case 2: //性别
                pwview = mLayoutInflater.inflate(R.layout.select_gender, null);
                WheelViewSelect.viewSex(pwview, activity, pop, v,userVo);
                break;
            case 3: //身高
                pwview = mLayoutInflater.inflate(R.layout.select_option, null);
                WheelViewSelect.viewHeight(pwview, activity, pop, v,userVo);
                break;
            case 4: //体重
                pwview = mLayoutInflater.inflate(R.layout.select_circle, null);
                WheelViewSelect.viewWeightWheelImageView(pwview, activity, pop, v,userVo);
                break;
            case 5: //运动
                pwview = mLayoutInflater.inflate(R.layout.select_option, null);
                WheelViewSelect.viewLife(pwview, activity, pop, v,userVo);
                break;
            case 6: //时间
                pwview = mLayoutInflater.inflate(R.layout.select_time, null);
                WheelViewTime.timeView(pwview, activity, pop, v);
                break;

            default:
                break;
        }

        // Full screen width and content height make the panel span the bottom edge; focusable lets
        // the popup take input focus while it is open.
        pop.setContentView(pwview);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.ImgPopupAnimation);
        // a touch released above the popup layout closes the popup
        pwview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Compared with event.getY(), which is in pwview's coordinates. Example: if
                // pop_layout's top is 300 and the finger lifts at y 120, the popup closes; at y
                // 450 it stays open. Returning true consumes every touch on pwview.
                int height = pwview.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        pop.dismiss();
                    }
                }
                return true;
            }
        });
        // With BOTTOM gravity the y offset lifts the popup up from the bottom edge by the
        // navigation bar height that Location reports.
        pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Location.getNavigationBarHeight(activity));
    }


    /**
     * dateType selects the field: 1 birthday, 2 sex, 3 height, 4 weight, 5 activity; any other
     * value shows nothing. Each picker uses a custom layout whose confirm button calls returnData,
     * which fires the select listener that updates userVo and inputText, and then dismisses.
     * Cancel only dismisses, so userVo keeps its old value.
     */
    public static void showPopWindow(final Context mContext, int dateType, final TextView inputText, final UserVo userVo) {

        switch (dateType) {
            case 1:  //生日
                //只选年月的模式
                Calendar startDate = Calendar.getInstance();
                // If the current year is Y, the wheel runs from Y-100 to Y-10, and it starts at
                // Y-25 unless a stored birthday parses.
                startDate.add(Calendar.YEAR, -100);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, -10);
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.add(Calendar.YEAR, -25);
                try {
                    // Any exception here, such as a birthday string that does not match
                    // ApplicationEx.default1DF, is only printed, and the Y-25 default stays
                    // selected.
                    selectedDate.setTime(new SimpleDateFormat(ApplicationEx.default1DF).parse(userVo.getBirthday()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        // The year is read before setTime, so it is the current year; after
                        // setTime, calendar holds the picked date.
                        int year = calendar.get(Calendar.YEAR);
                        calendar.setTime(date);
                        // younger than 10 years: clamp to 10 years ago
                        if (year - calendar.get(Calendar.YEAR) < 10) {
                            Calendar c = Calendar.getInstance();
                            c.add(Calendar.YEAR, -10);
                            date = c.getTime();
                        }
                        // Stored in the application's default date format, but shown to the user
                        // as year and month only.
                        userVo.setBirthday(new SimpleDateFormat(ApplicationEx.default1DF).format(date));
                        inputText.setText(new SimpleDateFormat("yyyy年MM月").format(date));
                    }
                })
                        .setLayoutRes(R.layout.select_birthday_2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final View tvSubmit = v.findViewById(R.id.btn_confirm);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // returnData passes the wheel's current date to
                                        // onTimeSelect, which must run before dismiss for the
                                        // choice to be saved.
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                    }
                                });
                                View ivCancel = v.findViewById(R.id.btn_cancel);
                                ivCancel.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        pvTime.dismiss();
                                    }
                                });

                            }

                        })
                        .setType(new boolean[]{true, true, false, false, false, false})//只选年月
                        .setLabel("年", "月", "", "", "", "")
                        .isCenterLabel(true).setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentSize(25).setLabelSize(15)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setBackgroundId(0xffffff)
                        .setDecorView(null)
                        .isCyclic(true)
                        .build();
                pvTime.show();
                break;
            case 2:  //性别
                // Order matters: position 0 is the female string and position 1 the male string,
                // matching the index-to-code mapping below.
                final  List<String> list = new ArrayList<>();
                list.add(mContext.getString(R.string.female));
                list.add(mContext.getString(R.string.male));
                // The builder's preselection uses sex 2 for index 0 and every other value, null
                // excluded, for index 1. A null getSex() would throw when unboxed in the
                // comparison.
                pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = list.get(options1);
                        inputText.setText(tx);
                        // index 0 is female (2), index 1 is male (1)
                        userVo.setSex(options1 == 0 ? 2 : 1);
                    }
                })
                        .setLayoutRes(R.layout.select_option_2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final View tvSubmit = v.findViewById(R.id.btn_confirm);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                View ivCancel = v.findViewById(R.id.btn_cancel);
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });

                            }
                        })
                        .setSelectOptions(userVo.getSex() == 2 ? 0 : 1)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.TextFontTypeFace)
                        .setContentTextSize(25)
                        .setBackgroundId(0xffffff)
                        .setDecorView(null)
                        .build();
                // The items are supplied after build(); the same final list is captured by the
                // listener to turn the chosen index back into text.
                pvCustomOptions.setPicker(list);
                pvCustomOptions.show();
                break;
            case 3:  //身高 100 - 250
                final  List<String> list2 = new ArrayList<>();
                // Builds 151 entries "100" to "250", so index = centimetres - 100; for example,
                // 170 is at index 70.
                for (int i = 100; i < 251; i++) {
                    list2.add(String.valueOf(i));
                }
                // Preselection uses indexOf on getHeightNoNull(), which matches only an exact
                // entry string such as "170"; a value like "170.5" is not found. All three wheels
                // are set cyclic, so scrolling wraps from 250 back to 100.
                pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = list2.get(options1);
                        inputText.setText(tx + "cm");
                        // Height is stored as the bare number string; "cm" is added only to the
                        // displayed text.
                        userVo.setHeight(tx);
                    }
                })
                        .setLayoutRes(R.layout.select_option_2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final View tvSubmit = v.findViewById(R.id.btn_confirm);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                View ivCancel = v.findViewById(R.id.btn_cancel);
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });

                            }
                        })
                        .setSelectOptions(list2.indexOf(userVo.getHeightNoNull()))
                        .setLabels("cm", "", "")
                        .isCenterLabel(true).setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(25).setLabelSize(15)
                        .setBackgroundId(0xffffff)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .build();

                pvCustomOptions.setPicker(list2);
                pvCustomOptions.show();
                break;
            case 4: //体重
                final  List<String> list3 = new ArrayList<>();
                // Builds 199 entries "1" to "199", so index = kilograms - 1.
                for (int i = 1; i < 200; i++) {
                    list3.add(String.valueOf(i));
                }
                // Preselection rounds the stored weight half up to a whole number before the
                // lookup: "65.5" becomes "66", which is at index 65. The stored string must parse
                // as a number for the BigDecimal constructor.
                pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = list3.get(options1);
                        inputText.setText(tx + mContext.getString(R.string.unit_kg));
                        // Only whole kilograms can be picked, so confirming replaces any stored
                        // decimal weight with an integer string.
                        userVo.setWeight(tx);
                    }
                })
                        .setLayoutRes(R.layout.select_option_2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final View tvSubmit = v.findViewById(R.id.btn_confirm);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                View ivCancel = v.findViewById(R.id.btn_cancel);
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });

                            }
                        })
                        .setSelectOptions(list3.indexOf(new BigDecimal(userVo.getWeightNoNull()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()))
                        .setLabels(mContext.getString(R.string.unit_kg), "", "")
                        .isCenterLabel(true).setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(25).setLabelSize(15)
                        .setBackgroundId(0xffffff)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .build();

                pvCustomOptions.setPicker(list3);
                pvCustomOptions.show();
                break;
            case 5:  //生活方式
                // Five modes at positions 0 to 4 correspond to activity values 1 to 5 in UserVo.
                final  List<String> list4 = new ArrayList<>();
                list4.add(mContext.getString(R.string.lifeMode1));
                list4.add(mContext.getString(R.string.lifeMode2));
                list4.add(mContext.getString(R.string.lifeMode3));
                list4.add(mContext.getString(R.string.lifeMode4));
                list4.add(mContext.getString(R.string.lifeMode5));
                // With no stored activity the first mode is preselected; otherwise activity 3, for
                // example, becomes index 2.
                int index = 0;
                if (userVo.getActivity() != null) {
                    index = userVo.getActivity()-1;
                }
                pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = list4.get(options1);
                        inputText.setText(tx);
                        // Converts the zero-based wheel position back to the one-based activity
                        // value.
                        userVo.setActivity(options1 + 1);
                    }
                })
                        .setLayoutRes(R.layout.select_option_2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final View tvSubmit = v.findViewById(R.id.btn_confirm);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                                View ivCancel = v.findViewById(R.id.btn_cancel);
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomOptions.dismiss();
                                    }
                                });

                            }
                        })
                        .setSelectOptions(index)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.TextFontTypeFace)
                        .setContentTextSize(25)
                        .setBackgroundId(0xffffff)
                        .setDecorView(null)
                        .build();

                pvCustomOptions.setPicker(list4);
                pvCustomOptions.show();

                break;
            default:
                break;
        }
    }

    /**
     * Static so the cancel and confirm listeners can dismiss it; each call replaces it with a new
     * Dialog.
     */
    public static Dialog dialog;
    /**
     * Offers the same five activity levels as dateType 5, but as a tap-to-check list in a
     * bottom-anchored dialog. The value is written only when confirm is pressed and a row is
     * checked.
     */
    public static void showPopListWindow(final Context mContext, View anchorView, TextView v, final UserVo userVo) {

        final List<String> listoption = new ArrayList<>();
        listoption.add(mContext.getString(R.string.lifeMode1));
        listoption.add(mContext.getString(R.string.lifeMode2));
        listoption.add(mContext.getString(R.string.lifeMode3));
        listoption.add(mContext.getString(R.string.lifeMode4));
        listoption.add(mContext.getString(R.string.lifeMode5));

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.select_sport_level, null);
        // Each row is centred with white text. Context.getColor(int) exists from API 23, which the
        // RequiresApi annotation marks.
        ArrayAdapter adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, listoption) {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getColor(R.color.white));
                return textView;
            }

            @Override
            public int getPosition(@Nullable String item) {
                return super.getPosition(item);
            }
        };
        ImageView btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView inputText = v;
        ImageView btnConfirm = (ImageView) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedItemPosition returns INVALID_POSITION when no row has been tapped;
                // then userVo and the text stay unchanged, but the dialog still closes. A checked
                // position of 2 stores activity 3.
                int pos = ((ListView) view.findViewById(R.id.listOption)).getCheckedItemPosition();
                if (pos != ListView.INVALID_POSITION) {
                    userVo.setActivity(pos + 1);
                    inputText.setText(listoption.get(pos));
                }
                dialog.dismiss();
            }
        });
        ListView listActivies = (ListView) view.findViewById(R.id.listOption);
        listActivies.setAdapter(adapter);
        listActivies.setItemsCanFocus(false);
        if (userVo.getActivity() != null) {
            // setSelection only scrolls to the stored level and does not mark it checked, so
            // pressing confirm without tapping a row changes nothing.
            listActivies.setSelection(userVo.getActivity() - 1);
        }
        listActivies.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // In single-choice mode the ListView records the tapped row as checked by itself; the item
        // click listener below plays no part in this.
        listActivies.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listActivies.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // BOTTOM gravity with layoutParams.y = 20 places the dialog 20 pixels above the bottom
        // edge of the window.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 20;
        window.setAttributes(layoutParams);

        dialog.show();
    }
}
