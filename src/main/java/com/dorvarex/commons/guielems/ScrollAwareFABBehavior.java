/*
 * Hides the floating action button while the coordinator's content scrolls toward its end, and
 * shows it again when the content scrolls back. The coordinator first asks onStartNestedScroll
 * whether to follow a scroll, then passes each step to onNestedScroll, which decides from the
 * vertical distance consumed.
 */
package com.dorvarex.commons.guielems;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    boolean mIsAnimatingOut = false;

    /**
     * This (Context, AttributeSet) signature lets the layout inflater create the behavior when a
     * layout names it in XML; both arguments are ignored.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs){
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only an axes value exactly equal to vertical is accepted here; any other value is left
        // to the superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed means the content moved toward its end, so the button hides; a
        // negative one brings it back.
        if (dyConsumed > 0 && !this.mIsAnimatingOut && child.getVisibility() == View.VISIBLE) {
            child.hide();
        }

        else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
