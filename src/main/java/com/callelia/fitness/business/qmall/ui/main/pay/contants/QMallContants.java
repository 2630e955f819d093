/*
 * Collects the shared values of the QMall payment flow: server error codes, pay channel and
 * agreement ids, and the single-letter payment-type codes. OrderPayType pairs each payment code
 * with a display name, and getPayInfo turns a code into that name. distributePayActivityClass uses
 * the channel ids to open one of two payment screens with the item's data. Two public static
 * fields, an Activity map and a boolean flag, hold mutable state shared across the whole process.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.contants;

import android.app.Activity;
import android.content.Context;

import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QMallContants {
	
	public static String mQMallMainActStr = "QMallMainActivity";
	public static String mQMallPayActivityStr = "QMallPayActivity";
	
	/**
	 * Static and process-wide, so any Activity stored here stays referenced until its entry is
	 * removed.
	 */
	public static Map<String, Activity> mQMallMainActmap = new HashMap<>();
	
	public static class QMallPayErrorCodeContants{
		
		//商超没有优惠券的报错码
		public static final int ERROR_UNUSERFUL_COUPONS = 10008;
		//商超没有商品的报错码
		public static final int ERROR_UNUSERFUL_SHOP = 10007;
        //订单确认页错误码 30002 该活动已过期
		public static final int ERROR_CONFIRM_ACTIVITY_OVERDUE = 30002;
        //订单错误码30003 该活动已下线
		public static final int ERROR_CONFIRM_ACTIVITY_MISMATCH = 30003;
        //订单错误码30004
		public static final int ERROR_CONFIRM_ACTIVITY_FAIL = 30004;
        //订单确认页超时错误代码111000
		public static final int ERROR_OVER_TIME_SHOP= 111000;
	}
	
	/**
	 * Channel ids read by distributePayActivityClass; only PAY_STABDARD, PAY_COOPERATION and
	 * PAY_MALL lead to a screen there, while the rest fall to its default branch and nothing
	 * opens.
	 */
	public static class QMallPayContants{
		public static final int PAY_STABDARD = 0;
		public static final int PAY_MALL = 1;
		//百度糯米
		public static final int PAY_BDMK = 2;
		public static final int PAY_COOPERATION = 3;
		//7m商品
		public static final int PAY_M7 = 4;
	}

	public static class QMallAgreementContants{
		public static final int AGREEMENT_QMALL = 0;
		public static final int AGREEMENT_M7 = 1;
		public static final int AGREEMENT_QM = 2;
	}
	
	/*
	支付类型
    Z-支付宝,W-微信,T-淘宝，Y-有赞
	*/
	public static final String ORDER_PAY_TYPE_Z="Z";
	public static final String ORDER_PAY_TYPE_W="W";
	public static final String ORDER_PAY_TYPE_T="T";
	public static final String ORDER_PAY_TYPE_Y="Y";
	public static final String ORDER_PAY_TYPE_JD="J";
	public static final String ORDER_PAY_TYPE_O="O";
	public static final String ORDER_PAY_TYPE_TEST="TEST";
	
	/**
	 * Checks each OrderPayType in declaration order and returns the name of the first whose code
	 * equals payType; since every code differs, at most one can match. For example "W" returns
	 * WECHAT's name, an unknown code such as "X" comes back unchanged, and input that
	 * StringUtils.isEmpty reports empty yields an empty string.
	 */
	public static String getPayInfo(String payType) {
		if (StringUtils.isEmpty(payType)) {
			return "";
		}
		if (payType.equals(OrderPayType.ALIPAY.getPayType())) {
			return OrderPayType.ALIPAY.getPayInfo();
		} else if (payType.equals(OrderPayType.WECHAT.getPayType())){
			return OrderPayType.WECHAT.getPayInfo();
		} else if (payType.equals(OrderPayType.TAOBAO.getPayType())){
			return OrderPayType.TAOBAO.getPayInfo();
		} else if (payType.equals(OrderPayType.YOUZAN.getPayType())) {
			return OrderPayType.YOUZAN.getPayInfo();
		} else if (payType.equals(OrderPayType.JD.getPayType())){
			return OrderPayType.JD.getPayInfo();
		} else if (payType.equals(OrderPayType.OTHER.getPayType())){
			return OrderPayType.OTHER.getPayInfo();
		} else if (payType.equals(OrderPayType.TEST.getPayType())){
			return OrderPayType.TEST.getPayInfo();
		} else {
			return payType;
		}
	}
	
	public enum OrderPayType{
		
		ALIPAY(ORDER_PAY_TYPE_Z, "支付宝"),
		WECHAT(ORDER_PAY_TYPE_W, "微信"),
		TAOBAO(ORDER_PAY_TYPE_T, "淘宝"),
		YOUZAN(ORDER_PAY_TYPE_Y, "有赞"),
		JD(ORDER_PAY_TYPE_JD, "京东"),
		OTHER(ORDER_PAY_TYPE_O, "其它"),
		TEST(ORDER_PAY_TYPE_TEST, "测试");
		
		public String payType;
		
		public String payInfo;
		
		OrderPayType(String payType, String payInfo) {
			this.payType = payType;
			this.payInfo = payInfo;
		}
		
		public String getPayInfo() {
			return payInfo;
		}
		
		public String getPayType() {
			return payType;
		}
	}
	
	public static boolean isShoppingCartFromH5 = false;

	/**分发支付类型
	 *@param context 当前上下文
	 * @param itemId 商品ID
	 * @param payChannel 跳转支付页面
	 * */
	public static void distributePayActivityClass(Context context,String itemId,String itemName,String itemPic,int payChannel,int count,double price,String eventId,String eventTitle,boolean isFromMall, int itemType) {
		switch(payChannel){
			case QMallPayContants.PAY_STABDARD:      //0表示标准的普通活动支付
				QMallPayActivity.launchActivity(context, itemId,itemName,itemPic,isFromMall,itemType);
				break;
			case QMallPayContants.PAY_COOPERATION:      //3合作活动
				// Cooperation activities use the same screen as standard ones but always pass
				// false as isFromMall, whatever the caller gave.
				QMallPayActivity.launchActivity(context, itemId,itemName,itemPic,false,itemType);
				break;
			case QMallPayContants.PAY_MALL:
				List<Map<String,Object>> shopItemInfoList = new ArrayList<Map<String,Object>>();
				Map<String, Object> paySingleMap = new HashMap<>();
				paySingleMap.put("itemId", itemId);
				// A count of 0 is sent as 1; for example count 0 and price 9.9 give a map with
				// count 1 and price 9.9, which becomes the one entry in the list.
				paySingleMap.put("count", count==0?1:count);
				paySingleMap.put("price", price);
				paySingleMap.put("itemType", itemType);
				shopItemInfoList.add(paySingleMap);
				QMallShoppingPayActivity.launchActivity(context, shopItemInfoList, itemPic, "");
			break;
			default:
				break;
		}
	}
}
