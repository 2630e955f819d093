package com.callelia.fitness.business.setting;

public class SettingActivity {
}
