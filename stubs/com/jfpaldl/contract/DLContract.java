/*
 * Stand-in for the contract library (com.jfpaldl.contract) that the card reader and NFC plugins
 * are built against; it is not served. The host keeps these types on its class path, the plugins
 * loaded by DexClassLoader implement them. Only the members the SDK calls.
 */
package com.jfpaldl.contract;

import android.content.Context;
import android.nfc.Tag;

public interface DLContract {

    interface SwipeTaskImpl {
        /** A reader adapter; plugins give it a (Context, String deviceTypeName, SwipeCardTaskCallback) constructor. */
        interface VendorAdapter {
            void connect(String btAddress);

            void disconnectSwipe();

            void stopSwipe();

            void swipeCard(String amount, String cashBack, byte[] random);

            boolean isHasBlueTooth();

            boolean isHasKeyBoard();

            boolean showQRcode(String totalFee, String qrcodeString, int payType);

            boolean requestQRcodePayResult(String totalFee, int payType);
        }

        interface SwipeCardTaskCallback {
            void onBluetoothBounded();

            void onBluetoothBounding();

            void onConnectTimeout();

            void onDecodeCompleted(String icSerialNo, String ksn, String encTracks, int track1Length, int track2Length,
                                   int track3Length, String random, String pinKsn, String maskedPAN, String expiryDate,
                                   String cardHolderName, String serviceCode, String icData, boolean isSupportService,
                                   String encSelPIN, String handBrushWay, String modeFlag, String formatID, String cardType);

            void onDecodeError(int sdkResultCode);

            void onDecodingStart();

            void onDetectIC();

            void onDetectTrack();

            void onError(int errorState, String errorMessage);

            void onGetKsnCompleted(String pinKsn);

            void onICResponse(int resultCode, byte[] apdu, byte[] response);

            void onInterrupted();

            void onSwipeCardTimeout();

            void onTradeCancel();

            void onWaitingForCardSwipe();
        }
    }

    interface NFCTaskImpl {
        /** The NFC plugin; built with a no-argument constructor. */
        interface NfcTaskCallback {
            int isSupportNfc(Context context);

            int openNfc(Context context);

            void disableNFC(Context context);

            void reset();

            void nfcTrade(Tag tag, String amount, String keyInfo, String extra, NfcListener listener);
        }

        interface NfcListener {
            void completed(Object... args);

            void UI(String msg);
        }
    }
}
