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
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(allSettings);
        switch (kind) {
            case 0:
                AutoClickController.dragging = true;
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
            default:
                return;
        }
    }
}
