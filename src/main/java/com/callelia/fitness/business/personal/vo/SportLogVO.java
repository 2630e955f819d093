/*
 * Holds one sport-log record and builds it from an org.json object with the static parse. Parse
 * reads each field by its lowercase key and fills in a display label for the sport type through
 * parseSportType.
 */
package com.callelia.fitness.business.personal.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class SportLogVO implements Serializable{

	private static final long serialVersionUID = -2544866381802597130L;
	
	private String sportName;     //运动名字
  	private int sportType;       //运动类型
  	private String sportTypeName; //0、局部运动；1、PK；2、专业运动；3、GPS伴随；4、个性运动
  	private int sportCount;      //运动时长
  	private int sportCoin;
  	private int sportCalorie;    //运动卡路里
  	private String sportDate;    //运动日期
  	
  	public String getSportName() {
		return sportName;
	}
	public void setSportName(String sportName) {
		this.sportName = sportName;
	}
	public int getSportType() {
		return sportType;
	}
	public void setSportType(int sportType) {
		this.sportType = sportType;
	}
	public String getSportTypeName() {
		return sportTypeName;
	}
	public void setSportTypeName(String sportTypeName) {
		this.sportTypeName = sportTypeName;
	}
	public int getSportCount() {
		return sportCount;
	}
	public void setSportCount(int sportCount) {
		this.sportCount = sportCount;
	}
	public int getSportCoin() {
		return sportCoin;
	}
	public void setSportCoin(int sportCoin) {
		this.sportCoin = sportCoin;
	}
	public int getSportCalorie() {
		return sportCalorie;
	}
	public void setSportCalorie(int sportCalorie) {
		this.sportCalorie = sportCalorie;
	}
	public String getSportDate() {
		return sportDate;
	}
	public void setSportDate(String sportDate) {
		this.sportDate = sportDate;
	}

	public static SportLogVO parse(JSONObject json){
		//实体类封装
		SportLogVO vo = new SportLogVO();
		// optString yields "" rather than null for a missing key, so name and date are never null
		// after parse.
		vo.setSportName(json.optString("sportname"));
		// Both the numeric type and its label come from the "sporttypename" key. optInt yields 0
		// when that key is missing or not numeric, so such an entry gets type 0 and the case-0
		// label.
		vo.setSportType(json.optInt("sporttypename"));
		vo.setSportTypeName(parseSportType(json.optInt("sporttypename")));
		vo.setSportCount(json.optInt("sportcount"));
		vo.setSportCoin(json.optInt("sportcoin"));
		vo.setSportCalorie(json.optInt("sportcalorie"));
		vo.setSportDate(json.optString("sportdate"));
		
		return vo;
	}

	private static String parseSportType(int type){
		String typeStr = null;
		// Only the values 0 to 4 have labels; any other type, e.g. 7, leaves typeStr null, so
		// getSportTypeName can return null.
		switch (type){
			case 0:
				typeStr = "局部运动";
				break;
			case 1:
				typeStr = "PK";
				break;
			case 2:
				typeStr = "专业运动";
				break;
			case 3:
				typeStr = "GPS伴随";
				break;
			case 4:
				typeStr = "个性运动";
				break;
		}
		return typeStr;
	}
	
	
	
}
