/*
 * Shows one of several user agreement texts, chosen from the agreementType and playMethod intent
 * extras. agreementType picks among the QMall, M7 and QM agreements. For M7, playMethod decides
 * between two texts. The title and the body text are always set together.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class QMallAgreementActivity extends BaseActivity {

    @BindView(R.id.user_agreement_title_tv)
    TextView mAgreementTitleTv;
    @BindView(R.id.user_agreement_tv)
    TextView mAgreementTv;
    private int agreementType = 0;
    private int playMethod;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("用户协议");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_agreement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both extras default to 0. A type that matches none of the three constants leaves both
        // text views as the layout defines them.
        agreementType = getIntent().getIntExtra("agreementType", 0);
        playMethod = getIntent().getIntExtra("playMethod", 0);
        if (agreementType == QMallContants.QMallAgreementContants.AGREEMENT_QMALL){
            mAgreementTitleTv.setText("轻Mall用户协议");
            mAgreementTv.setText(R.string.coach_agreementV2);
        }else if (agreementType == QMallContants.QMallAgreementContants.AGREEMENT_M7){
            // playMethod 3 selects the sub_agreement text. Any other value, including the default
            // 0, selects m7_agreement.
            if (playMethod == 3){
                mAgreementTitleTv.setText("轻加付费版权方案用户协议");
                mAgreementTv.setText(R.string.sub_agreement);
            }else {
                mAgreementTitleTv.setText("轻加奖金挑战用户协议");
                mAgreementTv.setText(R.string.m7_agreement);
            }
        }else if (agreementType == QMallContants.QMallAgreementContants.AGREEMENT_QM){
            mAgreementTitleTv.setText("轻蜜-体重管理师用户协议");
            mAgreementTv.setText(R.string.qm_agreement);
        }

    }
}
