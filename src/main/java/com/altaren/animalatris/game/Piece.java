package com.altaren.animalatris.game;

/**
 * A falling piece: its animal (the row of Pieces.PIECES), its transition and where it stands. Grid
 * cell [r][c] covers board column x + c - 2 and row y + r - 2.
 */
public class Piece {
    public int typePiece;
    public int transition;
    public int[][] type; // Pieces.PIECES[typePiece][transition], solo lectura
    public int x;
    public int y;

    public Piece(int typePiece) {
        this.typePiece = typePiece;
        setTransition(0);
    }

    void setTransition(int transition) {
        this.transition = transition;
        this.type = Pieces.PIECES[typePiece][transition];
    }
}
