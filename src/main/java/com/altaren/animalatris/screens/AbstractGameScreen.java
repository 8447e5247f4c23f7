package com.altaren.animalatris.screens;

import com.altaren.animalatris.AnimalatrisGame;
import com.altaren.animalatris.game.World;
import com.altaren.animalatris.game.WorldRenderer;

/**
 * A screen that shows the game's World: the game itself and the game over on top of it.
 */
public abstract class AbstractGameScreen extends AbstractScreen {

    protected final World world;
    protected final WorldRenderer renderer;

    public AbstractGameScreen(AnimalatrisGame game) {
        super(game);
        this.world = game.world;
        this.renderer = new WorldRenderer(world, game.getAssetManager());
    }
}
