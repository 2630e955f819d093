/*
 * Guide screen with one button. The button clears any stored lock pattern, opens
 * CreateGesturePasswordActivity and finishes this screen, so pressing back from the creation
 * screen does not come back here.
 */
package com.callelia.fitness.business.setting.gesturepassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.TouchedAnimationUtil;

public class GuideGesturePasswordActivity extends Activity {
    /**
     * Gets the touch feedback listener once per activity instance; it is attached to the button
     * alongside the click listener.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gesturepassword_guide);

        Button gesturePWDButton = (Button)findViewById(R.id.gesturepwd_guide_btn);
        gesturePWDButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        gesturePWDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the old pattern first, so the creation screen starts with no lock set.
                ApplicationEx.getInstance().getLockPatternUtils().clearLock();

                Intent intent = new Intent(GuideGesturePasswordActivity.this, CreateGesturePasswordActivity.class);
                GuideGesturePasswordActivity.this.startActivity(intent);
                // Finishing removes the guide from the back stack.
                GuideGesturePasswordActivity.this.finish();
            }
        });
    }

}
