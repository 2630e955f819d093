/*
 * Shows two radio buttons, HORIZONTAL_SCREEN and VERTICAL_SCREEN, and keeps them in step with the
 * display mode held by the ProtocolUtils singleton. initView finds the group and sizes each
 * button's check mark. initData selects the button that matches the current mode, and only after
 * that attaches the listener that writes a new choice back through setDisplayMode.
 */
package com.drarebex.senssuncloudv3.activity.smartband.setting.ido;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.BaseBleActivity;
import com.util.Bitmap.BitmapUtil;
import com.util.dip2px.DensityUtil;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class DevSmartBandScreenSett extends BaseBleActivity {
    private RadioGroup screenGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_smart_band_info_screen_sett;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    /**
     * setCompoundDrawables draws with the bounds a drawable already has. For that reason SetBound
     * gives each check mark a 30 by 21 dp box, converted to pixels through dip2px. The drawable is
     * placed in the right-hand slot of each button.
     */
    @Override
    protected void initView() {
        screenGroup = (RadioGroup) findViewById(R.id.screenGroup);
        float width = 30.0F;
        float height = 21.0F;

        RadioButton screenH = (RadioButton) findViewById(R.id.HORIZONTAL_SCREEN);
        int btWidth = DensityUtil.dip2px(this, width);
        int btheight = DensityUtil.dip2px(this, height);
        screenH.setCompoundDrawables(null, null,
                BitmapUtil.SetBound(getResources().getDrawable((R.drawable.unit_check_select)), 0, 0, btWidth, btheight), null);
        RadioButton screenV = (RadioButton) findViewById(R.id.VERTICAL_SCREEN);
        screenV.setCompoundDrawables(null, null,
                BitmapUtil.SetBound(getResources().getDrawable((R.drawable.unit_check_select)), 0, 0, btWidth, btheight), null);

    }

    @Override
    protected void initData() {
        initViews();
        initListener();
    }

    /**
     * Any mode other than HORIZONTAL_SCREEN_MODE is shown as vertical. check() fires the group's
     * listener, so this runs before initListener and loading the state does not send it back.
     */
    private void initViews() {
        if (ProtocolUtils.getInstance().getDisplayMode() == Constants.HORIZONTAL_SCREEN_MODE) {
            screenGroup.check(R.id.HORIZONTAL_SCREEN);
        } else {
            screenGroup.check(R.id.VERTICAL_SCREEN);
        }
    }

    private void initListener() {
        screenGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.HORIZONTAL_SCREEN:
                        ProtocolUtils.getInstance().setDisplayMode(Constants.HORIZONTAL_SCREEN_MODE);
                        break;
                    case R.id.VERTICAL_SCREEN:
                        ProtocolUtils.getInstance().setDisplayMode(Constants.VERTICAL_SCREEN_MODE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
