/*
 * Turns raw body-scale readings and a user's profile into derived metrics, status bands and
 * on-screen widgets. The Count methods map the scale type from DeviceSensor.GetDevice to an
 * integer device code and pass strings plus sex, age and height to CoreAlgorithmUtil.
 * StateIndexResult gets a threshold array from GetRange for a Mode and compares a value against
 * its inner entries. The result is a ResultStatus whose position in that Mode's RangeStr also
 * serves as a numeric level. The display methods read record fields through RecordControl keys,
 * score them with the Base_ methods and valueScore, and write text, progress and button styling,
 * converting weights through CountWeightV2. All members are static and share no mutable state.
 */
package com.drarebex.senssuncloud.bean;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.drarebex.corelib.CoreAlgorithmUtil;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.Relative.ProgressBar_Component2;
import com.drarebex.senssuncloud.widget.FontTextView;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CountMetricalData {

    /**
     * Compared with UserVo.getSex(). The range tables test only for Female, so any other sex code
     * gets the male values there. The Base_ score methods test only for Male, so an unexpected
     * code gets the female values there.
     */
    public static final int Female = 2;
    public static final int Male = 1;

    /**
     * Rescales an HRV reading: subtract it from 200, integer-divide by 3, and subtract that from
     * 100. For "50": 200-50=150, 150/3=50, result "50"; for "140": 60/3=20, result "80". Integer
     * division truncates, so "199" gives 1/3=0 and "100". Readings above 200 give results above
     * 100, e.g. "230" gives -30/3=-10 and "110". A non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static String CountScoreByHRV(String hrv) {
        int hrvScore = 200 - Integer.valueOf(hrv);
        return String.valueOf(100 - (hrvScore / 3));
    }

    /**
     * Converts the stored height from centimetres to metres (170 becomes 1.7) before calling the
     * core routine. Only the two DC scale types map to code 1 and the two plain AC types to 0.
     * Every other device, including AC_XH and AC_JHW, keeps -1. The profile's creation time and
     * the configured measure time are passed through unchanged as strings.
     */
    public static float CountFat(String dc, String fat, String water, UserVo userVo) {
        int sex = userVo.getSex();
        int mAge = userVo.getDistanceAge();
        float mHeight = Float.valueOf(userVo.getHeightNoNull()) / 100;
        int mDevice = -1;
        String DrarebexMeasureTime = AppConfig.getDrarebexMeasureTime();
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
                mDevice = 1;
                break;
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 0;
                break;
        }
        return CoreAlgorithmUtil.CountFat(mDevice, fat, water, mHeight, sex, mAge, userVo.getCreateTime(), DrarebexMeasureTime);
    }

    /**
     * Maps devices like CountFat, except that AC_XH and AC_JHW also get code 0 here; unlisted
     * devices still keep -1. Height goes in metres and the configured measure time is read fresh
     * on each call.
     */
    public static float CountMoisture(String deviceCode, String fat, String weight, String water, UserVo userVo) {
        int sex = userVo.getSex();
        int mAge = userVo.getDistanceAge();
        float mHeight = Float.valueOf(userVo.getHeightNoNull()) / 100;
        int mDevice = -1;
        switch (DeviceSensor.GetDevice(deviceCode)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
                mDevice = 1;
                break;
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
            case SS_BLE_Scale_AC_XH:
            case SS_BLE_Scale_AC_JHW:
                mDevice = 0;
                break;
        }
        float result = 0;
        try {
            result = CoreAlgorithmUtil.CountMoisture(mDevice, fat, water, mHeight, sex, mAge, userVo.getCreateTime(), AppConfig.getDrarebexMeasureTime());
        } catch (Exception ex) {
            // a failed calculation yields 0
        }
        return result;
    }

    /**
     * Only sex is read from the profile; the muscle string is handed to the core routine unparsed.
     */
    public static float CountMuscle(String dc, String muscle, UserVo userVo) {
        int sex = userVo.getSex();
        // every device type uses the same muscle algorithm
        int mDevice = 1;
        return CoreAlgorithmUtil.CountMuscle(mDevice, muscle, sex);
    }

    /**
     * Starts from code 0, so AC_XH, AC_JHW and unlisted devices fall back to 0 rather than -1 as
     * in CountFat, while the four base broadcast and BLE scale types use 1.
     */
    public static float CountBone(String dc, String bone, UserVo userVo) {
        int sex = userVo.getSex();
        int mDevice = 0;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
        }
        return CoreAlgorithmUtil.CountBone(mDevice, bone, sex);
    }

    /**
     * Passes the weight string unparsed and the height converted from centimetres to metres, e.g.
     * "175" becomes 1.75.
     */
    public static float CountBmi(String weight, UserVo userVo) {
        return CoreAlgorithmUtil.CountBmi(weight, Float.valueOf(userVo.getHeightNoNull()) / 100);
    }

    /**
     * Device mapping matches CountBone: the four base scale types get 1 and every other device 0.
     * Height goes in metres, and age comes from getDistanceAge.
     */
    public static int CountBMR(String dc, String weight, UserVo userVo) {
        int sex = userVo.getSex();
        int mAge = userVo.getDistanceAge();
        float mHeight = Float.valueOf(userVo.getHeightNoNull()) / 100;
        int mDevice = 0;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
        }
        return CoreAlgorithmUtil.CountBMR(mDevice, weight, mHeight, sex, mAge);
    }

    /**
     * Unlike CountBMR, the fallback code is -1 and neither age nor height is sent; the profile's
     * activity level is passed instead.
     */
    public static int CountAMR(String dc, String weight, UserVo userVo) {
        int activity = userVo.getActivity();
        int sex = userVo.getSex();
        int mDevice = -1;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
        }
        return CoreAlgorithmUtil.CountAMR(mDevice, weight, sex, activity);
    }

    /**
     * Height is passed in centimetres here, not divided by 100 as in CountFat and CountBmi. Shares
     * its four-way device mapping with CountVisceralFat: base scale types 1, AC_XH 2, AC_JHW 3,
     * any other device -1.
     */
    public static float CountProtein(String dc, String weight, String fatPercent, String water, String bodyStyle, String bone, String muscle, UserVo userVo) {
        int sex = userVo.getSex();
        float height = Float.valueOf(userVo.getHeightNoNull());
        int mAge = userVo.getDistanceAge();
        int mDevice = -1;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
            case SS_BLE_Scale_AC_XH:
                mDevice = 2;
                break;
            case SS_BLE_Scale_AC_JHW:
                mDevice = 3;
                break;
        }
        return CoreAlgorithmUtil.CountProtein(mDevice, weight, fatPercent, water, bodyStyle, bone, muscle, height, sex, mAge);
    }

    /**
     * Base scale types get 1 and other devices -1; sex and activity level come from the profile,
     * not age or height.
     */
    public static float CountBoneMuscle(String dc, String weight, String bone, String muscle, UserVo userVo) {
        int sex = userVo.getSex();
        int activity = userVo.getActivity();
        int mDevice = -1;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
        }
        return CoreAlgorithmUtil.CountBoneMuscle(mDevice, weight, bone, muscle, sex, activity);
    }

    /**
     * Same -1/1 device mapping as CountBoneMuscle. The weight and fat-percentage strings are
     * forwarded unparsed together with sex.
     */
    public static float CountSubFat(String dc, String weight, String fatPercent, UserVo userVo) {
        int sex = userVo.getSex();
        int mDevice = -1;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
        }
        return CoreAlgorithmUtil.CountSubFat(mDevice, weight, fatPercent, sex);
    }

    /**
     * Compares fat against fatUser through the core routine. Only sex is taken from the profile,
     * and no device code is involved.
     */
    public static int CountBodyScore(String fat, String fatUser, UserVo userVo) {
        int sex = userVo.getSex();
        return CoreAlgorithmUtil.CountBodyScore(fat, fatUser, sex);
    }

    /**
     * Height is parsed through BigDecimal and kept in centimetres. A non-numeric height string
     * makes the BigDecimal constructor throw NumberFormatException. The device mapping is the
     * four-way one shared with CountProtein.
     */
    public static int CountVisceralFat(String dc, String fat, String water, UserVo userVo) {
        int mAge = userVo.getDistanceAge();
        int sex = userVo.getSex();
        float mHeight = new BigDecimal(userVo.getHeightNoNull()).floatValue();
        int mDevice = -1;
        switch (DeviceSensor.GetDevice(dc)) {
            case SS_BroadCast_Scale_DC:
            case SS_BLE_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BLE_Scale_AC:
                mDevice = 1;
                break;
            case SS_BLE_Scale_AC_XH:
                mDevice = 2;
                break;
            case SS_BLE_Scale_AC_JHW:
                mDevice = 3;
                break;
        }
        return CoreAlgorithmUtil.CountVisceralFat(mDevice, fat, water, mHeight, sex, mAge);
    }

    /**
     * Returns 0 for a null profile before any argument is parsed; the fat and muscle strings must
     * be numeric, or Float.valueOf throws.
     */
    public static int CountBodyAge(String dc, String fat, String muscle, String visFat, UserVo userVo) {
        if (userVo == null) {
            return 0;
        }
        int mAge = userVo.getDistanceAge();
        // Each state is the index of the classified status in that Mode's RangeStr. For FAT: FLAT
        // 0, NORMAL 1, UPTILTED 2, OVERTOP 3. For MUSCLE, indexOf finds the first of the repeated
        // entries, giving LACK 0, NORMAL 1, EXCELLENT2 2.
        int fatState = Mode.FAT.RangeStr().indexOf(StateIndexResult(Mode.FAT, userVo, dc, Float.valueOf(fat)));
        int muscleState = Mode.MUSCLE.RangeStr().indexOf(StateIndexResult(Mode.MUSCLE, userVo, dc, Float.valueOf(muscle)));
        // -1 marks visceral fat as absent only when the reading is exactly the string "0". "0.0"
        // is still parsed and graded, and a null string fails "0".equals and then makes
        // Float.valueOf throw.
        int visceralFatState = -1;
        if (!"0".equals(visFat)) {
            // Visceral fat is graded with the fixed table 0, 10, 16, 30 and no device code. So 9
            // gives NORMAL (0), 10 through 16 UPTILTED (1), and 17 OVERTOP (2).
            visceralFatState = Mode.VISCERALFAT.RangeStr().indexOf(StateIndexResult(Mode.VISCERALFAT, userVo, Float.valueOf(visFat)));
        }
        return CoreAlgorithmUtil.CountBodyAge(mAge, fatState, muscleState, visceralFatState, userVo.getActivity());
    }

    /**
     * Falls back to 165 for height and 60 for weight when the profile value is null or empty. The
     * FAT range it passes is built without a device code, so it still reads the profile's sex, age
     * and creation time.
     */
    public static int CountBodyType(String fat, String musle, String ecm, UserVo userVo){
        return CoreAlgorithmUtil.CountBodyType(fat, musle, ecm, GetRange(Mode.FAT, userVo),
                (userVo.getHeight() != null) && (!userVo.getHeight().equals("")) ? Float.valueOf(userVo.getHeight()) : 165f,
                (userVo.getWeight() != null) && (!userVo.getWeight().equals("")) ? Float.valueOf(userVo.getWeight()) : 60f);
    }

    //region  解析范围结果
    public static ResultStatus StateIndexResult(Context context, Mode mode, float value) {
        // These convenience overloads fill the missing arguments with null for the user and the
        // device code, and 0 for the weight. A mode whose range reads the profile needs an
        // overload that supplies one, since those ranges call its getters.
        return StateIndexResult(context, mode, null, null, value, 0);
    }

    public static ResultStatus StateIndexResult(Mode mode, float value) {
        return StateIndexResult(null, mode, null, null, value, 0);
    }

    public static ResultStatus StateIndexResult(Mode mode, UserVo user, float value) {
        return StateIndexResult(null, mode, user, null, value, 0);
    }

    public static ResultStatus StateIndexResult(Mode mode, UserVo user, float value, float weight) {
        // Only BONE and BONEWEIGHT use the weight. Every other overload passes 0, which puts bone
        // ranges into the lightest weight band: female 1.7–2.0, male 2.4–2.7.
        return StateIndexResult(null, mode, user, null, value, weight);
    }

    public static ResultStatus StateIndexResult(Mode mode, UserVo user, String dc, float value) {
        // The device-code overload matters for FAT, FATWEIGHT, MUSCLE and MUSCLEWEIGHT, whose
        // thresholds depend on the scale type.
        return StateIndexResult(null, mode, user, dc, value, 0);
    }

    /**
     * Starts at STATUSNULL, which is what comes back for WEIGHT, BODYSTYPE, HRV, HRVSCORE and
     * BODYRANGE, since none has a case here. Each case compares the value with entries 1 to 3 of
     * the GetRange array; entry 0 and the last entry are never tested. FAT, MUSCLE, MOISTURE,
     * BONE, BONEWEIGHT, PROTEIN, VISCERALFAT and BMI count the upper normal bound as inside the
     * band. BMR, AMR, BODYSCORE, SUBFAT and BONEMUSCLE count it as outside.
     */
    public static ResultStatus StateIndexResult(Context context, Mode mode, UserVo user, String dc, float value, float weight) {
        ResultStatus result = ResultStatus.STATUSNULL;
        switch (mode) {
            case FATWEIGHT:
            case FAT:
                // Example: a male aged 25 on the new table gets 0, 11, 22, 27, 76. So 10 is FLAT,
                // 11 and 22 are NORMAL, 22.5 through 27 UPTILTED, and 27.1 OVERTOP.
                float[] rangeFat = GetRange(mode, user, dc);
                if (value < rangeFat[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangeFat[1] && value <= rangeFat[2]) {
                    result = ResultStatus.NORMAL;
                } else if (value > rangeFat[2] && value <= rangeFat[3]) {
                    result = ResultStatus.UPTILTED;
                } else {
                    result = ResultStatus.OVERTOP;
                }
                break;
            case MUSCLE:
            case MUSCLEWEIGHT:
                float[] rangeMuscle = GetRange(mode, user, dc);
                // The user must be non-null here, because its activity level is read after the
                // range is built. Every activity value, including ones outside 0–5, reaches one of
                // these branches.
                switch (user.getActivity()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        if (value < rangeMuscle[1]) {
                            result = ResultStatus.LACK;
                        } else if (value >= rangeMuscle[1] && value <= rangeMuscle[2]) {
                            result = ResultStatus.NORMAL;
                        } else {
                            result = ResultStatus.EXCELLENT2;
                        }
                        break;
                    case 4:
                    case 5:
                    default:
                        if (value < rangeMuscle[1]) {
                            result = ResultStatus.LACK;
                        } else if (value >= rangeMuscle[1] && value <= rangeMuscle[2]) {
                            result = ResultStatus.NORMAL;
                        } else {
                            result = ResultStatus.EXCELLENT2;
                        }
                        break;
                }
                break;
            case MOISTURE:
                // Moisture ignores the device code. Female 50–69.6 and male 55–69.6 are NORMAL,
                // inclusive at both ends.
                float[] rangeMoisture = GetRange(mode, user);
                if (value < rangeMoisture[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangeMoisture[1] && value <= rangeMoisture[2]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.UPTILTED;
                }
                break;
            case BONEWEIGHT:
                // BONEWEIGHT uses the same thresholds as BONE but names its outer bands LACK and
                // EXCELLENT2 instead of FLAT and UPTILTED.
                float[] rangeBoneWeight = GetRange(mode, user, weight);
                if (value < rangeBoneWeight[1]) {
                    result = ResultStatus.LACK;
                } else if (value >= rangeBoneWeight[1] && value <= rangeBoneWeight[2]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.EXCELLENT2;

                }
                break;
            case BONE:
                float[] rangeBone = GetRange(mode, user, weight);
                if (value < rangeBone[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangeBone[1] && value <= rangeBone[2]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.UPTILTED;
                }
                break;
            case PROTEIN:
                // Protein has one fixed table, 0, 16, 20.1, 40. So 20.1 itself is still NORMAL,
                // and anything above it is UPTILTED.
                float[] rangeProtein = GetRange(mode);
                if (value < rangeProtein[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangeProtein[1] && value <= rangeProtein[2]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.UPTILTED;
                }
                break;
            case VISCERALFAT:
                // Visceral fat is the only mode whose lowest band is NORMAL. With 0, 10, 16, 30, a
                // value of 10 is already UPTILTED and 16.5 is OVERTOP.
                float[] rangeVisceralFat = GetRange(mode);
                if (value < rangeVisceralFat[1]) {
                    result = ResultStatus.NORMAL;
                } else if (value >= rangeVisceralFat[1] && value <= rangeVisceralFat[2]) {
                    result = ResultStatus.UPTILTED;
                } else {
                    result = ResultStatus.OVERTOP;
                }
                break;
            case BMI:
                // The context is passed along, but GetRange's BMI case reads the locale from the
                // application instance. With a Chinese-language locale, 24 is NORMAL and 24.1
                // UPTILTED; elsewhere NORMAL runs to 25 and OVERTOP starts above 30.
                float[] rangeBmi = GetRange(context, mode);
                if (value < rangeBmi[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangeBmi[1] && value <= rangeBmi[2]) {
                    result = ResultStatus.NORMAL;
                } else if (value > rangeBmi[2] && value <= rangeBmi[3]) {
                    result = ResultStatus.UPTILTED;
                } else {
                    result = ResultStatus.OVERTOP;
                }
                break;
            case BMR:
            case AMR:
                // The normal band is half-open. A female aged 30 gets 1070 and 1270, so 1269 is
                // NORMAL and 1270 is already EXCELLENT2.
                float[] rangeBmr = GetRange(mode, user);
                if (value < rangeBmr[1]) {
                    result = ResultStatus.LOW;
                } else if (value >= rangeBmr[1] && value < rangeBmr[2]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.EXCELLENT2;
                }
                break;
            case BODYSCORE:
                // With 0, 60, 75, 90, 100: below 60 is TOOLOW, 60 up to 75 PASS, 75 up to 90 WELL,
                // and 90 or more EXCELLENT.
                float[] rangeBodyScore = GetRange(mode);
                if (value < rangeBodyScore[1]) {
                    result = ResultStatus.TOOLOW;
                } else if (value >= rangeBodyScore[1] && value < rangeBodyScore[2]) {
                    result = ResultStatus.PASS;
                } else if (value >= rangeBodyScore[2] && value < rangeBodyScore[3]) {
                    result = ResultStatus.WELL;
                } else {
                    result = ResultStatus.EXCELLENT;
                }
                break;
            case SUBFAT:
                // With 0, 8.6, 16.7, 100: 16.7 is already UPTILTED, and OVERTOP needs 100 or more.
                float rangesubfat[] = GetRange(mode);
                if (value < rangesubfat[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangesubfat[1] && value < rangesubfat[2]) {
                    result = ResultStatus.NORMAL;
                } else if (value >= rangesubfat[2] && value < rangesubfat[3]) {
                    result = ResultStatus.UPTILTED;
                } else {
                    result = ResultStatus.OVERTOP;
                }
                break;
            case BONEMUSCLE:
                // With 0, 49, 59, 100: 49 up to but not including 59 is NORMAL, and 59 and above
                // is UPTILTED.
                float rangeBoneMuscle[] = GetRange(mode, user);
                if (value < rangeBoneMuscle[1]) {
                    result = ResultStatus.FLAT;
                } else if (value >= rangeBoneMuscle[1] && value < rangeBoneMuscle[2]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.UPTILTED;
                }
                break;
            case BODYSAGE:
                // Entries 1 and 2 both hold the user's age, so only an exact match is NORMAL. For
                // age 35, a body age of 34 is LOW, 35 NORMAL and 36 HIGH.
                float rangeBodyAge[] = GetRange(mode, user);
                if (value < rangeBodyAge[1]) {
                    result = ResultStatus.LOW;
                } else if (value == rangeBodyAge[1]) {
                    result = ResultStatus.NORMAL;
                } else {
                    result = ResultStatus.HIGH;
                }
                break;
        }
        return result;
    }
    //endregion

    //region  获取范围
    public static float[] GetRange(Context context, Mode mode) {
        // These overloads serve callers that lack a context, user, weight or device code. A
        // missing user is harmless only for modes whose range does not read it, such as BMI and
        // the fixed tables.
        return GetRange(context, mode, null, 0, null);
    }

    public static float[] GetRange(Mode mode) {
        return GetRange(null, mode, null, 0, null);
    }

    public static float[] GetRange(Mode mode, UserVo user) {
        return GetRange(null, mode, user, 0, null);
    }

    public static float[] GetRange(Mode mode, UserVo user, String dc) {
        return GetRange(null, mode, user, 0, dc);
    }

    public static float[] GetRange(Mode mode, UserVo user, float weight) {
        return GetRange(null, mode, user, weight, null);
    }


    /**
     * Five-entry fat-percentage table: 0 and 76 are outer bounds, and entries 1–3 split FLAT,
     * NORMAL, UPTILTED and OVERTOP. The four age bands cover every integer age, so entries 1–3 are
     * always assigned. A female aged 45 gets 0, 22, 36, 41, 76; a male aged 16 gets 0, 9, 26, 30,
     * 76.
     */
    private static float[] getNewFatRange(UserVo user) {
        float[] range = new float[5];
        range[0] = 0f;
        range[4] = 76f;
        if (user.getSex() == Female) {
            if (user.getDistanceAge() <= 17) {
                range[1] = 20f;
                range[2] = 37f;
                range[3] = 41f;
            } else if (user.getDistanceAge() >= 18 && user.getDistanceAge() <= 39) {
                range[1] = 21f;
                range[2] = 35f;
                range[3] = 40f;
            } else if (user.getDistanceAge() >= 40 && user.getDistanceAge() <= 59) {
                range[1] = 22f;
                range[2] = 36f;
                range[3] = 41f;
            } else if (user.getDistanceAge() >= 60) {
                range[1] = 24f;
                range[2] = 37f;
                range[3] = 42f;
            }
        } else {
            if (user.getDistanceAge() <= 17) {
                range[1] = 9f;
                range[2] = 26f;
                range[3] = 30f;
            } else if (user.getDistanceAge() >= 18 && user.getDistanceAge() <= 39) {
                range[1] = 11f;
                range[2] = 22f;
                range[3] = 27f;
            } else if (user.getDistanceAge() >= 40 && user.getDistanceAge() <= 59) {
                range[1] = 12f;
                range[2] = 23f;
                range[3] = 28f;
            } else if (user.getDistanceAge() >= 60) {
                range[1] = 14f;
                range[2] = 25f;
                range[3] = 30f;
            }
        }
        return range;
    }

    /**
     * Two age bands split at 30, with a lower outer bound of 60. Because FAT grading includes the
     * upper normal bound, a male aged 30 is NORMAL from 14 through 20.1 and UPTILTED up to 25.1.
     */
    private static float[] getOldFatRange(UserVo user) {
        float[] range = new float[5];
        range[0] = 0f;
        range[4] = 60f;
        if (user.getSex() == Female) {
            if (user.getDistanceAge() <= 30) {
                range[1] = 17f;
                range[2] = 24.1f;
                range[3] = 30.1f;
            } else {
                range[1] = 20f;
                range[2] = 27.1f;
                range[3] = 33.1f;
            }
        } else {
            if (user.getDistanceAge() <= 30) {
                range[1] = 14f;
                range[2] = 20.1f;
                range[3] = 25.1f;
            } else {
                range[1] = 17f;
                range[2] = 24.1f;
                range[3] = 30.1f;
            }
        }
        return range;
    }

    /**
     * Every case builds a new array, so a caller can modify the result without affecting later
     * calls. Entry 0 and the last entry are outer bounds; the entries between them are the
     * thresholds StateIndexResult compares against.
     */
    public static float[] GetRange(Context context, Mode mode, UserVo user, float weight, String dc) {
        switch (mode) {
            case MOISTURE: { //水分
                float[] rangeMoisture = new float[4];
                // Moisture percentage is bounded 25–100, and only the lower normal threshold
                // depends on sex.
                rangeMoisture[0] = 25;
                rangeMoisture[3] = 100;
                if (user.getSex() == Female) {
                    rangeMoisture[1] = 50;
                    rangeMoisture[2] = 69.6f;
                } else {
                    rangeMoisture[1] = 55;
                    rangeMoisture[2] = 69.6f;
                }
                return rangeMoisture;
            }
            case FATWEIGHT:
            case FAT: { //生物电阻抗体脂率和体脂重-----------------------------------------------------------------
                // Fat ranges switch between the old and new tables according to the profile's
                // creation time. BLE AC, AC_XH, AC_JHW and broadcast AC compare against the
                // configured standard time. DC scales and any unlisted device, which keep -1,
                // compare against the configured measure time. When DateUtils.compareDates returns
                // true, the new table is used.
                String DrarebexMeasureTime = AppConfig.getDrarebexMeasureTime();
                String DrarebexStandardTime = AppConfig.getDrarebexStandardTime();
                String hTime = user.getCreateTime();
                int mDevice = -1;
                switch (DeviceSensor.GetDevice(dc)) {
                    case SS_BLE_Scale_AC:
                    case SS_BLE_Scale_AC_XH:
                    case SS_BLE_Scale_AC_JHW:
                        mDevice = 0;
                        break;
                    case SS_BLE_Scale_DC:
                        mDevice = 1;
                        break;
                    case SS_BroadCast_Scale_AC:
                        mDevice = 0;
                        break;
                    case SS_BroadCast_Scale_DC:
                        mDevice = 1;
                        break;
                }
                float[] rangeFat;
                if (mDevice == 0) {
                    if (DateUtils.compareDates(hTime, DrarebexStandardTime)) {
                        rangeFat = getNewFatRange(user);
                    } else {
                        rangeFat = getOldFatRange(user);
                    }
                } else {
                    if (DateUtils.compareDates(hTime, DrarebexMeasureTime)) {
                        rangeFat = getNewFatRange(user);
                    } else {
                        rangeFat = getOldFatRange(user);
                    }
                }
                return rangeFat;//----------------------------------------------------------------------
            }
            case VISCERALFAT: {//内脏脂肪
                // Fixed visceral-fat thresholds 10 and 16 with 30 as the upper bound, independent
                // of user and device.
                return new float[]{0f, 10f, 16f, 30f};
            }
            case BMI: {//bmi
                float[] rangeBmi = new float[5];
                rangeBmi[0] = 0;
                rangeBmi[4] = 75;
                // The language comes from the application's resource configuration, not from the
                // context argument. Only the language code "zh" selects the 24/28 cut-offs; all
                // other languages get 25/30.
                Configuration config = ApplicationEx.getInstance().getResources().getConfiguration();        // 获取设置对象
                Locale currentLocale = config.locale;
                String language = currentLocale.getLanguage();
                if (language.equals("zh")) {
                    rangeBmi[1] = 18.5f;
                    rangeBmi[2] = 24;
                    rangeBmi[3] = 28;
                } else {
                    rangeBmi[1] = 18.5f;
                    rangeBmi[2] = 25;
                    rangeBmi[3] = 30;
                }
                return rangeBmi;
            }
            case BONEWEIGHT:
            case BONE: { //骨骼含量
                // Bone mass is bounded 0–5, and the thresholds depend on sex and the weight
                // argument. A male at exactly 60 falls in the 2.8–3.1 band, one at 75 in 3.1–3.4,
                // and a female at 45 in 2.1–2.4.
                float[] rangeBone = new float[4];
                rangeBone[0] = 0;
                rangeBone[3] = 5;
                if (user.getSex() == Female) {
                    if (weight < 45) {
                        rangeBone[1] = 1.7f;
                        rangeBone[2] = 2.0f;
                    } else {
                        rangeBone[1] = 2.1f;
                        rangeBone[2] = 2.4f;
                    }
                } else {
                    if (weight < 60) {
                        rangeBone[1] = 2.4f;
                        rangeBone[2] = 2.7f;
                    } else if (weight >= 60 && weight < 75) {
                        rangeBone[1] = 2.8f;
                        rangeBone[2] = 3.1f;
                    } else {
                        rangeBone[1] = 3.1f;
                        rangeBone[2] = 3.4f;
                    }
                }
                return rangeBone;
            }
            case MUSCLE:    //骨骼肌率
            case MUSCLEWEIGHT: { //骨骼肌重

                // The upper bound is 100 for both the percentage and the weight variant. Broadcast
                // DC is grouped with the AC scales and gets the sex-specific 69–78 or 73–81 band.
                // BLE DC and every other device get 20–56 without reading the user.
                float[] rangeMuscle = new float[4];
                rangeMuscle[0] = 0;
                rangeMuscle[3] = 100;
                switch (DeviceSensor.GetDevice(dc)) {
                    case SS_BroadCast_Scale_AC:
                    case SS_BLE_Scale_AC:
                    case SS_BroadCast_Scale_DC:
                    case SS_BLE_Scale_AC_XH:
                    case SS_BLE_Scale_AC_JHW:
                        if (user.getSex() == Female) {
                            rangeMuscle[1] = 69;
                            rangeMuscle[2] = 78;
                        } else {
                            rangeMuscle[1] = 73;
                            rangeMuscle[2] = 81;
                        }
                        break;
                    case SS_BLE_Scale_DC:
                        rangeMuscle[1] = 20;
                        rangeMuscle[2] = 56;
                        break;
                    default:
                        rangeMuscle[1] = 20;
                        rangeMuscle[2] = 56;
                        break;
                }

                return rangeMuscle;
            }
            case PROTEIN: { //蛋白质
                return new float[]{0, 16, 20.1f, 40};
            }
            case AMR:
            case BMR: { //Basal metabolism
                // Energy is bounded 0–4000, with a normal band chosen by age and sex. Ages up to 2
                // use 600–800 for both sexes. The bands then step at ages 5, 8, 11, 14, 17, 29, 49
                // and 69, and anything above 69 uses the last band. A male aged 40 gets 0, 1400,
                // 1600, 4000; a female aged 16 gets 0, 1200, 1400, 4000.
                float[] rangeBmr = new float[4];
                rangeBmr[0] = 0f;
                rangeBmr[3] = 4000;
                int age = user.getDistanceAge();
                if (age <= 2) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 600;
                    } else {
                        rangeBmr[1] = 600;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 800;
                    } else {
                        rangeBmr[2] = 800;
                    }
                } else if (age > 2 && age <= 5) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 760;
                    } else {
                        rangeBmr[1] = 800;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 960;
                    } else {
                        rangeBmr[2] = 1000;
                    }
                } else if (age > 5 && age <= 8) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 900;
                    } else {
                        rangeBmr[1] = 990;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1100;
                    } else {
                        rangeBmr[2] = 1190;
                    }
                } else if (age > 8 && age <= 11) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 1080;
                    } else {
                        rangeBmr[1] = 1190;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1280;
                    } else {
                        rangeBmr[2] = 1390;
                    }
                } else if (age > 11 && age <= 14) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 1240;
                    } else {
                        rangeBmr[1] = 1380;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1440;
                    } else {
                        rangeBmr[2] = 1580;
                    }
                } else if (age > 14 && age <= 17) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 1200;
                    } else {
                        rangeBmr[1] = 1510;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1400;
                    } else {
                        rangeBmr[2] = 1710;
                    }
                } else if (age > 17 && age <= 29) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 1110;
                    } else {
                        rangeBmr[1] = 1450;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1310;
                    } else {
                        rangeBmr[2] = 1650;
                    }
                } else if (age > 29 && age <= 49) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 1070;
                    } else {
                        rangeBmr[1] = 1400;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1270;
                    } else {
                        rangeBmr[2] = 1600;
                    }
                } else if (age > 49 && age <= 69) {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 1010;
                    } else {
                        rangeBmr[1] = 1250;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1210;
                    } else {
                        rangeBmr[2] = 1450;
                    }
                } else {
                    if (user.getSex() == Female) {
                        rangeBmr[1] = 910;
                    } else {
                        rangeBmr[1] = 1120;
                    }
                    if (user.getSex() == Female) {
                        rangeBmr[2] = 1110;
                    } else {
                        rangeBmr[2] = 1320;
                    }
                }
                return rangeBmr;
            }
            case BODYSCORE: { //身体得分
                // Score cut-offs at 60, 75 and 90. healthHint shares the 60 and 75 cut-offs but
                // puts its top band at 85.
                return new float[]{0f, 60f, 75f, 90f, 100f};
            }
            case SUBFAT: { //皮下脂肪
                return new float[]{0f, 8.6f, 16.7f, 100f};
            }
            case BONEMUSCLE: { //骨骼肌率
                return new float[]{0f, 49f, 59f, 100f};
            }
            case BODYSAGE: { //身体年龄
                // Both inner thresholds equal the user's age, so StateIndexResult treats only an
                // exact age match as NORMAL.
                float rangeBodyAge[] = new float[4];
                rangeBodyAge[0] = 0;
                rangeBodyAge[3] = 100;
                rangeBodyAge[1] = user.getDistanceAge();
                rangeBodyAge[2] = user.getDistanceAge();
                return rangeBodyAge;
            }
            case HRV: {
                // The HRV, HRVSCORE and BODYRANGE tables are only returned to callers;
                // StateIndexResult has no case that grades them.
                return new float[]{0f, 25f, 37f, 57f, 100f};
            }
            case HRVSCORE: {
                return new float[]{0f, 30f, 50f, 80f, 100f};
            }
            case BODYRANGE: {
                return new float[]{0f, 0.8f, 0.85f, 1f};
            }
        }
        // Modes with no case above (WEIGHT, BODYSTYPE) return null.
        return null;
    }
    //endregion

    public static int GetRangeLevel(float weight, float[] range) {
        // Returns the 1-based band index i where range[i-1] < weight < range[i], with strict
        // comparisons on both sides. With 0, 10, 16, 30, a weight of 12 returns 2. Exactly 10,
        // anything at or below 0, and anything at or above 30 return -1. Arrays of length 0 or 1
        // also yield -1.
        if (range.length > 1) {
            for (int i = 1; i < range.length; i++) {
                if (weight > range[i - 1] && weight < range[i]) {
                    return i;
                }
            }
        }
        return -1;
    }

    //region 单位换算
    public static String GetDisplayUnitWeight(String value, UserSet set, ScaleRecord record) {
        // Returns the empty string for a null value and for any unit code outside 0–3.
        String result = "";
        if (value == null) {
            return result;
        }
        // Wraps the value as kilograms together with the record's "45" field, then reads back the
        // figure for the user's chosen unit. For stone, the stone part and the pound remainder are
        // joined by a space.
        CountWeightV2 countWeight = new CountWeightV2(value, "KG", RecordControl.getValue(record, "45"));
        switch (set.getWeightUnit()) {  //0 = kg, 1 = lb, 2 = st:lb, 3 = catty
            case 0:
                result = countWeight.getKgWeight();
                break;
            case 1:
                result = countWeight.getLbWeight();
                break;
            case 2:
                result = countWeight.getStWeight() + " " + countWeight.getStlbWeight();
                break;
            case 3:
                result = String.valueOf(countWeight.getJinWeight());
                break;
        }
        return result;
    }

    public static String GetDisplayUnit(String value, UserSet set, ScaleRecord record, Context context) {
        // Same conversion and the same empty-string cases as the three-argument
        // GetDisplayUnitWeight. Each result gets a unit label: localized kg, lb and st strings
        // from resources, while catty uses a fixed 斤 suffix with no space.
        String result = "";
        if (value == null) {
            return result;
        }
        CountWeightV2 countWeight = new CountWeightV2(value, "KG", RecordControl.getValue(record, "45"));
        switch (set.getWeightUnit()) {  //0 = kg, 1 = lb, 2 = st:lb, 3 = catty
            case 0:
                result = countWeight.getKgWeight() + " " + context.getResources().getString(R.string.icon_kg);
                break;
            case 1:
                result = countWeight.getLbWeight() + " " + context.getResources().getString(R.string.icon_lb);
                break;
            case 2:
                result = countWeight.getStWeight() + context.getResources().getString(R.string.icon_st) + " " + countWeight.getStlbWeight() + context.getResources().getString(R.string.icon_lb);
                break;
            case 3:
                result = String.valueOf(countWeight.getJinWeight() + "斤");
                break;
        }
        return result;
    }

    /**
     * Converts the record's own "02" field rather than a passed value. For unit code 2 it returns
     * the pound figure alone, so Weight_Display can parse the result as a single number.
     */
    public static String GetDisplayUnitWeight(ScaleRecord record, UserSet set) {
        String result = "";
        int wUnit = set.getWeightUnit();
        String unit = RecordControl.getValue(record, "45");
        CountWeightV2 countWeight = new CountWeightV2(RecordControl.getValue(record, "02"), "KG", RecordControl.getValue(record, "45"));
        switch (set.getWeightUnit()) {
            case 0:
                result = countWeight.getKgWeight();
                break;
            case 1:
                result = countWeight.getLbWeight();
                break;
            case 2:
                result = countWeight.getLbWeight();
                break;
            case 3:
                result = String.valueOf(countWeight.getJinWeight());
                break;
        }
        return result;
    }
    //endregion

    //region 设置情况按钮
    public static void setBtnState(Button btnView, int state, Context context) {
        // Maps the 0/1/2 state from valueScore or Base_BoneScore to a label and a rounded
        // background. 0 shows the less text, 1 the normal text and 2 the over text. Any other
        // state leaves the button's text and background unchanged.
        switch (state) {
            case 0:
                btnView.setText(context.getResources().getText(R.string.less));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn3_radius_360));
                break;
            case 1:
                btnView.setText(context.getResources().getText(R.string.bmiRangeNormal));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn4_radius_360));
                break;
            case 2:
                btnView.setText(context.getResources().getText(R.string.over));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn5_radius_360));
                break;
        }
    }

    public static void setBtnState_VisceralFat(Button btnView, int state, Context context) {
        // Four visceral-fat levels from valueScore_VisceralFat: 0 normal, 1 slightly over, 2 over,
        // 3 serious, each with its own background. Other values leave the button unchanged.
        switch (state) {
            case 0:
                btnView.setText(context.getResources().getText(R.string.bmiRangeNormal));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn4_radius_360));
                break;
            case 1:
                btnView.setText(context.getResources().getText(R.string.slightly_over));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn3_radius_360));
                break;
            case 2:
                btnView.setText(context.getResources().getText(R.string.over));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn6_radius_360));
                break;
            case 3:
                btnView.setText(context.getResources().getText(R.string.serious));
                btnView.setBackground(ContextCompat.getDrawable(context, R.drawable.round_btn5_radius_360));
                break;
        }
    }
    //endregion

    //region 获取骨骼肌率得分范围、状态
    public static ValueScope Base_SkeletalMuscleScore(UserVo user, float value) {
        // Picks a sex- and height-specific range and scores the value against it. The height is
        // parsed from getHeight on each comparison, so a null or non-numeric height throws. A male
        // at exactly 160 falls in the 24.8–34.6 band. A male at 175 gets state 1 for 30 and state
        // 2 for 43.2.
        float Min = 30, Max = 40;
        if (user.getSex() == Male) {
            if (Float.valueOf(user.getHeight()) < 160) {
                Min = 21.2f;
                Max = 26.6f;
            } else if (Float.valueOf(user.getHeight()) <= 170) {
                Min = 24.8f;
                Max = 34.6f;
            } else {
                Min = 29.6f;
                Max = 43.2f;
            }
        } else {
            if (Float.valueOf(user.getHeight()) < 150) {
                Min = 16;
                Max = 20.6f;
            } else if (Float.valueOf(user.getHeight()) <= 160) {
                Min = 18.9f;
                Max = 23.7f;
            } else {
                Min = 22.1f;
                Max = 30.3f;
            }
        }
        int state = valueScore(value, Min, Max);

        ValueScope skeletalMuscleScore = new ValueScope();
        skeletalMuscleScore.Min = Min;
        skeletalMuscleScore.Max = Max;
        skeletalMuscleScore.state = state;
        return skeletalMuscleScore;
    }
    //endregion

    //region 获取骨骼肌重得分范围、状态
    public static ValueScope Base_MuscleScore(UserVo user, float value) {
        // Uses the same height bands as Base_SkeletalMuscleScore (male split at 160 and 170,
        // female at 150 and 160) with larger mass ranges. For a female 155 cm tall, 32.9 scores 1
        // and 37.5 scores 2, since the upper bound is exclusive.
        float Min = 30, Max = 40;
        ValueScope muscleScore = new ValueScope();
        if (user.getSex() == Male) {
            if (Float.valueOf(user.getHeight()) < 160) {
                Min = 38.5f;
                Max = 46.5f;
            } else if (Float.valueOf(user.getHeight()) <= 170) {
                Min = 44f;
                Max = 52.4f;
            } else {
                Min = 49.4f;
                Max = 59.4f;
            }
        } else {
            if (Float.valueOf(user.getHeight()) < 150) {
                Min = 21.9f;
                Max = 34.7f;
            } else if (Float.valueOf(user.getHeight()) <= 160) {
                Min = 32.9f;
                Max = 37.5f;
            } else {
                Min = 36.5f;
                Max = 42.5f;
            }
        }
        int state = valueScore(value, Min, Max);

        muscleScore.Min = Min;
        muscleScore.Max = Max;
        muscleScore.state = state;

        return muscleScore;
    }
    //endregion

    //region 获取水分得分范围、状态
    public static ValueScope Base_HydrationScore(UserVo user, float value) {
        // Males score against 55–65 and every other sex code against 45–60, so a female at 60 gets
        // state 2.
        float Min = 55, Max = 65;
        if (user.getSex() == Male) {
            Min = 55;
            Max = 65;
        } else {
            Min = 45;
            Max = 60;
        }
        int state = valueScore(value, Min, Max);
        ValueScope hydrationScore = new ValueScope();
        hydrationScore.Min = Min;
        hydrationScore.Max = Max;
        hydrationScore.state = state;

        return hydrationScore;
    }
    //endregion

    //region 获取体脂得分范围、状态
    public static ValueScope Base_FatScore(UserVo user, float value) {
        // Age bands split at 40 and 60 for both sexes. A female aged 50 has 21–35, so 20.9 scores
        // 0, 34.9 scores 1 and 35 scores 2.
        float Min = 14, Max = 25;
        int age = user.getDistanceAge();
        if (user.getSex() == Male) {
            if (age < 40) {
                Min = 10;
                Max = 21;
            } else if (age < 60) {
                Min = 11;
                Max = 22;
            } else {
                Min = 13;
                Max = 24;
            }
        } else {
            if (age < 40) {
                Min = 20;
                Max = 34;
            } else if (age < 60) {
                Min = 21;
                Max = 35;
            } else {
                Min = 22;
                Max = 36;
            }
        }
        int state = valueScore(value, Min, Max);

        ValueScope FatScore = new ValueScope();
        FatScore.Min = Min;
        FatScore.Max = Max;
        FatScore.state = state;

        return FatScore;
    }
    //endregion

    //region 获取去脂体重得分范围、状态
    public static ValueScope Base_FatFreeScore(UserVo user, float value) {
        ValueScope fatFreeScore = new ValueScope();
        float height = Float.valueOf(user.getHeight());

        // Starts from the weights that give BMI 18.5 and 25 at the user's height, squaring the
        // height in centimetres and dividing by 10000. For 170 cm: 18.5 × 28900 / 10000 = 53.465
        // and 25 × 2.89 = 72.25.
        float Min = (float) (18.5 * height * height / 10000);
        float Max = 25 * height * height / 10000;

        // Same sex and age fat bands as Base_FatScore, used here only to scale the weight bounds.
        float fatMin = 14, fatMax = 25;
        int age = user.getDistanceAge();
        if (user.getSex() == Male) {
            if (age < 40) {
                fatMin = 10;
                fatMax = 21;
            } else if (age < 60) {
                fatMin = 11;
                fatMax = 22;
            } else {
                fatMin = 13;
                fatMax = 24;
            }
        } else {
            if (age < 40) {
                fatMin = 20;
                fatMax = 34;
            } else if (age < 60) {
                fatMin = 21;
                fatMax = 35;
            } else {
                fatMin = 22;
                fatMax = 36;
            }
        }
        // Removes the fat share from each bound, using the high fat bound for the minimum and the
        // low one for the maximum. For a male aged 30 at 170 cm: 53.465 × (1 − 0.21) ≈ 42.24 and
        // 72.25 × (1 − 0.10) = 65.025.
        Min = (float) (Min * (1 - fatMax * 0.01));
        Max = (float) (Max * (1 - fatMin * 0.01));

        int state = valueScore(value, Min, Max);
        // The returned scope carries the fixed bounds 8.5 and 148, while its state is judged
        // against the computed pair above.
        fatFreeScore.Min = 8.5f;
        fatFreeScore.Max = 148;
        fatFreeScore.state = state;
        return fatFreeScore;
    }
    //endregion

    //region 获取骨重得分范围、状态
    public static ValueScope Base_BoneScore(UserVo user, ScaleRecord devDataLogVo, float value) {
        // Scores bone mass against one ceiling chosen by sex and the record's "02" value. The
        // state stays 0 below the ceiling and becomes 1 at or above it, so this method never
        // returns 2.
        int state = 0;
        float weight = Float.valueOf(RecordControl.getValue(devDataLogVo, "02"));
        int age = user.getDistanceAge();
        float Max = 2.5f;
        if (user.getSex() == Male) {
            // The middle bands include their upper edge: a male from 60 through 75 gets 2.9, and a
            // female from 45 through 60 gets 2.2.
            if (weight < 60) {
                Max = 2.5f;
            } else if (weight <= 75) {
                Max = 2.9f;
            } else {
                Max = 3.2f;
            }
        } else {
            if (weight < 45) {
                Max = 1.8f;
            } else if (weight <= 60) {
                Max = 2.2f;
            } else {
                Max = 2.5f;
            }
        }

        if (value >= Max) state = 1;

        ValueScope boneScore = new ValueScope();
        boneScore.Min = 0;
        boneScore.Max = Max;
        boneScore.state = state;

        return boneScore;
    }
    //endregion

    public static class ValueScope {
        /**
         * Min and Max are the bounds shown to the user. The state is 0 below, 1 within and 2 at or
         * above them as set by valueScore, though Base_BoneScore only sets 0 or 1.
         */
        public float Min;
        public float Max;
        public int state;
    }

    public static String stringFormat(float value) {
        // Always uses a dot as the decimal separator whatever the device locale, with one decimal
        // place, e.g. 23.46 becomes "23.5".
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    public static void Fat_Display(UserVo user, ScaleRecord devDataLogVo, ProgressBar_Component2 progressFat, FontTextView fatRangeView, boolean isScan) {
        // Parses the record's "03" field as the value to grade. A null or non-numeric field throws
        // before any view is touched.
        float progValue = Float.valueOf(RecordControl.getValue(devDataLogVo, "03"));
        //显示体脂
        ValueScope fatScore = Base_FatScore(user, progValue);
        // The bounds are truncated to int for the label, giving "[10～21]" for a male under 40.
        float Min = (int) fatScore.Min, Max = (int) fatScore.Max;
        int fatState = fatScore.state;
        // When scanning is off, the bar keeps its 0–100 scale but is cleared with an empty label
        // and -1 for both value and state. The range label below is updated either way.
        if (isScan) {
            progressFat.setMinAndMax(0, 100);
            progressFat.setProgress(stringFormat(progValue), progValue, fatState);
        } else {
            progressFat.setMinAndMax(0, 100);
            progressFat.setProgress("", -1, -1);
        }
        String rangeLabel = "[" + String.valueOf((int) Min) + "～" + String.valueOf((int) Max) + "]";
        fatRangeView.setText(rangeLabel);
    }

    public static void Hydration_Display(UserVo user, ScaleRecord devDataLogVo, ProgressBar_Component2 progressMoisture, FontTextView tvMeasureResultMoisture, boolean isScan) {
        // Same flow as Fat_Display, using the record's "04" field and the hydration bands; a male
        // shows "[55～65]".
        float progValue = Float.valueOf(RecordControl.getValue(devDataLogVo, "04"));
        //显示水分
        ValueScope hydrationScore = Base_HydrationScore(user, progValue);
        float Min = (int) hydrationScore.Min, Max = (int) hydrationScore.Max;
        int Moistureint = hydrationScore.state;
        if (isScan) {
            progressMoisture.setMinAndMax(0, 100);
            progressMoisture.setProgress(stringFormat(progValue), progValue, Moistureint);
        } else {
            progressMoisture.setMinAndMax(0, 100);
            progressMoisture.setProgress("", -1, -1);
        }
        String rangeLabel = "[" + String.valueOf((int) Min) + "～" + String.valueOf((int) Max) + "]";
        tvMeasureResultMoisture.setText(rangeLabel);
    }

    public static void Protein_Display(float progValue, ProgressBar_Component2 progressProtein_result, FontTextView tvMeasureResultProtein, boolean isScan) {
        // Fixed bounds with 20 excluded from the normal state: 16 and 19.9 score 1, and 20 scores
        // 2.
        float Protein_Min = 16, Protein_Max = 20;
        //显示蛋白质
        int Proteinint = valueScore(progValue, Protein_Min, Protein_Max);
        if (isScan) {
            progressProtein_result.setMinAndMax(0, 100);
            progressProtein_result.setProgress(stringFormat(progValue), progValue, Proteinint);
        } else {
            progressProtein_result.setMinAndMax(0, 100);
            progressProtein_result.setProgress("", -1, -1);
        }
        String rangeLabel = "[" + String.valueOf((int) Protein_Min) + "～" + String.valueOf((int) Protein_Max) + "]";
        tvMeasureResultProtein.setText(rangeLabel);

    }

    public static void Bone_Display(UserVo user, ScaleRecord devDataLogVo, FontTextView tvMeasureResultBone, Button bone_ranges, Context context, UserSet setSt) {
        float Bone_Min_result = 0f, Bone_Max_result = 0f;
        int Boneint_result = 0;
        float BoneValue_result = 0;

        float[][] bodyWeightOfBone = new float[][]{
                {1.5f, 6.5f},
                {3.3f, 14.3f},
                {3.3f, 14.3f}
        };

        float[][] skeletalRate = new float[][]{
                {1, 4},
                {2.2f, 8.8f},
                {2.2f, 8.8f}
        };
        int unit = setSt.getWeightUnit();
        String[] unitOfBodyWeight = {"Kg", "lb", "lb"};

        // Bone mass is the percentage in record field "12" applied to the "02" value: 4 and 70
        // give 2.8.
        float bornPercent = Float.valueOf(RecordControl.getValue(devDataLogVo, "12"));
        float weight = Float.valueOf(RecordControl.getValue(devDataLogVo, "02"));
        float boneMass = bornPercent * weight / 100;
        if (unit == 0) {
            Bone_Min_result = bodyWeightOfBone[0][0];
            Bone_Max_result = bodyWeightOfBone[0][1];
            Bone_Min_result = skeletalRate[0][0];
            Bone_Max_result = skeletalRate[0][1];
        } else if (unit == 1) {
            Bone_Min_result = bodyWeightOfBone[1][0];
            Bone_Max_result = bodyWeightOfBone[1][1];
            Bone_Min_result = skeletalRate[1][0];
            Bone_Max_result = skeletalRate[1][1];
        } else {
            Bone_Min_result = bodyWeightOfBone[2][0];
            Bone_Max_result = bodyWeightOfBone[2][1];
            Bone_Min_result = skeletalRate[2][0];
            Bone_Max_result = skeletalRate[2][1];
        }

        // Both views are made visible before they are filled; Bone_noDisplay hides them again.
        tvMeasureResultBone.setVisibility(View.VISIBLE);
        bone_ranges.setVisibility(View.VISIBLE);
        //显示骨重
        tvMeasureResultBone.setText(GetDisplayUnit(String.valueOf(boneMass), setSt, devDataLogVo, context));
        // Scored against Base_BoneScore's ceiling. For a male at 70 the ceiling is 2.9, so 2.8
        // gives state 0 and the less-style button, while 2.9 or more gives state 1 and the
        // normal-style button.
        Boneint_result = Base_BoneScore(user, devDataLogVo, boneMass).state;
        //显示范围
        setBtnState(bone_ranges, Boneint_result, context);
    }

    /**
     * Uses GONE, so the hidden views also take no layout space.
     */
    public static void Bone_noDisplay(FontTextView tvMeasureResultBone, Button bone_ranges){
        tvMeasureResultBone.setVisibility(View.GONE);
        bone_ranges.setVisibility(View.GONE);
    }

    public static void Weight_Display(Context context, UserVo user, ScaleRecord devDataLogVo, UserSet setSt, ProgressBar_Component2 progressWeight, FontTextView tvMeasureResultWeight, boolean isScan) {
        float Weight_Min_result = 0, Weight_Max_result = 0;
        // Bar bounds per unit code: kg 20–150, lb and stone 44.09–330.69, and any other code,
        // catty included, 40–300.
        float[][] valueBodyWeight = new float[][]{
                {20, 150},
                {44.09f, 330.69f},
                {44.09f, 330.69f},
                {40, 300}
        };

        String[] unit = {"公斤", "lb", "lb", "斤"};
        // w is the display string in the chosen unit, which for stone holds two numbers. w_kg
        // comes from the record overload and must parse as a float, which holds only for unit
        // codes 0–3, because other codes yield an empty string.
        String w = GetDisplayUnitWeight(RecordControl.getValue(devDataLogVo, "02"), setSt, devDataLogVo);
        String w_kg = GetDisplayUnitWeight(devDataLogVo, setSt);
        float bodyWeightUser = Float.valueOf(user.getHeight());
        // Healthy weight range from BMI 18.5 and 25 at the user's height, rounded to whole
        // kilograms: 170 cm gives Math.round(53.465) = 53 and Math.round(72.25) = 72.
        float bodyWeight_Min = Math.round((float) (18.5 * (bodyWeightUser * bodyWeightUser) / 10000.0));
        float bodyWeight_Max = Math.round(25f * (bodyWeightUser * bodyWeightUser) / 10000);
        float bodyWeight = Float.valueOf(RecordControl.getValue(devDataLogVo, "02"));
        int Weightint_result = 0;

        if (setSt.getWeightUnit() == 0) {
            Weight_Min_result = valueBodyWeight[0][0];
            Weight_Max_result = valueBodyWeight[0][1];
        } else if (setSt.getWeightUnit() == 1) {
            Weight_Min_result = valueBodyWeight[1][0];
            Weight_Max_result = valueBodyWeight[1][1];
        } else if (setSt.getWeightUnit() == 2) {
            Weight_Min_result = valueBodyWeight[2][0];
            Weight_Max_result = valueBodyWeight[2][1];
        } else {
            Weight_Min_result = valueBodyWeight[3][0];
            Weight_Max_result = valueBodyWeight[3][1];
        }

        //显示体重
        if (isScan) {
            // With scanning on, the bar state compares the raw "02" value against the rounded
            // healthy range. With scanning off, the bar still shows the weight but with state 0.
            progressWeight.setMinAndMax(Weight_Min_result, Weight_Max_result);
            Weightint_result = valueScore(bodyWeight, bodyWeight_Min, bodyWeight_Max);
            progressWeight.setProgress(w, Float.valueOf(w_kg), Weightint_result);
        } else {
            progressWeight.setMinAndMax(Weight_Min_result, Weight_Max_result);
            progressWeight.setProgress(w, Float.valueOf(w_kg), 0);
        }


        // The rounded kilogram bounds are converted to the user's unit for the label.
        String rangeLabel = "[" + GetDisplayUnitWeight(String.valueOf(bodyWeight_Min), setSt, devDataLogVo) + "～" + GetDisplayUnitWeight(String.valueOf(bodyWeight_Max), setSt, devDataLogVo) + "]";
        tvMeasureResultWeight.setText(rangeLabel);
    }

    public static void Muscle_Display(Context context, UserVo user, ScaleRecord devDataLogVo, UserSet setSt, ProgressBar_Component2 progressMuscle, FontTextView tvMeasureResultMuscle, boolean isScan) {
        float Muscle_Min = 0, Muscle_Max = 0;
        float valueMuscle[][] = new float[][]{
                {7, 141.5f},
                {15.4f, 312f},
                {15.4f, 312f}
        };

        String[] unit = {"Kg", "lb", "lb"};
        int unit_muscle = setSt.getWeightUnit();

        double w = Float.valueOf(RecordControl.getValue(devDataLogVo, "02"));
        // A null or empty muscle field counts as 0, so the mass becomes 0 and scores 0 instead of
        // throwing.
        String muscleValue = RecordControl.getValue(devDataLogVo, "11");
        float muscle;
        if (muscleValue == null || muscleValue.equals("")) {
            muscle = 0;
        } else {
            muscle = Float.valueOf(muscleValue);
        }
        // Muscle mass is the percentage applied to the record's "02" value: 40 and 70 give 28.
        float mcweight = (float) (muscle * w / 100);
        if (unit_muscle == 0) {
            Muscle_Min = valueMuscle[0][0];
            Muscle_Max = valueMuscle[0][1];
        } else if (unit_muscle == 1) {
            Muscle_Min = valueMuscle[1][0];
            Muscle_Max = valueMuscle[1][1];
        } else {
            Muscle_Min = valueMuscle[2][0];
            Muscle_Max = valueMuscle[2][1];
        }

        // Both the label and the state come from Base_MuscleScore's height-based bounds.
        ValueScope muscleScore = Base_MuscleScore(user, mcweight);
        Muscle_Min = muscleScore.Min;
        Muscle_Max = muscleScore.Max;
        int muscleState = muscleScore.state;
        //显示肌肉

        if (isScan) {
            // The bar's text shows the mass in the user's unit, while its position is the
            // percentage on a 0–100 scale.
            progressMuscle.setMinAndMax(0, 100);
            progressMuscle.setProgress(GetDisplayUnitWeight(String.valueOf(mcweight), setSt, devDataLogVo), muscle, muscleState);
        } else {
            progressMuscle.setMinAndMax(0, 100);
            progressMuscle.setProgress("", -1, -1);
        }
        String rangeLabel = "[" + GetDisplayUnitWeight(String.valueOf(Muscle_Min), setSt, devDataLogVo) + "～" + GetDisplayUnitWeight(String.valueOf(Muscle_Max), setSt, devDataLogVo) + "]";
        tvMeasureResultMuscle.setText(rangeLabel);
    }

    public static void FatFree_Display(Context context, UserVo user, ScaleRecord devDataLogVo, float fat, UserSet setSt, ProgressBar_Component2 progressFatfree, FontTextView mog3_result) {
        // Fat-free weight is the record's "02" value minus the fat share: 70 with fat 20 gives 70
        // × 0.8 = 56.
        float fatfreeweight = Float.valueOf(RecordControl.getValue(devDataLogVo, "02")) * (1 - fat / 100);

        // The bar is hidden and only the text view is shown. The bar still receives the fixed
        // 8.5–148 bounds and the fat-free state below.
        progressFatfree.setVisibility(View.GONE);
        mog3_result.setVisibility(View.VISIBLE);

        ValueScope fatFreeScope = Base_FatFreeScore(user, fatfreeweight);
        float Min = fatFreeScope.Min;
        float Max = fatFreeScope.Max;
        int fatfint = fatFreeScope.state;

        //显示去脂体重

        progressFatfree.setMinAndMax(Min, Max);
        progressFatfree.setProgress(GetDisplayUnitWeight(String.valueOf(fatfreeweight), setSt, devDataLogVo), fatfreeweight, fatfint);
        // The visible text goes through GetDisplayUnit, so it carries the unit label for the
        // user's setting.
        mog3_result.setText(GetDisplayUnit(String.valueOf(fatfreeweight), setSt, devDataLogVo, context));
    }

    public static void FatFree_noDisplay(ProgressBar_Component2 progressFatfree, FontTextView mog3_result){
        // Hides both views; FatFree_Display shows only the text view again, never the bar.
        progressFatfree.setVisibility(View.GONE);
        mog3_result.setVisibility(View.GONE);
    }


    public static void SkeletalMuscle_Display(Context context, UserVo user, ScaleRecord devDataLogVo, float muscle, UserSet setSt, ProgressBar_Component2 progressSkeletalMulscle, FontTextView tvMeasureResultSkeletalMulscle, boolean blnEnabledScan) {
        float Min = 0, Max = 0;

        String[] unit = {"Kg", "lb", "lb"};
        int unit_skel = setSt.getWeightUnit();
        // Here muscle is a mass, scored against the height-based skeletal-muscle bands.
        ValueScope skeletalMuscleScore = Base_SkeletalMuscleScore(user, muscle);
        Min = skeletalMuscleScore.Min;
        Max = skeletalMuscleScore.Max;
        int st = skeletalMuscleScore.state;

        String type_unit = "";
        if (unit_skel == 0) {
            type_unit = unit[0];
        } else if (unit_skel == 1) {
            type_unit = unit[1];
        } else {
            type_unit = unit[2];
        }


        //显示骨骼肌率
        if (blnEnabledScan) {
            // The bar position is the mass as a percentage of the record's "02" value: 28 of 70
            // gives 40.
            float muscle_rang = muscle * 100 / Float.valueOf(RecordControl.getValue(devDataLogVo, "02"));
            progressSkeletalMulscle.setMinAndMax(0, 100);
            progressSkeletalMulscle.setProgress(GetDisplayUnitWeight(String.valueOf(muscle), setSt, devDataLogVo), muscle_rang, st);
        } else {
            progressSkeletalMulscle.setMinAndMax(0, 100);
            progressSkeletalMulscle.setProgress("", -1, -1);
        }


        // Label bounds are converted from kilograms to the user's unit.
        String rangeLabel = "[" + GetDisplayUnitWeight(String.valueOf(Min), setSt, devDataLogVo) + "～" + GetDisplayUnitWeight(String.valueOf(Max), setSt, devDataLogVo) + "]";


        tvMeasureResultSkeletalMulscle.setText(rangeLabel);
    }

    public static void SkeletalMuscleMass_Display(float muscle, UserVo user, UserSet setSt, ScaleRecord devDataLogVo, Button mSkeletalMuscleMass_ranges2, FontTextView mog6_result, Context context) {
        // Uses the same scoring as SkeletalMuscle_Display but shows the outcome as a styled button
        // through setBtnState instead of a progress bar.
        int SkeltMassint = Base_SkeletalMuscleScore(user, muscle).state;
        mog6_result.setText(GetDisplayUnit(String.valueOf(muscle), setSt, devDataLogVo, context));
        setBtnState(mSkeletalMuscleMass_ranges2, SkeltMassint, context);
    }

    public static void TotalFatMass_Display(float boneM, float rang_total, FontTextView mog7_result, UserSet setSt, ScaleRecord dataLog) {
        // Treats boneM as the remaining mass and rang_total as a percentage share of the total,
        // and returns that share's mass: boneM 56 and 20 give 56 / 0.8 − 56 = 14. A rang_total of
        // 100 divides by zero and yields Infinity in double arithmetic.
        float total = (float) ((boneM / (1 - rang_total * 0.01)) - boneM);

        mog7_result.setText(GetDisplayUnitWeight(String.valueOf(total), setSt, dataLog));

    }

    public static void VisceralFat_Display(float v, FontTextView tvInternalFatResult, Button btVisceralFat, Context context, boolean blnEnabledView) {
        // Rounds half up before both display and grading: 9.5 becomes 10, which
        // valueScore_VisceralFat grades as level 2.
        int mVisceralInt = Math.round(v);

        tvInternalFatResult.setText("" + String.valueOf(mVisceralInt));

        setBtnState_VisceralFat(btVisceralFat, valueScore_VisceralFat(mVisceralInt), context);

        // Text and button are filled before visibility is decided, so hidden views still hold the
        // latest values.
        if (blnEnabledView) {
            tvInternalFatResult.setVisibility(View.VISIBLE);
            btVisceralFat.setVisibility(View.VISIBLE);
        } else {
            tvInternalFatResult.setVisibility(View.GONE);
            btVisceralFat.setVisibility(View.GONE);
        }

    }

    public static void WeightManagement_Display(ScaleRecord devDataLogVo, Context context, FontTextView mog_1_result, FontTextView mm_1_result, FontTextView mm_2_result, FontTextView mg_3, FontTextView tv, float heat,
                                                float weight_rang2, float weightFat, float weightCon, float weightNo, UserSet setSt, boolean isScan) {
        // heat is shown as a weight. The next line shows heat minus the record's "02" value, e.g.
        // 65 and 70 give −5, in the chosen unit.
        mog_1_result.setText(GetDisplayUnit(String.valueOf(heat), setSt, devDataLogVo, context));
        mm_1_result.setText(GetDisplayUnit(String.valueOf(heat - Float.valueOf(RecordControl.getValue(devDataLogVo, "02"))), setSt, devDataLogVo, context));
        mm_2_result.setText(GetDisplayUnit(String.valueOf(weightFat), setSt, devDataLogVo, context));
        mg_3.setText(GetDisplayUnit(String.valueOf(weightCon), setSt, devDataLogVo, context));
        // weightNo is not converted for units; it is formatted to one decimal with a fixed kcal
        // suffix.
        tv.setText(stringFormat(weightNo) + " kcal");


        // All five views are shown or hidden together by the scan flag, after their text has been
        // set.
        if (isScan) {
            mog_1_result.setVisibility(View.VISIBLE);
            mm_1_result.setVisibility(View.VISIBLE);
            mm_2_result.setVisibility(View.VISIBLE);
            mg_3.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        } else {
            mog_1_result.setVisibility(View.GONE);
            mm_1_result.setVisibility(View.GONE);
            mm_2_result.setVisibility(View.GONE);
            mg_3.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }

    }

    //region 依据得分计算状态，不同状态圈的颜色不同
    private static int valueScore(float val, float Min, float Max) {
        // Returns 1 for Min ≤ val < Max, 0 below Min and 2 at or above Max.
        int state = 0;
        // With Min 10 and Max 21: 9.9 gives 0, 10 gives 1, 20.9 gives 1 and 21 gives 2. NaN fails
        // every comparison and keeps the default 0.
        if (val >= Min && val < Max) {
            state = 1;
        } else if (val < Min) {
            state = 0;
        } else if (val >= Max) {
            state = 2;
        }
        return state;
    }
    //endregion

    //region 获取内脏脂肪状态等级
    private static int valueScore_VisceralFat(float val) {
        // Thresholds at 5, 10 and 15, each lower bound inclusive: 4.9 is 0, 5 is 1, 10 is 2, and
        // 15 or more is 3.
        int mVisInt = 0;
        if (val < 5) {
            mVisInt = 0;
        } else if (val < 10) {
            mVisInt = 1;
        } else if (val < 15) {
            mVisInt = 2;
        } else {
            mVisInt = 3;
        }

        return mVisInt;
    }
    //endregion

    //region 获取不同健康等级的描述
    public static String healthHint(int score, Context context) {
        // The bands below 60, 60–74, 75–84 and 85 or more cover every int score, so the empty
        // default is never returned.
        String healthHint = "";
        if (score < 60) {
            healthHint = context.getResources().getString(R.string.health_score1);
        } else if (score >= 60 && score < 75) {
            healthHint = context.getResources().getString(R.string.health_score2);
        } else if (score >= 75 && score < 85) {
            healthHint = context.getResources().getString(R.string.health_score3);
        } else if (score >= 85) {
            healthHint = context.getResources().getString(R.string.health_score4);
        }
        return healthHint;
    }
    //endregion

    public enum Mode {
        /**
         * Each mode pairs an ordered list of statuses with a general info string and a parallel
         * list of per-status description strings. A status's position in RangeStr is both its
         * level in CountBodyAge and its index into RangeInfoRes.
         */
        WEIGHT(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.OVERTOP},
                R.string.WeightInfo,
                new Integer[]{R.string.WeightRange1, R.string.WeightRange2, R.string.WeightRange3, R.string.WeightRange4}
        ),
        BMI(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.OVERTOP},
                R.string.BmiInfo,
                new Integer[]{R.string.BmiRange1, R.string.BmiRange2, R.string.BmiRange3, R.string.BmiRange4}
        ),
        FAT(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.OVERTOP},
                R.string.FatInfo,
                new Integer[]{R.string.FatRange1, R.string.FatRange2, R.string.FatRange3, R.string.FatRange4}
        ),
        FATWEIGHT(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.OVERTOP},
                R.string.FatWeightInfo,
                new Integer[]{R.string.FatWeightRange1, R.string.FatWeightRange2, R.string.FatWeightRange3, R.string.FatWeightRange4}
        ),
        SUBFAT(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.OVERTOP},
                R.string.SubFatInfo,
                new Integer[]{R.string.SubFatRange1, R.string.SubFatRange2, R.string.SubFatRange3, R.string.SubFatRange4}
        ),
        /**
         * MUSCLE lists its three statuses twice, once per activity group, and its descriptions
         * follow the same order. indexOf always finds the first copy, so lookups by status return
         * the activity 1–3 descriptions.
         */
        MUSCLE(
                new ResultStatus[]{
                        ResultStatus.LACK, ResultStatus.NORMAL, ResultStatus.EXCELLENT2,
                        ResultStatus.LACK, ResultStatus.NORMAL, ResultStatus.EXCELLENT2
                },
                R.string.MuscleInfo,
                new Integer[]{
                        R.string.MuscleRangeActivity123_1, R.string.MuscleRangeActivity123_2, R.string.MuscleRangeActivity123_3,
                        R.string.MuscleRangeActivity45_1, R.string.MuscleRangeActivity45_2, R.string.MuscleRangeActivity45_3
                }
        ),
        MUSCLEWEIGHT(
                new ResultStatus[]{
                        ResultStatus.LACK, ResultStatus.NORMAL, ResultStatus.EXCELLENT2
                },
                R.string.MuscleWeightInfo,
                new Integer[]{
                        R.string.MuscleWeightRange_1, R.string.MuscleWeightRange_2, R.string.MuscleWeightRange_3
                }
        ),
        BONEMUSCLE(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED},
                R.string.BoneMuscleInfo,
                new Integer[]{R.string.BoneMuscleRange1, R.string.BoneMuscleRange2, R.string.BoneMuscleRange3}
        ),
        MOISTURE(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED},
                R.string.MoistureInfo,
                new Integer[]{R.string.MoistureRange1, R.string.MoistureRange2, R.string.MoistureRange3}
        ),
        /**
         * BONE and BONEWEIGHT share the same info and description strings; only their status names
         * differ.
         */
        BONE(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED},
                R.string.BoneWeightInfo,
                new Integer[]{R.string.BoneWeightRange1, R.string.BoneWeightRange2, R.string.BoneWeightRange3}
        ),
        BONEWEIGHT(
                new ResultStatus[]{ResultStatus.LACK, ResultStatus.NORMAL, ResultStatus.EXCELLENT2},
                R.string.BoneWeightInfo,
                new Integer[]{R.string.BoneWeightRange1, R.string.BoneWeightRange2, R.string.BoneWeightRange3}
        ),
        VISCERALFAT(
                new ResultStatus[]{ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.OVERTOP},
                R.string.VisceralFatInfo,
                new Integer[]{R.string.VisceralFatRange1, R.string.VisceralFatRange2, R.string.VisceralFatRange3}
        ),
        PROTEIN(
                new ResultStatus[]{ResultStatus.FLAT, ResultStatus.NORMAL, ResultStatus.UPTILTED},
                R.string.ProteinInfo,
                new Integer[]{R.string.ProteinRange1, R.string.ProteinRange2, R.string.ProteinRange3}
        ),
        BMR(
                new ResultStatus[]{ResultStatus.LOW, ResultStatus.NORMAL, ResultStatus.EXCELLENT2},
                R.string.BmrInfo,
                new Integer[]{R.string.BmrRange1, R.string.BmrRange2, R.string.BmrRange3}
        ),
        AMR(
                new ResultStatus[]{ResultStatus.LOW, ResultStatus.NORMAL, ResultStatus.EXCELLENT2},
                R.string.AmrInfo,
                new Integer[]{R.string.AmrRange1, R.string.AmrRange2, R.string.AmrRange3}
        ),
        BODYSCORE(
                new ResultStatus[]{ResultStatus.TOOLOW, ResultStatus.PASS, ResultStatus.WELL, ResultStatus.EXCELLENT},
                R.string.BodyScoreInfo,
                new Integer[]{R.string.BodyScoreRange1, R.string.BodyScoreRange2, R.string.BodyScoreRange3, R.string.BodyScoreRange4}
        ),
        BODYSAGE(
                new ResultStatus[]{ResultStatus.LOW, ResultStatus.NORMAL, ResultStatus.HIGH},
                R.string.BodyAgeInfo,
                new Integer[]{R.string.BodyAgeRange1, R.string.BodyAgeRange2, R.string.BodyAgeRange3}
        ),
        BODYSTYPE(
                new ResultStatus[]{
                        ResultStatus.BODYTYPE1, ResultStatus.BODYTYPE2, ResultStatus.BODYTYPE3,
                        ResultStatus.BODYTYPE4, ResultStatus.BODYTYPE5, ResultStatus.BODYTYPE6,
                        ResultStatus.BODYTYPE7, ResultStatus.BODYTYPE8, ResultStatus.BODYTYPE9
                },
                R.string.BodyTypeInfo,
                new Integer[]{
                        R.string.BodyTypeRange1, R.string.BodyTypeRange2, R.string.BodyTypeRange3,
                        R.string.BodyTypeRange4, R.string.BodyTypeRange5, R.string.BodyTypeRange6,
                        R.string.BodyTypeRange7, R.string.BodyTypeRange8, R.string.BodyTypeRange9,
                }
        ),
        /**
         * HRV, HRVSCORE and BODYRANGE have empty description lists, so RangeInfoResIndexOf throws
         * IndexOutOfBoundsException for them.
         */
        HRV(
                new ResultStatus[]{ResultStatus.BAD, ResultStatus.MIDDLE, ResultStatus.GOOD, ResultStatus.EXCELLENT3},
                R.string.HRVQR1Info,
                new Integer[]{}
        ),
        HRVSCORE(
                new ResultStatus[]{ResultStatus.BAD, ResultStatus.MIDDLE, ResultStatus.GOOD, ResultStatus.EXCELLENT3},
                R.string.HRVQR1Info,
                new Integer[]{}
        ),
        BODYRANGE(
                new ResultStatus[]{ResultStatus.NORMAL, ResultStatus.UPTILTED, ResultStatus.HIGH},
                R.string.BODYRANGEInfo,
                new Integer[]{}
        );

        /**
         * Mutable ArrayList copies of the constructor arrays. The getters return these lists
         * directly, so a change made through them persists in the enum constant for every later
         * caller.
         */
        private List<ResultStatus> RangeStr;
        private int InfoRes;
        private List<Integer> RangeInfoRes;

        public List<ResultStatus> RangeStr() {
            return RangeStr;
        }

        public int InfoRes() {
            return InfoRes;
        }

        public List<Integer> RangeInfoRes() {
            return RangeInfoRes;
        }

        /**
         * Finds a status's description by its position in RangeStr. A status not in the list gives
         * index -1, and get then throws IndexOutOfBoundsException.
         */
        public Integer RangeInfoResIndexOf(ResultStatus resultStatus) {
            return RangeInfoRes.get(RangeStr.indexOf(resultStatus));
        }

        Mode(ResultStatus[] resultStatuses, int infoRes, Integer[] rangeInfoRes) {
            RangeStr = new ArrayList<>(Arrays.asList(resultStatuses));
            InfoRes = infoRes;
            RangeInfoRes = new ArrayList<>(Arrays.asList(rangeInfoRes));
        }

    }

    /**
     * Each status carries a label string, a color and a background drawable resource. STATUSNULL
     * uses the same resources as FLAT, so an ungraded value looks like the lowest band.
     */
    public enum ResultStatus {
        STATUSNULL(R.string.state1, R.color.range_color1, R.drawable.round_bg_range1_radius_10),
        FLAT(R.string.state1, R.color.range_color1, R.drawable.round_bg_range1_radius_10),
        NORMAL(R.string.state2, R.color.range_color2, R.drawable.round_bg_range2_radius_10),
        UPTILTED(R.string.state3, R.color.range_color3, R.drawable.round_bg_range3_radius_10),
        OVERTOP(R.string.state4, R.color.range_color4, R.drawable.round_bg_range4_radius_10),

        TOOLOW(R.string.state5, R.color.range_color1, R.drawable.round_bg_range1_radius_10),
        PASS(R.string.state6, R.color.range_color2, R.drawable.round_bg_range2_radius_10),
        WELL(R.string.state7, R.color.range_color3, R.drawable.round_bg_range3_radius_10),
        EXCELLENT(R.string.state8, R.color.range_color4, R.drawable.round_bg_range4_radius_10),

        LOW(R.string.state9, R.color.range_color1, R.drawable.round_bg_range1_radius_10),

        HIGH(R.string.state10, R.color.range_color3, R.drawable.round_bg_range3_radius_10),

        LACK(R.string.state11, R.color.range_color1, R.drawable.round_bg_range1_radius_10),
        EXCELLENT2(R.string.state13, R.color.range_color5, R.drawable.round_bg_range5_radius_10),

        /**
         * The HRV grades use their own colors and circle drawables rather than the rounded range
         * backgrounds.
         */
        BAD(R.string.state14, R.color.range_color6, R.drawable.btn_circle_bad),
        MIDDLE(R.string.state15, R.color.range_color7, R.drawable.btn_circle_middle),
        GOOD(R.string.state16, R.color.range_color8, R.drawable.btn_circle_good),
        EXCELLENT3(R.string.state17, R.color.range_color9, R.drawable.btn_circle_excellent),

        /**
         * Body types carry only a label; -1 marks that no color or background resource is set.
         */
        BODYTYPE1(R.string.bodyType1, -1, -1),
        BODYTYPE2(R.string.bodyType2, -1, -1),
        BODYTYPE3(R.string.bodyType3, -1, -1),
        BODYTYPE4(R.string.bodyType4, -1, -1),
        BODYTYPE5(R.string.bodyType5, -1, -1),
        BODYTYPE6(R.string.bodyType6, -1, -1),
        BODYTYPE7(R.string.bodyType7, -1, -1),
        BODYTYPE8(R.string.bodyType8, -1, -1),
        BODYTYPE9(R.string.bodyType9, -1, -1),;

        /**
         * Value holds the label's string resource id, not a numeric grade.
         */
        private int Value;
        private int ColorRes;
        private int BackgroundRes;

        public int Value() {
            return Value;
        }

        public int ColorRes() {
            return ColorRes;
        }

        public int BackgroundRes() {
            return BackgroundRes;
        }

        ResultStatus(int value, int colorRes, int backgroundRes) {
            Value = value;
            ColorRes = colorRes;
            BackgroundRes = backgroundRes;
        }
    }
}
