package com.altaren.animalatris.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.altaren.animalatris.AnimalatrisGame;

/**
 * Starts the game in a 480x800 window, the size the screens and the renderer are laid out for.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Animalatris");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new AnimalatrisGame(new DesktopGoogleInterface()), config);
    }
}
