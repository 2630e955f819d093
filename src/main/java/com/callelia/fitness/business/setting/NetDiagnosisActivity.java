/*
 * Checks the network path to the app's API server and prints each step into a results text view. A
 * tap on the start button runs doPing on a background thread, which resolves the host and times
 * three TCP connects. Every message goes through appendResultsText, which posts to the UI thread
 * because views may only be changed there. A tap on the back control finishes the activity.
 */
package com.callelia.fitness.business.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class NetDiagnosisActivity extends BaseActivity {

    @BindView(R.id.net_diagnosis_result_text)
    TextView net_diagnosis_result_text;

    @BindView(R.id.net_diagnosis_start_button)
    Button net_diagnosis_start_button;


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registers this activity with the default RxBus and injects the activity component before
        // initData runs. Swipe-back closing is turned off for this screen.
        RxBus.getDefault().register(this);
        setSwipeBackEnable(false);
        getActivityComponent().inject(this);

        initData();
    }

    @OnClick({R.id.net_diagnosis_start_button,
            R.id.net_diagnosis_title_back})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.net_diagnosis_start_button:
                // doPing runs on a new thread to keep it off the UI thread, and any exception is
                // printed and shown in the results. Each tap starts another thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            doPing();
                        } catch (Exception e) {
                            e.printStackTrace();
                            appendResultsText("诊断失败：" + e.getMessage());
                        }
                    }
                }).start();
                break;
            case R.id.net_diagnosis_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initData() {

    }

    /**
     * Called from the worker thread, so the append is posted with runOnUiThread. Each message ends
     * with a newline, so results appear one per line in the order they were sent.
     */
    private void appendResultsText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                net_diagnosis_result_text.append(text + "\n");
            }
        });
    }

    /** Pings the app's server: resolves its host, then connects to it three times and shows how long each took. */
    private void doPing() throws Exception {
        // A malformed BASE_API_URL or a failed DNS lookup throws out of doPing and ends the check.
        // The caller's catch then reports it as a failure line.
        URL server = new URL(RxService.BASE_API_URL);
        appendResultsText("诊断服务器：" + server.getHost());
        InetAddress address = InetAddress.getByName(server.getHost());
        appendResultsText("解析地址：" + address.getHostAddress());
        // URL.getPort() returns -1 when the URL names no port, so the scheme's default port is
        // used. For example, an https URL without a port gives 443.
        int port = server.getPort() < 0 ? server.getDefaultPort() : server.getPort();
        for (int i = 1; i <= 3; i++) {
            // Each attempt is timed from before the socket is created until connect returns, with
            // a 5000 ms timeout. A failed attempt is reported and the loop moves on.
            // Try-with-resources closes each socket whether or not it connected.
            long start = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, port), 5000);
                appendResultsText("第" + i + "次连接：" + (System.currentTimeMillis() - start) + "ms");
            } catch (IOException e) {
                appendResultsText("第" + i + "次连接失败：" + e.getMessage());
            }
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_diagnosis;
    }

}
