/*
 * Decides which body-fat value to keep for a new measurement by comparing it with the latest
 * stored scale record. getInstance keeps one static instance, overwrites its context, user and
 * measurement, and runs process() at once. As a result, getResult() and getEndMetricalData()
 * describe only the latest call, and they change for every holder of the instance when another
 * call arrives. process() fetches the last record and picks one of four outcomes: no record,
 * weight not within 2 (fat kept as measured), identical weight (fat taken from the record) or
 * close weight (fat pulled toward the record).
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;

/**
 * 类描述：脂肪测试值拦截器 Description
 * 使用时，先 getInstance() 这个单例，然后 根据拦截类别，
 * 类别分四类：
 * 1，直接通过
 * 2，是否是新用户
 * 3，体重一样
 * 4，调整脂肪
 * 通过 getResult() 返回值，进行判断。返回值分四类：
 * 	END_NO_LAST_DATA,END_WHETHER_NEW_USER,END_SAME_WEIGHT,END_NEW_FAT
 */
public class FatInterceptor {

	public static final int END_NO_LAST_DATA = 1;// 没有上一个数据，直接通过

	public static final int END_WHETHER_NEW_USER = 2;// 是否是新用户，以本次数据为
														// 基准 ---》无动作

	public static final int END_SAME_WEIGHT = 3;// 体重与上一次体重相同 -->脂肪值取上一条记录

	public static final int END_NEW_FAT = 4;// 截取脂肪数据 -->脂肪值取重新调整后的值

	Context context;
	UserVo userVo;
	static FatInterceptor fatInterceptor;
	MetricalData currMetricalData;
	/**
	 * Stays -1 only until the first process() run; each path through process() sets one of the
	 * four END_ codes.
	 */
	int result = -1;
	MetricalData endMetricalData;

	private FatInterceptor(MetricalData currMetricalData, Context context,UserVo userVo) {

		this.currMetricalData = currMetricalData;
		this.context = context;
		this.userVo = userVo;

	}

	public static FatInterceptor getInstance(Context context, UserVo userVo,MetricalData metricalData){

		if (fatInterceptor == null){
			fatInterceptor = new FatInterceptor(metricalData,context,userVo);
		}else{
			fatInterceptor.currMetricalData = metricalData;
			fatInterceptor.userVo = userVo;
			fatInterceptor.context = context;
		}
		fatInterceptor.process();
		return fatInterceptor;
	}

	public int getResult(){
		return result;
	}

	public MetricalData getEndMetricalData(){
		return endMetricalData;
	}

	private ScaleRecord queryLastData(Context context){

		return ScaleRecordRepository.getLastScaleRecord(context,"03",1);
	}

	/**
	 * A parse failure of either weight returns false, which process() treats like a large
	 * difference. Example: 60.0 against 61.5 differs by 1.5 and passes; 60.0 against 62.5 fails.
	 */
	private boolean whetherInRange(@NonNull MetricalData metricalData,@NonNull ScaleRecord record){

		try{

			float currWeight = Float.valueOf(metricalData.getWeightKG());
			float lastWeight = Float.valueOf(RecordControl.getValue(record, "02"));

			float testOff = 2.f;

			if (Math.abs(currWeight - lastWeight) <= testOff)
				return true;
		}catch (NumberFormatException e){
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Moves the fat value one fifth of the way from the stored value toward the new one, then
	 * rounds to one decimal: last 20.0 and current 21.3 give 20.26, and Math.round(202.6) / 10
	 * gives 20.3. A parse failure returns 0.
	 */
	private float testFat(@NonNull MetricalData metricalData,@NonNull ScaleRecord record){

		try{
			float currF = Float.valueOf(metricalData.getFat());
			float lastF = Float.valueOf(RecordControl.getValue(record, "03"));

			float outFat = ((currF - lastF) / 5  + lastF);

			return Math.round(outFat * 10) / 10.0f;
		}catch (NumberFormatException e){
			e.printStackTrace();
		}

		return  0.f;
	}

	/**
	 * Uses exact float equality after parsing, so "60" and "60.0" count as the same weight but
	 * 60.0 and 60.01 do not.
	 */
	private boolean checkWeight(@NonNull MetricalData metricalData,@NonNull ScaleRecord record){

		try{
			float currWeight = Float.valueOf(metricalData.getWeightKG());
			float lastWeight = Float.valueOf(RecordControl.getValue(record, "02"));

			if (currWeight == lastWeight)
				return true;
		}catch (NumberFormatException e){
			e.printStackTrace();
		}

		return false;

	}

	private void process(){

		// The record decides every branch below, so it is fetched once before any comparison.
		ScaleRecord record = queryLastData(context);

		if (record == null){
			result = END_NO_LAST_DATA;
			endMetricalData = currMetricalData;
			return ;
		}

		if (whetherInRange(currMetricalData,record)){

			if (checkWeight(currMetricalData,record)){
				result = END_SAME_WEIGHT;
				// The result is built from the record's "03" string instead of a testFat value as
				// in the other branch.
				endMetricalData =currMetricalData.getNewMetricalData(RecordControl.getValue(record, "03"),userVo);
				return ;
			}else{
				float fat = testFat(currMetricalData,record);
				endMetricalData = currMetricalData.getNewMetricalData(fat,userVo);
				result = END_NEW_FAT;
				return ;
			}

		}else{

			//判断是否是新用户，以本次数据为准
			//如果是新用户，仍然使用本次上传过来的数据
			result = END_WHETHER_NEW_USER;
			endMetricalData = currMetricalData;
		}

	}
}
