/*
 * Keeps at most one Music object; play() creates and starts it only when music is enabled and
 * nothing is playing, and stop() releases it.
 */
package com.altaren.animalatris.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Plays one piece of music at a time, looping, at the set volume, while music is enabled.
 */
public class MusicManager {

    public enum GameMusic {
        GAME("music/game.wav");

        private final String fileName;

        GameMusic(String fileName) {
            this.fileName = fileName;
        }

        public String getFileName() {
            return fileName;
        }
    }

    private Music musicBeingPlayed;
    private float volume = 1f;
    private boolean enabled = true;

    public void play(GameMusic music) {
        // Returns while any music is playing, even a different piece, so switching music needs
        // stop() first.
        if (!enabled || (musicBeingPlayed != null && musicBeingPlayed.isPlaying())) return;
        stop();
        musicBeingPlayed = Gdx.audio.newMusic(Gdx.files.internal(music.getFileName()));
        musicBeingPlayed.setLooping(true);
        musicBeingPlayed.setVolume(volume);
        musicBeingPlayed.play();
    }

    public void stop() {
        if (musicBeingPlayed != null) {
            musicBeingPlayed.stop();
            // Releases the native audio; the reference is cleared so that play() creates a new
            // one.
            musicBeingPlayed.dispose();
            musicBeingPlayed = null;
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (musicBeingPlayed != null) musicBeingPlayed.setVolume(volume);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Turning music back on doesn't restart it; play() must be called again.
        if (!enabled) stop();
    }
}
