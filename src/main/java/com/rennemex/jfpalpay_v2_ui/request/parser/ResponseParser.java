/*
 * Turns received payment data into bean objects. fillPayInfo decrypts the result with its aesKey
 * through the native support class and reads a "keyboards" array whose images are Base64 zlib
 * data, inflated back to text by inflateBase64. It then copies the order fields. parseSalesSlip
 * and parseQuickSlip URL-decode a message, parse its "message" string as a second JSON object, and
 * fill a SalesSlipInfo. Amounts in cents go through formatAmount. Each of the three catches any
 * exception, prints it, and returns the object filled up to the point of failure.
 */
package com.rennemex.jfpalpay_v2_ui.request.parser;

import android.util.Base64;

import com.syravex.paysdk.jni.DSSDKNativeSupport;
import com.rennemex.jfpalpay_v2_ui.bean.KeyboardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.bean.SalesSlipInfo;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
	private String optString(JSONObject obj, String key) throws JSONException {
		// Gives "" for a missing key, so callers can split or format the value without a null
		// check.
		return obj.has(key) ? obj.getString(key) : "";
	}

	/**
	 * Decodes Base64, then zlib-inflates the bytes into a 4096-byte buffer that doubles while it
	 * fills, and decodes the inflated bytes with the platform default charset.
	 */
	private String inflateBase64(String content) throws DataFormatException {
		byte[] data = Base64.decode(content, Base64.DEFAULT);
		Inflater decompresser = new Inflater();
		decompresser.setInput(data, 0, data.length);
		byte[] result = new byte[1024 * 4];
		int retLength = decompresser.inflate(result);
		// A completely full buffer means more output may be pending. For 6000 inflated bytes, the
		// first pass gives 4096, the buffer grows to 8192, and the second pass adds 1904. Since
		// 6000 is less than 8192, the loop stops.
		while (retLength == result.length) {
			result = Arrays.copyOf(result, result.length * 2);
			retLength += decompresser.inflate(result, retLength, result.length - retLength);
		}
		decompresser.end();
		// Trims the buffer to the bytes actually produced before decoding them.
		return new String(Arrays.copyOf(result, retLength));
	}

	/**
	 * The same payInfo instance is returned, cast unchecked to the caller's T. Keyboards are
	 * assigned only after every entry is parsed, so one bad image leaves them, and every field
	 * after them, unset.
	 */
	public <T extends SDKPayModel> T fillPayInfo(ResponseBuilder response,
			SDKPayModel payInfo) {
		List<KeyboardInfo> keyboards = new ArrayList<KeyboardInfo>();
		try {
			String content = DSSDKNativeSupport.getInstance().getDecryptContent(
					response.getResult(), response.getAesKey());
			JSONObject obj = new JSONObject(content);
			String array = obj.getString("keyboards");
			JSONArray jsonArray = new JSONArray(array);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				KeyboardInfo keyboard = new KeyboardInfo();
				keyboard.setImgBase64(inflateBase64(jsonObject
						.getString("imgBase64")));
				keyboard.setIndexValue(jsonObject.getString("indexValue"));
				keyboard.setOrder(jsonObject.getString("order"));
				keyboards.add(keyboard);
			}
			payInfo.setKeyboards(keyboards);
			// A missing rndArray gives "", which splits into an array holding one empty string.
			payInfo.setRndArray(optString(obj, "rndArray").split("&"));
			payInfo.setOrderValidityPeriod(optString(obj,
					"orderValidityPeriod"));
			payInfo.setNfcTerminalKey(optString(obj, "nfcTerminalKey"));
			payInfo.setAmount(optString(obj, "amount"));
			payInfo.setSysOrderId(optString(obj, "sysOrderId"));
			payInfo.setMerchantOrderId(optString(obj, "orderId"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (T) payInfo;
	}

	// 单位为分
	public String formatAmount(String amount) {
		if (amount.isEmpty()) {
			amount = "0.00";
		} else {
			Double tmpDouble = 0D;
			tmpDouble = Double.parseDouble(amount) / 100;
			DecimalFormat df = new java.text.DecimalFormat("##0.00");
			amount = df.format(tmpDouble);
		}
		return amount;
	}

	public SalesSlipInfo parseSalesSlip(String message) {
        SalesSlipInfo slip = new SalesSlipInfo();
		try {
			// The message is URL-decoded as UTF-8 before JSON parsing, so a "+" in it becomes a
			// space.
			message = URLDecoder.decode(message, "UTF-8");
			JSONObject obj = new JSONObject(message);
			String data = obj.getString("message");
			obj = new JSONObject(data);
			// The JSON keys differ from the setter names, such as merchantId going to MerchantNo
			// and selectId to SelectNo. A key change on either side must keep these pairs.
			slip.setAmount(formatAmount(optString(obj, "amount")));
			slip.setAcquiringBank(optString(obj, "acquiringBand"));
			slip.setBankcardAssociation(optString(obj, "bankCardAssociation"));
			slip.setCardNo(optString(obj, "cardNo"));
			slip.setDateTime(optString(obj, "dateTime"));
			slip.setExpiry(optString(obj, "expiry"));
			slip.setIssuingBank(optString(obj, "issuingBank"));
			slip.setMerchantNo(optString(obj, "merchantId"));
			slip.setMerchantName(optString(obj, "merchantName"));
			slip.setSelectNo(optString(obj, "selectId"));
			slip.setTerminalId(optString(obj, "terminalId"));
			slip.setTransactionType(optString(obj, "transactionType"));
		} catch (Exception e) {
			e.printStackTrace();
        }
		return slip;
	}

	public SalesSlipInfo parseQuickSlip(String message) {
        SalesSlipInfo slip = new SalesSlipInfo();
		try {
			message = URLDecoder.decode(message, "UTF-8");
			JSONObject obj = new JSONObject(message);
			String data = obj.getString("message");
			obj = new JSONObject(data);
			slip.setAmount(formatAmount(optString(obj, "amount")));
			// Date and time are joined with a space, so when both are missing the result is " "
			// rather than empty.
			slip.setDateTime(optString(obj, "localDate") + " "
					+ optString(obj, "localTime"));
			slip.setMerchantNo(optString(obj, "merchantCode"));
			slip.setMerchantName(optString(obj, "merchantName"));
			slip.setSelectNo(optString(obj, "id"));
			slip.setTransactionType(optString(obj, "payMethod"));
			slip.setPayOrderId(optString(obj, "payOrderId"));
		} catch (Exception e) {
			e.printStackTrace();
        }
		return slip;
	}
}
