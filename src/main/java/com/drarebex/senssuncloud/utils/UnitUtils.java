/*
 * Converts body weight between kilograms, pounds and stone-plus-pounds, rounding pounds to steps
 * of 0.2 and kilograms to steps of 0.1. Stone results are built from pounds, and the 30 kg and 200
 * kg ends are pinned to 66 and 440 lb in both directions.
 */
package com.drarebex.senssuncloud.utils;

public class UnitUtils {

    public static float kgToLb(float kg) {
        // The range ends of 30 kg and 200 kg map to exactly 66 and 440 lb, and lbToKg maps them
        // back.
        if (kg == 30) {
            return 66.0f;
        }
        if (kg == 200) {
            return 440.0f;
        }

        float lb = kg / 0.4535924f;
        // Rounds to the nearest 0.2 lb: 70 kg gives 154.3236, then 771.618 rounds to 772, which
        // gives 154.4.
        lb = Math.round(lb * 10 / 2) * 2 / 10f;

        return lb;
    }

    public static float lbToKg(float lb) {
        float kg = lb * 0.4535924f;

        if (lb == 66.0f) {
            return 30.0f;
        }
        if (lb == 440.0f) {
            return 200.0f;
        }

        // Rounds to 0.1 kg: 154.4 lb gives 70.0347 kg, which becomes 70.0.
        kg = Math.round(kg * 10) / 10f;
        return kg;
    }

    public static LtImpl kgToSt(float kg) {

        float lb = kgToLb(kg);
        LtImpl lt = new LtImpl();
        return lbToSt(lb);
    }

    public static LtImpl lbToSt(float lb) {
        LtImpl lt = new LtImpl();
        lt.lb = lb % 14;
        // Whole stones: 154.4 lb leaves a remainder of 0.4 and gives 11 st.
        lt.st = Math.round((lb - lt.lb) / 14 ) ;
        lt.lb = Math.round(lt.lb * 10 / 2) / 10f * 2;
        // Rounding the remainder can reach 14, e.g. 13.95 becomes 14.0, which carries into one
        // more stone.
        if (lt.lb >= 14) { lt.st += 1; lt.lb -= 14; }

        if (lb == 66.0f) {
            lt.st = 4;
            lt.lb = 10;
        }
        if (lb == 440.0f) {
            lt.st = 31;
            lt.lb = 6;
        }
        return lt;
    }

    public static float stToKg(LtImpl st) {

        float lb = st.toLb();
        return lbToKg(lb);
    }

    public static class LtImpl {
        public int st;
        public float lb;

        @Override
        public String toString() {
            return st + "st" + lb + "lb";
        }

        public float toLb() {
            return lb + 14 * st;
        }
    }

    public enum UnitType{
        KG(0),
        LB(1),
        Jin(3);

        UnitType(int index) {
            this.index=index;
        }

        public int index;
    }
}
