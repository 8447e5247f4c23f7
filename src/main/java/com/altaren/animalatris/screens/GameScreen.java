/*
 * Runs the playing screen. It registers itself as the World's GameListener, starts the game when
 * shown, and turns on-screen buttons and hardware keys into calls on World. The move and fast-drop
 * buttons call a press method on touch down and a matching release method on touch up; the rotate,
 * pause and power-up buttons act on click. World calls back into endGame, explosion and
 * pegadoATablero, which switch to GameOverScreen, submit scores, award coins and play sounds.
 * render advances and draws the world each frame only while it is not paused, and the pause button
 * and the back key share one quit dialog.
 */
package com.altaren.animalatris.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altaren.animalatris.AnimalatrisGame;
import com.altaren.animalatris.dialog.YesNoDialog;
import com.altaren.animalatris.game.World;
import com.altaren.animalatris.services.AnimalatrisSound;

import java.util.Locale;

public class GameScreen extends AbstractGameScreen implements World.GameListener { // implementa listener para lo que pasa en la clase World

    /**
     * One dialog instance serves both the pause button and backAction.
     */
    private YesNoDialog dialogo = new YesNoDialog("", getSkin());  //dialogo que saca en pausa game

    /**
     * This processor sits after the stage in the multiplexer, so it only sees events the stage did
     * not consume.
     */
    class MyInputProcessor implements InputProcessor { //se usan las teclas del movil

        /**
         * Returns true for every key, so no later processor receives key-down events; holding a
         * key starts the movement here and keyUp ends it.
         */
        public boolean keyDown(int keycode) {
            if (keycode == Input.Keys.LEFT)  world.izquierdaPressed();
            if (keycode == Input.Keys.RIGHT)  world.derechaPressed();
            if (keycode == Input.Keys.DOWN)  world.rapido();
            return true; }

        public boolean keyUp(int keycode) {
            // BACK and ENTER open the quit dialog; BACK only arrives here because show() enables
            // catching the back key.
            if ((keycode == Input.Keys.BACK) || (keycode == Input.Keys.ENTER)) backAction();
            if (keycode == Input.Keys.LEFT) world.izquierdaDrop();
            if (keycode == Input.Keys.RIGHT) world.derechaDrop();
            if (keycode == Input.Keys.DOWN) world.normal();
            if (keycode == Input.Keys.UP) world.rotarizda();
            if (keycode == Input.Keys.CONTROL_LEFT) world.pausaFicha();
            return true; }

        public boolean keyTyped(char character) {
            return false; }

        /**
         * Claims touches the stage did not take so they go no further; touch-up, drag, mouse and
         * scroll events are left unhandled.
         */
        public boolean touchDown(int x, int y, int pointer, int button) {
            return true; }
        public boolean touchUp(int x, int y, int pointer, int button) {
            return false; }
        public boolean touchDragged(int x, int y, int pointer) {
            return false; }
        public boolean mouseMoved(int x, int y) {
            return false; }
        public boolean scrolled(float amountX, float amountY) {
            return false; }
    }


    ////////////////////////////CONSTRUCTOR

    public GameScreen (AnimalatrisGame game) {
        super(game);
        // Registering here lets World's callbacks below reach this screen from construction on.
        world.addGameListener(this); //es listener para lo que ocurre en World
        AnimalatrisGame.googleInterface.showAds(true);
    }


    /////////Determinar botones, background y ficha en movimiento

    @Override
    public  void show () {
        super.show();
        // startGame runs each time the screen is shown, after the base show() has set up the
        // stage.
        world.startGame(); //es uno de los metodos de World

        // The stage is added first so its buttons get touches before the key processor.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(new MyInputProcessor());
        Gdx.input.setInputProcessor(multiplexer);  //para poder usar las teclas del movil es necesario esto
        Gdx.input.setCatchBackKey(true);


        Table table=super.getTable();
        table.setBackground("background");

        if(world.blitz ==1) {
            table.setBackground("background");
            // Blitz mode tints the same background grey.
            table.setColor(.7f,.7f,.7f,1);

        }


        Button izquierdaButton = new Button(getSkin(), "izquierda");
        // The move buttons follow a press/release pattern. touchDown must return true for scene2d
        // to deliver the matching touchUp, which calls the drop method, and calling super keeps
        // the ClickListener's pressed state in step.
        izquierdaButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                super.touchDown(event, x, y, pointer, button);
                world.izquierdaPressed();
                return true; }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                world.izquierdaDrop(); }
        });

        Button derechaButton =new Button(getSkin(), "derecha");
        derechaButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                super.touchDown(event, x, y, pointer, button);

                world.derechaPressed();
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                world.derechaDrop();
            }
        });

        Button rotarIzdaButton =new Button(getSkin(), "rotarizda");
        rotarIzdaButton.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                world.rotarizda();

            }
        });

        Button rotarDchaButton =new Button(getSkin(), "rotardcha");
        rotarDchaButton.addListener(new ClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                world.rotardcha();

            }
        });

        Button abajoButton =new Button(getSkin(), "abajo");
        abajoButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                super.touchDown(event, x, y, pointer, button);

                world.rapido();
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                world.normal();
            }
        });

        Button abajoTotalButton =new Button(getSkin(), "abajototal");
        // Hard drop has no release step, so only touchDown is overridden.
        abajoTotalButton.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                super.touchDown(event, x, y, pointer, button);

                world.rapidoTotal();
                return true;
            }
        });



        Button pauseButton= new Button(getSkin(), "botonmio");
        pauseButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {


                world.pausaFicha();
            }
        });



        Button pausaGame = new Button(getSkin(), "pausajuego");
        pausaGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Yes leaves for the menu; No calls world.retornar() and hides the dialog, the
                // same pair that backAction builds.
                ClickListener yesListener = new ClickListener() {
                    @Override public void clicked(InputEvent event, float x, float y) {
                        game.setScreen(new MenuScreen(game)); }
                };

                ClickListener noListener = new ClickListener() {
                    @Override public void clicked(InputEvent event, float x, float y) {
                        world.retornar();
                        dialogo.hide(); }
                };
                // The world is paused and the profile saved before the dialog opens, so render
                // stops updating the world while the question is shown.
                world.pausa();
                game.getProfileManager().persist();

                // The dialog is shown in English first and, for a Spanish locale, shown again with
                // Spanish text.
                dialogo.show(stage, "Quit the Game?", yesListener, noListener);

                String idioma  =Locale.getDefault().getLanguage();

                if (idioma.equals("es")){
                    dialogo.show(stage, "Salir del juego  \n ¿Estas seguro?", yesListener, noListener);
                }

            }
        });

        Button mariquitaButton=new Button(getSkin(),"default");
        mariquitaButton.setColor(0,0.8f,0.8f,0.9f);
        mariquitaButton.addListener((new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // A power-up is bought only when contador3 is 0 and enough coins exist. It costs 2
                // coins here and 3 on the flamenco button, so 5 coins become 3, and the profile is
                // saved right after the deduction.
                if(world.state.contador3 == 0  && world.topScores.moneda >= 2){
                    world.mariquitaFicha();
                    world.topScores.moneda -= 2;
                    game.getProfileManager().persist();

                }

            }
        }));

        Button flamencoButton=new Button(getSkin(),"default");
        flamencoButton.setColor(0.9f,0.9f,0,0.9f);
        flamencoButton.addListener((new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if(world.state.contador3 == 0  && world.topScores.moneda >= 3){
                    world.flamencoFicha();
                    world.topScores.moneda -= 3;
                    game.getProfileManager().persist();

                }

            }

        }));


        Label label2 = new Label("",getSkin(),"title");

        table.add(label2).size(35,35).center();
        table.row();
        table.add(flamencoButton).size(65, 60).expand().bottom().left().spaceTop(130);
        table.add(mariquitaButton).size(65, 60).expand().bottom().right().spaceTop(130);
        table.row();


        // The parity of topScores.botones picks the control layout. Even adds both rotate buttons
        // and the hard-drop button; odd puts left rotation beside fast drop and leaves out right
        // rotation and hard drop.
        if(world.topScores.botones %2 ==0){
            table.add(pauseButton).size(65, 75).expand().bottom().left().spaceTop(0);
            table.add(pausaGame).size(65, 65).expand().bottom().right().spaceTop(0);
            table.row();
            table.add(rotarIzdaButton).size(70, 75).bottom().left().spaceTop(35);
            table.add(rotarDchaButton).size(70, 75).bottom().right().spaceTop(35);
            table.row();
            table.add(izquierdaButton).size(70, 75).expand().bottom().left();
            table.add(derechaButton).size(70, 75).expand().bottom().right();
            table.row();
            table.add(abajoTotalButton).size(70, 75).bottom().left().spaceTop(30);
            table.add(abajoButton).size(70, 75).bottom().right().spaceTop(30);
            table.row();
            table.add(label2).size(25, 25).center().top().spaceTop(5);
        }
        else {
            table.add(pauseButton).size(65, 75).expand().bottom().left().spaceTop(0);
            table.add(pausaGame).size(65, 65).expand().bottom().right().spaceTop(0);
            table.row();

            table.add(izquierdaButton).size(70, 75).expand().bottom().left().spaceTop(85);
            table.add(derechaButton).size(70, 75).expand().bottom().right().spaceTop(85);
            table.row();
            table.add(rotarIzdaButton).size(70, 75).bottom().left().spaceTop(45);
            table.add(abajoButton).size(70, 75).bottom().right().spaceTop(45);
            table.row();
            table.add(label2).size(35, 35).center().top().spaceTop(5);
        }

    }

    //////////////////// Metodos de la interfaz


    @Override // se va a gameOver
    public void endGame () {
        // GameOverScreen reads world.state and topScores in its constructor to show the result and
        // update records.
        game.setScreen(new GameOverScreen(game));
    }

    @Override //cuando se completa linea
    public void explosion(){

        // The time leaderboards get the elapsed time in milliseconds at the first and fifth line,
        // so a time of 42.5 becomes 42500; the line total is submitted on every call.
        if(world.state.score==1)
        {
            game.getGoogleInterface().submitScore("LEADERBOARD_FIRST_LINE_TIME_ID",(int)(world.state.time*1000));
        }
        if(world.state.score==5)
        {
            game.getGoogleInterface().submitScore("LEADERBOARD_FIVE_LINES_TIME_ID",(int)(world.state.time*1000));
        }
        game.getGoogleInterface().submitScore("LEADERBOARD_LINES_ID",world.state.score);
        game.getSoundManager().play(AnimalatrisSound.DESTROY);
        // Every 5 counted lines earn one coin, capped at 99, and 5 are taken off the counter even
        // at the cap. With lineasmoneda at 7, the coin count rises by one and 2 remain; only one
        // coin is granted per call.
        if(world.topScores.lineasmoneda >= 5){
            if(world.topScores.moneda < 99) {
                world.topScores.moneda += 1;
            }
            world.topScores.lineasmoneda -=5;
        }
    }

    @Override
    public void pegadoATablero(){

        // Called when a piece settles on the board.
        game.getSoundManager().play(AnimalatrisSound.DOWN);
    }

    /**
     * The same quit flow as the pause button (pause, save, then ask), reached from the BACK or
     * ENTER key.
     */
    @Override
    protected void backAction(){

        ClickListener yesListener = new ClickListener() {
            @Override public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new MenuScreen(game)); }
        };

        ClickListener noListener = new ClickListener() {
            @Override public void clicked(InputEvent event, float x, float y) {
                world.retornar();
                dialogo.hide(); }
        };
        world.pausa();
        game.getProfileManager().persist();

        dialogo.show(stage, "Quit the Game?", yesListener, noListener);

        String idioma  =Locale.getDefault().getLanguage();

        if (idioma.equals("es")){
            dialogo.show(stage, "Salir del juego  \n ¿Estas seguro?", yesListener, noListener);
        }

    }



    @Override //constantemente va rendirazando el mundo
    public void render (float deltaTime) {

        // The stage is drawn first and the world renderer afterwards, so the board appears above
        // the buttons. While world.enPausa() is true, neither update nor render runs, leaving only
        // the stage and the dialog on screen.
        stage.act(deltaTime);
        Gdx.gl.glClearColor(0,0,0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        // and render

        if (world != null && !world.enPausa() ) {  //update world
            world.update(deltaTime);
            renderer.render(deltaTime); }


    }

}
