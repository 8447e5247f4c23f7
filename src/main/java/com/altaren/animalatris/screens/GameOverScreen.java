/*
 * Builds the end-of-game screen entirely in its constructor. It updates the ads, submits the blitz
 * points score, compares the finished run against the stored records, updates and persists those
 * records, and lays out a table of labels and buttons. world.blitz decides which score labels and
 * which restart button appear, and the text switches to Spanish when the default locale language
 * is "es". The buttons either reset the world and open a new GameScreen in normal or blitz mode,
 * or move to MenuScreen or ScoresScreen. render draws the world renderer under the stage on a dark
 * red clear color.
 */
package com.altaren.animalatris.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altaren.animalatris.AnimalatrisGame;

import java.util.Locale;

public class GameOverScreen extends AbstractGameScreen {


    public GameOverScreen (AnimalatrisGame game) {
        super(game);


        // Hides the banner ads. The counter in world.state goes up on every game over, and an
        // interstitial is requested only when it becomes even: with the counter at 3 this game
        // over makes it 4 and shows one, and the next makes it 5 and does not.
        AnimalatrisGame.googleInterface.showAds(false);
        world.state.anuncio++;
        if(world.state.anuncio % 2 == 0)
            AnimalatrisGame.googleInterface.showInterstitial(true);

        // Only blitz runs report points here; line counts are submitted from GameScreen.explosion
        // as lines complete.
        if(world.blitz == 1) {
            game.getGoogleInterface().submitScore("LEADERBOARD_BLITZ_POINTS_ID",world.state.puntos);

        }


        Table table = super.getTable();
        table.setBackground("record");
        Label labelGameOver = new Label("", getSkin(), "gameover");
        // Labels are built with English text first and replaced below for a Spanish locale.
        Label lineLabel = new Label("\n " + world.state.score + " Lines", getSkin(), "title");
        Label mejorLabel = new Label("\nYour Record is: " + world.topScores.lineas + " Lines", getSkin(), "title");

        Label puntosLabel = new Label("\n " + world.state.puntos + " Points", getSkin(), "title");
        Label mejorPuntosLabel = new Label("\nYour Record is: " + world.topScores.PuntosBlitz + " Points", getSkin(), "title");

        Label levelLabel = new Label( " ", getSkin(), "title");


        String idioma  =Locale.getDefault().getLanguage();

        TextButton botonReinicio = new TextButton("Play", getSkin());
        TextButton botonBack = new TextButton("Menu", getSkin());
        TextButton botonBlitz = new TextButton("Blitz", getSkin());


        // For a Spanish locale the buttons and score labels are rebuilt as new objects rather than
        // given new text, so listeners and colors must be attached after this block to reach the
        // objects actually shown.
        if (idioma.equals("es")){

            botonReinicio = new TextButton("Jugar", getSkin());
            botonBlitz  = new TextButton("Contrarreloj", getSkin());

            lineLabel = new Label("\n " + world.state.score + " Lineas", getSkin(), "title");
            mejorLabel = new Label("\nTu Record es: " + world.topScores.lineas + " Lineas", getSkin(), "title");

            puntosLabel = new Label("\n " + world.state.puntos + " Puntos", getSkin(), "title");
            mejorPuntosLabel = new Label("\nTu Record es: " + world.topScores.PuntosBlitz + " Puntos", getSkin(), "title");
        }

        // The equal case is checked before the greater case on purpose. The greater case raises
        // the stored record to the score, so if it ran first the equality test would then also
        // pass and overwrite the new-record text with "Matched". For example, score 12 against
        // record 10 skips this block, then sets the record to 12 with the new-record text.
        if(world.state.score == world.topScores.lineas  ){
            world.topScores.lineas = world.state.score ;
            mejorLabel.setText("\nMatched your RECORD");

            if (idioma.equals("es")){
                mejorLabel.setText("\nHas igualado TU RECORD");
            }
        }

        if(world.state.score > world.topScores.lineas  ){
            world.topScores.lineas = world.state.score ;
            mejorLabel.setText("\nNew LINES RECORD");
            if (idioma.equals("es")){
                mejorLabel.setText("\nNuevo RECORD de LINEAS");
            }
        }

        // Same record logic for points; it runs in both modes, so the points of a normal run also
        // update PuntosBlitz.
        if(world.state.puntos == world.topScores.PuntosBlitz  ){
            world.topScores.PuntosBlitz = world.state.puntos ;
            mejorPuntosLabel.setText("\nMatched your RECORD");

            if (idioma.equals("es")){
                mejorPuntosLabel.setText("\nHas igualado TU RECORD");
            }
        }

        if(world.state.puntos > world.topScores.PuntosBlitz   ){
            world.topScores.PuntosBlitz = world.state.puntos ;
            mejorPuntosLabel.setText("\nNew POINTS RECORD");
            if (idioma.equals("es")){
                mejorPuntosLabel.setText("\nNuevo RECORD de PUNTOS");
            }
        }



      botonBlitz.setColor(Color.MAGENTA);

        botonBlitz.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Sets blitz mode and clears premioBlitz before world.reiniciar(), so the new
                // GameScreen starts from a reset world in the chosen mode.
                game.world.blitz = 1;
                game.world.premioBlitz = 0;

                world.reiniciar();
                game.setScreen(new GameScreen(game));
            }
        });



        // Saves the profile after the record fields above have been updated, so a new record is
        // kept even if no button is pressed.
        game.getProfileManager().persist();
        botonReinicio.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {


                game.world.blitz = 0;
                game.world.premioBlitz = 0;
                world.reiniciar();
                game.setScreen(new GameScreen(game));
            }
        });

        botonBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.setScreen(new MenuScreen(game));
            }
        });

        TextButton leaderboardButton = new TextButton("Records", getSkin());
        leaderboardButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.setScreen(new ScoresScreen(game));
            }
        });

        botonReinicio.setColor(Color.GREEN);
        botonBack.setColor(Color.RED);
        leaderboardButton.setColor(Color.WHITE);




        Label label2 = new Label("", getSkin(), "title");


        labelGameOver.setColor(Color.BLACK);
        lineLabel.setColor(Color.BLACK);
        mejorLabel.setColor(Color.BLACK);
        puntosLabel.setColor(Color.BLACK);
        mejorPuntosLabel.setColor(Color.BLACK);

        Label labelnombre = new Label("", getSkin(), "animalatris");

        table.add(labelnombre).size(330,65);
        table.row();
        table.add(levelLabel);
        table.row();
        table.add(labelGameOver).size(250,65).center().spaceTop(25);
        table.row();

        // A blitz value of 0 shows lines and the Play button; any other value shows points and the
        // Blitz button.
        if(world.blitz ==0 ){
            table.add(lineLabel).center();
            table.row();
            table.add(mejorLabel);
            table.row();
        }
        else{
            table.add(puntosLabel).center();
            table.row();
            table.add(mejorPuntosLabel);
            table.row();
        }

        table.add(label2).center().size(20,20);
        table.row();

        if(world.blitz ==0 ) {
            table.add(botonReinicio).size(200, 65).spaceTop(25);
            table.row();
        }
        else{
            table.add(botonBlitz).size(200, 65).spaceTop(25);
            table.row();
        }

        table.add(leaderboardButton).size(200, 65).spaceTop(25);
        table.row();
        table.add(botonBack).size(200, 65).spaceTop(25);



    }


    @Override
    public void render (float deltaTime) {
        // update our world

        stage.act(deltaTime);



        // and render
        Gdx.gl.glClearColor(0.5f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The world is drawn before the stage, so the table and buttons appear over it.
        if (world != null) renderer.render(deltaTime);

        stage.draw();

    }


}
