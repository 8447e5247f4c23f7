package com.altaren.animalatris.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altaren.animalatris.AnimalatrisGame;

import java.util.Locale;

public class ScoresScreen extends AbstractScreen {

	public ScoresScreen(AnimalatrisGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();

		Table table = super.getTable();
		table.setBackground("background");
		
                table.setColor(0, 0.9f, 0.2f, 1);
		
                String idioma = Locale.getDefault().getLanguage(); // obtengo el lenguaje actual
		Label titleLabel = new Label("World Records", getSkin(), "title");
                table.defaults().spaceBottom(30);
                table.columnDefaults(0).padRight(20);
                
                    // English buttons are created first and replaced for Spanish before any
                    // listener or colour is added, so the listeners land on the buttons that get
                    // laid out.
                    TextButton XLinesButton = new TextButton("Lines", getSkin());
                    TextButton XTime1Button = new TextButton("Time Line 1", getSkin());
                    TextButton XTime5Button = new TextButton("Time Line 5", getSkin());
                    TextButton XBlitzButton = new TextButton("BLITZ", getSkin());
                if (idioma.equals("es")) {
                          titleLabel = new Label("Records Mundiales", getSkin(), "title");
                         XLinesButton = new TextButton("Lineas", getSkin());
                         XTime1Button = new TextButton("Tiempo Linea 1", getSkin());
                         XTime5Button = new TextButton("Tiempo Linea 5", getSkin());
                         XBlitzButton = new TextButton("Contrarreloj", getSkin());
                }
                
                // Each click only calls getScores with its id string; this screen neither reads a
                // result nor changes screen.
                XLinesButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getGoogleInterface().getScores("YOUR_LINES_LEADERBOARD_ID");
			}
		});
                XTime1Button.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getGoogleInterface().getScores("YOUR_TIME_LINE1_LEADERBOARD_ID");
			}
		});
                XTime5Button.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getGoogleInterface().getScores("YOUR_TIME_LINE5_LEADERBOARD_ID");
			}
		});
                XBlitzButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getGoogleInterface().getScores("YOUR_BLITZ_LEADERBOARD_ID");
			}
		});
		
		TextButton backButton = new TextButton("Menu", getSkin());
		backButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});

		// Colours are set after the language choice, so they apply to the replacement title and
		// buttons as well.
		titleLabel.setColor(Color.BLACK); //color
                XLinesButton.setColor(Color.YELLOW); //color
                XTime1Button.setColor(Color.CYAN); //color
                XTime5Button.setColor(Color.WHITE); //color
        XBlitzButton.setColor(Color.MAGENTA); //color
        backButton.setColor(Color.RED); //color
		
		
		// An empty label in the animalatris style takes a 330 by 75 cell at the top, above the
		// title.
		Label label = new Label("", getSkin(), "animalatris");
		table.add(label).size(330, 75).center();
		table.row();
                table.add(titleLabel);
		table.row();
		// colspan(3) lets each button span the table's columns; the Menu button below gets a
		// larger top gap, 65 against 25, setting it apart from the leaderboard buttons.
		table.add(XLinesButton).size(250, 65).colspan(3).spaceTop(25); //tamaño
		table.row();
		table.add(XTime1Button).size(250, 65).colspan(3).spaceTop(25); //tamaño
		table.row();
		table.add(XTime5Button).size(250, 65).colspan(3).spaceTop(25); //tamaño
		table.row();
		table.add(XBlitzButton).size(250, 65).colspan(3).spaceTop(25); //tamaño
		table.row();
		table.add(backButton).size(200, 65).colspan(3).spaceTop(65); //tamaño
	}

	@Override
	protected void backAction() {
		// Back returns to a new MenuScreen, the same as the Menu button.
		game.setScreen(new MenuScreen(game));
	}
}
