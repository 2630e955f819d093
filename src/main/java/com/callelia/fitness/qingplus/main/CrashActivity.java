package com.callelia.fitness.qingplus.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.blankj.utilcode.util.ToastUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.util.ClipboardUtils;

import java.util.HashMap;

public class CrashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setLeftVisible(false);
        mTitleBar.setTitleMainText("轻加错误信息");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        final String errorinfo= CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        HashMap<String, String> param=new HashMap<>();
        param.put("errorInfo",QJStringUtils.stringToJson(errorinfo));
        AppAnalytics.sharedInstance().recordPhone("27aa61b6-3aae-45e1-b23c-73da8e5b574d",param);

        TextView textView = (TextView) findViewById(R.id.crash_error_details_text);
        textView.setText(errorinfo);

        final Button restartButton = (Button) findViewById(R.id.crash_error_restart_button);

        Button copyErrorButton = (Button) findViewById(R.id.crash_error_copy_button);
        copyErrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()).toString());
                ToastUtils.showShort("复制成功");
            }
        });

        final Class<? extends Activity> restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(getIntent());
        final CustomActivityOnCrash.EventListener eventListener = CustomActivityOnCrash.getEventListenerFromIntent(getIntent());

        if (restartActivityClass != null) {
            restartButton.setText("重启App");
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CrashActivity.this, restartActivityClass);
                    CustomActivityOnCrash.restartApplicationWithIntent(CrashActivity.this, intent, eventListener);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomActivityOnCrash.closeApplication(CrashActivity.this, eventListener);
                }
            });
        }
    }
}
