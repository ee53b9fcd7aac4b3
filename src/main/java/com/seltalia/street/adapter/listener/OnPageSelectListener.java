/*
 * Callback that receives the integer position of a selected page.
 */
package com.seltalia.street.adapter.listener;

public interface OnPageSelectListener {
    void select(int position);
}
