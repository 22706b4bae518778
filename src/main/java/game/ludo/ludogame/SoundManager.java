/*
 * Keeps one static SoundPlayer for the whole app, plus a soundLoaded flag. The pool plays at most
 * two streams at once, on the music stream. soundLoaded turns true as soon as any one sample
 * finishes loading, and nothing here resets it, so it says nothing about whether the other sounds
 * are ready.
 */
package game.ludo.ludogame;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    public static SoundPlayer soundPlayer;
    public static boolean soundLoaded = false;

    /**
     * Every call releases the pool before, builds a new one and replaces soundPlayer. Keys 1 to 5
     * are the ids that playSound accepts.
     */
    public static void initSounds(Context context) {
        if (soundPlayer != null) {
            soundPlayer.soundPool.release();
        }
        SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
        HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
        soundPoolMap.put(1, soundPool.load(context, R.raw.dice_roll, 1));
        soundPoolMap.put(2, soundPool.load(context, R.raw.toc_1, 1));
        soundPoolMap.put(3, soundPool.load(context, R.raw.click1, 1));
        soundPoolMap.put(4, soundPool.load(context, R.raw.ladup, 1));
        soundPoolMap.put(5, soundPool.load(context, R.raw.success_1, 1));

        soundPlayer = new SoundPlayer(soundPool, soundPoolMap, mAudioManager);
    }

    static class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Called once per sample; status is not checked, so a failed load also sets the flag.
            soundLoaded = true;
        }
    }
}
