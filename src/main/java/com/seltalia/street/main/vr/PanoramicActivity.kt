/*
 * Opens a Baidu panorama view for a place chosen by an int type code. startPanoramicActivity packs
 * the name, type, pid and coordinates into the Intent. onCreate makes sure the shared BMapManager
 * exists. initData then reads the extras back and passes them to testPanoByType. That method sets
 * the title, attaches a logging listener and picks how the panorama is loaded from the type and
 * whichever of pid or coordinates that type needs.
 */
package com.seltalia.street.main.vr

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.baidu.lbsapi.BMapManager
import com.baidu.lbsapi.MKGeneralListener
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.AppApplication
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityPanoramicBinding

import java.io.Serializable

import me.goldze.mvvmhabit.utils.KLog

class PanoramicActivity : BaseActivity<ActivityPanoramicBinding, PanoramicViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_panoramic
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * The casts to Serializable? pick the putExtra overload that accepts null. A missing
         * coordinate then reads back as the 0.0 default in initData, which the > 0 checks reject.
         */
        fun startPanoramicActivity(context: Context, name: String, type: Int, pid: String? = null, lon: Double? = null, lat: Double? = null) {
            val intent = Intent(context, PanoramicActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("type", type)
            intent.putExtra("pid", pid)
            intent.putExtra("lon", lon as Serializable?)
            intent.putExtra("lat", lat as Serializable?)
            context.startActivity(intent)
        }

        /**
         * Type codes for startPanoramicActivity. testPanoByType acts only on PID, GEO, MERCATOR,
         * WGS84 and GCJ02; any other code sets the title but loads nothing.
         */
        const val PID = 0
        const val GEO = 1
        const val MERCATOR = 2 //墨卡托坐标
        const val UID_STREET = 3 //街景
        const val UID_INTERIOR = 4 //室内
        const val UID_STREET_CUSTOMALBUM = 5 //街景（自定义相册）
        const val MARKER = 6 //自定义标注
        const val OTHER = 7
        const val COORDINATE_CONVERTER = 8 //坐标系转换
        const val WGS84 = 9 //wgs84
        const val GCJ02 = 10 //gcj02
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBMapManager()
    }

    override fun initData() {
        super.initData()
        intent?.apply {
            // With no name extra the title falls back to "全景". With no type extra the type is -1,
            // which testPanoByType rejects.
            testPanoByType(getStringExtra("name") ?: "全景", getIntExtra("type", -1), getStringExtra("pid"), getDoubleExtra("lon", 0.0), getDoubleExtra("lat", 0.0))
        }

    }

    /**
     * Creates the manager only once and keeps it on AppApplication, so later activities reuse it.
     * init registers MyGeneralListener to receive the permission result.
     */
    private fun initBMapManager() {
        if (AppApplication.mBMapManager == null) {
            AppApplication.mBMapManager = AppApplication.mContext.let {
                BMapManager(
                    it
                )
            }
            AppApplication.mBMapManager?.init(MyGeneralListener())
        }
    }

    class MyGeneralListener : MKGeneralListener {
        override fun onGetPermissionState(iError: Int) {
            // In this listener an iError of 0 counts as successful key authorisation, and any
            // other value is logged as an error.
            if (iError != 0) {
                KLog.e("BMapManager", "请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: $iError")
            } else {
                KLog.i("BMapManager", "key认证成功")
            }
        }
    }

    private fun testPanoByType(
        name: String,
        type: Int,
        pid: String? = null,
        lon: Double? = null,
        lat: Double? = null
    ) {
        KLog.e(
            "PanoramicActivity",
            "测试---------------   $name $type $pid $lon $lat"
        )
        // Returns before the listener and title are set, so an invalid type shows an empty view
        // with the default title.
        if (type == -1) {
            KLog.e("PanoramicActivity", "错误类型")
            return
        }
        binding.panorama.setShowTopoLink(true)
        // Every callback only logs or does nothing; load errors are not shown to the user.
        binding.panorama.setPanoramaViewListener(object : PanoramaViewListener {
            override fun onDescriptionLoadEnd(description: String) {
                KLog.i("PanoramicActivity", "onLoadPanoramaStart...")
            }

            override fun onLoadPanoramaBegin() {
                KLog.i("PanoramicActivity", "onLoadPanoramaBegin...")
            }

            override fun onLoadPanoramaEnd(description: String?) {
                KLog.i("PanoramicActivity", "onLoadPanoramaEnd...")
            }

            override fun onLoadPanoramaError(s: String?) {
                KLog.i("PanoramicActivity", "onLoadPanoramaError...$s")
            }

            override fun onMessage(message: String, what: Int) {}

            override fun onCustomMarkerClick(s: String) {}

            override fun onMoveEnd() {}

            override fun onMoveStart() {}
        })
        binding.ctbTitle.setTitle(name)
        when (type) {
            PID//本地根据pid跳转
            -> {
                // A null pid loads nothing. A pid loads at high image definition, while coordinate
                // types use low or middle definition.
                pid?.let {
                    binding.panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh)
                    // 设置pid全景显示
                    binding.panorama.setPanorama(it)
                }
            }
            GEO//本地根据百度经纬度跳转
            -> {
                lon?.apply {
                    lat?.apply {
                        // Both values must be strictly positive. For example, lon 116.4 and lat
                        // 39.9 load, but 0.0 from a missing extra, or any negative coordinate, is
                        // skipped silently.
                        if (lon > 0 && lat > 0) {
                            binding.panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionLow)
                            binding.panorama.setPanorama(
                                lon,
                                lat
                            )
                        }
                    }
                }
            }
            MERCATOR //墨卡托坐标
            -> {
                lon?.apply {
                    lat?.apply {
                        if (lon > 0 && lat > 0) {
                            binding.panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
                            // The third argument selects the coordinate type for the SDK: this
                            // branch passes 3, WGS84 passes 0 and GCJ02 passes 1. GEO uses the
                            // two-argument overload.
                            binding.panorama.setPanorama(
                                lon,
                                lat,
                                3
                            )
                        }
                    }
                }
            }
            WGS84 //wgs84
            -> {
                lon?.apply {
                    lat?.apply {
                        if (lon > 0 && lat > 0) {
                            binding.panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
                            binding.panorama.setPanorama(
                                lon,
                                lat,
                                0
                            )
                        }
                    }
                }
            }
            GCJ02 //gcj02
            -> {
                lon?.apply {
                    lat?.apply {
                        if (lon > 0 && lat > 0) {
                            binding.panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
                            binding.panorama.setPanorama(
                                lon,
                                lat,
                                1
                            )
                        }
                    }
                }
            }
        }
    }
}
