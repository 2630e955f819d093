package com.callelia.fitness.view.multiImageSelector.constants;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The open image selector, kept under multiImageSelectorActMapKey so that the camera and edit
 * screens opened from it can close it when they finish.
 */
public class MultiImageSelectorConstant {

    public static final String multiImageSelectorActMapKey = "MultiImageSelectorActivity";

    public static Map<String, Activity> multiImageSelectorActMap = new HashMap<>();
}
