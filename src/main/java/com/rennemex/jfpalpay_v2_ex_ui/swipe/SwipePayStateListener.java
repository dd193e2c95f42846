package com.rennemex.jfpalpay_v2_ex_ui.swipe;

import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

public class SwipePayStateListener extends PayCallStateListener {

	public final SwipeCardActivity host;

	public SwipePayStateListener(SwipeCardActivity host) {
		super();
		this.host = host;
	}

	@Override
	public void onSuccessCall(String tag, Object... extras) {
		// Finishes with result code 101 and passes the tag on.
		host.finishWithResultCode(RenneMexPay.RESULT_CODE_CARD_PAY, tag);
	}

	@Override
	public void onStateCall(String state, String extra) {
		// 将交易状态转发给处理器
		host.timeoutHandler
				.obtainMessage(0, new String[]{state, extra})
				.sendToTarget();
	}

	@Override
	public void onErrorStateCall(ResultCodes resultCode) {
		// Both paths pass the pay type. After a cancel (prompts on, the cancel prompt played) the
		// result goes without a further prompt.
		if (SwipeCardActivity.isPromptEnabled()) {
			SwipeCardActivity.showBaseResultFor(host,
					resultCode, SwipeCardActivity.getPayInfo(host).getPayType());
		} else {
			SwipeCardActivity.showResultMessageFor(host, resultCode, SwipeCardActivity.getPayInfo(host).getPayType());
		}
	}

}
