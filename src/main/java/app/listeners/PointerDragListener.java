/*
 * Moves overlay pointer windows by touch and keeps the line views between neighbouring pointers in
 * place. On ACTION_DOWN a handler takes the target number from the tail of the view's resource
 * entry name and records the pointer's start position in SharedPreferences, in its own fields and
 * in two static caches. ACTION_MOVE then shifts the pointer's layout params by the raw drag
 * distance and passes them to the window manager; in modes 0 and 1 it also recomputes the bounds
 * of the line view joining the pointer to the next or previous one. ACTION_UP stores the final
 * position, and a release close to the touch-down point while the overlay is not paused opens
 * DelayActivity for that target. Every lookup goes through AutoClickController's static maps, so
 * MOVE and UP rely on a DOWN having set targetSuffix first.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.overlay.SecondaryPointerView;
import app.overlay.AutoClickController;

import com.velrara.smartnfast.servicecontrol.Configuration;
import com.velrara.smartnfast.servicecontrol.DelayActivity;

/**
 * Touch handler for one overlay pointer. mode picks the behaviour: 0 also moves the line to the
 * next pointer, 1 moves the line from the previous pointer, and any other value only moves the
 * pointer. All pointer, line and layout state is looked up in the static maps of
 * AutoClickController, with string keys built from targetSuffix.
 */
public final class PointerDragListener implements View.OnTouchListener {
    /**
     * Target number as text, taken from the resource entry name on each ACTION_DOWN. It is null
     * until the first DOWN, and MOVE and UP reuse whatever the last DOWN left here to build their
     * map keys.
     */
    public String targetSuffix;
    /**
     * Resource id of the touched pointer; only its entry name is used, to derive targetSuffix.
     */
    public final int resId;
    /**
     * Serves as the Context that launches DelayActivity on a tap.
     */
    public final Configuration host;
    /**
     * Read by onTouch on every event to pick the handler.
     */
    public final int mode;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; both the drag offset and the tap test
     * are measured from them.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Pointer layout position at ACTION_DOWN. Each MOVE adds the drag offset to this base instead
     * of to the previous position, so successive moves do not accumulate error.
     */
    public int startX;
    public int startY;
    /**
     * Last drag offset in whole pixels, truncated toward zero from the raw float difference.
     */
    public int dragDx;
    public int dragDy;

    /**
     * Stores the settings only; nothing is looked up until the first touch.
     */
    public PointerDragListener(int resId, Configuration host, int mode)
    {
        this.resId = resId;
        this.host = host;
        this.mode = mode;
    }


    // Drags a pointer and redraws the line from it to the next pointer
    private boolean handleTouchNext(View v,MotionEvent e)
    {
        Context host = this.host;
        try {
            // getAction() is compared without masking. Any action other than DOWN, MOVE or UP,
            // such as ACTION_CANCEL, matches no case and changes nothing.
            switch(e.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    String target_name;

                    // The entry name is the resource name without package or type. For example, a
                    // nine-character name ending in "12" gives suffix "12", and a seven-character
                    // name ending in "4" gives "4". Length is the only test, so the characters
                    // themselves are not checked here.
                    String fragmentNum = v.getResources().getResourceEntryName(resId);
                    if (fragmentNum.length()>7){ // longer names end in a two-digit target number
                        target_name = fragmentNum.substring( fragmentNum.length() - 2 , fragmentNum.length());
                        targetSuffix = target_name;
                        Log.d("target name : ",fragmentNum);
                        Log.d("target sub name : ",target_name);
                    }
                    else {
                        target_name = fragmentNum.substring( fragmentNum.length() - 1 , fragmentNum.length());
                        targetSuffix = target_name;
                        Log.d("target name : ",fragmentNum);
                        Log.d("target sub name : ",target_name);
                    }

                    // remember the start position
                    SharedPreferences.Editor editor = AutoClickController.prefs.edit();
                    // Both coordinates go to the shared keys initialX and initialY, so whichever
                    // pointer was touched last overwrites the values stored for any other. apply()
                    // writes them asynchronously.
                    editor.putInt("initialX",AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x);
                    editor.putInt("initialY",AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y);
                    editor.apply();

                    // The start position and the raw touch point are captured together so that
                    // MOVE can compute the new position as start plus finger travel.
                    startX = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x;
                    startY =  AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y;
                    touchDownX = e.getRawX(); 			touchDownY = e.getRawY();
                    // Both caches get the position as a Float under px_auto or py_auto plus the
                    // suffix. They are written again on UP but never during MOVE.
                    AutoClickController.viewCache.put("px_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x));
                    AutoClickController.paramCache.put("py_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y));
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.d("action_move",targetSuffix+" "+targetSuffix);
                    // Example: a touch-down at raw x 500.0 and a move to 537.6 give dragDx 37;
                    // with startX 100 the pointer's x becomes 137.
                    dragDx = (int) (e.getRawX() - touchDownX);
                    dragDy = (int) (e.getRawY() - touchDownY);
                    // Multiplying by 1.0F turns the sum into a float and the cast returns it to an
                    // int, so the result equals startX plus dragDx.
                    AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x = (int) (startX + dragDx*1.0F);
                    AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y = (int) (startY + dragDy*1.0F);
                    // The changed x and y take effect on screen only once the layout params are
                    // passed back to the window manager.
                    AutoClickController.windowManager.updateViewLayout(AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix), (ViewGroup.LayoutParams)AutoClickController.pointerParams.get("mParams_auto"+targetSuffix));

                    // Update Line
                    SecondaryPointerView.drawEnabled = true;
                    // The line view for pointer n is keyed with _s plus n and runs from pointer n
                    // to pointer n+1. drawEnabled, set just before, is a static flag shared by
                    // every SecondaryPointerView.
                    SecondaryPointerView pointerViewS = AutoClickController.secondaryPointerViews.get("mPointerView_auto_s"+targetSuffix);
                    // Each end point is a pointer's top-left corner plus half of this pointer's
                    // width on both axes, with a further 50 added to y. Example: x 100, y 200 and
                    // width 60 give (130, 280).
                    int x0 = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2;
                    int y0 = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2+50;
                    // The next pointer's key comes from parsing the suffix and adding one, so
                    // suffix "3" reads mParams_auto4. A suffix that does not parse throws
                    // NumberFormatException, which the catch below absorbs.
                    int x1 = AutoClickController.pointerParams.get("mParams_auto"+ (Integer.valueOf(targetSuffix)+1)).x+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2; // the line ends at the next pointer
                    int y1 = AutoClickController.pointerParams.get("mParams_auto"+(Integer.valueOf(targetSuffix)+1)).y+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2+50;  // the line ends at the next pointer
                    // The invalidate() call on the next line makes the view redraw with these
                    // bounds.
                    pointerViewS.setBounds(x0,y0,x1,y1);
                    AutoClickController.secondaryPointerViews.get("mPointerView_auto_s"+targetSuffix).invalidate();
                    // Passing the line's own layout params, keyed mParams_auto_s plus the suffix,
                    // re-lays out its window; those params are not changed here.
                    AutoClickController.windowManager.updateViewLayout(AutoClickController.secondaryPointerViews.get("mPointerView_auto_s"+targetSuffix), (ViewGroup.LayoutParams)AutoClickController.pointerParams.get("mParams_auto_s"+targetSuffix));
                    break;
                case MotionEvent.ACTION_UP:

                    Log.d("action_up",targetSuffix+" "+targetSuffix);

                    // store the final position
                    AutoClickController.viewCache.put("px_auto"+targetSuffix, Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x));
                    // Stored from the current layout params, which the last MOVE already updated.
                    // A release with no MOVE stores the start position again.
                    AutoClickController.paramCache.put("py_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y));

                    // a tap without dragging opens the delay settings for this target
                    boolean smallMoveX = Math.abs((int) (e.getRawX() - touchDownX)) < 5;
                    // A tap is a release less than 5 raw pixels from the touch-down point on each
                    // axis. Example: down at (300, 400) and up at (303, 396) give offsets of 3 and
                    // 4, so it counts; up at (305, 400) does not.
                    int y2 = Math.abs((int) (e.getRawY() - touchDownY));
                    // While AutoClickController.overlayPaused is true, a tap does nothing beyond
                    // storing the position.
                    if (smallMoveX && y2 < 5 && !AutoClickController.overlayPaused) {
                        Intent in = new Intent(host.getApplicationContext(), DelayActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when host is not an
                        // Activity, as Android requires for other contexts.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle b = new Bundle();
                        // DelayActivity receives the target number as the text suffix, such as
                        // "12", not as an int.
                        b.putString("target_number", targetSuffix);
                        in.putExtras(b);
                        host.startActivity(in);
                    }
                    break;
            }
        }
        catch (Exception ex) {
            // Any failure, such as a missing map entry raising NullPointerException, is printed
            // and swallowed. The pointer stays where it last moved, and later events of the
            // gesture are still handled.
            ex.printStackTrace();
        }
        // Returning false passes the event on to the view's own onTouchEvent. Whether later MOVE
        // and UP events reach this listener depends on the view consuming the DOWN.
        return false;
    }


    // Drags a pointer and redraws the line from the previous pointer to it
    private boolean handleTouchPrevious(View v,MotionEvent e)
    {
        Context host = this.host;
        try {
            switch(e.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    String target_name;

                    String fragmentNum = v.getResources().getResourceEntryName(resId);
                    if (fragmentNum.length()>7){ // longer names end in a two-digit target number
                        target_name = fragmentNum.substring( fragmentNum.length() - 2 , fragmentNum.length());
                        targetSuffix = target_name;
                        Log.d("target name : ",fragmentNum);
                        Log.d("target sub name : ",target_name);
                    }
                    else {
                        target_name = fragmentNum.substring( fragmentNum.length() - 1 , fragmentNum.length());
                        targetSuffix = target_name;
                        Log.d("target name : ",fragmentNum);
                        Log.d("target sub name : ",target_name);
                    }

                    // remember the start position
                    SharedPreferences.Editor editor = AutoClickController.prefs.edit();
                    editor.putInt("initialX",AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x);
                    editor.putInt("initialY",AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y);
                    editor.apply();

                    startX = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x;
                    startY =  AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y;
                    touchDownX = e.getRawX(); 			touchDownY = e.getRawY();

                    AutoClickController.viewCache.put("px_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x));
                    AutoClickController.paramCache.put("py_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y));
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.d("action_move",targetSuffix+" "+targetSuffix);
                    dragDx = (int) (e.getRawX() - touchDownX);
                    dragDy = (int) (e.getRawY() - touchDownY);
                    AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x = (int) (startX + dragDx*1.0F);
                    AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y = (int) (startY + dragDy*1.0F);
                    AutoClickController.windowManager.updateViewLayout(AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix), (ViewGroup.LayoutParams)AutoClickController.pointerParams.get("mParams_auto"+targetSuffix));

                    // Update Line
                    SecondaryPointerView.drawEnabled = true;
                    // Mode 1 updates the line owned by the previous pointer. Suffix "10" parses to
                    // 10 and reads mPointerView_auto_s9, so the line runs from pointer 9 to this
                    // one.
                    SecondaryPointerView pointerViewS = AutoClickController.secondaryPointerViews.get("mPointerView_auto_s"+ (Integer.valueOf(targetSuffix) - 1));
                    // The start point uses the previous pointer's position but this pointer's
                    // width; the end point, two lines down, follows this pointer as it moves.
                    int x0 = AutoClickController.pointerParams.get("mParams_auto"+ (Integer.valueOf(targetSuffix) - 1)).x+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2;
                    int y0 = AutoClickController.pointerParams.get("mParams_auto"+ (Integer.valueOf(targetSuffix) - 1)).y+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2+50;
                    int x1 = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2;
                    int y1 = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y+AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix).getWidth()/2+50;
                    pointerViewS.setBounds(x0,y0,x1,y1);
                    AutoClickController.secondaryPointerViews.get("mPointerView_auto_s"+ (Integer.valueOf(targetSuffix) - 1)).invalidate();
                    // The line's layout params also belong to the previous index, mParams_auto_s
                    // plus n-1.
                    AutoClickController.windowManager.updateViewLayout(AutoClickController.secondaryPointerViews.get("mPointerView_auto_s"+(Integer.valueOf(targetSuffix) - 1)), (ViewGroup.LayoutParams)AutoClickController.pointerParams.get("mParams_auto_s"+ (Integer.valueOf(targetSuffix) - 1)));
                    break;
                case MotionEvent.ACTION_UP:

                    Log.d("action_up",targetSuffix+" "+targetSuffix);
                    // store the final position
                    AutoClickController.viewCache.put("px_auto"+targetSuffix, Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x));
                    AutoClickController.paramCache.put("py_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y));

                    // a tap without dragging opens the delay settings for this target
                    boolean smallMoveX = Math.abs((int) (e.getRawX() - touchDownX)) < 5;
                    int y2 = Math.abs((int) (e.getRawY() - touchDownY));
                    // The tap rule is the same as in handleTouchNext: under 5 pixels on both axes,
                    // and the overlay not paused.
                    if (smallMoveX && y2 < 5 && !AutoClickController.overlayPaused) {
                        Intent in = new Intent(host.getApplicationContext(), DelayActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle b = new Bundle();
                        b.putString("target_number", targetSuffix);
                        in.putExtras(b);
                        host.startActivity(in);
                    }
                    break;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent e) {

        // mode is final, so one listener keeps one behaviour for its whole life. Modes 0 and 1
        // delegate to a handler; every other value runs the plain drag inline below.
        switch (mode)
        {
            case 0:
                return handleTouchNext(v, e);
            case 1:
                return handleTouchPrevious(v, e);
            default:
                // drag a pointer that has no line attached
                Context host = this.host;
                // No line view is involved in this branch, so neither drawEnabled nor any _s key
                // is touched. Otherwise DOWN, MOVE and UP work as in the other two handlers.
                try {
                    switch(e.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            String target_name;

                            String fragmentNum = v.getResources().getResourceEntryName(resId);
                            if (fragmentNum.length()>7){ // longer names end in a two-digit target number
                                target_name = fragmentNum.substring( fragmentNum.length() - 2 , fragmentNum.length());
                                targetSuffix = target_name;
                                Log.d("target name : ",fragmentNum);
                                Log.d("target sub name : ",target_name);
                            }
                            else {
                                target_name = fragmentNum.substring( fragmentNum.length() - 1 , fragmentNum.length());
                                targetSuffix = target_name;
                                Log.d("target name : ",fragmentNum);
                                Log.d("target sub name : ",target_name);
                            }

                            // remember the start position
                            SharedPreferences.Editor editor = AutoClickController.prefs.edit();
                            editor.putInt("initialX",AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x);
                            editor.putInt("initialY",AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y);
                            editor.apply();

                            startX = AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x;
                            startY =  AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y;
                            touchDownX = e.getRawX(); 			touchDownY = e.getRawY();
                            AutoClickController.viewCache.put("px_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x));
                            AutoClickController.paramCache.put("py_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y));
                            break;

                        case MotionEvent.ACTION_MOVE:
                            Log.d("action_move",targetSuffix+" "+targetSuffix);
                            dragDx = (int) (e.getRawX() - touchDownX);
                            dragDy = (int) (e.getRawY() - touchDownY);
                            AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x = (int) (startX + dragDx*1.0F);
                            AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y = (int) (startY + dragDy*1.0F);
                            // Only the pointer's own window is re-laid out on each move.
                            AutoClickController.windowManager.updateViewLayout(AutoClickController.pointerViews.get("mPointerView_auto"+targetSuffix), (ViewGroup.LayoutParams)AutoClickController.pointerParams.get("mParams_auto"+targetSuffix));
                            break;
                        case MotionEvent.ACTION_UP:

                            Log.d("action_up",targetSuffix+" "+targetSuffix);
                            // The final position goes to both caches, as in the other modes.
                            AutoClickController.viewCache.put("px_auto"+targetSuffix, Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).x));
                            AutoClickController.paramCache.put("py_auto"+targetSuffix,Float.valueOf(AutoClickController.pointerParams.get("mParams_auto"+targetSuffix).y));

                            boolean smallMoveX = Math.abs((int) (e.getRawX() - touchDownX)) < 5;
                            int y2 = Math.abs((int) (e.getRawY() - touchDownY));
                            // A tap opens DelayActivity with the same target_number extra as the
                            // other modes.
                            if (smallMoveX && y2 < 5 && !AutoClickController.overlayPaused) {
                                Intent in = new Intent(host.getApplicationContext(), DelayActivity.class);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle b = new Bundle();
                                b.putString("target_number", targetSuffix);
                                in.putExtras(b);
                                host.startActivity(in);
                            }
                            break;
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                // As in the other handlers, returning false leaves the event to the view.
                return false;
        }
    }
}
