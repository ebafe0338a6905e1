package app.coloring.game.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays the click sound (raw resource g, loaded at start-up) on tool buttons.
 */
public class AdUtils {

    public static final AdUtils INSTANCE = new AdUtils();

    /**
     * At most two click sounds play at once.
     */
    public static SoundPool soundPool = new SoundPool.Builder().setMaxStreams(2)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    public Context context;
    public int soundId;

    public void onUserAction() {
        // Nothing plays until context is set and soundId holds a loaded sound; 0 means none is
        // loaded.
        if (context != null && soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
    }
}
