/*
 * Routes clicks on the settings screen to an action chosen by an integer index fixed at
 * construction, so one class can serve many buttons. An index either closes the screen, logs an
 * analytics event and asks the activity to look up a product id, or opens another screen through
 * an explicit Intent built on the settings activity. Most cases read the activity's analytics
 * field on every click, and that field must already be set or the click throws before doing
 * anything else.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.velrara.smartnfast.WebViewActivity;
import com.velrara.smartnfast.servicecontrol.AllSettings;
import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;
import com.velrara.smartnfast.servicecontrol.AutoSwipeSpeed;
import com.velrara.smartnfast.servicecontrol.Configuration;
import com.velrara.smartnfast.servicecontrol.DetectionPrevention;
import com.velrara.smartnfast.servicecontrol.Instruction;
import com.velrara.smartnfast.servicecontrol.SizeControlActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AllSettingsClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick. Values 0 through 9 have their own cases, and any other value,
     * including a negative one, falls to the configuration screen.
     */
    public final int index;
    /**
     * Activity that every action works on. It also serves as the Context for each Intent and as
     * the target of finish.
     */
    public final AllSettings settings;

    public AllSettingsClickListener(AllSettings allSettings, int i) {
        index = i;
        settings = allSettings;
    }

    @Override
    public final void onClick(View v) {
        AllSettings allSettings = settings;
        switch (index) {
            case 0:
                // Throws a null-pointer error straight away if the listener was built without an
                // activity.
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                // Index 0 only closes the settings screen and logs nothing, so it works even
                // before analytics is set up.
                allSettings.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics = allSettings.firebaseAnalytics;
                // The analytics handle is a late-initialized field. A click before it is assigned
                // raises an uninitialized-property error, so neither the event nor the lookup
                // below happens.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent("pro");
                // The event is logged before the lookup starts. What is done with the looked-up
                // product is left to querySkuDetails.
                allSettings.querySkuDetails("smartnfast_pro");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics2 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent("pro2");
                // Same steps as index 1, but with a second event name and a second product id.
                allSettings.querySkuDetails("smartnfast_vip");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics3 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent("size_control");
                allSettings.startActivity(new Intent(allSettings, SizeControlActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                // This is the only navigation case without an analytics event, so it does not
                // depend on the analytics field.
                allSettings.startActivity(new Intent(allSettings, WebViewActivity.class));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics4 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics4.logEvent("detection");
                allSettings.startActivity(new Intent(allSettings, DetectionPrevention.class));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics5 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics5.logEvent("auto_click_speed_btn");
                // Debug log entry under a fixed tag. It does not change behavior.
                Log.d("Pointer Button", "clicked");
                allSettings.startActivity(new Intent(allSettings, AutoClickSpeed.class));
                return;
            case 7:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics6 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics6.logEvent("auto_swipe_speed_btn");
                Log.d("Pointer Button", "clicked");
                allSettings.startActivity(new Intent(allSettings, AutoSwipeSpeed.class));
                return;
            case 8:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics7 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // Index 8 runs the same steps as index 7: the same event name and the same target
                // screen.
                firebaseAnalytics7.logEvent("auto_swipe_speed_btn");
                Log.d("Pointer Button", "clicked");
                allSettings.startActivity(new Intent(allSettings, AutoSwipeSpeed.class));
                return;
            case 9:
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics8 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics8.logEvent("instruction");
                Log.d("Pointer Button", "clicked");
                allSettings.startActivity(new Intent(allSettings, Instruction.class));
                return;
            default:
                // Any index outside 0 to 9 logs the config event and opens the configuration
                // screen.
                Intrinsics.checkNotNullParameter(allSettings, "this$0");
                FirebaseAnalytics firebaseAnalytics9 = allSettings.firebaseAnalytics;
                if (firebaseAnalytics9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics9.logEvent("config");
                allSettings.startActivity(new Intent(allSettings, Configuration.class));
                return;
        }
    }
}
