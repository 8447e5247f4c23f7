package com.altaren.animalatris.game;

/**
 * What one game has: the board, the pieces, the counters and the clock.
 */
public class GameState {
    public int[][] tablero = new int[World.COLUMNAS][World.FILAS]; // [columna][fila], fila 0 abajo, 0 vacia
    public Piece currentPiece;
    public Piece nextPiece;
    public Piece pausePiece; // ficha guardada (HOLD)
    public int score; // lineas de esta partida
    public int nivel = 1;
    public int puntos; // puntos del contrarreloj
    public float time; // segundos jugados
    public int contador; // 0 hasta que se guarda una ficha
    public int contador3; // no es 0 mientras cae una ficha comprada
    public int anuncio; // partidas terminadas, sigue de una partida a otra
}
