package app.tasks;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velrara.smartnfast.servicecontrol.AccessibilityTutorialActivity;
import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;

/**
 * Kind 14: one step of the click speed test (a tap on the counter, then again after
 * 1000 / clicksPerSecond ms while AutoClickSpeed.running). Any other kind: restarts the tutorial's
 * demo.
 */
public final class ClickLoopTask implements Runnable {
    public final Object target;
    public final int kind;

    public ClickLoopTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                // Checked first so Stop, which only clears the flag, ends the loop here without
                // removing the callback.
                if (!AutoClickSpeed.running) {
                    return;
                }
                AutoClickSpeed speed = (AutoClickSpeed) target;
                long now = SystemClock.uptimeMillis();
                // Down and up share one timestamp at (0, 0), so the counter sees an instant tap at
                // its top-left corner.
                MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0);
                speed.infoText.dispatchTouchEvent(down);
                down.recycle();
                MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0);
                speed.infoText.dispatchTouchEvent(up);
                up.recycle();
                // Reposts itself: 10 clicks per second waits 100 ms between taps.
                speed.handler.postDelayed(this, 1000 / AutoClickSpeed.clicksPerSecond);
                return;
            }
            default: {
                AccessibilityTutorialActivity activity = (AccessibilityTutorialActivity) target;
                activity.demoSwitch.setChecked(false);
                activity.clickDotBottom.setVisibility(View.VISIBLE);
                activity.playDemo();
                return;
            }
        }
    }
}
