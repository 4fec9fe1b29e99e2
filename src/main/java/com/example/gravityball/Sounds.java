package com.example.gravityball;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ixvabex.clashofthemicrobes.R;

import java.util.HashMap;

/**
 * Effects through a SoundPool and the looping soundtrack through a MediaPlayer. LoadingItems sets
 * the mute flags and creates the one instance; every screen reaches it through the static methods.
 */
public class Sounds {
	public static boolean muteMusic, muteSound;
	/**
	 * Set just before the app opens another of its own screens, so that the onPause of the screen
	 * being left keeps the music playing. Cleared when a screen gains focus.
	 */
	public static boolean shouldContinue;

	static SoundPool soundPool;
	static MediaPlayer music;
	private static final HashMap<String, Integer> effects = new HashMap<String, Integer>();

	public Sounds(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		effects.put("death", soundPool.load(context, R.raw.death, 1));
		effects.put("eat", soundPool.load(context, R.raw.eat, 1));
		effects.put("gameover", soundPool.load(context, R.raw.gameover, 1));
		effects.put("levelcomplete", soundPool.load(context, R.raw.levelcomplete, 1));
		effects.put("money", soundPool.load(context, R.raw.money, 1));
		effects.put("teleport", soundPool.load(context, R.raw.teleport, 1));
		effects.put("touch", soundPool.load(context, R.raw.touch, 1));
		// create returns null when the platform can't open the track; the game then runs silent.
		music = MediaPlayer.create(context, R.raw.soundtrack);
		if (music != null) music.setLooping(true);
	}

	public static void playSound(String name) {
		Integer id = effects.get(name);
		if (!muteSound && soundPool != null && id != null) soundPool.play(id, 1, 1, 0, 0, 1);
	}

	public static void StartMusic() {
		if (!muteMusic && music != null && !music.isPlaying()) music.start();
	}

	private static void pauseMusic() {
		if (music != null && music.isPlaying()) music.pause();
	}

	public static void muteMusicTrigger() {
		muteMusic = !muteMusic;
		LoadingItems.setMuteMusic(muteMusic);
		if (muteMusic) pauseMusic();
		else StartMusic();
	}

	public static void muteSoundTrigger() {
		muteSound = !muteSound;
		LoadingItems.setMuteSound(muteSound);
		if (muteSound && soundPool != null) soundPool.autoPause();
	}

	public static void activityPause() {
		if (!shouldContinue) pauseMusic();
	}

	public static void focusChanged(boolean hasFocus) {
		if (hasFocus) {
			shouldContinue = false;
			StartMusic();
		}
	}

	/**
	 * Each level starts the soundtrack from its beginning.
	 */
	public static void restart() {
		if (music != null) music.seekTo(0);
		StartMusic();
	}

	public static void selfDestruct() {
		if (soundPool != null) soundPool.release();
		soundPool = null;
		effects.clear();
		if (music != null) music.release();
		music = null;
	}
}
