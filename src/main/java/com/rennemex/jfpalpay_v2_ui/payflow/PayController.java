/*
 * Central dispatcher of the payment SDK. It loads device resources, drives the swipe, NFC and QR
 * flows, and sends trade, authorization, query and withdrawal requests through the PayApi
 * singleton, each with a callback object that reports to a PayCallStateListener. trade and
 * orderAuth keep their model in payModel and register receiver for the result broadcast. The trade
 * and authorization callbacks compare payModel with the model they captured so they can drop stale
 * replies. The other requests build a local SDKPayModel and leave this shared state alone. trade
 * registers on _context, which init sets, so init must run first.
 */
package com.rennemex.jfpalpay_v2_ui.payflow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.rennemex.jfpalpay_v2_dl.bean.DLBean;
import com.rennemex.jfpalpay_v2_dl.loadrestask.LoadSDKResTask;
import com.rennemex.jfpalpay_v2_ui.RennemexEnvironment;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.HttpRequester;
import com.rennemex.jfpalpay_v2_ui.request.PayApi;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * desc:   支付中心，调度/路由
 */
public class PayController implements PayFlowAuth, PayFlowQr, PayFlowQuery,
		PayFlowLoadable {


	/**
	 * 任务过程中，状态回调
	 */
	public PayCallStateListener callStateListener = null;

	/**
	 * 缓存上下文对象，初始化设置
	 */
	public Context _context;
	/**
	 * 当前支付任务过程中的交易方式
	 */
	public String payType = "";

	/**
	 * 设备相关模块信息
	 */
	public List<DLBean> modeLists = new ArrayList<>();

	/**
	 * 授权交易过程前一部分信息
	 */
	public SDKPayModel payModel;
	/**
	 * 接收支付结果广播
	 */
	public final BroadcastReceiver receiver = new PayResultReceiver(this);

	/**
	 * Digit source for getTransLogNo. Numbers are random, not sequential, so two trades can get
	 * the same six digits.
	 */
	public
	Random random = new Random();
	/**
	 * [获取商户流水号]
	 *
	 * @return 随机生成的6位商户流水号
	 */
	private
	String getTransLogNo() {
		String transNo = "";
		// Each pass appends one digit from 0 to 9, so the loop runs exactly six times and keeps
		// leading zeros. For example, draws of 0, 4, 2, 9, 1, 7 give "042917".
		while (transNo.length() < 6) {
			transNo += random.nextInt(10);
		}
		return transNo;
	}

	/**
	 * Created on demand by connect or showQRcode, whichever runs first, and then shared by both.
	 * destroy stops it but keeps the object.
	 */
	public
	SwipeController swipeCardTask;
	/**
	 * [资源文件加载任务]
	 * Resource file loading task
	 */
	public LoadSDKResTask loadSDKResTask;
	/**
	 * Stays null until resources load successfully. Until then openNfc returns -1, and disableNFC
	 * and onNewIntent do nothing.
	 */
	public NfcCardHelper nfcSwingCardTask;

	/**
	 * Passed as the tag argument to the PayApi calls that take one.
	 */
	public final String tag = getClass().getSimpleName().replace(".class", "");

	/**
	 * [停止刷卡任务]，并清除当前支付信息
	 */
	public
	void destroy() {
		// Clearing payModel also makes onNewIntent ignore NFC intents and makes
		// PayTradeResultCallback drop a late success.
		if (swipeCardTask != null) {
			swipeCardTask.stopSwipe();
			swipeCardTask.clearTask();
		}
		payModel = null;
	}

	/**
	 * 执行通用请求任务，两个参数集合都不为空时才发起
	 *
	 * @param path               请求路径
	 * @param requestParams      请求参数
	 * @param responseParams     响应内容解析集合元素
	 * @param callStateListener  回调
	 */
	public
	void executeTask(Context context,
	                 String path,
	                 HashMap<String, Object> requestParams,
	                 HashMap<String, Object> responseParams,
	                 final PayCallStateListener callStateListener) {
		// If either map is missing, the call ends silently: no request is sent and the listener is
		// never called.
		if (requestParams == null || responseParams == null)
			return;
		// Both outcomes reach the listener unchanged through PayTradeCallback.
		PayApi.getInstance().postPublicTaskWithParams(path, requestParams, responseParams, new PayTradeCallback(this, callStateListener));
	}

	/**
	 * [实例化资源文件加载任务]
	 */
	public
	PayController() {
		if (null == loadSDKResTask)
			loadSDKResTask = new LoadSDKResTask();
	}

	/**
	 * 初始化，加载资源文件信息
	 */
	public
	void init(Context context, RennemexEnvironment environment) {
		if (null != loadSDKResTask) {
			// The application context outlives any Activity passed in. trade, connect and
			// showQRcode use this stored context later.
			_context = context.getApplicationContext();
			// When loading reports success, ResLoadedHandler refills modeLists and creates
			// nfcSwingCardTask.
			loadSDKResTask.loadResFile(_context, new ResLoadedHandler(this));
		}
	}

	/**
	 * [开始刷卡读卡任务]
	 */
	public
	void connect(Context context, PayInfo swipeInfo, PayCallStateListener callStateListener) {
		// Built from the modeLists object, which ResLoadedHandler fills in place once loaded.
		if (swipeCardTask == null) {
			swipeCardTask = new SwipeController(_context, modeLists);
		}

		// The swipe task is still created when swipeInfo or the listener is null; only the start
		// is skipped.
		if (null == swipeInfo || null == callStateListener) return;
		// payModel may be null here if no trade or orderAuth has run, or after destroy.
		swipeCardTask.start(context, payModel, swipeInfo, callStateListener);
	}

	/**
	 * [打开NFC读卡]
	 * Open the NFC card reading
	 */
	public
	int openNfc(Context context) {
		if (nfcSwingCardTask != null)
			return nfcSwingCardTask.openNfc(context);
		return -1;
	}


	/**
	 * [NFC断开读取任务]
	 */
	public
	void disableNFC(Context context) {
		if (nfcSwingCardTask != null)
			nfcSwingCardTask.disableNfc(context);
	}

	/**
	 * 交易允许NFC读卡时，收到NFC意图后开始读卡
	 */
	public
	void onNewIntent(Context context, Intent intent) {
		// Reads a card only when trade enabled NFC reading, payModel is still set, and resources have
		// loaded.
		if (context == null) return;
		// Among these classes, PayTradeResultCallback is the one that turns the flag on, when a
		// trade succeeds. PayAuthCallback leaves it off, so orderAuth alone does not enable NFC
		// reading.
		if (payModel != null && payModel.isAllowReadNfc() && nfcSwingCardTask != null) {
			// The flag is cleared before reading, so a second NFC intent for the same trade starts
			// no second read. This allows one read per successful trade response.
			payModel.setAllowReadNfc(false);
			if (callStateListener != null)
				callStateListener.onStateCall("0x2A1", "");
			// callStateListener may be null; NfcReadListener checks for that before reporting.
			nfcSwingCardTask.readCard(context, intent, payModel, callStateListener);
		}
	}

	/**
	 * [展示二维码]
	 */
	public
	void showQRcode(String qRcode, String orderId, final PayCallStateListener listener){
	    // Same on-demand creation as in connect, using the application context stored by init.
	    if (swipeCardTask == null) {
		    swipeCardTask = new SwipeController(_context, this.modeLists);
	    }
	    // The boolean from showQrCode picks the report: true gives 0x2A3 and false gives
	    // ResultCodes.SDK17. listener must not be null.
	    if (swipeCardTask.showQrCode(qRcode,orderId, 600)) {
		    listener.onStateCall("0x2A3", "");
	    } else {
		    listener.onErrorStateCall(ResultCodes.SDK17);
	    }
    }

	/**
	 * [交易入口]，请求成功后允许NFC读卡
	 */
	public
	void trade(PayInfo payInfo, final PayCallStateListener levelListener) {
		// Stored first so that PayResultReceiver and onNewIntent report to this trade's listener.
		callStateListener = levelListener;
		// PayResultReceiver copies payType onto the result it reports.
		payType = payInfo.getPayType();
		levelListener.onStateCall("0x1A0", "");
		// Replaces any earlier payModel. A response still pending for an earlier trade is then
		// dropped.
		payModel = new SDKPayModel();
		payModel.setPayInfo(payInfo);

		payModel.setPayMethod("2");

		String transNo = getTransLogNo();
		payModel.setTransNo(transNo);
		payModel.setAmount(payInfo.getAmount());
		// A registration is made for each trade, and the receiver unregisters itself after the
		// first matching broadcast.
		registerResultReceiver(_context); //注册接收器，接收回调信息
		// The callback is built after payModel is replaced, so it captures this trade's model.
		// Built any earlier, it would treat its own reply as stale and drop it.
		PayApi.getInstance().payOrRetry(payModel, tag, new PayTradeResultCallback(this, levelListener));
	}

	/**
	 * 注册支付结果接收器，仅接收本应用内发出的广播
	 */
	private
	void registerResultReceiver(Context context) {
		IntentFilter filter = new IntentFilter("com.rennemex.jfpalpay.pay.result");
		// On API 33 and later, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		// Older versions lack the flag and use the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	public
	void qrPayResult(PayInfo payInfo,final ResponseListener listener){
		// payInfo is passed straight through, and the reply goes to a ResponseListener rather than
		// a PayCallStateListener.
		PayApi.getInstance().queryOrder(payInfo,listener);
	}

	/**
	 * Uses a local SDKPayModel, so payModel, the NFC flag and the result receiver are not touched. No
	 * amount is copied into it.
	 */
	public
	void noCardPay(Context context, PayInfo payInfo, PayCallStateListener levelListener) {
		levelListener.onStateCall("0x1A0", "");
		SDKPayModel model = new SDKPayModel();
		model.setPayInfo(payInfo);
		model.setTransNo(getTransLogNo());
		noCardPayTask(model, levelListener);
	}

	/**
	 * 无卡支付请求
	 */
	public
	final
	void noCardPayTask(SDKPayModel model, PayCallStateListener levelListener) {
		// model.getPayInfo() must be set, as noCardPay does, because the business code is read
		// from it.
		PayApi.getInstance().payWithBizCode(model, tag, model.getPayInfo().getBizCode(), new PayNoCardCallback(this, levelListener));
	}

	/**
	 * [授权交易入口]
	 */
	public
	void orderAuth(Context context, PayInfo payInfo, PayCallStateListener callStateListener) {
		this.callStateListener = callStateListener;
		payType = payInfo.getPayType();
		// The listener and payType are stored before this check. A null listener therefore still
		// overwrites them, while payModel and the receiver stay untouched.
		if (callStateListener == null) return;
		callStateListener.onStateCall("0x1A0", "");
		payModel = new SDKPayModel();
		payModel.setPayInfo(payInfo);
		payModel.setTransNo(getTransLogNo());
		payModel.setAmount(payInfo.getAmount());
		// Unlike trade, this registers on the caller's application context, so this step does not
		// depend on init having set _context.
		registerResultReceiver(context.getApplicationContext()); //注册接收器，接收回调信息
		PayApi.getInstance().payOrRetry(payModel, tag, new PayAuthCallback(this, callStateListener));
	}


	/**
	 * <b>查询商户余额</b>
	 */
	public
	void queryAccountMoney(Context context, PayInfo payInfo, PayCallStateListener levelListener) {
		// These queries and withdrawals build their own model or pass params through. None of them
		// touches payModel, payType or callStateListener.
		SDKPayModel model = new SDKPayModel();
		model.setPayInfo(payInfo);
		PayApi.getInstance().queryBalance(model, tag, new QueryAccountCallback(this, levelListener));
	}

	/**
	 * <b>查询商户流水</b>
	 */
	public
	void getTransFlowString(Context context, HashMap<String, Object> params, final PayCallStateListener levelListener) {
		// A null params map returns silently with no callback. getTransFlowDetailString behaves
		// the same way.
		if (params == null) return;
		PayApi.getInstance().queryTransFlowList(params, tag, new TransFlowCallback(this, levelListener));
	}

	/**
	 * <b>查询商户流水详情</b>
	 */
	public
	void getTransFlowDetailString(Context context, HashMap<String, Object> params, final PayCallStateListener levelListener) {
		if (params == null) return;
		PayApi.getInstance().getTransDetail(params, tag, new TransFlowDetailCallback(this, levelListener));
	}

	/**
	 * <b>钱包账户提现</b>
	 */
	public
	void withdrawalsTask(Context context, PayInfo payInfo, final PayCallStateListener levelListener) {
		SDKPayModel model = new SDKPayModel();
		model.setPayInfo(payInfo);
		PayApi.getInstance().withdraw(model, tag, new WithdrawalCallback(this, levelListener));
	}


	/**
	 * <b>查询钱包余额</b>
	 */
	public
	void queryWithdrawalsAccountTask(Context context, PayInfo payInfo, final PayCallStateListener levelListener) {
		SDKPayModel model = new SDKPayModel();
		model.setPayInfo(payInfo);
		PayApi.getInstance().queryWalletRecord(model, tag, new QueryWithdrawalCallback(this, levelListener));
	}

	/**
	 *<b>T1 提现</b>
	 * */
	public
	void withdrawalsT1Task(Context context, PayInfo payInfo, final PayCallStateListener levelListener) {
		SDKPayModel model = new SDKPayModel();
		model.setPayInfo(payInfo);
		PayApi.getInstance().withdrawMulti(model, tag, new WithdrawalT1Callback(this, levelListener));
	}

	public
	void unionQRPay(Context context, PayInfo payInfo, PayCallStateListener levelListener) {
		// Like noCardPay, this uses a local model with a fresh six-digit transaction number, so
		// shared state is untouched. The private overload sends it.
		SDKPayModel model = new SDKPayModel();
		model.setPayInfo(payInfo);
		model.setTransNo(getTransLogNo());
		unionQRPay(model, levelListener);
	}
	/**
	 *<b>银联二维码收款</b>
	 * */
	private
	void unionQRPay(SDKPayModel model, PayCallStateListener levelListener) {
		PayApi.getInstance().payWithAuthCode(model, tag, new PayUnionQrCallback(this, levelListener));
	}

	/**
	 * 设置连接、读取、写入超时
	 */
	public
	void setConnectTimeout(int connTime, int readTime, int writeTime) {
		// Each call creates a new HttpRequester only to pass it the three timeout values.
		new HttpRequester().setDebugTimeouts(connTime, readTime, writeTime);
	}

}
