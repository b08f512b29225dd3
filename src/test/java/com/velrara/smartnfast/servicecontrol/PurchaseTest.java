package com.velrara.smartnfast.servicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velrara.smartnfast.R;
import com.velrara.smartnfast.testing.ShadowPackageMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.overlay.AutoClickController;
import billing.BillingClient;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPackageMonitor.class)
public class PurchaseTest extends ScreenTestSupport {
    /**
     * This is the whole toast text compared exactly, so any change to the message wording breaks
     * every unpaid test.
     */
    private static final String UNPAID = "결제 오류: Billing is unavailable: no billing service here.";

    private static AllSettings settings() {
        AllSettings settings = Robolectric.buildActivity(AllSettings.class).setup().get();
        idle();
        return settings;
    }

    private static AutoClickSpeed speed() {
        AutoClickSpeed speed = Robolectric.buildActivity(AutoClickSpeed.class).setup().get();
        idle();
        return speed;
    }

    /**
     * These are the values resetStatics sets. A purchase that leaked into the controller or prefs
     * would change at least one of them.
     */
    private void assertNothingApplied() {
        assertFalse(AutoClickController.dragging);
        assertFalse(AutoClickController.recording);
        assertEquals(10, AutoClickController.maxPointers);
        assertEquals(30, AutoClickController.maxTimeMs);
        assertFalse(prefs.contains("purchased"));
        assertFalse(prefs.contains("purchased2"));
    }

    @Test
    public void allSettingsUnpaidProAndVipShowTheErrorAndApplyNothing() {
        AllSettings settings = settings();
        // The toast record is cleared before each click, so the latest toast belongs to this
        // button and not to the one before it.
        for (int button : new int[] {R.id.btnPro, R.id.btnVip}) {
            ShadowToast.reset();
            settings.findViewById(button).performClick();
            idle();
            assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        }
        assertNothingApplied();
    }

    @Test
    public void allSettingsAppliesTheProductsInThePurchaseHistory() throws Exception {
        // The purchase is recorded before the screen opens, so it is applied from history on open.
        // Pro gives dragging, 48 pointers and 900000 ms.
        BillingClient.recordPurchase(purchase("smartnfast_pro", true, 1));
        settings();
        assertTrue(AutoClickController.dragging);
        assertFalse(AutoClickController.recording);
        assertEquals(48, AutoClickController.maxPointers);
        assertEquals(900000, AutoClickController.maxTimeMs);
        assertTrue(prefs.getBoolean("purchased", false));
        assertFalse(prefs.contains("purchased2"));

        // After VIP is recorded, a new screen adds recording and raises the pointer limit to 98,
        // while the pro effects stay.
        BillingClient.recordPurchase(purchase("smartnfast_vip", true, 1));
        settings();
        assertTrue(AutoClickController.recording);
        assertEquals(98, AutoClickController.maxPointers);
        assertTrue(prefs.getBoolean("purchased2", false));
    }

    @Test
    public void allSettingsAcknowledgesAnUnacknowledgedPurchase() throws Exception {
        AllSettings settings = settings();
        // The purchase is recorded after the screen opens, so only the button's purchase flow sees
        // it. It is unacknowledged in state 1.
        BillingClient.recordPurchase(purchase("smartnfast_vip", false, 1));
        settings.findViewById(R.id.btnVip).performClick();
        idle();
        // There must be exactly one acknowledge log, with response code 0, and the flow shows no
        // toast.
        assertEquals(1, ShadowLog.getLogsForTag("AcknowledgeListener").size());
        assertEquals("acknowledge response code: 0", ShadowLog.getLogsForTag("AcknowledgeListener").get(0).msg);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void clickSpeedUnpaidShowsTheErrorAndKeepsTheButtons() {
        AutoClickSpeed speed = speed();
        speed.findViewById(R.id.btnPro).performClick();
        idle();
        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, speed.findViewById(R.id.btnPro).getVisibility());
        assertEquals(View.VISIBLE, speed.findViewById(R.id.btnVip).getVisibility());
        assertNothingApplied();
    }

    @Test
    public void clickSpeedAppliesABoughtProductAndHidesItsButton() throws Exception {
        AutoClickSpeed speed = speed();
        BillingClient.recordPurchase(purchase("smartnfast_vip", true, 1));
        speed.findViewById(R.id.btnVip).performClick();
        idle();
        assertTrue(AutoClickController.recording);
        assertEquals(98, AutoClickController.maxPointers);
        assertEquals(900000, AutoClickController.maxTimeMs);
        assertTrue(prefs.getBoolean("purchased2", false));
        assertEquals(View.GONE, speed.findViewById(R.id.btnVip).getVisibility());
        assertEquals(View.VISIBLE, speed.findViewById(R.id.btnPro).getVisibility());
    }

    @Test
    public void clickSpeedAppliesAnUnacknowledgedPurchaseOnceAcknowledged() throws Exception {
        AutoClickSpeed speed = speed();
        BillingClient.recordPurchase(purchase("smartnfast_pro", false, 1));
        speed.findViewById(R.id.btnPro).performClick();
        idle();
        assertTrue(AutoClickController.dragging);
        assertEquals(48, AutoClickController.maxPointers);
        assertTrue(prefs.getBoolean("purchased", false));
        assertEquals(View.GONE, speed.findViewById(R.id.btnPro).getVisibility());
    }

    @Test
    public void clickSpeedLeavesAPendingPurchaseUnapplied() throws Exception {
        AutoClickSpeed speed = speed();
        // State 4 is the pending case: nothing is applied and the button stays visible.
        BillingClient.recordPurchase(purchase("smartnfast_pro", false, 4));
        speed.findViewById(R.id.btnPro).performClick();
        idle();
        assertNothingApplied();
        assertEquals(View.VISIBLE, speed.findViewById(R.id.btnPro).getVisibility());
    }

    @Test
    public void restoringProInClickSpeedKeepsThePanelWorking() throws Exception {
        // The panel is started before the restore, so the test can check that restoring neither
        // pauses the overlay nor stops the add button from adding one marker.
        startPanel();
        BillingClient.recordPurchase(purchase("smartnfast_pro", true, 1));
        AutoClickSpeed speed = speed();
        assertTrue(AutoClickController.dragging);
        assertFalse(AutoClickController.overlayPaused);
        assertEquals(View.GONE, speed.findViewById(R.id.btnPro).getVisibility());

        int before = AutoClickController.pointerCount;
        AutoClickController.overlayView.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals(before + 1, AutoClickController.pointerCount);
    }
}
