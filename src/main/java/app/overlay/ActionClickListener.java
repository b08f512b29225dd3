/*
 * Routes one click handler to one of several actions, chosen by an integer kind fixed at
 * construction, and casts the stored target to the type that action needs. Kind 0 tears down the
 * auto-click overlay held in AutoClickController's static fields. It cancels the pending overlay
 * update, wipes the saved pointer positions, and detaches and forgets every pointer, secondary
 * pointer and overlay view. Kinds 1 and 2, and any other value, finish the target activity. The
 * kind and the target must agree, because a mismatched target fails its cast when the view is
 * clicked.
 */
package app.overlay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import com.velrara.smartnfast.servicecontrol.AccessibilityTutorialActivity;
import com.velrara.smartnfast.servicecontrol.DelayActivity;
import com.velrara.smartnfast.servicecontrol.Instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action, whose expected class depends on kind, for example an
     * AutoClickController for kind 0.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AutoClickController autoClickController = (AutoClickController) this.target;
                // Teardown only happens while the overlay is not paused; while it is paused, the
                // click is ignored entirely.
                if (!AutoClickController.overlayPaused) {
                    Runnable runnable = autoClickController.mUpdateOverlayRunnable;
                    if (runnable != null) {
                        // Cancelling the queued update first keeps it from touching overlay views
                        // that the rest of this branch removes.
                        autoClickController.handler.removeCallbacks(runnable);
                    }
                    autoClickController.mUpdateOverlayRunnable = null;
                    SharedPreferences prefs = AutoClickController.prefs;
                    SharedPreferences.Editor edit = prefs.edit();
                    // Clear every saved pointer position
                    for (int i2 = 1; i2 < 98; i2++) {
                        edit.putInt("mPointer_Auto_Before" + i2, 0);
                        edit.putInt("mPointer_Auto_After" + i2, 0);
                    }
                    // The target marker is reset along with the position keys for suffixes 1
                    // through 97, and apply() writes all of them in one asynchronous batch.
                    edit.putInt("auto_target", 0);
                    edit.apply();
                    // The in-memory pointer list and count are reset to match the cleared
                    // preferences.
                    AutoClickController.pointers = new ArrayList<>();
                    AutoClickController.pointerCount = 0;
                    try {
                        Map map = AutoClickController.pointerViews;
                        if (map != null) {
                            Iterator it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                PointerView value = (PointerView) entry.getValue();
                                if (value != null) {
                                    // Each view gets its own try so that one failed removal does
                                    // not stop the rest, and only views that are currently shown
                                    // are detached; the outer try covers failures during iteration
                                    // itself.
                                    try {
                                        if (value.isShown() && AutoClickController.windowManager != null) {
                                            WindowManager windowManager = AutoClickController.windowManager;
                                            windowManager.removeViewImmediate(value);
                                        }
                                    } catch (Exception unused) {
                                    }
                                }
                            }
                        }
                    } catch (Exception unused2) {
                    }
                    Map map2 = AutoClickController.pointerViews;
                    if (map2 != null) {
                        map2.clear();
                    }
                    // After detaching, the map is emptied and then dropped, so later code finds no
                    // pointer views at all.
                    AutoClickController.pointerViews = null;
                    try {
                        // Secondary pointers go through the same guarded per-view removal,
                        // followed by the same clear-and-null step.
                        Map map3 = AutoClickController.secondaryPointerViews;
                        if (map3 != null) {
                            Iterator it2 = map3.entrySet().iterator();
                            while (it2.hasNext()) {
                                SecondaryPointerView value2 = (SecondaryPointerView) ((Map.Entry) it2.next()).getValue();
                                if (value2 != null) {
                                    try {
                                        if (value2.isShown() && AutoClickController.windowManager != null) {
                                            WindowManager windowManager2 = AutoClickController.windowManager;
                                            windowManager2.removeViewImmediate(value2);
                                        }
                                    } catch (Exception unused3) {
                                    }
                                }
                            }
                        }
                    } catch (Exception unused4) {
                    }
                    Map map4 = AutoClickController.secondaryPointerViews;
                    if (map4 != null) {
                        map4.clear();
                    }
                    AutoClickController.secondaryPointerViews = null;
                    try {
                        View view2 = AutoClickController.overlayView;
                        if (view2 != null) {
                            if (AutoClickController.windowManager != null) {
                                WindowManager windowManager3 = AutoClickController.windowManager;
                                windowManager3.removeViewImmediate(view2);
                            }
                            // overlayView is nulled even when no window manager exists to detach
                            // it, but it stays set if removeViewImmediate throws.
                            AutoClickController.overlayView = null;
                        }
                    } catch (Exception unused5) {
                    }
                    AutoClickController.overlayPaused = false;
                    return;
                }
                return;
            case 1:
                Activity tutorialActivity = (AccessibilityTutorialActivity) this.target;
                tutorialActivity.finish();
                return;
            case 2:
                Activity delayActivity = (DelayActivity) this.target;
                delayActivity.finish();
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here and expects an Instruction target.
                Activity instructionActivity = (Instruction) this.target;
                instructionActivity.finish();
                return;
        }
    }
}
