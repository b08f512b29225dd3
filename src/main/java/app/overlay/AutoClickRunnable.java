/*
 * Performs one step of an automated tap-and-swipe sequence over numbered screen targets each time
 * it runs, then either reposts itself on its handler or ends the run. The shared static counter
 * AutoClickController.repeatTimes is the 1-based number of the next target. A number listed in
 * AutoClickController.activePointers makes a swipe to the following target and moves the counter
 * on by two. Any other number makes a tap and moves it on by one, and a number past pointerCount
 * wraps to 1 without acting. While AutoClickController.overlayPaused is set the runnable keeps
 * rescheduling itself; once it is clear, or a timed run has used up pauseDuration, it restores the
 * controls, posts a DelayedAction on the controller's handler and returns without reposting.
 */
package app.overlay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrara.smartnfast.R;
import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;
import com.velrara.smartnfast.servicecontrol.ProActivity;
import com.velrara.smartnfast.servicecontrol.RateActivity;

import java.util.Map;
import java.util.Random;

import app.util.PointerMapHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AutoClickRunnable implements Runnable {
    public final Display display;
    /**
     * X coordinates of the targets, indexed by target number minus one; yPositions matches it
     * entry for entry, so target 3 is read at index 2 of both.
     */
    public final int[] xPositions;
    public final int[] yPositions;
    public final AutoClickController controller;
    public final Handler handler;
    /**
     * Base delay in milliseconds, divided by 2, 10 or 11 depending on the click speed before each
     * repost.
     */
    public final int interval;
    /**
     * Button whose background is set to the pause icon whenever a run ends.
     */
    public final ImageView playButton;


    /**
     * Only stores references; nothing happens until this runnable is posted to the handler.
     */
    public AutoClickRunnable(Display display, int[] iArr, int[] iArr2, AutoClickController autoClickController, Handler handler, int i, ImageView imageView) {
        this.display = display;
        this.xPositions = iArr;
        this.yPositions = iArr2;
        this.controller = autoClickController;
        this.handler = handler;
        this.interval = i;
        this.playButton = imageView;
    }


    @Override
    public final void run() {
        float abs;
        // Rotation 2 performs no click at all
        switch (this.display.getRotation()) {
            // In the natural orientation the two overlays of a swipe are moved to their stored
            // coordinates before the gesture is sent.
            case 0:
                abs = AutoClickController.scaleX;
                // Reaching a number past the last target wraps the sequence: this run sends
                // nothing and the next run starts at target 1.
                if (AutoClickController.repeatTimes > AutoClickController.pointerCount) {
                    AutoClickController.repeatTimes = 1;
                } else {
                    int index = 0;
                    boolean hasMatch = false;
                    // Scans the whole list without stopping early; hasMatch ends true when any
                    // entry equals the current target number.
                    while (true) {
                        abs = AutoClickController.scaleX;
                        if (index >= AutoClickController.activePointers.size()) {
                            break;
                        }
                        int current = AutoClickController.repeatTimes;
                        Integer activePointer = AutoClickController.activePointers.get(index);
                        if (activePointer != null && current == activePointer.intValue()) {
                            hasMatch = true;
                        }
                        index++;
                    }
                    if (hasMatch) {
                        // Stops if no end point exists. With length 3 and repeatTimes 3, the
                        // result is 1 and the swipe is skipped: the counter moves past it, so the
                        // next run starts the next cycle.
                        if (this.xPositions.length - (AutoClickController.repeatTimes - 1) <= 1){
                            AutoClickController.repeatTimes++;
                            break;
                        }
                        // Move both ends of the swipe back to their stored positions
                        Map<String, WindowManager.LayoutParams> map = AutoClickController.pointerParams;
                        Intrinsics.checkNotNull(map);
                        WindowManager.LayoutParams params = (WindowManager.LayoutParams) PointerMapHelper.getEntry("mParams_auto", AutoClickController.repeatTimes, map);
                        Intrinsics.checkNotNull(params);
                        // Centers the start overlay horizontally on its target: with x 500 and a
                        // view 80 wide, params.x is 460. The y offset subtracts the full width, so
                        // y 900 gives 820.
                        int startX = this.xPositions[AutoClickController.repeatTimes - 1];
                        Map<String, View> map2 = AutoClickController.pointerViews;
                        Intrinsics.checkNotNull(map2);
                        params.x = startX - PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.repeatTimes, map2).getWidth() / 2;
                        params.y = this.yPositions[AutoClickController.repeatTimes - 1] - PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.repeatTimes, map2).getWidth();
                        Map<String, WindowManager.LayoutParams> map3 = AutoClickController.pointerParams;
                        Intrinsics.checkNotNull(map3);
                        // The end of the swipe is target repeatTimes + 1, whose coordinates sit at
                        // index repeatTimes.
                        WindowManager.LayoutParams endParams = (WindowManager.LayoutParams) PointerMapHelper.getEntry("mParams_auto", AutoClickController.repeatTimes + 1, map3);
                        Intrinsics.checkNotNull(endParams);
                        int endX = this.xPositions[AutoClickController.repeatTimes];
                        Map<String, View> map4 = AutoClickController.pointerViews;
                        Intrinsics.checkNotNull(map4);
                        endParams.x = endX - PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.repeatTimes + 1, map4).getWidth() / 2;
                        endParams.y = this.yPositions[AutoClickController.repeatTimes] - PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.repeatTimes + 1, map4).getWidth();
                        ViewManager windowManager = AutoClickController.windowManager;
                        Intrinsics.checkNotNull(windowManager);
                        Map<String, View> map5 = AutoClickController.pointerViews;
                        Intrinsics.checkNotNull(map5);
                        // Both layout updates are applied before the swipe gesture is sent.
                        windowManager.updateViewLayout(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.repeatTimes, map5), params);
                        windowManager.updateViewLayout(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.repeatTimes + 1, map5), endParams);
                        // Swipes from target n to target n + 1, read at zero-based indexes n - 1
                        // and n.
                        this.controller.service.swipe(this.xPositions[AutoClickController.repeatTimes - 1], this.yPositions[AutoClickController.repeatTimes - 1], this.xPositions[AutoClickController.repeatTimes], this.yPositions[AutoClickController.repeatTimes]);
                        // The post-increment is overwritten, so the counter moves ahead by exactly
                        // two: from 3 it becomes 5, skipping the end target the swipe already
                        // used.
                        AutoClickController.repeatTimes = (AutoClickController.repeatTimes++) + 2;
                        try {
                            // Blocks the thread running this step for the swipe duration, which
                            // delays the next repost by that much on top of the usual delay; an
                            // interrupt only ends the wait early.
                            Thread.sleep((long) AutoClickSpeed.swipeDuration);
                        } catch (InterruptedException e) {
                        }
                    } else {
                        // A target not listed in activePointers gets a single tap at its own
                        // coordinates.
                        this.controller.service.click(this.xPositions[AutoClickController.repeatTimes - 1], this.yPositions[AutoClickController.repeatTimes - 1]);
                        AutoClickController.repeatTimes++;
                    }
                }
                break;
            // Sideways orientations walk the targets the same way but leave the overlays where
            // they are.
            case 1:
            case 3:
                abs = AutoClickController.scaleX;
                if (AutoClickController.repeatTimes > AutoClickController.pointerCount) {
                    AutoClickController.repeatTimes = 1;
                } else {
                    int index = 0;
                    boolean hasMatch = false;
                    while (true) {
                        abs = AutoClickController.scaleX;
                        if (index >= AutoClickController.activePointers.size()) {
                            break;
                        }
                        int current = AutoClickController.repeatTimes;
                        Integer activePointer = AutoClickController.activePointers.get(index);
                        if (activePointer != null && current == activePointer.intValue()) {
                            hasMatch = true;
                        }
                        index++;
                    }
                    if (hasMatch) {
                        if (this.xPositions.length - (AutoClickController.repeatTimes - 1) <= 1){
                            AutoClickController.repeatTimes++;
                            break;
                        }
                        this.controller.service.swipe(this.xPositions[AutoClickController.repeatTimes - 1], this.yPositions[AutoClickController.repeatTimes - 1], this.xPositions[AutoClickController.repeatTimes], this.yPositions[AutoClickController.repeatTimes]);
                        AutoClickController.repeatTimes = (AutoClickController.repeatTimes++) + 2;
                        try {
                            Thread.sleep((long) AutoClickSpeed.swipeDuration);
                        } catch (InterruptedException e) {
                        }
                    } else {
                        this.controller.service.click(this.xPositions[AutoClickController.repeatTimes - 1], this.yPositions[AutoClickController.repeatTimes - 1]);
                        AutoClickController.repeatTimes++;
                    }
                }
                break;
        }
        abs = AutoClickController.scaleX;
        // While set, the sequence keeps going; the block decides whether a timed run has ended and
        // how soon to run again.
        if (AutoClickController.overlayPaused) {
            // Milliseconds since the run started, stored back into the shared AutoClickSpeed
            // field.
            AutoClickSpeed.repeatInterval = System.currentTimeMillis() - AutoClickSpeed.pressStartTime;
            // With running set, a negative pauseDuration means no time limit and skips straight to
            // the unconditional repost below.
            if (!AutoClickSpeed.running || !(AutoClickSpeed.pauseDuration < 0.0d)) {
                // The run stops when running is clear or the elapsed time has reached
                // pauseDuration; otherwise it is rescheduled.
                if (!AutoClickSpeed.running || !(AutoClickSpeed.repeatInterval < AutoClickSpeed.pauseDuration)) {
                    AutoClickController.overlayPaused = false;
                    this.playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24_android_auto);
                    SharedPreferences prefs = AutoClickController.prefs;
                    Intrinsics.checkNotNull(prefs);
                    // Reloads the saved target count from preferences, defaulting to 0.
                    AutoClickController.pointerCount = prefs.getInt("auto_target", 0);
                    View lineView = AutoClickController.lineView;
                    Intrinsics.checkNotNull(lineView);
                    lineView.setBackgroundColor(ContextCompat.getColor(this.controller.service.getApplicationContext(), R.color.pointer));
                    // Any refresh still pending on the controller's handler is cancelled first, so
                    // only one DelayedAction is queued at a time.
                    Runnable updateTask = this.controller.updateTask;
                    if (updateTask != null) {
                        this.controller.handler.removeCallbacks(updateTask);
                    }
                    DelayedAction delayedAction = new DelayedAction(this, this.controller, 0);
                    this.controller.updateTask = delayedAction;
                    this.controller.handler.postDelayed(delayedAction, 300);
                    return;
                } else if (AutoClickSpeed.clicksPerSecond <= 50) {
                    this.handler.postDelayed(this, AutoClickSpeed.clicksPerSecond > 30 ? this.interval / 10 : this.interval / 2);
                    return;
                } else {
                    this.handler.postDelayed(this, this.interval / 11);
                    return;
                }
            }
            // Same speed bands as above, used for runs without a time limit.
            this.handler.postDelayed(this, AutoClickSpeed.clicksPerSecond <= 50 ? AutoClickSpeed.clicksPerSecond > 30 ? this.interval / 10 : this.interval / 2 : this.interval / 11);
            return;
        }
        // With overlayPaused clear, the sequence is reset to target 1 and the controls are
        // restored as in the timed stop, but with refresh mode 1 instead of 0.
        AutoClickController.repeatTimes = 1;
        this.playButton.setBackgroundResource(R.drawable.ic_baseline_pause_24_android_auto);
        SharedPreferences prefs = AutoClickController.prefs;
        Intrinsics.checkNotNull(prefs);
        AutoClickController.pointerCount = prefs.getInt("auto_target", 0);
        View lineView = AutoClickController.lineView;
        Intrinsics.checkNotNull(lineView);
        lineView.setBackgroundColor(ContextCompat.getColor(this.controller.service.getApplicationContext(), R.color.pointer));
        Runnable updateTask = this.controller.updateTask;
        if (updateTask != null) {
            this.controller.handler.removeCallbacks(updateTask);
        }
        DelayedAction delayedAction = new DelayedAction(this, this.controller, 1);
        this.controller.updateTask = delayedAction;
        this.controller.handler.postDelayed(delayedAction, 300);
        // Picks 1, 2 or 3 with equal chance; 3 shows nothing.
        int i2 = new Random().nextInt(3) + 1;
        // Counts down the remaining uses; after the decrement, values 1 through 9 show a toast, so
        // 10 becomes 9 and shows "9 times left."
        AutoClickController.maxTimeMs--;
        if (AutoClickController.maxTimeMs > 0 && AutoClickController.maxTimeMs < 10) {
            Toast.makeText(this.controller.service.getApplicationContext(), AutoClickController.maxTimeMs + " times left.", 1).show();
        }
        if (i2 == 1) {
            SharedPreferences ratePrefs = AutoClickController.prefs;
            Intrinsics.checkNotNull(ratePrefs);
            // The rating screen opens only while the rate preference is still false.
            if (!ratePrefs.getBoolean("rate", false)) {
                Intent intent = new Intent(this.controller.service.getApplicationContext(), RateActivity.class);
                intent.setFlags(268435456);
                this.controller.service.startActivity(intent);
            }
        } else if (i2 == 2 && !AutoClickController.dragging && !AutoClickController.recording) {
            Toast.makeText(this.controller.service.getApplicationContext(), this.controller.service.getResources().getText(R.string.purchase), 0).show();
            Intent intent2 = new Intent(this.controller.service.getApplicationContext(), ProActivity.class);
            intent2.setFlags(268435456);
            this.controller.service.startActivity(intent2);
        }
    }
}
