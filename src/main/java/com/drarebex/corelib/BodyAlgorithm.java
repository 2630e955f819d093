package com.drarebex.corelib;

/**
 * Body composition from a scale's readings, taken in the order CountMetricalData hands them on:
 * the impedance (ohm) and weight (kg) give the fat-free mass (Sun's formula), and fat, water,
 * muscle and bone follow from it with the common formulas of body composition (BMI, Mifflin-St Jeor
 * basal metabolism, fat-free mass holding 73.2 % water, the nine body types).
 * Sex is 1 for male, 2 for female. A device code of 0 is an AC scale, 1 a DC scale.
 */
final class BodyAlgorithm {

    private static final int MALE = 1;
    /** The share of water in fat-free mass. */
    private static final float WATER_IN_LEAN = 0.732f;
    /** The share of skeletal muscle in all muscle. */
    private static final float SKELETAL_IN_MUSCLE = 0.577f;
    /** The share of bone in fat-free mass. */
    private static final float BONE_IN_LEAN = 0.055f;
    /** Activity levels 0 to 4: sitting, light, moderate, active, very active. */
    private static final float[] ACTIVITY_FACTORS = {1.2f, 1.375f, 1.55f, 1.725f, 1.9f};

    private BodyAlgorithm() {
    }

    private static float parse(String text) {
        return Float.parseFloat(text.trim());
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float round1(float value) {
        return Math.round(value * 10f) / 10f;
    }

    private static float activityFactor(int activity) {
        return ACTIVITY_FACTORS[(int) clamp(activity, 0, ACTIVITY_FACTORS.length - 1)];
    }

    /** Body fat % from the impedance and weight; 0 (no reading) without either. */
    static float calcFat(int device, String impedance, String weight, float heightM, int sex, int age) {
        float r = parse(impedance), w = parse(weight), h2 = heightM * heightM * 10000f;
        if (r <= 0 || w <= 0) {
            return 0f;
        }
        float lean = sex == MALE ? -10.68f + 0.65f * h2 / r + 0.26f * w + 0.02f * r
                : -9.53f + 0.69f * h2 / r + 0.17f * w + 0.02f * r;
        return round1(clamp(100f * (w - lean) / w, 5f, 75f));
    }

    static float calcFatV2(int device, String impedance, String weight, float heightM, int sex, int age) {
        return calcFat(device, impedance, weight, heightM, sex, age);
    }

    /** Body water %: 73.2 % of the lean mass; 0 without a reading. */
    static float calcMoisture(int device, String impedance, String weight, float heightM, int sex, int age) {
        float fat = calcFat(device, impedance, weight, heightM, sex, age);
        return fat == 0 ? 0f : round1(clamp((100f - fat) * WATER_IN_LEAN, 20f, 80f));
    }

    static float calcMoistureV2(int device, String impedance, String weight, float heightM, int sex, int age) {
        return calcMoisture(device, impedance, weight, heightM, sex, age);
    }

    /** Muscle %: the lean mass less its bone, from the body fat %. */
    static float calcMuscle(int device, String fat, int sex) {
        return round1((100f - clamp(parse(fat), 0f, 100f)) * (1f - BONE_IN_LEAN));
    }

    /** Bone % of the weight, from the body fat %. */
    static float calcBone(int device, String fat, int sex) {
        return round1((100f - clamp(parse(fat), 0f, 100f)) * BONE_IN_LEAN);
    }

    /** Weight (kg) over height (m) squared. */
    static float calcBmi(String weight, float heightM) {
        if (heightM <= 0) {
            return 0f;
        }
        return round1(parse(weight) / (heightM * heightM));
    }

    /** Basal metabolism (kcal a day), Mifflin-St Jeor. */
    static int calcBmr(int device, String weight, float heightM, int sex, int age) {
        float bmr = 10f * parse(weight) + 625f * heightM - 5f * age + (sex == MALE ? 5f : -161f);
        return Math.max(0, Math.round(bmr));
    }

    /** The energy used in a day at the user's activity level (kcal), from the basal metabolism. */
    static int calcAmr(int device, String bmr, int sex, int activity) {
        return Math.round(parse(bmr) * activityFactor(activity));
    }

    /** Protein %: the muscle's share that is not water. */
    static float calcProtein(int device, String weight, String impedance, String fat, String water,
                             String muscle, String bone, float heightCm, int sex, int age) {
        return round1(clamp(parse(muscle) - parse(water), 0f, 40f));
    }

    /** Skeletal muscle %: the skeletal share of all muscle. */
    static float calcBoneMuscle(int device, String weight, String bone, String muscle, int sex, int activity) {
        return round1(clamp(parse(muscle) * SKELETAL_IN_MUSCLE, 0f, 70f));
    }

    /** Subcutaneous fat %: most body fat lies under the skin, women keep more of it there. */
    static float calcSubFat(int device, String weight, String fat, int sex) {
        return round1(parse(fat) * (sex == MALE ? 0.85f : 0.9f));
    }

    /** Visceral fat level, 1 to 59: rises with body fat, with age and (for men) with sex. */
    static int calcVisceralFat(int device, String weight, String impedance, float heightCm, int sex, int age) {
        float fatPercent = calcFat(device, impedance, weight, heightCm / 100f, sex, age);
        float level = (fatPercent - (sex == MALE ? 12f : 20f)) * 0.6f + (age - 20) * 0.1f + (sex == MALE ? 2f : 0f);
        return (int) clamp(Math.round(level), 1, 59);
    }

    /** 50 to 100: 100 at the standard body fat (15 % men, 22 % women), 2 points off a % away. */
    static int calcBodyScore(String device, String fat, int sex) {
        float off = Math.abs(parse(fat) - (sex == MALE ? 15f : 22f));
        return (int) clamp(Math.round(100f - 2f * off), 50, 100);
    }

    /**
     * The age the body looks: the real age, older for high body fat, low muscle and visceral fat,
     * younger for muscle and activity, at most 10 years either way and not under 18. The states
     * are the indexes of the ranges: fat 0 low .. 3 far over, muscle 0 low .. 2 high, visceral
     * fat -1 not measured, 0 normal .. 2 far over.
     */
    static int calcBodyAge(int age, int fatState, int muscleState, int visceralFatState, int activity) {
        int body = age;
        body += fatState >= 2 ? 3 * (fatState - 1) : 0;
        body += muscleState == 0 ? 2 : (muscleState == 2 ? -2 : 0);
        body += visceralFatState > 0 ? 2 * visceralFatState : 0;
        body -= activity >= 3 ? 1 : 0;
        return Math.max(18, (int) clamp(body, age - 10, age + 10));
    }

    /**
     * The body type, 1 to 9: rows by body fat against the fat range (over, normal, under), columns
     * by muscle mass per height squared (low, standard, high). 1 hidden obese, 2 obese, 3 solid,
     * 4 under exercised, 5 standard, 6 standard muscular, 7 thin, 8 thin muscular, 9 very muscular.
     */
    static int calcBodyType(String device, String fat, String muscle, float[] fatRange, float heightCm, float weightKg) {
        float fatPercent = parse(fat);
        int row = fatPercent > fatRange[2] ? 0 : (fatPercent >= fatRange[1] ? 1 : 2);
        float heightM = heightCm / 100f;
        float muscleIndex = parse(muscle) * weightKg / 100f / (heightM * heightM);
        int column = muscleIndex < 13f ? 0 : (muscleIndex <= 17f ? 1 : 2);
        return row * 3 + column + 1;
    }
}
