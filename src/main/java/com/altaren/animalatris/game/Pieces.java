/*
 * Defines fixed 4x4 integer grids as interface constants and gathers them into PIECES, a
 * four-level array read as PIECES[group][transition][row][col]. Each named grid is filled once,
 * during interface initialization, by its own static builder, which returns a newly allocated
 * array literal. Every group holds four grids, one per transition. In most groups the non-zero
 * cells turn around cell (1,1), while the last two groups keep a single cell at (2,1) and change
 * only its value.
 */
package com.altaren.animalatris.game;

/**
 * Fields here are implicitly public static final and the builders implicitly public. Final fixes
 * only the array references, and PIECES holds the very same array objects as the named fields.
 */
public interface Pieces {
    /**
     * With 7 as an upper bound on the first index of PIECES, groups 0 to 6 are covered, and groups
     * 7 and 8 fall outside it.
     */
    int NUM_PIECES = 7;
    /**
     * Matches the four grids listed in every group of PIECES, so transition indices run 0 to 3.
     */
    int TRANSITIONS = 4;
    
/////Animales
    int[][] RINO_1 = buildRino1();

    /**
     * Vertical pair at (1,1) and (2,1). Across the four Rino grids the second cell sits below,
     * right of, above and left of (1,1) in turn, one quarter turn per transition.
     */
    static int[][] buildRino1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,6,0,0 },
                { 0,15,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] RINO_2 = buildRino2();

    static int[][] buildRino2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,7,16,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] RINO_3 = buildRino3();

    static int[][] buildRino3(){
        return new int[][] {
                { 0,17,0,0 },
                { 0,8,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] RINO_4 = buildRino4();

    static int[][] buildRino4(){
        return new int[][] {
                { 0,0,0,0 },
                { 14,5,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }

// Rana 2 iguales
    int[][] RANA_V = buildRanaV();

    /**
     * Three cells in column 1, rows 0 to 2. PIECES uses this same object at transitions 0 and 2,
     * and RANA_H at 1 and 3, so the group alternates between two grids.
     */
    static int[][] buildRanaV() {
        return new int[][] {
                { 0, 2, 0, 0 },
                { 0,27, 0, 0 },
                { 0, 4, 0, 0 },
                { 0, 0, 0, 0 },
        };
    }

    int[][] RANA_H = buildRanaH();

    /**
     * Three cells across row 1, columns 0 to 2, centred on the same (1,1) as RANA_V.
     */
    static int[][] buildRanaH() {
        return new int[][] {
                { 0, 0, 0, 0 },
                { 1,18, 3, 0 },
                { 0, 0, 0, 0 },
                { 0, 0, 0, 0 },
        };
    }

    //Lince

    int[][] LINCE_1 = buildLince1();

    /**
     * The Lince grids follow the Rino cell layout exactly (below, right, above, left of (1,1)),
     * with different values in the cells.
     */
    static int[][] buildLince1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,5,0,0 },
                { 0,7,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] LINCE_2 = buildLince2();

    static int[][] buildLince2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,6,8,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] LINCE_3 = buildLince3();

    static int[][] buildLince3(){
        return new int[][] {
                { 0,14,0,0 },
                { 0,16,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] LINCE_4 = buildLince4();

    static int[][] buildLince4(){
        return new int[][] {
                { 0,0,0,0 },
                { 15,17,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }

    // Gua
    int[][] GUA_1 = buildGua1();

    /**
     * Same two-cell turn as Rino: the partner cell is below, then right of, above and left of
     * (1,1) across GUA_1 to GUA_4.
     */
    static int[][] buildGua1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,45,0,0 },
                { 0,4,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] GUA_2 = buildGua2();

    static int[][] buildGua2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,36,3,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] GUA_3 = buildGua3();

    static int[][] buildGua3(){
        return new int[][] {
                { 0,2,0,0 },
                { 0,27,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] GUA_4 = buildGua4();

    static int[][] buildGua4(){
        return new int[][] {
                { 0,0,0,0 },
                { 1,18,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }

    // BUHO
    int[][] BUHO_1 = buildBuho1();

    /**
     * Buho also uses the two-cell turn around (1,1); only the stored numbers differ from Rino,
     * Lince and Gua.
     */
    static int[][] buildBuho1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,2,0,0 },
                { 0,16,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] BUHO_2 = buildBuho2();

    static int[][] buildBuho2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,1,17,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] BUHO_3 = buildBuho3();

    static int[][] buildBuho3(){
        return new int[][] {
                { 0,14,0,0 },
                { 0,4,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] BUHO_4 = buildBuho4();

    static int[][] buildBuho4(){
        return new int[][] {
                { 0,0,0,0 },
                { 15,3,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }

    // SAPO
    int[][] SAPO_1 = buildSapo1();

    /**
     * Sapo is the only group of four-cell grids, starting as a 2x2 block at rows 1-2, columns 1-2.
     * Across SAPO_1 to SAPO_4 the block shifts right one column, then up one row, then left one
     * column, so SAPO_4 covers rows 0-1, columns 1-2.
     */
    static int[][] buildSapo1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,18,54,0 },
                { 0,4,4,0 },
                { 0,0,0,0 },
        };
    }
    int[][] SAPO_2 = buildSapo2();

    /**
     * The block occupies rows 1-2, columns 2-3, reaching the last column of the grid.
     */
    static int[][] buildSapo2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,81,3 },
                { 0,0,45,3 },
                { 0,0,0,0 },
        };
    }
    int[][] SAPO_3 = buildSapo3();

    static int[][] buildSapo3(){
        return new int[][] {
                { 0,0,2,2 },
                { 0,0,72,36 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] SAPO_4 = buildSapo4();

    static int[][] buildSapo4(){
        return new int[][] {
                { 0,1,27,0 },
                { 0,1,63,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }

    //LLAMA
    int[][] LLAMA_1 = buildLlama1();

    /**
     * Llama follows the same two-cell turn around (1,1); in PIECES it is group 3, after Rana,
     * Lince and Gua.
     */
    static int[][] buildLlama1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,18,0,0 },
                { 0,7,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] LLAMA_2 = buildLlama2();

    static int[][] buildLlama2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,45,8,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] LLAMA_3 = buildLlama3();

    static int[][] buildLlama3(){
        return new int[][] {
                { 0,5,0,0 },
                { 0,36,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] LLAMA_4 = buildLlama4();

    static int[][] buildLlama4(){
        return new int[][] {
                { 0,0,0,0 },
                { 6,27,0,0 },
                { 0,0,0,0 },
                { 0,0,0,0 },
        };
    }


    //MARIQUITA
    int[][] MARIQUITA_1 = buildMariquita1();

    /**
     * Every Mariquita grid holds one cell at (2,1); only its value changes, going from 4 down to
     * 1.
     */
    static int[][] buildMariquita1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,4,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] MARIQUITA_2 = buildMariquita2();

    static int[][] buildMariquita2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,3,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] MARIQUITA_3 = buildMariquita3();

    static int[][] buildMariquita3(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,2,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] MARIQUITA_4 = buildMariquita4();

    static int[][] buildMariquita4(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,1,0,0 },
                { 0,0,0,0 },
        };
    }

    int[][] FLAMENCO_1 = buildFlamenco1();

    /**
     * Flamenco also keeps one cell at (2,1), its value going from 5 up to 8 over the four
     * transitions.
     */
    static int[][] buildFlamenco1(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,5,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] FLAMENCO_2 = buildFlamenco2();

    static int[][] buildFlamenco2(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,6,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] FLAMENCO_3 = buildFlamenco3();

    static int[][] buildFlamenco3(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,7,0,0 },
                { 0,0,0,0 },
        };
    }
    int[][] FLAMENCO_4 = buildFlamenco4();

    static int[][] buildFlamenco4(){
        return new int[][] {
                { 0,0,0,0 },
                { 0,0,0,0 },
                { 0,8,0,0 },
                { 0,0,0,0 },
        };
    }

    /**
     * Group order here differs from declaration order: 0 Rana, 1 Lince, 2 Gua, 3 Llama, 4 Rino, 5
     * Sapo, 6 Buho, 7 Mariquita, 8 Flamenco. This initializer must stay below every grid it names,
     * because an interface field may not refer by simple name to a field declared after it.
     */
    int[][][][] PIECES = {
            { RANA_V, RANA_H, RANA_V, RANA_H },
            { LINCE_1, LINCE_2, LINCE_3, LINCE_4},
            { GUA_1, GUA_2, GUA_3, GUA_4 },
            { LLAMA_1, LLAMA_2, LLAMA_3, LLAMA_4 },
            { RINO_1, RINO_2, RINO_3, RINO_4 },
            { SAPO_1, SAPO_2, SAPO_3, SAPO_4 },
            { BUHO_1, BUHO_2, BUHO_3, BUHO_4 },
            { MARIQUITA_1, MARIQUITA_2, MARIQUITA_3, MARIQUITA_4 },
            { FLAMENCO_1,FLAMENCO_2,FLAMENCO_3,FLAMENCO_4}

    };
}
