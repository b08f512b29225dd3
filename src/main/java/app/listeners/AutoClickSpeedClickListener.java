/*
 * Dispatches button clicks for an AutoClickSpeed screen. The integer variant, fixed at
 * construction, picks which action a click runs on the shared target: variant 0 resets the info
 * text, 1 starts a click loop on the target's handler, 2 and 3 query purchases for two product
 * ids, and any other value finishes the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;
import app.tasks.ClickLoopTask;
import kotlin.jvm.internal.Intrinsics;

public final class AutoClickSpeedClickListener implements View.OnClickListener {
    /**
     * Chosen once per instance; negatives and any value above 3 all fall to the finish branch.
     */
    public final int variant;
    public final AutoClickSpeed target;

    public AutoClickSpeedClickListener(AutoClickSpeed target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AutoClickSpeed autoClickSpeed = this.target;
        // Each branch reads AutoClickSpeed.running without using the value; only `variant` drives the branch.
        switch (variant) {
            case 0:
                boolean runningOnReset = AutoClickSpeed.running;
                Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
                TextView textView2 = autoClickSpeed.infoText;
                // When infoText is null the click has no effect.
                if (textView2 != null) {
                    textView2.setText("0");
                    return;
                }
                return;
            case 1:
                boolean runningOnStart = AutoClickSpeed.running;
                Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
                // Both static fields are set before the task is posted, so they already hold their
                // new values when the handler runs it.
                AutoClickSpeed.running = true;
                AutoClickSpeed.pressStartTime = System.currentTimeMillis();
                ClickLoopTask task = new ClickLoopTask(autoClickSpeed, 14);
                // The task is stored in pendingTask before it is posted.
                autoClickSpeed.pendingTask = task;
                autoClickSpeed.handler.post(task);
                return;
            case 2:
                boolean runningOnPro = AutoClickSpeed.running;
                Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
                autoClickSpeed.queryPurchases("smartnfast_pro");
                return;
            case 3:
                boolean runningOnVip = AutoClickSpeed.running;
                Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
                autoClickSpeed.queryPurchases("smartnfast_vip");
                return;
            default:
                boolean runningOnFinish = AutoClickSpeed.running;
                Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
                autoClickSpeed.finish();
                return;
        }
    }
}
