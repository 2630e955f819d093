/*
 * Shows a modal alert-style dialog with a title, an HTML-formatted body, confirm text and a close
 * image. The constructor inflates and binds the layout, loads a modal-in animation set and makes
 * all four views dismiss the dialog on click. setConfirmListener gives the title, content and
 * confirm views the caller's listener in place of that default, while the close image keeps
 * dismissing. The setters return this so that calls can be chained, and onStart replays the entry
 * animation each time the dialog starts.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarebex.senssuncloud.R;

public class SecretaryExchangeDialog extends Dialog implements View.OnClickListener{

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_confirm)
    TextView textConfirm;
    @BindView(R.id.img_close)
    ImageView imgClose;


    private View dialogBaseView;
    private AnimationSet mModalInAnim;
    private View.OnClickListener clickListener;

    /**
     * Same as the public constructor; it exists for a fluent newInstance(...).setTitleText(...)
     * style of call.
     */
    public static SecretaryExchangeDialog newInstance(Context context){
        return new SecretaryExchangeDialog(context);
    }

    public SecretaryExchangeDialog(@NonNull Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        dialogBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_secretary_exchange,null);
        setContentView(dialogBaseView);
        // The Unbinder returned here is not kept, so these bindings stay in place for the dialog's
        // whole life.
        ButterKnife.bind(this,dialogBaseView);
        initAnimation();
        setListener();
    }

    private void initAnimation() {
        // The cast requires the anim resource to have a set at its root; any other root type
        // throws ClassCastException here.
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
    }

    /**
     * Default handler: with no confirm listener, tapping any of the four views dismisses the
     * dialog.
     */
    private void setListener() {
        textTitle.setOnClickListener(this);
        textContent.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }


    /**
     * Replaces the dismiss handler on three views, so if the caller's listener should also close
     * the dialog, it must call dismiss itself; the close image still dismisses.
     */
    public SecretaryExchangeDialog setConfirmListener(View.OnClickListener listener) {
        this.clickListener = listener;
        textTitle.setOnClickListener(listener);
        textContent.setOnClickListener(listener);
        textConfirm.setOnClickListener(listener);
        return this;
    }

    public SecretaryExchangeDialog setTitleText(String content) {
        this.textTitle.setText(content);
        return this;
    }

    public SecretaryExchangeDialog setContentText(String content){
        // The content is parsed as HTML, so markup such as bold tags is rendered and not shown
        // literally.
        this.textContent.setText(Html.fromHtml(content));
        return this;
    }

    public SecretaryExchangeDialog setConfirmText(String content){
        this.textConfirm.setText(content);
        return this;
    }

    @Override
    protected void onStart() {
        dialogBaseView.startAnimation(mModalInAnim);
    }

    @Override
    public void show() {
        // Makes the root visible before the window is shown, so that the onStart animation is
        // seen.
        dialogBaseView.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void onClick(View v)
    {
        // Dismissal happens first, whatever was tapped; the switch below has only a default case,
        // so it adds nothing.
        this.dismiss();
        switch (v.getId())
        {
            default:
                break;
        }
    }

}
