/*
 * Consumes every touch on the bound view, so the view's own click and touch handling never runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class TutorialTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
