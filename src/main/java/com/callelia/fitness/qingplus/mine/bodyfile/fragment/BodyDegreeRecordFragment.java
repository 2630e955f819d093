/*
 * Lets the user set one body measurement with a ruler and broadcasts each change over RxBus.
 * Create it with newInstance, which supplies the tab item and the dto that init and the callbacks
 * dereference. init reads the starting value from the dto by the tab item's name and sets the
 * ruler range. After one second, a runnable places that value on the ruler and only then attaches
 * the scale callback. While the ruler moves, each value is written to both the tab item and the
 * dto and posted. Reset and record clicks post their own events. The RxBus registration made in
 * init is undone in onDestroy.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeTabItem;
import com.callelia.fitness.qingplus.widget.QJRuler;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class BodyDegreeRecordFragment extends BaseFragment implements RulerCallback{

    @BindView(R.id.body_degree_value_tv)
    TextView body_degree_value_tv;
    @BindView(R.id.body_degree_unit_tv)
    TextView body_degree_unit_tv;
    @BindView(R.id.body_degree_rulerview)
    QJRuler body_degree_rulerview;
    @BindView(R.id.body_degree_record_button)
    Button body_degree_record_button;

    private Typeface fontFace;
    private BodyDegreeDto mBodyDegreeDto;
    private BodyDegreeTabItem mBodyDegreeTabItem;
    /**
     * Starting value read from the dto in init; reset returns the ruler and dto to it, and nothing
     * else changes it.
     */
    private int currentValue;

    /**
     * Both objects are stored directly in fields and must be non-null, since init, onScaleChanging
     * and onClick call methods on them.
     */
    public static BodyDegreeRecordFragment newInstance(BodyDegreeTabItem params,BodyDegreeDto dto) {
        BodyDegreeRecordFragment fragment = new BodyDegreeRecordFragment();
        fragment.mBodyDegreeTabItem=params;
        fragment.mBodyDegreeDto=dto;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_degree_record;
    }

    @Override
    public void init() {
        RxBus.getDefault().register(this);

        // The dto is keyed by the tab item's name; the result becomes the ruler's starting
        // position and the reset target.
        currentValue=mBodyDegreeDto.getValue(mBodyDegreeTabItem.getName());

        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        body_degree_value_tv.setTypeface(fontFace);
        //刻度设定
        initMinMaxScale();
        // The callback is attached inside the runnable, after setCurrentScale, so the initial
        // positioning is done before this fragment starts receiving scale events.
        body_degree_rulerview.postDelayed(rulerviewRunnable,1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);

        // Cancels the runnable if it is still pending. The null check covers the view field being
        // cleared by unbinding.
        if (body_degree_rulerview!=null)
            body_degree_rulerview.removeCallbacks(rulerviewRunnable);
    }

    /**
     * 初始化刻度范围
     */
    private void initMinMaxScale(){
        // Default range is 0 to 200. A tab whose name equals the constant below gets 100 to 250
        // instead. Every other name, including null, keeps the default.
        int minScale=0;
        int maxScale=200;

        // The constant is on the left, so a null name falls through to the default range instead
        // of throwing.
        if ("\u8eab\u9ad8".equals(mBodyDegreeTabItem.getName())){
            minScale=100;
            maxScale=250;
        }

        if (body_degree_rulerview!=null){
            body_degree_rulerview.setMinScale(minScale);
            body_degree_rulerview.setMaxScale(maxScale);

            // Called after both bounds are set, so the ruler redraws once with the final range.
            body_degree_rulerview.refreshRuler();
        }
    }

    /**
     * 初始化围度刻度
     */
    private void initDegreeView() {
        if (body_degree_rulerview!=null)
            body_degree_rulerview.setCurrentScale(currentValue);
        if (body_degree_value_tv!=null)
            body_degree_value_tv.setText(currentValue+"");
    }

    private Runnable rulerviewRunnable=new Runnable() {
        @Override
        public void run() {
            initDegreeView();
            if (body_degree_rulerview!=null)
                body_degree_rulerview.setCallback(BodyDegreeRecordFragment.this);
        }
    };

    /**
     * 刻度正在滚动的时候
     * @param scale
     */
    @Override
    public void onScaleChanging(float scale) {
        // resultValueOf formats the scale with the ruler's factor. The text must be a whole
        // number, because it is parsed with parseInt below.
        String resultNum = RulerStringUtil.resultValueOf(scale, body_degree_rulerview.getFactor());
        body_degree_value_tv.setText(resultNum);
        int val=Integer.parseInt(resultNum);

        mBodyDegreeTabItem.setValue(val);

        // Writing the tab item's value back into the dto keeps both objects holding the same
        // number.
        mBodyDegreeDto.setValue(mBodyDegreeTabItem.getName(),mBodyDegreeTabItem.getValue());

        // Subscribers to this tag receive the tab item itself, carrying the new value.
        RxBus.getDefault().post(mBodyDegreeTabItem,"TAG_EVENT_UPDATEDEGREETABLEVALUE");
    }

    @OnClick({R.id.body_degree_reset_layout,R.id.body_degree_record_button})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.body_degree_reset_layout:
                // Reset restores the ruler, text and dto to the value read at init, and sets the tab
                // item back to 0.
                initDegreeView();
                mBodyDegreeTabItem.setValue(0);
                mBodyDegreeDto.setValue(mBodyDegreeTabItem.getName(),currentValue);
                RxBus.getDefault().post(mBodyDegreeTabItem,"TAG_EVENT_UPDATEDEGREETABLEVALUE");
                break;
            case R.id.body_degree_record_button:
                // Only posts the event; this fragment saves nothing itself when record is tapped.
                RxBus.getDefault().post(true,"TAG_EVENT_RECORDBODYDEGREE");
                break;
        }
    }
}
