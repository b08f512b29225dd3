/*
 * Long-pressing the attached view removes every auto-click target overlay from the window and
 * wipes the saved target state. It works down from the last target and reloads the count from the
 * auto_target preference on each pass. A swipe's two targets and the secondary overlay between
 * them go together; a tap target goes on its own. Afterwards it empties
 * AutoClickController.activePointers, zeroes the stored per-target keys and the count, and drops
 * both view maps.
 */
package app.overlay;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewManager;

import java.util.Map;

import app.util.PointerMapHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AutoTargetResetListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        float scaleX = AutoClickController.scaleX;
        SharedPreferences sharedPreferences = AutoClickController.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor1 = sharedPreferences.edit();

        // Remove the shown targets one by one, starting from the last one
        while (true) {
            scaleX = AutoClickController.scaleX;
            int remainingPointers = AutoClickController.pointerCount;

            // Stops once no targets remain or the view map was never created.
            if (remainingPointers == 0 || AutoClickController.pointerViews == null) {
                break;
            }

            sharedPreferences = AutoClickController.prefs;
            Intrinsics.checkNotNull(sharedPreferences);
            // The count comes from preferences rather than memory, so each pass works on the
            // number saved by the previous pass.
            AutoClickController.pointerCount = sharedPreferences.getInt("auto_target", 0);

            boolean isSwipe = false;
            int size = AutoClickController.activePointers.size();

            // activePointers holds target numbers in pairs; finding the last target number removes
            // that entry and the one before it, so [3, 4] with count 4 becomes empty.
            for (int i = 0; i < size; ++i) {
                scaleX = AutoClickController.scaleX;

                int currentPointer = AutoClickController.pointerCount;
                Integer activePointer = AutoClickController.activePointers.get(i);

                if (activePointer != null && currentPointer == activePointer.intValue()) {
                    // The loop ends here, so no get(i) runs past the shrunk list.
                    AutoClickController.activePointers.remove(i);
                    AutoClickController.activePointers.remove(i - 1);

                    isSwipe = true;
                    break;
                }
            }

            scaleX = AutoClickController.scaleX;

            if (isSwipe) {
                Map<String, View> views = AutoClickController.pointerViews;
                Intrinsics.checkNotNull(views);

                // In a swipe, the last target goes first together with the secondary overlay keyed
                // one number lower, then the new last target, the swipe's other end. When both are
                // attached, one pass lowers the count by two.
                if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views) != null) {
                    views = AutoClickController.pointerViews;
                    Intrinsics.checkNotNull(views);

                    if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views).isAttachedToWindow()) {
                        ViewManager windowManager = AutoClickController.windowManager;
                        Intrinsics.checkNotNull(windowManager);
                        views = AutoClickController.pointerViews;
                        Intrinsics.checkNotNull(views);

                        windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views));

                        windowManager = AutoClickController.windowManager;
                        Intrinsics.checkNotNull(windowManager);

                        Map<String, SecondaryPointerView> secondaryViews = AutoClickController.secondaryPointerViews;
                        Intrinsics.checkNotNull(secondaryViews);

                        windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto_s", AutoClickController.pointerCount - 1, secondaryViews));

                        // Each removal saves the lowered count at once, and the next pass reads it
                        // back.
                        editor1.putInt("auto_target", AutoClickController.pointerCount - 1);
                        editor1.apply();

                        --AutoClickController.pointerCount;
                    }
                }

                views = AutoClickController.pointerViews;
                Intrinsics.checkNotNull(views);

                // The lookup uses the already lowered count, which now names the swipe's first
                // target.
                if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views) != null
                        && PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views).isAttachedToWindow()) {

                    ViewManager windowManager = AutoClickController.windowManager;
                    Intrinsics.checkNotNull(windowManager);
                    views = AutoClickController.pointerViews;
                    Intrinsics.checkNotNull(views);

                    windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views));

                    editor1.putInt("auto_target", AutoClickController.pointerCount - 1);

                    editor1.apply();

                    --AutoClickController.pointerCount;
                }
            } else {
                Map<String, View> views = AutoClickController.pointerViews;
                Intrinsics.checkNotNull(views);

                // A hidden target is removed too. One that is missing or already off the window is
                // passed over, but the count still goes down, so the loop always ends.
                if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views) != null
                        && PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views).isAttachedToWindow()) {

                    ViewManager windowManager = AutoClickController.windowManager;

                    Intrinsics.checkNotNull(windowManager);
                    views = AutoClickController.pointerViews;
                    Intrinsics.checkNotNull(views);

                    windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views));
                }
                editor1.putInt("auto_target", AutoClickController.pointerCount - 1);

                editor1.apply();

                --AutoClickController.pointerCount;

            }
        }

        int size = AutoClickController.activePointers.size();

        // Removing index 0 once per original element empties the list.
        for (int i = 0; i < size; ++i) {
            scaleX = AutoClickController.scaleX;
            AutoClickController.activePointers.remove(0);
        }

        // Zeroes the before and after keys for target numbers 1 through 97.
        for (int i = 1; i < 98; ++i) {
            editor1.putInt("mPointer_Auto_Before" + i, 0);
            editor1.putInt("mPointer_Auto_After" + i, 0);
        }

        editor1.putInt("auto_target", 0);
        editor1.apply();

        scaleX = AutoClickController.scaleX;
        AutoClickController.pointerCount = 0;
        // PointerClickListener creates a fresh map when it finds this null.
        AutoClickController.pointerViews = null;
        AutoClickController.secondaryPointerViews = null;

        // Returning false leaves the long press unconsumed.
        return false;
    }
}
