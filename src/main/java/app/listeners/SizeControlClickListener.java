/*
 * Click handler for the size control screen, with a mode code chosen at construction. Mode 0
 * resets both scales to 1.0 everywhere they are kept: the two progress bars, the activity's
 * applied scales and labels, the saved preferences and the helper setters. Every other mode just
 * closes the screen.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import com.velrara.smartnfast.servicecontrol.SizeControlActivity;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppHelpersKt;

public final class SizeControlClickListener implements View.OnClickListener {
    public final int mode;
    public final SizeControlActivity activity;

    public SizeControlClickListener(SizeControlActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SizeControlActivity sizeControlActivity = activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(sizeControlActivity, "this$0");
                ProgressBar progressBar = sizeControlActivity.overlayScaleSeek;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seekOverlayScale");
                    throw null;
                }
                // scaleToProgress turns the scale into a bar position. If a change listener is
                // attached to the bar, it is notified of this change made in code as well.
                progressBar.setProgress(SizeControlActivity.scaleToProgress(1.0f));
                ProgressBar progressBar2 = sizeControlActivity.targetScaleSeek;
                if (progressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seekTargetScale");
                    throw null;
                }
                progressBar2.setProgress(SizeControlActivity.scaleToProgress(1.0f));
                sizeControlActivity.applyOverlayScale(1.0f);
                sizeControlActivity.applyTargetScale(1.0f);
                sizeControlActivity.updateOverlayText(1.0f);
                sizeControlActivity.updateTargetText(1.0f);
                SharedPreferences sharedPreferences = sizeControlActivity.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // Both keys go into one editor and one asynchronous apply, so the reset is saved
                // as a single edit.
                sharedPreferences.edit().putFloat("overlay_scale", 1.0f).putFloat("target_scale", 1.0f).apply();
                // Each helper call has its own try, so a failure in the horizontal setter still
                // lets the vertical one run. Errors are passed to failureResult instead of being
                // thrown.
                try {
                    AppHelpersKt.setScaleX(1.0f);
                } catch (Throwable th) {
                    AppHelpersKt.failureResult(th);
                }
                try {
                    AppHelpersKt.setScaleY(1.0f);
                } catch (Throwable th2) {
                    AppHelpersKt.failureResult(th2);
                }
                return;
            // Mode 1 and every other value behave the same: they close the screen without saving
            // anything.
            case 1:
                Intrinsics.checkNotNullParameter(sizeControlActivity, "this$0");
                sizeControlActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(sizeControlActivity, "this$0");
                sizeControlActivity.finish();
                return;
        }
    }
}
