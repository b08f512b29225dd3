/*
 * Counts touches on the auto-click speed screen. Each press increments the number shown in the
 * activity's info text, and that text is both the display and the only store of the count.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AutoClickCounterTouchListener implements View.OnTouchListener {
    public final AutoClickSpeed speed;

    public AutoClickCounterTouchListener(AutoClickSpeed autoClickSpeed) {
        this.speed = autoClickSpeed;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean running = AutoClickSpeed.running;
        AutoClickSpeed autoClickSpeed = this.speed;
        Intrinsics.checkNotNullParameter(autoClickSpeed, "this$0");
        // Action code 0 is ACTION_DOWN, so only the first finger-down of a gesture is counted;
        // moves and releases change nothing.
        if (event.getActionMasked() == 0) {
            TextView textView = autoClickSpeed.infoText;
            CharSequence text;
            String value;
            Integer parsed;
            int count;
            // the text holds the current counter; anything unparsable counts as 0
            if (textView != null && (text = textView.getText()) != null && (value = text.toString()) != null
                    && (parsed = StringsKt.toIntOrNull(value)) != null) {
                count = parsed;
            } else {
                count = 0;
            }
            TextView textView2 = autoClickSpeed.infoText;
            if (textView2 != null) {
                // Example: the text "7" becomes "8", while empty or non-numeric text becomes "1".
                // If the text view is null, nothing is shown.
                textView2.setText(String.valueOf(count + 1));
            }
        }
        // Returning true marks every event as handled, so the view's own touch handling, such as
        // click dispatch, does not run.
        return true;
    }
}
