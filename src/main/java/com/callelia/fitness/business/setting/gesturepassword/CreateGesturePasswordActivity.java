package com.callelia.fitness.business.setting.gesturepassword;

public class CreateGesturePasswordActivity {
}
