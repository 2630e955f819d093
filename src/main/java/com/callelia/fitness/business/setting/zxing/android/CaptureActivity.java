package com.callelia.fitness.business.setting.zxing.android;

public class CaptureActivity {
}
