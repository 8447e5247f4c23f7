package com.altaren.animalatris.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.altaren.animalatris.AnimalatrisGame;

/**
 * Base of every screen: a 480x800 stage, the coordinates WorldRenderer draws in, with one table
 * filling it. The back key reaches backAction().
 */
public abstract class AbstractScreen implements Screen {

    protected final AnimalatrisGame game;
    protected final Stage stage;

    private Table table;

    public AbstractScreen(AnimalatrisGame game) {
        this.game = game;
        this.stage = new Stage(new StretchViewport(480, 800)) {
            @Override
            public boolean keyUp(int keycode) {
                if (keycode == Input.Keys.BACK) {
                    backAction();
                    return true;
                }
                return super.keyUp(keycode);
            }
        };
    }

    /** What the back key does; nothing unless the screen says so (the game over screen doesn't). */
    protected void backAction() {
    }

    /** Hace que la tecla atras del movil llegue al juego en vez de cerrarlo. */
    protected void setBackAction() {
        Gdx.input.setCatchBackKey(true);
    }

    protected Skin getSkin() {
        return game.getSkin();
    }

    protected Table getTable() {
        if (table == null) {
            table = new Table(getSkin());
            table.setFillParent(true);
            stage.addActor(table);
        }
        return table;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        stage.act(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // The screen that is left may still be drawing this frame: its stage goes on the next.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
            }
        });
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
