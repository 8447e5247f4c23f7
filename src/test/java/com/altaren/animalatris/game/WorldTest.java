/*
 * Checks World's rules on a World of its own, with no screens. Each test places a piece by hand
 * and drives it with input calls and update() deltas, then asserts positions, counters and the
 * order of listener events.
 */
package com.altaren.animalatris.game;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The rules that the jobs rest on, on a World of its own. */
public class WorldTest {

    /**
     * Piece type numbers, the row index into Pieces.PIECES.
     */
    private static final int RINO = 4;
    private static final int SAPO = 5;

    private World world;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void newWorld() {
        // A fresh TopScores each time, so lineasmoneda starts at 0.
        world = new World(new TopScores());
        // Records events in the order World sends them, one word each.
        world.addGameListener(new World.GameListener() {
            public void endGame() {
                events.append("endGame ");
            }

            public void explosion() {
                events.append("explosion ");
            }

            public void pegadoATablero() {
                events.append("pegado ");
            }
        });
    }

    /**
     * Sets the falling piece directly, bypassing entrar(), so the entry spot and the next piece
     * stay as they were.
     */
    private Piece place(int typePiece, int x, int y) {
        Piece piece = new Piece(typePiece);
        piece.x = x;
        piece.y = y;
        world.state.currentPiece = piece;
        return piece;
    }

    @Test
    public void movesAndRotationsStopAtWallsAndFilledCells() {
        Piece rino = place(RINO, 1, 10); // RINO_1: column x-1, rows y-1 and y
        world.izquierdaPressed();
        assertEquals(1, rino.x);
        world.izquierdaDrop();
        world.rotardcha();
        world.rotardcha();
        assertSame(Pieces.RINO_3, rino.type);
        world.rotardcha(); // RINO_4 would reach column x-2, past the wall
        assertEquals(2, rino.transition);
        world.rotarizda();
        world.rotarizda();
        assertEquals(0, rino.transition);

        world.state.tablero[2][10] = 1;
        world.state.tablero[2][9] = 1;
        world.derechaPressed();
        world.update(0.25f);
        assertEquals(2, rino.x);
        world.rotardcha(); // RINO_2 would cover column 2, row 9
        assertEquals(0, rino.transition);

        world.derechaDrop();
        world.state.tablero[2][10] = 0;
        world.state.tablero[2][9] = 0;
        world.derechaPressed();
        assertEquals(3, rino.x);
        world.update(0.25f); // held: one more column every 0.1 s
        assertEquals(5, rino.x);
        world.derechaDrop();
        // Fall time so far is 0.25 + 0.25 + 0.3 = 0.8 s, under the 1 s step of level 1, so only
        // side moves have happened.
        world.update(0.3f);
        assertEquals(5, rino.x);
    }

    @Test
    public void severalRowsGoAtOnceAndTheRowsAboveComeDown() {
        world.blitz = 1;
        for (int row = 0; row < 3; row++) {
            // Rows 0 to 2 are full except columns 4 and 5.
            for (int c = 0; c < World.COLUMNAS; c++) world.state.tablero[c][row] = c == 4 || c == 5 ? 0 : 2;
        }
        // A marker above the full rows, to check how far the rows above come down.
        world.state.tablero[0][3] = 7;
        place(SAPO, 5, 12);
        world.rapidoTotal(); // lands on rows 0 and 1, clearing both
        assertEquals("pegado explosion ", events.toString());
        assertEquals(2, world.state.score);
        assertEquals(2, world.topScores.lineasmoneda);
        // Two lines in one landing give 100 * 2 * 2 = 400.
        assertEquals(400, world.state.puntos);
        assertEquals(2, world.premioBlitz);
        // Two rows removed under it move the marker from row 3 to row 1.
        assertEquals(7, world.state.tablero[0][1]);
        assertEquals(0, world.state.tablero[4][0]);
        assertEquals(0, world.state.tablero[0][3]);

        place(SAPO, 5, 12);
        world.rapidoTotal(); // fills row 0 alone
        // One more line adds 100 * 1 * 1, so 400 + 100 = 500.
        assertEquals(500, world.state.puntos);
        assertEquals(1, world.premioBlitz);
        place(SAPO, 1, 12);
        world.rapidoTotal();
        // A landing that clears nothing resets premioBlitz to 0 in blitz.
        assertEquals(0, world.premioBlitz);
    }

    @Test
    public void fallSpeedFollowsTheLevelAndTheFastButton() {
        Piece piece = place(RINO, 5, 15);
        world.state.nivel = 3;
        // Level 3 falls every 0.8 s: 0.79 s is not enough, and 0.02 s more makes 0.81, leaving
        // 0.01.
        world.update(0.79f);
        assertEquals(15, piece.y);
        world.update(0.02f);
        assertEquals(14, piece.y);
        world.state.nivel = 15;
        // Level 15 is capped at 0.1 s: 0.01 + 0.1 drops one row.
        world.update(0.1f);
        assertEquals(13, piece.y);
        world.rapido();
        world.update(0.051f);
        assertEquals(12, piece.y);
        world.normal();
        // Back at 0.1 s, 0.011 + 0.051 = 0.062 is too little to fall.
        world.update(0.051f);
        assertEquals(12, piece.y);
    }

    @Test
    public void pauseAndGameOverStopTheWorldAndANewGameKeepsTheCounters() {
        world.pausa();
        // While paused, update() returns before adding time.
        world.update(5);
        assertEquals(0, world.state.time, 0);
        world.retornar();
        world.blitz = 1;
        world.state.anuncio = 3;
        world.update(180);
        // After the end, update() changes nothing, so time stays 180 and endGame is heard once.
        world.update(1);
        assertEquals("endGame ", events.toString());
        assertEquals(180, world.state.time, 0);

        world.state.pausePiece = world.state.currentPiece;
        world.state.contador = 1;
        // A new game clears the hold and the clock but keeps anuncio and the blitz mode, and the
        // new piece enters on row 19.
        world.reiniciar();
        assertEquals(0, world.state.contador);
        assertEquals(0, world.state.time, 0);
        assertEquals(3, world.state.anuncio);
        assertEquals(1, world.blitz);
        assertEquals(19, world.state.currentPiece.y);
    }
}
