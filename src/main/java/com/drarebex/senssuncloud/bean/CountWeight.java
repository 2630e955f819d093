/*
 * Converts a body weight given in kilograms, in pounds, or in whole stone plus pounds into every
 * one of those units at once, storing the results in float fields. The constructors do all of the
 * converting. The setters overwrite a single field and leave the others as they are. The static
 * getLbWeight turns kilograms into pound text without needing an instance.
 */
package com.drarebex.senssuncloud.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class CountWeight  implements Serializable {
    public static final String KG="KG";
    public static final String JIN="JIN";
    public static final String LB="LB";
    public static final String STLB="STLB";
    private float kgWeight;/**千克 体重*/
    private float lbWeight;/**磅 体重*/
    private int stWeight;/**英石St 体重整数*/
    private float stlbWeight;/**英石St 体重小数点*/

    public float getJinWeight() {
        // There is no stored jin field; the value is kilograms doubled, so 70.0 gives 140.0.
        return kgWeight*2;
    }

    public float getKgWeight() {
        return kgWeight;
    }

    /**
     * division is used directly as the format pattern and must not be null. "%.0f" rounds to the
     * nearest even pound: 70 kg gives 154.32358, halved 77.16, rounded 77, doubled "154". Any
     * other pattern rounds to steps of 0.02: 771.6179 scales to 771.6, and 77.16 times 2 gives
     * 154.32. Locale.CHINA keeps the decimal point a dot.
     */
    public static String getLbWeight(String division, float kgs) {
        float tofloat = new BigDecimal(kgs * 2.2046225f).floatValue();

        if (division.equals("%.0f")) {
            float scale = new BigDecimal(tofloat / 2).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            return String.format(Locale.CHINA, division, scale * 2);
        } else {
            float scale = new BigDecimal(tofloat * 10 / 2).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            return String.format(Locale.CHINA, division, scale / 10 * 2);
        }
    }

    public int getStWeight() {
        return stWeight;
    }

    public float getStlbWeight() {
        return stlbWeight;
    }

    public void setStlbWeight(float stlbWeight) {
        this.stlbWeight = stlbWeight;
    }

    public void setKgWeight(float kgWeight) {
        this.kgWeight = kgWeight;
    }

    public void setLbWeight(float lbWeight) {
        this.lbWeight = lbWeight;
    }

    public void setStWeight(int stWeight) {
        this.stWeight = stWeight;
    }

    /**
     * A unit other than LB or KG leaves every field at zero, and a null unit throws from the
     * string switch. In the LB case kilograms divide by 2.2046 and are rounded through their
     * string form, so 154.3 lb gives 70.0 kg, 11 st and about 0.3 lb.
     */
    public CountWeight(float weight, String unit) {
        switch (unit) {
            case LB:
                lbWeight = new BigDecimal(weight).setScale(1, RoundingMode.HALF_UP).floatValue();
                kgWeight = Float.valueOf(String.valueOf(new BigDecimal(lbWeight / 2.2046).setScale(1, RoundingMode.HALF_UP)));
                stWeight = ((int) lbWeight) / 14;
                stlbWeight = lbWeight - stWeight * 14;
                break;
            case KG:
                // KG example: 70 gives kgWeight 70.0, lbWeight 154.32358, stWeight 154 / 14 = 11
                // and stlbWeight 0.3.
                kgWeight = new BigDecimal(weight).setScale(1, RoundingMode.HALF_UP).floatValue();
                lbWeight = weight * 2.2046225f;
                stWeight = ((int) lbWeight) / 14;
                stlbWeight = new BigDecimal(lbWeight - stWeight * 14).setScale(1, RoundingMode.HALF_UP).floatValue();
                // Rounding can push the remainder up to 14. For example, 76.2 kg is 167.99 lb,
                // which gives 11 st and 13.99 rounded to 14.0; this step carries it to 12 st 0.0.
                if (stlbWeight >= 14) { stWeight += 1; stlbWeight -= 14; }
                break;

        }
    }

    /**
     * Only STLB is handled. Pounds are st * 14 + lb, so 11 st 4 lb gives 158 lb and 71.7 kg.
     */
    public CountWeight(int st, int lb, String unit) {
        switch (unit) {
            case STLB:
                stWeight = st;
                stlbWeight = lb;
                lbWeight = st * 14 + lb;
                kgWeight = Float.valueOf(String.valueOf(new BigDecimal(lbWeight / 2.2046).setScale(1, RoundingMode.HALF_UP)));
                break;

        }
    }


}
