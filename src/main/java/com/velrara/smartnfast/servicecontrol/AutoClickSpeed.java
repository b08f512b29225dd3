package com.velrara.smartnfast.servicecontrol;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velrara.smartnfast.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.AutoClickCounterTouchListener;
import app.listeners.AutoClickSpeedBillingListener;
import app.listeners.AutoClickSpeedClickListener;
import app.listeners.PurchaseAppliedTask;
import app.listeners.StopClickListener;
import billing.BillingClient;

/**
 * The click speed test: Start taps the counter in a loop until Stop; also sells pro and VIP. Its
 * statics hold the run settings that the panel's run reads.
 */
public final class AutoClickSpeed extends Activity {
    /**
     * Shared with the panel: play sets it, Stop clears it, and ClickLoopTask checks it before
     * every tap.
     */
    public static boolean running;
    public static long pressStartTime;
    /**
     * Milliseconds per swipe; the panel reloads it from "swipe_duration" each time it is created.
     */
    public static double swipeDuration = 300;
    /**
     * Largest random shift in pixels for each tap, loaded from "click_range".
     */
    public static double clickRange;
    /**
     * Must stay above 0: both loops wait 1000 / clicksPerSecond ms between steps.
     */
    public static int clicksPerSecond = 10;
    public static long repeatInterval;
    public static double pauseDuration = -1;

    public TextView infoText;
    public SharedPreferences prefs;
    public BillingClient billingClient;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingTask;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auto_click_speed);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        infoText = findViewById(R.id.infoText);
        infoText.setOnTouchListener(new AutoClickCounterTouchListener(this));

        findViewById(R.id.btnReset).setOnClickListener(new AutoClickSpeedClickListener(this, 0));
        findViewById(R.id.btnStart).setOnClickListener(new AutoClickSpeedClickListener(this, 1));
        findViewById(R.id.btnPro).setOnClickListener(new AutoClickSpeedClickListener(this, 2));
        findViewById(R.id.btnVip).setOnClickListener(new AutoClickSpeedClickListener(this, 3));
        findViewById(R.id.btnClose).setOnClickListener(new AutoClickSpeedClickListener(this, 4));
        findViewById(R.id.btnStop).setOnClickListener(new StopClickListener());

        AutoClickSpeedBillingListener listener = new AutoClickSpeedBillingListener(this);
        billingClient = new BillingClient(this, listener);
        // One listener takes both the purchase updates and the history answer.
        billingClient.queryPurchaseHistory(listener);
        updateBannerVisibility();
    }

    @Override
    protected final void onDestroy() {
        // A test still going stops with the screen.
        if (pendingTask != null) {
            running = false;
            handler.removeCallbacks(pendingTask);
        }
        super.onDestroy();
    }

    /** Hides the buy buttons of what is already bought. */
    public final void updateBannerVisibility() {
        // Flags written by PurchaseAppliedTask.apply; this only hides buttons, never shows one
        // again.
        if (prefs.getBoolean("purchased", false)) {
            findViewById(R.id.btnPro).setVisibility(View.GONE);
        }
        if (prefs.getBoolean("purchased2", false)) {
            findViewById(R.id.btnVip).setVisibility(View.GONE);
        }
    }

    /** Applies bought products: pro and VIP raise the target limit and the runs left. */
    public final void applyPurchases(ArrayList<String> skus) {
        for (String sku : skus) {
            // Unknown ids map to -1, which apply ignores; with both products listed, the later one
            // sets the limits.
            PurchaseAppliedTask.apply("smartnfast_pro".equals(sku) ? 0 : "smartnfast_vip".equals(sku) ? 1 : -1, prefs);
        }
        // Refreshed once after every product, so all bought buttons are hidden.
        updateBannerVisibility();
    }

    /** Asks for one product's details; the answer starts the billing flow for it. */
    public final void queryPurchases(String sku) {
        // A new listener for each query, not the one made in onCreate.
        billingClient.querySkuDetails(List.of(sku), new AutoClickSpeedBillingListener(this));
    }
}
