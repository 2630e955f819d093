/*
 * Converts a body weight given as numeric text in kilograms or pounds into kilograms, pounds and
 * stone plus pounds, all kept as strings. The constructor computes every field. The getters then
 * round and format them, and the division value picks how many decimals they use. getKgWeight and
 * getLbWeight also write their rounded result back into the field. Each field must hold text that
 * parses as a number before its getter runs.
 */
package com.drarebex.senssuncloud.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CountWeightV2 implements Serializable {
    public static final String KG="KG";
    public static final String JIN="JIN";
    public static final String LB="LB";
    public static final String STLB="STLB";
    private String kgWeight;/**千克 体重*/
    private String lbWeight;/**磅 体重*/
    private String stWeight;/**英石St 体重整数*/
    private String stlbWeight;/**英石St 体重小数点*/
    /**
     * Compared only with "1" and "2"; any other value, null included, selects one-decimal output.
     */
    private String division;

    /**
     * "1" or "2" gives two decimals using the default locale's symbols. Otherwise the field is
     * first replaced by its one-decimal rounding, so 70.25 is stored and shown as "70.3".
     * Non-numeric or null text makes Float.valueOf throw.
     */
    public String getKgWeight() {
        DecimalFormat format=null;
        if("1".equals(division)||"2".equals(division))
        {
             format = new DecimalFormat("0.00");
        }
        else {

            format= new DecimalFormat("0.0");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(symbols);//小数点分隔符设置
            //如果不进行处理，在不同的语言中，显示的内容会不同
            kgWeight=""+new BigDecimal(Float.valueOf(kgWeight)).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return format.format(Float.valueOf(kgWeight));
    }

    /**
     * Doubles the kilograms, formats them to one decimal with a dot separator, then parses the
     * text back: "70.25" gives 140.5.
     */
    public float getJinWeight() {
        DecimalFormat format = new DecimalFormat("0.0");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        format.setDecimalFormatSymbols(symbols);
        return Float.valueOf(format.format(Float.valueOf(kgWeight) * 2.0F));
    }

    /**
     * Takes the weight in kilograms, not the stored text, and rounds exactly like the
     * instance-free pound formatting with the same division pattern.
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

    /**
     * Both branches overwrite lbWeight with its rounding, to two decimals for "2" and to one
     * otherwise, so "154.32358" becomes "154.3" under the default. The output uses the default
     * locale's symbols. Repeat calls return the same text.
     */
    public String getLbWeight() {
        int division_count=1;
        if(division!=null&&division.equals("2"))
        {
            division_count=2;
        }
        DecimalFormat format =null;
        if(division!=null&&division.equals("2"))
        {
                lbWeight=""+new BigDecimal(lbWeight).setScale(division_count,BigDecimal.ROUND_HALF_UP).floatValue();
                 format = new DecimalFormat("0.00");
            return format.format(Float.valueOf(lbWeight));

        }
        else {
            lbWeight=""+new BigDecimal(lbWeight).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
            format = new DecimalFormat("0.0");

            return  format.format(Float.valueOf(lbWeight));

        }


    }

    public String getStWeight() {
        return stWeight;
    }

    public String getStlbWeight() {
        return stlbWeight;
    }

    public void setStlbWeight(String stlbWeight) {
        this.stlbWeight = stlbWeight;
    }

    public void setKgWeight(String kgWeight) {
        this.kgWeight = kgWeight;
    }

    public void setLbWeight(String lbWeight) {
        this.lbWeight = lbWeight;
    }

    public void setStWeight(String stWeight) {
        this.stWeight = stWeight;
    }

    /**
     * A null unit throws from the switch. Any unit other than LB or KG leaves the weights null, so
     * the stone check below and later getters fail. KG example: "70" gives lbWeight 154.32358,
     * stWeight "11" and stlbWeight "0.3".
     */
    public CountWeightV2(String weight, String unit,String division) {
        this.division=division;
        switch (unit) {
            case LB:
                this.lbWeight=""+new BigDecimal(Float.valueOf(weight)).floatValue();
                this.kgWeight=""+Float.valueOf(String.valueOf(new BigDecimal(Float.valueOf(lbWeight)/2.2046).setScale(1,BigDecimal.ROUND_HALF_UP)));
                this.stWeight=""+((int) (Float.valueOf(lbWeight)/14f));
                this.stlbWeight=""+new BigDecimal(Float.valueOf(lbWeight)-(Float.valueOf(stWeight)*14)).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
                break;
            case KG:
                this.kgWeight=""+new BigDecimal(Float.valueOf(weight)).setScale(4,BigDecimal.ROUND_HALF_UP).floatValue();
                this.lbWeight=""+new BigDecimal(Float.valueOf(weight)*2.2046225f).floatValue();
                this.stWeight=""+((int) (Float.valueOf(lbWeight)/14f));
                this.stlbWeight=""+new BigDecimal(Float.valueOf(lbWeight)-(Float.valueOf(stWeight)*14)).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
                break;

        }
        // Carries a remainder that rounded up to a full stone: 76.2 kg is 167.99 lb, 11 st and
        // 14.0, stored as 12 st "0.0".
        if ("14.0".equals(stlbWeight)) {
            this.stWeight=""+(Integer.valueOf(stWeight)+1);
            this.stlbWeight="0.0";
        }
    }


}
