/*
 * Runnable that calls AppHelpersKt.setScaleY with the static AutoClickController.scaleY and
 * reports any Throwable through AppHelpersKt.failureResult, whatever its variant. The switch has
 * ten arms, cases 0 to 8 plus default. Each arm reads Configuration.mode, null-checks the held
 * configuration, then runs the same guarded call. The variant therefore does not change what run
 * does, and a change to one arm has to be repeated in every other arm to keep them alike.
 */
package app.listeners;

import app.overlay.AutoClickController;
import app.support.AppHelpersKt;
import com.velrara.smartnfast.servicecontrol.Configuration;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationRunnable implements Runnable {
    /**
     * Only used to pick a switch arm; every arm, including default for values outside 0 to 8, does
     * the same work.
     */
    public final int variant;
    /**
     * Checked with Intrinsics.checkNotNullParameter in each arm. A null here throws before
     * setScaleY is reached, and since that check sits outside the try, the exception does
     * propagate out of run.
     */
    public final Configuration configuration;

    public ConfigurationRunnable(Configuration configuration, int variant) {
        // Every variant runs the same guarded call on AutoClickController.scaleY.
        this.variant = variant;
        this.configuration = configuration;
    }

    @Override
    public final void run() {
        Configuration configuration = this.configuration;
        switch (variant) {
            case 0: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                // Any Throwable from the call on AutoClickController.scaleY is caught and passed to
                // AppHelpersKt.failureResult, so run never lets an exception out to the thread posting this
                // runnable.
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            // Cases 1 through 8 repeat case 0 line for line; see the comments there.
            case 1: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 2: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 3: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 4: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 5: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 6: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 7: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            case 8: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
            // Reached for any variant outside 0 to 8, including negatives, with the same result as
            // the numbered cases.
            default: {
                int mode = Configuration.mode;
                Intrinsics.checkNotNullParameter(configuration, "this$0");
                try {
                    AppHelpersKt.setScaleY(AutoClickController.scaleY);
                } catch (Throwable throwable) {
                    AppHelpersKt.failureResult(throwable);
                }
                return;
            }
        }
    }
}
