package com.drarebex.senssuncloud;

import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.drarebex.senssuncloud.http.RetrofitManager;

import apiserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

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
            try (OutputStream out = new FileOutputStream(new File(getDir("config", Context.MODE_PRIVATE), "config"))) {
                settings.store(out, null);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RetrofitManager.setBaseUrl(server.url());
        super.onCreate();
    }
}
