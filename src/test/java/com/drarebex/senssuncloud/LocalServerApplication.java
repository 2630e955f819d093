package com.drarebex.senssuncloud;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;
import com.callelia.fitness.qingplus.widget.bottombar.BottomBar;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.drarebex.senssuncloud.db.upgrade.DaoManager;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.service.BleDeviceInstance;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.service.BleSmartBand;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import com.util.LocalConfig.AppsLocalConfig;

import apiserver.ApiServer;
import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import apiserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The application as the tests start it: before it starts, its host setting (the file AppConfig
 * reads) points at the stand-in server, which runs on this machine, and the scale half's
 * services are pointed there too.
 */
public class LocalServerApplication extends ApplicationEx {

    public static ApiServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new ApiServer(0).start();
            }
            Properties settings = new Properties();
            settings.setProperty(AppConfig.CONF_HOST, server.url());
            settings.setProperty(CONF_H5_HOST, server.url() + "/html");
            try (OutputStream out = new FileOutputStream(new File(getDir("config", Context.MODE_PRIVATE), "config"))) {
                settings.store(out, null);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RetrofitManager.setBaseUrl(server.url());
        resetAppConfig();
        resetRxBus();
        resetDataObservers();
        enableClicks();
        resetScaleHalfDevices();
        resetFileProviderRoots();
        handRoutesToARouter();
        bindDownloadService();
        super.onCreate();
    }

    /**
     * The test's end ends the app's process, and with it the scale half's scan timer, which would
     * otherwise tick on while the next test's host is made.
     */
    @Override
    public void onTerminate() {
        try {
            Field scanner = BleDeviceInstance.class.getDeclaredField("mInstance");
            scanner.setAccessible(true);
            if (scanner.get(null) != null) {
                BleDeviceInstance.getInstance().loadClose();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onTerminate();
    }

    /**
     * The system creates the file downloader's service when the app binds it (the plan's and the
     * lessons' downloads); Robolectric hands over the one made here, running in the app's process.
     * The one the last test's application bound went with it, as with a process that ended.
     */
    private void bindDownloadService() {
        boolean bound = FileDownloadHelper.getAppContext() != null && FileDownloader.getImpl().isServiceConnected();
        // its snapshots are for the app's tasks, as through its binder from its own process
        MessageSnapshotFlow.MessageReceiver tasks = ReflectionHelpers.getField(MessageSnapshotFlow.getImpl(), "receiver");
        Intent intent = new Intent(this, FileDownloadService.SeparateProcessService.class);
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(intent));
        MessageSnapshotFlow.getImpl().setReceiver(tasks);
        if (bound) {
            ((ServiceConnection) ReflectionHelpers.getField(FileDownloadServiceProxy.getImpl(), "handler")).onServiceDisconnected(null);
        }
    }

    /**
     * On a device ARouter finds its route classes in the APK's dex files and keeps their names in
     * its cache; here they are on the class path, so the host lists them into that cache for the
     * app's version, and ARouter (a JVM-wide single instance) starts afresh with this application.
     */
    private void handRoutesToARouter() {
        String pkg = "com.alibaba.android.arouter.routes";
        Set<String> routes = new HashSet<>();
        try {
            for (URL dir : Collections.list(getClassLoader().getResources(pkg.replace('.', '/')))) {
                for (String file : new File(dir.toURI()).list()) {
                    routes.add(pkg + "." + file.replace(".class", ""));
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routes)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        } catch (IOException | URISyntaxException | ReflectiveOperationException
                | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's click debounce is one flag for the JVM, turned back on by the main looper after
     * a click: a test that ends in between would leave every later test's bound clicks ignored.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AppConfig keeps the first application of the JVM; a test's application starts afresh. */
    private static void resetAppConfig() {
        try {
            Field single = AppConfig.class.getDeclaredField("appConfig");
            single.setAccessible(true);
            single.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The event bus is a JVM-wide single instance: a test's application starts with a bus of its
     * own, so that the screens an earlier test left open take no events of this one.
     */
    private static void resetRxBus() {
        try {
            Field single = RxBus.class.getDeclaredField("defaultInstance");
            single.setAccessible(true);
            single.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screens' data observers are listed in a JVM-wide single instance too: a test's application
     * starts with a list of its own, so that a screen an earlier test left open does not share again.
     */
    private static void resetDataObservers() {
        ReflectionHelpers.setStaticField(ClassConcrete.class, "instance", null);
    }

    /**
     * The scale half's device services and protocols are single instances of the process, holding
     * the phone's Bluetooth adapter and links; a test's application starts them afresh, with no
     * scale user yet, and the scale half's database session is opened afresh on its own database.
     */
    private static void resetScaleHalfDevices() {
        try {
            Field band = BleSmartBand.class.getDeclaredField("mInstance");
            band.setAccessible(true);
            if (band.get(null) != null) {
                BleSmartBand.getInstance().stop();
            }
            for (Class<?> single : new Class<?>[]{BleDeviceInstance.class, BleScale.class, BleSmartBand.class}) {
                Field instance = single.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            for (Class<?> single : new Class<?>[]{BleCloudProtocolUtils.class, BroadCastCloudProtocolUtils.class,
                    ProtocolUtils.class, YCProtocolUtils.class, CZJKProtocolUtils.class}) {
                Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field session = DaoManager.class.getDeclaredField("daoSession"); // the last test's database
            session.setAccessible(true);
            session.set(DaoManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ApplicationEx.setmUser(null);
    }

    /**
     * FileProvider keeps the folders of each authority for the JVM, as they were for the first
     * application that shared a file; a test's application has folders of its own.
     */
    private static void resetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Signs a user with an account on the server in, as LoginActivity does once the server answers. */
    public static Store.User signIn(String phone) {
        return signIn(server.store.newUser(phone));
    }

    /** Signs the account in, as LoginActivity does once the server answers. */
    public static Store.User signIn(Store.User account) {
        ApplicationEx app = ApplicationEx.getInstance();
        AppConfig appConfig = AppConfig.getAppConfig(app);
        appConfig.setDataBaseName(account.id + ".db");
        app.refreshDBService();
        app.refreshDaoHelper();
        UserModel user = app.getCurrentUser();
        user.setServerId(account.id);
        user.setServerCode(account.code);
        app.setToken(account.token);
        app.setAuthToken(account.token);
        app.setAuthUserId(account.id);
        app.getDBService().updateUser(user);
        AppsLocalConfig.saveConfig(app, "member", "TOKEN", account.xsToken, 5, true);
        appConfig.setConfigSystemUpgrade(false); // the guide was seen on an earlier start
        return account;
    }

    /** Lets the main looper and the requests run until the condition holds (20 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(200);
        }
        return false;
    }

    /** Every text the view shows, its children's included. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view under VIEW, itself included, that is a TYPE. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under VIEW showing TEXT. */
    public static View showing(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the toast shown last: its own, or its view's, as utilcode's ToastUtils shows it. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null) {
            text = String.join("", texts(ShadowToast.getLatestToast().getView()));
        }
        return text;
    }

    /** Opens the main screen on the tab at INDEX of its bottom bar (0 to 4) and returns the tab shown. */
    public static Fragment mainTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ((BottomBar) mainFragment.getView().findViewById(R.id.main_bottomBar)).getItem(index).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment tab : mainFragment.getChildFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                return tab;
            }
        }
        return null;
    }
}
