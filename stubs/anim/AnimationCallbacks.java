// Stand-in for an androidx animation callback: told when an animation starts, ends or is cancelled.
package anim;

public interface AnimationCallbacks {
    void onStart();

    void onEnd();

    void onCancel();
}
