package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velrara.smartnfast.servicecontrol.AllSettings;

import app.overlay.AutoClickController;

/**
 * Applies a product found in the purchase history: kind 0 is pro, kind 1 is VIP. The effect is
 * the same as AutoClickSpeedBillingListener's answer to the history.
 */
public final class PurchaseAppliedTask implements Runnable {
    public final AllSettings allSettings;
    public final int kind;

    public PurchaseAppliedTask(AllSettings allSettings, int kind) {
        this.allSettings = allSettings;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Default preferences are shared app-wide, so the flags written here are the ones
        // AutoClickSpeed reads.
        apply(kind, PreferenceManager.getDefaultSharedPreferences(allSettings));
    }

    /** Applies pro (kind 0) or VIP (kind 1); AutoClickSpeed applies its purchases through it too. */
    public static void apply(int kind, SharedPreferences prefs) {
        switch (kind) {
            case 0:
                AutoClickController.dragging = true;
                // Limits are assigned, not added, so the last kind applied wins: VIP then pro
                // leaves maxPointers at 48.
                AutoClickController.maxPointers = 48;
                AutoClickController.maxTimeMs = 900000;
                prefs.edit().putBoolean("purchased", true).apply();
                return;
            case 1:
                AutoClickController.recording = true;
                AutoClickController.maxPointers = 98;
                AutoClickController.maxTimeMs = 900000;
                prefs.edit().putBoolean("purchased2", true).apply();
                return;
            // Unknown kinds, such as the -1 AutoClickSpeed passes for an unrecognised product id,
            // change nothing.
            default:
                return;
        }
    }
}
