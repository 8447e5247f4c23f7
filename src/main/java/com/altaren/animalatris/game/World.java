/*
 * Runs one game of falling pieces on a 10x20 board. update() advances the clock, repeats held side
 * moves and applies gravity. A piece that can't go down is stamped into the board by pegar(),
 * which clears full rows, updates lines, level and blitz points, and brings in the next piece
 * through entrar(). A piece that doesn't fit at entry ends the game. A single listener hears each
 * landing, each line clear and the end, at the moment they happen.
 */
package com.altaren.animalatris.game;

import com.badlogic.gdx.math.MathUtils;

/**
 * Las reglas del juego: the falling piece, the board, the lines, the level, the hold, the bought
 * pieces and the blitz clock. The screen that registered last hears what happens.
 */
public class World {

    /**
     * Called synchronously from inside update() and the input methods; on a landing pegadoATablero
     * comes before explosion, and endGame comes at most once per game.
     */
    public interface GameListener {
        void endGame();

        void explosion(); // se han completado lineas

        void pegadoATablero(); // la ficha se ha quedado en el tablero
    }

    public static final int COLUMNAS = 10;
    public static final int FILAS = 20;
    private static final int ENTRADA_X = 5;
    /**
     * Row 19 is the top row, so grid rows 0 to 2 of an entering piece cover board rows 17 to 19.
     */
    private static final int ENTRADA_Y = 19;
    /**
     * pegar() treats any type at or above Pieces.NUM_PIECES as bought, and nuevaFicha never draws
     * such a type.
     */
    private static final int MARIQUITA = 7;
    private static final int FLAMENCO = 8;
    /**
     * Seconds per row while fast drop is held, in place of the level's step.
     */
    private static final float PASO_RAPIDO = 0.05f;
    /**
     * Seconds between repeated side steps while a direction is held.
     */
    private static final float PASO_LATERAL = 0.1f;
    private static final float DURACION_BLITZ = 180;

    public int blitz; // 1 = contrarreloj
    public int premioBlitz; // lineas de la ultima ficha en contrarreloj: 1 simple, 2 double
    public TopScores topScores;
    public GameState state = new GameState();

    /**
     * Only one listener: addGameListener replaces the previous one, and null means events go
     * nowhere.
     */
    private GameListener listener;
    private boolean pausa;
    private boolean terminado;
    private boolean rapido;
    private int lado; // -1 izquierda, 1 derecha, 0 quieta
    /**
     * Leftover fall time; entrar() resets it, so each new piece waits a full step before its first
     * fall.
     */
    private float tiempoCaida;
    private float tiempoLateral;

    public World(TopScores topScores) {
        this.topScores = topScores;
        // Starting a game here means state always has a current and a next piece.
        reiniciar();
    }

    public void addGameListener(GameListener listener) {
        this.listener = listener;
    }

    public void startGame() {
        reiniciar();
    }

    /** Una partida nueva; topScores, blitz, premioBlitz y anuncio siguen. */
    public void reiniciar() {
        // The count of finished games survives the new GameState; all other per-game fields start
        // fresh.
        int anuncio = state.anuncio;
        state = new GameState();
        state.anuncio = anuncio;
        pausa = false;
        terminado = false;
        rapido = false;
        lado = 0;
        // nextPiece must exist first, since siguienteFicha() moves it into play and draws another.
        state.nextPiece = nuevaFicha();
        siguienteFicha();
    }

    public void update(float delta) {
        if (pausa || terminado) return;
        state.time += delta;
        // Checked after adding delta: update(180) makes time 180, which ends the game, and every
        // later update returns at the first line, so time stays 180.
        if (blitz == 1 && state.time >= DURACION_BLITZ) {
            finDelJuego();
            return;
        }
        // The first step happens on the press (lateral()); after that, one step per 0.1 s held.
        // For example, 0.25 s gives two steps with 0.05 s left over, and a blocked step still uses
        // up its time.
        if (lado != 0) {
            tiempoLateral += delta;
            while (tiempoLateral >= PASO_LATERAL) {
                tiempoLateral -= PASO_LATERAL;
                mover(lado, 0);
            }
        }
        tiempoCaida += delta;
        // Level 1 falls every 1 s, level 3 every 0.8 s, and level 10 and above every 0.1 s.
        float paso = rapido ? PASO_RAPIDO : Math.max(0.1f, 1 - 0.1f * (state.nivel - 1));
        // A long delta can drop several rows, and later rows may move the next piece; the loop
        // stops once a landing has ended the game.
        while (tiempoCaida >= paso && !terminado) {
            tiempoCaida -= paso;
            if (!mover(0, -1)) pegar();
        }
    }

    public void pausa() {
        pausa = true;
    }

    public void retornar() {
        pausa = false;
    }

    public boolean enPausa() {
        return pausa;
    }

    public void izquierdaPressed() {
        lateral(-1);
    }

    public void izquierdaDrop() {
        if (lado == -1) lado = 0;
    }

    public void derechaPressed() {
        lateral(1);
    }

    public void derechaDrop() {
        if (lado == 1) lado = 0;
    }

    public void rapido() {
        rapido = true;
    }

    public void normal() {
        rapido = false;
    }

    /** La ficha baja hasta donde puede y se queda alli. */
    public void rapidoTotal() {
        if (!activo()) return;
        // Moves down until blocked; the empty body is intended.
        while (mover(0, -1)) {
        }
        pegar();
    }

    public void rotarizda() {
        // Adding TRANSITIONS - 1 modulo TRANSITIONS turns t into t - 1, and 0 into the last
        // transition, without a negative remainder.
        rotar(Pieces.TRANSITIONS - 1);
    }

    public void rotardcha() {
        rotar(1);
    }

    /** Guarda la ficha que cae; despues cambia la que cae por la guardada. */
    public void pausaFicha() {
        if (!activo()) return;
        // contador 0 means nothing is held yet, so the piece is stored and the next one enters;
        // otherwise the held and falling pieces swap.
        if (state.contador == 0) {
            state.pausePiece = state.currentPiece;
            state.contador = 1;
            siguienteFicha();
        } else {
            Piece guardada = state.pausePiece;
            state.pausePiece = state.currentPiece;
            // The swapped-in piece enters at the top with the transition it had when stored, and
            // ends the game if it doesn't fit there.
            entrar(guardada);
        }
    }

    public void mariquitaFicha() {
        comprarFicha(MARIQUITA);
    }

    public void flamencoFicha() {
        comprarFicha(FLAMENCO);
    }

    /**
     * The bought piece takes over from the falling one, which is not kept; nextPiece stays as it
     * was.
     */
    private void comprarFicha(int typePiece) {
        if (!activo()) return;
        state.contador3 = 1;
        entrar(new Piece(typePiece));
    }

    private boolean activo() {
        return !pausa && !terminado;
    }

    private void lateral(int direccion) {
        if (!activo()) return;
        // A new press overrides the direction held before; the drop methods clear lado only for
        // their own direction.
        lado = direccion;
        tiempoLateral = 0;
        mover(direccion, 0);
    }

    private void rotar(int giro) {
        if (!activo()) return;
        Piece p = state.currentPiece;
        int transition = (p.transition + giro) % Pieces.TRANSITIONS;
        // The piece turns only if the new grid fits where it stands; it is never shifted to make
        // room.
        if (cabe(Pieces.PIECES[p.typePiece][transition], p.x, p.y)) p.setTransition(transition);
    }

    private boolean mover(int dx, int dy) {
        Piece p = state.currentPiece;
        if (!cabe(p.type, p.x + dx, p.y + dy)) return false;
        p.x += dx;
        p.y += dy;
        return true;
    }

    /**
     * Only non-zero cells count. For example, with x = 1, a cell at c = 0 lands in column -1 and
     * fails.
     */
    private boolean cabe(int[][] grid, int x, int y) {
        for (int r = 0; r < grid.length; r++) {
            for (int c = 0; c < grid[r].length; c++) {
                if (grid[r][c] == 0) continue;
                int columna = x + c - 2;
                int fila = y + r - 2;
                if (columna < 0 || columna >= COLUMNAS || fila < 0 || fila >= FILAS
                        || state.tablero[columna][fila] != 0) return false;
            }
        }
        return true;
    }

    /** La ficha se queda en el tablero, se quitan las filas llenas y entra la siguiente. */
    private void pegar() {
        Piece p = state.currentPiece;
        for (int r = 0; r < p.type.length; r++) {
            for (int c = 0; c < p.type[r].length; c++) {
                // The board keeps the cell's own value, with 0 meaning empty; cabe() has already
                // placed every cell inside the board.
                if (p.type[r][c] != 0) state.tablero[p.x + c - 2][p.y + r - 2] = p.type[r][c];
            }
        }
        if (listener != null) listener.pegadoATablero();
        if (p.typePiece >= Pieces.NUM_PIECES) state.contador3 = 0;

        int lineas = 0;
        // Going from the top down, the rows that move into a cleared row have already been
        // checked, so no full row is skipped.
        for (int fila = FILAS - 1; fila >= 0; fila--) {
            if (filaLlena(fila)) {
                quitarFila(fila);
                lineas++;
            }
        }
        if (lineas > 0) {
            state.score += lineas;
            topScores.lineasmoneda += lineas;
            // Level 1 holds for 0 to 9 lines, level 2 for 10 to 19, and so on.
            state.nivel = 1 + state.score / 10;
            if (blitz == 1) {
                // Points grow with the square of the lines: 100 for one line and 400 for two in
                // one landing.
                state.puntos += 100 * lineas * lineas;
                premioBlitz = lineas;
            }
            if (listener != null) listener.explosion();
        } else if (blitz == 1) {
            premioBlitz = 0;
        }
        siguienteFicha();
    }

    private boolean filaLlena(int fila) {
        for (int columna = 0; columna < COLUMNAS; columna++) {
            if (state.tablero[columna][fila] == 0) return false;
        }
        return true;
    }

    private void quitarFila(int fila) {
        for (int columna = 0; columna < COLUMNAS; columna++) {
            // Each column is an array of rows, so this slides every row above fila down by one;
            // arraycopy copies correctly even though source and target overlap.
            System.arraycopy(state.tablero[columna], fila + 1, state.tablero[columna], fila, FILAS - fila - 1);
            state.tablero[columna][FILAS - 1] = 0;
        }
    }

    private Piece nuevaFicha() {
        // MathUtils.random(n) includes n, so types run from 0 to NUM_PIECES - 1 and never reach
        // the bought types.
        return new Piece(MathUtils.random(Pieces.NUM_PIECES - 1));
    }

    private void siguienteFicha() {
        Piece siguiente = state.nextPiece;
        state.nextPiece = nuevaFicha();
        entrar(siguiente);
    }

    /** La ficha entra arriba; si no cabe, se acaba el juego. */
    private void entrar(Piece p) {
        // Only the position is reset; the piece keeps its transition.
        p.x = ENTRADA_X;
        p.y = ENTRADA_Y;
        state.currentPiece = p;
        tiempoCaida = 0;
        if (!cabe(p.type, p.x, p.y)) finDelJuego();
    }

    private void finDelJuego() {
        // Keeps endGame to one call per game, whether the game ends by the clock or at entry.
        if (terminado) return;
        terminado = true;
        if (listener != null) listener.endGame();
    }
}
