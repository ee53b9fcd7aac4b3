/** Stand-in for XPopup's EmptyAnimator: shows and hides the popup's content at once. */
package com.lxj.xpopup.animator;

import android.view.View;

public class EmptyAnimator extends PopupAnimator {
    @Override
    public void animateShow(View target) {
        target.setAlpha(1f);
    }

    @Override
    public void animateDismiss(View target) {
    }
}
