/*
 * Lets the user drag a numbered pointer overlay window around the screen and, on a short tap,
 * opens DelayActivity for that pointer. Each touch sequence runs DOWN, MOVE, UP. DOWN works out
 * the pointer number and records where the window started, MOVE adds the finger's raw displacement
 * to that start and updates the window layout, and UP stores the final position and checks for a
 * tap. All pointer windows, layout params, line views and caches live in static maps on
 * AutoClickController, keyed by a prefix plus the pointer number, and this listener reads and
 * writes them directly. Modes 0 and 1 also stretch the line view that joins the dragged pointer to
 * a neighbouring pointer.
 */
package app.overlay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velrara.smartnfast.servicecontrol.DelayActivity;

/**
 * Attach one instance to each pointer view. viewId must be that view's resource id, because DOWN
 * reads its entry name, and mode fixes which handler every event goes to.
 */
public final class DragTouchListener2 implements View.OnTouchListener {
	/**
	 * Finger displacement in raw pixels since DOWN, overwritten on every MOVE. UP computes its own
	 * local copies instead.
	 */
	public int deltaX, deltaY;
	/**
	 * Pointer number as a string. It is set on DOWN and reused by the following MOVE and UP
	 * events, so those events depend on an earlier DOWN on this same listener.
	 */
	public String itemId;

	/**
	 * Raw screen coordinates of the finger at DOWN, the origin for every delta.
	 */
	public float touchDownX;
	public float touchDownY;
	/**
	 * Layout position of the pointer window at DOWN. MOVE places the window at this position plus
	 * the delta.
	 */
	public int startParamY;
	public int startParamX;

	public final int viewId;
	public final int mode;
	public final AutoClickController controller;


	 public DragTouchListener2(int viewId, int mode, AutoClickController controller) {
		this.mode = mode;
		this.viewId = viewId;
		this.controller = controller;
	}

	// mode 0 moves the line to the next pointer, mode 1 the line from the previous one, any other mode only the pointer
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (this.mode) {
			case 0:
				return this.handleNextTouch(v, event);
			case 1:
				return this.handlePreviousTouch(v, event);
			default:
				return this.handleDefaultTouch(v, event);
		}
	}
	/**
	 * Drags only the pointer window. It always returns false, so the view's own touch handling
	 * still runs after this listener.
	 */
	private boolean handleDefaultTouch(View v, MotionEvent event) {
		AutoClickController controller = this.controller;
		try {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// the pointer number is the last one or two characters of the view's resource name
					String resourceName = v.getResources().getResourceEntryName(viewId);
					// Names longer than 7 characters give two characters: a 9-character name
					// ending in 12 gives "12". A 7-character name gives only its last character.
					itemId = (resourceName.length() > 7) ? resourceName.substring(resourceName.length() - 2) : resourceName.substring(resourceName.length() - 1);
					// Saves the position from before the drag under initialX/initialY. apply
					// writes asynchronously, and each DOWN on any pointer overwrites the previous
					// values.
					SharedPreferences.Editor editor = AutoClickController.prefs.edit();
					editor.putInt("initialX", AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					editor.putInt("initialY", AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					editor.apply();
					startParamX = AutoClickController.pointerParams.get("mParams_auto" + itemId).x;
					startParamY = AutoClickController.pointerParams.get("mParams_auto" + itemId).y;
					touchDownX = event.getRawX();
					touchDownY = event.getRawY();
					// Both caches get the start position under px_auto/py_auto plus the number. UP
					// overwrites these with the final position.
					AutoClickController.viewCache.put("px_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					AutoClickController.paramCache.put("py_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					// Deltas are measured from DOWN, not from the previous MOVE, so truncation
					// does not build up. With start x 300, down at raw 120 and the finger now at
					// raw 150.7, the delta is 30 and x becomes 330.
					deltaX = (int) (event.getRawX() - touchDownX);
					deltaY = (int) (event.getRawY() - touchDownY);
					AutoClickController.pointerParams.get("mParams_auto" + itemId).x = startParamX + deltaX;
					AutoClickController.pointerParams.get("mParams_auto" + itemId).y = startParamY + deltaY;
					// Changing the params object does not move the window by itself;
					// updateViewLayout hands the new params to the window manager.
					AutoClickController.windowManager.updateViewLayout(AutoClickController.pointerViews.get("mPointerView_auto" + itemId), AutoClickController.pointerParams.get("mParams_auto" + itemId));
					break;
				}
				case MotionEvent.ACTION_UP: {
					AutoClickController.viewCache.put("px_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					AutoClickController.paramCache.put("py_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					// These locals shadow the fields and take the UP event's own coordinates.
					int deltaX = (int) (event.getRawX() - touchDownX);
					int deltaY = (int) (event.getRawY() - touchDownY);
					// A tap is total movement under 5 pixels on both axes. Down at (100,200) and
					// up at (103,198) gives (3,-2) and counts; up at (106,200) does not. While the
					// overlay is paused, taps do nothing.
					if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5 && !AutoClickController.overlayPaused) {
						Intent intent = new Intent(controller.service.getApplicationContext(), DelayActivity.class);

						// NEW_TASK is required because the activity is started from the service's
						// context rather than from an activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle mBundle = new Bundle();
						// DelayActivity receives the pointer number as the target_number string
						// extra.
						mBundle.putString("target_number", itemId);
						intent.putExtras(mBundle);
						controller.service.startActivity(intent);
					}
					break;
				}
			}
		} catch (Exception e) {
			// Any exception, such as a null returned by a map lookup for this number, is only
			// printed, and the method still returns false.
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * Performs the same drag as the default mode and also stretches the line that ends at this
	 * pointer. That line is stored under the previous pointer's number.
	 */
	private boolean handlePreviousTouch(View v, MotionEvent event) {
		AutoClickController controller = this.controller;
		try {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					String resourceName = v.getResources().getResourceEntryName(viewId);
					itemId = (resourceName.length() > 7) ? resourceName.substring(resourceName.length() - 2) : resourceName.substring(resourceName.length() - 1);

					SharedPreferences.Editor editor = AutoClickController.prefs.edit();
					editor.putInt("initialX", AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					editor.putInt("initialY", AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					editor.apply();

					startParamX = AutoClickController.pointerParams.get("mParams_auto" + itemId).x;
					startParamY = AutoClickController.pointerParams.get("mParams_auto" + itemId).y;
					touchDownX = event.getRawX();
					touchDownY = event.getRawY();

					AutoClickController.viewCache.put("px_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					AutoClickController.paramCache.put("py_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					break;

				case MotionEvent.ACTION_MOVE:

					deltaX = (int) (event.getRawX() - touchDownX);
					deltaY = (int) (event.getRawY() - touchDownY);
					AutoClickController.pointerParams.get("mParams_auto" + itemId).x = startParamX + deltaX;
					AutoClickController.pointerParams.get("mParams_auto" + itemId).y = startParamY + deltaY;

					AutoClickController.windowManager.updateViewLayout(AutoClickController.pointerViews.get("mPointerView_auto" + itemId), AutoClickController.pointerParams.get("mParams_auto" + itemId));
					SecondaryPointerView.drawEnabled = true;
					// For pointer 3, this sets line view mPointerView_auto_s2 to run from pointer
					// 2's params to pointer 3's params. Each end is offset by half the dragged
					// pointer view's width on both axes. Integer.valueOf requires itemId to be
					// numeric.
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + (Integer.valueOf(itemId) - 1)).setBounds(AutoClickController.pointerParams.get("mParams_auto" + (Integer.valueOf(itemId) - 1)).x + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2, AutoClickController.pointerParams.get("mParams_auto" + (Integer.valueOf(itemId) - 1)).y + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2, AutoClickController.pointerParams.get("mParams_auto" + itemId).x + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2, AutoClickController.pointerParams.get("mParams_auto" + itemId).y + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2);
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + (Integer.valueOf(itemId) - 1)).invalidate();

					// The line window is updated with its own params, stored under mParams_auto_s
					// plus the previous number.
					AutoClickController.windowManager.updateViewLayout(AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + (Integer.valueOf(itemId) - 1)), AutoClickController.pointerParams.get("mParams_auto_s" + (Integer.valueOf(itemId) - 1)));
					break;

				case MotionEvent.ACTION_UP:
					AutoClickController.viewCache.put("px_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					AutoClickController.paramCache.put("py_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					int deltaX = (int) (event.getRawX() - touchDownX);
					int deltaY = (int) (event.getRawY() - touchDownY);

					// Uses the same tap rule and launch as the default mode. The line refresh
					// below runs whether or not the touch was a tap.
					if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
						if (!AutoClickController.overlayPaused) {
							Intent mIntent = new Intent(controller.service.getApplicationContext(), DelayActivity.class);
							mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle mBundle = new Bundle();
							mBundle.putString("target_number", itemId);
							mIntent.putExtras(mBundle);
							controller.service.startActivity(mIntent);
						}
					}
					// Once the drag ends, the line view is repainted and its layout updated again.
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + (Integer.valueOf(itemId) - 1)).updatePaint();
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + (Integer.valueOf(itemId) - 1)).invalidate();

					AutoClickController.windowManager.updateViewLayout(AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + (Integer.valueOf(itemId) - 1)), AutoClickController.pointerParams.get("mParams_auto_s" + (Integer.valueOf(itemId) - 1)));
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Performs the same drag as the default mode and also stretches the line stored under this
	 * pointer's own number, which runs to the next pointer.
	 */
	private boolean handleNextTouch(View v, MotionEvent event) {
		AutoClickController controller = this.controller;
		try {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					String resourceName = v.getResources().getResourceEntryName(viewId);
					itemId = (resourceName.length() > 7) ? resourceName.substring(resourceName.length() - 2) : resourceName.substring(resourceName.length() - 1);
					SharedPreferences.Editor editor = AutoClickController.prefs.edit();
					editor.putInt("initialX", AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					editor.putInt("initialY", AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					editor.apply();

					startParamX = AutoClickController.pointerParams.get("mParams_auto" + itemId).x;
					startParamY = AutoClickController.pointerParams.get("mParams_auto" + itemId).y;
					touchDownX = event.getRawX();
					touchDownY = event.getRawY();

					AutoClickController.viewCache.put("px_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					AutoClickController.paramCache.put("py_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					break;

				case MotionEvent.ACTION_MOVE:
					Log.d("action_move", itemId + " " + itemId);

					deltaX = (int) (event.getRawX() - touchDownX);
					deltaY = (int) (event.getRawY() - touchDownY);
					AutoClickController.pointerParams.get("mParams_auto" + itemId).x = startParamX + deltaX;
					AutoClickController.pointerParams.get("mParams_auto" + itemId).y = startParamY + deltaY;

					AutoClickController.windowManager.updateViewLayout(AutoClickController.pointerViews.get("mPointerView_auto" + itemId), AutoClickController.pointerParams.get("mParams_auto" + itemId));
					SecondaryPointerView.drawEnabled = true;
					// For pointer 3, this sets line mPointerView_auto_s3 from pointer 3's params
					// to pointer 4's, with both ends offset by half the dragged view's width. Here
					// the moving end is the line's start, where in mode 1 it is the line's end.
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + itemId).setBounds(AutoClickController.pointerParams.get("mParams_auto" + itemId).x + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2, AutoClickController.pointerParams.get("mParams_auto" + itemId).y + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2, AutoClickController.pointerParams.get("mParams_auto" + (Integer.valueOf(itemId) + 1)).x + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2, AutoClickController.pointerParams.get("mParams_auto" + (Integer.valueOf(itemId) + 1)).y + AutoClickController.pointerViews.get("mPointerView_auto" + itemId).getWidth() / 2);
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + itemId).invalidate();

					// The line window's layout is updated with the params stored under
					// mParams_auto_s plus this number.
					AutoClickController.windowManager.updateViewLayout(AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + itemId), AutoClickController.pointerParams.get("mParams_auto_s" + itemId));
					break;

				case MotionEvent.ACTION_UP:
					Log.d("action_up", itemId + " " + itemId);
					AutoClickController.viewCache.put("px_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).x);
					AutoClickController.paramCache.put("py_auto" + itemId, (float) AutoClickController.pointerParams.get("mParams_auto" + itemId).y);
					int deltaX = (int) (event.getRawX() - touchDownX);
					int deltaY = (int) (event.getRawY() - touchDownY);

					// Uses the same 5-pixel tap rule and paused check as the other modes.
					if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
						if (!AutoClickController.overlayPaused) {
							Intent mIntent = new Intent(controller.service.getApplicationContext(), DelayActivity.class);
							mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle mBundle = new Bundle();
							mBundle.putString("target_number", itemId);
							mIntent.putExtras(mBundle);
							controller.service.startActivity(mIntent);
						}
					}
					// Refreshes the line stored under this number after every drag, tap or not.
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + itemId).updatePaint();
					AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + itemId).invalidate();

					AutoClickController.windowManager.updateViewLayout(AutoClickController.secondaryPointerViews.get("mPointerView_auto_s" + itemId), AutoClickController.pointerParams.get("mParams_auto_s" + itemId));
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}
