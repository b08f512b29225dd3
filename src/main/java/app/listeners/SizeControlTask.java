/*
 * Runnable that asks the size control activity to refresh its scales, so the refresh can be posted
 * to a handler. Modes 0, 1 and any other value all run the same refreshScales call, so the mode
 * code does not change the outcome.
 */
package app.listeners;

import com.velrara.smartnfast.servicecontrol.SizeControlActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SizeControlTask implements Runnable {
    public final int mode;
    public final SizeControlActivity activity;

    public SizeControlTask(SizeControlActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SizeControlActivity sizeControlActivity = activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(sizeControlActivity, "this$0");
                sizeControlActivity.refreshScales();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(sizeControlActivity, "this$0");
                sizeControlActivity.refreshScales();
                return;
            default:
                Intrinsics.checkNotNullParameter(sizeControlActivity, "this$0");
                sizeControlActivity.refreshScales();
                return;
        }
    }
}
