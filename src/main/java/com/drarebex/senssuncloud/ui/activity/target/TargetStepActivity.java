/*
 * Lets the user pick a daily step goal on a wheel and save it. init loads the stored target and
 * fills the wheel, then initViews moves the wheel to that target. save runs from the save button
 * or the title bar's left button and sends the chosen value to the server. On success it sends the
 * goal to a connected band, stores it locally and closes the screen. userTarget and mGoalData are
 * shared between save and its asynchronous callback.
 */
package com.drarebex.senssuncloud.ui.activity.target;

import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lee.wheel.widget.WheelView;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.widget.WheelViewSelect;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;

public class TargetStepActivity extends MyActivity {

    /**
     * Its item positions index WheelViewSelect.mData; it is filled in init and read in save.
     */
    private WheelView wheel1;

    private UserTarget userTarget;

    /**
     * Set in save and read later in onNext, so it keeps the chosen goal until the response
     * arrives.
     */
    private int mGoalData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_step;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // init must run first because initViews reads the userTarget and wheel it sets up.
        init();
        initViews();
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Leaving by the left title button also saves, and save returns at once if the goal has
        // not changed.
        save();
    }

    private void init() {
        userTarget = UserTargetRepository.getUserTargetForUserId(this);

        wheel1 = (WheelView) findViewById(R.id.wheel1);
        WheelViewSelect.viewSteps(wheel1, this);

        Button mSave = (Button) findViewById(R.id.target_step_save);
        mSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                save();
            }
        });
    }

    /**
     * A stored target becomes a wheel index as steps / 100 - 20; for example, 5000 gives 30.
     * Integer.valueOf throws if the stored text is not numeric.
     */
    private void initViews() {
        // A stored target of 0 selects the default wheel position
        wheel1.setSelection(Integer.valueOf(userTarget.getTargetSteps()) == 0 ?
                80 : Integer.valueOf(userTarget.getTargetSteps()) / 100 - 20);
    }

    private void save() {

        // The text before "<>" is the step count; for example, an entry beginning "8000<>" gives
        // 8000.
        mGoalData = Integer.valueOf(WheelViewSelect.mData[wheel1.getSelectedItemPosition()].split("<>")[0]);

        // Nothing is sent when the goal is unchanged, so repeated back clicks make no request.
        if (Integer.valueOf(userTarget.getTargetSteps()) == mGoalData) {

            return;
        }

        // The request body is a one-element JSON array of key/value objects, sent in the "data"
        // field.
        JSONArray jsonArray = new JSONArray();
        JSONObject inputobject = new JSONObject();
        inputobject.put("targetKey", "targetStep");
        inputobject.put("targetValue", mGoalData);

        jsonArray.add(inputobject);

        Map<String, String> map = new HashMap<>();
        map.put("data", jsonArray.toString());
        userService.setUserTargetUrl(map).doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object response) {
                        try {
                            // The result is discarded. If the response cannot be parsed as a JSON
                            // object, the catch below skips the band update, the local save and
                            // finish.
                            JSON.parseObject(JSON.toJSON(response).toString());
                            // The band gets the goal only when one is connected.
                            if (YCProtocolUtils.getInstance().isConnDevice()) {
                                YCProtocolUtils.getInstance().setTarget(0, mGoalData);
                            }
                            // The local record changes only after the server accepts the goal.
                            userTarget.setTargetSteps(String.valueOf(mGoalData));
                            UserTargetRepository.insertOrUpdate(mContext, userTarget);

                            toast("保存目标成功");
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The screen closes even on failure, and the old goal stays in the local
                        // store.
                        super.onError(e);
                        toast("保存失败");
                        finish();
                    }

                });
    }

}
