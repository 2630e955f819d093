// Stand-in for the chipsea body-composition library CSBiasAPI v3.3.1 (chipsea.bias is not served).
// It computes body composition from the measured inputs with published bio-impedance equations:
// fat-free mass and body water after Sun et al. (2003), skeletal muscle mass after Janssen et al.
// (2000), basal metabolic rate after Katch-McArdle; protein and bone mineral are taken as the
// usual shares of the dry fat-free mass, and the segments as the usual shares of the lean mass.
package chipsea.bias.v331;

public class CSBiasAPI {
    /** result codes: 0 computed; otherwise the input that was out of range. */
    public static final int RESULT_OK = 0;
    public static final int ERROR_SEX = 1;
    public static final int ERROR_AGE = 2;
    public static final int ERROR_HEIGHT = 3;
    public static final int ERROR_WEIGHT = 4;
    public static final int ERROR_IMPEDANCE = 5;

    public static class CSBiasV331Resp {
        public int result;
        public CSBiasV331Data data;
    }

    /** Masses in kg, shares in percent, bmr in kcal/day, sbc a score of 0 to 100. */
    public static class CSBiasV331Data {
        public double bfp, slm, smm, bmc, pp, tbw, ffm, bmr, vfr, sbw, wc, fc, mc;
        public double lamm, ramm, tmm, llmm, rlmm, lafp, rafp, tfp, llfp, rlfp;
        public int sbc;
    }

    /**
     * sex 1 male, 0 female; age in years; height in cm; weight in 0.1 kg; mode 4 (whole-body
     * impedance only) or 8 (segment impedances too); impedances in 0.1 ohm: z12, z13, z14, z23,
     * z24 and z25, the last the whole-body one. The negative-EBar arguments correct a scale's
     * display and do not change the body composition.
     */
    public static CSBiasV331Resp cs_bias_v331(int sex, int age, int height, int weight, int mode,
                                              int z12, int z13, int z14, int z23, int z24, int z25,
                                              int negativeEBar, int negativeEBarType, int offset0, int offset1, int offset2, int offset3) {
        CSBiasV331Resp resp = new CSBiasV331Resp();
        double r = wholeBodyImpedance(z12, z13, z14, z23, z24, z25) / 10.0;
        if (sex != 0 && sex != 1) resp.result = ERROR_SEX;
        else if (age < 6 || age > 99) resp.result = ERROR_AGE;
        else if (height < 90 || height > 220) resp.result = ERROR_HEIGHT;
        else if (weight < 100 || weight > 2500) resp.result = ERROR_WEIGHT;
        else if (r < 100 || r > 1500) resp.result = ERROR_IMPEDANCE;
        if (resp.result != RESULT_OK) return resp;

        boolean male = sex == 1;
        double w = weight / 10.0, h = height, hm = h / 100.0, index = h * h / r;
        CSBiasV331Data d = new CSBiasV331Data();
        d.ffm = clamp(male ? -10.68 + 0.65 * index + 0.26 * w + 0.02 * r : -9.53 + 0.69 * index + 0.17 * w + 0.02 * r, w * 0.5, w * 0.97);
        d.tbw = Math.min(male ? 1.2 + 0.45 * index + 0.18 * w : 3.75 + 0.45 * index + 0.11 * w, d.ffm * 0.8);
        double fat = w - d.ffm;
        d.bfp = round1(fat / w * 100);
        double dry = d.ffm - d.tbw;
        d.bmc = round1(dry * 0.25);
        d.pp = round1((dry - d.bmc) / w * 100);
        d.slm = round1(d.ffm - d.bmc);
        d.smm = round1(Math.max(0, 0.401 * index + (male ? 3.825 : 0) - 0.071 * age + 5.102));
        d.bmr = Math.round(370 + 21.6 * d.ffm);
        double fatIndex = fat / (hm * hm);
        d.vfr = clamp(Math.round(fatIndex * (male ? 1.5 : 1.0) - (male ? 2 : 3)), 1, 30);
        d.sbw = round1(22 * hm * hm);
        double standardFat = d.sbw * (male ? 0.15 : 0.23);
        d.wc = round1(d.sbw - w);
        d.fc = round1(standardFat - fat);
        d.mc = round1(d.wc - d.fc);
        d.lamm = d.ramm = round1(d.slm * 0.06);
        d.llmm = d.rlmm = round1(d.slm * 0.18);
        d.tmm = round1(d.slm * 0.52);
        d.lafp = d.rafp = d.tfp = d.llfp = d.rlfp = d.bfp;
        double bmi = w / (hm * hm), standardBfp = male ? 15 : 23;
        d.sbc = (int) clamp(Math.round(100 - 3 * Math.abs(bmi - 22) - 1.5 * Math.abs(d.bfp - standardBfp)), 50, 100);
        resp.data = d;
        return resp;
    }

    /** The whole-body impedance, or the mean of the segment ones when it is missing. */
    private static double wholeBodyImpedance(int... z) {
        if (z[z.length - 1] > 0) return z[z.length - 1];
        double sum = 0;
        int n = 0;
        for (int v : z) {
            if (v > 0) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
