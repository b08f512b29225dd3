package com.velrara.smartnfast;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.view.accessibility.AccessibilityEvent;

import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;

import java.util.Random;

import app.overlay.AutoClickController;

/**
 * The accessibility service that shows the floating panel once the user turns it on, and performs
 * the panel's taps and swipes as gestures.
 */
public class AutoClickService extends AccessibilityService {
    public AutoClickController controller;

    @Override
    protected void onServiceConnected() {
        // A new panel on every connect; its constructor adds the overlay windows through this
        // service.
        controller = new AutoClickController(this);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Taps (x, y), moved by a random offset of at most AutoClickSpeed.clickRange pixels each way.
     */
    public void click(int x, int y) {
        // The fraction is dropped, so 2.7 gives 2; the range must not be negative or nextInt
        // throws.
        int range = (int) AutoClickSpeed.clickRange;
        Random random = new Random();
        Path path = new Path();
        // Clamped only at 0: with range 5, a tap at (2, 100) may land at x 0, and nothing clamps
        // the upper side.
        path.moveTo(Math.max(0, x + random.nextInt(2 * range + 1) - range), Math.max(0, y + random.nextInt(2 * range + 1) - range));
        dispatch(path, 1);
    }

    /**
     * One stroke from the first point to the second, lasting AutoClickSpeed.swipeDuration ms.
     */
    public void swipe(int x1, int y1, int x2, int y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        dispatch(path, (long) AutoClickSpeed.swipeDuration);
    }

    private void dispatch(Path path, long duration) {
        GestureDescription.Builder builder = new GestureDescription.Builder();
        // A stroke starting at once; a tap is a 1 ms stroke at one point. With no callback, a
        // failed gesture goes unnoticed.
        builder.addStroke(new GestureDescription.StrokeDescription(path, 0, duration));
        dispatchGesture(builder.build(), null, null);
    }
}
