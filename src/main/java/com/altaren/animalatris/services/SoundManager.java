package com.altaren.animalatris.services;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.EnumMap;
import java.util.Map;

/**
 * Plays the game's sounds while sound is enabled; each sound is loaded the first time it plays.
 */
public class SoundManager {

    private final Map<AnimalatrisSound, Sound> sounds = new EnumMap<AnimalatrisSound, Sound>(AnimalatrisSound.class);
    private boolean enabled = true;

    public void play(AnimalatrisSound sound) {
        if (!enabled) return;
        Sound s = sounds.get(sound);
        if (s == null) {
            s = Gdx.audio.newSound(Gdx.files.internal(sound.getFileName()));
            sounds.put(sound, s);
        }
        s.play();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
