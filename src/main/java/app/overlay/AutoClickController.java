package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.velrara.smartnfast.AutoClickService;
import com.velrara.smartnfast.R;
import com.velrara.smartnfast.servicecontrol.AutoClickSpeed;
import com.velrara.smartnfast.servicecontrol.ProActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.listeners.StopClickListener;
import app.support.AppHelpersKt;

/**
 * The floating panel: its window, its buttons and the target markers it puts on screen. The
 * statics hold the overlay's state for the listeners and tasks that work on it.
 */
public final class AutoClickController {
    public static SharedPreferences prefs;
    public static WindowManager windowManager;
    public static View overlayView;
    public static WindowManager.LayoutParams layoutParams;
    public static View lineView;
    public static View hintView;
    public static View pointerView;
    public static View overlayRoot;
    /**
     * Targets under "mPointerView_auto" + n; null until the first target is placed.
     */
    public static Map<String, View> pointerViews;
    public static Map<String, SecondaryPointerView> secondaryPointerViews;
    /**
     * "mParams_auto" + n for targets, "mParams_auto_s" + n for swipe lines; play reads every
     * number from 1 to pointerCount here.
     */
    public static Map<String, WindowManager.LayoutParams> pointerParams;
    /**
     * Each target's position when placed, under "px_auto" + n and "py_auto" + n.
     */
    public static Map<String, Float> viewCache = new HashMap<>();
    public static Map<String, Float> paramCache = new HashMap<>();
    // The numbers of each swipe's start and end, in pairs
    public static ArrayList<Integer> activePointers = new ArrayList<>();
    public static ArrayList<Integer> pointers = new ArrayList<>();
    /**
     * Targets on screen, a swipe counting as two; kept equal to the saved "auto_target".
     */
    public static int pointerCount;
    public static int repeatTimes = 1;
    public static float scaleX = 1.0f;
    public static float scaleY = 1.0f;
    public static float currentScale = 1.0f;
    public static int pointerIndex = 1;
    // Measured sizes of the panel's views and of the screen
    public static int minX, maxX, minY, maxY, centerX, centerY, lineIndex, lineCount;
    public static int altLineWidth, altLineHeight, stepX, stepY, startX, startY;
    // overlayPaused: a run is going; dragging: pro bought; recording: VIP bought
    public static boolean overlayPaused, dragging, recording, overlayVisible;
    // Targets allowed and runs left: the free values until a purchase raises them
    public static int maxPointers = 10;
    public static int maxTimeMs = 30;

    public final AutoClickService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable mUpdateOverlayRunnable;
    public Runnable updateTask;
    public final ImageView playButton;

    public AutoClickController(AutoClickService service) {
        this.service = service;
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        prefs = PreferenceManager.getDefaultSharedPreferences(service);
        // Stored as ints while AutoClickSpeed keeps doubles; the defaults match its own 300 and 0.
        AutoClickSpeed.swipeDuration = prefs.getInt("swipe_duration", 300);
        AutoClickSpeed.clickRange = prefs.getInt("click_range", 0);
        pointerCount = 0;
        // The count restarts at 0 on every connect, matching the maps cleared below.
        prefs.edit().putInt("auto_target", 0).apply();
        pointerViews = null;
        secondaryPointerViews = null;
        pointerParams = new HashMap<>();
        activePointers.clear();
        AppHelpersKt.updateScreenMetrics(service);

        overlayView = LayoutInflater.from(service).inflate(R.layout.overlay_panel, null);
        layoutParams = windowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0);
        windowManager.addView(overlayView, layoutParams);
        overlayRoot = overlayView.findViewById(R.id.overlay_root);
        lineView = overlayView.findViewById(R.id.control_strip);
        hintView = overlayView.findViewById(R.id.stop_strip);
        // Posted, so it runs after this constructor has added the panel and found its views.
        handler.post(new OverlayScaleTask(0));

        playButton = overlayView.findViewById(R.id.btn_play);
        playButton.setOnClickListener(v -> play());
        overlayView.findViewById(R.id.btn_add).setOnClickListener(v -> addTarget());
        overlayView.findViewById(R.id.btn_swipe).setOnClickListener(v -> addSwipe());
        View remove = overlayView.findViewById(R.id.btn_remove);
        remove.setOnClickListener(new PointerClickListener(1));
        remove.setOnLongClickListener(new AutoTargetResetListener());
        overlayView.findViewById(R.id.btn_settings).setOnClickListener(new MenuClickListener(this, 0));
        overlayView.findViewById(R.id.btn_share).setOnClickListener(new MenuClickListener(this, 1));
        overlayView.findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener(this, 0));
        // Stop ends the run; the run's next step then finds the overlay no longer paused and ends
        // the cycle
        overlayView.findViewById(R.id.btn_stop).setOnClickListener(v -> {
            new StopClickListener().onClick(v);
            overlayPaused = false;
        });
    }

    /**
     * Every overlay window uses the accessibility overlay type, never takes focus, may reach past
     * the screen edges, and counts x and y from the top-left.
     */
    private static WindowManager.LayoutParams windowParams(int width, int height, int flags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | flags,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    /**
     * True when adding this many targets would pass maxPointers, after prompting to buy. With the
     * free 10 and 9 targets placed, a tap fits but a swipe (two) is refused.
     */
    private boolean refused(int added) {
        if (pointerCount + added <= maxPointers) {
            return false;
        }
        promptPurchase();
        return true;
    }

    /**
     * The purchase prompt: a toast and ProActivity.
     */
    private void promptPurchase() {
        Toast.makeText(service.getApplicationContext(), service.getResources().getText(R.string.purchase), 0).show();
        Intent intent = new Intent(service.getApplicationContext(), ProActivity.class);
        intent.setFlags(268435456);
        service.startActivity(intent);
    }

    /**
     * Puts target n on screen with its bottom centre in the middle of the screen.
     */
    private void addMarker(int n, int mode) {
        if (pointerViews == null) {
            pointerViews = new HashMap<>();
        }
        PointerView marker = new PointerView(service);
        // A 40 dp square, e.g. 120 px at density 3.
        int size = (int) (40 * service.getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams params = windowParams(size, size, 0);
        // With startX 1080 and size 120: x = 540 - 60 = 480, so the centre is at 540; y puts the
        // bottom edge at startY / 2.
        params.x = startX / 2 - size / 2;
        params.y = startY / 2 - size;
        // Id of the resource "target" + n, or 0 when no such id exists.
        int id = service.getResources().getIdentifier("target" + n, "id", service.getPackageName());
        // Mode 2 marks a tap target, 0 and 1 a swipe's start and end.
        marker.setOnTouchListener(new DragTouchListener2(id, mode, this));
        pointerViews.put("mPointerView_auto" + n, marker);
        pointerParams.put("mParams_auto" + n, params);
        viewCache.put("px_auto" + n, (float) params.x);
        paramCache.put("py_auto" + n, (float) params.y);
        windowManager.addView(marker, params);
        pointerView = marker;
    }

    /**
     * Callers place the markers first, so the count never names a target without params.
     */
    private void saveCount(int n) {
        pointerCount = n;
        prefs.edit().putInt("auto_target", n).apply();
        handler.post(new OverlayScaleTask(2));
    }

    /**
     * Nothing is added during a run, since play reads the positions only at its start.
     */
    void addTarget() {
        if (overlayPaused || refused(1)) {
            return;
        }
        addMarker(pointerCount + 1, 2);
        saveCount(pointerCount + 1);
    }

    void addSwipe() {
        if (overlayPaused || refused(2)) {
            return;
        }
        // A swipe takes the next two numbers: with 3 targets its start is 4 and its end 5.
        int n = pointerCount + 1;
        if (secondaryPointerViews == null) {
            secondaryPointerViews = new HashMap<>();
        }
        SecondaryPointerView line = new SecondaryPointerView(service);
        // Full screen but never touchable, so the markers and the apps below still get touches.
        WindowManager.LayoutParams lineParams = windowParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        secondaryPointerViews.put("mPointerView_auto_s" + n, line);
        pointerParams.put("mParams_auto_s" + n, lineParams);
        // Added before the two markers so they sit above the line.
        windowManager.addView(line, lineParams);
        addMarker(n, 0);
        addMarker(n + 1, 1);
        activePointers.add(n);
        activePointers.add(n + 1);
        saveCount(n + 1);
        // Posted only after both ends and the count are stored.
        mUpdateOverlayRunnable = AppHelpersKt::updatePointerLayouts;
        handler.post(mUpdateOverlayRunnable);
    }

    void play() {
        if (overlayPaused) {
            return;
        }
        // No run starts once the free runs are used up
        if (maxTimeMs <= 0) {
            promptPurchase();
            return;
        }
        new PointerClickListener(0).onClick(playButton);
        AutoClickSpeed.running = true;
        AutoClickSpeed.pressStartTime = System.currentTimeMillis();
        overlayPaused = true;
        int[] xs = new int[pointerCount];
        int[] ys = new int[pointerCount];
        // Every number from 1 to pointerCount must have params, swipe ends included, or reading
        // params.x throws NullPointerException.
        for (int i = 1; i <= pointerCount; i++) {
            // The live window params, which a size change updates and the caches don't
            WindowManager.LayoutParams params = pointerParams.get("mParams_auto" + i);
            // The bottom centre, as addMarker placed it: x 480 with width 120 gives 540.
            xs[i - 1] = params.x + params.width / 2;
            ys[i - 1] = params.y + params.height;
        }
        // Step interval in whole ms: 10 clicks per second gives 100, 3 gives 333; clicksPerSecond
        // must not be 0.
        handler.post(new AutoClickRunnable(windowManager.getDefaultDisplay(), xs, ys, this, handler, 1000 / AutoClickSpeed.clicksPerSecond, playButton));
    }
}
