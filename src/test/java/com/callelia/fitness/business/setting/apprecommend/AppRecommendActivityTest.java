package com.callelia.fitness.business.setting.apprecommend;

import static com.drarebex.senssuncloud.LocalServerApplication.find;
import static com.drarebex.senssuncloud.LocalServerApplication.await;
import static com.drarebex.senssuncloud.LocalServerApplication.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.webview.WebViewActivity;
import com.drarebex.senssuncloud.LocalServerApplication;
import com.drarebex.senssuncloud.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recommended apps, which a web page's script opens through the app's bridge: installed ones open, others download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class, qualifiers = "w360dp-h2000dp")
public class AppRecommendActivityTest {

    @Test
    public void aPagesScriptOpensTheAppsTheServerRecommends() throws Exception {
        LocalServerApplication.signIn("13770000001");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.fatscale";
        shadowOf(LocalServerApplication.getInstance().getPackageManager()).installPackage(installed);

        Activity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/find"))
                .setup().get();
        WebView web = find(page.findViewById(R.id.webView1), WebView.class);
        ((CustomWebView.FitnessJs) shadowOf(web).getJavascriptInterface("fitness_app")).onEvent("6", "");
        Activity apps = Robolectric.buildActivity(AppRecommendActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        View list = apps.findViewById(R.id.app_recommend_listview);
        assertTrue(await(() -> texts(list).contains("轻加跑步")));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("轻加体脂秤"));
        assertEquals("the installed one opens", 1, Collections.frequency(shown, "打开"));
        assertEquals("the other downloads", 1, Collections.frequency(shown, "下载"));
    }
}
