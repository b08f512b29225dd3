package com.velrara.smartnfast.servicecontrol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.velrara.smartnfast.R;

import app.listeners.InputValidationWatcher;

/** Sets how long each swipe lasts, in milliseconds. */
public final class AutoSwipeSpeed extends Activity {
    public EditText swipeDurationInput;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auto_swipe_speed);
        swipeDurationInput = findViewById(R.id.swipeDurationInput);
        // Shown as whole ms, dropping any fraction: 300.0 shows as 300.
        swipeDurationInput.setText(String.valueOf((int) AutoClickSpeed.swipeDuration));
        // Added after the text is set, so showing the current value saves nothing.
        swipeDurationInput.addTextChangedListener(new InputValidationWatcher(this, 0));
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
    }

    /**
     * The number the text is written as, 0 for text that is no number. Only whole numbers in
     * digits count (the inputs take digits only and their watcher saves them as ints).
     */
    public static double parseNumber(String text) {
        // Decimals, a leading "+" and empty text give 0: "12.5" gives 0, "-3" gives -3.
        if (text == null || !text.matches("-?[0-9]+")) {
            return 0;
        }
        return Double.parseDouble(text);
    }
}
