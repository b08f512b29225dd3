package com.velrara.smartnfast.servicecontrol;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.velrara.smartnfast.R;

import app.overlay.ActionClickListener;

/** Opened by tapping a target: shows its number. */
public final class DelayActivity extends Activity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_delay);
        TextView targetNumber = findViewById(R.id.targetNumber);
        // The number arrives as the string extra "target_number"; an extra of another type reads
        // as null.
        targetNumber.setText(getString(R.string.text_target_number, getIntent().getStringExtra("target_number")));
        findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(this, 2));
    }
}
