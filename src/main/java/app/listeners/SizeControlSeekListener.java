/*
 * Turns seek bar movement into a scale for the size control screen. Mode 0 drives the overlay
 * scale and the horizontal helper; any other mode drives the target scale and the vertical helper.
 * Each change applies the scale, updates its label, saves it under that mode's preference key and
 * passes it to the helper, so the saved value tracks the bar on every step.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.velrara.smartnfast.servicecontrol.SizeControlActivity;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import app.support.AppHelpersKt;

public final class SizeControlSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SizeControlActivity activity;

    public SizeControlSeekListener(SizeControlActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    private final void updateOverlayBar(SeekBar seekBar) {
    }

    private final void updateTargetBar(SeekBar seekBar) {
    }
    private final void clearOverlayBar(SeekBar seekBar) {
    }
    private final void clearTargetBar(SeekBar seekBar) {
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SizeControlActivity sizeControlActivity = activity;
        switch (mode) {
            case 0:
                // Throws a null-pointer error if the listener was built without an activity.
                sizeControlActivity.getClass();
                // progress 0..100 maps to a scale of 0.5..1.5
                float g = RangesKt.coerceIn((progress / 100.0f) + 0.5f, 0.5f, 1.5f);
                // Example: progress 25 gives 0.25 + 0.5 = 0.75, and progress 100 gives 1.5. Values
                // past the range are clamped, so a progress of 130 still yields 1.5.
                sizeControlActivity.applyOverlayScale(g);
                sizeControlActivity.updateOverlayText(g);
                SharedPreferences sharedPreferences = sizeControlActivity.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Saved on every progress step, not only when the drag ends.
                sharedPreferences.edit().putFloat("overlay_scale", g).apply();
                try {
                    // A failure in the helper is passed to failureResult. The scale has already
                    // been applied and saved, and those steps are not undone.
                    AppHelpersKt.setScaleX(g);
                } catch (Throwable th) {
                    AppHelpersKt.failureResult(th);
                }
                return;
            default:
                sizeControlActivity.getClass();
                // Same mapping as mode 0; for example, progress 50 gives exactly 1.0.
                float g2 = RangesKt.coerceIn((progress / 100.0f) + 0.5f, 0.5f, 1.5f);
                sizeControlActivity.applyTargetScale(g2);
                sizeControlActivity.updateTargetText(g2);
                SharedPreferences sharedPreferences2 = sizeControlActivity.prefs;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                sharedPreferences2.edit().putFloat("target_scale", g2).apply();
                try {
                    AppHelpersKt.setScaleY(g2);
                } catch (Throwable th2) {
                    AppHelpersKt.failureResult(th2);
                }
                return;
        }
    }

    /**
     * Starting or stopping a drag needs no action, because every progress step is already applied
     * and saved.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
