/*
 * Shows a popup, built from the pop_scale_bind_fail layout, that a touch outside does not close.
 * It passes a press on its cancel text to a listener as false and a press on its save text as
 * true. ButterKnife fills the view fields and routes both clicks to onViewClicked once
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

public class PopScaleBindFailView extends BasePopupWindow {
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
     * May be null or set at any time; with none set, a click is only logged.
     */
    OnClickViewListener onClickViewListener;
    @BindView(R.id.tv_content)
    TextView tvContent;


    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }


    public PopScaleBindFailView(Context context) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_scale_bind_fail);
        // Binding here is what fills the @BindView fields, so they stay null until this method has
        // run.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        // Any other view id falls through and does nothing.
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
        void onClick(PopScaleBindFailView pop, boolean isOnline);
    }
}
