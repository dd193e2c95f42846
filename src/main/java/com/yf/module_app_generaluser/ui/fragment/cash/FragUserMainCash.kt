/*
 * Runs a cashier screen. The user enters an amount on a custom keyboard, picks a bank card and
 * taps the next button. The tap is checked against the limits in `cashBankMsg`, then asks for
 * permissions and starts location, with a loading dialog shown through `loadingHandler`. A
 * location fix triggers order creation in `cashPresenter`. `setRequestReturn` receives either the
 * bank data or the created order; the order opens the payment screen. `onActivityResult` parses
 * its JSON result, reports the order status and uploads the outcome. Calls must follow that order:
 * bank data before the button works, a location fix before an order, and an order before any
 * result handling, because `cashBankMsg`, `currentLocation` and `payOrder` are read with `!!`.
 */
package com.yf.module_app_generaluser.ui.fragment.cash

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.inputmethodservice.KeyboardView
import android.os.Handler
import android.os.Message
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentTransaction
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import app.module.location.client.LocationClientHelper
import app.module.location.client.LocationResult
import app.module.location.client.OnLocationReceivedListener
import app.module.user.base.contract.BaseUserPresenter
import app.module.user.cash.contract.CashContractView
import app.module.user.cash.contract.CashPresenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rennemex.jfpalpay_v2_ex_ui.details.DetailsActivity
import com.rennemex.jfpalpay_v2_ui.PayInfo
import com.yf.module_app_generaluser.R
import com.yf.module_app_generaluser.ui.activity.TradeSuccessActivity
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate
import com.yf.module_app_generaluser.ui.widget.CashNoticeDialogFragment
import com.yf.module_basetool.base.BaseLazyLoadFragment
import com.yf.module_basetool.base.IPresenter
import com.yf.module_basetool.dialog.CommonSystemDialogFragment
import com.yf.module_basetool.event.RxBus2
import com.yf.module_basetool.event.bean.RxResultBean
import com.yf.module_basetool.http.progress.DialogLoading
import com.yf.module_basetool.http.request.HttpApiUrl
import com.yf.module_basetool.utils.AppUtil
import com.yf.module_basetool.utils.CheckUserState
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.EditTextFilter
import com.yf.module_basetool.utils.KeyBoardUtil
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.utils.gps.RxLocationTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean
import com.yf.module_bean.publicbean.JiFuPayOrderBean
import com.yf.module_bean.publicbean.JiFuPayResultBean

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * 普通用户-收银
 */
class FragUserMainCash :
        BaseLazyLoadFragment<IPresenter>(),
        CashContractView<Any>,
        View.OnClickListener,
        OnLocationReceivedListener,
        TextWatcher {





    /**
     * 当前定位信息
     */
    var currentLocation: LocationResult? = null

    /**
     * Found in `initView` and handed to `KeyBoardUtil`, which types into `amountEdit` through it.
     */
    var keyboardView: KeyboardView? = null
    var keyBoardUtil: KeyBoardUtil? = null

    /**
     * Overwritten by every payment result in `onActivityResult`; it stays null when the returned
     * message is empty or missing.
     */
    var payResult: JiFuPayResultBean? = null

    /**
     * Built by `initCashNoticeDialog` from `initView`; the toolbar icon's click uses `!!`, so
     * `initView` must have run first.
     */
    var cashNoticeDialog: CashNoticeDialogFragment? = null

    /**
     * Lazy, so the handler is only built on first use from a UI callback, once `activity` exists;
     * the start and end messages bracket one location request.
     */
    @delegate:SuppressLint("HandlerLeak")
    val loadingHandler: Handler by lazy { LocationLoadingHandler(activity) }


    /**
     * Handles the bank row, toolbar icon, next button, amount field and fee text, all wired in
     * `initView`.
     */
    override fun onClick(v: View) {
        when (v.id) {
            //选择银行卡
            R.id.rl_user_frag_select_bank_card -> launcherSelectBank(1)

            R.id.toolbar_iv_right -> {
                val transaction = activity!!.supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // Shown through a fade transaction under the tag "cashNotice".
                cashNoticeDialog!!.show(transaction, "cashNotice")
            }
            //收银按钮
            R.id.frag_cash_next_button -> {

                // Hides the keyboard before any check, so it also closes when a check below
                // returns early.
                keyBoardUtil!!.hideKeyboard()

                // Until `setRequestReturn` has stored bank data there are no limits to check, so
                // the tap does nothing and shows no message.
                if (cashBankMsg == null) return

                if (!CheckUserState.getInstance(activity).checkUserExamineState(1)) return

                // A result of -1 or 0 means the amount is at most zero, so "0.00" is refused; the
                // toast still quotes `minAmount`.
                if (DataTool.compareNumber(amountEdit!!.text.toString(), "0") == -1 ||
                        DataTool.compareNumber(amountEdit!!.text.toString(), "0") == 0) {
                    ToastTool.showToastShort("不能小于" + DataTool.currencyFormat(cashBankMsg!!.minAmount) + "元")
                    return
                }

                // The minimum check and the 1000 cap apply only when `isActDevice(null, false)` is
                // true. For example, 1500 with `NO_CARD_PAY` is refused, while exactly 1000 passes
                // because only a result above 0 rejects.
                if (CheckUserState.getInstance(activity).isActDevice(null, false)) {
                    if (DataTool.compareNumber(amountEdit!!.text.toString(),
                                    DataTool.currencyFormat(cashBankMsg!!.minAmount)) == -1) {
                        ToastTool.showToastShort("不能小于" + DataTool.currencyFormat(cashBankMsg!!.minAmount) + "元")
                        return
                    }
                    if ("NO_CARD_PAY" == payType) {
                        if (DataTool.compareNumber(amountEdit!!.text.toString(), "1000") > 0) {
                            ToastTool.showToastShort("单次最高可收款1000元")
                            return
                        }
                    }
                }
                // The maximum applies in every mode; a result of 1 means the entered amount is
                // larger than `maxAmount`.
                if (DataTool.compareNumber(amountEdit!!.text.toString(),
                                DataTool.currencyFormat(cashBankMsg!!.maxAmount)) == 1) {
                    ToastTool.showToastShort("交易金额过大，无法交易")
                    return
                }

                // From here the flow is asynchronous: permissions, then location, then
                // `onReceiveLocation`, then order creation.
                requestLocationPermission()
            }

            //输入金额
            R.id.edt_user_frag_casher_amount -> {
                // A stored activation amount of zero means there is no preset amount, so the
                // keyboard opens directly.
                if (SPTool.getInt(activity, "SP_DEVICE_ACT_AMOUNT") == 0) {
                    keyBoardUtil!!.showKeyboard()
                } else {
                    // With a preset amount, `onSuccess` fills the field with it formatted; when
                    // the check returns false the keyboard stays closed.
                    if (!CheckUserState.getInstance(activity).isActDevice(
                                    object : CheckUserState.onCheckUserStateListener {
                                        override fun onSuccess() {
                                            amountEdit!!.setText(DataTool.currencyFormat("" + SPTool.getInt(activity, "SP_DEVICE_ACT_AMOUNT")))
                                        }

                                        override fun onCancel() {

                                        }
                                    }, true))
                        return
                    keyBoardUtil!!.showKeyboard()
                }
            }
            // Opens the SpecialTip route with the delay-service description URL from `apiUrl` and
            // a title from resources.
            R.id.tvFeeDes -> {
                ARouter.getInstance().build("/user_common/SpecialTip").withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withString("url", apiUrl!!.cashDelayDes)
                        .withString("title", getString(R.string.cash_delay_servic_des))
                        .navigation()
            }
        }
    }

    /**
     * Keeps the insurance switch in step with the amount. At 1000 or more, with `isInsuranceAuth`
     * 1 and a pay type other than `NO_CARD_PAY`, it is switched on; every other path falls through
     * to switch it off. For example, "999.9" turns it off and "1000" under `CARD_PAY` with
     * authorisation turns it on.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s?.length!! > 0) {
            if (s.toString().trim().toDouble() >= 1000) {
                if (1 != cashBankMsg?.isInsuranceAuth) {

                } else {
                    // Under `NO_CARD_PAY` this returns early, so the switch keeps whatever state
                    // it had.
                    if (payType == "NO_CARD_PAY") return
                    insuranceSwitch?.isChecked = true
                    return
                }
            }
        }
        // Reached for empty text, amounts below 1000, or an `isInsuranceAuth` other than 1.
        insuranceSwitch?.isChecked = false
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun getLayoutRes(): Int {
        return R.layout.frag_user_main_casher
    }

    override fun getPresenter(): IPresenter {
        return mPresenter
    }


    /**
     * Order matters here. Both dialogs are built before any click can reach them, and views are
     * bound before listeners. `KeyBoardUtil` is created only after `keyboardView` and `amountEdit`
     * are found, because it takes both.
     */
    override fun initView(view: View) {

        initCreditCardDialog()

        initCashNoticeDialog()

        amountEdit = view.findViewById<EditText>(R.id.edt_user_frag_casher_amount)
        couponAmountText = view.findViewById<TextView>(R.id.tv_user_frag_casher_coupon_amount)
        insuranceSwitch = view.findViewById<Switch>(R.id.sw_user_frag_casher_yx)

        toolbarRightIcon = view.findViewById<ImageView>(R.id.toolbar_iv_right)

        nextButton = view.findViewById<Button>(R.id.frag_cash_next_button)

        selectBankLayout = view.findViewById<RelativeLayout>(R.id.rl_user_frag_select_bank_card)

        bankIcon = view.findViewById<ImageView>(R.id.frag_user_cash_bank_icon)
        bankNameText = view.findViewById<TextView>(R.id.tv_user_cash_bankname)
        cardNoText = view.findViewById<TextView>(R.id.tv_user_cash_bank_cardno)

        titleText = view.findViewById<TextView>(R.id.title)
        backButton = view.findViewById<ImageView>(R.id.back)

        couponLayout = view.findViewById(R.id.layout_coupon)

        feeDesText = view.findViewById<TextView>(R.id.tvFeeDes)

        //监听
        selectBankLayout?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)
        toolbarRightIcon?.setOnClickListener(this)
        feeDesText?.setOnClickListener(this)

        //keyboard
        keyboardView = view.findViewById(R.id.ky_casher_keyboard)

        delayServiceLayout = view.findViewById<RelativeLayout>(R.id.rlDelayService)

        //监听
        insuranceSwitch?.setOnClickListener(object : View.OnClickListener {
            // The switch has already toggled when this runs. Each rejection forces it back off: a
            // fast double tap, no authorisation, an empty amount or an amount below 1000. Only an
            // authorised amount of 1000 or more keeps the user's choice.
            override fun onClick(v: View?) {
                if (ToastTool.isFastDoubleClick()) {
                    insuranceSwitch?.isChecked = false
                    return
                }
                if (1 != cashBankMsg?.isInsuranceAuth) {
                    ToastTool.showToast("您还不能享受此服务")
                    insuranceSwitch?.isChecked = false
                    return
                }
                if (amountEdit?.text?.isEmpty()!!) {
                    ToastTool.showToast("请输入收款金额")
                    insuranceSwitch?.isChecked = false
                    return
                } else if (amountEdit?.text.toString().toDouble() < 1000) {
                    ToastTool.showToast("收款金额大于1000元才可享受此服务")
                    insuranceSwitch?.isChecked = false
                }
            }
        })
        //custom keyboard
        keyBoardUtil = KeyBoardUtil(keyboardView, amountEdit, activity)
        // The filter gets bounds 0.0 and 9999999.99 plus the argument 2; assigning `filters`
        // replaces any filters set in the layout.
        val editTextFilter = EditTextFilter(1)
        editTextFilter.setMaxNum(0.0, 9999999.99, 2)
        amountEdit?.filters = arrayOf<InputFilter>(editTextFilter)
        amountEdit?.setOnClickListener(this)
        // Returning false lets the touch still reach the field, so its click reaches `onClick`;
        // hiding the system keyboard leaves only the custom one on screen.
        amountEdit?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                keyBoardUtil!!.hideSystemKeyBoard()
                return false
            }
        })
        amountEdit?.addTextChangedListener(this)

        // Each show or hide of the custom keyboard is broadcast on `RxBus2` with the matching
        // status and a 0 argument.
        keyBoardUtil!!.setKeyBoardVisibilityListener { visible ->
            RxBus2.getDefault()
                    .post(
                            RxResultBean(
                                    if (visible) RxBus2.RX_KEYBOADR_SHOW else RxBus2.RX_KEYBOADR_HIDE,
                                    0
                            )
                    )
        }

        // Mode 2 (activation) is chosen when the device check fails and a nonzero activation
        // amount is stored; otherwise mode 1. `setRequestReturn` applies the same rule again.
        payMode = if (!(CheckUserState.getInstance(activity).isActDevice(null, false))
                && SPTool.getInt(activity, "SP_DEVICE_ACT_AMOUNT") != 0) {
            2
        } else {
            1
        }
    }

    override fun initBar() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns "1" for `CARD_PAY` and "4" for any other value, including `NO_CARD_PAY`; it becomes
     * `PayInfo.payType`.
     */
    fun getPayTypeCode() = if (payType == "CARD_PAY") "1" else "4"

    /**
     * The dialog is created once and reused, but its listener is set again on each call. Cancel
     * dismisses it and posts `RX_CLICK_POST`; confirm opens card validation without dismissing it.
     */
    fun initCreditCardDialog() {
        if (creditCardDialog == null) {
            creditCardDialog = CommonSystemDialogFragment.newInstance("行用卡认证", "您还未认证信用卡，请认证", "取消", "去认证", false)
        }
        creditCardDialog!!.setOnCancelClick(object : CommonSystemDialogFragment.OnCancelClick {
            override fun cancelNo() {
                creditCardDialog!!.dismiss()
                RxBus2.getDefault().post(RxResultBean(RxBus2.RX_CLICK_POST))
            }

            override fun cancelOk() {
                startActivity(Intent(activity, ActUserCreditCardValidate::class.java))
            }

        })
    }

    /**
     * Builds a new notice dialog on each call. Both buttons dismiss it, and the OK button also
     * opens card validation.
     */
    fun initCashNoticeDialog() {
        cashNoticeDialog = CashNoticeDialogFragment.newInstance()
        cashNoticeDialog?.setListener(object : CashNoticeDialogFragment.CashNoticeListener {
            override fun onNoticeButtonClick() {
                cashNoticeDialog?.dismiss()
            }

            override fun onOkButtonClick() {
                cashNoticeDialog?.dismiss()
                startActivity(Intent(activity, ActUserCreditCardValidate::class.java))
            }

        })
    }


    /**
     * Mode 1 clears the amount and makes it editable. Mode 2 fills in the stored activation amount
     * and makes the field unfocusable. Any other value changes nothing. Clearing the text also
     * runs `afterTextChanged`, which turns the insurance switch off.
     */
    private fun refreshPayModeView() {
        if (payMode == 1) {
            nextButton!!.text = "收银"
            amountEdit!!.setText("")
            amountEdit!!.isFocusable = true
            amountEdit!!.isFocusableInTouchMode = true
        } else if (payMode == 2) {
            nextButton!!.text = activity!!.resources.getString(com.yf.module_basetool.R.string.common_act_device_dialog_ok)
            amountEdit!!.setText(DataTool.currencyFormat("" + SPTool.getInt(activity, "SP_DEVICE_ACT_AMOUNT")))
            amountEdit!!.isFocusable = false
            amountEdit!!.isFocusableInTouchMode = false
        }
    }

    /**
     * 选择银行卡
     *
     * @param logonType
     */
    private fun launcherSelectBank(logonType: Int) {
        // Sends `logonType` under `LOGON_TYPE` and asks for single selection
        // (`KEY_BANK_SELECT_ONE`, 1).
        ARouter.getInstance().build("/common/ActCommonBankCard")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt(LOGON_TYPE, logonType)
                .withInt(KEY_BANK_SELECT_TYPE, KEY_BANK_SELECT_ONE)
                .navigation()
    }


    /**
     * 获取定位等权限后开始定位
     */
    private fun requestLocationPermission() {
        //请求定位权限
        RxPermissions(this)
                .request(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe { isGranted ->
                    if (isGranted) {
                        // RxPermissions emits true only when every requested permission is
                        // granted. A START message still queued means a request is already under
                        // way, so repeated taps do not stack loading dialogs or location starts.
                        if (!loadingHandler.hasMessages(MSG_CONNECT_START)) {
                            loadingHandler.obtainMessage().run {
                                what = MSG_CONNECT_START
                                loadingHandler.sendMessage(this)
                            }
                            // A helper that is already running is restarted so a fresh fix reaches
                            // `onReceiveLocation`.
                            if (locationHelper!!.isStarted()) locationHelper!!.restart()
                            else locationHelper!!.start()
                        }
                    } else {
                        // Any denial, even of a non-location permission such as the camera, opens
                        // the GPS settings and shows the location message.
                        RxLocationTool.openGpsSettings(activity)
                        ToastTool.showToastShort(resources.getString(R.string.common_gps_location_msg))
                        Timber.tag("FragUserMainCash").e("权限禁止")
                    }
                }
    }


    override fun onFragmentFirstVisible(first: Boolean) {
        // Attaches the view once, on first visibility; after that the presenter answers through
        // `setRequestReturn` and `requestFailBack`.
        cashPresenter!!.takeView(this)
    }

    override fun onFragmentResume(first: Boolean) {
        if (CheckUserState.getInstance(activity).IsCashName()) {
            // The bank data request passes "1" and the stored customer id; the answer arrives in
            // `setRequestReturn`.
            cashPresenter!!.requestCashBankMsg("1", "" + SPTool.getInt(context, "SP_CustomerId"))
        }
        // Re-armed on each resume, so the credit card dialog can appear at most once per visible
        // period.
        creditDialogPending = true
        // Registered on resume and unregistered on pause, so location fixes reach this fragment
        // only while it is shown.
        locationHelper!!.registerListener(this)

    }

    private fun showCreditCardDialog() {
        // Called when bank data reports `policyAuthState` 2. The flag stops repeated bank
        // refreshes from stacking the dialog.
        if (creditDialogPending) {
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            creditCardDialog!!.show(transaction, "creditCard")
            creditDialogPending = false
        }
    }

    override fun onFragmentPause() {
        // Pausing hides the keyboard, stops location and clears the pending flag, so no credit
        // dialog opens while paused.
        keyBoardUtil!!.hideKeyboard()
        locationHelper!!.unregisterListener()
        //停止定位
        locationHelper!!.stop()
        creditDialogPending = false
    }

    private var creditDialogPending = true

    /**
     * 1 is a normal sale and 2 is an activation. It chooses `createOrder` or
     * `createActivationOrder` and is sent as text by `submitPayStatus`.
     */
    private var payMode = 1

    /**
     * The JSON message is read only for result codes 161, 100, 101 and 102; code 100 also reports
     * status "12" first. An outer code "0000" with inner code "0000" opens the success screen. Any
     * other inner code shows its message and reports "10". "0001" reports "10", and "0002" reports
     * "12". The upload at the end runs in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var result: String? = ""
        if (resultCode == payRequestCode) {
            result = data?.getStringExtra("com.rennemex.jfpalpay.msg")
        } else if (resultCode == 100) {
            result = data?.getStringExtra("com.rennemex.jfpalpay.msg")
            submitPayStatus("12")
        } else if (resultCode == 101) {
            result = data?.getStringExtra("com.rennemex.jfpalpay.msg")
        } else if (resultCode == 102) {
            result = data?.getStringExtra("com.rennemex.jfpalpay.msg")
        }
        // Gson gives null for an empty or null string, so then no `when` branch matches and `mate`
        // is null.
        payResult = Gson().fromJson(result, JiFuPayResultBean::class.java)

        var mate = payResult?.result?.mate
        when (payResult?.code) {
            "0000" -> {
                if ("0000" == mate?.code) {
                    //交易成功
                    openTradeSuccess()
                } else {
                    ToastTool.showToastShort(mate?.msg)
                    submitPayStatus("10")
                }
            }
            "0001" -> {
                //交易失败
                submitPayStatus("10")
                ToastTool.showToastShort("网络异常！")

            }
            "0002" -> {
                //交易取消
                submitPayStatus("12")
                if ("抱歉，你的手机不支持NFC！" == mate?.msg) {
                    ToastTool.showToastShort("抱歉，你的手机不支持NFC！")
                } else {
                    ToastTool.showToastShort("交易取消！")
                }
            }
        }
        // Builds text such as "latitude = 31.2,longitude = 121.5,address = …" from the fix stored
        // by `onReceiveLocation`.
        var addr = StringBuilder().append("latitude = ").append(currentLocation!!.latitude).append(",longitude = ").append(currentLocation!!.longitude).append(",address = ").append(currentLocation!!.formatAddress)

        // Uploads the inner code and message, which may be null, against the order id from
        // `payOrder`.
        cashPresenter!!.uploadPayResult(payOrder!!.sysOrderId, mate?.code, mate?.msg, addr.toString())

    }

    /**
     * Compared against `resultCode` in `onActivityResult`; the payment screen itself is started
     * with request code 10.
     */
    private val payRequestCode = 161
    /**
     * Copies the order fields into `PayInfo`, adds the stored location and city, and uses the
     * merchant name as the goods description. It also adds the pay type code from `getPayTypeCode`
     * and sets `reOrPayFlag` to "0".
     */
    private fun buildPayInfo(bean: JiFuPayOrderBean): PayInfo {
        var payInfo = PayInfo()
        payInfo.amount = "" + bean.amount
        payInfo.mobileNo = bean.mobileNo
        payInfo.fromMobileNo = bean.fromMobileNo
        payInfo.merchantCode = bean.merchantCode
        payInfo.setSwiperList(arrayOf<String>("MS", "MT", "MI", "MY", "MD", "MJ", "MF"))
        payInfo.orgCode = bean.orgCode
        payInfo.longitude = "" + currentLocation!!.longitude
        payInfo.latitude = "" + currentLocation!!.latitude
        payInfo.merchantMessage = bean.merchantMessage
        payInfo.reOrPayFlag = "0"
        payInfo.city = currentLocation!!.formatAddress
        payInfo.merchantName = bean.merchantName
        payInfo.sysOrderId = bean.sysOrderId
        payInfo.goodsDesc = bean.merchantName
        payInfo.payType = getPayTypeCode()
        payInfo.merchantOrderId = bean.merchantOrderId.toString()
        payInfo.bizCode = bean.bizCode

        // An activity id is attached only when the insurance switch is on; otherwise it is left
        // unset.
        if(insuranceSwitch!!.isChecked){
            payInfo.setActivityId("MKA_0014|")
        }

        return payInfo
    }

    /**
     * Sends the customer id, order id, current `payMode` and a status: "10" after failures, "12"
     * after cancels or result code 100. It needs `payOrder`, which is set before the payment
     * screen opens.
     */
    private fun submitPayStatus(status: String) {

        cashPresenter!!.updateOrderStatus("" + SPTool.getInt(activity, "SP_CustomerId"), payOrder!!.sysOrderId, "" + payMode, status)
    }

    private fun openTradeSuccess() {
        val intent = Intent()
        intent.setClass(activity, TradeSuccessActivity::class.java)
        startActivity(intent)
    }

    /**
     * Starts as "CARD_PAY" and is replaced by the text of each `RxBus2` event with status 211.
     */
    var payType = "CARD_PAY"

    /**
     * The loading dialog is dismissed first, on both success and error. A successful fix is stored
     * even when it is then rejected. A negative longitude or latitude, or an empty address, counts
     * as outside the trading area; a longitude of -0.1 is refused. The amount is passed through
     * `currencyDeFormat`, and for a normal sale the last argument is "1" when insurance is on,
     * otherwise "0".
     */
    override fun onReceiveLocation(location: LocationResult) {
        loadingHandler.obtainMessage().run {
            what = MSG_CONNECT_END
            loadingHandler.sendMessage(this)
        }
        var errCode = location.errorCode
        //定位错误码
        if (errCode == 0) {
            currentLocation = location
            Timber.tag("FragUserMainCash").i("get Location : longitude = %s, latitude = %s, address = %s", location.longitude, location.latitude, location.formatAddress)
            if (location.longitude < 0.0 || location.latitude < 0.0 || location.formatAddress.length == 0) {
                ToastTool.showToastShort("您当前不在可交易区域内。")
                return
            }

            if (amountEdit!!.text.toString().length == 0) {
                ToastTool.showToastShort("请重新输入收款金额")
                return
            }

            val activation = "0"

            if (payMode == 1) {
                cashPresenter?.let {
                    it.createOrder(
                            "" + SPTool.getInt(activity, "SP_CustomerId"),
                            DataTool.currencyDeFormat(amountEdit!!.text.toString()),
                            "" + location.longitude,
                            "" + location.latitude,
                            "1",
                            "0",
                            if (insuranceSwitch!!.isChecked) "1" else activation)
                }
            } else {
                cashPresenter?.let {
                    it.createActivationOrder(
                            "" + SPTool.getInt(activity, "SP_CustomerId"),
                            DataTool.currencyDeFormat(amountEdit!!.text.toString()),
                            "" + location.longitude,
                            "" + location.latitude,
                            "2", "0")
                }
            }
        } else {
            // -2 is reported as a network problem, -3 as blocked permission, and any other code as
            // a general location failure.
            when (errCode) {
                -2 -> {//网络异常
                    Timber.tag("FragUserMainCash").e("Location error code = %d, message = %s", errCode, "网络异常！")

                    ToastTool.showToastShort("为避免影响您的交易，请检查您的网络开启状况。")
                }
                -3 -> {//权限被禁止
                    Timber.tag("FragUserMainCash").e("Location error code = %d, message = %s", errCode, "请检查定位权限！")
                    ToastTool.showToastShort("请检查定位权限！")
                }
                else -> {//其它
                    Timber.tag("FragUserMainCash").e("Location error code = %d, message = %s", errCode, "定位失败！")
                    ToastTool.showToastShort("定位失败！")
                }
            }
        }
    }

    /**
     * `CARD_PAY` shows the cashier title, coupon area, toolbar icon and delay service, and hides
     * the back button. `NO_CARD_PAY` reverses that, and its back button posts `RX_CLICK_POST`.
     * Other values change nothing. The views use `!!`, so `initView` must have run.
     */
    internal fun refreshPayTypeView() {
        if (payType == "CARD_PAY") {
            titleText!!.text = "收银"
            backButton!!.visibility = View.GONE
            couponLayout!!.visibility = View.VISIBLE
            toolbarRightIcon!!.visibility = View.VISIBLE
            delayServiceLayout?.visibility = View.VISIBLE
        } else if (payType == "NO_CARD_PAY") {
            titleText!!.text = "银联二维码"
            backButton!!.visibility = View.VISIBLE
            backButton!!.setOnClickListener {
                RxBus2.getDefault().post(
                        RxResultBean(RxBus2.RX_CLICK_POST)
                )
            }
            couponLayout!!.visibility = View.GONE
            toolbarRightIcon!!.visibility = View.GONE
            delayServiceLayout?.visibility = View.GONE
        }
    }

    /**
     * All view fields stay null until `initView` binds them.
     */
    var insuranceSwitch: Switch? = null
    var toolbarRightIcon: ImageView? = null
    var nextButton: Button? = null
    var selectBankLayout: RelativeLayout? = null
    var amountEdit: EditText? = null
    var couponAmountText: TextView? = null

    var creditCardDialog: CommonSystemDialogFragment? = null

    var bankIcon: ImageView? = null
    var bankNameText: TextView? = null
    var cardNoText: TextView? = null

    private var titleText: TextView? = null
    private var backButton: ImageView? = null
    private var couponLayout: View? = null
    private var delayServiceLayout: RelativeLayout? = null
    private var feeDesText: TextView? = null


    @Inject
    @JvmField
    internal var cashPresenter: CashPresenter? = null

    @Inject
    @JvmField
    internal var locationHelper: LocationClientHelper? = null

    @Inject
    @JvmField
    internal var apiUrl: HttpApiUrl? = null

    /** 银行卡 */
    var cashBankMsg: UserCashBankMsgBean? = null

    /**
     * Set when the presenter returns an order; read by `buildPayInfo`, `submitPayStatus` and
     * `onActivityResult`.
     */
    private var payOrder: JiFuPayOrderBean? = null

    override fun requestFailBack() {
        // Clearing the amount also turns the insurance switch off through `afterTextChanged`.
        amountEdit!!.setText("")
    }

    override fun setRequestReturn(bean: Any?) {
        // Location is stopped for either answer type. With bank data, an `actnState` of 2
        // navigates to the main screen but still goes on to fill in the card views. An order is
        // stored and opens the payment screen with request code 10, adding a no-card extra under
        // `NO_CARD_PAY`.
        locationHelper!!.stop()
        if (bean is UserCashBankMsgBean) {
            cashBankMsg = bean
            if (cashBankMsg!!.actnState == 2) {
                ToastTool.showToastShort("终端激活中，暂不支持交易")
                ARouter.getInstance()
                        .build("/user/ActUserMain")
                        .withTransition(R.anim.slide_form_left, R.anim.slide_to_right)
                        .withInt(LOGON_TYPE, 1)
                        .navigation()
            }

            if (bankNameText != null) {
                bankNameText!!.text = cashBankMsg?.bankName
            }

            if (cardNoText != null) {
                cardNoText!!.text = DataTool.formatCardUser(cashBankMsg!!.account)
            }

            if (couponAmountText != null) {
                couponAmountText!!.text = "可用余额" + DataTool.currencyFormat(cashBankMsg?.amount.toString() + "")
            }

            // Glide is bound to the application context, so this load is not tied to the
            // fragment's lifecycle; the default bank logo covers both loading and errors.
            Glide.with(AppUtil.getContext())
                    .load(StringUtils.nullStrToEmpty(apiUrl!!.baseImgUrl + cashBankMsg!!.bankLogUrl))
                    .apply(
                            RequestOptions()
                                    .placeholder(com.yf.module_basetool.R.drawable.common_default_bank_card_log)
                                    .error(com.yf.module_basetool.R.drawable.common_default_bank_card_log)
                                    .dontAnimate()
                    )
                    .into(bankIcon!!)


            // The same mode rule as in `initView`, re-evaluated with each bank data update.
            payMode = if (!CheckUserState.getInstance(activity).isActDevice(null, false)
                    && SPTool.getInt(activity, "SP_DEVICE_ACT_AMOUNT") != 0) {
                2
            } else {
                1
            }

            // In mode 1 this clears any amount already typed, each time bank data arrives.
            refreshPayModeView()

            if (cashBankMsg!!.policyAuthState == 2) {
                showCreditCardDialog()
            }
        } else if (bean is JiFuPayOrderBean) {
            payOrder = bean
            var intent = Intent(activity, DetailsActivity::class.java)
            if (payType == "NO_CARD_PAY") {
                intent.putExtra("nocard_status", "NO_CARD_PAY")
            }
            intent.putExtra("com.rennemex.jfpalpay.payInfo", buildPayInfo(payOrder!!))
            startActivityForResult(intent, 10)
        }
    }

    override fun setPresenter(presenter: BaseUserPresenter?) {
    }

    override fun getFragment(): BaseLazyLoadFragment<*> {
        return this
    }

    /**
     * Returns the host activity, so `context` in this class is the `FragmentActivity`.
     */
    override fun getContext(): FragmentActivity? {
        return activity
    }


    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    /**
     * Declared without `inner`, so it holds no reference to the fragment. The activity is held
     * only weakly, so queued messages do not keep it alive. START shows the "请求定位.." loading
     * dialog; END and any other code dismiss it; messages are dropped once the activity is gone.
     */
    internal class LocationLoadingHandler(activity: Activity?) : Handler() {

        /**
         * Starts empty and is replaced in `init` with the passed activity.
         */
        var activityRef = WeakReference<Activity>(null)

        init {
            this.activityRef = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityRef.get() == null) return
            when (msg.what) {
                MSG_CONNECT_START -> DialogLoading.getInstance(activityRef.get()).show(activityRef.get(), "请求定位..")
                MSG_CONNECT_END -> DialogLoading.getInstance(activityRef.get()).dismiss(activityRef.get())
                else -> DialogLoading.getInstance(activityRef.get()).dismiss(activityRef.get())
            }
        }
    }

    private var payTypeSubscription: Disposable? = null

    override fun onStart() {
        super.onStart()

        // Status 211 carries the new pay type in contentStr and redraws the title area. onStop
        // disposes the subscription.
        payTypeSubscription = RxBus2.getDefault().toFlowable(RxResultBean::class.java)
                .subscribe(Consumer<RxResultBean> { status ->
                    when (status.status) {

                        // Any text is accepted as the pay type; `refreshPayTypeView` ignores
                        // values other than the two it knows.
                        211 -> {
                            payType = status.contentStr
                            refreshPayTypeView()
                        }

                    }
                }, Consumer<Throwable> { })

    }

    override fun onStop() {
        super.onStop()
        // Disposing here pairs with the new subscription made on each `onStart`, so subscriptions
        // do not pile up.
        payTypeSubscription?.dispose()
    }

    companion object {

        /**
         * Extra key shared with the bank selection route.
         */
        private val LOGON_TYPE = "LOGON_TYPE"

        private val KEY_BANK_SELECT_TYPE = "KEY_BANK_SELECT_TYPE"
        private val KEY_BANK_SELECT_ONE = 1

        //定位流程Loading
        private val MSG_CONNECT_START = 1
        /**
         * START shows and END dismisses the location loading dialog.
         */
        private val MSG_CONNECT_END = 2

    }
}
