/*
 * Shows a Dialog whose whole content is one centred delete TextView, built in onCreate. A click
 * goes to the listener set with setOnWindowItemClickListener, which is then responsible for
 * dismissing the dialog. With no listener, the click just closes the dialog. Touching outside
 * cancels it too.
 */
package com.callelia.fitness.business.messagecenter.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarebex.senssuncloud.R;

/**
 * 长按消息弹出的菜单，只有"删除"一项；点击交给 setOnWindowItemClickListener 设置的监听。
 */
public class MessageItemLongClickPopWindow extends Dialog {

    private View.OnClickListener onWindowItemClickListener;

    public MessageItemLongClickPopWindow(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16dp in pixels by display density, for example 32px at density 2.0.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        TextView deleteText = new TextView(getContext());
        deleteText.setText(R.string.message_item_delete);
        deleteText.setTextSize(16);
        deleteText.setGravity(Gravity.CENTER);
        deleteText.setTextColor(getContext().getResources().getColor(R.color.text_content));
        deleteText.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // Horizontal padding is four times the vertical: 64dp on each side against 16dp above and
        // below.
        deleteText.setPadding(padding * 4, padding, padding * 4, padding);
        // The listener is read at click time, so setting it after show still takes effect. When a
        // listener is set, this code does not dismiss the dialog.
        deleteText.setOnClickListener(v -> {
            if (onWindowItemClickListener != null) {
                onWindowItemClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        setContentView(deleteText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnWindowItemClickListener(View.OnClickListener listener) {
        this.onWindowItemClickListener = listener;
    }
}
