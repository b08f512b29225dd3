package com.velrara.smartnfast.servicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrara.smartnfast.R;
import com.velrara.smartnfast.WebViewActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.overlay.AutoClickController;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends ScreenTestSupport {
    /**
     * Both the rate and web-page tests compare against this exact URL, so any change to the store
     * link must be made here too.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.velrara.smartnfast";

    /**
     * setup() runs create, start and resume, and idle() then runs what those steps posted to the
     * main looper, so the screen is settled before any check.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The first text of the screen's layout. */
    private static String firstText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        if (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }

    /** Idles in 50 ms steps until the condition holds; returns the time it took. */
    private static long waitFor(BooleanSupplier condition, long maxMs) {
        long start = SystemClock.uptimeMillis();
        while (!condition.getAsBoolean()) {
            assertTrue("not within " + maxMs + " ms", SystemClock.uptimeMillis() - start < maxMs);
            idleFor(50);
        }
        return SystemClock.uptimeMillis() - start;
    }

    @Test
    public void configurationAppliesTheTargetScaleToThePanelsTargets() throws Exception {
        startPanel();
        AutoClickController.overlayView.findViewById(R.id.btn_add).performClick();
        idle();
        // These are the params of the marker the add click just made, which are the same object
        // the controller resizes, so one read before and one after the screen shows the change.
        WindowManager.LayoutParams marker = AutoClickController.pointerParams.get("mParams_auto1");
        int width = marker.width;
        // The scale is set before the screen opens because opening it applies scaleY to existing
        // markers, e.g. a 40 px width becomes round(40 × 1.5) = 60.
        AutoClickController.scaleY = 1.5f;

        Configuration configuration = open(Configuration.class);
        assertEquals(1.5f, AutoClickController.scaleY, 0);
        assertEquals(Math.round(width * 1.5f), marker.width);
        configuration.findViewById(R.id.btnClose).performClick();
        assertTrue(configuration.isFinishing());
    }

    @Test
    public void instructionShowsHowToUseThePanelAndCloses() {
        Instruction instruction = open(Instruction.class);
        assertEquals(instruction.getString(R.string.text_instruction), firstText(instruction));
        instruction.findViewById(R.id.btnClose).performClick();
        assertTrue(instruction.isFinishing());
    }

    @Test
    public void delayShowsItsTargetNumberAndCloses() {
        DelayActivity delay = open(DelayActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("target_number", "3"));
        // The extra is passed as a string and shown after "Target ".
        assertEquals("Target 3", ((TextView) delay.findViewById(R.id.targetNumber)).getText().toString());
        delay.findViewById(R.id.btnClose).performClick();
        assertTrue(delay.isFinishing());
    }

    @Test
    public void proShowsThePurchaseTextAndOpensSettings() {
        ProActivity pro = open(ProActivity.class);
        assertEquals(pro.getString(R.string.purchase), firstText(pro));
        pro.findViewById(R.id.btnUpgrade).performClick();
        assertEquals(AllSettings.class.getName(),
                shadowOf(pro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePageOnceAndLaterCloses() {
        RateActivity rate = open(RateActivity.class);
        rate.findViewById(R.id.btnRate).performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertTrue(prefs.getBoolean("rate", false));
        assertTrue(rate.isFinishing());

        // A new instance tests the later path, because the first one is already finishing.
        RateActivity later = open(RateActivity.class);
        later.findViewById(R.id.btnLater).performClick();
        assertTrue(later.isFinishing());
        // A null next intent shows that Later starts nothing.
        assertEquals(null, shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void webPageLoadsTheStorePage() {
        WebViewActivity web = open(WebViewActivity.class);
        assertEquals(STORE, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tutorialDemoLoopsAndOpensAccessibilitySettings() {
        // Animation frames follow the clock, so the 1 s demo can be watched step by step.
        ShadowChoreographer.setPaused(true);
        AccessibilityTutorialActivity tutorial = open(AccessibilityTutorialActivity.class);
        // Before the first frame, the switch is off and the bottom dot is shown.
        assertFalse(tutorial.demoSwitch.isChecked());
        assertEquals(View.VISIBLE, tutorial.clickDotBottom.getVisibility());

        // The demo turns the switch on within 1.5 s, and the dot is hidden once it does.
        waitFor(() -> tutorial.demoSwitch.isChecked(), 1500);
        assertEquals(View.INVISIBLE, tutorial.clickDotBottom.getVisibility());

        // A touch on the demo switch does not change it.
        long now = SystemClock.uptimeMillis();
        // A real down/up pair at (5, 5) goes through the switch's own touch handling, unlike
        // performClick.
        tutorial.demoSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tutorial.demoSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(tutorial.demoSwitch.isChecked());

        // 1.5 s later the row is reset and the demo plays again.
        assertTrue(waitFor(() -> !tutorial.demoSwitch.isChecked(), 1700) >= 1400);
        assertEquals(View.VISIBLE, tutorial.clickDotBottom.getVisibility());
        waitFor(() -> tutorial.demoSwitch.isChecked(), 1500);
        assertEquals(View.INVISIBLE, tutorial.clickDotBottom.getVisibility());

        tutorial.findViewById(R.id.btnOpenSettings).performClick();
        // This is the action string of the system accessibility settings screen.
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(tutorial).getNextStartedActivity().getAction());
        tutorial.findViewById(R.id.btnClose).performClick();
        assertTrue(tutorial.isFinishing());
    }
}
