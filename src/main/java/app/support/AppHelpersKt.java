/*
 * Collects static helpers of several kinds: index and range checks that build readable messages,
 * Kotlin Result and coroutine utilities, log wrappers sharing one tag prefix, conversion of
 * sign-in credential objects into zzahr records, and parsing of a binary metadata table. Several
 * methods read and write static fields of AutoClickController to clamp overlay scale, cache view
 * sizes, compute screen centering, show pointer views and redraw connectors between pointer pairs.
 * Those overlay helpers touch views directly, so they must run on the thread that owns the views;
 * setScaleX and setScaleY instead post their work to the overlay view. refreshPointerViews and
 * updatePointerLayouts wrap errors with failureResult and drop them rather than rethrowing.
 */
package app.support;

import kotlin.Result;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.overlay.SecondaryPointerView;
import app.overlay.AutoClickController;
import app.overlay.OverlayScaleTask;
import app.overlay.PointerView;
import app.util.PointerMapHelper;

import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.J_2;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Strings;
import com.velrara.smartnfast.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Map;

import m1.E_2;
import m1.c_2;
import m1.e;
import m1.m_2;
import m1.n_2;
import m1.v_2;
import m1.y_2;

public abstract class AppHelpersKt {
    // Cached reflection handles; each flag records whether its lookup was already attempted.
    public static Field firstField;
    public static boolean firstFieldFetched;
    public static Class cachedClass;
    public static boolean cachedClassFetched;
    public static Field secondField;
    public static boolean secondFieldFetched;
    public static Field thirdField;
    public static boolean thirdFieldFetched;

    /**
     * Maps a zero-based ordinal to its one-based value, falling back to 1.
     */
    public static int valueFromOrdinal(int i) {
        // Scans the fixed values 1 to 3 and returns the one whose predecessor equals i, so 0 gives
        // 1 and 2 gives 3, while any other input, such as 7 or -1, falls through to 1.
        for (int i2 : new int[]{1, 2, 3}) {
            if (i2 == 0) {
                throw null;
            }
            if (i2 - 1 == i) {
                return i2;
            }
        }
        return 1;
    }

    public static zzahr toFirebaseCredential(c_2 credential, String str) {
        // The credential goes through J_2.i before any class test; the branches below are tried in
        // order, and the first class the credential is an instance of decides the mapping.
        J_2.i(credential);
        if (n_2.class.isAssignableFrom(credential.getClass())) {
            n_2 googleCredential = (n_2) credential;
            String firebaseToken = googleCredential.a;
            String emailValue = googleCredential.b;
            // Every branch builds a nine-argument zzahr with its provider ID string third and str
            // seventh; the branches differ only in which positions are filled from the
            // credential's own fields, here a and b in the first two.
            return new zzahr(firebaseToken, emailValue, "google.com", null, null, null, str, null, null);
        }
        if (e.class.isAssignableFrom(credential.getClass())) {
            String firebaseToken2 = ((e) credential).a;
            return new zzahr(null, firebaseToken2, "facebook.com", null, null, null, str, null, null);
        }
        if (y_2.class.isAssignableFrom(credential.getClass())) {
            y_2 twitterCredential = (y_2) credential;
            String emailValue2 = twitterCredential.b;
            String firebaseToken3 = twitterCredential.a;
            // Unlike the branches above, this one also copies b, into the fifth argument.
            return new zzahr(null, firebaseToken3, "twitter.com", null, emailValue2, null, str, null, null);
        }
        if (m_2.class.isAssignableFrom(credential.getClass())) {
            String firebaseToken4 = ((m_2) credential).a;
            return new zzahr(null, firebaseToken4, "github.com", null, null, null, str, null, null);
        }
        if (v_2.class.isAssignableFrom(credential.getClass())) {
            String serverAuthCode = ((v_2) credential).a;
            // Here the credential's a goes to the sixth argument, leaving the first two null.
            return new zzahr(null, null, "playgames.google.com", null, null, serverAuthCode, str, null, null);
        }
        if (!E_2.class.isAssignableFrom(credential.getClass())) {
            // A credential matching none of the six classes is rejected instead of being mapped.
            throw new IllegalArgumentException("Unsupported credential type.");
        }
        E_2 obj = (E_2) credential;
        // An E_2 whose d is already set returns that object as is and none of its other fields are
        // read; only when d is null is a record built from them, with a in the provider position.
        zzahr response = obj.d;
        if (response == null) {
            String accessToken = obj.e;
            String credentialSecret = obj.j;
            String idToken = obj.b;
            String emailValue3 = obj.c;
            String firebaseToken5 = obj.a;
            String tenantId = obj.f;
            response = new zzahr(idToken, emailValue3, firebaseToken5, null, tenantId, null, str, accessToken, credentialSecret);
        }
        return response;
    }

    public static void setScaleX(float scaleX) {
        // coerceIn clamps to 0.5..1.5, so 2.0 is stored as 1.5 and 0.2 as 0.5; the value is stored
        // even when no overlay exists.
        AutoClickController.scaleX = kotlin.ranges.RangesKt.coerceIn(scaleX, 0.5f, 1.5f);
        View layoutView = AutoClickController.overlayView;
        if (layoutView != null) {
            // The rescale runs later on the overlay view's thread through the task tagged 1; with
            // no overlay view only the stored value changes.
            layoutView.post(new OverlayScaleTask(1));
        }
    }

    public static void setScaleY(float scaleY) {
        AutoClickController.scaleY = kotlin.ranges.RangesKt.coerceIn(scaleY, 0.5f, 1.5f);
        View layoutView = AutoClickController.overlayView;
        if (layoutView != null) {
            // Same flow as setScaleX, with the task tagged 2.
            layoutView.post(new OverlayScaleTask(2));
        }
    }

    /**
     * Assumes the caller already found i out of range: a negative i wins, else a negative size i2
     * throws instead of returning, else the upper-bound message is built, e.g. (5, 3, "index")
     * gives "index (5) must not be greater than size (3)".
     */
    public static String badIndexMessage(int i, int i2, String str) {
        String message;
        if (i < 0) {
            message = Strings.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
        }
        else {
            message = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        return message;
    }

    public static void appendObjectIdentity(StringBuilder sb, Object obj) {
        String simpleName;
        // A null object appends just "null", with no brace or hash.
        if (obj == null) {
            simpleName = "null";
        } else {
            simpleName = obj.getClass().getSimpleName();
            // Anonymous and similar classes have an empty simple name, so the full class name is
            // used instead, trimmed to the part after its last separator character when that
            // character sits past position 0.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastDot = simpleName.lastIndexOf(46);
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            // simpleName is reused to carry the hex identity hash, which the shared append below
            // writes right after the opening brace, giving e.g. "Foo{1b6d3586".
            simpleName = Integer.toHexString(System.identityHashCode(obj));
        }
        sb.append(simpleName);
    }

    /**
     * For each overlay view that exists, fills a pair of AutoClickController size fields, only
     * while at least one of the pair is still zero or negative, and then rewrites both together.
     * The measured size wins, and the laid-out size is used when the measured one is not positive,
     * so a view measured at 0 but laid out at 120 stores 120. A pair that still holds a
     * non-positive value is measured again on the next call.
     */
    public static void measureViews() {
        View lineView = AutoClickController.lineView;
        if (lineView != null) {
            // pointerIndex picks the target pair for the line view: 1 fills minX and maxX, 2 fills
            // altLineWidth and altLineHeight, and any other value leaves the line view unmeasured.
            int pointerCount = AutoClickController.pointerIndex;
            if (pointerCount == 1) {
                if (AutoClickController.minX <= 0 || AutoClickController.maxX <= 0) {
                    int width = lineView.getMeasuredWidth();
                    Integer widthOrNull = Integer.valueOf(width);
                    if (width <= 0) {
                        widthOrNull = null;
                    }
                    AutoClickController.minX = widthOrNull != null ? widthOrNull.intValue() : lineView.getWidth();
                    int height = lineView.getMeasuredHeight();
                    Integer heightOrNull = Integer.valueOf(height);
                    if (height <= 0) {
                        heightOrNull = null;
                    }
                    AutoClickController.maxX = heightOrNull != null ? heightOrNull.intValue() : lineView.getHeight();
                }
            } else if (pointerCount == 2 && (AutoClickController.altLineWidth <= 0 || AutoClickController.altLineHeight <= 0)) {
                int width = lineView.getMeasuredWidth();
                Integer widthOrNull = Integer.valueOf(width);
                if (width <= 0) {
                    widthOrNull = null;
                }
                AutoClickController.altLineWidth = widthOrNull != null ? widthOrNull.intValue() : lineView.getWidth();
                int height = lineView.getMeasuredHeight();
                Integer heightOrNull = Integer.valueOf(height);
                if (height <= 0) {
                    heightOrNull = null;
                }
                AutoClickController.altLineHeight = heightOrNull != null ? heightOrNull.intValue() : lineView.getHeight();
            }
        }
        View hintView = AutoClickController.hintView;
        if (hintView != null) {
            // The hint view's width and height go into lineIndex and lineCount.
            if (AutoClickController.lineIndex <= 0 || AutoClickController.lineCount <= 0) {
                int width = hintView.getMeasuredWidth();
                Integer widthOrNull = Integer.valueOf(width);
                if (width <= 0) {
                    widthOrNull = null;
                }
                AutoClickController.lineIndex = widthOrNull != null ? widthOrNull.intValue() : hintView.getWidth();
                int lineHeight = hintView.getMeasuredHeight();
                Integer heightOrNull = Integer.valueOf(lineHeight);
                if (lineHeight <= 0) {
                    heightOrNull = null;
                }
                AutoClickController.lineCount = heightOrNull != null ? heightOrNull.intValue() : hintView.getHeight();
            }
        }
        View pointerView = AutoClickController.pointerView;
        if (pointerView != null) {
            // The pointer view's size goes into minY and maxY.
            if (AutoClickController.minY <= 0 || AutoClickController.maxY <= 0) {
                int pointerWidth = pointerView.getMeasuredWidth();
                Integer widthOrNull = Integer.valueOf(pointerWidth);
                if (pointerWidth <= 0) {
                    widthOrNull = null;
                }
                AutoClickController.minY = widthOrNull != null ? widthOrNull.intValue() : pointerView.getWidth();
                int pointerHeight = pointerView.getMeasuredHeight();
                Integer heightOrNull = Integer.valueOf(pointerHeight);
                if (pointerHeight <= 0) {
                    heightOrNull = null;
                }
                AutoClickController.maxY = heightOrNull != null ? heightOrNull.intValue() : pointerView.getHeight();
            }
        }
        View rootView = AutoClickController.overlayRoot;
        if (rootView != null) {
            // The root view's size goes into stepX and stepY.
            if (AutoClickController.stepX <= 0 || AutoClickController.stepY <= 0) {
                int rootWidth = rootView.getMeasuredWidth();
                Integer widthOrNull = Integer.valueOf(rootWidth);
                if (rootWidth <= 0) {
                    widthOrNull = null;
                }
                AutoClickController.stepX = widthOrNull != null ? widthOrNull.intValue() : rootView.getWidth();
                int rootHeight = rootView.getMeasuredHeight();
                Integer heightOrNull = Integer.valueOf(rootHeight);
                if (rootHeight <= 0) {
                    heightOrNull = null;
                }
                AutoClickController.stepY = heightOrNull != null ? heightOrNull.intValue() : rootView.getHeight();
            }
        }
    }

    public static void checkElementIndex(int i, int i2) {
        String message;
        // Valid means 0 <= i < i2; (3, 3) throws "index (3) must be less than size (3)", while a
        // negative size with a non-negative index throws IllegalArgumentException instead of
        // IndexOutOfBoundsException.
        if (i < 0 || i >= i2) {
            if (i < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
            } else {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkPositionIndex(int i, int i2) {
        // Unlike checkElementIndex, i equal to the size i2 is accepted, since a position may sit
        // just past the last element: (3, 3) passes and (4, 3) throws.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badIndexMessage(i, i2, "index"));
        }
    }

    public static void checkRangeIndexes(int i, int i2, int i3) {
        String message;
        // Valid means 0 <= i <= i2 <= i3; the message names the first problem found, checking the
        // start index, then the end index, then their order, so (2, 1, 5) reports "end index (1)
        // must not be less than start index (2)".
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                message = badIndexMessage(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                message = badIndexMessage(i2, i3, "end index");
            } else {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Returns the larger of i and i2 capped at 1073741823, so i2 acts as a floor: (10, 16) gives
     * 16, (100, 16) gives 100 and (2000000000, 16) gives 1073741823. A floor above the cap throws
     * instead.
     */
    public static int clampToMaxSize(int i, int i2) {
        if (i2 <= 1073741823) {
            return Math.min(Math.max(i, i2), 1073741823);
        }
        throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", Integer.valueOf(i2), Integer.valueOf(1073741823)));
    }

    /**
     * Wraps the throwable in Kotlin's Result failure box; throwOnFailure unwraps such a box, and
     * startCoroutine hands one to its completion.
     */
    public static final Result.Failure failureResult(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static o_2 createListenerHolder(Looper looper, Object obj, String str) {
        // Each of the three arguments goes through J_2.j with its own message before the holder is
        // built from looper, listener and type, in that order.
        J_2.j(obj, "Listener must not be null");
        J_2.j(looper, "Looper must not be null");
        J_2.j(str, "Listener type must not be null");
        return new o_2(looper, obj, str);
    }

    /**
     * Level 3 is Log.DEBUG; str2 is a format string whose only argument is message, and formatting
     * is skipped entirely when the tag is not loggable at that level.
     */
    public static void logDebug(Object message, String str, String str2) {
        String tag = tagFor(str);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, message));
        }
    }

    public static F0.c_2 unmarshallParcelable(byte[] bytes, Parcelable.Creator creator) {
        J_2.i(creator);
        Parcel parcel = Parcel.obtain();
        // unmarshall leaves the read position at the end of the copied bytes, so the rewind to 0
        // is needed before the creator can read anything.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        F0.c_2 result = (F0.c_2) creator.createFromParcel(parcel);
        // recycle comes only after the creator has finished reading, because a recycled Parcel
        // must not be used again.
        parcel.recycle();
        return result;
    }

    /**
     * Stores the screen width and height in startX and startY, then the offsets that center the
     * overlay in centerX and centerY.
     */
    public static void updateScreenMetrics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A cached window manager is preferred; otherwise the context's window service is used,
        // and anything that is not a WindowManager counts as absent.
        WindowManager manager = AutoClickController.windowManager;
        if (manager == null) {
            Object system = context.getSystemService("window");
            manager = system instanceof WindowManager ? (WindowManager) system : null;
        }
        int width = 0;
        if (manager == null) {
            // Without a window manager, the resource display metrics supply the screen size.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            AutoClickController.startX = metrics.widthPixels;
            AutoClickController.startY = metrics.heightPixels;
            View curve = AutoClickController.overlayView;
            int width2 = curve != null ? curve.getWidth() : 0;
            View touch = AutoClickController.overlayView;
            int i = touch != null ? touch.getHeight() : 0;
            // A missing overlay counts as 0 by 0; a 1080-pixel-wide screen with a 200-pixel-wide
            // overlay gives centerX (1080 - 200) / 2 = 440.
            AutoClickController.centerX = (AutoClickController.startX - width2) / 2;
            AutoClickController.centerY = (AutoClickController.startY - i) / 2;
            return;
        }
        // From API 30 the current window bounds give the size; older versions read the default
        // display's metrics.
        if (Build.VERSION.SDK_INT >= 30) {
            Rect curve2 = manager.getCurrentWindowMetrics().getBounds();
            Intrinsics.checkNotNullExpressionValue(curve2, "getBounds(...)");
            AutoClickController.startX = curve2.width();
            AutoClickController.startY = curve2.height();
        } else {
            DisplayMetrics metrics2 = new DisplayMetrics();
            Display display = manager.getDefaultDisplay();
            display.getMetrics(metrics2);
            AutoClickController.startX = metrics2.widthPixels;
            AutoClickController.startY = metrics2.heightPixels;
        }
        View curve3 = AutoClickController.overlayView;
        int width3 = curve3 != null ? curve3.getWidth() : 0;
        View touch2 = AutoClickController.overlayView;
        if (touch2 != null) {
            // width holds the overlay height here, and stays 0 when there is no overlay.
            width = touch2.getHeight();
        }
        AutoClickController.centerX = (AutoClickController.startX - width3) / 2;
        AutoClickController.centerY = (AutoClickController.startY - width) / 2;
    }

    public static void logError(Exception exc, String str, String str2) {
        String tag = tagFor(str);
        // Level 6 is Log.ERROR; the exception is passed along so its stack trace is logged with
        // str2.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, exc);
        }
    }

    /**
     * Hides the hint view, shows the line view, then shows each hidden pointer view and, for
     * pointers listed in activePointers, their secondary views, before reapplying the horizontal
     * scale. hintView, lineView, pointerViews and, when reached, secondaryPointerViews must be
     * non-null, or checkNotNull throws.
     */
    public static void refreshPointerViews() {
        View view = AutoClickController.hintView;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        View view2 = AutoClickController.lineView;
        Intrinsics.checkNotNull(view2);
        view2.setVisibility(View.VISIBLE);
        Map map = AutoClickController.pointerViews;
        Intrinsics.checkNotNull(map);
        int size = map.size();
        int i = 1;
        // Keys are taken as numbered from 1 to the map's size, "mPointerView_auto1" up to
        // "mPointerView_autoN"; a missing number is skipped, and an entry under a larger number is
        // never visited.
        if (1 <= size) {
            while (true) {
                Map map2 = AutoClickController.pointerViews;
                Intrinsics.checkNotNull(map2);
                if (map2.get("mPointerView_auto" + i) != null) {
                    Map map3 = AutoClickController.pointerViews;
                    Intrinsics.checkNotNull(map3);
                    Object obj = map3.get("mPointerView_auto" + i);
                    Intrinsics.checkNotNull(obj);
                    // Only a pointer that was hidden is made visible, and only then is its
                    // secondary view considered, so an already shown pointer leaves its secondary
                    // view as it is.
                    if (!((PointerView) obj).isShown()) {
                        Map map4 = AutoClickController.pointerViews;
                        Intrinsics.checkNotNull(map4);
                        Object obj2 = map4.get("mPointerView_auto" + i);
                        Intrinsics.checkNotNull(obj2);
                        ((PointerView) obj2).setVisibility(View.VISIBLE);
                        int size2 = AutoClickController.activePointers.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            Integer num = (Integer) AutoClickController.activePointers.get(i2);
                            // Null entries in activePointers are skipped; the secondary view keyed
                            // "mPointerView_auto_s" plus the same number is shown when that number
                            // is in the list and the view is hidden.
                            if (num != null && i == num.intValue()) {
                                Map map5 = AutoClickController.secondaryPointerViews;
                                Intrinsics.checkNotNull(map5);
                                if (map5.get("mPointerView_auto_s" + i) != null) {
                                    Map map6 = AutoClickController.secondaryPointerViews;
                                    Intrinsics.checkNotNull(map6);
                                    Object obj3 = map6.get("mPointerView_auto_s" + i);
                                    Intrinsics.checkNotNull(obj3);
                                    if (!((SecondaryPointerView) obj3).isShown()) {
                                        Map map7 = AutoClickController.secondaryPointerViews;
                                        Intrinsics.checkNotNull(map7);
                                        Object obj4 = map7.get("mPointerView_auto_s" + i);
                                        Intrinsics.checkNotNull(obj4);
                                        ((SecondaryPointerView) obj4).setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
                if (i == size) {
                    break;
                }
                i++;
            }
        }
        try {
            // Stores the current scale again through setScaleX, which re-clamps it and posts a
            // rescale task; any error is wrapped and dropped so it does not abort the refresh.
            setScaleX(AutoClickController.scaleX);
        } catch (Throwable error) {
            failureResult(error);
        }
    }

    /**
     * Returns this element if its [key] matches the given [key], or null if it doesn't.
     */
    public static Element getIfKeyMatches(Element block, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The keys are compared with equals through areEqual, so an equal key that is not the same
        // object also matches.
        return !Intrinsics.areEqual(block.getKey(), key) ? null : block;
    }

    /**
     * Computes the last value actually reached when stepping from i toward i2 by i3, moving i2
     * back to the nearest value congruent to i modulo the step. Both remainders are shifted into
     * 0..step-1 so negative bounds work. Example: (0, 10, 3) has remainders 1 and 0, difference 1,
     * so the result is 9, matching 0, 3, 6, 9. An empty range, i >= i2 for a positive step,
     * returns i2 unchanged.
     */
    public static final int getProgressionLastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                int endMod = i2 % i3;
                if (endMod < 0) {
                    endMod += i3;
                }
                int startMod = i % i3;
                if (startMod < 0) {
                    startMod += i3;
                }
                int diff = (endMod - startMod) % i3;
                i2 -= diff < 0 ? diff + i3 : diff;
            }
        } else {
            // Only a step of 0 gets here, and it is rejected because it would never advance.
            if (i3 >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // For a negative step the same idea runs mirrored and moves i2 up: (10, 0, -3) gives
            // remainders 1 and 0, so the result is 0 + 1 = 1, matching 10, 7, 4, 1.
            if (i > i2) {
                int i4 = -i3;
                int startMod = i % i4;
                if (startMod < 0) {
                    startMod += i4;
                }
                int endMod = i2 % i4;
                if (endMod < 0) {
                    endMod += i4;
                }
                int diff = (startMod - endMod) % i4;
                i2 += diff < 0 ? diff + i4 : diff;
            }
        }
        return i2;
    }

    public static String tagFor(String str) {
        // Before API 26 log tags longer than 23 characters are not allowed.
        if (Build.VERSION.SDK_INT < 26) {
            // The prefix uses 9 of the 23 characters, so on these versions any str longer than 14
            // characters is cut.
            String tag = "TRuntime.".concat(str);
            if (tag.length() > 23) {
                return tag.substring(0, 23);
            }
            return tag;
        }
        // From API 26 the tag is returned at full length.
        return "TRuntime.".concat(str);
    }

    /**
     * No overlay counts as visible; otherwise the result is whether the control strip inside it
     * has visibility 0, which is View.VISIBLE, so both INVISIBLE and GONE give false.
     */
    public static boolean isOverlayVisible() {
        View curve = AutoClickController.overlayView;
        if (curve == null) {
            return true;
        }
        View controls = curve.findViewById(R.id.control_strip);
        return controls.getVisibility() == 0;
    }

    public static CoroutineContext minusKey(Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element unchanged, since a single element holds no other key.
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static void walkViewParents(InputConnection inputConnection, EditorInfo info, View view) {
        if (inputConnection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Locates the metadata table in a mapped model buffer.
     *
     * @param buffer mapped model file
     * @return table positioned at the metadata contents
     * @throws IOException if the buffer has no readable metadata chunk
     */
    public static G.b_2 readMetadataChunk(MappedByteBuffer buffer) throws IOException {
        // Works on a duplicate so the caller's buffer keeps its position and byte order;
        // big-endian order applies to the header and records read first.
        ByteBuffer bufferDuplicate = buffer.duplicate();
        bufferDuplicate.order(ByteOrder.BIG_ENDIAN);
        bufferDuplicate.position(bufferDuplicate.position() + 4);
        // Skips a 4-byte field, then reads the record count as an unsigned 16-bit value; more than
        // 100 records falls through to the IOException.
        int numOfChunks = bufferDuplicate.getShort() & 65535;
        if (numOfChunks <= 100) {
            // Skips the rest of the header so the position lands on the first 16-byte record.
            bufferDuplicate.position(bufferDuplicate.position() + 6);
            long metadataOffset = -1;
            for (int chunkIndex = 0; chunkIndex < numOfChunks; chunkIndex++) {
                // Each record is read as tag, 4 skipped bytes, unsigned 32-bit offset and 4 more
                // skipped bytes; the first record whose tag matches wins.
                int identifier = bufferDuplicate.getInt();
                bufferDuplicate.position(bufferDuplicate.position() + 4);
                long offset = bufferDuplicate.getInt() & 4294967295L;
                bufferDuplicate.position(bufferDuplicate.position() + 4);
                if (1835365473 == identifier) {
                    metadataOffset = offset;
                    break;
                }
            }
            if (metadataOffset != -1) {
                // The arithmetic reduces to moving to metadataOffset itself, an absolute position
                // in the buffer.
                bufferDuplicate.position(((int) (metadataOffset - bufferDuplicate.position())) + bufferDuplicate.position());
                // Skips 12 bytes into the found block, then reads an unsigned 32-bit count of
                // 12-byte entries, each a tag, an offset relative to metadataOffset, and one
                // ignored int.
                bufferDuplicate.position(bufferDuplicate.position() + 12);
                long metadataTagCount = bufferDuplicate.getInt() & 4294967295L;
                for (int metadataTagIterator = 0; metadataTagIterator < metadataTagCount; metadataTagIterator++) {
                    int metadatsTag = bufferDuplicate.getInt();
                    long metadataTagOffset = bufferDuplicate.getInt() & 4294967295L;
                    bufferDuplicate.getInt();
                    if (1164798569 == metadatsTag || 1701669481 == metadatsTag) {
                        // Either of two tags is accepted; the position moves to the entry's data
                        // at metadataOffset plus its relative offset.
                        bufferDuplicate.position((int) (metadataTagOffset + metadataOffset));
                        G.b_2 outByteBuffer = new G.b_2();
                        // From here reads are little-endian: the int at the current position is an
                        // offset to the root table, the table's first int is subtracted from its
                        // position to find its vtable, and the vtable's first short is stored in
                        // c.
                        bufferDuplicate.order(ByteOrder.LITTLE_ENDIAN);
                        int offset2 = bufferDuplicate.position() + bufferDuplicate.getInt(bufferDuplicate.position());
                        outByteBuffer.d = bufferDuplicate;
                        outByteBuffer.a = offset2;
                        int vtable = offset2 - bufferDuplicate.getInt(offset2);
                        outByteBuffer.b = vtable;
                        outByteBuffer.c = ((ByteBuffer) outByteBuffer.d).getShort(vtable);
                        return outByteBuffer;
                    }
                }
            }
        }
        // Reached when the count exceeds 100, no record matches, or no entry in the block carries
        // either tag.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Redraws the connector for each consecutive pair of entries in activePointers, (0, 1), (2, 3)
     * and so on, stretching the first pointer's secondary view from the first pointer's center to
     * the second's. Returns quietly when the window manager or any of the three maps is null, and
     * skips a pair when any needed view or params entry is missing.
     */
    public static void updatePointerLayouts() {
        WindowManager manager = AutoClickController.windowManager;
        if (manager == null) {
            return;
        }
        Map map = AutoClickController.pointerViews;
        if (map == null) {
            return;
        }
        Map map2 = AutoClickController.secondaryPointerViews;
        if (map2 == null) {
            return;
        }
        Map map3 = AutoClickController.pointerParams;
        if (map3 == null) {
            return;
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            // The loop ends once no second element remains, so with five entries the fifth is
            // never paired.
            if (i2 >= AutoClickController.activePointers.size()) {
                return;
            }
            Object pointerId1 = AutoClickController.activePointers.get(i);
            Intrinsics.checkNotNullExpressionValue(pointerId1, "get(...)");
            int pointerId = ((Number) pointerId1).intValue();
            Object pointerId2 = AutoClickController.activePointers.get(i2);
            Intrinsics.checkNotNullExpressionValue(pointerId2, "get(...)");
            int pointerId3 = ((Number) pointerId2).intValue();
            View view = (PointerView) PointerMapHelper.getEntry("mPointerView_auto", pointerId, map);
            if (view != null) {
                View view1 = (PointerView) PointerMapHelper.getEntry("mPointerView_auto", pointerId3, map);
                if (view1 != null) {
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) PointerMapHelper.getEntry("mParams_auto", pointerId, map3);
                    if (layoutParams != null) {
                        WindowManager.LayoutParams layoutParams2 = (WindowManager.LayoutParams) PointerMapHelper.getEntry("mParams_auto", pointerId3, map3);
                        if (layoutParams2 != null) {
                            SecondaryPointerView line2 = (SecondaryPointerView) PointerMapHelper.getEntry("mPointerView_auto_s", pointerId, map2);
                            if (line2 != null) {
                                WindowManager.LayoutParams layoutParams3 = (WindowManager.LayoutParams) PointerMapHelper.getEntry("mParams_auto_s", pointerId, map3);
                                int i3 = layoutParams.width;
                                // Each size falls back in order: a positive layout-params size,
                                // then the view's laid-out size, then its measured size, then 1,
                                // so a zero never reaches the center math.
                                int width = i3 > 0 ? i3 : view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth() >= 1 ? view.getMeasuredWidth() : 1;
                                int i4 = layoutParams.height;
                                int height = i4 > 0 ? i4 : view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight() >= 1 ? view.getMeasuredHeight() : 1;
                                int i5 = layoutParams2.width;
                                int width1 = i5 > 0 ? i5 : view1.getWidth() > 0 ? view1.getWidth() : view1.getMeasuredWidth() >= 1 ? view1.getMeasuredWidth() : 1;
                                int i6 = layoutParams2.height;
                                int height1 = i6 > 0 ? i6 : view1.getHeight() > 0 ? view1.getHeight() : view1.getMeasuredHeight() >= 1 ? view1.getMeasuredHeight() : 1;
                                // A center is the window position plus half the size: x = 100 with
                                // width 60 gives 130, and odd sizes round down through integer
                                // division.
                                int i7 = layoutParams.x + (width / 2);
                                int i8 = layoutParams.y + (height / 2);
                                int i9 = layoutParams2.x + (width1 / 2);
                                int i10 = layoutParams2.y + (height1 / 2);
                                line2.setBounds(i7, i8, i9, i10);
                                // drawEnabled is static, so setting it here affects every
                                // SecondaryPointerView, not only line2.
                                SecondaryPointerView.drawEnabled = true;
                                line2.invalidate();
                                // The redraw above happens even without secondary params; only the
                                // window layout update needs them, and its errors are wrapped and
                                // dropped so later pairs still update.
                                if (layoutParams3 != null) {
                                    try {
                                        manager.updateViewLayout(line2, layoutParams3);
                                    } catch (Throwable error) {
                                        failureResult(error);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Steps by 2 so each pointer belongs to exactly one pair.
            i += 2;
        }
    }

    public static void startCoroutine(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation receiver, kotlin.coroutines.Continuation completion) {
        try {
            // Creates the coroutine from block with receiver and completion, intercepts it with
            // its context's dispatcher, and starts it by resuming with Unit.
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), kotlin.Unit.INSTANCE, null);
        } catch (Throwable error) {
            // A throw while creating or starting is first reported to completion as a failure,
            // then rethrown to the caller.
            completion.resumeWith(failureResult(error));
            throw error;
        }
    }

    /**
     * Throws the [exception][Result.exception] if the [result][Result] is failure.
     */
    public static final void throwOnFailure(Object object) {
        // Kotlin keeps a failed Result as a Result.Failure box and a success as the value itself,
        // so any other object, including null, passes.
        if (object instanceof Result.Failure) {
            throw AppHelpersKt.<RuntimeException>rethrowUnchecked(((Result.Failure) object).exception);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions escape without a throws
        // clause; the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
