/*
 * Shows live step, distance and calorie counts from a bound StepService, and handles the page's
 * buttons. On resume it either opens PedometerCheckActivity once, or starts and binds the service
 * and makes sure a tracking start date is stored in the "state" preferences; on pause it unbinds.
 * The service reports values through mCallback, which posts them to mHandler so that view updates
 * run on the thread that created the fragment. Whenever the step count is a multiple of
 * STEPS_TIMES, the latest values are also written to "state". Sharing and device binding each send
 * a server request and react to it in a ValidationHttpResponseHandler.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.misfit.MisfitAuthActivity;
import com.callelia.fitness.business.mydevice.misfit.MisfitStepRecordActivity;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PedometerFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PedometerActivity";
    private SharedPreferences mSetting;
    /**
     * Rebuilt from the default shared preferences on every onResume that gets past the first-visit
     * check.
     */
    private PedometerSettings mPedometerSettings;

    private IFindDao findDao;

    @BindView(R.id.pedometer_step_textView)
    TextView mStepValueView;
    @BindView(R.id.pedometer_distance_textView)
    TextView mDistanceValueView;
    @BindView(R.id.pedometer_calorie_textView)
    TextView mCaloriesValueView;

    @BindView(R.id.history_btn)
    RelativeLayout mHistoryBtn;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.pedometer_share_button)
    ImageButton mShareBtn;

    @BindView(R.id.pedometer_setup_button)
    ImageButton mSettingBtn;

    /**
     * Taken from PedometerHelper.isStepServiceWork in onResume, and used there to choose between
     * rebinding and a fresh start.
     */
    private boolean mIsRunning;
    /**
     * Set true before bindService is called and false after unbindService, so onPause unbinds only
     * after a bind in this resume cycle.
     */
    private boolean mIsBound;
    /**
     * Set when the connection is made and cleared on disconnect, so it is null until the service
     * connects.
     */
    private StepService mService;

    private int mStepValue;
    private float mDistanceValue;
    private int mCaloriesValue;
    /**
     * The what codes that mCallback sends and mHandler switches on.
     */
    private static final int STEPS_MSG = 1;
    private static final int DISTANCE_MSG = 2;
    private static final int CALORIES_MSG = 3;
    /**
     * Interval for saving values to preferences: with 9, step counts of 0, 9, 18 and 27 are saved
     * but 28 is not. It is static but not final.
     */
    private static int STEPS_TIMES = 9;	//步数计数为9的倍数时执行一次任务
    private UserModel currentUser;
    /**
     * One listener instance is shared by the share and setting buttons.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    /**
     * 初始化
     */
    @Override
    public void init() {
        super.init();
        // initTypeface uses the @BindView fields, so the views must be bound before init runs.
        initTypeface();
        initData();
    }

    public static PedometerFragment newInstance() {
        return new PedometerFragment();
    }

    public void initTypeface() {
        // The font is loaded from assets on each call and applied to the three value views only.
        Typeface f = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Fitness.ttf");
        mStepValueView.setTypeface(f);
        mDistanceValueView.setTypeface(f);
        mCaloriesValueView.setTypeface(f);

        mShareBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        mSettingBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void initData() {
        mStepValue = 0;
        // initData supplies the DAO that clearOldRecord uses on the next lines and the slimService
        // that sharePedometer needs later.
        findDao = applicationEx.getUserDaoHelper().getFindDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        currentUser = applicationEx.getCurrentUser();
        clearOldRecord();
    }

    @OnClick({R.id.history_btn, R.id.misfit_bind_layout,R.id.misfit_check_button,
            R.id.misfit_unbind_button, R.id.pedometer_share_button, R.id.pedometer_setup_button})
    @Override
    public void onClick(View v) {
        // Dispatches by view id for the ids listed in @OnClick; the binding class routes clicks on
        // all six of them here.
        switch (v.getId()) {
            case R.id.history_btn:
                Utils.jumpUI(getActivity(), PedometerRecordActivity.class, false, false);

                break;
            case R.id.pedometer_setup_button:
                Utils.jumpUI(v.getContext(), PedometerSettingActivity.class);
                break;
            case R.id.pedometer_share_button:
                // The analytics event is recorded before the share request starts, so it counts
                // attempts as well as successes.
                QJAnalyticsUtils.recordEvent(getActivity(), "1006");
                sharePedometer();
                break;
            case R.id.misfit_bind_layout:
                //跳转misfit绑定页
                bindMisfit();
                break;
            case R.id.misfit_check_button://查看misfit记录
                Utils.jumpUI(getActivity(), MisfitStepRecordActivity.class);
                break;
            case R.id.misfit_unbind_button://解除绑定
                break;
        }
    }

    /**
     * Shows a progress dialog and requests the device list, sending the cached device_version and
     * the server id. A successful response that has deviceDetails is cached, and
     * MisfitAuthActivity opens with the buy URL of the entry whose device id matches. Every other
     * outcome of onSuccess opens it with an empty URL.
     */
    private void bindMisfit() {
        showProgressDialog();
        IFindService findService = applicationEx.getServiceHelper().getFindService();
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);
                // Once the fragment is destroyed only the dialog is dismissed, so no activity is
                // launched from a dead fragment.
                if (isDestroy) {
                    dismissProgressDialog();
                    return;
                }
                if (Result.parse(content).OK()) {
                    try {
                        dismissProgressDialog();
                        JSONObject jsonObject = new JSONObject(content);
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        // optJSONObject returns null when "data" is missing; has() then throws,
                        // the catch absorbs it, and control falls through to the empty-URL launch.
                        if (dataObject.has("deviceDetails")) {
                            DeviceDetailsVO deviceDetailsVO = DeviceDetailsVO.parse(content);
                            List<DeviceDetailsVO> list = deviceDetailsVO.getmDeviceDetailsDtos();

                            // Stores the parsed response under a fixed key, and stores its
                            // version, which the next call at the bottom of this method sends back
                            // to the server.
                            applicationEx.saveObject(deviceDetailsVO, "http_mall-ws_callelia_com_ws_fit_device_getdevice");
                            applicationEx.setAppConfig("device_version", deviceDetailsVO.getVertion());

                            // Stays empty if no entry matches; break keeps the first match.
                            String url = "";
                            for (DeviceDetailsVO vo : list
                                    ) {
                                if ("Misfit".equals(vo.getDeviceid())) {
                                    url = vo.getBuyUrl();
                                    break;
                                }
                            }
                            MisfitAuthActivity.launchActivity(getActivity(), url);
                            // This return stops the fallback launch below from opening a second
                            // activity.
                            return;
                        }
                    } catch (Exception e) {
                    }
                }

                // Reached when the result is not OK, when deviceDetails is absent, or when parsing
                // threw.
                MisfitAuthActivity.launchActivity(getActivity(), "");
            }


            @Override
            public void onFailure(int statusCode, String content, String error) {
                super.onFailure(statusCode, content, error);
                if (isDestroy) {
                    dismissProgressDialog();
                    return;
                }

                dismissProgressDialog();
                // Concatenating with an empty string turns a null content into the text "null"
                // instead of throwing.
                ToastUtil.show(content + "");
            }


        };

        findService.getDeviceList(getActivity(),
                handler,
                applicationEx.getAppConfig("device_version"),
                applicationEx.getServerId());
    }

    private void clearOldRecord() {
        // Runs only while the "clearOldSteps" config value is empty and today's pedometer record
        // has a non-null first element. It then sets the flag and deletes today's sport records,
        // so later calls skip the deletion until the key is cleared.
        if (StringUtils.isEmpty(appConfig.get("clearOldSteps")) && findDao.getPedometerNumRecordByDate(DateUtils.getCurrentDate("yyyy-MM-dd"))[0] != null) {
            appConfig.set("clearOldSteps", "true");
            findDao.deleteSportRecordModelByDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        }
    }

    /**
     * 开始计步
     */
    private void startPedometer() {
        // Zeroes the displayed values before the service is started if the stored sport date
        // belongs to another day.
        resetValues();
        PedometerHelper.startStepServiceWork(getActivity());
        // The service is started first and then bound, so it keeps running after the fragment
        // unbinds in onPause.
        bindStepService();

        SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
        SharedPreferences.Editor stateEditor = state.edit();

        // Writes the date, month and start time only when no sportDate exists, so an earlier start
        // date is never overwritten.
        if (StringUtils.isEmpty(state.getString("sportDate", ""))) {//如果没有保存头一天的时间，保存今天的时间
            stateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
            stateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
            stateEditor.putLong("sportStartTime", new Date().getTime());
            // commit writes synchronously, so the date is already stored when the service begins
            // reporting.
            stateEditor.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // First visit without a selected detector type: the flag is set and the check page opens.
        // The early return leaves the service unstarted and unbound, and the next onResume takes
        // the normal path.
        if (!applicationEx.isSelectStepDetectorType() && StringUtils.isEmpty(appConfig.get(AppConfig.isFirstPed))) {//第一次进入，直接跳转到手机型号匹配页
            appConfig.set(AppConfig.isFirstPed, "no");
            Utils.jumpUI(getActivity(), PedometerCheckActivity.class, false, false);
            return;
        }

        mSetting = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);

        mIsRunning = PedometerHelper.isStepServiceWork(getActivity());

        LogUtils.d("mIsRunning===============", mIsRunning + "");

        if (mIsRunning) {//如果service没有被销毁
            // Even when the service is already running it is started again before binding, the
            // same as in startPedometer.
            PedometerHelper.startStepServiceWork(getActivity());
            bindStepService();

            String sportDate = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE).getString("sportDate", "");
            // Covers a running service that has no saved sportDate by recording today as the
            // start, with the same keys startPedometer writes.
            if (StringUtils.isEmpty(sportDate)) {//如果sportDate没有值，保存今天的日期
                LogUtils.d("升级前处于计步模式==========", "保存一下日期");
                SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
                SharedPreferences.Editor stateEditor = state.edit();
                stateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
                stateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
                stateEditor.putLong("sportStartTime", new Date().getTime());
                stateEditor.commit();
            }
        } else {//第一次打开计步
            LogUtils.d("计步状态===============", "计步未开始，第一次开启");
            startPedometer();

        }
        // Both branches above have bound the service by this point; these two calls run on every
        // resume that gets past the first-visit check.
        mPedometerSettings.clearServiceRunning();
        AutoSubmitStepUtils.submitStepDateToServer(getActivity(), false);
    }

    @Override
    public void onPause() {
        LogUtils.i(TAG, "[ACTIVITY] onPause");
        // Unbinds only when the service was bound at the last onResume.
        if (mIsBound) {
            unbindStepService();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtils.i(TAG, "[ACTIVITY] onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "[ACTIVITY] onDestroy");
        super.onDestroy();
    }

    /**
     * mIsBound becomes true whatever bindService returns; the service object arrives later through
     * mConnection.
     */
    private void bindStepService() {
        LogUtils.i(TAG, "[SERVICE] Bind");
        mIsBound = true;
        getActivity().bindService(new Intent(getActivity(),
                StepService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindStepService() {
        if (mConnection != null) {
            LogUtils.i(TAG, "[SERVICE] Unbind");
            getActivity().unbindService(mConnection);
            mIsBound = false;
        }
    }


    /**
     * On connect, the binder is cast to StepService.StepBinder and mCallback is registered, so
     * counts start flowing to mHandler, then the service reloads its settings. On disconnect only
     * the reference is dropped.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = ((StepService.StepBinder) service).getService();
            mService.registerCallback(mCallback);
            mService.reloadSettings();
        }

        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    /**
     * 不是同一天时重置显示值
     */
    private void resetValues() {
        // Uses the stored sportDate, or today when none is stored, which makes the day codes match
        // and returns early.
        SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
        String sportDate = "";
        if (!StringUtils.isEmpty(state.getString("sportDate", ""))) {
            sportDate = state.getString("sportDate", "");
        } else {
            sportDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        }
        // Same day: nothing changes. A sportDate from an earlier day zeroes the three views and
        // resets AutoSubmitStepUtils.
        if (DateUtils.getTodayTaskCode() == DateUtils.getDayTaskCode(sportDate)) {
            return;
        }

        mStepValueView.setText("0");
        mDistanceValueView.setText("0");
        mCaloriesValueView.setText("0");
        AutoSubmitStepUtils.resetValues();
    }

    /**
     * Distance is packed into the int arg1 as thousandths, so 1.2345 becomes 1234 and comes back
     * in the handler as 1.234; calories are truncated, so 35.8 becomes 35.
     */
    private StepService.ICallback mCallback = new StepService.ICallback() {
        public void stepsChanged(int value) {
            mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG, value, 0));
        }

        public void distanceChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(DISTANCE_MSG, (int) (value * 1000), 0));
        }

        public void caloriesChanged(float value) {
            mHandler.sendMessage(mHandler.obtainMessage(CALORIES_MSG, (int) value, 0));
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STEPS_MSG:
                    // Views may already be released after onDestroyView, so the message is
                    // dropped.
                    if (isDestroyView)
                        return;

                    mStepValue = msg.arg1;
                    if (mStepValueView != null)
                        mStepValueView.setText("" + mStepValue);

                    //步数计数为9的倍数时执行一次任务
                    if (mStepValue % STEPS_TIMES == 0) {
                        //将步数保存到本地
                        SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
                        SharedPreferences.Editor stateEditor = state.edit();
                        SharedPreferences.Editor stateEditor2 = state.edit();
                        // Saved under "steps" only on multiples of STEPS_TIMES; a count of 0 also
                        // passes the test.
                        stateEditor2.putInt("steps", mStepValue);
                        stateEditor2.commit();
                    }
                    break;
                case DISTANCE_MSG:
                    if (isDestroyView)
                        return;

                    // Undoes the thousandths packing done in mCallback.
                    mDistanceValue = msg.arg1 / 1000f;
                    if (mDistanceValueView != null) {
                        if (mDistanceValue <= 0) {
                            mDistanceValueView.setText("0");
                        } else {
                            LogUtils.i(TAG, "mDistanceValue=======>" + mDistanceValue);
                            // The tiny offset is added and the text is cut to five characters:
                            // 1.234 gives "1.234001" and shows "1.234", and 12.5 gives "12.500001"
                            // and shows "12.50".
                            String distanceTxt = (mDistanceValue + 0.000001f) + "";
                            if (distanceTxt.length() >= 5) {
                                mDistanceValueView.setText(distanceTxt.substring(0, 5));
                            } else {
                                mDistanceValueView.setText(distanceTxt.substring(0, 4));
                            }
                        }
                    }

                    //步数计数为9的倍数时执行一次任务
                    if (mStepValue % STEPS_TIMES == 0) {
                        //将距离保存到本地
                        SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
                        SharedPreferences.Editor stateEditor = state.edit();
                        SharedPreferences.Editor stateEditor2 = state.edit();
                        // The save is keyed on the last step count rather than the distance, so
                        // distance is stored only while the displayed steps are a multiple of
                        // STEPS_TIMES.
                        stateEditor2.putFloat("distance", mDistanceValue);
                        stateEditor2.commit();
                    }
                    break;
                case CALORIES_MSG:
                    if (isDestroyView) {
                        return;
                    }
                    // Calories arrive already truncated to an int; zero and negative values show
                    // as "0".
                    mCaloriesValue = msg.arg1;
                    if (mCaloriesValueView != null) {
                        if (mCaloriesValue <= 0) {
                            mCaloriesValueView.setText("0");
                        } else {
                            LogUtils.i(TAG, "mCaloriesValue=======>" + mCaloriesValue);
                            mCaloriesValueView.setText(mCaloriesValue + "");
                        }
                    }

                    //步数计数为9的倍数时执行一次任务
                    if (mStepValue % STEPS_TIMES == 0) {
                        //将消耗的热量保存到本地
                        SharedPreferences state = getActivity().getSharedPreferences("state", Context.MODE_PRIVATE);
                        SharedPreferences.Editor stateEditor = state.edit();
                        SharedPreferences.Editor stateEditor2 = state.edit();
                        // The int calorie value is widened to float for storage.
                        stateEditor2.putFloat("calories", mCaloriesValue);
                        stateEditor2.commit();
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

    };

    /**
     * Assigned in initData; sharePedometer relies on it.
     */
    private ISlimService slimService;

    public void sharePedometer() {
        // The counts come from the displayed text, so the share reflects what the user sees rather
        // than the service's latest values.
        final int shareCount = Integer.valueOf(mStepValueView.getText().toString());
        final double shareCal = Double.valueOf(mCaloriesValueView.getText().toString());

        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932de");

        showProgressDialog();
        // Both paths dismiss the dialog. A missing "url" makes getString throw, and the catch then
        // skips the share. "coin" is optional and defaults to 0.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int status, String error, String message) {
                dismissProgressDialog();
                ToastUtil.show("获取分享链接失败，请重试！");
                super.onFailure(status, error, message);
            }

            @Override
            public void onComplete(Result response) {
                dismissProgressDialog();
                if (response.OK()) {
                    try {
                        JSONObject data = new JSONObject(response.getData());
                        String url = data.getString("url");
                        int dataCoin = data.optInt("coin");
                        if (dataCoin > 0) {
                            // A positive coin value replaces the user's gold and is saved to the
                            // local database before the share board opens.
                            currentUser.setGold(dataCoin);
                            applicationEx.getDBService().updateUser(currentUser);
                        }


                        String shareText = "不知不觉，边走边瘦。我在轻+走完" + shareCount + "步，消耗约" + shareCal + "Kcal";
                        QJShareUtils.socialShareWithBoard(getActivity(), url, "轻生活  悦自己", shareText, null,null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                super.onComplete(response);
            }
        };

        // Sends the calorie and step values parsed above, the same ones placed in the share text.
        slimService.pedometerShare(getActivity(), handler, shareCal, shareCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pedometer;
    }
}
