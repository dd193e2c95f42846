/*
 * Dispatches messages posted by background work on the hand-sign screen, running on the looper it
 * is given. Message 10 carries the Base64 signature text to submitSign. Message 11 carries a
 * ResponseBuilder whose message is shown as a long toast.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;

public class HandSignHandler extends Handler {
    public final HandSignActivity activity;

    public HandSignHandler(HandSignActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 10:
                // Message 10 comes from SignatureEncodeTask once encoding is done.
                this.activity.submitSign((String)msg.obj);
                break;
            case 11:
                ResponseBuilder response = (ResponseBuilder)msg.obj;
                Toast.makeText(this.activity, response.getResponse(), Toast.LENGTH_LONG).show();
        }

    }
}
