/*
 * Stand-in for a card reader and its vendor library (a plug-in the SDK loads by the config in the
 * asset testzip.zip: FLAG:deviceObject "MS&standin_reader.jar&standin.reader.StandInReader";
 * there is no such jar, and the plug-in loader finds this class through its parent, the app's
 * class loader). The reader is the Bluetooth device NAME at ADDRESS (the tests and the start
 * command make it visible to discovery); it has no PIN pad, so the PIN is keyed on the phone.
 * connect reaches it at its own address only (else onConnectTimeout) and reports its KSN;
 * swipeCard waits for a card and reads it: the card in front of the reader is a line of
 * cards.txt beside this file (card number, expiry YYMM, holder), or another one set in card.
 * A line that is no such card reads as a damaged stripe (onDecodeError), and no card within
 * WAIT_MS gives onSwipeCardTimeout. showQRcode puts the code on the reader's screen (screen).
 */
package standin.reader;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.jfpaldl.contract.DLContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class StandInReader implements DLContract.SwipeTaskImpl.VendorAdapter {
    public static final String NAME = "MS-STANDIN-0001";
    public static final String ADDRESS = "00:11:22:AA:BB:01";
    public static final String KSN = "FF01A0B1C2D3E4F50001";
    static final long WAIT_MS = 20000;

    /** The card in front of the reader ("number,YYMM,holder"), null when there is none. */
    public static volatile String card = firstCard();
    /** What the reader's screen shows. */
    public static volatile String screen = "";

    final DLContract.SwipeTaskImpl.SwipeCardTaskCallback callback;
    volatile boolean connected, swiping;

    public StandInReader(Context context, String deviceTypeName, DLContract.SwipeTaskImpl.SwipeCardTaskCallback callback) {
        this.callback = callback;
    }

    static String firstCard() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StandInReader.class.getResourceAsStream("cards.txt"), StandardCharsets.UTF_8))) {
            return in.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void connect(String btAddress) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        connected = adapter != null && adapter.isEnabled() && ADDRESS.equals(btAddress);
        if (!connected) {
            callback.onConnectTimeout();
            return;
        }
        callback.onGetKsnCompleted(KSN);
    }

    @Override
    public void disconnectSwipe() {
        connected = false;
    }

    @Override
    public void stopSwipe() {
        swiping = false;
    }

    @Override
    public void swipeCard(String amount, String cashBack, byte[] random) {
        if (!connected) {
            callback.onError(-1, "未连接");
            return;
        }
        swiping = true;
        callback.onWaitingForCardSwipe();
        long end = System.currentTimeMillis() + WAIT_MS;
        while (card == null && swiping && System.currentTimeMillis() < end)
            sleep();
        if (!swiping)
            return;
        String presented = card;
        swiping = false;
        if (presented == null) {
            callback.onSwipeCardTimeout();
            return;
        }
        callback.onDetectTrack();
        String track = track(presented);
        if (track == null) {
            callback.onDecodeError(-1);
            return;
        }
        String[] fields = presented.split(",");
        String pan = fields[0];
        callback.onDecodeCompleted("", KSN, hex(track.getBytes(StandardCharsets.US_ASCII)), 0, track.length(), 0,
                hex(random == null ? new byte[0] : random), KSN, pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4),
                fields[1], fields[2], "101", "", false, "", "02", "00", "00", "MAG");
    }

    /** Track 2 of a card line ("number=YYMM" and service code 101), null when the line is no card. */
    static String track(String card) {
        String[] fields = card.split(",");
        if (fields.length != 3 || !fields[0].matches("\\d{13,19}") || !fields[1].matches("\\d{4}"))
            return null;
        return fields[0] + "=" + fields[1] + "101";
    }

    @Override
    public boolean isHasBlueTooth() {
        return true;
    }

    @Override
    public boolean isHasKeyBoard() {
        return false;
    }

    @Override
    public boolean showQRcode(String totalFee, String qrcodeString, int payType) {
        if (connected)
            screen = qrcodeString;
        return connected;
    }

    @Override
    public boolean requestQRcodePayResult(String totalFee, int payType) {
        return false;
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes)
            text.append(String.format("%02X", b));
        return text.toString();
    }

    static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
