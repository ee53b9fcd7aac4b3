/** Stand-in for XPopup's OnInputConfirmListener: an input popup was confirmed with this text. */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
