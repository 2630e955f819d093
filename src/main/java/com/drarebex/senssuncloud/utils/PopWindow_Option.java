/*
 * Shows modal pickers and prompts that edit one field of a user profile or offer two actions
 * through a callback. showPopWindow branches on a type code. Each branch builds its item list or
 * date range and works out the starting selection from the stored value or from the text already
 * in the target TextView. It then builds a picker whose confirm button writes the choice into both
 * the TextView and the UserVo, and shows it as a full-width dialog. Three static fields hold the
 * open picker or dialog: a branch returns early while its field is set, and a dismiss listener
 * clears it, so at most one of each kind is open. The imperial branches convert between the
 * displayed feet and inches, pounds or stones and the centimetres or kilograms stored on the user.
 */
package com.drarebex.senssuncloud.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.Util.SelectCallback;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.callelia.fitness.main.ApplicationEx;
import com.util.dip2px.DensityUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PopWindow_Option {


    /**
     * Birthday picker while it is open. A non-null value blocks a second birthday picker, and its
     * dismiss listener sets it back to null.
     */
    static TimePickerView pvTime;
    /**
     * The one option picker shared by the height, weight and activity branches, so while any of
     * them is open, a call for any other of those types returns at once. It is cleared on dismiss.
     */
    static OptionsPickerView pvCustomOptions;
    /**
     * Shared by the gender branch and both prompt methods, so only one of these three dialogs can
     * be open at a time. Each dialog's dismiss listener sets it back to null.
     */
    static Dialog dialog;

    /**
     * Keeps an index computed from a stored value inside 0 to size - 1. For example, 300 with 144
     * items gives 143 and -5 gives 0. With size 0 the inner min gives -1 and the result is 0.
     */
    private static int clampIndex(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    /**
     * Type codes accepted by showPopWindow. Each has its own branch except TYPT_ANALYSIS.
     */
    public static final int TYPT_BIRTH = 1;
    public static final int TYPT_GENDER = 2;
    public static final int TYPT_HEIGHT = 3;
    public static final int TYPT_WEIGHT = 4;
    public static final int TYPT_ANALYSIS = 5;
    public static final int TYPT_ACTIVITY = 6;
    public static final int TYPT_HEIGHT_2 = 7;
    public static final int TYPT_WEIGHT_2 = 8;
    public static final int TYPT_WEIGHT_3 = 9;


    /**
     * Opens the picker for one field of user and, once the user confirms, writes the chosen value
     * to user and a display string to ei. synchronized serializes calls to this method on the
     * class lock, so each branch's null check and assignment of its static field are not
     * interleaved with another call. Every branch reads user before showing, so it must be
     * non-null.
     */
    public static synchronized void showPopWindow(final Context context, int type, final TextView ei, final UserVo user) {
        Calendar startDate, endDate, seDate;
        switch (type) {
            case TYPT_BIRTH:
                // Returns while a birthday picker is already open, so repeated taps show only one.
                if (pvTime != null) {
                    return;
                }
                //设置起始时间
                startDate = Calendar.getInstance();
                // The range starts 100 years before today and ends in the current month. The lines
                // below move both ends to day 1.
                startDate.add(Calendar.YEAR, -100);
                //设置终止时间
                endDate = Calendar.getInstance();
                //设置选中时间
                seDate = Calendar.getInstance();
                //设置日
                startDate.set(Calendar.DAY_OF_MONTH, 1);
                // With the day fixed at 1, the latest selectable date is the first of the current
                // month.
                endDate.set(Calendar.DAY_OF_MONTH, 1);
                // This only matters if parsing below fails, because a successful parse replaces
                // the whole date.
                seDate.set(Calendar.DAY_OF_MONTH, 1);
                try {
                    if (user.getBirthday() == null) {
                        // With no stored birthday the wheels start at 1 January 1990.
                        seDate.setTime(new SimpleDateFormat(ApplicationEx.default1DF).parse("1990-01-01"));
                    } else {
                        seDate.setTime(new SimpleDateFormat(ApplicationEx.default1DF).parse(user.getBirthday()));
                    }
                } catch (ParseException e) {
                    // On a stored string that does not parse, the error is only printed and seDate
                    // stays at day 1 of the current month.
                    e.printStackTrace();
                }
                //时间选择器
                pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // date_array is indexed by Calendar.MONTH, which runs 0 to 11, so it needs
                        // one entry per month in calendar order. The label shows only year and
                        // month, while the full date is stored.
                        String[] dateArray = context.getResources().getStringArray(R.array.date_array);
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(date);
                        ei.setText(instance.get(Calendar.YEAR) + "-" + dateArray[instance.get(Calendar.MONTH)]);
                        // The birthday is formatted with the same pattern it is parsed with above,
                        // so the next opening starts from this date.
                        user.setBirthday(new SimpleDateFormat(ApplicationEx.default1DF).format(date));
                    }
                }).setLayoutRes(R.layout.dialog_select_birthday, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheel date to onTimeSelect, so the value is
                                // written before dismiss closes the picker and fires the listener
                                // that nulls pvTime.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setDate(seDate)
                        .setRangDate(startDate, endDate)
                        .setDecorView(null)
                        .isCyclic(true)
                        .isDialog(true)
                        .build();
                pvTime.show();
                // Clearing pvTime on dismiss is what lets a later call open the birthday picker
                // again. Without it the guard above would return on every call.
                pvTime.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvTime = null;
                    }
                });

                // The picker's own dialog is resized after show to the full screen width and 280dp
                // converted to pixels for this screen's density. Every branch sizes its dialog
                // this way.
                Dialog mDialog = pvTime.getmDialog();
                WindowManager.LayoutParams params1 =
                        mDialog.getWindow().getAttributes();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = DensityUtil.dip2px(context, 280);
                mDialog.getWindow().setAttributes(params1);
                break;
            case TYPT_GENDER:
                // Because the dialog field is shared with the prompt methods, an open prompt also
                // blocks the gender picker.
                if (dialog != null) {
                    return;
                }
                dialog = new Dialog(context, R.style.custom_dialog2);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_select_gender, null);
                final RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg_gender);
                final RadioButton rbMale = (RadioButton) view.findViewById(R.id.rb_male);
                final RadioButton rbFmale = (RadioButton) view.findViewById(R.id.rb_female);
                // Both gender images go through SetBound with 100dp by 130dp because
                // setCompoundDrawables draws a drawable with its own bounds rather than its
                // intrinsic size.
                int width = DensityUtil.dip2px(context, 100);
                int drawableHeight = DensityUtil.dip2px(context, 130);
                Drawable female = com.util.Bitmap.BitmapUtil.SetBound(context.getResources().getDrawable(R.drawable.sex_check_select_female), 0, 0, width, drawableHeight);
                Drawable male = com.util.Bitmap.BitmapUtil.SetBound(context.getResources().getDrawable(R.drawable.sex_check_select_male), 0, 0, width, drawableHeight);

                rbFmale.setCompoundDrawables(null, female, null, null);
                rbMale.setCompoundDrawables(null, male, null, null);
                // Sex 1 or no value preselects male, and any other value preselects female.
                rg.check(user.getSex() == null || user.getSex() == 1 ? R.id.rb_male : R.id.rb_female);
                view.findViewById(R.id.bt_confirm).setOnClickListener(v -> {
                    // Stored as 1 for male and 2 otherwise, the same codes the preselection reads.
                    user.setSex(rg.getCheckedRadioButtonId() == R.id.rb_male ? 1 : 2);
                    ei.setText(context.getString(rg.getCheckedRadioButtonId() == R.id.rb_male ? R.string.male : R.string.female));
                    // The static field is read at click time rather than captured, hence the null
                    // check.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });

                dialog.getWindow().setWindowAnimations(R.style.pickerview_dialogAnim);
                dialog.setContentView(view);
                dialog.show();
                // Clearing the shared field lets this dialog and the two prompts open again.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dialog = null;
                    }
                });
                WindowManager.LayoutParams params =
                        dialog.getWindow().getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = DensityUtil.dip2px(context, 280);
                dialog.getWindow().setAttributes(params);
                break;
            case TYPT_HEIGHT:
                if (pvCustomOptions != null) {
                    return;
                }
                // Items are the strings "100" to "249", 150 entries, so item k is k + 100 cm.
                List<String> height = new ArrayList<>();
                UserSetRepository.getUserSetForUserId(context).getWeightUnit();
                for (int i = 100; i < 250; i++) {
                    height.add(String.valueOf(i));
                }
                // With no stored height the index is 70, the "170" entry. A stored string is
                // looked up by exact text, so "170" gives 70.
                int chooseIndex = user.getHeight() == null ? 170 - 100 :
                        height.indexOf(user.getHeight());
                // A stored height with a decimal part, such as one saved by the imperial picker,
                // is looked up by its integer part.
                if (chooseIndex == -1) {
                    chooseIndex = height.indexOf(user.getHeight().split("\\.")[0]);
                }
                // options1 is the index into height. The chosen string is stored without a unit
                // and the "cm" suffix is only on the label, so an exact match finds it on the next
                // opening.
                pvCustomOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = height.get(options1);
                    ei.setText(tx + "cm");
                    user.setHeight(tx);
                }).setLayoutRes(R.layout.dialog_select_option, v -> {
                    TextView title = (TextView) v.findViewById(R.id.tv_title);
                    title.setText(R.string.height);
                    v.findViewById(R.id.bt_confirm).setOnClickListener(v1 -> {
                        // returnData runs the select lambda above before dismiss clears
                        // pvCustomOptions. The lambda reads the static field at click time, and
                        // while this picker is shown the field still holds it.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                })
                        .setSelectOptions(chooseIndex)
                        .setLabels("cm", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setLabelSize(15)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .isDialog(true)
                        .build();

                // The item list is handed over after build and before show, and the index given to
                // setSelectOptions refers to this list.
                pvCustomOptions.setPicker(height);
                pvCustomOptions.show();
                pvCustomOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvCustomOptions = null;
                    }
                });
                Dialog mDialog2 = pvCustomOptions.getmDialog();
                WindowManager.LayoutParams params2 =
                        mDialog2.getWindow().getAttributes();
                params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params2.height = DensityUtil.dip2px(context, 280);
                mDialog2.getWindow().setAttributes(params2);
                break;
            case TYPT_WEIGHT:
                if (pvCustomOptions != null) {
                    return;
                }
                // Items are "1" to "199", so item k is k + 1 kg and the default index 59 is the
                // "60" entry.
                List<String> weight = new ArrayList<>();
                for (int i = 1; i < 200; i++) {
                    weight.add(String.valueOf(i));
                }
                int chooseIndex2 = user.getWeight() == null ? 59 :
                        weight.indexOf(user.getWeight());
                // A decimal stored weight such as "72.5", which the imperial branches save, is
                // retried by its integer part, "72", which is index 71.
                if (chooseIndex2 == -1) {
                    chooseIndex2 = user.getWeight() == null ? 59 :
                            weight.indexOf(user.getWeight().split("\\.")[0]);
                }
                pvCustomOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = weight.get(options1);
                    // Stored as the plain integer string with no unit, and the "Kg" suffix appears
                    // only on the label.
                    ei.setText(tx + "Kg");
                    user.setWeight(tx);
                })
                        .setLayoutRes(R.layout.dialog_select_option, view3 -> {
                            TextView title = (TextView) view3.findViewById(R.id.tv_title);
                            title.setText(R.string.weight);
                            view3.findViewById(R.id.bt_confirm).setOnClickListener(v -> {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            });
                        })

                        .setSelectOptions(chooseIndex2)
                        .setLabels("Kg", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setLabelSize(15)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .isDialog(true)
                        .build();

                pvCustomOptions.setPicker(weight);
                pvCustomOptions.show();
                pvCustomOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvCustomOptions = null;
                    }
                });
                Dialog mDialog3 = pvCustomOptions.getmDialog();
                WindowManager.LayoutParams params3 =
                        mDialog3.getWindow().getAttributes();
                params3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params3.height = DensityUtil.dip2px(context, 280);
                mDialog3.getWindow().setAttributes(params3);
                break;
            case TYPT_ACTIVITY:
                if (pvCustomOptions != null) {
                    return;
                }

                // Items come straight from the activity_level array, in array order.
                String[] activitys = context.getResources().getStringArray(R.array.activity_level);
                List<String> activityList = new ArrayList<>();
                for (int i = 0; i < activitys.length; i++) {
                    activityList.add(activitys[i]);
                }
                // The stored activity level counts from 1 and the wheel from 0, so level 3 selects
                // index 2 and no value selects the first item.
                int chooseIndex3 = user.getActivity() != null ? user.getActivity() - 1 : 0;
                pvCustomOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String s = activityList.get(options1);
                        ei.setText(s);
                        // Written back 1-based, matching the read above.
                        user.setActivity(options1 + 1);
                    }
                })
                        .setLayoutRes(R.layout.dialog_select_option, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView title = (TextView) v.findViewById(R.id.tv_title);
                                title.setText(R.string.activity_level);
                                v.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pvCustomOptions.returnData();
                                        pvCustomOptions.dismiss();
                                    }
                                });
                            }
                        })

                        .setSelectOptions(chooseIndex3)
                        .setLabels("", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setLabelSize(15)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .isDialog(true)
                        .build();

                pvCustomOptions.setPicker(activityList);
                pvCustomOptions.show();
                pvCustomOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvCustomOptions = null;
                    }
                });
                Dialog mDialog4 = pvCustomOptions.getmDialog();
                WindowManager.LayoutParams params4 =
                        mDialog4.getWindow().getAttributes();
                params4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params4.height = DensityUtil.dip2px(context, 280);
                mDialog4.getWindow().setAttributes(params4);
                break;


            case TYPT_HEIGHT_2:
                if (pvCustomOptions != null) {
                    return;
                }

                List<String> height4 = new ArrayList<>();
                UserSetRepository.getUserSetForUserId(context).getWeightUnit();
                // Feet 3 to 8, each with 24 half-inch steps from 0.0 to 11.5, make 144 entries
                // such as "5ft7.5in", where index = (feet - 3) * 24 + inches * 2. For the default
                // 170 cm: 170 / 2.54 = 66.93 in, minus 36 is 30.93, over 0.5 is 61.86, rounded to
                // 62, which is the "5ft7.0in" entry.
                for (int i = 3; i < 9; i++) {
                    for (int j = 0; j < 24; j++) {
                        height4.add(i + "ft" + 0.5F * j + "in");
                    }
                }
                // The stored height, or 170 when none is stored, is in centimetres, so it is
                // converted to half-inch steps counted from 3ft0.0in.
                int chooseIndex4 = clampIndex(Math.round((Float.valueOf(user.getHeight() == null ? "170" : user.getHeight())
                        / 2.54f - 3 * 12) / 0.5f), height4.size());
                // Text already in ei overrides the stored height and must be in the ft and in form
                // this picker writes. For example, "5ft7.0in" gives (5 - 3) * 24 + 7.0 / 0.5 = 62.
                if (ei != null && !ei.getText().toString().isEmpty()) {
                    int ft = Integer.valueOf(ei.getText().toString().split("ft")[0]);
                    float in = Float.valueOf(ei.getText().toString().split("ft")[1].split("in")[0]);
                    chooseIndex4 = (int) ((ft - 3) * 24 + in / 0.5);
                }
                pvCustomOptions = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
                    String s = height4.get(options1);
                    ei.setText(s);
                    // Stored in centimetres as feet * 30.48 plus inches * 2.54, so "5ft7.0in"
                    // becomes about 170.18. The metric height branch then finds it by its integer
                    // part "170".
                    user.setHeight("" + ((Integer.valueOf(s.split("ft")[0])) * 30.48f + (Float.valueOf(s.split("ft")[1].split("in")[0])) * 2.54f));
                })
                        .setLayoutRes(R.layout.dialog_select_option, v -> {
                            TextView title = (TextView) v.findViewById(R.id.tv_title);
                            title.setText(R.string.height);
                            v.findViewById(R.id.bt_confirm).setOnClickListener(v1 -> {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            });
                        })

                        .setSelectOptions(chooseIndex4)
                        .setLabels("", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setLabelSize(15)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .isDialog(true)
                        .build();

                pvCustomOptions.setPicker(height4);
                pvCustomOptions.show();
                pvCustomOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvCustomOptions = null;
                    }
                });
                Dialog mDialog5 = pvCustomOptions.getmDialog();
                WindowManager.LayoutParams params5 =
                        mDialog5.getWindow().getAttributes();
                params5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params5.height = DensityUtil.dip2px(context, 280);
                mDialog5.getWindow().setAttributes(params5);
                break;
            case TYPT_WEIGHT_2:
                if (pvCustomOptions != null) {
                    return;
                }

                List<String> weight2 = new ArrayList<>();
                // Entries for i = 1 to 799 are 66 + 0.2 * i pounds rounded to one decimal, so the
                // list runs from 66.2 to 225.8 and entry k is 66 + 0.2 * (k + 1), which is why the
                // indexes below subtract 1. For a stored 70 kg: 154.32 lb, minus 66 is 88.32, over
                // 0.2 is 441.6, rounded to 442, minus 1 gives 441, the "154.4" entry. A missing
                // weight gives index 59, the "78.0" entry.
                for (int i = 1; i < 800; i++) {
                    weight2.add("" + new BigDecimal(66f + i * 0.2).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                }
                // The stored weight is in kilograms, so it is converted to pounds before the
                // index is taken.
                int chooseIndex5 = user.getWeight() == null ? 59 :
                        clampIndex(Math.round((Float.valueOf(user.getWeight()) / 0.4535924f - 66f) / 0.2f) - 1, weight2.size());
                // Text already in ei, such as "100.0lb", overrides the stored weight. (100.0 - 66)
                // / 0.2 = 170, minus 1 is index 169, the "100.0" entry. The cast truncates, where
                // the stored-weight path rounds.
                if (ei != null && !ei.getText().toString().isEmpty()) {
                    float lb = (Float.valueOf(ei.getText().toString().split("lb")[0]));
                    lb = new BigDecimal(lb).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    chooseIndex5 = (int) ((lb - 66f) / 0.2f) - 1;
                }
                pvCustomOptions = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
                    String s = weight2.get(options1);
                    ei.setText(s + "lb");
                    float weightLb = Float.valueOf(s);
                    // Converted back to kilograms at 0.4535924 kg per pound and rounded half up to
                    // one decimal, so 154.4 lb gives 70.03, stored as "70.0".
                    user.setWeight("" + new BigDecimal(0.4535924f * weightLb).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                })
                        .setLayoutRes(R.layout.dialog_select_option, v -> {
                            TextView title = (TextView) v.findViewById(R.id.tv_title);
                            title.setText(R.string.weight);
                            v.findViewById(R.id.bt_confirm).setOnClickListener(v1 -> {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            });
                        })

                        .setSelectOptions(chooseIndex5)
                        .setLabels("Lb", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setLabelSize(15)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .isDialog(true)
                        .build();

                pvCustomOptions.setPicker(weight2);
                pvCustomOptions.show();
                pvCustomOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvCustomOptions = null;
                    }
                });
                Dialog mDialog6 = pvCustomOptions.getmDialog();
                WindowManager.LayoutParams params6 =
                        mDialog6.getWindow().getAttributes();
                params6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params6.height = DensityUtil.dip2px(context, 280);
                mDialog6.getWindow().setAttributes(params6);
                break;
            case TYPT_WEIGHT_3:
                if (pvCustomOptions != null) {
                    return;
                }

                List<String> weight3 = new ArrayList<>();
                // Stones 4 to 31, each with 70 pound steps from 0.0 to 13.8 in steps of 0.2, for
                // 1960 entries such as "10st3.4lb".
                for (int j = 4; j < 32; j++) {
                    for (int i = 0; i < 70; i++) {
                        weight3.add(j + "st" + (new BigDecimal(i * 0.2f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "lb");
                    }
                }
                // The stored weight is in kilograms, so it is converted to pound steps counted
                // from 4st0.0lb.
                int chooseWt = user.getWeight() == null ? 59 :
                        clampIndex(Math.round((Float.valueOf(user.getWeight()) / 0.4535924f - 4 * 14) / 0.2f), weight3.size());
                // Text already in ei, in the st and lb form this picker writes, overrides the
                // stored weight. Without it, a stored 70 kg is 154.32 lb, minus 56 is 98.32, over
                // 0.2 is 491.6, rounded to 492. That is stone 4 + 492 / 70 = 11 at step 2, the
                // "11st0.4lb" entry. A missing weight gives index 59, the "4st11.8lb" entry.
                if (ei != null && !ei.getText().toString().isEmpty()) {
                    int st = Integer.valueOf(ei.getText().toString().split("st")[0]);
                    float lb = Float.valueOf(ei.getText().toString().split("st")[1].split("lb")[0]);
                    // For "10st3.4lb" the index is (10 - 4) * 70 + 3.4 / 0.2 = 437.
                    chooseWt = (int) ((st - 4) * 70 + lb / 0.2f);
                }
                pvCustomOptions = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
                    String s = weight3.get(options1);
                    ei.setText(s);

                    int st = Integer.valueOf(s.split("st")[0]);
                    float lb = Float.valueOf(s.split("st")[1].split("lb")[0]);
                    // Kilograms are 6.350293 per stone plus 0.4535924 per pound, rounded half up
                    // to one decimal, so "11st0.4lb" is 69.85 + 0.18 = 70.03, stored as "70.0".
                    user.setWeight("" + new BigDecimal(6.350293f * st + 0.4535924f * lb).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                })
                        .setLayoutRes(R.layout.dialog_select_option, v -> {
                            TextView title = (TextView) v.findViewById(R.id.tv_title);
                            title.setText(R.string.weight);
                            v.findViewById(R.id.bt_confirm).setOnClickListener(v1 -> {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            });
                        })

                        .setSelectOptions(chooseWt)
                        .setLabels("", "", "")
                        .isCenterLabel(true)
                        .setLabelInterval(5)
                        .setDividerColor(Color.DKGRAY)
                        .setTypeface(ApplicationEx.NumFontTypeFace)
                        .setContentTextSize(18)
                        .setTextColorCenter(context.getResources().getColor(R.color.colorMain))
                        .setLabelSize(15)
                        .setBackgroundId(0xFFFFFF)
                        .setDecorView(null)
                        .setCyclic(true, true, true)
                        .isDialog(true)
                        .build();

                pvCustomOptions.setPicker(weight3);
                pvCustomOptions.show();
                pvCustomOptions.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        pvCustomOptions = null;
                    }
                });
                Dialog mDialog7 = pvCustomOptions.getmDialog();
                WindowManager.LayoutParams params7 =
                        mDialog7.getWindow().getAttributes();
                params7.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params7.height = DensityUtil.dip2px(context, 280);
                mDialog7.getWindow().setAttributes(params7);
                break;
            // Codes without a branch, TYPT_ANALYSIS among them, open nothing.
            default:
                break;
        }
    }

    /**
     * Shows a prompt with two buttons: bt_tryagain reports onConfirm(true) and bt_savadata reports
     * onCancle(null, null), and either then dismisses the prompt. tttClickListener is attached to
     * the title text. It returns without showing while the shared dialog field is set, including
     * while the gender picker is open. Unlike showPopWindow it is not synchronized.
     */
    public static void showGetMeasureOnlyWeight(Context context, int type, View.OnClickListener tttClickListener, SelectCallback<Boolean> callback) {

        if (dialog != null) {
            return;
        }
        dialog = new Dialog(context, R.style.custom_dialog2);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_only_weight_prompt, null);
        TextView title = (TextView) view.findViewById(R.id.tv_only_title);

        title.setOnClickListener(tttClickListener);
        view.findViewById(R.id.bt_tryagain).setOnClickListener(v -> {
            // The callback runs before dismiss, so the dialog field is still set while it runs,
            // and a prompt opened from inside the callback returns at the guard.
            callback.onConfirm(true);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_savadata).setOnClickListener(v -> {
            callback.onCancle(null, null);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.pickerview_dialogAnim);
        dialog.setContentView(view);
        // Outside taps do not close the prompt, so it ends through a button or through a cancel
        // such as the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Clearing the shared field lets any of the three dialog users open again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // At 400dp this prompt is taller than the 280dp pickers.
        params.height = DensityUtil.dip2px(context, 400);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Same flow and shared-field rule as showGetMeasureOnlyWeight, using dialog_new_user_prompt.
     * That layout must hold the tv_only_title, bt_tryagain and bt_savadata ids; if one is missing,
     * findViewById returns null and the setOnClickListener call throws a NullPointerException.
     */
    public static void showGetMeasureNewUser(Context context, int type, View.OnClickListener tttClickListener, SelectCallback<Boolean> callback) {

        if (dialog != null) {
            return;
        }
        dialog = new Dialog(context, R.style.custom_dialog2);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_new_user_prompt, null);
        TextView title = (TextView) view.findViewById(R.id.tv_only_title);

        title.setOnClickListener(tttClickListener);
        view.findViewById(R.id.bt_tryagain).setOnClickListener(v -> {
            // As in the other prompt, the callback runs while the dialog field is still set.
            callback.onConfirm(true);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_savadata).setOnClickListener(v -> {
            callback.onCancle(null, null);
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.pickerview_dialogAnim);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog = null;
            }
        });
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.dip2px(context, 400);
        dialog.getWindow().setAttributes(params);
    }
}
