/*
 * Builds the back-VIP dialog for a context, shows it, and then gives the shown dialog to the
 * listener through setDialog.
 */
package com.seltalia.street.widget.dialog

import android.content.Context

import java.lang.ref.WeakReference

object DialogUtils {

    fun showbackvipDialog(ctx: Context, dialogListener: DialogListener) {
        val wrf = WeakReference(ctx)
        // The reference is read straight after it is built, while ctx is still strongly held.
        val backVipDialog = BackVipDialog(wrf.get()!!, dialogListener)
        backVipDialog.show()
        dialogListener.setDialog(backVipDialog)
    }

}
