/*
 * TextWatcher that validates a numeric field on the activity it was built with. It writes the
 * result to static settings on AutoClickSpeed and to AutoClickController.prefs. Only
 * afterTextChanged does real work; the other two callbacks just null-check their text. The variant
 * decides how activity is cast and which field, range and pref key apply: swipe_duration for
 * values between 0 and 1000000, or click_range for values between 0 and 300. Values above the top
 * are clamped, written back into the field and announced with a Toast. Other values not in range
 * get a fixed default.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;
import com.velrara.smartnfast.servicecontrol.AutoSwipeSpeed;
import com.velrara.smartnfast.servicecontrol.DetectionPrevention;
import app.overlay.AutoClickController;
import kotlin.jvm.internal.Intrinsics;

public final class InputValidationWatcher implements TextWatcher {
    public final int variant;
    /**
     * Must be an AutoSwipeSpeed for variant 0 and a DetectionPrevention otherwise, or the cast in
     * afterTextChanged throws ClassCastException.
     */
    public final Activity activity;

    public InputValidationWatcher(Activity activity, int variant) {
        // variant 0 watches the swipe duration input of AutoSwipeSpeed; any other variant the click range input of DetectionPrevention.
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Activity activity = this.activity;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                AutoSwipeSpeed that = (AutoSwipeSpeed) activity;
                // Accepts values strictly between 0 and 1000000; for example "250" passes both
                // checks and is kept as 250.0 in swipeDuration and 250 under swipe_duration. A
                // null field makes String.valueOf give "null", which is what parseNumber then
                // receives.
                if (AutoSwipeSpeed.parseNumber(String.valueOf((that.swipeDurationInput != null ? that.swipeDurationInput.getText() : null))) > 0.0) {
                    EditText editText = that.swipeDurationInput;
                    if (AutoSwipeSpeed.parseNumber(String.valueOf(editText != null ? editText.getText() : null)) < 1000000.0) {
                        boolean running = AutoClickSpeed.running;
                        EditText editText2 = that.swipeDurationInput;
                        // The in-memory setting is a double, while the pref below is stored with
                        // putInt from the same text.
                        AutoClickSpeed.swipeDuration = Double.parseDouble(String.valueOf(editText2 != null ? editText2.getText() : null));
                        SharedPreferences prefs = AutoClickController.prefs;
                        SharedPreferences.Editor editPref;
                        // Without AutoClickController.prefs the value still updates in memory, but
                        // nothing is saved.
                        if (prefs != null) {
                            editPref = prefs.edit();
                        } else {
                            editPref = null;
                        }
                        if (editPref != null) {
                            EditText editText3 = that.swipeDurationInput;
                            editPref.putInt("swipe_duration", Integer.parseInt(String.valueOf(editText3 != null ? editText3.getText() : null)));
                        }
                        if (editPref != null) {
                            // apply commits the edit asynchronously; nothing here waits for it to
                            // finish.
                            editPref.apply();
                        }
                        return;
                    }
                }
                EditText editText = that.swipeDurationInput;
                // Reached only when the value was not strictly inside the range. Above 1000000 is
                // clamped; anything else goes to the 300 default. Exactly 1000000 fails both the <
                // and the > check, so it lands in the default branch.
                if (AutoSwipeSpeed.parseNumber(String.valueOf(editText != null ? editText.getText() : null)) > 1000000.0) {
                    TextView textView = that.swipeDurationInput;
                    if (textView != null) {
                        textView.setText("1000000");
                    }
                    AutoClickSpeed.swipeDuration = 1000000.0;
                    SharedPreferences.Editor editPref;
                    SharedPreferences prefs = AutoClickController.prefs;
                    if (prefs != null) {
                        editPref = prefs.edit();
                    } else {
                        editPref = null;
                    }
                    if (editPref != null) {
                        editPref.putInt("swipe_duration", 1000000);
                    }
                    if (editPref != null) {
                        editPref.apply();
                    }
                    Toast.makeText(that.getApplicationContext(), "Max swipe duration seconds : 1000000 ", Toast.LENGTH_SHORT).show();
                } else {
                    // The field keeps the text as typed, while the setting and the pref become
                    // 300.
                    AutoClickSpeed.swipeDuration = 300.0;
                    SharedPreferences.Editor editPref;
                    SharedPreferences prefs2 = AutoClickController.prefs;
                    if (prefs2 != null) {
                        editPref = prefs2.edit();
                    } else {
                        editPref = null;
                    }
                    if (editPref != null) {
                        editPref.putInt("swipe_duration", 300);
                    }
                    if (editPref != null) {
                        editPref.apply();
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(s, "s");
                DetectionPrevention that = (DetectionPrevention) activity;
                // This branch checks the field and prefs with Intrinsics.checkNotNull, where the swipe branch
                // uses null checks.
                Intrinsics.checkNotNull(that.clickRangeInput);
                SharedPreferences.Editor editPref;
                // Here the upper bound is inclusive: "300" is accepted as it stands, while "301"
                // is clamped.
                if (AutoSwipeSpeed.parseNumber(that.clickRangeInput.getText().toString()) > 0.0) {
                    Intrinsics.checkNotNull(that.clickRangeInput);
                    if (AutoSwipeSpeed.parseNumber(that.clickRangeInput.getText().toString()) <= 300.0) {
                        boolean running = AutoClickSpeed.running;
                        Intrinsics.checkNotNull(that.clickRangeInput);
                        AutoClickSpeed.clickRange = Double.parseDouble(that.clickRangeInput.getText().toString());
                        SharedPreferences prefs3 = AutoClickController.prefs;
                        // A null prefs throws NullPointerException here, after clickRange has
                        // already been updated in memory.
                        Intrinsics.checkNotNull(prefs3);
                        editPref = prefs3.edit();
                        Intrinsics.checkNotNull(that.clickRangeInput);
                        editPref.putInt("click_range", Integer.parseInt(that.clickRangeInput.getText().toString()));
                        editPref.apply();
                        return;
                    }
                }
                Intrinsics.checkNotNull(that.clickRangeInput);
                if (AutoSwipeSpeed.parseNumber(that.clickRangeInput.getText().toString()) > 300.0) {
                    TextView textView = that.clickRangeInput;
                    Intrinsics.checkNotNull(textView);
                    // Rewriting the field to "300" fires this watcher again, and that call takes
                    // the accepted branch above.
                    textView.setText("300");
                    AutoClickSpeed.clickRange = 300.0;
                    SharedPreferences prefs = AutoClickController.prefs;
                    Intrinsics.checkNotNull(prefs);
                    editPref = prefs.edit();
                    editPref.putInt("click_range", 300);
                    editPref.apply();
                    Toast.makeText(that.getApplicationContext(), "Max click range : 300 ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached when the value is not above 0: clickRange becomes 30 in memory, while 0
                // is stored under click_range.
                AutoClickSpeed.clickRange = 30.0;
                SharedPreferences prefs2 = AutoClickController.prefs;
                Intrinsics.checkNotNull(prefs2);
                editPref = prefs2.edit();
                editPref.putInt("click_range", 0);
                editPref.apply();
                return;
            }
        }
    }

    /**
     * Only checks that s is non-null; the text is handled in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }

    /**
     * Same null check as beforeTextChanged for either variant, with no other effect.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }
}
