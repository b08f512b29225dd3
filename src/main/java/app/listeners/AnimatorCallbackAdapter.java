/*
 * Adapts Android animator callbacks to one of three targets, chosen by a kind code. Kind 0 runs a
 * no-argument function when the animation ends. Kind 1 clears the action bar overlay's animation
 * state on end or cancel. Kind 2 forwards start, end and cancel to an AnimationCallbacks object.
 * The target is stored as Object and cast in each callback, so the kind must match the target's
 * type or a ClassCastException follows.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import anim.AnimationCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The view argument is not stored. This constructor always selects kind 2.
     */
    public AnimatorCallbackAdapter(AnimationCallbacks callbacks, View view) {
        this.kind = 2;
        this.target = callbacks;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 1:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                // Cancel and end reset the same two fields, so a cancelled animation leaves the
                // layout in the same state as a finished one.
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            case 2:
                ((AnimationCallbacks) this.target).onCancel();
                return;
            default:
                // Kind 0 has nothing to do on cancel; its function runs only when the animation
                // ends.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a non-null animator before it runs the stored function.
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((Function0) this.target).invoke();
                return;
            case 1:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            // Every kind other than 0 or 1 lands here, not only kind 2, and casts the target to
            // AnimationCallbacks.
            default:
                ((AnimationCallbacks) this.target).onEnd();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 2:
                ((AnimationCallbacks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
