package com.velrara.smartnfast.servicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ActivityChooserModel;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.velrara.smartnfast.R;
import com.velrara.smartnfast.WebViewActivity;
import com.velrara.smartnfast.testing.ShadowPackageMonitor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.overlay.AutoClickController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPackageMonitor.class)
public class SettingsScreensTest extends ScreenTestSupport {

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /**
     * These are event names read from the FirebaseAnalytics log tag. The list grows over the whole
     * test, so callers compare its size or its last entry.
     */
    private static List<String> analytics() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            names.add(item.msg);
        }
        return names;
    }

    @Test
    public void allSettingsButtonsOpenTheirScreensAndLogTheirEvents() {
        AllSettings settings = open(AllSettings.class);
        // Each row holds a button id, the screen it must start, and the event it must log. A null
        // event means the click logs nothing.
        Object[][] buttons = {
                {R.id.btnSizeControl, SizeControlActivity.class, "size_control"},
                {R.id.btnWebPage, WebViewActivity.class, null},
                {R.id.btnDetectionPrevention, DetectionPrevention.class, "detection"},
                {R.id.btnClickSpeed, AutoClickSpeed.class, "auto_click_speed_btn"},
                {R.id.btnSwipeSpeed, AutoSwipeSpeed.class, "auto_swipe_speed_btn"},
                {R.id.btnInstruction, Instruction.class, "instruction"},
                {R.id.btnConfiguration, Configuration.class, "config"},
        };
        for (Object[] b : buttons) {
            int before = analytics().size();
            settings.findViewById((Integer) b[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each row sees only the
            // intent from its own click.
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
            List<String> events = analytics();
            if (b[2] == null) {
                assertEquals(before, events.size());
            } else {
                assertEquals(b[2], events.get(events.size() - 1));
            }
        }
        settings.findViewById(R.id.btnPro).performClick();
        settings.findViewById(R.id.btnVip).performClick();
        List<String> events = analytics();
        // The pro and VIP clicks must log "pro" and "pro2", in click order, as the last two
        // events.
        assertEquals(List.of("pro", "pro2"), events.subList(events.size() - 2, events.size()));

        settings.findViewById(R.id.btnClose).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shareItemSharesTheAppText() {
        AllSettings settings = open(AllSettings.class);
        // The action bar's menu, as the window built it (the shadow's getOptionsMenu stays empty
        // when the activity does not call super.onCreateOptionsMenu).
        Object panel = ReflectionHelpers.callInstanceMethod(settings.getWindow(), "getPanelState",
                ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
        // The share provider is read from the window's own options panel menu.
        Menu menu = ReflectionHelpers.getField(panel, "menu");
        ShareActionProvider provider = (ShareActionProvider) menu.findItem(R.id.menu_share).getActionProvider();
        assertNotNull(provider);
        // The share intent is read from the chooser model for the default history file, where the
        // provider keeps it.
        Intent share = ActivityChooserModel.get(settings, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Try this fast auto clicker: https://play.google.com/store/apps/details?id=com.velrara.smartnfast \n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sizeControlSlidersResetAndClose() {
        SizeControlActivity size = open(SizeControlActivity.class);
        SeekBar overlay = size.findViewById(R.id.seekOverlayScale);
        SeekBar target = size.findViewById(R.id.seekTargetScale);
        TextView overlayText = size.findViewById(R.id.tvOverlayScaleValue);
        TextView targetText = size.findViewById(R.id.tvTargetScaleValue);

        // Both sliders map progress p to 50 + p percent over 0–100, i.e. 50%–150%. Here 75 gives
        // 125% and 20 gives 70%. Each move writes prefs and the controller scale at once.
        overlay.setProgress(75);
        target.setProgress(20);
        assertEquals("125%", overlayText.getText().toString());
        assertEquals("70%", targetText.getText().toString());
        assertEquals(1.25f, prefs.getFloat("overlay_scale", 0), 1e-4);
        assertEquals(0.7f, prefs.getFloat("target_scale", 0), 1e-4);
        assertEquals(1.25f, AutoClickController.scaleX, 1e-4);
        assertEquals(0.7f, AutoClickController.scaleY, 1e-4);
        View preview = size.findViewById(R.id.overlayView);
        // The check allows 1 px, because the factor may sit in the layout width, in scaleX, or be
        // split between them.
        assertEquals(Math.round(size.sourceWidth * 1.25f), preview.getLayoutParams().width * preview.getScaleX(), 1);

        size.findViewById(R.id.btnReset).performClick();
        assertEquals("100%", overlayText.getText().toString());
        assertEquals("100%", targetText.getText().toString());
        assertEquals(50, overlay.getProgress());
        assertEquals(1f, prefs.getFloat("overlay_scale", 0), 0);
        assertEquals(1f, prefs.getFloat("target_scale", 0), 0);
        assertEquals(1f, AutoClickController.scaleX, 0);
        assertEquals(1f, AutoClickController.scaleY, 0);

        size.findViewById(R.id.btnClose).performClick();
        assertTrue(size.isFinishing());
        SizeControlActivity again = open(SizeControlActivity.class);
        again.findViewById(R.id.btnBack).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void sizeControlOpensOnTheSavedScalesKeptInRange() {
        // A saved 3.0 target is held at the slider's 150% end (progress 100), and 0.75 maps to
        // progress 25.
        prefs.edit().putFloat("overlay_scale", 0.75f).putFloat("target_scale", 3f).apply();
        SizeControlActivity size = open(SizeControlActivity.class);
        assertEquals("75%", ((TextView) size.findViewById(R.id.tvOverlayScaleValue)).getText().toString());
        assertEquals("150%", ((TextView) size.findViewById(R.id.tvTargetScaleValue)).getText().toString());
        assertEquals(25, ((SeekBar) size.findViewById(R.id.seekOverlayScale)).getProgress());
        assertEquals(100, ((SeekBar) size.findViewById(R.id.seekTargetScale)).getProgress());
    }

    @Test
    public void clickSpeedTestCountsTapsUntilStopAndResets() {
        AutoClickSpeed speed = open(AutoClickSpeed.class);
        TextView counter = speed.findViewById(R.id.infoText);
        speed.findViewById(R.id.btnStart).performClick();
        // After 1 s the count must be within one of clicksPerSecond, which allows for a tick
        // landing on the boundary.
        idleFor(1000);
        int counted = Integer.parseInt(counter.getText().toString());
        assertTrue("taps in 1 s: " + counted, Math.abs(counted - AutoClickSpeed.clicksPerSecond) <= 1);

        speed.findViewById(R.id.btnStop).performClick();
        // A further second after Stop must leave the count unchanged.
        idleFor(1000);
        assertEquals(String.valueOf(counted), counter.getText().toString());

        speed.findViewById(R.id.btnReset).performClick();
        assertEquals("0", counter.getText().toString());
    }

    @Test
    public void swipeDurationRules() {
        AutoSwipeSpeed swipe = open(AutoSwipeSpeed.class);
        EditText input = swipe.findViewById(R.id.swipeDurationInput);
        assertEquals("300", input.getText().toString());

        // setText fires the input's listener at once, so the static and the pref are updated
        // without any idle.
        input.setText("450");
        assertEquals(450, AutoClickSpeed.swipeDuration, 0);
        assertEquals(450, prefs.getInt("swipe_duration", -1));

        // A value over 1000000 is held at 1000000, written back into the field, and reported in a
        // toast whose text ends with a space.
        input.setText("2000000");
        assertEquals("1000000", input.getText().toString());
        assertEquals(1000000, AutoClickSpeed.swipeDuration, 0);
        assertEquals(1000000, prefs.getInt("swipe_duration", -1));
        assertEquals("Max swipe duration seconds : 1000000 ", ShadowToast.getTextOfLatestToast());

        // Empty input falls back to 300 in both the static and prefs.
        input.setText("");
        assertEquals(300, AutoClickSpeed.swipeDuration, 0);
        assertEquals(300, prefs.getInt("swipe_duration", -1));
    }

    @Test
    public void clickRangeRules() {
        DetectionPrevention detection = open(DetectionPrevention.class);
        EditText input = detection.findViewById(R.id.clickRangeInput);
        assertEquals("0", input.getText().toString());

        input.setText("300");
        assertEquals(300, AutoClickSpeed.clickRange, 0);
        assertEquals(300, prefs.getInt("click_range", -1));

        // The click range cap is 300, so 301 is rewritten to 300 and reported in a toast.
        input.setText("301");
        assertEquals("300", input.getText().toString());
        assertEquals(300, AutoClickSpeed.clickRange, 0);
        assertEquals(300, prefs.getInt("click_range", -1));
        assertEquals("Max click range : 300 ", ShadowToast.getTextOfLatestToast());

        input.setText("abc");
        assertEquals(30, AutoClickSpeed.clickRange, 0);
        assertEquals(0, prefs.getInt("click_range", -1));
        // Invalid input leaves the screen open.
        assertFalse(detection.isFinishing());
        detection.findViewById(R.id.btnClose).performClick();
        assertTrue(detection.isFinishing());
    }
}
