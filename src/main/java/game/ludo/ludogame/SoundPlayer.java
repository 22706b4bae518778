package game.ludo.ludogame;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;
    public AudioManager audioManager;

    public SoundPlayer(SoundPool soundPool, HashMap<Integer, Integer> soundIds, AudioManager audioManager) {
        this.soundPool = soundPool;
        this.soundIds = soundIds;
        this.audioManager = audioManager;
    }


    /**
     * frequency is never read. Every sound plays once (loop 0) at priority 1 and normal rate 1.0.
     */
    public void playSound(int id, int frequency) {

        // Scale playback to the current media stream volume
        float actVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The music stream is the one the pool plays on. For example, volume 5 of 15 plays at
        // about 0.33.
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = actVolume / maxVolume;
        if (soundPool != null) {
            // If id has no entry, soundIds.get returns null, and unboxing that throws
            // NullPointerException.
            soundPool.play(soundIds.get(id), volume, volume, 1, 0, 1.0f);
        }
    }
}
