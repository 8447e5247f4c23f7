/*
 * Reads and writes the sound, music and volume settings, each under its own key in one named
 * Preferences file, and writes each change to disk at once.
 */
package com.altaren.animalatris.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The settings, kept in libGDX Preferences so that they outlive a restart.
 */
public class PreferencesManager {

    private static final String PREFS_NAME = "animalatris";
    private static final String PREF_SOUND_ENABLED = "sound.enabled";
    private static final String PREF_MUSIC_ENABLED = "music.enabled";
    private static final String PREF_VOLUME = "volume";

    /**
     * TestGame clears this same file name to start from defaults.
     */
    private final Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);

    public boolean isSoundEnabled() {
        // True when the key has never been written, so sound starts on.
        return prefs.getBoolean(PREF_SOUND_ENABLED, true);
    }

    public void setSoundEnabled(boolean enabled) {
        // flush() writes to storage now; without it the change could be lost if the app ended.
        prefs.putBoolean(PREF_SOUND_ENABLED, enabled).flush();
    }

    public boolean isMusicEnabled() {
        return prefs.getBoolean(PREF_MUSIC_ENABLED, true);
    }

    public void setMusicEnabled(boolean enabled) {
        prefs.putBoolean(PREF_MUSIC_ENABLED, enabled).flush();
    }

    public float getVolume() {
        // Half volume until the player sets one.
        return prefs.getFloat(PREF_VOLUME, 0.5f);
    }

    public void setVolume(float volume) {
        prefs.putFloat(PREF_VOLUME, volume).flush();
    }
}
