/*
 * Draws one frame of the falling-block game in a fixed 480 by 800 view: the side HUD, the board
 * grid, the falling piece, the next-piece preview and the held piece. The constructor builds the
 * camera and batch and takes the atlas and font from the AssetManager. render then reads World and
 * its state each frame without writing to them. Everything is drawn between one batch.begin and
 * batch.end, so later draws sit on top of earlier ones. The font's colour is shared state that
 * carries from one draw call, and one frame, to the next.
 */
package com.altaren.animalatris.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class WorldRenderer {


	/**
	 * Atlas region names for each piece type's cells, indexed by the code groups in render:
	 * entries 0 to 3 for codes 1-4 or 5-8, entries 4 to 7 for 14-17 or 18/27/36/45, and entries 8
	 * to 11 for 10-13 or 54/63/72/81. A type can only use codes whose index exists in its array;
	 * RANA, with six entries, reaches up to color[5].
	 */
	private static final String[] RANA = { "rana1", "rana2", "rana3", "rana4","rana18", "rana27"};
	private static final String[] LINCE = { "lince5", "lince6", "lince7", "lince8","lince14", "lince15", "lince16", "lince17","white"};
	private static final String[] GUACAMAYO = { "gua1", "gua2", "gua3", "gua4","gua18", "gua27", "gua36", "gua45"};
	private static final String[] LLAMA = { "llama5", "llama6", "llama7", "llama8","llama18", "llama27", "llama36", "llama45"};
	private static final String[] RINOCERONTE = { "rino5", "rino6", "rino7", "rino8","rino14", "rino15", "rino16", "rino17"};
	private static final String[] SAPO = { "sapo1", "sapo2", "sapo3", "sapo4","sapo18", "sapo27", "sapo36", "sapo45", "sapo54", "sapo63", "sapo72", "sapo81"};
	private static final String[] BUHO = { "buho1", "buho2", "buho3", "buho4","buho14", "buho15", "buho16", "buho17"};
    private static final String[] MARIQUITA = { "mar1","mar2","mar3","mar4","white"};
    private static final String[] FLAMENCO = { "fla5","fla6","fla7","fla8"};




	/**
	 * Name array chosen for the current piece's type in render; it keeps the previous frame's
	 * choice when typePiece matches none of 0 to 8.
	 */
	String[] color;



	String[] colorsig;
	/**
	 * Loop counters shared by both drawing loops in render; each loop resets them, so their values
	 * carry no meaning between calls.
	 */
	private int row;
	private int column;

	World world;
	OrthographicCamera cam;
	public TextureAtlas atlas;
	SpriteBatch batch;
    BitmapFont font;



	/**
	 * The camera is 480 by 800 and centred at (240, 400), so world units map to screen units with
	 * the origin at the bottom-left corner, and every coordinate in render is in that space.
	 * AssetManager.get throws if game.atlas or stencil-16.fnt has not finished loading, so both
	 * must be loaded before this is built. The projection is set only here, so later changes to
	 * cam do not affect drawing unless the matrix is set again.
	 */
	public WorldRenderer(World w, AssetManager assetManager) {

		world = w;
		cam = new OrthographicCamera(480, 800);
		cam.position.set(240, 400, 0);
		cam.update();
		atlas = assetManager.get("game.atlas", TextureAtlas.class);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(cam.combined);
        font = assetManager.get("stencil-16.fnt", BitmapFont.class);
	}

	/**
	 * Draws the HUD first, then the board and falling piece, then the previews, all in one batch;
	 * delta is not used.
	 */
	public void render(float delta) {

		batch.begin();
		// Cell size 36 and board origin (61, 1): board cell (column, row) lands at (column*36+61,
		// row*36+1), so cell (2, 3) is drawn at (133, 109).
		int i = 36;
		int x = 61;
		int y = 1;

        // In normal mode (blitz 0) the LEVEL label and level number use whatever colour the font
        // was left in, which is the level colour set near the end of the previous frame; the score
        // and LINES are drawn in black.
        if(world.blitz == 0) {

            font.draw(batch, "LEVEL", 0, 705);
            font.draw(batch, ""+(world.state.nivel), 20, 675);
            font.setColor(Color.BLACK);
            font.draw(batch, ""+(world.state.score), 20, 610);
            font.draw(batch, "LINES", 1, 635);
        }

        // Coin-unlocked icons, hidden while contador3 is non-zero: more than one coin shows the
        // mariquita icon, and three or more also shows the flamenco.
        if(world.state.contador3 == 0 && world.topScores.moneda>1){
            batch.draw(atlas.findRegion("mariquita"), 431, 519,43,42);
        }
        if(world.state.contador3 == 0 && world.topScores.moneda>=3){
            batch.draw(atlas.findRegion("flamenco"), 7, 517,43,53);
        }


        font.setColor(Color.BLACK);
        batch.draw(atlas.findRegion("tablero"), -6, 459, 489,36);
        // Two-digit counts start 8 units further left (425 against 433), so the number stays
        // beside the paw icon at 450.
        if (world.topScores.moneda > 9) {
            font.draw(batch, ""+world.topScores.moneda, 425, 485);
        }
        else {
            font.draw(batch, "" + world.topScores.moneda, 433, 485);
        }
        batch.draw(atlas.findRegion("huella"), 450, 463,30,30);

		font.setColor(Color.BLACK);
		font.draw(batch, "NEXT", 425, 705);
		font.draw(batch,"HOLD",4,485);

        batch.draw(atlas.findRegion("play"), 417,380,65,65);

		// The board frame is drawn before the grid cells so the cells cover it.
		batch.draw(atlas.findRegion("tablero"), 59,-3,364,728);

        batch.draw(atlas.findRegion("nombre"), 75,724,340,75);

        // Sets the level colour that the LEVEL text uses on the next frame; a level of 1 or below
        // sets nothing, so the text stays in the black set above.
        if(world.blitz == 0) {
            if (world.state.nivel == 2) {
                font.setColor(Color.LIGHT_GRAY);
            }
            else if (world.state.nivel == 3) {
                font.setColor(Color.BLUE);
            }
            else if (world.state.nivel == 4) {
                font.setColor(Color.RED);
            }
            else if (world.state.nivel == 5) {
                font.setColor(Color.ORANGE);
            }
            else if (world.state.nivel == 6) {
                font.setColor(Color.GREEN);
            }
            else if (world.state.nivel == 7) {
                font.setColor(Color.PINK);
            }
            else if (world.state.nivel == 8) {
                font.setColor(Color.CYAN);
            }
            else if (world.state.nivel == 9) {
                font.setColor(Color.MAGENTA);
            }
            else if (world.state.nivel == 10) {
                font.setColor(Color.YELLOW);
            }
            else if (world.state.nivel > 10) {
                font.setColor(Color.WHITE);
            }
        }

        // Blitz mode: SCORE is drawn in black and the points in white, and the clock stays white
        // until a timer branch sets its own colour.
        if (world.blitz == 1){

            batch.draw(atlas.findRegion("reloj"), 5,670,50,50);

            font.draw(batch, "SCORE", -1, 627);
            font.setColor(Color.WHITE);
            font.draw(batch, ""+world.state.puntos, 10, 600);

            // countdown from 3:00, shown as minutes and zero-padded seconds
            if ((int) world.state.time > 120) {
                font.setColor(Color.ORANGE);
                // After 150 seconds the clock is red on odd seconds and orange on even ones, so it
                // blinks once per second during the last 30 seconds.
                if ((int) world.state.time > 150 & (int) world.state.time % 2 != 0) {
                    font.setColor(Color.RED);
                }
                String segundos;
                // Seconds left in the last minute: at time 175, 180 - 175 = 5 becomes "05", giving
                // 0:05.
                if (180 - (int) world.state.time > 9) {
                    segundos = "" + ((180 - (int) world.state.time));
                } else {
                    segundos = "0" + ((180 - (int) world.state.time));
                }
                font.draw(batch, "0:" + segundos, 10, 660);
            }

            else if ((int) world.state.time > 60) {
                font.setColor(Color.ORANGE);
                String segundos;
                if (120 - (int) world.state.time > 9) {
                    segundos = "" + ((120 - (int) world.state.time));
                }
                else {
                    segundos = "0" + ((120 - (int) world.state.time));
                }
                font.draw(batch, "1:" + segundos, 10, 660);
            }
            else if ((int) world.state.time > 0) {
                font.setColor(Color.GREEN);
                String s = "";
                if (60 - (int) world.state.time > 9) {
                    s = "" +(60 - (int) world.state.time);
                }
                else {
                    s ="0"+ (60 - (int) world.state.time);
                }
                font.draw(batch, "2:" + s, 10, 660);

            }
            else{
                // The first second shows the full "3:00", drawn 15 units higher than the running
                // clock.
                font.draw(batch, "3:00",10,675);
            }

        }

		// Board values are looked up per cell: 0 draws an empty white tile, values 1 to 8 and the
		// same value plus 9 (10 to 17) share sprites pieza1 to pieza8, and any non-zero multiple
		// of 9 draws pieza9; tablero is indexed [column][row].
		for (row = 0; row < World.FILAS; row++) {
			for (column = 0; column < World.COLUMNAS; column++) {


				if ((world.state.tablero[column][row] == 0)) {
					batch.draw(atlas.findRegion("white"), column * i + x, row
							* i + y, i, i);
				}
				if ((world.state.tablero[column][row] == 1)||(world.state.tablero[column][row] == 10)) {
					batch.draw(atlas.findRegion("pieza1"), column * i + x,
							row * i + y, i, i);
				}

				if ((world.state.tablero[column][row] == 2)||(world.state.tablero[column][row] == 11)) {
					batch.draw(atlas.findRegion("pieza2"), column * i + x,
							row * i + y, i, i);
				}

				if ((world.state.tablero[column][row] == 3)||(world.state.tablero[column][row] == 12)) {
					batch.draw(atlas.findRegion("pieza3"), column * i + x,
							row * i + y, i, i);
				}
				if ((world.state.tablero[column][row] == 4)||(world.state.tablero[column][row] == 13)) {
					batch.draw(atlas.findRegion("pieza4"), column * i + x,
							row * i + y, i, i);
				}

				if ((world.state.tablero[column][row] == 5)||(world.state.tablero[column][row] == 14)) {
					batch.draw(atlas.findRegion("pieza5"), column * i + x,
							row * i + y, i, i);
				}
				if ((world.state.tablero[column][row] == 6)||(world.state.tablero[column][row] == 15)) {
					batch.draw(atlas.findRegion("pieza6"), column * i + x,
							row * i + y, i, i);
				}

				if ((world.state.tablero[column][row] == 7)||(world.state.tablero[column][row] == 16)) {
					batch.draw(atlas.findRegion("pieza7"), column * i + x,
							row * i + y, i, i);
				}

				if ((world.state.tablero[column][row] == 8)||(world.state.tablero[column][row] == 17)) {
					batch.draw(atlas.findRegion("pieza8"), column * i + x,
							row * i + y, i, i);
				}

				// Covers 9, 18, 27 and so on; none of these overlap the 1-8 or 10-17 tests above,
				// so each cell gets at most one sprite.
				if (((world.state.tablero[column][row] % 9 == 0)&&(world.state.tablero[column][row] != 0))) {
					batch.draw(atlas.findRegion("pieza9"), column * i + x,
							row * i + y, i, i);
				}
			}

		}

		// Picks the name array by typePiece 0 to 8; the tests are independent, so only the one
		// that matches assigns.
		Piece cp = world.state.currentPiece;

		if (world.state.currentPiece.typePiece == 0)
			color = RANA;

		if (world.state.currentPiece.typePiece == 1)
			color = LINCE;

		if (world.state.currentPiece.typePiece == 2)
			color = GUACAMAYO;

		if (world.state.currentPiece.typePiece == 3)
			color = LLAMA;

		if (world.state.currentPiece.typePiece == 4)
			color =  RINOCERONTE;

		if (world.state.currentPiece.typePiece == 5)
			color =  SAPO;

		if (world.state.currentPiece.typePiece == 6)
			color =  BUHO;
        if (world.state.currentPiece.typePiece == 7)
            color =  MARIQUITA;

        if (world.state.currentPiece.typePiece == 8)
            color =  FLAMENCO;


		// The 4x4 matrix type is indexed [row][column], and its cell (2, 2) sits at board position
		// (cp.x, cp.y). With cp.x 5 and cp.y 10, matrix row 0, column 3 goes to board column 6,
		// row 8, and is drawn at (277, 289).
		for (row = 0; row < 4; row++) {

			for (column = 0; column < 4; column++) {



				// Each cell code picks a name by index, and two codes share each index: for
				// example, 1 and 5 both draw color[0], and 14 and 18 both draw color[4].
				if ((world.state.currentPiece.type[row][column] == 1) ||(world.state.currentPiece.type[row][column] == 5) ) {
					batch.draw(atlas.findRegion(color[0]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 2 )||(world.state.currentPiece.type[row][column] == 6)){
					batch.draw(atlas.findRegion(color[1]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 3)||(world.state.currentPiece.type[row][column] == 7)) {
					batch.draw(atlas.findRegion(color[2]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 4)||(world.state.currentPiece.type[row][column] == 8)) {
					batch.draw(atlas.findRegion(color[3]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 18)||(world.state.currentPiece.type[row][column] == 14)) {
					batch.draw(atlas.findRegion(color[4]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 27)||(world.state.currentPiece.type[row][column] == 15)) {
					batch.draw(atlas.findRegion(color[5]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 36)||(world.state.currentPiece.type[row][column] == 16)) {
					batch.draw(atlas.findRegion(color[6]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 45)||(world.state.currentPiece.type[row][column] == 17)) {
					batch.draw(atlas.findRegion(color[7]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}

				if ((world.state.currentPiece.type[row][column] == 10)||(world.state.currentPiece.type[row][column] == 54)) {
					batch.draw(atlas.findRegion(color[8]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 11)||(world.state.currentPiece.type[row][column] == 63)) {
					batch.draw(atlas.findRegion(color[9]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 12)||(world.state.currentPiece.type[row][column] == 72)) {
					batch.draw(atlas.findRegion(color[10]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 13)||(world.state.currentPiece.type[row][column] == 81)) {
					batch.draw(atlas.findRegion(color[11]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}

				if ((world.state.currentPiece.type[row][column] == 9)) {
					batch.draw(atlas.findRegion(color[12]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}

				if ((world.state.currentPiece.type[row][column] == 90)) {
					batch.draw(atlas.findRegion(color[13]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}

				if ((world.state.currentPiece.type[row][column] == 99)) {
					batch.draw(atlas.findRegion(color[14]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}

				if ((world.state.currentPiece.type[row][column] == 108)) {
					batch.draw(atlas.findRegion(color[15]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}
				if ((world.state.currentPiece.type[row][column] == 117)) {
					batch.draw(atlas.findRegion(color[16]), (cp.x + (column - 2))
							* i + x, (cp.y + (row - 2)) * i + y, i, i);
				}

                // Banner shown while the piece is above row 17, with y = (20 - cp.y)*36 + 1, so
                // cp.y 18 puts it at 73 and cp.y 19 at 37. premioBlitz 2 draws the larger "double"
                // banner (86 square), and premioBlitz 1 draws the "simple" one (76 by 46).
                if ((world.premioBlitz == 2) && (cp.y>17)){
                    batch.draw(atlas.findRegion("double"),169, ((20 - (cp.y))*i) + y, 2*i+14, 2*i+14);
                }
                if ((world.premioBlitz == 1) && (cp.y>17)){
                    batch.draw(atlas.findRegion("simple"),169, ((20 - (cp.y))*i) + y, 2*i+4, i+10);
                }



			}

		}

		// Next-piece preview in the top-right box, for types 0 to 6; other types draw no preview.
		if(world.state.nextPiece.typePiece == 0){
			batch.draw(atlas.findRegion("rana"),410,610,80,80);

		}
		else if(world.state.nextPiece.typePiece == 1){
			batch.draw(atlas.findRegion("lince"),410,610,80,80);

		}
		else if(world.state.nextPiece.typePiece == 2){
			batch.draw(atlas.findRegion("guacamayo"),410,610,80,80);

		}
		else if(world.state.nextPiece.typePiece == 3){
			batch.draw(atlas.findRegion("llama"),410,610,80,80);

		}
		else if(world.state.nextPiece.typePiece == 4){
			batch.draw(atlas.findRegion("rinoceronte"),410,610,80,80);
		}
		else if(world.state.nextPiece.typePiece == 5){
			batch.draw(atlas.findRegion("sapo"),409,610,80,80);
		}
		else if(world.state.nextPiece.typePiece == 6){
			batch.draw(atlas.findRegion("buho"),410,610,80,80);
		}


		// The held piece is shown only while contador is non-zero; each animal has its own small
		// offset so the image sits below the HOLD label.
		if (world.state.contador != 0){


			if(world.state.pausePiece.typePiece == 0){
				batch.draw(atlas.findRegion("rana"),-10,378,80,80);
			}
			else if(world.state.pausePiece.typePiece == 1){
				batch.draw(atlas.findRegion("lince"),-8,380,80,80);
			}
			else if(world.state.pausePiece.typePiece == 2){
				batch.draw(atlas.findRegion("guacamayo"),-10,370,80,80);
			}
			else if(world.state.pausePiece.typePiece == 3){
				batch.draw(atlas.findRegion("llama"),-10,380,80,80);
			}
			else if(world.state.pausePiece.typePiece == 4){
				batch.draw(atlas.findRegion("rinoceronte"),-10,380,80,80);
			}
			else if(world.state.pausePiece.typePiece == 5){
				batch.draw(atlas.findRegion("sapo"),-13,380,79,79);
			}
			else if(world.state.pausePiece.typePiece == 6){
				batch.draw(atlas.findRegion("buho"),-11,383,80,80);
			}
		}


		// Ends the batch and flushes every queued draw; begin and end must stay paired within each
		// call.
		batch.end();

	}

}
