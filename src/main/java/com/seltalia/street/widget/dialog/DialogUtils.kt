package com.seltalia.street.widget.dialog

import android.content.Context

import java.lang.ref.WeakReference

object DialogUtils {

    fun showbackvipDialog(ctx: Context, dialogListener: DialogListener) {
        val wrf = WeakReference(ctx)
        val bonusDialog = BackVipDialog(wrf.get()!!, dialogListener)
        bonusDialog.show()
        // Registered after show(), so the listener receives a dialog that is already on screen.
        dialogListener.setDialog(bonusDialog)
    }

}
