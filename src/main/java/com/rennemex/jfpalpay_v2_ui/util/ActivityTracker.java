/*
 * Makes the resumed activity the receiver for IsoDep NFC tags by turning on foreground dispatch
 * with a pending intent that points back at that same activity. Any other tag technology is not
 * matched by this dispatch.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.os.Build;

/**
 * Sends the NFC cards that are tapped while an SDK screen is in front to that screen (as
 * onNewIntent with ACTION_TECH_DISCOVERED). Called on every resume; Android ends the dispatch
 * when the screen pauses. Does nothing on a phone without NFC.
 */
public final class ActivityTracker {

    public void track(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null)
            return;
        // SINGLE_TOP makes the tag arrive at the running instance instead of starting a new copy
        // on top of it.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From Android 12 (S) a PendingIntent must state its mutability; it is mutable here so the
        // NFC service can add the tag extras.
        PendingIntent pending = PendingIntent.getActivity(activity, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        adapter.enableForegroundDispatch(activity, pending,
                new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)},
                new String[][]{{IsoDep.class.getName()}});
    }
}
