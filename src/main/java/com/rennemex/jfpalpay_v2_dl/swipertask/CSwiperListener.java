/*
 * Adapts the vendor swipe callbacks into two app-facing hooks. Status events become update calls
 * that post a {method, detail, result code} array to a main-looper Handler, and its handleMessage
 * passes the array to onUpdate, so onUpdate runs on the UI thread whatever thread the event came
 * from. A completed decode is instead packed into a JSON string and given straight to
 * onSwipCardSuccess, and any failure while packing is reported as onError with SDK11.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.jfpaldl.contract.DLContract;

import org.json.JSONObject;

public abstract class CSwiperListener implements DLContract.SwipeTaskImpl.SwipeCardTaskCallback {

    /**
     * 用于更新用户界面.
     *
     * @param method
     * @param detailMessage
     * @param sdkMsg
     */
    public abstract void onUpdate(String method, String detailMessage, SwiperResultCodes sdkMsg);

    /**
     * 刷卡成功回调.
     *
     * @param cardInfo
     * @param enPin
     * @param ksn
     */
    public abstract void onSwipCardSuccess(String cardInfo, String enPin, String ksn);

    /**
     * Bound to the main looper, so messages are handled on the UI thread even when the handler is
     * created off it.
     */
    public class UpdateHandler extends Handler {
        public UpdateHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Object[] arr = (Object[]) msg.obj;
            // The first two elements are concatenated with "", so a null becomes the text "null";
            // a null third element passes null as the result code.
            onUpdate("" + arr[0], "" + arr[1], arr[2] == null ? null : (SwiperResultCodes) arr[2]);
        }
    }

    public UpdateHandler sHandler;

    private Handler getHandler() {
        // The class-wide lock makes concurrent first updates on one listener create a single
        // handler.
        synchronized (CSwiperListener.class) {
            if (sHandler == null) {
                sHandler = new UpdateHandler();
            }
            return sHandler;
        }
    }

    /**
     * Update kv.
     *
     * @param method
     * @param sdkMsg
     */
    public void update(String method, SwiperResultCodes sdkMsg) {
        // Sends what -1 with an empty detail, while the other overload sends a detail with a null
        // code, so onUpdate receives either a code or a text detail.
        getHandler().obtainMessage(-1, new Object[]{method, "", sdkMsg}).sendToTarget();

    }

    /**
     * Update kv.
     *
     * @param method
     * @param detailMessage
     */
    public void update(String method, String detailMessage) {
        getHandler().obtainMessage(-1, new Object[]{method, detailMessage, null}).sendToTarget();
    }

    @Override
    public void onBluetoothBounded() {
        update("onBluetoothBounded", "");
    }

    @Override
    public void onBluetoothBounding() {
        update("onBluetoothBounding", "");
    }

    @Override
    public void onConnectTimeout() {

        update("onConnectTimeout",SwiperResultCodes.SDK09);
    }

    @Override
    public void onDecodeCompleted(String icSerialNo, String ksn, String encTracks, int track1Length, int track2Length,
                                  int track3Length, String random, String pinKsn, String maskedPAN, String expiryDate,
                                  String cardHolderName, String serviceCode, String icData, boolean isSupportService,
                                  String encSelPIN, String handBrushWay, String modeFlag, String formatID, String cardType) {
        try {
            JSONObject obj = new JSONObject();
            // ksn must have at least 20 characters. terminalCode is its first 20 characters and
            // snCode its characters 4 to 19, both upper-cased, e.g. "0000123456789abcdef0" gives
            // "0000123456789ABCDEF0" and "123456789ABCDEF0".
            String terminalCode = ksn.subSequence(0, 20).toString();
            String snCode = ksn.subSequence(4, 20).toString();
            terminalCode = terminalCode.toUpperCase();
            //保存数据----------------------------------------------------------------------------------------

            obj.put("terminalCode", terminalCode);
            obj.put("snCode", snCode.toUpperCase());

            obj.put("trkData", encTracks.toUpperCase());
            // track里面随机数
            obj.put("rndNum", random.toUpperCase());
            obj.put("handBrushWay", handBrushWay);
            // devType is the first two characters of formatID when isSupportService is true,
            // otherwise of modeFlag; a shorter or null value throws and is reported as onError.
            String devType = isSupportService ? formatID : modeFlag;
            devType = devType.substring(0, 2);
            obj.put("devType", devType);

            // 如果是IC卡数据需要去解析
            if (cardType.equals("MI")) {
                obj.put("icSerialNo", icSerialNo);
            }

            // Both IC keys are always present and stay empty unless icData has content.
            obj.put("icData", "");
            obj.put("icRand", "");
            if (icData != null && !"".equals(icData)) {
                icData = icData.toUpperCase();
                // Non-empty icData is split so that its last 8 characters become icRand and the
                // rest becomes icData, e.g. a 12-character value gives a 4-character icData and an
                // 8-character icRand. Exactly 8 characters gives two empty strings, and fewer than
                // 8 throws and ends as onError.
                obj.put("icData", icData.substring(0, icData.length() - 8));
                String value = "".equals(icData) || icData.length() <= 8 ? ""
                        : icData.substring(icData.length() - 8, icData.length());
                obj.put("icRand", value);
            }
            // Called on the decoding thread, not through the handler, with encSelPIN and pinKsn
            // passed beside the JSON.
            onSwipCardSuccess(obj.toString(), encSelPIN, pinKsn);
        } catch (Exception e) {
            e.printStackTrace();
            update("onError",SwiperResultCodes.SDK11);
        }

    }

    @Override
    public void onDecodeError(int sdkResultCode) {
        // The SDK result code is not forwarded; every decode error is reported as SDK11.
        update("onDecodeError",SwiperResultCodes.SDK11);
    }

    @Override
    public void onDecodingStart() {
        update("onDecodingStart", "");
    }

    @Override
    public void onDetectIC() {
        update("onDetectIC", "正在检测IC卡。");
    }

    @Override
    public void onDetectTrack() {
        update("onDetectTrack", "正在检测磁条卡。");
    }

    @Override
    public void onError(int errorState, String errorMessage) {
        // Logs the state and message under the tag "errorCode" but posts only SDK11 to onUpdate.
        Log.e("errorCode", errorState + errorMessage);
        update("onError", SwiperResultCodes.SDK11);
    }

    @Override
    public void onGetKsnCompleted(String pinKsn) {
        update("onGetKsnCompleted", pinKsn);
    }

    @Override
    public void onICResponse(int resultCode, byte[] apdu, byte[] response) {
    }

    @Override
    public void onInterrupted() {
        update("onInterrupted",SwiperResultCodes.SDK08);
    }

    @Override
    public void onSwipeCardTimeout() {
        update("onSwipeCardTimeout",SwiperResultCodes.SDK10);

    }

    @Override
    public void onTradeCancel() {
        update("onTradeCancel",SwiperResultCodes.SDK08);
    }

    @Override
    public void onWaitingForCardSwipe() {
        update("onWaitingForCardSwipe", "请刷卡。");
    }
}
