/*
 * Drag callback for a SwipeDismissBehavior that moves a view only sideways and decides on release
 * whether it leaves or snaps back. Capture records the pointer and the view's starting left edge
 * in originalLeft, and every later clamp, fade and threshold is measured from that edge. On
 * release the chosen target is handed to behavior.a.o, and when that returns true an s_2 is posted
 * to the view's animation queue.
 */
package app.swipe;

import A0.b0_2;

import V5.c_2;

import Y7.s_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends c_2 {
    /**
     * -1 means no pointer is captured; it is set on capture and reset on release.
     */
    public int activePointerId;
    public int originalLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final boolean B(int pointerId, View view) {
        // A view is taken only when no pointer is active or the same pointer comes back, and
        // behavior.w agrees.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.w(view);
    }

    @Override
    public final void u(int pointerId, View capturedChild) {
        this.activePointerId = pointerId;
        originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.behavior;
            // behavior.c is true only while requestDisallowInterceptTouchEvent runs and is false
            // again right after.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void v(int state) {
    }

    @Override
    public final void x(View releasedChild, float xvel, float yvel) {
        // Clears the pointer first, so a new capture is allowed whatever the outcome below.
        activePointerId = -1;
        int width = releasedChild.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        boolean dismiss = true;
        int targetLeft;
        settle: {
            if (xvel != 0.0f) {
                WeakHashMap weakHashMap = b0_2.a;
                boolean rtl = releasedChild.getLayoutDirection() == 1;
                // With d at 2 any fling dismisses; at 0 only a rightward fling (leftward in
                // right-to-left layouts) does, and at 1 the reverse.
                int direction = behavior.d;
                // A fling against the allowed swipe direction settles the view back in place
                if (direction != 2 && (direction == 0 ? rtl ? !(xvel < 0.0f) : !(xvel > 0.0f)
                        : direction != 1 || (rtl ? !(xvel > 0.0f) : !(xvel < 0.0f)))) {
                    targetLeft = this.originalLeft;
                    dismiss = false;
                    break settle;
                }
            } else {
                int distance = releasedChild.getLeft() - this.originalLeft;
                // Example: a 300 px wide view gives a threshold of 150, so a 149 px drag snaps
                // back and a 150 px drag dismisses.
                int threshold = Math.round(releasedChild.getWidth() * 0.5f);
                // Without a fling the view has to be dragged at least half its width
                if (Math.abs(distance) < threshold) {
                    targetLeft = this.originalLeft;
                    dismiss = false;
                    break settle;
                }
            }
            // The target lies one full width from originalLeft: to the left for a leftward fling,
            // or for any other release with the view left of its start; otherwise to the right.
            if (!(xvel < 0.0f)) {
                int left = releasedChild.getLeft();
                int origin = this.originalLeft;
                if (left >= origin) {
                    targetLeft = origin + width;
                } else {
                    targetLeft = this.originalLeft - width;
                }
            } else {
                targetLeft = this.originalLeft - width;
            }
        }
        // The s_2 gets the dismiss flag, which is false only when the target is originalLeft.
        if (behavior.a.o(targetLeft, releasedChild.getTop())) {
            s_2 settleRunnable = new s_2(behavior, releasedChild, dismiss);
            WeakHashMap weakHashMap = b0_2.a;
            releasedChild.postOnAnimation(settleRunnable);
        }
    }

    @Override
    public final void w(View child, int left, int top) {
        float width = child.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        // Example: with a width of 200, e of 0.1 and f of 0.6, fading starts at 20 px and ends at
        // 120 px, and a distance of 70 px gives alpha 1 - 50/100 = 0.5.
        float startDistance = width * behavior.e;
        float endDistance = child.getWidth() * behavior.f;
        float distance = Math.abs(left - this.originalLeft);
        // Fade the view out between the start and end swipe distances
        if (distance <= startDistance) {
            child.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override
    public final int f(int left, View child) {
        WeakHashMap weakHashMap = b0_2.a;
        boolean rtl = child.getLayoutDirection() == 1;
        int direction = this.behavior.d;
        int minLeft;
        int maxLeft;
        // Limit horizontal movement to the directions the behavior allows
        if (direction == 0) {
            if (rtl) {
                minLeft = this.originalLeft - child.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = child.getWidth() + minLeft;
            }
        } else if (direction != 1) {
            minLeft = this.originalLeft - child.getWidth();
            maxLeft = child.getWidth() + this.originalLeft;
        } else if (!rtl) {
            minLeft = this.originalLeft - child.getWidth();
            maxLeft = this.originalLeft;
        } else {
            minLeft = this.originalLeft;
            maxLeft = child.getWidth() + minLeft;
        }
        // Example: d of 0 in a left-to-right layout with originalLeft 0 and width 300 keeps left
        // within 0..300, so a drag to -40 stays at 0.
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int g(int top, View child) {
        // Returns the current top, so the view never moves vertically.
        return child.getTop();
    }

    @Override
    public final int q(View child) {
        return child.getWidth();
    }
}
