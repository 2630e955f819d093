/*
 * Builds one set of body-composition readings for a user, either from a scale record or from raw
 * strings, and fills each missing or implausible reading from CountMetricalData formulas. Every
 * reading is held as a string, and most are formatted to one decimal with a fixed locale. Mass
 * fields are derived as WeightKG times a percentage divided by 100. The constructor keeps a
 * measured value only when checkDeviation finds it close to the formula result, sets everything to
 * zero when fat is zero, and swaps in the fixed profiles of AbnormalPro4 or AbnormalPro75 for
 * extreme fat or non-positive results. getNewMetricalData reruns part of that chain on the same
 * object with a new fat value, and setUserInfo separately packs user and impedance data for the
 * CSBiasAPI v331 call.
 */
package com.drarebex.senssuncloud.bean;

import android.text.TextUtils;

import chipsea.bias.v331.CSBiasAPI;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.util.LOG;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;

public class MetricalData implements Serializable {

    /**
     * Extra values copied from the constructor input. They become "0" when the input is null or
     * empty, so after construction each one holds non-empty text, which the getZ accessors return.
     */
    private String extra12;
    private String extra13;
    private String extra14;
    private String extra23;
    private String extra24;

    /**
     * Passed as the first argument to every CountMetricalData formula, so the same inputs can give
     * different standards on different devices.
     */
    private String DeviceId;
    /**
     * Feeds the fat, moisture, visceral fat and protein formulas. It is "0" when the input is
     * null.
     */
    private String ZuKang;
    /**
     * Base for every derived mass below (FatWeight, MuscleWeight, BoneWeight, BoneMuscleWeight)
     * and for BMI. It is "0" when the input is null.
     */
    private String WeightKG;
    private String Bmi;
    private String Fat;
    private String FatWeight;
    private String Moisture;
    private String Muscles;
    private String MuscleWeight;
    private String Bone;
    private String BoneWeight;
    private String BMR;
    private String AMR;
    private String Subfat;
    private String BodyScore;
    private String BoneMuscle;
    private String BoneMuscleWeight;
    private String VisceralFat;
    private String Protein;
    private String BodyAge;
    private String BodyType;
    /**
     * Copied as given. Together with weightDivision, it is the only field that has a setter and
     * bypasses all the fallback logic.
     */
    private String heartRate;
    private String weightDivision;


    /**
     * Reads each value from the record by its code key and hands it on by position. The argument
     * order therefore fixes the mapping: "18" becomes ZuKang, "02" the weight, "03" the fat, "04"
     * the moisture, "11" the muscle, "12" the bone, "13" the BMR, "21" the AMR, "39" the body
     * score, "45" the weight division, "171" the heart rate, and "46" to "51" the extras.
     */
    public MetricalData(UserVo userVo, ScaleRecord scaleRecord) {
        this(userVo, scaleRecord.getDeviceId(), RecordControl.getValue(scaleRecord, "18"),
                RecordControl.getValue(scaleRecord, "02"), RecordControl.getValue(scaleRecord, "06"),
                RecordControl.getValue(scaleRecord, "03"), RecordControl.getValue(scaleRecord, "04"),
                RecordControl.getValue(scaleRecord, "11"), RecordControl.getValue(scaleRecord, "12"),
                RecordControl.getValue(scaleRecord, "13"), RecordControl.getValue(scaleRecord, "21"),
                RecordControl.getValue(scaleRecord, "39"), RecordControl.getValue(scaleRecord, "45"),
                RecordControl.getValue(scaleRecord, "171"), RecordControl.getValue(scaleRecord, "46"),
                RecordControl.getValue(scaleRecord, "47"), RecordControl.getValue(scaleRecord, "48"),
                RecordControl.getValue(scaleRecord, "50"), RecordControl.getValue(scaleRecord, "51")
        );
    }

    /**
     * The steps run in a set order because later formulas read fields set earlier. Weight and
     * ZuKang come first, then Fat, then the percentages (moisture, muscle, bone), then BMR before
     * AMR, and Muscles and VisceralFat before BodyAge. Moving a step above the fields it reads
     * would feed a null into Float.valueOf or a formula.
     */
    public MetricalData(UserVo userVo, String deviceID, String ZuKang, String weight, String unusedValue, String fat,
                        String moisture, String muscle, String bone, String bmr, String amr, String bodyScore,
                        String weightDivision, String heartRate, String extra12, String extra13, String extra14,
                        String extra23, String extra24) {
        this.weightDivision = weightDivision;
        this.heartRate = heartRate;
        this.DeviceId = deviceID;
        // A null input becomes "0", so the BigDecimal and Float parsing further down never sees
        // null here.
        this.ZuKang = ZuKang != null ? ZuKang : 0 + "";
        this.WeightKG = weight != null ? weight : 0 + "";
        // BMI is set before any fat branch, so it is filled even on the zero-fat and clamped
        // paths. It is formatted to one decimal.
        this.Bmi = String.format(Locale.CHINA, "%.1f", CountMetricalData.CountBmi(this.WeightKG, userVo));

        // The measured fat is kept only when it is within 0.3 points of the formula. For example,
        // a measured "22.5" gives 225 against a formula result of 22.4 times 10, which is 224. The
        // difference of 1 is at most 3, so "22.5" stays. A formula result of 21.0 gives 210, so
        // the formatted "21.0" is used instead. A null or empty fat always takes the formula
        // value.
        this.Fat = checkDeviation(fat, CountMetricalData.CountFat(deviceID, this.ZuKang, this.WeightKG, userVo) * 10) ? fat :
                String.format(Locale.CHINA, "%.1f", (CountMetricalData.CountFat(deviceID, this.ZuKang, this.WeightKG, userVo)));
        LOG.e("Fat", ":" + this.Fat);
        // A zero fat reading sets every derived field and extra to "0" and returns early. BMI,
        // weight, ZuKang, device id, heart rate and weight division keep the values set above.
        if (this.Fat == null || new BigDecimal(this.Fat).floatValue() == 0) {
            this.FatWeight = 0 + "";
            this.Moisture = 0 + "";
            this.Muscles = 0 + "";
            this.MuscleWeight = 0 + "";
            this.Bone = 0 + "";
            this.BoneWeight = 0 + "";
            this.BMR = 0 + "";
            this.AMR = 0 + "";
            this.Subfat = 0 + "";
            this.BodyScore = 0 + "";
            this.BoneMuscle = 0 + "";
            this.BoneMuscleWeight = 0 + "";
            this.VisceralFat = 0 + "";
            this.Protein = 0 + "";
            this.BodyAge = 0 + "";
            this.BodyType = 0 + "";
            this.extra12 = "0";
            this.extra13 = "0";
            this.extra14 = "0";
            this.extra23 = "0";
            this.extra24 = "0";
            return;
        }

        // The extras are filled before the two early returns below, so the clamped profiles keep
        // them.
        this.extra12 = TextUtils.isEmpty(extra12) ? "0" : extra12;
        this.extra13 = TextUtils.isEmpty(extra13) ? "0" : extra13;
        this.extra14 = TextUtils.isEmpty(extra14) ? "0" : extra14;
        this.extra23 = TextUtils.isEmpty(extra23) ? "0" : extra23;
        this.extra24 = TextUtils.isEmpty(extra24) ? "0" : extra24;

        // Fat at or below 4 replaces every derived field with the low-fat constants and skips the
        // formulas and the final AbnormalPro check.
        if (new BigDecimal(this.Fat).floatValue() <= 4) {
            AbnormalPro4(userVo);
            return;
        }

        // Fat at or above 75 uses the high-fat constants instead, again skipping the rest of the
        // constructor.
        if (new BigDecimal(this.Fat).floatValue() >= 75) {
            AbnormalPro75(userVo);
            return;
        }

        // Uses Locale.CHINA, whose decimal separator is a period, so the text parses back with
        // Float.valueOf and BigDecimal. For example, a weight of 70.0 and a fat of 20.0 give 70.0
        // × 20.0 / 100 = 14.0, stored as "14.0".
        this.FatWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Fat) / 100));

        // The equals call runs only after checkDeviation returns true, and that happens only for
        // non-empty text, so moisture cannot be null there. A measured "0.0" always falls back to
        // the formula, even when a zero standard would accept it.
        this.Moisture = checkDeviation(moisture, CountMetricalData.CountMoisture(deviceID, this.ZuKang, this.Fat, this.WeightKG, userVo) * 10) && !moisture.equals("0.0") ? moisture :
                String.format(Locale.CHINA, "%.1f", CountMetricalData.CountMoisture(deviceID, this.ZuKang, this.Fat, this.WeightKG, userVo));

        this.Muscles = checkDeviation(muscle, CountMetricalData.CountMuscle(deviceID, this.Fat, userVo) * 10) ? muscle :
                String.format(Locale.CHINA, "%.1f", CountMetricalData.CountMuscle(deviceID, this.Fat, userVo));
        this.MuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Muscles) / 100));


        this.Bone = checkDeviation(bone, CountMetricalData.CountBone(deviceID, this.Fat, userVo) * 10) ? bone :
                String.format(Locale.CHINA, "%.1f", CountMetricalData.CountBone(deviceID, this.Fat, userVo));
        this.BoneWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Bone) / 100));


        // Unlike the percentage checks, this standard is not multiplied by ten, so the measured
        // BMR times ten is compared with the raw formula result.
        this.BMR = checkDeviation(bmr, CountMetricalData.CountBMR(deviceID, this.WeightKG, userVo)) ? bmr :
                String.valueOf(CountMetricalData.CountBMR(deviceID, this.WeightKG, userVo));

        // AMR is derived from the BMR chosen just above, so it must be computed after it. A
        // non-null amr input is taken as given, with no tolerance check.
        this.AMR = amr != null ? amr : String.valueOf(CountMetricalData.CountAMR(deviceID, this.BMR, userVo));

        // The null test reads the field, which no earlier step in this path has set, so this value
        // always comes from CountSubFat. The same holds for BoneMuscle, VisceralFat, Protein,
        // BodyAge and BodyType below.
        this.Subfat = Subfat != null ? Subfat : String.format(Locale.CHINA, "%.1f", CountMetricalData.CountSubFat(deviceID, this.WeightKG, this.Fat, userVo));
        this.BodyScore = bodyScore != null ? bodyScore : String.valueOf(CountMetricalData.CountBodyScore(deviceID, this.Fat, userVo));
        this.BoneMuscle = BoneMuscle != null ? BoneMuscle : String.format(Locale.CHINA, "%.1f", CountMetricalData.CountBoneMuscle(deviceID, this.WeightKG, this.Moisture, this.Muscles, userVo));
        this.BoneMuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.BoneMuscle) / 100));
        this.VisceralFat = VisceralFat != null ? VisceralFat :
                String.valueOf(CountMetricalData.CountVisceralFat(deviceID, this.WeightKG, this.ZuKang, userVo));
        // Protein reads Fat, Moisture, Muscles and Bone, so it has to come after all four are
        // settled.
        this.Protein = Protein != null ? Protein : String.format(Locale.CHINA, "%.1f", CountMetricalData.CountProtein(deviceID, this.WeightKG, this.ZuKang,
                this.Fat, this.Moisture, this.Muscles, this.Bone, userVo));

        // The formula needs VisceralFat and Muscles, which are set just above.
        BodyAge = !TextUtils.isEmpty(BodyAge) ? BodyAge : String.valueOf(CountMetricalData.CountBodyAge(deviceID, this.Fat, this.Muscles, this.VisceralFat, userVo));
        this.BodyType = BodyType != null ? BodyType : String.valueOf(CountMetricalData.CountBodyType(deviceID, this.Fat, this.Muscles, userVo));
        // Each extra keeps its non-empty input or becomes "0". This gives the same result as the
        // assignments made before the fat thresholds.
        if (extra12 != null && !extra12.equals("")) {
            this.extra12 = extra12;
        } else {
            this.extra12 = "0";
        }

        if (extra13 != null && !extra13.equals("")) {
            this.extra13 = extra13;
        } else {
            this.extra13 = "0";
        }

        if (extra14 != null && !extra14.equals("")) {
            this.extra14 = extra14;
        } else {
            this.extra14 = "0";
        }

        if (extra23 != null && !extra23.equals("")) {
            this.extra23 = extra23;
        } else {
            this.extra23 = "0";
        }

        if (extra24 != null && !extra24.equals("")) {
            this.extra24 = extra24;
        } else {
            this.extra24 = "0";
        }

        // Runs last because it inspects Protein, MuscleWeight, Bone and BoneMuscle, which only
        // exist once the whole chain has run.
        AbnormalPro(userVo);
    }

    /**
     * Overwrites fat and every percentage with fixed high-fat constants: one set for sex code 1
     * and another for any other code. Mass fields are recomputed from WeightKG. BMR, AMR, BodyAge
     * and BodyType are kept when they are already set, which happens when the call comes from
     * AbnormalPro. When the call comes straight from the constructor, they are computed.
     */
    private void AbnormalPro75(UserVo userVo) {
        if (userVo.getSex() == 1) {
            this.Fat = 75.0 + "";
            this.FatWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Fat) / 100));
            this.Moisture = 15.0 + "";
            this.Muscles = 23.7 + "";
            this.MuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Muscles) / 100));
            this.Bone = 1.3 + "";
            this.BoneWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Bone) / 100));
            this.BMR = checkDeviation(BMR, CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo)) ? BMR : String.valueOf(CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo));
            this.AMR = AMR != null ? AMR : String.valueOf(CountMetricalData.CountAMR(DeviceId, this.BMR, userVo));

            // The constant is turned straight into a mass: for example, 80 × 67.3 / 100 = 53.84 is
            // stored as "53.8".
            this.Subfat = 67.3 + "";
            this.Subfat = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Subfat) / 100));
            this.BodyScore = 50 + "";
            this.BoneMuscle = 17.9 + "";
            this.BoneMuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.BoneMuscle) / 100));
            this.VisceralFat = 30 + "";
            this.Protein = 8.7 + "";

            this.BodyAge = !TextUtils.isEmpty(BodyAge) ? BodyAge : String.valueOf(CountMetricalData.CountBodyAge(DeviceId, this.Fat, this.Muscles, this.VisceralFat, userVo));
            this.BodyType = BodyType != null ? BodyType : String.valueOf(CountMetricalData.CountBodyType(DeviceId, this.Fat, this.Muscles, userVo));
        } else {
            this.Fat = 75.0 + "";
            this.FatWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Fat) / 100));
            this.Moisture = 18.0 + "";
            this.Muscles = 23.4 + "";
            this.MuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Muscles) / 100));
            this.Bone = 1.6 + "";
            this.BoneWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Bone) / 100));
            this.BMR = checkDeviation(BMR, CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo)) ? BMR : String.valueOf(CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo));
            this.AMR = AMR != null ? AMR : String.valueOf(CountMetricalData.CountAMR(DeviceId, this.BMR, userVo));
            this.Subfat = 67.4 + "";
            this.Subfat = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Subfat) / 100));
            this.BodyScore = 50 + "";
            this.BoneMuscle = 15.1 + "";
            this.BoneMuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.BoneMuscle) / 100));
            this.VisceralFat = 30 + "";
            this.Protein = 5.4 + "";

            this.BodyAge = !TextUtils.isEmpty(BodyAge) ? BodyAge : String.valueOf(CountMetricalData.CountBodyAge(DeviceId, this.Fat, this.Muscles, this.VisceralFat, userVo));
            this.BodyType = BodyType != null ? BodyType : String.valueOf(CountMetricalData.CountBodyType(DeviceId, this.Fat, this.Muscles, userVo));
        }
    }

    /**
     * This is the low-fat counterpart of AbnormalPro75. It uses the same steps, sex split and
     * keep-if-set rules, but with constants for fat at 4.
     */
    private void AbnormalPro4(UserVo userVo) {
        if (userVo.getSex() == 1) {
            this.Fat = 4.0 + "";
            this.FatWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Fat) / 100));
            this.Moisture = 66.0 + "";
            this.Muscles = 91.0 + "";
            this.MuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Muscles) / 100));
            this.Bone = 5.0 + "";
            this.BoneWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Bone) / 100));
            this.BMR = checkDeviation(BMR, CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo)) ? BMR : String.valueOf(CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo));
            this.AMR = AMR != null ? AMR : String.valueOf(CountMetricalData.CountAMR(DeviceId, this.BMR, userVo));
            // As in the high-fat profile, the constant becomes WeightKG times the rate over 100.
            // For example, a weight of 60 gives 60 × 3.6 / 100 = 2.16, stored as "2.2".
            this.Subfat = 3.6 + "";
            this.Subfat = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Subfat) / 100));
            this.BodyScore = 30 + "";
            this.BoneMuscle = 59.0 + "";
            this.BoneMuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.BoneMuscle) / 100));
            this.VisceralFat = 1 + "";
            this.Protein = 25.0 + "";
            this.BodyAge = !TextUtils.isEmpty(BodyAge) ? BodyAge : String.valueOf(CountMetricalData.CountBodyAge(DeviceId, this.Fat, this.Muscles, this.VisceralFat, userVo));
            this.BodyType = BodyType != null ? BodyType : String.valueOf(CountMetricalData.CountBodyType(DeviceId, this.Fat, this.Muscles, userVo));
        } else {
            this.Fat = 4.0 + "";
            this.FatWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Fat) / 100));
            this.Moisture = 66.5 + "";
            this.Muscles = 90.2 + "";
            this.MuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Muscles) / 100));
            this.Bone = 5.8 + "";
            this.BoneWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Bone) / 100));
            this.BMR = checkDeviation(BMR, CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo)) ? BMR : String.valueOf(CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo));
            this.AMR = AMR != null ? AMR : String.valueOf(CountMetricalData.CountAMR(DeviceId, this.BMR, userVo));
            this.Subfat = 3.5 + "";
            this.Subfat = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Subfat) / 100));
            this.BodyScore = 30 + "";
            this.BoneMuscle = 56.6 + "";
            this.BoneMuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.BoneMuscle) / 100));
            this.VisceralFat = 1 + "";
            this.Protein = 23.7 + "";

            this.BodyAge = !TextUtils.isEmpty(BodyAge) ? BodyAge : String.valueOf(CountMetricalData.CountBodyAge(DeviceId, this.Fat, this.Muscles, this.VisceralFat, userVo));
            this.BodyType = BodyType != null ? BodyType : String.valueOf(CountMetricalData.CountBodyType(DeviceId, this.Fat, this.Muscles, userVo));
        }
    }

    // Falls back to the fixed high/low fat profiles when any derived value is not positive.
    private void AbnormalPro(UserVo userVo) {
        // Only these four fields are tested. Fat above 28 selects the high-fat profile, and
        // anything else, including exactly 28, selects the low-fat one. For example, a Protein of
        // "-1.2" with a Fat of "30.0" leads to AbnormalPro75. All four fields must already hold
        // numeric text, or Float.valueOf throws.
        if (Float.valueOf(this.Protein) <= 0 || Float.valueOf(this.MuscleWeight) <= 0 || Float.valueOf(this.Bone) <= 0 || Float.valueOf(this.BoneMuscle) <= 0) {
            if (Float.valueOf(this.Fat) > 28) {
                AbnormalPro75(userVo);
            } else {
                AbnormalPro4(userVo);
            }
        }
    }

    // True when the measured value (times ten) lies within 3 of the computed standard, or the standard is zero.
    private boolean checkDeviation(String str, float standard) {
        // A null or empty reading counts as out of tolerance, which makes each caller use its
        // formula value.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Non-numeric text makes Float.valueOf throw NumberFormatException, and this method does
        // not catch it.
        float f = Float.valueOf(str) * 10;
        if (standard == 0) {
            return true;
        }
        return Math.abs(f - standard) <= 3;
    }

    /**
     * Converts user data and impedances into the integer units that cs_bias_v331 takes and returns
     * its response. Weight becomes tenths, rounded: 65.37 becomes 654. Height is cut to a whole
     * number, so 172.9 becomes 172. Each cImpedance0 to cImpedance5 is multiplied by ten and
     * rounded, while cImpedance is passed unchanged.
     */
    public static CSBiasAPI.CSBiasV331Resp setUserInfo(UserVo userVo, double weight, int cImpedance, double cImpedance0, double cImpedance1, double cImpedance2, double cImpedance3, double cImpedance4, double cImpedance5) {
        float height = Float.valueOf(userVo.getHeight());
        int sex = userVo.getSex();
        int age = userVo.getDistanceAge();
        int weightInt = (int) Math.round(weight * 10.0);
        // Sex code 2 is sent as 0, and every other code passes through unchanged.
        sex = sex == 2 ? 0 : sex;
        // All six negative E-bar arguments are sent as zero.
        int negativeEBar = 0;
        int negativeEBarType = 0;
        int negativeEBarOffset0 = 0;
        int negativeEBarOffset1 = 0;
        int negativeEBarOffset2 = 0;
        int negativeEBarOffset3 = 0;
        String info = "height =" + height + "/sex =" + sex + "/age =" + age + "/weight =" + age + "/weight =" + age + "/cImpedance0 =" + cImpedance0 + "/cImpedance1 =" + cImpedance1 + "/cImpedance2 =" + cImpedance2 + "/cImpedance3 =" + cImpedance3 + "/cImpedance4 =" + cImpedance4 + "/cImpedance5 =" + cImpedance5 + "/";
        LOG.e("CSBiasV331Resp", info);
        return CSBiasAPI.cs_bias_v331(sex, age, (int) height, weightInt, cImpedance, (int) Math.round(cImpedance0 * 10), (int) Math.round(cImpedance1 * 10), (int) Math.round(cImpedance2 * 10), (int) Math.round(cImpedance3 * 10), (int) Math.round(cImpedance4 * 10), (int) Math.round(cImpedance5 * 10), negativeEBar, negativeEBarType, negativeEBarOffset0, negativeEBarOffset1, negativeEBarOffset2, negativeEBarOffset3);
    }

    /**
     * This and the other getZ accessors return the matching extra field, which is non-empty text
     * after any constructor path.
     */
    public String getZ12() {
        return extra12;
    }

    public String getZ13() {
        return extra13;
    }

    public String getZ14() {
        return extra14;
    }

    public String getZ23() {
        return extra23;
    }

    public String getZ24() {
        return extra24;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getZuKang() {
        return ZuKang;
    }

    public String getWeightKG() {
        return WeightKG;
    }

    public String getBmi() {
        return Bmi;
    }

    public String getFat() {
        return Fat;
    }

    public String getFatWeight() {
        return FatWeight;
    }

    public String getMuscles() {
        return Muscles;
    }

    public String getMuscleWeight() {
        return MuscleWeight;
    }

    public String getMoisture() {
        return Moisture;
    }

    public String getBone() {
        return Bone;
    }

    public String getBoneWeight() {
        return BoneWeight;
    }

    public String getBMR() {
        return BMR;
    }

    public String getAMR() {
        return AMR;
    }

    public String getSubfat() {
        return Subfat;
    }

    public String getBodyScore() {
        return BodyScore;
    }

    public String getBoneMuscle() {
        return BoneMuscle;
    }

    public String getBoneMuscleWeight() {
        return BoneMuscleWeight;
    }

    public String getVisceralFat() {
        return VisceralFat;
    }

    public String getProtein() {
        return Protein;
    }

    public String getBodyAge() {
        return BodyAge;
    }

    public String getBodyType() {
        return BodyType;
    }

    public String getHeartRate() {
        return heartRate;
    }

    /**
     * Replaces the stored heart rate without re-running any of the derived values.
     */
    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getWeightDivision() {
        return weightDivision;
    }

    public void setWeightDivision(String weightDivision) {
        this.weightDivision = weightDivision;
    }

    /**
     * Changes this object in place and returns it, so callers holding the old reference see the
     * new values. The previous stored readings act as the measured inputs for the tolerance checks
     * against formulas rerun with the new fat. The new fat itself is taken as given.
     */
    public MetricalData getNewMetricalData(String Fat, UserVo userVo) {
        this.Fat = Fat;
        this.FatWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Fat) / 100));

        // The Moisture field is never null after construction, so the equals call cannot fail
        // here.
        this.Moisture = checkDeviation(Moisture, CountMetricalData.CountMoisture(DeviceId, ZuKang, this.Fat, this.WeightKG, userVo) * 10) && !Moisture.equals("0.0") ? Moisture :
                String.format(Locale.CHINA, "%.1f", CountMetricalData.CountMoisture(DeviceId, ZuKang, this.Fat, this.WeightKG, userVo));

        this.Muscles = checkDeviation(Muscles, CountMetricalData.CountMuscle(DeviceId, this.Fat, userVo) * 10) ? Muscles :
                String.format(Locale.CHINA, "%.1f", CountMetricalData.CountMuscle(DeviceId, this.Fat, userVo));
        this.MuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Muscles) / 100));


        this.Bone = checkDeviation(Bone, CountMetricalData.CountBone(DeviceId, this.Fat, userVo) * 10) ? Bone :
                String.format(Locale.CHINA, "%.1f", CountMetricalData.CountBone(DeviceId, this.Fat, userVo));
        this.BoneWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.Bone) / 100));


        // AMR keeps its earlier value on the next line, because it is non-null after any
        // constructor path.
        this.BMR = checkDeviation(BMR, CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo)) ? BMR : String.valueOf(CountMetricalData.CountBMR(DeviceId, this.WeightKG, userVo));
        this.AMR = AMR != null ? AMR : String.valueOf(CountMetricalData.CountAMR(DeviceId, this.BMR, userVo));

        // These fields are all non-null or non-empty after construction, so this block and the
        // extras below keep their earlier values. Only Moisture, Muscles, Bone, BMR and the mass
        // fields actually change with the new fat.
        this.Subfat = Subfat != null ? Subfat : String.format(Locale.CHINA, "%.1f", CountMetricalData.CountSubFat(DeviceId, this.WeightKG, this.Fat, userVo));
        this.BodyScore = BodyScore != null ? BodyScore : String.valueOf(CountMetricalData.CountBodyScore(DeviceId, this.Fat, userVo));
        this.BoneMuscle = BoneMuscle != null ? BoneMuscle : String.format(Locale.CHINA, "%.1f", CountMetricalData.CountBoneMuscle(DeviceId, this.WeightKG, this.Moisture, this.Muscles, userVo));
        this.BoneMuscleWeight = String.format(Locale.CHINA, "%.1f", (Float.valueOf(this.WeightKG) * Float.valueOf(this.BoneMuscle) / 100));
        this.VisceralFat = VisceralFat != null ? VisceralFat : String.valueOf(CountMetricalData.CountVisceralFat(DeviceId, this.WeightKG, this.ZuKang, userVo));
        this.Protein = Protein != null ? Protein : String.format(Locale.CHINA, "%.1f", CountMetricalData.CountProtein(DeviceId, this.WeightKG, this.ZuKang,
                this.Fat, this.Moisture, this.Muscles, this.Bone, userVo));

        this.BodyAge = !TextUtils.isEmpty(BodyAge) ? BodyAge : String.valueOf(CountMetricalData.CountBodyAge(DeviceId, this.Fat, this.Muscles, this.VisceralFat, userVo));
        this.BodyType = BodyType != null ? BodyType : String.valueOf(CountMetricalData.CountBodyType(DeviceId, this.Fat, this.Muscles, userVo));
        if (extra12 != null && !extra12.equals("")) {
            this.extra12 = extra12;
        } else {
            this.extra12 = "0";
        }

        if (extra13 != null && !extra13.equals("")) {
            this.extra13 = extra13;
        } else {
            this.extra13 = "0";
        }

        if (extra14 != null && !extra14.equals("")) {
            this.extra14 = extra14;
        } else {
            this.extra14 = "0";
        }

        if (extra23 != null && !extra23.equals("")) {
            this.extra23 = extra23;
        } else {
            this.extra23 = "0";
        }

        if (extra24 != null && !extra24.equals("")) {
            this.extra24 = extra24;
        } else {
            this.extra24 = "0";
        }
        return this;
    }

    /**
     * Converts the float to text and delegates. For example, 18.5f becomes "18.5".
     */
    public MetricalData getNewMetricalData(float Fat, UserVo userVo) {
        return getNewMetricalData(Fat + "", userVo);
    }
}
