/*
 * A popup window built from the pop_fail_weight layout, with two buttons. Taps are reported to one
 * optional listener as a boolean: false for cancel, true for save. The listener also receives the
 * popup instance. Touches outside do not dismiss it, and the click handler does not dismiss it
 * either, so closing is left to the listener or other calling code.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.util.LOG;

import razerdp.basepopup.BasePopupWindow;

public class PopFailWeightView extends BasePopupWindow {

    private final static String TAG="PopFailWeightView";
    OnClickViewListener onClickViewListener;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_save)
    TextView tvSave;

    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }

    public PopFailWeightView(Context context) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_fail_weight);
        // The @BindView fields and the @OnClick handler are wired only after this binding runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                LOG.d(TAG, "onViewClicked: cancel");
                // With no listener set, a click is logged and otherwise ignored.
                if (onClickViewListener != null)
                    onClickViewListener.onClick(this, false);
                break;
            case R.id.tv_save:
                LOG.d(TAG, "onViewClicked: save");
                if (onClickViewListener != null)
                    onClickViewListener.onClick(this, true);
                break;
        }
    }

    public interface OnClickViewListener {
        void onClick(PopFailWeightView pop, boolean isToSave);
    }
}
