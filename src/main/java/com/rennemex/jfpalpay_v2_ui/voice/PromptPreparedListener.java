/*
 * Starts the MediaPlayer as soon as its asynchronous preparation finishes; the held VoiceMedia is
 * stored but not read here.
 */
package com.rennemex.jfpalpay_v2_ui.voice;

import android.media.MediaPlayer;

public class PromptPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VoiceMedia media;

    public PromptPreparedListener(VoiceMedia media) {
        this.media = media;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
