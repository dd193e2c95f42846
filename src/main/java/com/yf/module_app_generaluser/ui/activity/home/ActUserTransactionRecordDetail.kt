/*
 * Shows the detail of one user transaction: an order passed in the intent under "OrderRecord" is
 * drawn as a three-step status timeline, pay type, phone, cards, amounts, time, order number, a
 * total, and an optional extended-service (insurance) section. onCreate sets the layout, attaches
 * the injected presenter, builds the title bar and calls initView, which binds every view and then
 * runs initData. The order must therefore already be stored by onIntent. The insurance section has
 * a return-fee button that is active for statuses "1" and "-2". Tapping it opens a dialog through
 * CheckUserState. This class is that dialog's listener, so onSuccess calls requestReturnFee on the
 * presenter. The reply comes back in setRequestReturn, which redraws the status through the same
 * showInsuranceStatus that initData uses.
 */
package com.yf.module_app_generaluser.ui.activity.home

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.mvp.user.contract.record.TransactionDetailPresenter
import app.mvp.user.contract.record.TransactionDetailView
import app.mvp.user.presenter.base.ContractPresenter

import com.yf.module_app_generaluser.R
import com.yf.module_basetool.base.BaseActivity
import com.yf.module_basetool.utils.CheckUserState
import com.yf.module_basetool.utils.DataTool
import com.yf.module_basetool.utils.SPTool
import com.yf.module_basetool.utils.networkutil.NetWorkTool
import com.yf.module_basetool.utils.stringutil.StringUtils
import com.yf.module_bean.agent.home.TransactionRecordBean
import com.yf.module_bean.publicbean.TInsuranceBean

import javax.inject.Inject

/**
 * 用户交易记录的详情界面
 */
class ActUserTransactionRecordDetail : BaseActivity(),
    TransactionDetailView<Any>, View.OnClickListener, CheckUserState.onCheckUserStateListener {

    /**
     * Filled in by injection, not by setPresenter. Every use goes through a safe call, so a
     * missing presenter turns attach, detach and the return-fee request into no-ops.
     */
    @Inject
    @JvmField
    var action: TransactionDetailPresenter? = null
    /**
     * These lateinit views are assigned only in initView. Touching one before initView runs throws
     * UninitializedPropertyAccessException, and initData relies on initView having bound them
     * first.
     */
    private lateinit var tvTotalMoney: TextView
    private lateinit var tvEndStatus/*交易最终状态*/: TextView
    /**
     * The three icons and two connector lines make up the status timeline that initData colours
     * per transaction state.
     */
    private lateinit var ivStatus1: ImageView
    private lateinit var lineStatus1: View
    private lateinit var ivStatus2: ImageView
    private lateinit var lineStatus2: View
    private lateinit var ivStatus3: ImageView
    private lateinit var tvContentStatus1: TextView
    private lateinit var tvContentStatus2: TextView
    private lateinit var tvContentStatus3: TextView
    private lateinit var tvPayType/*支付方式*/: TextView
    private lateinit var tvPhone/*手机号*/: TextView
    private lateinit var tvTransactionCard/*交易卡*/: TextView
    private lateinit var tvSettlementCard/*结算卡*/: TextView
    private lateinit var tvTransactionMoney/*交易总额*/: TextView
    private lateinit var tvServiceFee/*手续费*/: TextView
    private lateinit var tvTransactionTime/*交易时间*/: TextView
    private lateinit var tvOrderNo/*订单号*/: TextView

    /**
     * Read once in onIntent and never replaced. Every field shown by initData and the order number
     * sent in onSuccess come from this object.
     */
    private var orderInfo: TransactionRecordBean.OrderInfo? = null

    /**
     * The return-fee button in the insurance section. Its look and click handler are set only by
     * showInsuranceStatus.
     */
    var tvReturnFee: TextView? = null
    var tvCash: TextView? = null

    /**
     * If the extra is absent, orderInfo stays null: initData then skips the timeline and field
     * block, and hides the insurance rows.
     */
    override fun onIntent() {
        orderInfo = getIntent().getParcelableExtra("OrderRecord")
    }

    /**
     * Does nothing, so cancelling leaves the screen as it was.
     */
    override fun onCancel() {
    }

    /**
     * No view in this class is registered with this listener. The return-fee button uses its own
     * anonymous listener instead.
     */
    override fun onClick(v: View) {
    }

    /**
     * Empty because the presenter arrives through the injected action field.
     */
    override fun setPresenter(presenter: ContractPresenter) {
    }

    /**
     * Other result types are ignored, and so is a bean whose insuranceRetStatus is null, because
     * let skips it. In both cases the insurance row keeps its previous state.
     */
    override fun setRequestReturn(result: Any?) {
        if (result is TInsuranceBean) {
            result.insuranceRetStatus?.let {
                showInsuranceStatus(it)
            }
        }
    }

    /**
     * Maps an insurance status string to the status label's text and colour and to the return-fee
     * button's look. A null status falls into the else branch with an empty label and a greyed
     * button, and the label colour is left unchanged.
     */
    fun showInsuranceStatus(status: String?){
        var statusText = ""
        //投保状态 1表示投保成功 -1表示投保失败 2表示退保成功 -2表示退保失败 3表示投保处理中 4表示退保处理中
        if ("1" == status || "-2" == status) {//投保成功 或 退保失败
            // Only this branch attaches a click listener. The else branch changes the button's
            // colours but does not remove any listener set earlier.
            tvReturnFee?.setBackground(resources.getDrawable(R.drawable.shape_stroke_radius1_blue_bg))
            tvReturnFee?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Calls getInstance on each click with this activity. bindReturnFeeDialog
                    // receives this activity, which implements onCheckUserStateListener, so the
                    // dialog outcome can reach onSuccess or onCancel.
                    var checkUserState = CheckUserState.getInstance(this@ActUserTransactionRecordDetail)
                    checkUserState.bindReturnFeeDialog(this@ActUserTransactionRecordDetail)
                }
            })
            if ("1" == status) {
                tvStatus?.setText("投保成功")
                tvStatus?.setTextColor(resources.getColor(R.color.color_60C191))
            } else if ("-2" == status) {
                tvStatus?.setText("退保失败")
                tvStatus?.setTextColor(resources.getColor(R.color.color_e90202))
            }
        } else {//其他状态
            // Values outside the listed codes, such as "0", still show a label, "数据有误", in the
            // blue processing colour.
            if (status != null) {
                when (status) {
                    "-1" -> {
                        tvStatus?.setTextColor(resources.getColor(R.color.color_e90202))
                        statusText = "投保失败"
                    }
                    "2" -> {
                        tvStatus?.setTextColor(resources.getColor(R.color.color_60C191))
                        statusText = "退保成功"
                    }
                    "3" -> {
                        tvStatus?.setTextColor(resources.getColor(R.color.color_5191ec))
                        statusText = "投保处理中"
                    }
                    "4" -> {
                        tvStatus?.setTextColor(resources.getColor(R.color.color_5191ec))
                        statusText = "退保处理中"
                    }
                    else -> {
                        tvStatus?.setTextColor(resources.getColor(R.color.color_5191ec))
                        statusText = "数据有误"
                    }
                }
            }
            // The label is set once after the when, so null leaves it as the empty initial text.
            tvStatus?.setText(statusText)
            tvReturnFee?.setTextColor(resources.getColor(R.color.public_color_blue_alph80))
            tvReturnFee?.setBackground(resources.getDrawable(R.drawable.shape_stroke_radius1_blue_alph80_bg))
        }
    }

    /**
     * Sets the localized title and a back button. It runs in onCreate before initView.
     */
    override fun initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title))
            .setBack(true)
            .build()
    }

    /**
     * Fills the timeline by txnState and the detail fields, then decides on the insurance section,
     * then computes the total. The last two steps sit outside the null check and read orderInfo
     * only through safe calls.
     */
    private fun initData() {
        if (null != orderInfo) {
        // Stays empty for any txnState not listed below. In that case the timeline keeps the
        // layout's default icons and colours, and tvEndStatus is cleared.
        var status: String = ""
        when (orderInfo!!.txnState) {
            // States 1 and 2 show step one as in progress and steps two and three as failed icons.
            // The connectors stay neutral grey rather than orange.
            1, 2 ->{
                status = "交易处理中"
                tvContentStatus1.text = "交易处理中"
                tvContentStatus2.text = "银行处理失败"
                tvContentStatus3.text = "结算失败"
                // The context used here is the activity returned by getContext below.
                ivStatus1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_ing))
                ivStatus2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                ivStatus3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                lineStatus1.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_black3))
                lineStatus2.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_black3))
                tvEndStatus.setTextColor(ContextCompat.getColor(context,R.color.public_color_black2))
                tvContentStatus1.setTextColor(ContextCompat.getColor(context,R.color.public_color_gray2))
                tvContentStatus2.setTextColor(ContextCompat.getColor(context,R.color.public_color_gray2))
                tvContentStatus3.setTextColor(ContextCompat.getColor(context,R.color.public_color_gray2))
            }
            // States 10 and 11 mark all three steps failed and turn the lines and texts orange.
            10, 11 ->{
                status = "交易失败"
                tvContentStatus1.text = "交易失败"
                tvContentStatus2.text = "银行处理失败"
                tvContentStatus3.text = "结算失败"
                ivStatus1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                ivStatus2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                ivStatus3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                lineStatus1.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                lineStatus2.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvEndStatus.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvContentStatus1.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvContentStatus2.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvContentStatus3.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
            }
            // States 12 and 13 share the failed layout and differ only in the first step's text:
            // 12 is cancelled, and 13 is invalid.
            13, 12 ->{
                if (orderInfo!!.txnState == 12) {
                    tvContentStatus1.text = "交易取消"
                    status = "交易取消"
                } else {
                    tvContentStatus1.text = "交易失效"
                    status = "交易失效"
                }
                tvContentStatus2.text = "银行处理失败"
                tvContentStatus3.text = "结算失败"
                ivStatus1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                ivStatus2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                ivStatus3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_fail))
                lineStatus1.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                lineStatus2.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvEndStatus.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvContentStatus1.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvContentStatus2.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
                tvContentStatus3.setTextColor(ContextCompat.getColor(context,R.color.public_color_orange3))
            }
            // States 3 and 4 mark all steps successful in blue, while the end-status text stays
            // black.
            3, 4 ->{
                status = "交易成功"
                tvContentStatus1.text = "交易成功"
                tvContentStatus2.text = "银行处理成功"
                tvContentStatus3.text = "结算成功"
                ivStatus1.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_success))
                ivStatus2.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_success))
                ivStatus3.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.user_img_transaction_record_success))
                lineStatus1.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_blue1))
                lineStatus2.setBackgroundColor(ContextCompat.getColor(context,R.color.public_color_blue1))
                tvEndStatus.setTextColor(ContextCompat.getColor(context,R.color.public_color_black2))
                tvContentStatus1.setTextColor(ContextCompat.getColor(context,R.color.public_color_blue1))
                tvContentStatus2.setTextColor(ContextCompat.getColor(context,R.color.public_color_blue1))
                tvContentStatus3.setTextColor(ContextCompat.getColor(context,R.color.public_color_blue1))
            }
        }
        tvEndStatus.setText(status)
                // txnType, txnAmount and sumTxnFee are read with !!, so the order must carry them.
                // If one is null, a NullPointerException ends initData.
                tvPayType.setText(StringUtils.nullStrToEmpty(DataTool.getTransactionPayType(orderInfo!!.txnType!!)))
                tvPhone.setText(
                    StringUtils.nullStrToEmpty(
                        DataTool.hideMobilePhone4(
                            orderInfo!!.payeeMobile
                        )
                    )
                )
                tvTransactionCard.setText(
                    StringUtils.nullStrToEmpty(
                        DataTool.formatCardUser(
                            orderInfo!!.txnShortCardNo
                        )
                    )
                )
                tvSettlementCard.setText(
                    StringUtils.nullStrToEmpty(
                        DataTool.formatCardUser(
                            orderInfo!!.filterPayeeCardId
                        )
                    )
                )//结算卡
                tvTransactionMoney.setText(
                    StringUtils.nullStrToEmpty(
                        DataTool.currencyFormat(
                            orderInfo!!.txnAmount!!.toString()
                        )
                    )
                )
                tvServiceFee.setText(
                    StringUtils.nullStrToEmpty(
                        DataTool.currencyFormat(
                            orderInfo!!.sumTxnFee!!.toString()
                        )
                    )
                )
                // The pattern shows minutes and omits seconds.
                tvTransactionTime.setText(
                    StringUtils.nullStrToEmpty(
                        DataTool.dateFormat(
                            orderInfo!!.createTime,
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                )
                // Unlike the fields above, orderNo is read with a safe call, and nullStrToEmpty
                // turns a null into empty text.
                tvOrderNo.setText(StringUtils.nullStrToEmpty(orderInfo?.orderNo))
            }
        val insuranceRetAmount = orderInfo?.insuranceRetAmount
        // The amount's presence alone decides whether both insurance rows show. A null amount
        // hides them, and then showInsuranceStatus is not called, so tvStatus and tvReturnFee keep
        // their layout state.
        if(insuranceRetAmount != null){//insuranceRetAmount 不为null时显示延保服务
            rlDelayService?.setVisibility(View.VISIBLE)
            rlDelayServiceStatus?.setVisibility(View.VISIBLE)
            tvCash?.setText(DataTool.currencyFormat(insuranceRetAmount))
            // The order stores the status as a non-string value. toString turns -1 into "-1" so
            // the string codes in showInsuranceStatus match, and a null status stays null.
            var insuranceRetStatus = orderInfo?.insuranceRetStatus?.toString()
            showInsuranceStatus(insuranceRetStatus)
        }else{
            rlDelayService?.setVisibility(View.GONE)
            rlDelayServiceStatus?.setVisibility(View.GONE)
        }
        // When the insurance status is -1 (insurance failed), the insurance amount is not
        // deducted, so the total is the transaction amount minus the fee. For example, 1000.00
        // minus 6.00 shows as "994.00": the sum is exact to the cent.
        if(null != orderInfo &&  null != orderInfo?.insuranceRetStatus && -1 == orderInfo?.insuranceRetStatus ){//失败
            // Each operand goes through currencyFormat and then String.toBigDecimal, so
            // currencyFormat must return a plain numeric string or NumberFormatException is
            // thrown. toPlainString keeps the result free of exponent notation.
            tvTotalMoney.setText((DataTool.currencyFormat(orderInfo?.txnAmount?.toString()).toBigDecimal() - DataTool.currencyFormat(orderInfo?.sumTxnFee?.toString()).toBigDecimal()).toPlainString())
        }else{
            // In every other case, including a missing status, the insurance amount is also
            // deducted. For example, 1000.00 minus 6.00 minus 2.00 shows as "992.00". This sum runs
            // outside the null check on orderInfo, and all operands are read through safe calls.
            tvTotalMoney.setText((DataTool.currencyFormat(orderInfo?.txnAmount?.toString()).toBigDecimal() - DataTool.currencyFormat(orderInfo?.sumTxnFee?.toString()).toBigDecimal() - DataTool.currencyFormat(orderInfo?.insuranceRetAmount?.toString()).toBigDecimal()).toPlainString())
        }
        }

    /**
     * Must run after setContentView, because findViewById looks in the inflated layout. It calls
     * initData last so that every view it writes to is bound.
     */
    override fun initView() {
        tvTotalMoney = findViewById(R.id.tv_user_transaction_total_money)
        tvEndStatus = findViewById(R.id.tv_user_transaction_end_status)
        ivStatus1 = findViewById(R.id.iv_user_transaction_status1)
        lineStatus1 = findViewById(R.id.v_user_line_transaction_status1)
        ivStatus2 = findViewById(R.id.iv_user_transaction_status2)
        lineStatus2 = findViewById(R.id.v_user_line_transaction_status2)
        ivStatus3 = findViewById(R.id.iv_user_transaction_status3)
        tvContentStatus1 = findViewById(R.id.tv_user_transaction_content_status1)
        tvContentStatus2 = findViewById(R.id.tv_user_transaction_content_status2)
        tvContentStatus3 = findViewById(R.id.tv_user_transaction_content_status3)
        tvPayType = findViewById(R.id.tv_user_record_detail_paytype)
        tvPhone = findViewById(R.id.tv_user_record_detail_phone)
        tvTransactionCard = findViewById(R.id.tv_user_record_detail_transaction_card)
        tvSettlementCard = findViewById(R.id.tv_user_record_detail_Settlement_card)
        tvTransactionMoney = findViewById(R.id.tv_user_record_detail_transaction_money)
        tvServiceFee = findViewById(R.id.tv_user_record_detail_shouxufei)
        tvTransactionTime = findViewById(R.id.tv_user_record_detail_transaction_time)
        tvOrderNo = findViewById(R.id.tv_user_record_detail_transaction_order_no)

        // These views are nullable and written through safe calls. If an id is missing from the
        // layout, that update is skipped instead of failing.
        tvReturnFee = findViewById(R.id.tvReturnFee)
        tvCash = findViewById(R.id.tvCash)
        rlDelayService = findViewById(R.id.rlDelayService)
        rlDelayServiceStatus = findViewById(R.id.rlDelayServiceStatus)
        tvStatus = findViewById(R.id.tvStatus)
        initData()
    }

    /**
     * These are declared below initView but are still ordinary properties, assigned in initView
     * before initData reads them.
     */
    var rlDelayService :RelativeLayout? = null
    var rlDelayServiceStatus :RelativeLayout? = null
    var tvStatus: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_user_transaction_record_detail)
        // The presenter gets the view before initView, so a reply can never find the view
        // unattached. dropView in onDestroy ends that link.
        action?.takeView(this)
        initBar()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        action?.dropView()
    }

    override fun onNetworkConnected(type: NetWorkTool.NetworkType) {
    }

    override fun onNetworkDisConnected() {
    }

    /**
     * Returns the activity itself. initData's ContextCompat calls resolve their context through
     * this method.
     */
    override fun getContext(): Activity {
        return this
    }

    override fun onSuccess() {
        // Sends the customer id, stored as an int in preferences and sent as text, followed by the
        // order number, which may be null. The reply arrives in setRequestReturn.
        action?.requestReturnFee(arrayOf(SPTool.getInt(this, "SP_CustomerId").toString(), orderInfo?.orderNo))
    }
}
