/** Stand-in for XPopup's CenterPopupView: a popup whose content sits in the middle of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        this(context, null);
    }

    public CenterPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentGravity = Gravity.CENTER;
    }
}
