package com.callelia.fitness.business.splash;

public class LoadGuideActivity {
}
