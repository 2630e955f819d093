/*
 * Turns body-scale readings into BMI and weight figures, and grades each measurement into a
 * FatScaleIndicatorEnums band. Most check methods take a value and an ascending list of
 * thresholds. They test the thresholds from the lowest and return the first band the value falls
 * below. They return NODATA when the value is zero or the list is null or too short. The matching
 * get...IndicatorList methods return the same bands in low-to-high order. getWeightRatingList
 * turns BMI thresholds into weight thresholds for one height, and getFatScaleBodyType crosses the
 * BMI and fat grades into a nine-cell body type.
 */
package com.callelia.fitness.qingplus.utils;

import com.drarebex.senssuncloud.utils.FloatUtil;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.util.DoubleUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * 体脂测量工具类
 */

public class QJFatScaleUtils {

    /**
     * 计算BMI指数 BMI=体重（千克）/身高^2（米^2） EX:BMI=60/(1.65*1.65)=22.04
     *
     * @param heightCM
     * @param weigth
     * @return
     */
    public static double caculateBMI(int heightCM, double weigth){
        // A height of zero or less leaves bmi at 0 instead of dividing by zero.
        double bmi = 0.0D;
        if(heightCM>0){
            // Height is in centimetres, so the factor 10000 converts cm² to m²: 65 kg at 170 cm
            // gives 650000 / 28900 ≈ 22.49.
            bmi = (weigth*10000) / (heightCM * heightCM);
        }
        // Locale.US fixes the decimal point so parseDouble can read the text back under any device
        // locale; the ".#" pattern keeps at most one decimal, so 22.49 becomes 22.5.
        DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(bmi));
    }

    /**
     * 计算BMI指数 BMI=体重（千克）/身高^2（米^2） EX:BMI=60/(1.65*1.65)=22.04
     *
     * @param heightCM
     * @param weigth
     * @return
     */
    public static float caculateBMI(int heightCM, float weigth){
        // Float twin of the double overload, with the same zero-height guard and the same
        // one-decimal formatting round trip.
        float bmi = 0.0f;
        if(heightCM>0){
            bmi = weigth*10000 / (heightCM * heightCM);
        }
        DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(bmi));
    }
    /**
     * 根据身高体重指数计算体重
     * @param heightCM
     * @param BMI
     * @return
     */
    public static double caculateWeight(int heightCM, double BMI) {
        // Inverse of caculateBMI: BMI 22.6 at 170 cm gives 22.6 * 28900 / 10000 = 65.314 before
        // DoubleUtil.round(…, 1).
        return DoubleUtil.round(BMI*(heightCM*heightCM)/10000,1);
    }

    /**
     * 根据身高体重指数计算体重
     * @param heightCM
     * @param BMI
     * @return
     */
    public static float caculateWeight(int heightCM, float BMI) {
        // Float twin using FloatUtil.round; heightCM*heightCM is computed in int before it is
        // multiplied by the float BMI.
        return FloatUtil.round(BMI*(heightCM*heightCM)/10000,1);
    }

    /**
     * 根据身高计算标准体重范围
     */
    public static double getHighStandardWeight(int heightCM){
        // Same formula as caculateWeight with a fixed BMI of 22.6: 170 cm gives 65.314 before
        // rounding.
        return DoubleUtil.round(heightCM*heightCM*22.6/10000,1);
    }

    public static double getMidStandardWeight(int heightCM){
        // Averages the already rounded high and low weights and rounds again; at 170 cm these come
        // from 65.314 and 57.8.
        return DoubleUtil.round((getHighStandardWeight(heightCM)+getLowStandardWeight(heightCM))/2,1);
    }

    public static double getLowStandardWeight(int heightCM){
        // Same formula with a fixed BMI of 20.0: 170 cm gives 28900 * 20 / 10000 = 57.8.
        return DoubleUtil.round(heightCM*heightCM*20.0/10000,1);
    }


    /**
     * 获取体重各等级值
     *
     * @param heightCM
     * @param BMIList
     * @return
     */
    public static List<Double> getWeightRatingList(int heightCM, List<Double> BMIList){
        // Output keeps the input order and size, so ascending BMI thresholds become ascending
        // weight thresholds for this height; an empty list yields an empty list, and a null
        // element throws on unboxing.
        List<Double> weightList = new ArrayList<>();
        //bmi四个等级 （偏瘦，标准，超重，肥胖）
        for (int i = 0; i < BMIList.size(); i++) {
            double bmi = BMIList.get(i);
            double weight = caculateWeight(heightCM, bmi);
            weightList.add(weight);
        }
        return weightList;
    }

    /**
     * 根据内脏脂肪level值  检查指标级别
     *
     * @param level
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkViscera(double level, List<Double> ratingList){
        // A zero level counts as no reading; two thresholds are required because both ends of the
        // middle band are read.
        if(level == 0 || ratingList == null || ratingList.size() < 2){
            return FatScaleIndicatorEnums.NODATA;
        }

        //正常
        if(level < ratingList.get(0)){
            return FatScaleIndicatorEnums.NORMAL;
        }else if(level >= ratingList.get(0) && level < ratingList.get(1)){
            //注意
            return FatScaleIndicatorEnums.ALERT;
        }else{
            //危险
            return FatScaleIndicatorEnums.DANGEROUS;
        }
    }

    /**
     * 获取内脏脂肪等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getVisceraIndicatorList(){
        // Order matches the bands checkViscera returns, from low to high.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.NORMAL);
        enumList.add(FatScaleIndicatorEnums.ALERT);
        enumList.add(FatScaleIndicatorEnums.DANGEROUS);
        return enumList;
    }

    /**
     * 根据身体水分值检查指标级别
     *
     * @param water
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkWater(double water, List<Double> ratingList){
        // Starts as NODATA and is replaced by one of the branches below once the guard passes.
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // Zero water is treated as a missing reading, not as a very low value.
        if(water == 0 || ratingList == null || ratingList.size() < 2){
            return indicatorEnums;
        }
        //偏少
        if(water < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.INSUFFICIENT;
            //正常
        }else if(water >= ratingList.get(0) && water < ratingList.get(1)){
            indicatorEnums = FatScaleIndicatorEnums.STANDARD;
            //高
        }else{
            indicatorEnums = FatScaleIndicatorEnums.GOOD;
        }
        return indicatorEnums;
    }

    /**
     * 获取身体水分指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getWaterIndicatorList(){
        // Same low-to-high order as the three results of checkWater.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.INSUFFICIENT);
        enumList.add(FatScaleIndicatorEnums.STANDARD);
        enumList.add(FatScaleIndicatorEnums.GOOD);
        return enumList;
    }

    /**
     * 根据身体蛋白质检查指标级别
     *
     * @param protein
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkProtein(double protein, List<Double> ratingList){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // Same zero, null and fewer-than-two-thresholds guard as checkWater.
        if(protein == 0 || ratingList == null || ratingList.size() < 2){
            return indicatorEnums;
        }
        //不足
        if(protein < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.INSUFFICIENT;
            //标准
        }else if(protein >= ratingList.get(0) && protein < ratingList.get(1)){
            indicatorEnums = FatScaleIndicatorEnums.STANDARD;
            //高
        }else{
            indicatorEnums = FatScaleIndicatorEnums.GOOD;
        }
        return indicatorEnums;
    }

    /**
     * 获取身体蛋白质指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getProteinIndicatorList(){
        // Same three bands and order as checkProtein assigns.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.INSUFFICIENT);
        enumList.add(FatScaleIndicatorEnums.STANDARD);
        enumList.add(FatScaleIndicatorEnums.GOOD);
        return enumList;
    }

    /**
     * 根据身体脂肪检查指标级别
     *
     * @param fat
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkFat(double fat, List<Double> ratingList){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // Four thresholds split fat into five bands, so fewer than four entries gives NODATA.
        if(fat == 0 || ratingList == null || ratingList.size() < 4){
            return indicatorEnums;
        }
        //偏瘦
        if(fat < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.LEAN;
            //标准
        }else if(fat >= ratingList.get(0) && fat < ratingList.get(1)){
            indicatorEnums = FatScaleIndicatorEnums.STANDARD;
            //注意
        }else if(fat >= ratingList.get(1) && fat < ratingList.get(2)){
            indicatorEnums = FatScaleIndicatorEnums.ALERT;
            //偏胖
        }else if(fat >= ratingList.get(2) && fat < ratingList.get(3)){
            indicatorEnums = FatScaleIndicatorEnums.CHUBBY;
        } else {
            //肥胖
            indicatorEnums = FatScaleIndicatorEnums.OBESITY;
        }
        return indicatorEnums;
    }

    /**
     * 获取身体脂肪指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getFatIndicatorList(){
        // Five bands in the order checkFat assigns them.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.LEAN);
        enumList.add(FatScaleIndicatorEnums.STANDARD);
        enumList.add(FatScaleIndicatorEnums.ALERT);
        enumList.add(FatScaleIndicatorEnums.CHUBBY);
        enumList.add(FatScaleIndicatorEnums.OBESITY);
        return enumList;
    }

    /**
     * 根据身体年龄检查指标级别
     *
     * @param bodyAge
     * @param age
     * @return
     */
    public static FatScaleIndicatorEnums checkBodyAge(int bodyAge, int age){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // Either age being zero means no data; this check uses no threshold list.
        if(bodyAge == 0 || age == 0){
            return indicatorEnums;
        }

        // A direct comparison against real age: body age 28 at age 30 is YOUNG, 30 is NORMAL, and
        // 32 is BIG.
        if(bodyAge < age){
            indicatorEnums = FatScaleIndicatorEnums.YOUNG;
        }else if(bodyAge == age){
            indicatorEnums = FatScaleIndicatorEnums.NORMAL;
        }else{
            indicatorEnums = FatScaleIndicatorEnums.BIG;
        }
        return indicatorEnums;
    }

    /**
     * 获取身体年龄指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getBodyAgeIndicatorList(){
        // Same order as checkBodyAge: younger, equal, older.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.YOUNG);
        enumList.add(FatScaleIndicatorEnums.NORMAL);
        enumList.add(FatScaleIndicatorEnums.BIG);
        return enumList;
    }

    /**
     * 根据肌肉量检查指标级别
     *
     * @param muscle
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkMuscle(double muscle, List<Double> ratingList){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // Same three-band scheme as checkWater and checkProtein, including the zero and short-list
        // guard.
        if(muscle == 0 || ratingList == null || ratingList.size() < 2){
            return indicatorEnums;
        }
        if(muscle < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        }else if(muscle >= ratingList.get(0) && muscle < ratingList.get(1)){
            indicatorEnums = FatScaleIndicatorEnums.STANDARD;
        }else{
            indicatorEnums = FatScaleIndicatorEnums.GOOD;
        }
        return indicatorEnums;
    }


    /**
     * 获取身体肌肉量指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getMuscleIndicatorList(){
        // Low-to-high order of the three checkMuscle results.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.INSUFFICIENT);
        enumList.add(FatScaleIndicatorEnums.STANDARD);
        enumList.add(FatScaleIndicatorEnums.GOOD);
        return enumList;
    }

    /**
     * 根据骨量检查指标级别
     *
     * @param bone
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkBone(double bone, List<Double> ratingList){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        if(bone == 0 || ratingList == null || ratingList.size() < 2){
            return indicatorEnums;
        }
        // Bone exactly at threshold 0 is STANDARD; at threshold 1 it is GOOD.
        if(bone < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        }else if(bone >= ratingList.get(0) && bone < ratingList.get(1)){
            indicatorEnums = FatScaleIndicatorEnums.STANDARD;
        }else{
            indicatorEnums = FatScaleIndicatorEnums.GOOD;
        }
        return indicatorEnums;
    }

    /**
     * 获取骨量指标集合
     * @return
     */
    public static List<FatScaleIndicatorEnums> getBoneIndicatorList(){
        // Low-to-high order of the three checkBone results.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.INSUFFICIENT);
        enumList.add(FatScaleIndicatorEnums.STANDARD);
        enumList.add(FatScaleIndicatorEnums.GOOD);
        return enumList;
    }

    /**
     * 根据BMI检查指标级别
     *
     * @param bmi
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkBMI(double bmi, List<Double> ratingList){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // Three thresholds give four bands, so a shorter list gives NODATA.
        if(bmi == 0 || ratingList == null || ratingList.size() < 3){
            return indicatorEnums;
        }
        // With thresholds [18, 24, 28]: 17 is LEAN, 20 STANDARD, 26 OVERWEIGHT, and 28 or more
        // SEVERE_OBESITY.
        if(bmi < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.LEAN;
        }else if(bmi >= ratingList.get(0) && bmi < ratingList.get(1)){
            indicatorEnums = FatScaleIndicatorEnums.STANDARD;
        }else if(bmi >= ratingList.get(1) && bmi < ratingList.get(2)){
            indicatorEnums = FatScaleIndicatorEnums.OVERWEIGHT;
        }else{
            indicatorEnums = FatScaleIndicatorEnums.SEVERE_OBESITY;
        }
        return indicatorEnums;
    }

    /**
     * 获取bmi指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getBMIIndicatorList(){
        // Four bands in the order checkBMI assigns them.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.LEAN);
        enumList.add(FatScaleIndicatorEnums.STANDARD);
        enumList.add(FatScaleIndicatorEnums.OVERWEIGHT);
        enumList.add(FatScaleIndicatorEnums.SEVERE_OBESITY);
        return enumList;
    }

    /**
     * 根据基础代谢值检查指标级别
     *
     * @param bmr
     * @param ratingList
     * @return
     */
    public static FatScaleIndicatorEnums checkBMR(double bmr, List<Double> ratingList){
        FatScaleIndicatorEnums indicatorEnums = FatScaleIndicatorEnums.NODATA;
        // One threshold is enough: below it is INSUFFICIENT, at or above it UPTOSTANDARD; an empty
        // list gives NODATA.
        if(bmr == 0 || ratingList == null || ratingList.size() < 1){
            return indicatorEnums;
        }
        if(bmr < ratingList.get(0)){
            indicatorEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        }else{
            indicatorEnums = FatScaleIndicatorEnums.UPTOSTANDARD;
        }
        return indicatorEnums;
    }


    /**
     * 获取bmr指标等级集合
     *
     * @return
     */
    public static List<FatScaleIndicatorEnums> getBMRIndicatorList(){
        // Order matches the two checkBMR results.
        List<FatScaleIndicatorEnums> enumList = new ArrayList<>();
        enumList.add(FatScaleIndicatorEnums.INSUFFICIENT);
        enumList.add(FatScaleIndicatorEnums.UPTOSTANDARD);
        return enumList;
    }

    /**
     * 身材分类算法，使用BMI和体脂率查询，身材分类共九种
     *
     * @param bmi
     * @param bmiRatingList
     * @param fat
     * @param fatRatingList
     * @return
     */
    public static FatScaleBodyTypeEnums getFatScaleBodyType(double bmi, List<Double> bmiRatingList, double fat, List<Double> fatRatingList){
        // Default result, kept only if no branch below assigns one.
        FatScaleBodyTypeEnums indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE01;
        // Zero values or null lists give BODYTYPE00; list lengths are not checked, so the indexes
        // read below need the BMI list to hold two entries and the fat list three.
        if(bmi == 0
                || fat == 0
                || bmiRatingList == null
                || fatRatingList == null
                ){
            return FatScaleBodyTypeEnums.BODYTYPE00;//无身材分类
        }

        //BMI 偏瘦
        if(bmi < bmiRatingList.get(0)){
            //体脂率偏瘦
            if(fat < fatRatingList.get(0)){
                // The low-BMI row maps low, middle and high fat to BODYTYPE07, 04 and 01; the
                // middle row uses 08, 05 and 02, and the top row 09, 06 and 03.
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE07;
            //体脂率标准
            }else if(fat >= fatRatingList.get(0) && fat < fatRatingList.get(2)){
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE04;
            //体脂率肥胖
            }else if(fat >= fatRatingList.get(2)){
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE01;
            }

        }else if(bmi >= bmiRatingList.get(0) && bmi < bmiRatingList.get(1)){
            //体脂率偏瘦
            if(fat < fatRatingList.get(0)){
                // Example with BMI thresholds [18, 24] and fat thresholds [10, 20, 25, 30]: BMI 22
                // with fat 8 gives BODYTYPE08, fat 22 gives BODYTYPE05, and fat 27 gives
                // BODYTYPE02.
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE08;
            //体脂率标准
            }else if(fat >= fatRatingList.get(0) && fat < fatRatingList.get(2)){
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE05;
            //体脂率肥胖
            }else if(fat >= fatRatingList.get(2)){
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE02;
            }

        }else {
            //体脂率偏瘦
            if(fat < fatRatingList.get(0)){
                // A BMI at or above index 1 lands in this last row.
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE09;
            //体脂率标准
            }else if(fat >= fatRatingList.get(0) && fat < fatRatingList.get(2)){
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE06;
            //体脂率肥胖
            }else if(fat >= fatRatingList.get(2)){
                indicatorEnums = FatScaleBodyTypeEnums.BODYTYPE03;
            }
        }

        return indicatorEnums;
    }

}
