/*
 * Draws the weight chart. setData turns the list of WeightGraphItem into screen points scaled
 * between the minimum and maximum weights, loads the bitmaps and selects the last entry. onMeasure
 * sizes the view to the data width plus about half a screen of margin on each side, so the first
 * and last points can scroll to the screen centre. onDraw then paints either the day style (bars,
 * arcs, dots, dates, year labels) or the trend style (smooth curve, max/min icons, vertical lines)
 * according to tabType. points and studyGraphItems are index-aligned, and tabType must be set
 * before setData because the bottom margin depends on it.
 */
package com.callelia.fitness.business.weightmanage.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;

@SuppressLint({ "DrawAllocation", "ClickableViewAccessibility" })
public class WeightGraphView extends View {

	// The dp constants here are converted to pixels in initParam, so changing them alters the
	// layout only after initParam runs again.
	public static final float COORDINATE_MARGIN_TOP_DP = 90;// 坐标轴上边的距离

	public static final float COORDINATE_MARGIN_BOTTOM_DP = 20;// 坐标轴下面的距离
	// Y总长度
	public static final float TOTAL_Y_DP = 250;
	// 一屏显示的项目
	public static int SHOW_NUM = 8;

	// 距离上部边距的距离
	public float coordinateMarginTop;

	// 距离下边的距离
	public float coordinateMarginBottom;
	// 距离左边的距离
	public float coordinateMarginLeft;
	// 距离右边的距离
	public float coordinateMarginRight;

	// 背景总宽度
	private float mTotalWidth;
	// 背景总高度
	public float mTotalHeight;

	//day界面 数据点底下的margin是确定的
	public static double marginBottom = 130;
	public float spacingOfY;// Y坐标的单位高度，由总高除以90得到
	public float spacingOfX;// X坐标的单位宽度，由屏幕宽度除以一屏显示的项目数得到
	
	// 上下文
	private Context mContext;

	// day 页面
	public int TYPE_DAY = 0;
	// 趋势页面
	public int TYPE_TREND = 1;

	// Compared against TYPE_DAY and TYPE_TREND; setData reads it to choose marginBottom, so change
	// it before calling setData.
	public int tabType = 0;

	// 数据的画点list
	public ArrayList<PointF> points = new ArrayList<>();
	/**
	 * 此条折线图对应的数据
	 */
	private ArrayList<WeightGraphItem> studyGraphItems = new ArrayList<>();
	// 最大最小图标bmp
	private Bitmap mMinImage;
	private Bitmap mMaxImage;
	// 点bmp
	private Bitmap mPointImage;
	//day 页面灰色的点
	private Bitmap mGrayPointImage;
	//day 页面被选中的点
	private Bitmap mChoosePointImage;
	// Set by setData; onDraw compares them by reference with each item to decide where the max and
	// min icons go.
	public WeightGraphItem maxEnergy;
	public WeightGraphItem minEnergy;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param attrs
	 */
	public WeightGraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initParam();
	}

	public void initParam(){
		mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
		// The division is in ints, so for a 1080 px screen the spacing is 1080 / 8 = 135 px.
		spacingOfX = (getResources().getDisplayMetrics().widthPixels / SHOW_NUM);
		coordinateMarginTop = UIUtils.dip2px(mContext, COORDINATE_MARGIN_TOP_DP);
		coordinateMarginBottom = UIUtils.dip2px(mContext, COORDINATE_MARGIN_BOTTOM_DP);
		// With n items, spacing s and screen width w, the measured width is n*s + w/2 + (w/2 - s)
		// = (n-1)*s + w. The last point sits at (n-1)*s + w/2, exactly w/2 from the right end. For
		// example, w = 1080, s = 135 and n = 10 give a width of 2295 and a last point at 1755.
		coordinateMarginLeft = getResources().getDisplayMetrics().widthPixels / 2;
		coordinateMarginRight = getResources().getDisplayMetrics().widthPixels / 2 - spacingOfX;
	}
	// 绘图的核心方法
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn before setData, or when it was given an empty list.
		if(points.size() == 0){
			return;
		}

		Paint dottedPaint = new Paint();
		dottedPaint.setColor(Color.parseColor("#D6D6D6"));
		dottedPaint.setAntiAlias(true);// 消除锯齿
		dottedPaint.setTextAlign(Paint.Align.CENTER);
		dottedPaint.setStrokeWidth(1f);
		dottedPaint.setTextSize(UIUtils.dip2px(mContext, 13));

		Paint dottedPaint2 = new Paint();
		dottedPaint2.setColor(Color.parseColor("#30ffffff"));

		dottedPaint2.setStrokeWidth(1f);

		TextPaint whiteLinePaint = new TextPaint();
		whiteLinePaint.setColor(Color.parseColor("#ffffff"));
		whiteLinePaint.setAntiAlias(true);// 消除锯齿
		whiteLinePaint.setTextAlign(Paint.Align.CENTER);
		whiteLinePaint.setTextSize(UIUtils.dip2px(mContext, 11));

		// 日期文字的paint
		Paint grayLinePaint = new Paint();
		grayLinePaint.setColor(Color.parseColor("#999999"));

		grayLinePaint.setAntiAlias(true);// 消除锯齿
		grayLinePaint.setTextAlign(Paint.Align.CENTER);
		grayLinePaint.setTextSize(UIUtils.dip2px(mContext, 11));

		Paint choosedPointPaint = new Paint();
		choosedPointPaint.setColor(Color.parseColor("#fe5c80"));
		choosedPointPaint.setAntiAlias(true);// 消除锯齿
		choosedPointPaint.setTextAlign(Paint.Align.CENTER);
		choosedPointPaint.setStrokeWidth(1f);
		choosedPointPaint.setTextSize(UIUtils.dip2px(mContext, 14));

		Path path = new Path();
		dottedPaint.setStrokeWidth(2);
		dottedPaint.setColor(Color.parseColor("#D6D6D6"));
		// 折线画笔
		Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setColor(Color.parseColor("#FFFFFF"));
		linePaint.setStrokeWidth(3);
		linePaint.setStyle(Paint.Style.STROKE);

		// 渐变画笔
		Paint backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Paint.Style.FILL);

		// 弧画笔
		Paint arcPaint = new Paint();
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.FILL);

		// Each segment is a cubic curve whose two control points sit at the horizontal midpoint,
		// one at the left point's y and one at the right point's y, so the curve leaves and enters
		// each point horizontally.
		if (tabType == TYPE_TREND) {

			// 坐标点绘制
			for (int i = 0; i < points.size(); i++) {
				// The last point has no successor to connect to, so the loop stops one short.
				if (i + 1 == points.size()) {
					break;
				}
				PointF point1;
				PointF point2;
				PointF tPointA;
				// 绘图点1
				point1 = new PointF();
				// 绘图点2
				point2 = new PointF();

				PointF point11 = points.get(i);
				PointF point22 = points.get(i + 1);
				float cp = (float) ((point11.x + point22.x) / 2.0);

				tPointA = new PointF();
				point1 = new PointF();
				point2 = new PointF();

				tPointA.y = point11.y;
				tPointA.x = cp;

				point1.y = point22.y;
				point1.x = cp;

				path.moveTo(point11.x, point11.y);
				path.cubicTo(tPointA.x, tPointA.y, point1.x, point1.y,
						point22.x, point22.y);
				canvas.drawPath(path, linePaint);
			}

		}

		// Indexes points with the item index, relying on setData having built exactly one point
		// per item.
		for (int i = 0; i < studyGraphItems.size(); i++) {
			PointF point = points.get(i);
			WeightGraphItem graphItem = studyGraphItems.get(i);
			// N个坐标点

			PointF pointf = points.get(i);
			if (tabType == TYPE_DAY) {
				// An entry with weight 0 gets no dashed line, bar or arc, but it still gets its
				// dot and date labels below.
				if (graphItem.weight != 0) {
					if ((point.y - UIUtils.dip2px(mContext, 10)) > 250) {
						// 画淡白色虚线
						canvas.drawLine(point.x, coordinateMarginTop, point.x,
								point.y - UIUtils.dip2px(mContext, 10),
								dottedPaint2);
					}

				}
				// 画渐变色
				if (i == currentIndex) {
					// The selected entry gets a brighter gradient that runs further down than the
					// others' fade, which ends 30dp higher.
					backgroundPaint
							.setShader(new LinearGradient(
									0,
									point.y,
									0,
									mTotalHeight + coordinateMarginTop,
									new int[] { Color.parseColor("#ffffff"),
											Color.parseColor("#50ffffff") },
									null, Shader.TileMode.REPEAT));
				} else {
					backgroundPaint
							.setShader(new LinearGradient(
									0,
									point.y,
									0,
									mTotalHeight
											+ coordinateMarginTop
											- UIUtils.dip2px(mContext,
													30),
									new int[] { Color.parseColor("#50ffffff"),
											Color.parseColor("#50ffffff") },
									null, Shader.TileMode.REPEAT));
				}

				if (graphItem.weight != 0) {
					RectF rect = new RectF();
					rect.left = point.x - UIUtils.dip2px(mContext, 13);
					rect.right = point.x + UIUtils.dip2px(mContext, 13);
					rect.top = point.y;
					// The bar spans from the data point down to a baseline 20dp above the bottom
					// of the chart area.
					rect.bottom = mTotalHeight + coordinateMarginTop
							- UIUtils.dip2px(mContext, 20);
					canvas.drawRoundRect(rect, 0, 0, backgroundPaint);
				}
				// 画弧
				if (graphItem.weight != 0) {
					if (i == currentIndex) {
						arcPaint.setColor(Color.parseColor("#ffffff"));
					} else {
						arcPaint.setColor(Color.parseColor("#50ffffff"));
					}

					RectF rectF = new RectF();
					rectF.left = point.x - UIUtils.dip2px(mContext, 13);
					rectF.right = point.x + UIUtils.dip2px(mContext, 13);
					if (i == currentIndex) {
						rectF.top = point.y
								- UIUtils.dip2px(mContext, 25.15f);
					} else {
						rectF.top = point.y - UIUtils.dip2px(mContext, 25.5f);
					}
					
					rectF.bottom = point.y;
					// The oval is 26dp wide and about 25dp tall, shifted down 15dp. Sweeping -160°
					// from -10° covers its upper part, forming a rounded cap that overlaps the top
					// of the bar.
					rectF.offset(0, UIUtils.dip2px(mContext, 15));
					canvas.drawArc(rectF, -10, -160, false, arcPaint);
				}
				// X轴底部画点

				if (i == currentIndex) {
					canvas.drawBitmap(mChoosePointImage, pointf.x
							- UIUtils.dip2px(mContext, 10),
							mTotalHeight + coordinateMarginTop
									- UIUtils.dip2px(mContext, 57),
							dottedPaint);

				} else {
					canvas.drawBitmap(mGrayPointImage, pointf.x
							- UIUtils.dip2px(mContext, 10),
							mTotalHeight + coordinateMarginTop
									- UIUtils.dip2px(mContext, 57),
							dottedPaint);
				}

				// 画月份和日期
				int year = Integer.valueOf(graphItem.date.substring(0, 4));
				int month = Integer.valueOf(graphItem.date.substring(5, 7));
				int day = Integer.valueOf(graphItem.date.substring(8, 10));
				// The paint colour is reset on every pass because the year label below changes it.
				grayLinePaint.setColor(Color.parseColor("#999999"));
				canvas.drawText(month + "月", pointf.x,
						mTotalHeight + coordinateMarginTop
								- UIUtils.dip2px(mContext, 63),
						grayLinePaint);
				grayLinePaint.setColor(Color.parseColor("#ffffff"));
				canvas.drawText(day + "", pointf.x,
						mTotalHeight + coordinateMarginTop
								- UIUtils.dip2px(mContext, 42),
						grayLinePaint);

				// At a year boundary the next item's year is drawn 21dp to the right of the
				// current point, which places the label between the last point of one year and the
				// first of the next.
				int time = i + 1;
				if (time < studyGraphItems.size()) {
					// 下一个点的年份
					int yearNow = Integer.valueOf(studyGraphItems.get(time).date.substring(0, 4));
					// 与下一个点的年份不同时在右边画出新的年份
					if(yearNow != year){
					grayLinePaint.setTextSize(UIUtils.dip2px(mContext, 11));
					grayLinePaint.setColor(Color.parseColor("#d9d9d9"));
					canvas.drawText(yearNow + "", pointf.x + UIUtils.dip2px(mContext, 21),
							mTotalHeight + coordinateMarginTop
									- UIUtils.dip2px(mContext, 35),
							grayLinePaint);
					}

				}

			}

			else if (tabType == TYPE_TREND) {
				// 画最大值最小值图标
				if (maxEnergy == graphItem) {
					// The max icon is centred horizontally just above the point; the min icon is
					// drawn starting slightly below the point.
					canvas.drawBitmap(mMaxImage, pointf.x - mMaxImage.getWidth()
							/ 2, pointf.y - mMaxImage.getHeight() - 7,
							dottedPaint);
				} else if (minEnergy == graphItem) {
					canvas.drawBitmap(mMinImage, pointf.x - mMinImage.getWidth()
							/ 2, pointf.y + mMinImage.getHeight() / 4 - 4,
							whiteLinePaint);
				}
				dottedPaint2.setColor(Color.parseColor("#20ffffff"));

				canvas.drawLine(pointf.x, pointf.y, pointf.x, mTotalHeight
						+ coordinateMarginTop, dottedPaint2);
			}

		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	// 设置宽高
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


		// Before setData has run, the width defaults to 30 spacings, so the view can be measured
		// before data arrives.
		if (mTotalWidth == 0) {

			mTotalWidth = 30 * spacingOfX;

		}

		if (mTotalHeight == 0) {
			mTotalHeight = UIUtils.dip2px(mContext, TOTAL_Y_DP);
		}


		LogUtils.d("", "");
		// Both branches produce the same size, so tabType currently has no effect on measurement.
		if (tabType == TYPE_TREND) {
			setMeasuredDimension(
					(int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
					(int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
		} else {
			setMeasuredDimension(
					(int) (mTotalWidth + coordinateMarginLeft + coordinateMarginRight),
					(int) (mTotalHeight + coordinateMarginTop + coordinateMarginBottom));
		}
	}

	/**
	 * 此方法将入口参数赋值给studyGraphItems, 确定数据一个点到一个点的间隔
	 * 根据历史数据信息来确定纵坐标以及图像空间的长宽高
	 * 
	 * @param studyGraphItems
	 */
	public void setData(ArrayList<WeightGraphItem> studyGraphItems) {
		// 赋值给本地变量
		this.studyGraphItems = studyGraphItems;
		// 获取最大的数据点
		maxEnergy = findMaxPowers(studyGraphItems);
		// 获取最小的数据点
		minEnergy = findMinPowers(studyGraphItems);
		//day界面 数据点底下的margin是确定的
		if(tabType == TYPE_DAY){
			marginBottom = 130;
		}else if(tabType == TYPE_TREND){
			//趋势界面 数据点底下的margin也是确定的
			marginBottom = 200;
		}
		// 总宽 = Xscale*数据的有效长度
		mTotalWidth = studyGraphItems.size() * spacingOfX;
		//判断数据是否为0
		if(maxEnergy.weight == 0){
			// A maximum weight of 0 means the list is empty or every weight is 0.
			spacingOfY = 0;
		}else{
			spacingOfY = mTotalHeight / 90f;
		}
		points = new ArrayList<PointF>();

		for (int i = 0; i < (studyGraphItems.size()); i++) {
			// The ratio is 0 at the minimum weight and 1 at the maximum, and a zero range divides
			// by 1 instead. Scaled, pointY runs from marginBottom to mTotalHeight -
			// coordinateMarginTop. For example, with mTotalHeight 750, coordinateMarginTop 270 and
			// marginBottom 130, the maximum lands at y = 270 and the minimum at y = 620.
			WeightGraphItem studyGraphItem = studyGraphItems.get(i);

			// 此点在最小值和最大值之间的比例
			double pointY = ((studyGraphItem.weight - minEnergy.weight) / (maxEnergy.weight - minEnergy.weight == 0 ? 1 : maxEnergy.weight - minEnergy.weight));
			// 按比例换算到可用的纵轴高度上，再加上底部的距离
			pointY = pointY * (float) (mTotalHeight - coordinateMarginTop - marginBottom) + marginBottom;

			// 画圆的起始位置为
			float y = mTotalHeight - (float) pointY;
			float x = i * spacingOfX + coordinateMarginLeft;
			
			PointF pointF = new PointF(x, y);
			points.add(pointF);
		}

		// Every setData call decodes all five bitmaps again.
		mPointImage = BitmapFactory.decodeResource(this.getResources(),
				R.mipmap.slim_datacenter_dot);
		mGrayPointImage = BitmapFactory.decodeResource(this.getResources(),
				R.mipmap.data_dot_unsl);
		mChoosePointImage = BitmapFactory.decodeResource(this.getResources(),
				R.mipmap.data_dot_sl);
		mMaxImage = BitmapFactory.decodeResource(this.getResources(),
				R.mipmap.data_ic_weight_high);
		mMinImage = BitmapFactory.decodeResource(this.getResources(),
				R.mipmap.data_ic_weight_low);
		//一开始画图的时候默认最后一个点被选中
		currentIndex = (this.studyGraphItems.size() - 1);
		
	}

	/**
	 * 找到所有数据中体重最大的一个数据
	 * 
	 * @param studyGraphItems
	 *            一组值
	 * @return 最大值的数据
	 */
	private static WeightGraphItem findMaxPowers(
			ArrayList<WeightGraphItem> studyGraphItems) {
		// Seeds the search with a fresh item of weight 0, so when no weight is above 0 the result
		// is that item and not a list element. The strict > keeps the first of any tied maxima.
		WeightGraphItem maxStudyGraphItem = new WeightGraphItem();

		maxStudyGraphItem.weight = 0;
		for (int i = 0; i < studyGraphItems.size(); i++) {
			if (studyGraphItems.get(i).weight > maxStudyGraphItem.weight) {
				maxStudyGraphItem = studyGraphItems.get(i);
			}
		}

		return maxStudyGraphItem;
	}
	/**
	 * 找到所有数据中体重最小的一个数据
	 * 
	 * @param studyGraphItems
	 *            一组值
	 * @return 最小值的数据
	 */
	private WeightGraphItem findMinPowers(
			ArrayList<WeightGraphItem> studyGraphItems) {
		WeightGraphItem minStudyGraphItem = new WeightGraphItem();
		// Seeded with the maximum's values and compared with a strict <, so when every weight
		// equals the maximum the result is this copy. No list item then matches minEnergy by
		// reference, and onDraw draws no min icon.
		minStudyGraphItem.weight = maxEnergy.weight;
		minStudyGraphItem.date = maxEnergy.date;
		for (int i = 0; i < studyGraphItems.size(); i++) {
			if (studyGraphItems.get(i).weight < minStudyGraphItem.weight) {
				minStudyGraphItem = studyGraphItems.get(i);
			}
		}
		return minStudyGraphItem;
	}

	public float getSpacingOfX() {
		return spacingOfX;
	}

	public ArrayList<PointF> getPoints() {
		return points;
	}

	public ArrayList<WeightGraphItem> getStudyGraphItems() {
		return studyGraphItems;
	}

	

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	
	public int getCurrentIndex() {
		return currentIndex;
	}


	// Index of the highlighted entry in day mode; setCurrentIndex applies no bounds check.
	private int currentIndex;


	public float viewX;
	public float viewY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the press position is recorded, in the public viewX and viewY fields; all other
		// handling is left to View.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			viewX = event.getX();
			viewY = event.getY();
		}

		return super.onTouchEvent(event);
	}


}
