/*
 * Stand-in for the NFC card-reading plug-in (loaded by the config in the asset testzip.zip:
 * FLAG:nfcObject "NFC&standin_nfc.jar&standin.reader.StandInNfc"; there is no such jar, and the
 * plug-in loader finds this class through the app's class loader, as it does StandInReader).
 * NFC is present when the phone has an NFC adapter, and on when the adapter is. A bank card held
 * to the phone is a tag whose NDEF message has a record of type CARD_TYPE with the card's line
 * as in cards.txt (card number, expiry YYMM, holder); nfcTrade reads it and hands the SDK
 * "00&" + the hex of its track 2 equivalent data, or "-1" when the tag holds no card.
 */
package standin.reader;

import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;

import com.jfpaldl.contract.DLContract;

import java.nio.charset.StandardCharsets;

public class StandInNfc implements DLContract.NFCTaskImpl.NfcTaskCallback {
    public static final String CARD_TYPE = "application/vnd.standin.card";

    @Override
    public int isSupportNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) == null ? -1 : 0;
    }

    @Override
    public int openNfc(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled() ? 0 : 1;
    }

    @Override
    public void disableNFC(Context context) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void nfcTrade(Tag tag, String amount, String keyInfo, String extra, DLContract.NFCTaskImpl.NfcListener listener) {
        Ndef ndef = Ndef.get(tag);
        NdefMessage message = ndef == null ? null : ndef.getCachedNdefMessage();
        String track = null;
        for (NdefRecord record : message == null ? new NdefRecord[0] : message.getRecords())
            if (CARD_TYPE.equals(record.toMimeType()))
                track = StandInReader.track(new String(record.getPayload(), StandardCharsets.UTF_8));
        listener.completed(track == null ? "-1" : "00&" + StandInReader.hex(track.getBytes(StandardCharsets.US_ASCII)));
    }
}
