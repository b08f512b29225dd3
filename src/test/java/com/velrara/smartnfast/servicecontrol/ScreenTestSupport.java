package com.velrara.smartnfast.servicecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;
import com.velrara.smartnfast.AutoClickService;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.overlay.AutoClickController;
import billing.BillingClient;

/** Resets the statics the screens share, and small helpers for driving them. */
public abstract class ScreenTestSupport {
    protected SharedPreferences prefs;

    /**
     * This runs both before and after each test, because these statics outlive a test in the same
     * JVM. Without it, purchases, scales and limits would leak between tests.
     */
    @Before
    @After
    public void resetStatics() {
        BillingClient.clearPurchases();
        AutoClickController.dragging = false;
        AutoClickController.recording = false;
        // 10 and 30 are the unpaid values that assertNothingApplied expects.
        AutoClickController.maxPointers = 10;
        AutoClickController.maxTimeMs = 30;
        AutoClickController.overlayPaused = false;
        AutoClickController.overlayView = null;
        AutoClickController.scaleX = 1f;
        AutoClickController.scaleY = 1f;
        AutoClickSpeed.running = false;
        AutoClickSpeed.swipeDuration = 300;
        AutoClickSpeed.clickRange = 0;
        // The controller is given this test application's default prefs, so its writes land where
        // the assertions read.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        AutoClickController.prefs = prefs;
    }

    protected static void idle() {
        // This runs the main-looper tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        // This moves the clock by ms and runs the tasks that fall due in that time.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A purchase of one product, acknowledged or not, with a token. */
    static Purchase purchase(String sku, boolean acknowledged, int state) throws Exception {
        // The JSON is built by concatenation, so sku must hold no quote. Each sku gets its own
        // token, "tok-" + sku, and state goes in unquoted as a number.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"tok-" + sku
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}");
    }

    /** Starts the service and connects it as the system does: the panel comes up. */
    protected static AutoClickService startPanel() throws Exception {
        AutoClickService service = Robolectric.setupService(AutoClickService.class);
        // onServiceConnected is not public, so reflection makes the call the system makes after
        // binding.
        Method connect = AutoClickService.class.getDeclaredMethod("onServiceConnected");
        connect.setAccessible(true);
        connect.invoke(service);
        idle();
        return service;
    }
}
