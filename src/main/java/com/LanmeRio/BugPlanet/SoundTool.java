/*
 * Holds one looping background track and five short effects, all loaded when the object is built,
 * and plays them by enum id. Play restarts an effect, PlayBackgroundMusic restarts the looping
 * track when a level starts, and dispose stops and releases everything once at shutdown.
 */
package com.LanmeRio.BugPlanet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundTool {
	public enum SoundID {
		MovingDisc,
		PowerUp,
		GunCock,
		Bomb,
		Pain
	}

	/**
	 * The field initializers call Gdx.audio, so this can only be built once libGDX is running. The
	 * wind track is Music, which is streamed and looped, while the effects are Sounds held in
	 * memory.
	 */
	private Music Music_Wind = Gdx.audio.newMusic(Gdx.files.internal("sounds/wind.mp3"));
	private Sound Sound_MovingDisc = Gdx.audio.newSound(Gdx.files.internal("sounds/movingdisc.ogg"));
	private Sound Sound_Powerup = Gdx.audio.newSound(Gdx.files.internal("sounds/eatinglifepack.ogg"));
	private Sound Sound_Guncock = Gdx.audio.newSound(Gdx.files.internal("sounds/guncock.ogg"));
	private Sound Sound_MePain = Gdx.audio.newSound(Gdx.files.internal("sounds/mepain.ogg"));
	private Sound Sound_Bomb = Gdx.audio.newSound(Gdx.files.internal("sounds/bomb.ogg"));

	// Restart the sound that belongs to the given id
	public void Play(SoundID soundID) {
		// Stopping first cuts any instance still playing, so a quick repeat restarts the effect
		// instead of layering copies.
		if (soundID == SoundID.PowerUp) {
			Sound_Powerup.stop();
			Sound_Powerup.play();
		}
		if (soundID == SoundID.GunCock) {
			Sound_Guncock.stop();
			Sound_Guncock.play();
		}
		if (soundID == SoundID.Pain) {
			Sound_MePain.stop();
			Sound_MePain.play();
		}
		if (soundID == SoundID.MovingDisc) {
			Sound_MovingDisc.stop();
			Sound_MovingDisc.play();
		}
		if (soundID == SoundID.Bomb) {
			Sound_Bomb.stop();
			Sound_Bomb.play();
		}
	}

	/**
	 * Stopping a playing track before play makes each level start the music from the beginning
	 * instead of continuing it.
	 */
	public void PlayBackgroundMusic() {
		// Loop all the time, the music is running
		if (Music_Wind.isPlaying())
			Music_Wind.stop();

		Music_Wind.setLooping(true);
		Music_Wind.play();
	}

	public void StopAll() {
		Music_Wind.stop();
		Sound_MovingDisc.stop();
		Sound_Powerup.stop();
		Sound_Guncock.stop();
		Sound_MePain.stop();
		Sound_Bomb.stop();
	}

	// Deallocate memory used by the sounds
	public void dispose() {
		// Playback is stopped before release so that nothing is still running on disposed audio.
		StopAll();
		Music_Wind.dispose();
		Sound_MovingDisc.dispose();
		Sound_Guncock.dispose();
		Sound_MePain.dispose();
		Sound_Powerup.dispose();
		Sound_Bomb.dispose();
	}
}
