/*
 * Shows a percentage bar plus downloaded and total sizes for each DownloadEvent received from
 * RxBus while its view exists, and dismisses itself when an event reports progress of 100 or more.
 * The subscription starts in onViewCreated and is disposed in onDestroyView, before the binding is
 * cleared. Back presses and outside touches cannot close it.
 */
package com.seltalia.street.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.seltalia.street.databinding.MainDialogDownloadFragmentBinding
import com.seltalia.street.eventbean.DownloadEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus
import java.util.Locale

/**
 * Progress of a forced update download. It follows the DownloadEvents UpdateServices posts and
 * closes itself at 100%; it cannot be cancelled by the user.
 */
class DownloadDialog : DialogFragment() {

    private var binding: MainDialogDownloadFragmentBinding? = null
    private var disposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(): DownloadDialog {
            return DownloadDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = MainDialogDownloadFragmentBinding.inflate(inflater, container, false)
        binding = viewBinding
        // With max 100 the event's progress is used as a percentage without scaling.
        viewBinding.pbProgressBar.max = 100
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handled on the main thread because showProgress updates views.
        disposable = RxBus.getDefault().toObservable(DownloadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> showProgress(event) }
    }

    private fun showProgress(event: DownloadEvent) {
        if (event.progress >= 100) {
            // Allows closing even after the host's state was saved; the final 100% is never drawn.
            dismissAllowingStateLoss()
            return
        }
        // binding is null after onDestroyView, so a late event changes nothing.
        binding?.apply {
            pbProgressBar.progress = event.progress
            tvDownloadSchedule.text = "${event.progress}%"
            tvDownloadSize.text = formatSize(event.current)
            tvApkSize.text = formatSize(event.total)
        }
    }

    private fun formatSize(bytes: Long): String {
        // Bytes to mebibytes with two decimals: 5,242,880 / 1024 / 1024 = 5.0, shown as "5.00M";
        // Locale.US keeps a dot as the decimal mark.
        return String.format(Locale.US, "%.2fM", bytes / 1024f / 1024f)
    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        binding = null
        super.onDestroyView()
    }
}
