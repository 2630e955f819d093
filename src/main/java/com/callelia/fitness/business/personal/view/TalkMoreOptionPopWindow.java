/*
 * Shows a bottom sheet of chat-room options over a dimmed background: cancel, delete chat history,
 * and report, where report swaps in a second menu of four reasons. The constructor inflates and
 * binds the layout. showAtLocation slides the content in, and dismiss slides it out, only then
 * closing the window and unbinding the views. A delete tap is passed to the caller's listener,
 * while a chosen reason is sent once to the community service for othersUserId.
 */
package com.callelia.fitness.business.personal.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

/**
 * @description: 聊天室更多选项弹窗
 */
public class TalkMoreOptionPopWindow extends PopupWindow {
    @BindView(R.id.first_menu)
    LinearLayout firstMenu;
    @BindView(R.id.second_menu)
    LinearLayout secondMenu;
    private Unbinder mUnBind;
    View convertView;//根View

    //点击的条目事件监听
    OnPopWindowItemClickListener onPopWindowItemClickListener;
    /**
     * A failed report request shows the server's message as a toast.
     */
    private ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int code, String message, String data) {
            super.onFailure(code, message, data);
            ToastUtil.show(message);
        }
    };
    String othersUserId;
    Context context;
    /**
     * Set on the first reason tap, so repeated taps send only one report.
     */
    private boolean mReportSubmitted;
    public TalkMoreOptionPopWindow(Context context,String othersUserId) {
        super(context);
        this.context=context;
        this.othersUserId=othersUserId;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(R.layout.layout_talk_more_option_window, null);

        setContentView(convertView);

        mUnBind = ButterKnife.bind(this,convertView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//popWindow的宽

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//popWindow的高

        setFocusable(true);

        // Opaque black, which setAlpha(150) turns into about 59% opacity (150 of 255).
        ColorDrawable cd = new ColorDrawable(0xff000000);

        cd.setAlpha(150);

        setBackgroundDrawable(cd);//半透明的背景

        // An outside touch ends in the overridden dismiss(), so that path animates too.
        setOutsideTouchable(true);
    }

    public void setOnPopWindowItemClickListener(OnPopWindowItemClickListener onPopWindowItemClickListener){

        this.onPopWindowItemClickListener=onPopWindowItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        try {
            // Nothing is shown if the content view is absent.
            if (convertView!=null){

                Animation anim = AnimationUtils.loadAnimation(parent.getContext(),
                        com.alveren.stcore.R.anim.push_bottom_in);

                convertView.startAnimation(anim);
                super.showAtLocation(parent, gravity, x, y);
            }

        }catch (Resources.NotFoundException err){
            // A missing animation resource leaves the window hidden and shows the error text as a
            // toast.
            ToastUtils.showShort(err.toString());
        }


    }


    @Override
    public void dismiss() {

        // Uses the context from the constructor, not the parent's.
        Animation anim = AnimationUtils.loadAnimation(context,
                com.alveren.stcore.R.anim.push_bottom_out);
        anim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {

                // Posting runs close() on a later pass of this thread's message loop, after the
                // animation callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }
        });
        convertView.startAnimation(anim);
    }

    private void close(){

        super.dismiss();

        // Unbinding follows removal so the bound menus and click listeners are released; it is
        // skipped when bind returned Unbinder.EMPTY.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY ) {
            mUnBind.unbind();
        }
    }


    @OnClick({R.id.chat_room_more_cancel
            , R.id.chat_room_more_dismiss_layout
            , R.id.chat_room_more_report
            , R.id.chat_room_more_delete_record
            , R.id.record_item_1
            , R.id.record_item_2
            , R.id.record_item_3
            , R.id.record_item_4

    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.chat_room_more_cancel://取消
            case R.id.chat_room_more_dismiss_layout:
                dismiss();
                break;
            case R.id.chat_room_more_delete_record:// 删除聊天记录

                // The listener decides what follows, including whether to dismiss. Without a
                // listener the window closes and asks the user to retry.
                if (onPopWindowItemClickListener!=null){
                    onPopWindowItemClickListener.OnItemClick(view);
                }else{
                    dismiss();
                    ToastUtil.show("请重试");
                }

                break;
            case R.id.chat_room_more_report://投诉
                // The report option hides the first menu and shows the reason menu in the same
                // window.
                firstMenu.setVisibility(View.GONE);
                secondMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.record_item_1:
            case R.id.record_item_2:
            case R.id.record_item_3:
            case R.id.record_item_4:
                if (mReportSubmitted) {
                    break;
                }
                mReportSubmitted = true;
                dismiss();
                // The report is sent after the dismiss animation starts. Its result arrives
                // through mValidationHttpResponseHandler, while the toast below confirms the
                // submission at once.
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().saveReport(mValidationHttpResponseHandler,othersUserId,"2","",getReportReasonType(view.getId()));
                ToastUtils.showShort("您的举报已提交处理~");

                break;

        }

    }

    private String getReportReasonType(int viewID) {
        // Items 1 to 4 map to "A" to "D", and any other id falls back to "A".
        String type = "A";
        switch (viewID) {
            case R.id.record_item_1:
                type = "A";
                break;
            case R.id.record_item_2:
                type = "B";
                break;
            case R.id.record_item_3:
                type = "C";
                break;
            case R.id.record_item_4:
                type = "D";
                break;
        }

        return type;

    }

    /**
     * Implemented by the caller to handle the delete-history tap.
     */
    public interface OnPopWindowItemClickListener{
        void OnItemClick(View view);

    }
}
