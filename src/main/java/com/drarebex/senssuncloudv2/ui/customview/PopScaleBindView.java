/*
 * Shows a popup, built from the pop_scale_bind layout, that neither a touch outside nor the back
 * key closes. It passes a press on cancel to a listener as false and a press on save as true.
 * ButterKnife fills the view fields and routes both clicks to onViewClicked once
 * onCreateContentView runs.
 */
package com.drarebex.senssuncloudv2.ui.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloudv2.R;
import com.util.LOG;

import razerdp.basepopup.BasePopupWindow;

public class PopScaleBindView extends BasePopupWindow {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private static final String TAG = "PopFailWeightView";
    /**
     * With no listener set, a click is only logged.
     */
    OnClickViewListener onClickViewListener;


    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }


    public PopScaleBindView(Context context) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
        // With both dismiss paths off, the popup stays open until code dismisses it, for example
        // from the listener.
        setBackPressEnable(false);
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_scale_bind);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                LOG.d(TAG, "onViewClicked: cancel");
                if (onClickViewListener != null) {
                    onClickViewListener.onClick(this, false);
                }
                break;
            case R.id.tv_save:
                LOG.d(TAG, "onViewClicked: save");
                if (onClickViewListener != null) {
                    onClickViewListener.onClick(this, true);
                }
                break;
        }
    }

    public interface OnClickViewListener {
        /**
         * isOnline is true for save and false for cancel.
         */
        void onClick(PopScaleBindView pop, boolean isOnline);
    }
}
