/*
 * Plays short WAV prompts from the app assets through one MediaPlayer held in static fields.
 * getInstance creates that player and the singleton lazily, and replaces the stored Context on
 * each call. player plays a clip only when openPrompt and startPrompt are both true. The success
 * or failure clip clears startPrompt, so every later request stays silent until something sets it
 * true again. Asset descriptors are cached by file name in voiceMap.
 */
package com.rennemex.jfpalpay_v2_ui.voice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.rennemex.jfpalpay_v2_ui.util.PreferenceHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 型 名: VoiceMedia
 * 型 述:声音播报类
 */
public class VoiceMedia {

    public static final String VOICE_CANCEL = "sdk_voice_cancel.wav";
    public static final String VOICE_BLUETOOTHDEVICE = "sdk_voice_selectbluetoothdevice.wav";
    public static final String VOICE_CARDREAD = "sdk_voice_cardread.wav";
    public static final String VOICE_FAILD = "sdk_voice_faild.wav";
    public static final String VOICE_PIN = "sdk_voice_pin.wav";
    public static final String VOICE_SUCCESS = "sdk_voice_success.wav";

    public static MediaPlayer player;
    public static VoiceMedia voiceMedia;
    public static Context context;
    public static boolean startPrompt;
    public static boolean openPrompt = false;
    public static HashMap<String, Object> voiceMap = new HashMap<String, Object>();

    /**
     * 是否可以播报音频权限，如果为真，就可以播报
     */
    public boolean getOpenPrompt(String key) {
        // Reads the flag from preferences, defaulting to false, and stores it in the static field
        // that player checks.
        openPrompt = (boolean) PreferenceHelper.get(context, key, false);
        return openPrompt;
    }

    public void setOpenPrompt(String key, boolean open) {
        this.openPrompt = open;
        PreferenceHelper.put(context, key, open);
    }

    public static VoiceMedia getInstance(Context context) {
        if (player == null) {
            player = new MediaPlayer();
        }

        if (voiceMedia == null) {
            voiceMedia = new VoiceMedia();
        }
        VoiceMedia.context = context;
        return voiceMedia;
    }

    public void player(String id) {
        if (!openPrompt) {
            return;
        }
        if (!startPrompt) {
            return;
        }
        // The flag is cleared before playback, so this success or failure clip still plays and
        // only later ones are muted.
        if (VOICE_SUCCESS.equals(id) || VOICE_FAILD.equals(id)) {
            startPrompt = false;
        }
        try {
            AssetFileDescriptor afd = null;
            // Opens and caches the asset descriptor on first use of a name; later calls take it
            // from voiceMap instead.
            if (voiceMap.get(id) == null) {
                afd = context.getAssets().openFd(id);
                addCache(id, afd);
            }
            if (afd == null) {
                afd = (AssetFileDescriptor) voiceMap.get(id);
            }

            // Returns the player to its idle state, stopping any clip in progress, because
            // setDataSource is accepted only from idle.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepareAsync();
            player.setOnPreparedListener(new PromptPreparedListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addCache(String id, Object obj) {
        // A linear scan with the same effect as containsKey; an existing entry for the name is
        // kept.
        for (Map.Entry<String, Object> m : voiceMap.entrySet()) {
            if (id.equals(m.getKey())) {
                return;
            }
        }
        voiceMap.put(id, obj);
    }
}
