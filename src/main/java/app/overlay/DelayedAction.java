/*
 * Refreshes the pointer overlays once AutoClickRunnable ends a run, posted 300 ms later on the
 * controller's handler. Both modes do the same work. The refresh runs only when the window
 * manager, view map and layout-param map all exist, and any throwable it raises goes to
 * failureResult instead of reaching the handler.
 */
package app.overlay;

import app.support.AppHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {
    /**
     * AutoClickRunnable passes 0 when a timed run finishes and 1 when a run ends with
     * overlayPaused clear; the value does not change the work done.
     */
    public final int mode;
    public final AutoClickRunnable owner;
    public final AutoClickController controller;


    public DelayedAction(AutoClickRunnable autoClickRunnable, AutoClickController autoClickController, int i) {
        this.mode = i;
        this.owner = autoClickRunnable;
        this.controller = autoClickController;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Throws if either reference given to the constructor was null.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.controller, "this$1");
                if (AutoClickController.windowManager != null && AutoClickController.pointerViews != null && AutoClickController.pointerParams != null) {
                    try {
                        AppHelpersKt.refreshPointerViews();
                    } catch (final Throwable th) {
                        AppHelpersKt.failureResult(th);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.controller, "this$1");
                if (AutoClickController.windowManager != null && AutoClickController.pointerViews != null && AutoClickController.pointerParams != null) {
                    try {
                        AppHelpersKt.refreshPointerViews();
                    } catch (final Throwable th2) {
                        AppHelpersKt.failureResult(th2);
                    }
                }
                return;
        }
    }
}
