package com.altaren.animalatris.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.altaren.animalatris.game.TopScores;

/**
 * Keeps the player's TopScores (coins, records, lines towards the next coin, controls) as JSON
 * in libGDX Preferences, so that they outlive a restart.
 */
public class ProfileManager {

    private static final String PREFS_NAME = "animalatris-profile";
    private static final String PREF_PROFILE = "profile";

    private final Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
    private final Json json = new Json();
    private TopScores profile;

    /** Loads the saved profile, or a new one (with its starting coins) when none is saved. */
    public TopScores retrieveProfile() {
        String saved = prefs.getString(PREF_PROFILE, null);
        profile = saved == null ? new TopScores() : json.fromJson(TopScores.class, saved);
        return profile;
    }

    /** Writes the profile that retrieveProfile handed out, with whatever the game changed in it. */
    public void persist() {
        prefs.putString(PREF_PROFILE, json.toJson(profile)).flush();
    }
}
