/*
 * Runs the VIP purchase screen: it shows a carousel of eight feature pages and a privilege panel,
 * lists VIP products, and takes payment by WeChat or Alipay. When a user ID exists, initData asks
 * the view model for products and payment methods. The observers in initViewObservable then fill
 * the product grid and show the supported payment rows. currentPayType, set by that data or by a
 * row tap, decides how payVip asks for pay parameters and which RxPay call the vippayParams
 * observer makes. A successful payment finishes the activity, and the back key or back icon first
 * shows a dialog that can close the screen or start payment.
 */
package com.seltalia.street.main.my

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.teldetro.sdk.rxpay.RxPay
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.adapter.GridPaymentAdapter
import com.seltalia.street.bean.PaymentBean
import com.seltalia.street.bean.VipBean
import com.seltalia.street.bean.WxPayParamBean
import com.seltalia.street.databinding.ActivityOpenvipBinding
import com.seltalia.street.manager.UserManager
import com.seltalia.street.widget.dialog.DialogListener
import com.seltalia.street.widget.dialog.DialogUtils

import kotlinx.android.synthetic.main.activity_openvip.*

import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class OpenvipActivity : BaseActivity<ActivityOpenvipBinding?, OpenvipViewModel?>(), View.OnClickListener {
    private var vLayout: VirtualLayoutManager? = null
    private var mAdapter: DelegateAdapter? = null
    private var vipList: List<VipBean.ListBean>? = null
    /**
     * Selected payment method. It stays empty until the Paymentdata observer picks one or the user
     * taps a row. In payVip and the vippayParams observer, any value other than "WEIXIN" takes the
     * Alipay branch.
     */
    private var currentPayType = ""
    /**
     * Created only when product data arrives. Its getPosition() is used as an index into vipList,
     * which holds the same list the adapter was built from.
     */
    private var gridPaymentAdapter: GridPaymentAdapter? = null
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_openvip
    }

    override fun initData() {
        super.initData()
        // With no user ID nothing is requested, so vipList stays null and the pay button does
        // nothing. The screen is still built below.
        if (!TextUtils.isEmpty(UserManager.INSTANCE.getUserID())) {
            viewModel!!.getVipProductsByType()
            viewModel!!.getpaymentwey("android")
        }
        StatusBarUtil.setHeightAndPadding(this, binding!!.viewBg)
        initView()
        initListener()
    }

    override fun getStatusBarHeightView(): View? {
        return null
    }

    private fun initListener() {
        iv_left_icon!!.setOnClickListener(this)
        bt_try!!.setOnClickListener(this)
        ly_weixin!!.setOnClickListener(this)
        ly_alipay!!.setOnClickListener(this)
    }

    private fun initView() {
        val layoutInflater = layoutInflater
        val views = ArrayList<View>()
        val pageView1 = layoutInflater.inflate(R.layout.view_data_page1, null)
        val pageView2 = layoutInflater.inflate(R.layout.view_data_page2, null)
        val pageView3 = layoutInflater.inflate(R.layout.view_data_page3, null)
        val pageView4 = layoutInflater.inflate(R.layout.view_data_page4, null)
        val pageView5 = layoutInflater.inflate(R.layout.view_data_page5, null)
        val pageView6 = layoutInflater.inflate(R.layout.view_data_page6, null)
        val pageView7 = layoutInflater.inflate(R.layout.view_data_page7, null)
        val pageView8 = layoutInflater.inflate(R.layout.view_data_page8, null)
        views.add(pageView1)
        views.add(pageView2)
        views.add(pageView3)
        views.add(pageView4)
        views.add(pageView5)
        views.add(pageView6)
        views.add(pageView7)
        views.add(pageView8)
        // Receives the eight inflated pages in the order they were added.
        val viewPager = cfp_data_viewpager!!
        viewPager.setViewList(views)
        tv_title!!.text = "成为会员"
        tv_title!!.setTextColor(Color.WHITE)
        iv_left_icon!!.setImageResource(R.mipmap.ic_arrow_back_white)
        iv_left_icon!!.setPadding(AppUtils.dp2Px(this, 15f), AppUtils.dp2Px(this, 15f), AppUtils.dp2Px(this, 15f), AppUtils.dp2Px(this, 15f))
        iv_left_icon!!.visibility = View.VISIBLE
        header_line!!.visibility = View.GONE
        privilege!!.findViewById<TextView>(R.id.tv_theme_name).text = "享8大特权"
        privilege!!.findViewById<TextView>(R.id.tv_me1).text = "高清地图"
        privilege!!.findViewById<TextView>(R.id.tv_me2).text = "国内外街景"
        privilege!!.findViewById<TextView>(R.id.tv_me3).text = "3D地图"
        privilege!!.findViewById<TextView>(R.id.tv_me4).text = "VR全景"
        privilege!!.findViewById<TextView>(R.id.tv_me5).text = "无限缩放"
        privilege!!.findViewById<TextView>(R.id.tv_me6).text = "历史影像"
        privilege!!.findViewById<TextView>(R.id.tv_me7).text = "国内外搜索"
        privilege!!.findViewById<TextView>(R.id.tv_me8).text = "景点推荐"
        privilege!!.findViewById<ImageView>(R.id.iv_decorate1).setImageResource(R.mipmap.icon_privilege_tiao2)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate1).layoutParams.width = AppUtils.dp2Px(this,
            100f)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate1).layoutParams.height = AppUtils.dp2Px(this,
            50f)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate1).setPadding(0, 0, AppUtils.dp2Px(this,
            50f), 0)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate2).setImageResource(R.mipmap.icon_privilege_tiao1)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate2).layoutParams.width = AppUtils.dp2Px(this,
            100f)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate2).layoutParams.height = AppUtils.dp2Px(this,
            50f)
        privilege!!.findViewById<ImageView>(R.id.iv_decorate2).setPadding(AppUtils.dp2Px(this,
            50f), 0, 0, 0)
        privilege!!.findViewById<ImageView>(R.id.iv_me1).setImageResource(R.mipmap.icon_privilege1)
        privilege!!.findViewById<ImageView>(R.id.iv_me2).setImageResource(R.mipmap.icon_privilege2)
        privilege!!.findViewById<ImageView>(R.id.iv_me3).setImageResource(R.mipmap.icon_privilege3)
        privilege!!.findViewById<ImageView>(R.id.iv_me4).setImageResource(R.mipmap.icon_privilege4)
        privilege!!.findViewById<ImageView>(R.id.iv_me5).setImageResource(R.mipmap.icon_privilege5)
        privilege!!.findViewById<ImageView>(R.id.iv_me6).setImageResource(R.mipmap.icon_privilege6)
        privilege!!.findViewById<ImageView>(R.id.iv_me7).setImageResource(R.mipmap.icon_privilege7)
        privilege!!.findViewById<ImageView>(R.id.iv_me8).setImageResource(R.mipmap.icon_privilege8)
        imageView!!.setImageResource(R.mipmap.icon_privilege_tiao2)
        imageView!!.layoutParams.width = AppUtils.dp2Px(this, 80f)
        imageView!!.setPadding(0, 0, AppUtils.dp2Px(this, 20f), 0)
        imageView2!!.setImageResource(R.mipmap.icon_privilege_tiao1)
        imageView2!!.layoutParams.width = AppUtils.dp2Px(this, 80f)
        imageView2!!.setPadding(AppUtils.dp2Px(this, 20f), 0, 0, 0)
        // The delegate adapter starts empty; the Vipdata observer adds the product grid to it
        // later.
        vLayout = VirtualLayoutManager(this)
        mAdapter = DelegateAdapter(vLayout, false)
        listview!!.adapter = mAdapter
        listview!!.layoutManager = vLayout
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // vipList and the grid adapter are set from the same bean, so a grid position maps
        // directly to a product pid in payVip.
        viewModel!!.Vipdata.observe(this, Observer { vipBean: VipBean ->
            vipList = vipBean.list
            gridPaymentAdapter = GridPaymentAdapter(this, vipBean.list!!)
            if (mAdapter != null) {
                mAdapter!!.addAdapter(gridPaymentAdapter!!)
            }
        })
        // The branch depends on currentPayType when the parameters arrive. A null bean or null
        // params only shows a maintenance toast for that method, and no payment starts.
        viewModel!!.vippayParams.observe(this, Observer { wxPayParamBean: WxPayParamBean? ->
            if (TextUtils.equals(currentPayType, "WEIXIN")) {
                //微信支付
                if (wxPayParamBean == null || wxPayParamBean.params == null) {
                    ToastUtils.showShort("微信支付维护中")
                    return@Observer
                }
                wxPay(wxPayParamBean)
            } else {
                //支付宝支付
                if (wxPayParamBean == null || wxPayParamBean.params == null) {
                    ToastUtils.showShort("支付宝支付维护中")
                    return@Observer
                }
                alipay(wxPayParamBean)
            }
        })
        // Only a true value acts here, showing a toast and closing the screen; false is ignored.
        viewModel!!.isPaySuc.observe(this, Observer { paysuc: Boolean? ->
            if (paysuc!!) {
                ToastUtils.showShort("支付成功")
                finish()
            }
        })
        // The first entry sets the checkmark, and the loop shows each known method's row and keeps
        // the first known one as currentPayType. For example, ["ALIPAY","WEIXIN"] checks Alipay,
        // shows both rows and sets currentPayType to "ALIPAY". If the user already tapped a row,
        // that choice is kept.
        viewModel!!.Paymentdata.observe(this, Observer { paymentBean: PaymentBean ->
            if (paymentBean.list == null || paymentBean.list!!.isEmpty()) return@Observer
            setfirstpaymentwey(paymentBean.list!![0])
            for (paymentwey in paymentBean.list!!) {
                if (paymentwey == "WEIXIN") {
                    ly_weixin!!.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(currentPayType)) {
                        currentPayType = "WEIXIN"
                    }
                }
                if (paymentwey == "ALIPAY") {
                    ly_alipay!!.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(currentPayType)) {
                        currentPayType = "ALIPAY"
                    }
                }
            }
        })
    }

    /**
     * The back key is always consumed by returning true, so it never closes the activity directly;
     * the dialog decides. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backvipDialog()
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    /**
     * Any value other than "WEIXIN" checks the Alipay icon.
     */
    private fun setfirstpaymentwey(paymentwey: String) {
        if (paymentwey == "WEIXIN") {
            setOnChecked(1)
        } else {
            setOnChecked(2)
        }
    }

    /**
     * Each payment row updates both the checkmark and currentPayType, which keeps the two in step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ly_weixin -> {
                setOnChecked(1)
                currentPayType = "WEIXIN"
            }
            R.id.ly_alipay -> {
                setOnChecked(2)
                currentPayType = "ALIPAY"
            }
            R.id.iv_left_icon -> backvipDialog()
            R.id.bt_try -> payVip()
            else -> {
            }
        }
    }

    /**
     * Does nothing until products have loaded. It sends the pid of the product at the grid's
     * selected position. The answer comes back through the vippayParams observer, not as a return
     * value.
     */
    private fun payVip() {
        if (vipList != null && vipList!!.size > 0 && gridPaymentAdapter != null) {
            if (TextUtils.equals("WEIXIN", currentPayType)) {
                viewModel!!.getVipPayParams("WEIXIN", vipList!![gridPaymentAdapter!!.getPosition()].pid)
            } else {
                viewModel!!.getVipPayParams("ALIPAY", vipList!![gridPaymentAdapter!!.getPosition()].pid)
            }
        }
    }

    /**
     * The dialog is dismissed before any action. tv_close finishes the screen, tv_payment runs the
     * same path as the pay button, and any other view only closes the dialog.
     */
    private fun backvipDialog() {
        DialogUtils.showbackvipDialog(this, object : DialogListener() {
            override fun onClick(dialog: Dialog?, view: View?) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                when (view?.id) {
                    R.id.tv_close -> finish()
                    R.id.tv_payment -> payVip()
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 1 means WeChat and 2 means Alipay; other values leave both icons as they are. Only the icons
     * change here, not currentPayType.
     */
    private fun setOnChecked(paymentflag: Int?) {
        when (paymentflag) {
            1 -> {
                iv_weixin!!.setImageResource(R.mipmap.pay_select)
                iv_alipay!!.setImageResource(R.mipmap.pay_unselect)
            }
            2 -> {
                iv_weixin!!.setImageResource(R.mipmap.pay_unselect)
                iv_alipay!!.setImageResource(R.mipmap.pay_select)
            }
            else -> {
            }
        }
    }

    /**
     * 微信支付
     */
    fun wxPay(wxParanBean: WxPayParamBean) {
        // Builds the JSON text handed to RxPay from the six server fields, each written as a
        // quoted string. The timestamp is quoted too.
        val wxParam = """
            {"prepayId":"${wxParanBean.params.prepayid}","nonceStr":"${wxParanBean.params.noncestr}","packageValue":"${wxParanBean.params.packageX}","partnerId":"${wxParanBean.params.partnerid}","sign":"${wxParanBean.params.sign}","timeStamp":"${wxParanBean.params.timestamp}"}
        """.trimIndent()
        val payment = RxPay(this as Activity)
        // A true result marks the user as VIP in UserManager, shows a toast and finishes. A false
        // result does nothing, and an error shows a toast telling the user to contact the
        // administrator.
        payment.requestWXpay(wxParam).subscribe({ paysuc: Boolean ->
            if (paysuc) {
                UserManager.INSTANCE.vipFlag = true
                com.blankj.utilcode.util.ToastUtils.showShort("支付成功")
                finish()
            }
        }) { throwable ->
            ToastUtils.showShort("支付异常，请联系管理员")
        }
    }

    /**
     * 支付宝支付
     */
    fun alipay(wxParanBean: WxPayParamBean) {
        // Unlike wxPay, no JSON is built here; the nested params string from the server goes
        // straight to requestAlipay.
        val payment = RxPay(this as Activity)
        // Handles the result the same way as wxPay: true sets vipFlag and finishes, false is
        // ignored, and an error shows the administrator toast.
        payment.requestAlipay(wxParanBean.params.params).subscribe({ paysuc: Boolean ->
            if (paysuc) {
                UserManager.INSTANCE.vipFlag = true
                com.blankj.utilcode.util.ToastUtils.showShort("支付成功")
                finish()
            }
        }) { throwable ->
            ToastUtils.showShort("支付异常，请联系管理员")
        }
    }
}
