/*
 * Shows a Baidu map that moves to the device's first location fix and draws recommended-stop
 * markers around wherever the map comes to rest. onActivityCreated runs initMap, which wires the
 * map, button and search callbacks and then calls initLocation to start the orientation sensor and
 * the location client. Three inputs feed shared state: location fixes set mCurrentLat/mCurrentLon
 * and cache an address bean, sensor events set mCurrentDirection, and finished map moves set
 * currentLat/currentLon and start a new stop search. The location and sensor paths each rebuild
 * MyLocationData using the other's latest values, and onDestroy stops every source before
 * destroying the map view.
 */
package com.seltalia.street.main.home

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.RecommendStopInfo
import com.baidu.mapapi.search.recommendstop.OnGetRecommendStopResultListener
import com.baidu.mapapi.search.recommendstop.RecommendStopResult
import com.baidu.mapapi.search.recommendstop.RecommendStopSearch
import com.baidu.mapapi.search.recommendstop.RecommendStopSearchOption
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseFragment
import com.google.gson.Gson
import com.seltalia.street.R
import com.seltalia.street.bean.PositioningBean
import com.seltalia.street.databinding.FragmentHomeBinding
import com.seltalia.street.manager.UmengManager
import com.seltalia.street.webview.MintsWebViewActivity
import com.seltalia.street.widget.ScrollLayout
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.SPUtils

/**
 * Registers itself as the SensorEventListener, so onDestroy can unregister the orientation sensor
 * by passing this.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(), SensorEventListener {

    //定位相关
    private lateinit var mCurrentMode: MyLocationConfiguration.LocationMode
    /**
     * Null until initMap reads it from the view. Most callbacks use ?. so they do nothing before
     * then, but setNewMapStatus and the location listener use !! once past their checks.
     */
    private var mBaiduMap: BaiduMap? = null
    private var mLocClient: LocationClient? = null

    /**
     * Heading in whole degrees, truncated from the sensor value. Location fixes read it so the
     * arrow keeps its direction when the position changes.
     */
    private var mCurrentDirection = 0
    /**
     * Latitude and longitude of the device fix stay 0.0 until the first fix, so the locate button
     * targets (0, 0) until then.
     */
    private var mCurrentLat = 0.0
    private var mCurrentLon = 0.0
    /**
     * Radius of the last fix, reused when sensor events rebuild the location data.
     */
    private var mCurrentAccracy = 0f


    /**
     * Map centre, kept apart from mCurrentLat/mCurrentLon, which hold the device fix. It starts at
     * the default centre initMap sets.
     */
    private var currentLat = 39.915071
    private var currentLon = 116.403907

    /**
     * Rebuilt as a new object on each sensor or location change and passed to the map.
     */
    private var myLocationData: MyLocationData? = null
    //方向传感器
    private var mSensorManager: SensorManager? = null
    /**
     * Raw heading from the previous sensor event, used to skip changes of one degree or less.
     */
    private var lastX = 0.0

    //覆盖物
    private val mBitmapDescriptor: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.positioning_icon)

    /**
     * Created near the end of initMap. Both map callbacks and the result listener send their
     * results through this object.
     */
    private var mRecommendStopSearch: RecommendStopSearch? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * initMap must run before uploadDeviceInfo, because the map, sensor and location setup all
     * start from there.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initMap()
        uploadDeviceInfo()
    }

    private fun uploadDeviceInfo() {
        UmengManager.initUm()
        viewModel.comSaveTerminalInfo()
    }

    override fun initData() {
        super.initData()
        RxUtils.onMultiClick(binding.stbBgSearch) {
            SearchMapActivity.startSearchMapActivity(this)
        }
        // Passes the map centre, not the device fix, so the page opens at whatever point the user
        // panned to.
        RxUtils.onMultiClick(binding.ivClick) {
            MintsWebViewActivity.startWebView(
                "",
                currentLat.toString(),
                currentLon.toString()
            )
        }
        viewModel.getMapBean()
    }

    override fun initViewObservable() {
        // A null value is ignored. A missing key falls back to the default centre, and the map
        // zooms in tilted before the scroll layout collapses.
        viewModel.pt.observe(this@HomeFragment, Observer {
            it ?: return@Observer
            val point = LatLng(
                it["latitude"] ?: 39.915071,
                it["longitude"] ?: 116.403907
            )
            setNewMapStatus(point)
            binding.scrollLayout.toggle(ScrollLayout.STATE_CLOSED)
        })
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        mBaiduMap = binding.bmapView.map
        //设置显示类型为卫星图
        mBaiduMap?.setMapType(2)
        //隐藏缩放控件
        binding.bmapView.showZoomControls(false)
        //地图缩放
        val builder = MapStatus.Builder()
        // Starts at zoom 11 on the default centre. The first location fix later animates to zoom
        // 18.
        builder.target(LatLng(39.915071, 116.403907)).zoom(11f)
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build())
        mBaiduMap?.setMapStatus(mapStatusUpdate)
        //添加地图状态改变监听
        mBaiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}
            override fun onMapStatusChange(mapStatus: MapStatus?) {}
            // Runs after each pan or zoom settles. It stores the new centre and searches stops
            // there, and a null target stores 0.0 for both coordinates.
            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                currentLat = mapStatus?.target?.latitude ?: 0.0
                currentLon = mapStatus?.target?.longitude ?: 0.0
                mRecommendStopSearch?.requestRecommendStop(
                    RecommendStopSearchOption().location(
                        LatLng(currentLat, currentLon)
                    )
                )
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
            }
        })
        //设置地图加载完成监听
        mBaiduMap?.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            // Searches around whatever centre is stored when loading ends, normally the default
            // one set above.
            override fun onMapLoaded() {
                // currentLat/currentLon hold the map centre.
                mRecommendStopSearch?.requestRecommendStop(
                    RecommendStopSearchOption().location(
                        LatLng(
                            currentLat, currentLon
                        )
                    )
                )
            }
        })
        binding.imageIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomIn())
            }
        })
        binding.imageOut.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomOut())
            }
        })
        //历史影像图
        binding.imageMapHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(HistoricalimageActivity::class.java)
            }
        })
        //覆盖物
        mRecommendStopSearch = RecommendStopSearch.newInstance()
        mRecommendStopSearch?.setOnGetRecommendStopResultListener(object :
            OnGetRecommendStopResultListener {
            override fun onGetRecommendStopResult(recommendStopResult: RecommendStopResult?) {
                // A null result leaves the current markers as they are.
                recommendStopResult?.let { addMarkerToMap(it.recommendStopInfoList) }


            }

        })

        //定位
        RxUtils.onMultiClick(binding.imageLocationIcon) {
            // Centres on the last device fix at zoom 17 without changing tilt or rotation.
            val builder = MapStatus.Builder()
            builder.target(LatLng(mCurrentLat, mCurrentLon)).zoom(17.0f)
            mBaiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }


        initLocation()
    }

    private fun initLocation() {
        //方向传感器
        mSensorManager =
            AppManager.getAppManager().currentActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL
        mSensorManager?.registerListener(
            this,
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
        mBaiduMap?.setMyLocationEnabled(true)
        //定位初始化
        mLocClient = LocationClient(context).apply {
            registerLocationListener(MyLocationListener())
            val option = LocationClientOption()
            option.setOpenGps(true) // 打开gps
            option.setCoorType("bd09ll") // 设置坐标类型
            // Asks for a repeat fix every 100000 ms, so the listener runs about every 100 seconds
            // after the first fix.
            option.setScanSpan(100000)
            // Address and location description are requested so the listener can fill the bean's
            // country, province, city, district, town, street and address fields.
            option.setIsNeedAddress(true)
            option.setIsNeedLocationDescribe(true)
            setLocOption(option)
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view needs each lifecycle call forwarded by hand.
        binding.bmapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.bmapView.onResume()
    }

    /**
     * Sensor, location client, location layer and search are released first; the map view is
     * destroyed last, after the objects that call into it.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消监听 SDK
        mSensorManager?.unregisterListener(this)
        //退出时销毁定位
        mLocClient?.stop()
        //关闭定位图层
        mBaiduMap?.isMyLocationEnabled = false
        //释放检索对象所占的资源
        mRecommendStopSearch?.destroy()
        binding.bmapView.onDestroy()
    }

    private fun addMarkerToMap(recommendStopInfoList: List<RecommendStopInfo>?) {
        // A null list changes nothing. A non-null list, even an empty one, first clears every
        // overlay on the map, including markers from earlier searches.
        recommendStopInfoList?.let {
            //清除地图上旧的Marker
            mBaiduMap?.clear()
            //循环附近poi点信息
            for (recommendStopInfo in it) {
                // Null entries in the list are skipped.
                recommendStopInfo?.let {
                    //打印传过来的点的经纬度
                    KLog.e("addMarkerToMap", recommendStopInfo.location.latitude)
                    KLog.e("addMarkerToMap", recommendStopInfo.location.longitude)
                    //构造信息窗口
                    val textView = TextView(context)
                    textView.text = recommendStopInfo.name
                    textView.setBackgroundColor(Color.WHITE)
                    val mInfoWindow =
                        InfoWindow(textView, recommendStopInfo.location, -47)
                    // Each marker uses the shared positioning icon drawn at half size, with its
                    // name label attached as an info window at the same position.
                    val markerOptions: OverlayOptions = MarkerOptions()
                        .icon(mBitmapDescriptor)
                        .position(recommendStopInfo.location)
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .infoWindow(mInfoWindow)
                    mBaiduMap!!.addOverlay(markerOptions)
                }
            }
        }
    }


    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        // For the orientation sensor, DATA_X holds the heading. A null event or value reads as
        // 0.0.
        val x = sensorEvent?.values?.get(SensorManager.DATA_X)?.toDouble() ?: 0.0
        // Example: with lastX 10.0, a reading of 10.8 is skipped and 11.5 sets the direction to
        // 11. lastX is updated on every event, so a slow drift under one degree per event never
        // updates the map.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = x.toInt()
            myLocationData = MyLocationData.Builder()
                .accuracy(mCurrentAccracy)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection)
                .latitude(mCurrentLat)
                .longitude(mCurrentLon)
                .build()
            mBaiduMap?.setMyLocationData(myLocationData)
        }
        lastX = x

    }

    /**
     * Sensor accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * 设置当前地图状态到指定位置
     */
    private fun setNewMapStatus(point: LatLng) {
        // Zoom 18.5 with a -21 overlook and no rotation. The !! means this needs initMap to have
        // run, which holds for the observer that calls it.
        val msu = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder()
                .target(point)
                .zoom(18.5f)
                .overlook(-21f)
                .rotate(0f)
                .build()
        )
        mBaiduMap!!.setMapStatus(msu)
    }


    /**
     * An inner class, so it can write the fragment's fix fields and its map.
     */
    inner class MyLocationListener : BDLocationListener {
        override fun onReceiveLocation(location: BDLocation) {
            // The store and the bean are created on the first fix and reused, so each fix
            // overwrites the same bean.
            if (sp == null) {
                sp = SPUtils.getInstance("positioningMap")
            }
            if (positioningBean == null) {
                positioningBean = PositioningBean();
            }
            positioningBean?.latitude = location.latitude
            positioningBean?.longitude = location.longitude
            positioningBean?.countryCode = location.countryCode
            positioningBean?.country = location.country
            positioningBean?.province = location.province
            positioningBean?.city = location.city
            positioningBean?.district = location.district
            positioningBean?.town = location.town
            positioningBean?.street = location.street
            positioningBean?.addrStr = location.addrStr
            //缓存在本地
            if (sp != null) sp!!.encode("positioningMap", Gson().toJson(positioningBean).toString())
            // Caching runs even without a map; only the map update below is skipped.
            if (mBaiduMap == null) return
            mCurrentLat = location.latitude
            mCurrentLon = location.longitude
            mCurrentAccracy = location.radius
            myLocationData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(mCurrentDirection)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build()
            mBaiduMap!!.setMyLocationData(myLocationData)
            //第一次定位时，将地图位置移动到当前位置
            if (isFirstLoc) {
                isFirstLoc = false
                val ll = LatLng(location.getLatitude(), location.getLongitude())
                val builder = MapStatus.Builder()
                builder.target(ll).zoom(18.0f)
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
            }
        }

    }

    /**
     * Set to false by the first fix and never reset while the fragment lives.
     */
    private var isFirstLoc = true

    /**
     * Stays null until the first fix arrives.
     */
    var sp: SPUtils? = null
    var positioningBean: PositioningBean? = null;

}
