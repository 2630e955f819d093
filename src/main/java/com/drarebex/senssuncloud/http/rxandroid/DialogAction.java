/*
 * Wraps a cancelable wait dialog for one activity: call(), as an RxJava Action0, shows it, and
 * dismiss() closes it, as CustomSubscriber does.
 */
package com.drarebex.senssuncloud.http.rxandroid;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.hjq.base.BaseDialog;
import com.hjq.dialog.WaitDialog;

import rx.functions.Action0;

public class DialogAction implements Action0 {
    private BaseDialog dialog;
    private AppCompatActivity appCompatActivity;
    public DialogAction( Context context){
        // The context must be an AppCompatActivity; any other Context fails here with
        // ClassCastException.
        appCompatActivity = (AppCompatActivity)context;
        dialog = new WaitDialog.Builder(appCompatActivity).setMessage("加载中...").create();
        dialog.setCancelable(true);

    }

    @Override
    public void call() {
        if (dialog != null && !dialog.isShowing() && appCompatActivity != null && !appCompatActivity.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
