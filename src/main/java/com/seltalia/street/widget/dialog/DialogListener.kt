package com.seltalia.street.widget.dialog

import android.app.Dialog
import android.view.View

/**
 * Click listener of a dialog's buttons: DialogUtils hands it the dialog with setDialog, and a
 * clicked view arrives in onClick(dialog, view).
 */
abstract class DialogListener {

    private var mDialog: Dialog? = null

    fun setDialog(dialog: Dialog) {
        mDialog = dialog
    }

    fun onClick(view: View) {
        onClick(mDialog, view)
    }

    abstract fun onClick(dialog: Dialog?, view: View?)
}
