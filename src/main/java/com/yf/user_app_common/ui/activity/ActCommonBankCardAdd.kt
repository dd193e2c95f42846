/*
 * Runs the screen that binds a bank card to the signed-in user. The holder's name and ID number
 * come from shared preferences, and the card number is either typed or scanned by OCR. `action` is
 * the presenter behind the screen: it validates the card, sends the SMS code, loads branch lists
 * and binds the card, and it reports back through `setCodeReturn` and `setRequestReturn`. On
 * creation a handler starts a worker thread that parses `city.json` into the province and city
 * lists, and it raises the shared `isLoaded` flag when parsing is done. `onClick` makes the user
 * pick in a fixed order: a validated card, then the bank, then the city, then the branch. The
 * chosen branch comes back from `SelectBranchBankActivity` over `RxBus2`, not through an activity
 * result.
 */
package com.yf.user_app_common.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcel
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import app.user.bank.contract.AddBankCardAction
import app.user.bank.contract.AddBankCardView
import app.user.bank.presenter.BankCardAddPresenter

import cn.cloudwalk.libproject.Bulider
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.event.RxBus2
import com.yf.module_basetool.utils.AppUtil
import com.yf.module_basetool.utils.CheckIdCard
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.ToastTool
import com.yf.module_basetool.utils.UserTimeTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.generaluser.home.BindingBankCardBean
import com.yf.module_bean.main.logon.CommonPhoneCodeBean
import com.yf.module_bean.publicbean.BankNameLogoBean
import com.yf.module_bean.publicbean.CityBankListBean
import com.yf.module_bean.publicbean.SelectBranchBankBean
import com.yf.module_bean.publicbean.ValidateBankCardBean
import com.yf.user_app_common.R
import com.yf.user_app_common.util.JsonBean
import com.yf.user_app_common.util.JsonReadUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.act_common_bank_card_add.*

import org.json.JSONException
import timber.log.Timber
import org.json.JSONObject

import javax.inject.Inject

@Route(path = "/common/ActCommonBankCardAdd")
class ActCommonBankCardAdd : BaseActivity(), View.OnClickListener, AddBankCardView<Any> {
    /**
     * Injected before `onCreate`, which calls `takeView` through `!!`. The screen cannot attach to
     * its presenter until this is set.
     */
    @JvmField
    @Inject
    var action: AddBankCardAction? = null

    /**
     * Sent as a string to both `getPhoneCode` and `bindBankCard`. If autowiring leaves it at 0,
     * `onIntent` reads the intent extra instead, with 1 as the default.
     */
    @JvmField
    @Autowired(name = "LOGON_TYPE")
    var mLogonType: Int = 0

    /**
     * Set by a successful card validation or by the bank picker result. It must be non-null before
     * the city picker opens and before the card can be submitted.
     */
    private var bank: BankNameLogoBean.Bank? = null
    private var cityPicker: OptionsPickerView<Any>? = null
    private var bankPicker: OptionsPickerView<Any>? = null
    private var sourceList: ArrayList<JsonBean>? = null
    /**
     * Parallel to `sourceList`: `cityList[i]` holds the cities of province `sourceList[i]`, and
     * the two-level picker relies on that index match.
     */
    private var cityList: ArrayList<MutableList<JsonBean.CityBean>>? = null
    private var thread: Thread? = null
    /**
     * Set by the city picker and cleared when a different bank is chosen. The branch screen
     * refuses to open while it is empty.
     */
    private var checkedCityCode: String? = null
    private var cityBankList: List<CityBankListBean.CityBank>? = null
    /**
     * True only after a validation response arrives. It goes back to false whenever the typed text
     * stops passing `isBankAccount`.
     */
    private var mBankStatus = false
    private var mPayBankNo: Long? = null
    /**
     * A value of -1 means no branch is chosen, and submission is refused while it stays -1.
     */
    private var checkedBranchBankIndex: Int = -1

    //订阅
    lateinit var subscribe: Disposable
    /**
     * Holds the `RxBus2` subscription so that `onDestroy` can dispose of it.
     */
    private val compositeDisposable = CompositeDisposable()
    private val MSG_START = 1
    private val MSG_DONE = 2
    private val MSG_UNUSED = 3

    //判断数据是否加载完成
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_START -> {
                    // Repeated `MSG_START` messages reuse the first loader thread, so `city.json`
                    // is parsed at most once for each activity instance.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread(Runnable { loadCityData() })
                        thread!!.start()
                    }
                }
                MSG_DONE -> {
                    //已加载完成
                    isLoaded = true
                }
                MSG_UNUSED -> {

                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance. No code here resets it
         * to false once it has been set.
         */
        var isLoaded = false
    }

    /**
     * Runs on the worker thread and fills `sourceList` and `cityList` before posting `MSG_DONE`.
     * For example, provinces A with 3 cities and B with 2 cities give `cityList = [[3 cities], [2
     * cities]]`.
     */
    fun loadCityData() {
        val jsonData = JsonReadUtil.getJson(this, "city.json")
        sourceList = parseData(jsonData)

        //数据初始化
        cityList = ArrayList()
        //遍历每个省,获得其省下面的全部市的数据
        for (i in sourceList!!.indices) {
            cityList!!.add(sourceList!![i].value)
            Timber.d("=====>" + sourceList!![i].code + sourceList!![i].name)
        }
        //子线程中解析省市区数据
        handler.sendEmptyMessage(MSG_DONE)
    }


    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.common_bank_manage_card_add))
                .setBack(true)
                .build()
    }

    /***
     * 开户行支行选择
     */
    internal fun initCityBankCheckView() {
        // The picker receives a single list in `setRequestReturn`, so only `options1` is
        // meaningful. Storing it clears the "no branch" guard used on submit.
        bankPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            mTvCommonBankSourceName.text = cityBankList!![options1].instName
            checkedBranchBankIndex = options1
        }).build()
    }

    /***
     * 城市
     */
    internal fun initCityCheckView() {
        // `options1` picks the province and `option2` picks the city within it. Both index
        // `sourceList`, the same data handed to `setPicker`.
        cityPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            checkedCityCode = sourceList!![options1].value[option2].code
            mTvCommonBankLocation.text = sourceList!![options1].value[option2].name
        }).build()
    }

    override fun initView() {
        // The name and ID number are read from shared preferences rather than typed. The ID is
        // shown through `DataTool.formatIDCardNo`.
        mTvCommonBankCardUsername?.text = SPTool.getString(AppUtil.getContext(), "SP_USERNAME", "")
        mTvCommonIDCardNo?.text = DataTool.formatIDCardNo(SPTool.getString(AppUtil.getContext(), "SP_USER_IdCard", ""))

        credit_card_camera_image.setOnClickListener(this)
        credit_card_valid_sub_button.setOnClickListener(this)

        mTvCommonBankCardCode?.setOnClickListener(this)
        mTvCommonBankSource?.setOnClickListener(this)
        mTvCommonBankLocation?.setOnClickListener(this)
        mTvCommonBankSourceName?.setOnClickListener(this)

        //添加textWatcher
        mEtCommonBankCardNo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A validation request goes out only for non-empty text that passes
                // `isBankAccount` and has at least 12 characters, so each further keystroke sends
                // another request. Text that passes but is shorter than 12 characters leaves the
                // state unchanged.
                if (!TextUtils.isEmpty(s) && CheckIdCard.isBankAccount(s.toString())) {
                    if (s.length >= 12) {
                        //开户行卡号
                        action!!.validateBankCard(s.toString(), "1")
                    }
                } else {
                    // A failing number drops the validated state and clears the bank label, so the
                    // bank picker stays locked.
                    mBankStatus = false
                    if (!TextUtils.isEmpty(mTvCommonBankSource.text.toString()))
                        mTvCommonBankSource.text = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        mEtCommonBankCardPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any edit to the phone number clears the verification code that has already been
                // entered.
                mEtCommonBankCardCode.setText("")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        initCityCheckView()
        initCityBankCheckView()

        // Receives the branch chosen in `SelectBranchBankActivity` and sets its name, picker index
        // and pay bank number. Errors are swallowed by the empty consumer.
        subscribe = RxBus2.getDefault().toFlowable(SelectBranchBankBean::class.java).subscribe(Consumer<SelectBranchBankBean> {
            mTvCommonBankSourceName?.text = it.instName
            checkedBranchBankIndex = it.position
            mPayBankNo = it.paybankNo
        }, Consumer<Throwable> { })
        compositeDisposable.add(subscribe)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 999 with result 888 is the OCR scan. `setText` also fires the card-number
        // watcher, which can send its own validation request alongside the explicit call below.
        if (requestCode == 999 && resultCode == 888) {
            mEtCommonBankCardNo.setText(data!!.getStringExtra("cardNum"))
            action!!.validateBankCard(mEtCommonBankCardNo.text.toString(), "1")
        }
        //开户行
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            // Request 333 is the bank list screen, which returns the chosen bank as a parcelable
            // `bank` extra.
            bank = data!!.getParcelableExtra("bank")
            if (!TextUtils.isEmpty(bank!!.bankName)) {
                val oldBankName = mTvCommonBankSource.text.toString()
                // A different bank invalidates the chosen location and branch, so their labels and
                // values are cleared.
                if (oldBankName != bank!!.bankName) {
                    mTvCommonBankLocation.text = ""
                    mTvCommonBankSourceName.text = ""
                    checkedCityCode = null
                    checkedBranchBankIndex = -1
                    mPayBankNo = null
                }
            }
            // The label is overwritten even when the returned bank name is empty.
            mTvCommonBankSource.text = bank!!.bankName
        }
    }

    override fun onClick(v: View) {
        // All field texts are read up front, whichever view was tapped.
        val strUsername = mTvCommonBankCardUsername.text.toString()
        val strIDCardNo = mTvCommonIDCardNo.text.toString()
        val strBankCardNo = mEtCommonBankCardNo.text.toString()
        val strPhone = mEtCommonBankCardPhone.text.toString()
        val strCode = mEtCommonBankCardCode.text.toString()

        // RxPermissions emits true only when all three permissions are granted, and only then does
        // the OCR activity start under request 999.
        if(v.id == R.id.credit_card_camera_image){
            //申请权限
            RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .subscribe(Consumer<Boolean> {
                        if(it) {
                            val intent = Intent(context, CloudwalkBankCardOCRActivity::class.java)
                            intent.putExtra("LICENCE", Bulider.licence)
                            intent.putExtra("BANKCARD_AUTO_RATIO", true)
                            startActivityForResult(intent, 999)
                        }else{
                            ToastTool.showToast(context.resources.getString(R.string.common_permission_not))
                        }
                    });
        }else if(v.id == R.id.credit_card_valid_sub_button){
            // The checks run in this order and stop at the first failure with its toast.
            if (!StringUtils.isNotEmpty(strUsername)) {
                ToastTool.showToast(getString(R.string.common_input_username_null))
                return
            }

            if (!StringUtils.isNotEmpty(strIDCardNo)) {
                ToastTool.showToast(getString(R.string.common_input_idcard_null))
                return
            }

            if (!StringUtils.isNotEmpty(strBankCardNo)) {
                ToastTool.showToast(getString(R.string.common_input_bankcard_no_null))
                return
            }

            if (!StringUtils.isNotEmpty(strPhone)) {
                ToastTool.showToast(getString(R.string.common_input_name_null))
                return
            }

            if (!StringUtils.isNotEmpty(strCode)) {
                ToastTool.showToast(getString(R.string.common_input_code_null))
                return
            }

            if (bank == null) {
                ToastTool.showToast(getString(R.string.common_input_bankcard_name_null))
                //错误
                return
            }

            if (checkedBranchBankIndex == -1) {
                ToastTool.showToast(getString(R.string.common_input_bankcard_branch_null))
                return
            }

            // The logon type goes as a string, the bank name and logo come from `bank`, and the
            // branch name is read from its label.
            action!!.bindBankCard(mLogonType.toString(),
                    strUsername,
                    strBankCardNo,
                    strPhone,
                    strCode,
                    mPayBankNo.toString(),
                    bank!!.bankName,
                    bank!!.bankLogUrl,
                    mTvCommonBankSourceName?.text.toString())
        }else if(v.id == R.id.mTvCommonBankCardCode){
            if (!StringUtils.isNotEmpty(strPhone)) {
                ToastTool.showToast(getString(R.string.common_input_name_null))
                return
            }
            // Sends the SMS code request. A successful reply starts the button countdown in
            // `setCodeReturn`.
            action!!.getPhoneCode(strPhone, mLogonType.toString())
        }else if(v.id == R.id.mTvCommonBankSource){
            //选择开户行
            if (TextUtils.isEmpty(mEtCommonBankCardNo.text.toString()) || !mBankStatus) {
                ToastTool.showToast("银行卡号输入有误！")
                return
            }

            if (mBankStatus) {
                startActivityForResult(Intent(this, ActCommonBankCardSource::class.java), 333)
            }
        }else if(v.id == R.id.mTvCommonBankLocation){
            //选择开户地
            if (bank != null) {
                // The picker needs both a chosen bank and parsed city data. The lists are passed
                // again each time it is shown.
                if (isLoaded) {
                    //弹出选择器
                    cityPicker!!.setPicker(sourceList, cityList)
                    cityPicker!!.show()
                } else {
                    ToastTool.showToast("未获取到城市数据！")
                }
            } else {
                ToastTool.showToast("请先选择开户行！")
            }
        }else if(v.id == R.id.mTvCommonBankSourceName){
            (if (DataTool.isEmpty(checkedCityCode)) {
                ToastTool.showToast("请先选择开户地！")
            } else {
                val mIntent = Intent()
                mIntent.setClass(this, SelectBranchBankActivity::class.java)
                mIntent.putExtra("city_code", checkedCityCode)
                mIntent.putExtra("bank_name", if (bank == null) null else bank!!.bankName)
                startActivity(mIntent)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_bank_card_add)
        // The view is attached before `MSG_START` is posted. The handler runs that message only
        // after `onCreate` returns, so the worker thread starts after `initView`.
        action!!.takeView(this)
        //必须在子线程中操作，这里开启子线程
        handler.sendEmptyMessage(MSG_START)
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the presenter and disposes of the branch subscription.
        action!!.dropView()
        compositeDisposable.dispose()
    }

    override fun onIntent() {
        if (mLogonType == 0) {
            mLogonType = intent.getIntExtra("LOGON_TYPE", 1)
        }
    }
    /**
     * 解析数据
     *
     * @param result json文件内容
     */
    fun parseData(result: String): ArrayList<JsonBean> { //Gson 解析
        // Each element of the `data` array is mapped to a `JsonBean` with Gson. On a
        // `JSONException` the entries parsed so far are returned and `MSG_DONE` is posted, so
        // malformed JSON still ends with `isLoaded` true and an empty or partial list.
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONObject(result)
            val dataJson = data.getJSONArray("data")
            val size = dataJson.length()
            for (i in 0 until size) {
                val entity = dataJson.optJSONObject(i)
                detail.add(Gson().fromJson(entity.toString(), JsonBean::class.java))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            handler.sendEmptyMessage(MSG_DONE)
        }

        return detail
    }

    fun setErrorRequest() {
    }

    override fun setCodeReturn(bean: CommonPhoneCodeBean) {
        // Hands the code button to `UserTimeTool.countDownShowView` with 59 000 ms in all, a 1 000
        // ms step and a `%dS` format.
        UserTimeTool.countDownShowView(mTvCommonBankCardCode, 59 * 1000, 1000, getString(R.string.common_input_again_code), "%dS")
    }

    /**
     * The presenter answers several requests through this one method, and each reply is told apart
     * by its bean type.
     */
    override fun setRequestReturn(bean: Any) {
        if (bean is BindingBankCardBean) {
            //添加银行卡成功
            ToastTool.showToast("银行卡添加成功")
            // Returns result code 886 to the caller and stores 10 under `SP_BANK_STATE` before
            // closing.
            setResult(886, Intent())
            SPTool.put(context, "SP_BANK_STATE", 10)
            finish()
        } else if (bean is CityBankListBean) {
            cityBankList = bean.bankList
            // A null or empty branch list shows a toast instead of an empty picker.
            if (cityBankList == null || cityBankList!!.isEmpty()) {
                ToastTool.showToast("暂无支行！")
            } else {
                bankPicker!!.setPicker(cityBankList)
                bankPicker!!.show()
            }
        } else if (bean is ValidateBankCardBean) {
            //验证卡号返回
            if (bank == null) {
                // When no bank has been picked yet, a `Bank` is built from a fresh `Parcel` and
                // filled from the validation reply. Setting `mBankStatus` then unlocks the bank
                // picker.
                bank = BankNameLogoBean.Bank(Parcel.obtain())
            }
            bank!!.bankLogId = bean.bankLogId
            bank!!.bankName = bean.bankName
            bank!!.bankLogUrl = bean.bankLogUrl
            mTvCommonBankSource.text = bank!!.bankName
            mBankStatus = true
        }
    }

    override fun getContext(): Activity {
        // Hands the presenter this activity as its `Activity` context.
        return this
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    override fun setPresenter(presenter: BankCardAddPresenter) {
    }
}
