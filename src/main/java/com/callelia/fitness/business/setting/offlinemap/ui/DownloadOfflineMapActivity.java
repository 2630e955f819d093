package com.callelia.fitness.business.setting.offlinemap.ui;

public class DownloadOfflineMapActivity {
}
