/*
 * No-argument function for the accessibility tutorial. It switches the demo on, hides the bottom
 * click dot and schedules the given click loop task on the activity's handler after a delay. It
 * returns Unit, as a Kotlin Function0 must.
 */
package app.listeners;

import android.view.View;
import android.widget.Switch;

import com.velrara.smartnfast.servicecontrol.AccessibilityTutorialActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.tasks.ClickLoopTask;

public final class TutorialDemoAction extends Lambda implements Function0 {
    public final AccessibilityTutorialActivity activity;
    public final ClickLoopTask action;

    public TutorialDemoAction(AccessibilityTutorialActivity accessibilityTutorialActivity, ClickLoopTask clickLoopTask) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.activity = accessibilityTutorialActivity;
        this.action = clickLoopTask;
    }

    @Override
    public final Object invoke() {
        AccessibilityTutorialActivity accessibilityTutorialActivity = this.activity;
        Switch demoSwitch = accessibilityTutorialActivity.demoSwitch;
        if (demoSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("demoSwitch");
            throw null;
        }
        demoSwitch.setChecked(true);
        View view = accessibilityTutorialActivity.clickDotBottom;
        if (view != null) {
            // Visibility 4 is View.INVISIBLE, so the dot keeps its layout space while hidden.
            view.setVisibility(4);
            // The task runs 1500 ms later on the thread the activity's handler is bound to.
            accessibilityTutorialActivity.handler.postDelayed(this.action, 1500L);
            return Unit.INSTANCE;
        }
        // Reached only when the dot view is null. The switch has already been turned on by that
        // point.
        Intrinsics.throwUninitializedPropertyAccessException("clickDotBottom");
        throw null;
    }
}
