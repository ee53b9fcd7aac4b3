/*
 * Shows an upgrade popup and, when the user taps download, runs a chain of permission checks
 * before it starts a download service. showDialog sets back-key and outside-tap dismissal from
 * isForce. onCreate fills the texts and wires the clicks. permissionStorage asks for storage
 * access. On Android O and later it then checks the unknown-sources install permission, using
 * permissionInstall when that is missing. startDownload hands the URL, version code and MD5 to
 * UpdateServices. For a forced update, the skip button is hidden and refusing storage access
 * finishes all activities.
 */
package com.seltalia.street.widget.dialog

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.coorchice.library.SuperTextView
import com.jaldanix.base.utils.SpannableUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.seltalia.street.R
import com.seltalia.street.bean.UpgradeInfo
import com.seltalia.street.services.UpdateServices
import com.tbruyelle.rxpermissions2.RxPermissions

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils

class UpdateDialog(
        val activity: FragmentActivity,
        val upgradeInfoBean: UpgradeInfo
) : CenterPopupView(activity) {


    companion object {
        @JvmStatic
        fun showDialog(activity: FragmentActivity, upgradeInfoBean: UpgradeInfo): UpdateDialog {
            return XPopup.Builder(activity).setPopupCallback(object :
                SimpleCallback() {
                // Returns true only for forced updates. Together with dismissOnBackPressed(false),
                // this keeps a forced popup open when back is pressed.
                override fun onBackPressed(): Boolean {
                    return if (!upgradeInfoBean.isForce){
                        false
                    }else{
                        true
                    }

                }
            })
                    .dismissOnBackPressed(!upgradeInfoBean.isForce)
                    .dismissOnTouchOutside(false)
                    .asCustom(UpdateDialog(activity, upgradeInfoBean)).show() as UpdateDialog

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_update_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initClick()
    }

    private fun initView() {
        // Kotlin reads literals such as 0xFFFFDA81 as Long because they exceed Int range, so
        // toInt() is needed to get the ARGB ints used below.
        findViewById<TextView>(R.id.tv_update_content).text = upgradeInfoBean.content
        findViewById<TextView>(R.id.tv_tip).text = SpannableUtils.getGradientTxt(upgradeInfoBean.title, intArrayOf(0xFFFFDA81.toInt(), 0xFFFFF1D5.toInt(),  0xFFFFEDAA.toInt()),null)
        findViewById<TextView>(R.id.tv_title).text = SpannableUtils.getGradientTxt(upgradeInfoBean.name, intArrayOf(0xFFFFD56F.toInt(), 0xFFFFF1DA.toInt(),  0xFFFFEC98.toInt()),null)
        // A forced update hides the skip button, which leaves download as the only choice.
        if (upgradeInfoBean.isForce){
            findViewById<TextView>(R.id.stv_download_next).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.stv_download_next).visibility = View.VISIBLE
        }
    }

    private fun initClick() {
        findViewById<TextView>(R.id.stv_download_next).setOnClickListener { dismiss() }
        // Every download tap starts the permission chain again from the storage request.
        RxUtils.onMultiClick(findViewById<SuperTextView>(R.id.stv_download_now)) { permissionStorage() }
    }

    private fun permissionStorage() {
        RxPermissions(activity).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe { grant ->
            if (!grant) {
                // Refusing storage access closes the whole app for a forced update and only closes
                // the popup otherwise. The long toast is shown in both cases.
                if (upgradeInfoBean.isForce) AppManager.getAppManager().finishAllActivity() else dismiss()
                ToastUtils.showLong("请前往系统设置里允许读写权限")
            } else {
                // canRequestPackageInstalls exists only from API 26, so older versions go straight
                // to the download.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (activity.packageManager.canRequestPackageInstalls()) {
                        startDownload()
                    } else {
                        permissionInstall()
                    }
                } else {
                    startDownload()
                }
            }
        }
    }

    private fun permissionInstall() {
        RxPermissions(activity).request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .subscribe { grant: Boolean? ->
                if (grant!!) {
                    startDownload()
                } else {
                    // When install permission is refused, the system unknown-sources page opens
                    // for this package. No download starts and the popup stays open, so the user
                    // has to tap again after coming back.
                    var packageURI = Uri.parse("package:" + activity.packageName)
                    var intent =
                        Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    activity.startActivity(intent)
                }
            }
    }

    private fun startDownload() {
        // A null or empty URL returns without any message and leaves the popup open.
        if (TextUtils.isEmpty(upgradeInfoBean.downloadUrl))
            return
        var serviceIntent =
            Intent(activity, UpdateServices::class.java)
        serviceIntent.putExtra("url", upgradeInfoBean.downloadUrl)
        serviceIntent.putExtra("versionCode", upgradeInfoBean.v_code)
        serviceIntent.putExtra("apkMd5", upgradeInfoBean.apkMd5)

        // The isForcedUpdate extra is only put in for forced updates, and only then is the
        // DownloadDialog shown.
        if (upgradeInfoBean.isForce) {
            serviceIntent.putExtra(
                "isForcedUpdate",
                true
            )
            DownloadDialog.newInstance().show(activity.supportFragmentManager, "")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a service started from here has to use startForegroundService,
            // and the service must then call startForeground.
            activity.startForegroundService(serviceIntent)
        } else {
            activity.startService(serviceIntent)
        }
        dismiss()
    }

}
