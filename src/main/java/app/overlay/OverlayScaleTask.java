/*
 * Applies the overlay and pointer scale factors kept in AutoClickController's static fields, using
 * a mode fixed at construction to pick one of three jobs. Mode 0 reloads both factors from
 * preferences and passes them to AppHelpersKt; within this file only mode 0 writes those fields,
 * and modes 1 and 2 read them. Mode 1 resizes the line and hint views by scaleX, caching their
 * unscaled sizes in controller fields, and then relays out the overlay window. Mode 2 resizes each
 * pointer window by scaleY around its center, caching unscaled sizes in view tags, and sets the
 * stroke width of secondary pointers from the same factor.
 */
package app.overlay;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velrara.smartnfast.R;

import app.support.AppHelpersKt;
import kotlin.ranges.RangesKt;

import java.util.Iterator;
import java.util.Map;

public final class OverlayScaleTask implements Runnable {
    /**
     * Values 0, 1 and 2 select a job in run(); any other value makes run() do nothing.
     */
    public final int mode;

    public OverlayScaleTask(int i) {
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewGroup view;
        ViewGroup parentGroup;
        ViewGroup lineGroup;
        Object targetWidth;
        Object targetHeight;
        ViewGroup hintParentGroup;
        switch (this.mode) {
            case 0:
                float oldScale = AutoClickController.scaleX;
                AppHelpersKt.measureViews();
                SharedPreferences prefs = AutoClickController.prefs;
                // When the preferences object is missing, both factors fall back to 1.0, meaning
                // unscaled.
                AutoClickController.scaleX = prefs != null ? prefs.getFloat("overlay_scale", 1.0f) : 1.0f;
                SharedPreferences targetPrefs = AutoClickController.prefs;
                AutoClickController.scaleY = targetPrefs != null ? targetPrefs.getFloat("target_scale", 1.0f) : 1.0f;
                AppHelpersKt.setScaleX(AutoClickController.scaleX);
                AppHelpersKt.setScaleY(AutoClickController.scaleY);
                return;
            case 1:
                float currentScale = AutoClickController.scaleX;
                AppHelpersKt.measureViews();
                // The overlay root, the line view's parent and the line view itself all stop
                // clipping children and padding, so drawing enlarged by setScaleX/Y below is not
                // cut off at their edges.
                if (AutoClickController.overlayView != null) {
                    View view2 = AutoClickController.overlayView;
                    if (view2 instanceof ViewGroup) {
                        view = (ViewGroup) view2;
                    } else {
                        view = null;
                    }
                    if (view != null) {
                        view.setClipChildren(false);
                        view.setClipToPadding(false);
                    }
                }
                View view3 = AutoClickController.lineView;
                if (view3 != null) {
                    Object parent = view3.getParent();
                    if (parent instanceof ViewGroup) {
                        parentGroup = (ViewGroup) parent;
                    } else {
                        parentGroup = null;
                    }
                    if (parentGroup != null) {
                        parentGroup.setClipChildren(false);
                        parentGroup.setClipToPadding(false);
                    }
                    if (view3 instanceof ViewGroup) {
                        lineGroup = (ViewGroup) view3;
                    } else {
                        lineGroup = null;
                    }
                    if (lineGroup != null) {
                        lineGroup.setClipChildren(false);
                        lineGroup.setClipToPadding(false);
                    }
                    // Remember the unscaled size once, preferring the measured size
                    if (AutoClickController.pointerIndex == 1) {
                        // When pointerIndex is 1, the base size is kept in minX/maxX; any other
                        // index keeps it in centerX/centerY. The capture repeats until both slots
                        // are positive, for example while the view is still unmeasured and its
                        // size reads 0.
                        if (AutoClickController.minX <= 0 || AutoClickController.maxX <= 0) {
                            int measuredWidth = view3.getMeasuredWidth();
                            AutoClickController.minX = measuredWidth > 0 ? measuredWidth : view3.getWidth();
                            int measuredHeight = view3.getMeasuredHeight();
                            AutoClickController.maxX = measuredHeight > 0 ? measuredHeight : view3.getHeight();
                        }
                    } else if (AutoClickController.centerX <= 0 || AutoClickController.centerY <= 0) {
                        int measuredWidth = view3.getMeasuredWidth();
                        AutoClickController.centerX = measuredWidth > 0 ? measuredWidth : view3.getWidth();
                        int measuredHeight = view3.getMeasuredHeight();
                        AutoClickController.centerY = measuredHeight > 0 ? measuredHeight : view3.getHeight();
                    }
                    // Reads the stored base size back from the same slots that the pointerIndex
                    // branch above filled.
                    int pointerIndex = AutoClickController.pointerIndex;
                    if (pointerIndex == 1) {
                        targetWidth = Integer.valueOf(AutoClickController.minX);
                    } else {
                        targetWidth = Integer.valueOf(AutoClickController.centerX);
                    }
                    int pointerIndex2 = AutoClickController.pointerIndex;
                    if (pointerIndex2 == 1) {
                        targetHeight = Integer.valueOf(AutoClickController.maxX);
                    } else {
                        targetHeight = Integer.valueOf(AutoClickController.centerY);
                    }
                    int baseWidth = ((Number) targetWidth).intValue();
                    int baseHeight = ((Number) targetHeight).intValue();
                    // Without a positive base size the layout params stay untouched, but the scale
                    // transform below is still applied.
                    if (baseWidth > 0 && baseHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                        if (layoutParams != null) {
                            float scale = AutoClickController.scaleX;
                            // Above 1.0 the bounds grow with the scale, so base 200 by 100 at 1.5
                            // becomes 300 by 150 and the scaled drawing fits inside them. At or
                            // below 1.0 the bounds stay at the base size and only the transform
                            // shrinks the drawing, and Math.max keeps each side at least 1 pixel.
                            if (scale > 1.0f) {
                                int max = Math.max(1, (int) (baseWidth * scale));
                                layoutParams.width = max;
                                layoutParams.height = Math.max(1, (int) (baseHeight * scale));
                            } else {
                                layoutParams.width = baseWidth;
                                layoutParams.height = baseHeight;
                            }
                            view3.setLayoutParams(layoutParams);
                        }
                    }
                    // A top-left pivot and zero translation make the view grow right and down from
                    // its laid-out position; both axes use scaleX, and the scaleY field plays no
                    // part in this mode.
                    view3.setPivotX(0.0f);
                    view3.setPivotY(0.0f);
                    view3.setScaleX(AutoClickController.scaleX);
                    view3.setScaleY(AutoClickController.scaleX);
                    view3.setTranslationX(0.0f);
                    view3.setTranslationY(0.0f);
                    // requestLayout picks up the new layout params, and invalidate redraws the
                    // view with the new transform.
                    view3.requestLayout();
                    view3.invalidate();
                }
                View view5 = AutoClickController.hintView;
                if (view5 != null) {
                    Object parent2 = view5.getParent();
                    if (parent2 instanceof ViewGroup) {
                        hintParentGroup = (ViewGroup) parent2;
                    } else {
                        hintParentGroup = null;
                    }
                    if (hintParentGroup != null) {
                        hintParentGroup.setClipChildren(false);
                        hintParentGroup.setClipToPadding(false);
                    }
                    // The hint view keeps its base width and height in lineIndex and lineCount,
                    // captured the same way as the line view's sizes until both are positive.
                    if (AutoClickController.lineIndex <= 0 || AutoClickController.lineCount <= 0) {
                        int measuredWidth = view5.getMeasuredWidth();
                        AutoClickController.lineIndex = measuredWidth > 0 ? measuredWidth : view5.getWidth();
                        int measuredHeight = view5.getMeasuredHeight();
                        AutoClickController.lineCount = measuredHeight > 0 ? measuredHeight : view5.getHeight();
                    }
                    if (AutoClickController.lineIndex > 0 && AutoClickController.lineCount > 0) {
                        ViewGroup.LayoutParams layoutParams2 = view5.getLayoutParams();
                        if (layoutParams2 != null) {
                            // Uses the same sizing rule as the line view, enlarging the bounds
                            // only when scaleX exceeds 1.0.
                            if (AutoClickController.scaleX > 1.0f) {
                                int max2 = Math.max(1, (int) (AutoClickController.lineIndex * AutoClickController.scaleX));
                                layoutParams2.width = max2;
                                layoutParams2.height = Math.max(1, (int) (AutoClickController.lineCount * AutoClickController.scaleX));
                            } else {
                                layoutParams2.width = AutoClickController.lineIndex;
                                layoutParams2.height = AutoClickController.lineCount;
                            }
                            view5.setLayoutParams(layoutParams2);
                        }
                    }
                    view5.setPivotX(0.0f);
                    view5.setPivotY(0.0f);
                    // As with the line view, both axes use scaleX around a top-left pivot.
                    view5.setScaleX(AutoClickController.scaleX);
                    view5.setScaleY(AutoClickController.scaleX);
                    view5.setTranslationX(0.0f);
                    view5.setTranslationY(0.0f);
                    view5.requestLayout();
                    view5.invalidate();
                }
                // The pointer view and the overlay root are reset to identity scale and no
                // translation, so neither adds its own transform on top of the scaled line and
                // hint views.
                View pointerView = AutoClickController.pointerView;
                if (pointerView != null) {
                    pointerView.setScaleX(1.0f);
                    pointerView.setScaleY(1.0f);
                    pointerView.setTranslationX(0.0f);
                    pointerView.setTranslationY(0.0f);
                }
                View view6 = AutoClickController.overlayRoot;
                if (view6 != null) {
                    view6.setScaleX(1.0f);
                    view6.setScaleY(1.0f);
                    view6.setTranslationX(0.0f);
                    view6.setTranslationY(0.0f);
                }
                try {
                    // A failed relayout, such as when the view is no longer attached, is routed to
                    // failureResult instead of propagating out of run().
                    if (AutoClickController.windowManager != null && AutoClickController.overlayView != null && AutoClickController.layoutParams != null) {
                        WindowManager windowManager = AutoClickController.windowManager;
                        windowManager.updateViewLayout(AutoClickController.overlayView, AutoClickController.layoutParams);
                    }
                } catch (Throwable th) {
                    AppHelpersKt.failureResult(th);
                }
                return;
            case 2:
                // Nothing happens unless the window manager, pointerViews and pointerParams all
                // exist, and the secondary pointers are reached only on that same path.
                WindowManager windowManager2 = AutoClickController.windowManager;
                if (windowManager2 != null) {
                    Map map = AutoClickController.pointerViews;
                    if (map != null) {
                        Map map2 = AutoClickController.pointerParams;
                        if (map2 != null) {
                            Iterator it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                String key = (String) entry.getKey();
                                PointerView pointerView2 = (PointerView) entry.getValue();
                                if (pointerView2 != null) {
                                    // Params are stored under the same suffix as the view key
                                    if (key.startsWith("mPointerView_auto")) {
                                        // Dropping the 17-character prefix maps a view key such as
                                        // "mPointerView_auto3" to the params key "mParams_auto3";
                                        // keys without the prefix are appended whole.
                                        key = key.substring(17);
                                    }
                                    WindowManager.LayoutParams layoutParams3 = (WindowManager.LayoutParams) map2.get("mParams_auto" + key);
                                    // Views with no matching window params are skipped and keep
                                    // their current size.
                                    if (layoutParams3 == null) {
                                        continue;
                                    } else {
                                        // The unscaled size is cached in the view's tags
                                        Object tag = pointerView2.getTag(R.id.tag_unscaled_width);
                                        Integer cachedWidth = tag instanceof Integer ? (Integer) tag : null;
                                        int originalWidth;
                                        // With no cached tag, the current width is used, or the
                                        // measured width if the view has no size yet, and never
                                        // less than 1. This first capture becomes the cached base
                                        // for later runs, so repeated runs scale from it instead
                                        // of compounding.
                                        if (cachedWidth != null) {
                                            originalWidth = cachedWidth;
                                        } else {
                                            int width = pointerView2.getWidth();
                                            originalWidth = width > 0 ? width : pointerView2.getMeasuredWidth();
                                            originalWidth = Math.max(1, originalWidth);
                                        }
                                        Object tag2 = pointerView2.getTag(R.id.tag_unscaled_height);
                                        Integer cachedHeight = tag2 instanceof Integer ? (Integer) tag2 : null;
                                        int originalHeight;
                                        if (cachedHeight != null) {
                                            originalHeight = cachedHeight;
                                        } else {
                                            int height = pointerView2.getHeight();
                                            originalHeight = height > 0 ? height : pointerView2.getMeasuredHeight();
                                            originalHeight = Math.max(1, originalHeight);
                                        }
                                        // Writing the tags back on every run keeps the base fixed
                                        // once it has been set.
                                        pointerView2.setTag(R.id.tag_unscaled_width, Integer.valueOf(originalWidth));
                                        pointerView2.setTag(R.id.tag_unscaled_height, Integer.valueOf(originalHeight));
                                        float scale = AutoClickController.scaleY;
                                        // Sizes scale from the cached base, so a base of 100 at
                                        // scaleY 1.5 gives 150, and they never drop below 1.
                                        int scaledWidth = Math.max(1, (int) (originalWidth * scale));
                                        int scaledHeight = Math.max(1, (int) (originalHeight * scale));
                                        // To locate the center, the window's current params size
                                        // takes priority over the cached base, since that is the
                                        // size the window occupies now. Non-positive values such
                                        // as MATCH_PARENT or WRAP_CONTENT fall back to the base.
                                        int paramsWidth = layoutParams3.width;
                                        if (paramsWidth > 0) {
                                            originalWidth = paramsWidth;
                                        }
                                        int paramsHeight = layoutParams3.height;
                                        if (paramsHeight > 0) {
                                            originalHeight = paramsHeight;
                                        }
                                        // Resize around the current center
                                        int centerX2 = (originalWidth / 2) + layoutParams3.x;
                                        int centerY2 = (originalHeight / 2) + layoutParams3.y;
                                        layoutParams3.width = scaledWidth;
                                        layoutParams3.height = scaledHeight;
                                        // For example, width 100 at x 50 has its center at 100;
                                        // scaled to 150, the new x is 100 - 75 = 25, so the
                                        // pointer stays centered on the same point.
                                        layoutParams3.x = centerX2 - (scaledWidth / 2);
                                        layoutParams3.y = centerY2 - (scaledHeight / 2);
                                        // The view transform is reset because the size change is
                                        // made through the window params, not through view
                                        // scaling.
                                        pointerView2.setScaleX(1.0f);
                                        pointerView2.setScaleY(1.0f);
                                        pointerView2.setPivotX(0.0f);
                                        pointerView2.setPivotY(0.0f);
                                        // A failing update for one pointer is passed to
                                        // failureResult, and the loop moves on to the next
                                        // pointer.
                                        try {
                                            windowManager2.updateViewLayout(pointerView2, layoutParams3);
                                        } catch (Throwable th2) {
                                            AppHelpersKt.failureResult(th2);
                                        }
                                        pointerView2.invalidate();
                                    }
                                }
                            }
                            Map map3 = AutoClickController.secondaryPointerViews;
                            if (map3 != null) {
                                Iterator it2 = map3.entrySet().iterator();
                                while (it2.hasNext()) {
                                    SecondaryPointerView secondaryPointerView = (SecondaryPointerView) ((Map.Entry) it2.next()).getValue();
                                    if (secondaryPointerView != null) {
                                        secondaryPointerView.setScaleX(1.0f);
                                        secondaryPointerView.setScaleY(1.0f);
                                        secondaryPointerView.setPivotX(0.0f);
                                        secondaryPointerView.setPivotY(0.0f);
                                        // Secondary pointers are not resized. Instead, scaleY
                                        // clamped to the range 0.5 to 1.5 sets their stroke width
                                        // to 80 times the clamped value, so scaleY 2.0 gives 1.5
                                        // and a stroke of 120, and scaleY 0.2 gives 0.5 and a
                                        // stroke of 40.
                                        secondaryPointerView.strokeScale = RangesKt.coerceIn(AutoClickController.scaleY, 0.5f, 1.5f);
                                        secondaryPointerView.paint.setStrokeWidth(Math.max(1.0f, secondaryPointerView.strokeScale * 80.0f));
                                        secondaryPointerView.invalidate();
                                        secondaryPointerView.invalidate();
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
