/*
 * Drives whole games through the real screens: each test starts the game, clicks a menu button to
 * reach a GameScreen, then moves time with render calls and acts through keys and stage buttons,
 * checking World state and the log lines the game writes. The helpers find buttons by text or by
 * skin style. dropSquareInto sets up a board where one square piece fills gaps in chosen rows, so
 * line clears can be forced without playing. The shared LOG, and the profile read back through
 * ProfileManager, show side effects outside the World.
 */
package com.altaren.animalatris.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.altaren.animalatris.AnimalatrisGame;
import com.altaren.animalatris.game.Piece;
import com.altaren.animalatris.game.World;
import com.altaren.animalatris.services.ProfileManager;
import org.junit.Test;

import static com.altaren.animalatris.TestGame.LOG;
import static com.altaren.animalatris.TestGame.click;
import static com.altaren.animalatris.TestGame.find;
import static com.altaren.animalatris.TestGame.start;
import static com.altaren.animalatris.TestGame.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The jobs of a game, from the menu's buttons through GameScreen, World and GameOverScreen. */
public class GameScreensTest {

    /**
     * With x set to 5 in dropSquareInto, the square covers columns 4 and 5, the two cells each
     * filled row leaves empty.
     */
    private static final int SAPO = 5; // transition 0 is a 2x2 square over columns x-1, x

    private static GameScreen play(AnimalatrisGame game, String button) {
        // The click must switch screens at once, since the current screen is read straight after
        // it and cast to GameScreen.
        click(find(((AbstractScreen) game.getScreen()).stage, TextButton.class, button));
        return (GameScreen) game.getScreen();
    }

    private static Button button(AbstractScreen screen, String style) {
        // Matches by the ButtonStyle object the skin holds under that name, for image buttons that
        // have no text.
        return find(screen.stage, Button.class, screen.getSkin().get(style, Button.ButtonStyle.class));
    }

    /** Fills the rows but for columns 4 and 5, puts a SAPO square over them and drops it. */
    private static void dropSquareInto(GameScreen screen, World world, int... rows) {
        for (int row : rows) {
            // tablero is indexed by column then row, with row 0 at the bottom; 1 marks a filled
            // cell.
            for (int c = 0; c < World.COLUMNAS; c++) world.state.tablero[c][row] = c == 4 || c == 5 ? 0 : 1;
        }
        Piece square = new Piece(SAPO);
        square.x = 5;
        square.y = 19;
        world.state.currentPiece = square;
        // Only touchDown is sent on the hard-drop button, and that alone lands the square in one
        // step.
        touch(button(screen, "abajototal"), InputEvent.Type.touchDown);
    }

    @Test
    public void normalGameLandsPiecesClearsRowsAndSpeedsUp() {
        AnimalatrisGame game = start(true);
        GameScreen screen = play(game, "Play");
        World world = game.world;
        assertEquals(0, world.blitz);
        // Starting a game turns ads on, where the menu logs showAds false.
        assertTrue(LOG.contains("showAds true"));

        Piece falling = world.state.currentPiece;
        // Two 0.6-second frames step the piece down one row each, to 19 and then 18.
        screen.render(0.6f);
        assertEquals(19, falling.y);
        screen.render(0.6f);
        assertEquals(18, falling.y);
        screen.new MyInputProcessor().keyDown(Input.Keys.LEFT);
        assertEquals(4, falling.x);

        Piece next = world.state.nextPiece;
        // 12.5 seconds reach the first-line leaderboard as 12500, in milliseconds.
        world.state.time = 12.5f;
        dropSquareInto(screen, world, 0);
        assertSame(next, world.state.currentPiece);
        assertEquals(1, world.state.score);
        assertEquals(4, world.state.tablero[4][0]); // the square's upper row has come down
        // Column 0 held only the cleared row's 1 with empty space above, so it is now 0.
        assertEquals(0, world.state.tablero[0][0]);
        assertTrue(LOG.contains("Audio.newSound sounds/down.wav"));
        assertTrue(LOG.contains("Audio.newSound sounds/destroy.wav"));
        assertTrue(LOG.contains("submitScore LEADERBOARD_FIRST_LINE_TIME_ID 12500"));
        assertTrue(LOG.contains("submitScore LEADERBOARD_LINES_ID 1"));

        // From 9 lines, clearing two reaches 11 and raises nivel to 2.
        world.state.score = 9;
        dropSquareInto(screen, world, 1, 2);
        assertEquals(11, world.state.score);
        assertEquals(2, world.state.nivel);
        falling = world.state.currentPiece;
        // At level 2 a single 0.91-second frame lowers the new piece to row 18, where the first
        // piece needed two 0.6-second frames.
        screen.render(0.91f);
        assertEquals(18, falling.y);
        screen.render(0.01f);
    }

    @Test
    public void holdPutsThePieceAsideAndSwapsItBack() {
        AnimalatrisGame game = start(true);
        GameScreen screen = play(game, "Play");
        World world = game.world;
        Piece first = world.state.currentPiece;
        Piece second = world.state.nextPiece;
        // DOWN plus a 0.2-second frame moves the first piece off its start before it is held.
        screen.new MyInputProcessor().keyDown(Input.Keys.DOWN);
        screen.render(0.2f);

        // Holding sends the falling piece to pausePiece and brings in the next one, with contador
        // counting it.
        click(button(screen, "botonmio"));
        assertSame(first, world.state.pausePiece);
        assertSame(second, world.state.currentPiece);
        assertEquals(1, world.state.contador);
        screen.render(0.01f);

        // Releasing left control swaps back, and the returned piece restarts at row 19 rather than
        // where it was held.
        screen.new MyInputProcessor().keyUp(Input.Keys.CONTROL_LEFT);
        assertSame(first, world.state.currentPiece);
        assertSame(second, world.state.pausePiece);
        assertEquals(19, first.y);
    }

    @Test
    public void linesGiveCoinsThatBuyPiecesOneAtATime() {
        AnimalatrisGame game = start(true);
        GameScreen screen = play(game, "Play");
        World world = game.world;
        // With four lines already counted toward a coin, the cleared line pays one coin and resets
        // the count.
        world.topScores.lineasmoneda = 4;
        world.topScores.moneda = 4;
        dropSquareInto(screen, world, 0);
        assertEquals(5, world.topScores.moneda);
        assertEquals(0, world.topScores.lineasmoneda);

        // The buy buttons have no style of their own, so they are found by their tint.
        Button mariquita = find(screen.stage, Button.class, new Color(0, 0.8f, 0.8f, 0.9f));
        Button flamenco = find(screen.stage, Button.class, new Color(0.9f, 0.9f, 0, 0.9f));
        // The ladybug, type 7, costs two coins, and the new balance is saved to the profile at
        // once.
        click(mariquita);
        assertEquals(7, world.state.currentPiece.typePiece);
        assertEquals(3, world.topScores.moneda);
        assertEquals(3, new ProfileManager().retrieveProfile().moneda);
        click(flamenco); // not while the ladybug falls
        assertEquals(7, world.state.currentPiece.typePiece);
        screen.render(0.01f);

        // Once the ladybug lands, contador3 is 0 and a purchase is allowed again; the flamingo,
        // type 8, costs three coins.
        touch(button(screen, "abajototal"), InputEvent.Type.touchDown);
        assertEquals(0, world.state.contador3);
        click(flamenco);
        assertEquals(8, world.state.currentPiece.typePiece);
        assertEquals(0, world.topScores.moneda);
    }

    @Test
    public void pauseStopsTheGameAndAsks() {
        AnimalatrisGame game = start(true);
        GameScreen screen = play(game, "Play");
        World world = game.world;
        world.topScores.lineasmoneda = 3;
        // Releasing ENTER pauses and saves the profile, as the stored lineasmoneda shows.
        screen.new MyInputProcessor().keyUp(Input.Keys.ENTER);
        assertTrue(world.enPausa());
        assertEquals(3, new ProfileManager().retrieveProfile().lineasmoneda);
        // A full second of rendering while paused leaves the game clock at 0.
        screen.render(1);
        assertEquals(0, world.state.time, 0);
        click(find(screen.stage, TextButton.class, "No"));
        assertFalse(world.enPausa());

        world.topScores.moneda = 8;
        // The pause button pauses too, and Yes then leaves the game for the menu.
        click(button(screen, "pausajuego"));
        assertTrue(world.enPausa());
        assertEquals(8, new ProfileManager().retrieveProfile().moneda);
        click(find(screen.stage, TextButton.class, "Yes"));
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void blitzScoresPointsAndEndsAtThreeMinutes() {
        AnimalatrisGame game = start(true);
        GameScreen screen = play(game, "Blitz");
        World world = game.world;
        assertEquals(1, world.blitz);
        // Two lines at once score 400 points in blitz and set premioBlitz to 2.
        dropSquareInto(screen, world, 0, 1);
        assertEquals(400, world.state.puntos);
        assertEquals(2, world.premioBlitz);
        screen.render(0.01f);

        // 179.5 plus a 0.6-second frame passes 180 seconds, which ends the blitz and submits the
        // points.
        world.state.time = 179.5f;
        screen.render(0.6f);
        GameOverScreen over = (GameOverScreen) game.getScreen();
        assertTrue(LOG.contains("submitScore LEADERBOARD_BLITZ_POINTS_ID 400"));
        find(over.stage, Label.class, "\nNew POINTS RECORD");
        over.render(0.01f);

        // Blitz from the game-over screen starts a fresh blitz with points back at 0.
        click(find(over.stage, TextButton.class, "Blitz"));
        assertEquals(1, game.world.blitz);
        assertEquals(0, game.world.state.puntos);
    }

    @Test
    public void gameOverWeighsTheLinesAgainstTheRecord() {
        AnimalatrisGame game = start(true);
        GameScreen screen = play(game, "Play");
        World world = game.world;
        world.topScores.lineas = 2;
        world.state.score = 2;
        // Rows 15 up to the top are filled except column 0, so none of them clears and the board
        // is full to the top.
        for (int row = 15; row < World.FILAS; row++) {
            for (int c = 1; c < World.COLUMNAS; c++) world.state.tablero[c][row] = 1;
        }
        dropSquareInto(screen, world); // the next piece can't enter
        GameOverScreen over = (GameOverScreen) game.getScreen();
        // Lines equal to the record of 2 give the matched-record text, and this first game over
        // shows no interstitial.
        find(over.stage, Label.class, "\nMatched your RECORD");
        assertFalse(LOG.contains("showInterstitial true"));

        click(find(over.stage, TextButton.class, "Play"));
        world.state.score = 3;
        // A GameOverScreen weighs the score when it is built, so a new one is made for each case.
        over = new GameOverScreen(game);
        // 3 lines beat the record of 2: the label, the saved lineas and the interstitial all
        // follow from it.
        find(over.stage, Label.class, "\nNew LINES RECORD");
        assertEquals(3, new ProfileManager().retrieveProfile().lineas);
        assertTrue(LOG.contains("showInterstitial true"));

        world.reiniciar();
        world.state.score = 1;
        over = new GameOverScreen(game);
        // Below the record, the screen only reports the stored record.
        find(over.stage, Label.class, "\nYour Record is: 3 Lines");
        game.setScreen(over);
        // Records then switches to the scores screen.
        click(find(over.stage, TextButton.class, "Records"));
        assertTrue(game.getScreen() instanceof ScoresScreen);
    }
}
