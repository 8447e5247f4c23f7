/*
 * Builds the settings screen as a three-column table whose text follows the default locale: sound
 * and music checkboxes, a volume slider with a percent label, a controls checkbox and a Menu
 * button. Each control starts from the stored value and writes back on change. The sound and music
 * listeners update both the preferences manager and the matching manager, and the slider updates
 * preferences, the music manager and the label. The controls checkbox bumps a counter and persists
 * the profile. Menu and backAction both open a new MenuScreen.
 */
package com.altaren.animalatris.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altaren.animalatris.AnimalatrisGame;
import com.altaren.animalatris.services.MusicManager;

import java.util.Locale;

public class OptionsScreen extends AbstractScreen {
	/**
	 * Placed beside the slider and rewritten by updateVolumeLabel from the stored volume.
	 */
	private Label volumeValue;

	public OptionsScreen(AnimalatrisGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();

		Table table = super.getTable();
		table.setBackground("background");
                table.setColor(0.9f, 0.2f, 0, 1);
		
		Label titleLabel = new Label("Settings", getSkin(), "title");
                String idioma = Locale.getDefault().getLanguage(); // obtengo el lenguaje actual
                // Every cell gets 40 of space below, and column 0, which holds each row's setting
                // name, gets 30 of right padding.
                table.defaults().spaceBottom(40);
                table.columnDefaults(0).padRight(30);
                
		final CheckBox soundEffectsCheckbox = new CheckBox("", getSkin(), "sound");
		soundEffectsCheckbox.setChecked(game.getPreferencesManager().isSoundEnabled());
		soundEffectsCheckbox.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				boolean enabled = soundEffectsCheckbox.isChecked();
				game.getPreferencesManager().setSoundEnabled(enabled);
				game.getSoundManager().setEnabled(enabled);
			}
		});

		final CheckBox musicCheckbox = new CheckBox("", getSkin(), "music");
		musicCheckbox.setChecked(game.getPreferencesManager().isMusicEnabled());
		musicCheckbox.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				boolean enabled = musicCheckbox.isChecked();
				musicCheckbox.setChecked(enabled);
				game.getPreferencesManager().setMusicEnabled(enabled);
				game.getMusicManager().setEnabled(enabled);
				// Turning music on starts the game track; turning it off only calls
				// setEnabled(false) on the music manager.
				if (enabled) {
					game.getMusicManager().play(MusicManager.GameMusic.GAME);
				}
			}
		});
		
		// Horizontal slider from 0 to 1 in steps of 0.1, the same range the label multiplies by
		// 100.
		final Slider volumeSlider = new Slider(0, 1, 0.1f, false, getSkin(), "default");
		volumeSlider.setValue(game.getPreferencesManager().getVolume());
		volumeSlider.setColor(Color.LIGHT_GRAY);
		volumeSlider.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				float value = ((Slider) actor).getValue();
				// Preferences are written before updateVolumeLabel runs, because the label reads
				// the stored volume, not the slider.
				game.getPreferencesManager().setVolume(value);
				game.getMusicManager().setVolume(value);
				updateVolumeLabel();
			}
		});
		
		volumeValue = new Label("", getSkin());
		updateVolumeLabel();
		volumeValue.setColor(Color.LIGHT_GRAY);
		
		TextButton backButton = new TextButton("Menu", getSkin());
        backButton.setColor(Color.GREEN); //aqui podemos agregar el color que queremos
		backButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});
		
		final CheckBox BotonesCheckbox = new CheckBox("", getSkin(), "controles");
		// The controls setting is the parity of game.world.topScores.botones: even shows
		// unchecked, odd shows checked. For example, 3 shows checked; one change raises it to 4,
		// which shows unchecked the next time the screen is built.
		if ((game.world.topScores.botones%2)==0) {
		    BotonesCheckbox.setChecked(false);
		}else{BotonesCheckbox.setChecked(true);}
		
                BotonesCheckbox.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
			    
				// Every change event adds one, flipping the parity, and the profile is persisted
				// at once.
				game.world.topScores.botones ++;
				game.getProfileManager().persist();
				
			}
		});
		
		
		Label labelnombre = new Label("", getSkin(), "animalatris");
		table.add(labelnombre).size(390, 65).colspan(3);
        table.row();

		    // Both branches add the same widgets in the same order and differ only in text; the
		    // Spanish branch also replaces the title label.
		    if (idioma.equals("es")) {
                          titleLabel = new Label("Ajustes", getSkin(), "title");
                table.add(titleLabel).colspan(3);
		table.row();
		table.add("Sonidos");
		table.add(soundEffectsCheckbox).size(80, 80).colspan(2).left(); //aqui podemos cambiar el tamaño de los checkbox
		table.row();
		table.add("Musica");
		table.add(musicCheckbox).size(80, 80).colspan(2).left();
		table.row();
		table.add("Volumen");
		table.add(volumeSlider);
		table.add(volumeValue).width(40);
		table.row();
		table.add("Botones");
            }else{    //aqui podemos cambiar el idioma de las palabras
		table.add(titleLabel).colspan(3);
		table.row();
		table.add("Sounds");
		table.add(soundEffectsCheckbox).size(80, 80).colspan(2).left(); //aqui podemos cambiar el tamaño de los checkbox
		table.row();
		table.add("Music");
		table.add(musicCheckbox).size(80, 80).colspan(2).left();
		table.row();
		table.add("Volume");
		table.add(volumeSlider);
		table.add(volumeValue).width(40);
		table.row();
		table.add("Botons");
             }
             // Shared by both branches: the controls checkbox takes the two columns after its
             // name, and the Menu button spans all three.
             table.add(BotonesCheckbox).size(300, 120).colspan(2).left();
             table.row();
		table.add(backButton).size(270, 65).colspan(3);
	}

	private void updateVolumeLabel() {
		// The stored 0 to 1 volume is scaled to percent and printed with no decimals under
		// Locale.US, so 0.7 becomes "70%".
		float volume = game.getPreferencesManager().getVolume() * 100;
		volumeValue.setText(String.format(Locale.US, "%1.0f%%", volume));
	}

	@Override
	protected void backAction() {
		game.setScreen(new MenuScreen(game));
	}

}
