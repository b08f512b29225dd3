/*
 * Lets the user resize an overlay view and a target view by a stored scale factor between 0.5 and
 * 1.5. onCreate binds the views, attaches listeners to the two seek bars and the buttons, and
 * posts a task on sourceView. refreshScales caches the unscaled sizes of sourceView and targetView
 * the first time they are positive, and re-posts a task while either is still zero. It then reads
 * "overlay_scale" and "target_scale" from default preferences, clamps them, and pushes them to the
 * seek bars, the view sizes and the percentage labels. The apply methods do nothing until those
 * cached sizes exist.
 */
package com.velrara.smartnfast.servicecontrol;

import kotlin.ranges.RangesKt;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrara.smartnfast.R;

import app.listeners.SizeControlTask;
import app.listeners.SizeControlClickListener;
import app.listeners.SizeControlSeekListener;

import kotlin.math.MathKt;

public final class SizeControlActivity extends Activity {
    /**
     * Unscaled base sizes in pixels, where 0 means not yet measured. The overlay is sized from the
     * source size, and the target from its own first size.
     */
    public int sourceWidth;
    public int sourceHeight;
    public int targetWidth;
    public int targetHeight;

    public FrameLayout overlayView;
    public FrameLayout sourceView;
    public View targetView;

    public TextView overlayScaleText;
    public TextView targetScaleText;

    public SeekBar overlayScaleSeek;
    public SeekBar targetScaleSeek;

    public Button resetButton;
    public Button closeButton;

    public View hintPanel;
    public View progressPanel;
    public View infoPanel;

    /**
     * Holds the two scale floats, read back in refreshScales under the keys "overlay_scale" and
     * "target_scale".
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_size_control);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        overlayScaleText = findViewById(R.id.tvOverlayScaleValue);
        targetScaleText = findViewById(R.id.tvTargetScaleValue);

        overlayScaleSeek = findViewById(R.id.seekOverlayScale);
        targetScaleSeek = findViewById(R.id.seekTargetScale);

        resetButton = findViewById(R.id.btnReset);
        closeButton = findViewById(R.id.btnClose);

        overlayView = findViewById(R.id.overlayView);
        sourceView = findViewById(R.id.sourceView);
        hintPanel = findViewById(R.id.hintPanel);
        progressPanel = findViewById(R.id.progressPanel);
        infoPanel = findViewById(R.id.infoPanel);
        targetView = findViewById(R.id.targetView);

        // The null checks let a layout without these optional panels still load.
        if (hintPanel != null) {
            hintPanel.setVisibility(View.GONE);
        }
        if (infoPanel != null) {
            infoPanel.setVisibility(View.GONE);
        }
        if (progressPanel != null) {
            progressPanel.setVisibility(View.VISIBLE);
        }

        if (sourceView != null) {
            sourceView.setClickable(false);
        }
        if (sourceView != null) {
            sourceView.setFocusable(false);
        }

        // The second argument is 0 for the overlay bar and 1 for the target bar. The click
        // listeners likewise get 0, 1 and 2 for reset, close and back.
        overlayScaleSeek.setOnSeekBarChangeListener(new SizeControlSeekListener(this, 0));

        targetScaleSeek.setOnSeekBarChangeListener(new SizeControlSeekListener(this, 1));

        resetButton.setOnClickListener(new SizeControlClickListener(this, 0));

        closeButton.setOnClickListener(new SizeControlClickListener(this, 1));

        View btnBack = findViewById(R.id.btnBack);
        if (btnBack != null) {
            btnBack.setOnClickListener(new SizeControlClickListener(this, 2));
        }

        if (sourceView != null) {
            // View.post queues the task on the UI thread, so the size read happens after
            // setContentView rather than during onCreate, when views are still 0x0.
            sourceView.post(new SizeControlTask(this, 0));
        }
    }

    public final void refreshScales() {
        if (sourceView == null) return;

        // Sizes are read only while unset. Re-reading targetView after applyTargetScale has
        // resized it would compound the scale: at 1.5, 200 becomes 300, then 450.
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            // The measured size is preferred, with a fallback to the laid-out size when
            // measurement has not produced a value yet.
            sourceWidth = sourceView.getMeasuredWidth() > 0 ? sourceView.getMeasuredWidth() : sourceView.getWidth();
            sourceHeight = sourceView.getMeasuredHeight() > 0 ? sourceView.getMeasuredHeight() : sourceView.getHeight();
        }

        if (targetView != null && (targetWidth <= 0 || targetHeight <= 0)) {
            targetWidth = targetView.getMeasuredWidth() > 0 ? targetView.getMeasuredWidth() : targetView.getWidth();
            targetHeight = targetView.getMeasuredHeight() > 0 ? targetView.getMeasuredHeight() : targetView.getHeight();
        }

        // Sizes not measured yet: retry after the next layout pass.
        if (sourceWidth <= 0 || sourceHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            // Task 1 is posted when the source is still unsized, and task 2 when only the target
            // is.
            if (sourceWidth <= 0 || sourceHeight <= 0) {
                if (sourceView != null) {
                    sourceView.post(new SizeControlTask(this, 1));
                }
                return;
            }
            if (sourceView != null) {
                sourceView.post(new SizeControlTask(this, 2));
            }
            return;
        }

        float overlayScale = prefs.getFloat("overlay_scale", 1.0f);
        // An out-of-range stored value is pinned, so 2.0 becomes 1.5 and 0.2 becomes 0.5.
        overlayScale = RangesKt.coerceIn(overlayScale, 0.5f, 1.5f);

        float targetScale = prefs.getFloat("target_scale", 1.0f);
        targetScale = RangesKt.coerceIn(targetScale, 0.5f, 1.5f);

        overlayScaleSeek.setProgress(scaleToProgress(overlayScale));
        targetScaleSeek.setProgress(scaleToProgress(targetScale));

        applyOverlayScale(overlayScale);
        applyTargetScale(targetScale);

        updateOverlayText(overlayScale);
        updateTargetText(targetScale);
    }

    public final void applyOverlayScale(float scale) {
        if (sourceWidth <= 0 || sourceHeight <= 0 || overlayView == null) return;

        // For example, a 400x300 source at 0.75 gives an overlay of 300x225. The minimum of 1
        // below keeps the size from reaching zero.
        int scaledW = MathKt.roundToInt(sourceWidth * scale);
        int scaledH = MathKt.roundToInt(sourceHeight * scale);
        if (scaledW < 1) scaledW = 1;
        if (scaledH < 1) scaledH = 1;

        ViewGroup.LayoutParams params = overlayView.getLayoutParams();
        // A view with no params yet gets plain ones, while existing params are reassigned only
        // when the size changed.
        if (params == null) {
            params = new ViewGroup.LayoutParams(scaledW, scaledH);
            overlayView.setLayoutParams(params);
        } else if (params.width != scaledW || params.height != scaledH) {
            params.width = scaledW;
            params.height = scaledH;
            overlayView.setLayoutParams(params);
        }

        overlayView.requestLayout();

        // Pivot at the top-right corner. The layout size above already holds the scale, so the
        // view is drawn at 1; scaling it here too would show the scale squared.
        overlayView.setPivotX(overlayView.getWidth());
        overlayView.setPivotY(0f);
        overlayView.setScaleX(1f);
        overlayView.setScaleY(1f);
        overlayView.invalidate();

        overlayView.invalidate();
    }

    public final void applyTargetScale(float scale) {
        if (targetView == null) return;
        if (targetWidth <= 0 || targetHeight <= 0) return;

        int scaledW = MathKt.roundToInt(targetWidth * scale);
        int scaledH = MathKt.roundToInt(targetHeight * scale);
        if (scaledW < 1) scaledW = 1;
        if (scaledH < 1) scaledH = 1;

        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        // The existing params object is edited in place and then set again so the parent lays the
        // view out at the new size.
        params.width = scaledW;
        params.height = scaledH;
        targetView.setLayoutParams(params);
        targetView.requestLayout();
        targetView.invalidate();
    }

    public final void updateOverlayText(float scale) {
        // Shown as a whole percent, so 1.25 displays "125%".
        overlayScaleText.setText(MathKt.roundToInt(scale * 100) + "%");
    }

    public final void updateTargetText(float scale) {
        targetScaleText.setText(MathKt.roundToInt(scale * 100) + "%");
    }

    public static int scaleToProgress(float scale) {
        // Maps 0.5..1.5 linearly onto 0..100, so 0.5 gives 0, 1.0 gives 50 and 1.2 gives 70.
        float normalized = (scale - 0.5f) / (1.5f - 0.5f);
        normalized = RangesKt.coerceIn(normalized, 0f, 1f);
        return MathKt.roundToInt(normalized * 100);
    }
}
