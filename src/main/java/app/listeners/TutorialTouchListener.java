package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.velrara.smartnfast.servicecontrol.AccessibilityTutorialActivity;

public final class TutorialTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = AccessibilityTutorialActivity.DEFAULT_VALUE;
        return true;
    }
}
