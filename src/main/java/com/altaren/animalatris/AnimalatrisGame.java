/*
 * Builds the game once the platform backend calls create(): the atlas, font and skin are loaded
 * synchronously, then the sound and music managers are set up from the saved preferences, and the
 * saved profile is loaded into a single World that every screen reads through the public world
 * field. Screens reach these services through the getters, so each getter returns null until
 * create() has run. After create() the menu screen is shown.
 */
package com.altaren.animalatris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.altaren.animalatris.game.World;
import com.altaren.animalatris.screens.MenuScreen;
import com.altaren.animalatris.services.MusicManager;
import com.altaren.animalatris.services.PreferencesManager;
import com.altaren.animalatris.services.ProfileManager;
import com.altaren.animalatris.services.SoundManager;

/**
 * The game: loads the assets, starts the services and the World, and opens the menu.
 */
public class AnimalatrisGame extends Game {

    /**
     * Static, so each new AnimalatrisGame replaces it; the instance getter below returns this
     * shared value.
     */
    public static GoogleInterface googleInterface; // anuncios y marcadores de la plataforma

    public World world;

    private AssetManager assetManager;
    private Skin skin;
    private PreferencesManager preferencesManager;
    private ProfileManager profileManager;
    private SoundManager soundManager;
    private MusicManager musicManager;

    public AnimalatrisGame(GoogleInterface googleInterface) {
        AnimalatrisGame.googleInterface = googleInterface;
    }

    @Override
    public void create() {
        // WorldRenderer takes the atlas and the font from the AssetManager; the skin draws from
        // the same atlas.
        assetManager = new AssetManager();
        // The skin loaded below is given this same atlas path, so the skin's drawables and
        // WorldRenderer's textures come from one atlas.
        assetManager.load("game.atlas", TextureAtlas.class);
        assetManager.load("stencil-16.fnt", BitmapFont.class);
        assetManager.load("skin.json", Skin.class, new SkinLoader.SkinParameter("game.atlas"));
        // Blocks until all three assets are loaded; AssetManager.get on the next line only returns
        // assets that have finished loading.
        assetManager.finishLoading();
        skin = assetManager.get("skin.json", Skin.class);

        preferencesManager = new PreferencesManager();
        soundManager = new SoundManager();
        // Sound and music start in the state the player last saved, falling back to the defaults
        // PreferencesManager gives when nothing is saved.
        soundManager.setEnabled(preferencesManager.isSoundEnabled());
        musicManager = new MusicManager();
        musicManager.setVolume(preferencesManager.getVolume());
        musicManager.setEnabled(preferencesManager.isMusicEnabled());

        profileManager = new ProfileManager();
        // World keeps the very TopScores object that ProfileManager holds, so whatever World
        // changes in it (lineasmoneda, for one) is what ProfileManager.persist later writes.
        world = new World(profileManager.retrieveProfile());

        // Comes last because screens read world and the asset manager from this game when they are
        // built (AbstractGameScreen does so in its constructor).
        setScreen(new MenuScreen(this));
    }

    public GoogleInterface getGoogleInterface() {
        return googleInterface;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public Skin getSkin() {
        return skin;
    }

    public PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public ProfileManager getProfileManager() {
        return profileManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    public void openUrl(String url) {
        // Hands the URL to the backend's Net service; the headless test setup records the call
        // instead of opening anything.
        Gdx.net.openURI(url);
    }
}
