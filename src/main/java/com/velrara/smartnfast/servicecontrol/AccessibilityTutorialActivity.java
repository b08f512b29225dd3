package com.velrara.smartnfast.servicecontrol;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.velrara.smartnfast.R;

import app.listeners.AnimatorCallbackAdapter;
import app.listeners.TutorialDemoAction;
import app.listeners.TutorialTouchListener;
import app.overlay.ActionClickListener;
import app.tasks.ClickLoopTask;

/**
 * The launcher: shows, in a looping demo, the switch to turn on in the accessibility settings, and
 * opens those settings.
 */
public final class AccessibilityTutorialActivity extends Activity {
    public Switch demoSwitch;
    public View clickDotBottom;
    public Handler handler = new Handler(Looper.getMainLooper());
    public ObjectAnimator demoAnimator;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_accessibility_tutorial);
        demoSwitch = findViewById(R.id.demoSwitch);
        demoSwitch.setOnTouchListener(new TutorialTouchListener());
        clickDotBottom = findViewById(R.id.clickDotBottom);
        findViewById(R.id.btnOpenSettings).setOnClickListener(
                v -> startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS")));
        findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(this, 1));
        playDemo();
    }

    /**
     * The dot rises onto the switch; at the end the switch turns on, the dot hides, and 1.5 s later
     * the row is reset and this plays again.
     */
    public final void playDemo() {
        // 36 dp upward, e.g. 108 px at density 3.
        float rise = 36 * getResources().getDisplayMetrics().density;
        // A new animator every round; demoAnimator holds only the latest, the one onDestroy stops.
        demoAnimator = ObjectAnimator.ofFloat(clickDotBottom, View.TRANSLATION_Y, 0f, -rise);
        demoAnimator.setDuration(1000);
        demoAnimator.addListener(new AnimatorCallbackAdapter(new TutorialDemoAction(this, new ClickLoopTask(this, 0)), 0));
        demoAnimator.start();
    }

    @Override
    protected final void onDestroy() {
        // Listeners go first because cancel also ends the animation, and the end-of-demo action
        // would otherwise run during destroy.
        demoAnimator.removeAllListeners();
        demoAnimator.cancel();
        // Drops a replay still waiting, so no ClickLoopTask touches the views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
