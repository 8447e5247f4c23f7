/*
 * Holds public mutable counters; a new instance starts with curSlide at 1, moneda at 3 and the
 * rest at zero.
 */
package com.altaren.animalatris.game;

public class TopScores {
    public int curSlide;
    public int botones;
    public int lineas;
    public int lineasmoneda;
    public int moneda;  //Monedas
    public int PuntosBlitz;

    public TopScores(){
        this.curSlide = 1;
        this.moneda = 3;
    }
}
