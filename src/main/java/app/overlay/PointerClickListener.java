/*
 * Handles clicks for the auto-click pointer overlays, with two behaviours chosen by mode; neither
 * does anything while AutoClickController.overlayPaused is set. Mode 0 changes the visibility of
 * hintView and lineView, applies the current scale, and hides each shown pointer view and, for
 * numbers listed in activePointers, its secondary view. Any other mode undoes the most recent
 * target. It finds that target through the auto_target preference and removes it from the window,
 * together with its partner and the connecting secondary overlay when it ends a swipe pair. It
 * then clears the target's saved before/after keys and lowers the stored count. When the count
 * reaches zero, the shared list and both view maps are cleared.
 */
package app.overlay;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;

import java.util.HashMap;
import java.util.Map;

import app.support.AppHelpersKt;
import app.util.PointerMapHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PointerClickListener implements View.OnClickListener {
    /**
     * 0 selects hiding the overlays; any other value selects removing the last target.
     */
    public final int mode;


    public PointerClickListener(int i) {
        this.mode = i;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                if (!AutoClickController.overlayPaused) {
                    View hintView = AutoClickController.hintView;
                    Intrinsics.checkNotNull(hintView);
                    hintView.setVisibility(0);
                    View lineView = AutoClickController.lineView;
                    Intrinsics.checkNotNull(lineView);
                    lineView.setVisibility(8);
                    // Scale failures go to failureResult, so the hiding below still runs.
                    try {
                        AppHelpersKt.setScaleX(AutoClickController.scaleX);
                    } catch (final Throwable th) {
                        AppHelpersKt.failureResult(th);
                    }
                    // Creating an empty map here means the reads of pointerViews below never see
                    // null.
                    if (AutoClickController.pointerViews == null) {
                        AutoClickController.pointerViews = new HashMap<>();
                    }
                    Map<String, View> map = AutoClickController.pointerViews;
                    Intrinsics.checkNotNull(map);
                    // Keys are visited by number from 1 up to the map's size, so with keys 1, 2
                    // and 4 the size is 3 and key 4 is never reached.
                    int i = map.size();
                    // Hide every shown pointer and the swipe lines that belong to it
                    if (1 <= i) {
                        int i2 = 1;
                        while (true) {
                            Map<String, View> views = AutoClickController.pointerViews;
                            Intrinsics.checkNotNull(views);
                            if (views.get("mPointerView_auto" + i2) != null) {
                                Map<String, View> views2 = AutoClickController.pointerViews;
                                Intrinsics.checkNotNull(views2);
                                Object obj = views2.get("mPointerView_auto" + i2);
                                Intrinsics.checkNotNull(obj);
                                // Views already hidden are left alone; each value is cast to
                                // PointerView.
                                if (((PointerView) obj).isShown()) {
                                    Map<String, View> views3 = AutoClickController.pointerViews;
                                    Intrinsics.checkNotNull(views3);
                                    Object obj2 = views3.get("mPointerView_auto" + i2);
                                    Intrinsics.checkNotNull(obj2);
                                    ((PointerView) obj2).setVisibility(8);
                                    int size = AutoClickController.activePointers.size();
                                    // The secondary overlay is checked once per matching entry in
                                    // activePointers, under the same number as the pointer.
                                    for (int index = 0; index < size; ++index) {
                                        Log.d("i | swipe_target num", i2 + " | " + AutoClickController.activePointers.get(index));
                                        Integer activePointer = AutoClickController.activePointers.get(index);
                                        if (activePointer != null) {
                                            int current = i2;
                                            if (current == activePointer.intValue()) {
                                                Map<String, SecondaryPointerView> map2 = AutoClickController.secondaryPointerViews;
                                                Intrinsics.checkNotNull(map2);
                                                if (map2.get("mPointerView_auto_s" + i2) != null) {
                                                    Map<String, SecondaryPointerView> map3 = AutoClickController.secondaryPointerViews;
                                                    Intrinsics.checkNotNull(map3);
                                                    Object obj3 = map3.get("mPointerView_auto_s" + i2);
                                                    Intrinsics.checkNotNull(obj3);
                                                    if (((SecondaryPointerView) obj3).isShown()) {
                                                        Map<String, SecondaryPointerView> map4 = AutoClickController.secondaryPointerViews;
                                                        Intrinsics.checkNotNull(map4);
                                                        Object obj4 = map4.get("mPointerView_auto_s" + i2);
                                                        Intrinsics.checkNotNull(obj4);
                                                        ((SecondaryPointerView) obj4).setVisibility(8);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The walk includes the size itself; with an empty map the whole block
                            // is skipped.
                            if (i2 == i) {
                                break;
                            }
                            i2++;
                        }
                    }
                    // Mode 0 ends here without reaching the removal branch.
                    break;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                float scale = AutoClickController.scaleX;
                if (!AutoClickController.overlayPaused) {
                    SharedPreferences sharedPreferences = AutoClickController.prefs;
                    Intrinsics.checkNotNull(sharedPreferences);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    SharedPreferences sharedPreferences2 = AutoClickController.prefs;
                    Intrinsics.checkNotNull(sharedPreferences2);
                    // The count is reloaded from preferences, defaulting to 0, so a missing value
                    // counts as no targets.
                    AutoClickController.pointerCount = sharedPreferences2.getInt("auto_target", 0);
                    // Nothing is removed when there are no targets or no view map, but a count of
                    // exactly zero still clears the leftover shared state.
                    if (AutoClickController.pointerCount <= 0 || AutoClickController.pointerViews == null) {
                        scale = AutoClickController.scaleX;
                        if (AutoClickController.pointerCount == 0) {
                            int size = AutoClickController.activePointers.size();
                            // Removing index 0 once per original element empties the list.
                            for (int i4 = 0; i4 < size; ++i4) {
                                scale = AutoClickController.scaleX;
                                AutoClickController.activePointers.remove(0);
                            }
                            scale = AutoClickController.scaleX;
                            AutoClickController.pointerViews = null;
                            AutoClickController.secondaryPointerViews = null;
                        }
                    } else {
                        int size = AutoClickController.activePointers.size();
                        boolean isSwipe = false;
                        // Finding the last target number in activePointers marks it as a swipe
                        // end; that entry and the one just before it are removed, so [3, 4] with
                        // count 4 becomes empty.
                        for (int i8 = 0; i8 < size; ++i8) {
                            scale = AutoClickController.scaleX;
                            int current = AutoClickController.pointerCount;
                            Integer activePointer = AutoClickController.activePointers.get(i8);
                            if (activePointer != null) {
                                if (current == activePointer.intValue()) {
                                    // The loop ends here, so no read runs past the shrunk list.
                                    AutoClickController.activePointers.remove(i8);
                                    AutoClickController.activePointers.remove(i8 - 1);
                                    isSwipe = true;
                                    break;
                                }
                            }
                        }
                        // Worked case: count 4 with pair [3, 4] removes overlay 4 and secondary
                        // overlay 3 and saves 3, then removes overlay 3 and saves 2.
                        if (isSwipe) {
                            scale = AutoClickController.scaleX;
                            Map<String, View> views = AutoClickController.pointerViews;
                            Intrinsics.checkNotNull(views);
                            if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views) != null) {
                                views = AutoClickController.pointerViews;
                                Intrinsics.checkNotNull(views);
                                // The count drops only when the last overlay is attached; a
                                // detached one leaves everything here unchanged.
                                if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views).isAttachedToWindow()) {
                                    ViewManager windowManager = AutoClickController.windowManager;
                                    Intrinsics.checkNotNull(windowManager);
                                    views = AutoClickController.pointerViews;
                                    Intrinsics.checkNotNull(views);
                                    windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views));
                                    windowManager = AutoClickController.windowManager;
                                    Intrinsics.checkNotNull(windowManager);
                                    Map<String, SecondaryPointerView> secondaryViews = AutoClickController.secondaryPointerViews;
                                    Intrinsics.checkNotNull(secondaryViews);
                                    // The secondary overlay is keyed one number below the target
                                    // being removed.
                                    windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto_s", AutoClickController.pointerCount - 1, secondaryViews));
                                    edit.putInt("mPointer_Auto_Before" + AutoClickController.pointerCount, 0);
                                    edit.putInt("mPointer_Auto_Before" + (AutoClickController.pointerCount - 1), 0);
                                    edit.putInt("mPointer_Auto_After" + AutoClickController.pointerCount, 0);
                                    edit.putInt("mPointer_Auto_After" + (AutoClickController.pointerCount - 1), 0);
                                    edit.putInt("auto_target", AutoClickController.pointerCount - 1);
                                    edit.apply();
                                    int decremented = AutoClickController.pointerCount;
                                    AutoClickController.pointerCount = --decremented;
                                    Log.d("target_num-- : ", String.valueOf(decremented));
                                }
                            }
                            // The lookup uses the already lowered count, which now names the
                            // swipe's first target.
                            views = AutoClickController.pointerViews;
                            Intrinsics.checkNotNull(views);
                            if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views) != null) {
                                views = AutoClickController.pointerViews;
                                Intrinsics.checkNotNull(views);
                                if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views).isAttachedToWindow()) {
                                    ViewManager windowManager = AutoClickController.windowManager;
                                    Intrinsics.checkNotNull(windowManager);
                                    views = AutoClickController.pointerViews;
                                    Intrinsics.checkNotNull(views);
                                    windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views));
                                    edit.putInt("mPointer_Auto_Before" + AutoClickController.pointerCount, 0);
                                    edit.putInt("mPointer_Auto_After" + AutoClickController.pointerCount, 0);
                                    edit.putInt("auto_target", AutoClickController.pointerCount - 1);
                                    edit.apply();
                                    int decremented = AutoClickController.pointerCount;
                                    AutoClickController.pointerCount = --decremented;
                                }
                            }
                        } else {
                            // A tap target is removed alone and lowers the count by one; a missing
                            // or detached overlay leaves the count as it was.
                            scale = AutoClickController.scaleX;
                            Map<String, View> views = AutoClickController.pointerViews;
                            Intrinsics.checkNotNull(views);
                            if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views) != null) {
                                views = AutoClickController.pointerViews;
                                Intrinsics.checkNotNull(views);
                                if (PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views).isAttachedToWindow()) {
                                    ViewManager windowManager = AutoClickController.windowManager;
                                    Intrinsics.checkNotNull(windowManager);
                                    views = AutoClickController.pointerViews;
                                    Intrinsics.checkNotNull(views);
                                    windowManager.removeView(PointerMapHelper.getEntry("mPointerView_auto", AutoClickController.pointerCount, views));
                                    edit.putInt("mPointer_Auto_Before" + AutoClickController.pointerCount, 0);
                                    edit.putInt("mPointer_Auto_After" + AutoClickController.pointerCount, 0);
                                    edit.putInt("auto_target", AutoClickController.pointerCount - 1);
                                    edit.apply();
                                    int decremented = AutoClickController.pointerCount;
                                    AutoClickController.pointerCount = --decremented;
                                }
                            }
                        }
                        scale = AutoClickController.scaleX;
                        // Removing the last target also empties activePointers and drops both view
                        // maps, the same end state the long-press reset reaches.
                        if (AutoClickController.pointerCount == 0) {
                            int remaining = AutoClickController.activePointers.size();
                            for (int i13 = 0; i13 < remaining; ++i13) {
                                scale = AutoClickController.scaleX;
                                AutoClickController.activePointers.remove(0);
                            }
                            scale = AutoClickController.scaleX;
                            AutoClickController.pointerViews = null;
                            AutoClickController.secondaryPointerViews = null;
                        }
                    }
                    break;
                } else {
                    return;
                }
        }
    }
}
