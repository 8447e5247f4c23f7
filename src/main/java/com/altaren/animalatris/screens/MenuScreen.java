/*
 * Builds the main menu each time the screen is shown. It turns ads off, starts the game music if
 * the stored preference allows it, and stacks a logo label, Play, Blitz, Settings, Records, Exit
 * and a promo button in the shared table. Play and Blitz set the world's blitz fields and open a
 * new GameScreen, while Settings and Records switch screens and the promo button opens gameURI.
 * Exit and backAction both raise the single reused yes/no dialog, where yes exits the app and
 * stops the music and no hides the dialog.
 */
package com.altaren.animalatris.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altaren.animalatris.AnimalatrisGame;
import com.altaren.animalatris.dialog.YesNoDialog;
import com.altaren.animalatris.services.MusicManager;

import java.util.Locale;

public class MenuScreen extends AbstractScreen {
	/**
	 * Created once per screen with an empty title and shared by the Exit button and backAction, so
	 * every no listener can hide whichever prompt is open.
	 */
	private YesNoDialog dialogo;
private final String gameURI = "https://play.google.com/store/apps/details?id=com.altaren.reloadanimalatris";
	public MenuScreen(AnimalatrisGame game) {
		super(game);
		this.dialogo = new YesNoDialog("", getSkin());
	}

	@Override
	public void show() {
	    AnimalatrisGame.googleInterface.showAds(false);
		super.show();
		
		setBackAction();
	
		// Music starts only when the stored preference is on; otherwise the music manager is not
		// touched here.
		if (game.getPreferencesManager().isMusicEnabled()) {
			game.getMusicManager().play(MusicManager.GameMusic.GAME);
		}
		
		Table table = super.getTable();
		table.setBackground("background1");
		
		table.row();

		TextButton startGameButton = new TextButton("Play", getSkin());
		TextButton opcionesButton = new TextButton("Settings", getSkin());
		TextButton leaderboardButton = new TextButton("Records", getSkin());
		TextButton salirButton = new TextButton("Exit", getSkin());
		TextButton blitzButton = new TextButton("Blitz", getSkin());
		// For a Spanish locale the buttons are rebuilt with Spanish text before any colour or
		// listener is attached, so the replacements receive them; Records keeps the same label in
		// both languages.
		if (Locale.getDefault().getLanguage().equals("es")==true) {
                startGameButton = new TextButton("Jugar", getSkin());
		        opcionesButton = new TextButton("Ajustes", getSkin());
		        salirButton = new TextButton("Salir", getSkin());
		        blitzButton = new TextButton("Contrarreloj", getSkin());
		}

        startGameButton.setColor(Color.YELLOW);
        opcionesButton.setColor(Color.GREEN);
        salirButton.setColor(Color.RED);
        blitzButton.setColor(Color.MAGENTA);
		// Blitz sets blitz to 1 and clears premioBlitz before the new GameScreen is constructed;
		// Play below does the same with blitz set to 0.
		blitzButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.world.blitz=1;
                game.world.premioBlitz=0;
                game.setScreen(new GameScreen(game));
            }
		});
		startGameButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.world.blitz=0;
				game.world.premioBlitz=0;
				game.setScreen(new GameScreen(game));
			}
		});
		
		opcionesButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new OptionsScreen(game));
			}
		});
		
		
		leaderboardButton.addListener(new ClickListener() {
		
			
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(new ScoresScreen(game));
                
                
            }
        });
		// Captured by the Exit button's listener: yes exits the application and then stops the
		// music, no only hides the shared dialog.
		final ClickListener yesListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.exit();
				game.getMusicManager().stop();
			}
		};
		final ClickListener noListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				dialogo.hide();
			}
		};
		
		salirButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The English prompt is always shown first; for Spanish the same dialog is shown
				// again with the Spanish question and the same listeners.
				dialogo.show(stage, "Do you want to exit?", yesListener, noListener);
				if (Locale.getDefault().getLanguage().equals("es")==true) {
			        dialogo.show(stage, "¿Desea salir?", yesListener, noListener);
				}
            }
		});
		
		Button publiButton=new Button(getSkin(), "botonpromo");
		publiButton.addListener(new ClickListener() {
		    
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.openUrl(gameURI);
            }
        });
		
		// An empty label in the title style takes the 240 by 185 top cell, and each row() call
		// closes a row, so every widget sits on its own row.
		Label label = new Label("", getSkin(), "title");
		table.add(label).size(240, 185).spaceTop(11);
		table.row();
		
		table.add(startGameButton).size(240, 65).spaceTop(61);
		table.row();
		table.add(blitzButton).size(240, 65).spaceTop(18);
		table.row();
		table.add(opcionesButton).size(240, 65).spaceTop(18);
		table.row();
		table.add(leaderboardButton).size(240, 65).spaceTop(18);
		table.row();
		table.add(salirButton).size(240, 65).spaceTop(18);
		table.row();
		table.add(publiButton).size(480, 60).center().spaceTop(15);
		table.row();
	}
	@Override
	protected void backAction() {
		final ClickListener yesListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.exit();
				game.getMusicManager().stop();
            }
		};
		final ClickListener noListener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				dialogo.hide();
            }
		};
		dialogo.show(stage, "Do you want to exit?", yesListener, noListener);
        if (Locale.getDefault().getLanguage().equals("es")==true) {
	        dialogo.show(stage, "¿Desea salir?", yesListener, noListener);
        }
	}

	
}
