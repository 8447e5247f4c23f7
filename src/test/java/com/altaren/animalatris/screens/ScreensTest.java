/*
 * Checks the menu and its side screens through their stages: each test starts the game, clicks
 * buttons found by text or skin style, and reads the result from the current screen, the
 * preference and profile managers and the shared LOG of calls. The default locale is saved per
 * instance and put back after every test, since one test switches it to Spanish. The settings test
 * reads the stored preference files the way a new start would.
 */
package com.altaren.animalatris.screens;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.altaren.animalatris.AnimalatrisGame;
import com.altaren.animalatris.game.TopScores;
import com.altaren.animalatris.services.AnimalatrisSound;
import com.badlogic.gdx.utils.Json;
import org.junit.After;
import org.junit.Test;

import java.util.Locale;

import static com.altaren.animalatris.TestGame.LOG;
import static com.altaren.animalatris.TestGame.click;
import static com.altaren.animalatris.TestGame.find;
import static com.altaren.animalatris.TestGame.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ScreensTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static AbstractScreen screen(AnimalatrisGame game) {
        return (AbstractScreen) game.getScreen();
    }

    @Test
    public void startShowsTheMenuWithItsAssetsAndMusic() {
        AnimalatrisGame game = start(true);
        MenuScreen menu = (MenuScreen) game.getScreen();
        // start loads the atlas before the menu is shown.
        assertTrue(game.getAssetManager().isLoaded("game.atlas", TextureAtlas.class));
        for (String text : new String[] {"Play", "Blitz", "Settings", "Records", "Exit"}) {
            find(menu.stage, TextButton.class, text);
        }
        // The promo button is an image button, found by its skin style.
        find(menu.stage, Button.class, game.getSkin().get("botonpromo", Button.ButtonStyle.class));
        menu.render(1 / 60f);
        // A menu frame keeps ads off and starts the game music.
        assertTrue(LOG.contains("showAds false"));
        assertTrue(LOG.contains("Audio.newMusic music/game.wav"));
        assertTrue(LOG.contains("Music.play"));
    }

    @Test
    public void promoButtonOpensTheStorePage() {
        AnimalatrisGame game = start(true);
        // Clicking promo opens the store page through Net.openURI.
        click(find(screen(game).stage, Button.class, game.getSkin().get("botonpromo", Button.ButtonStyle.class)));
        assertTrue(LOG.contains("Net.openURI https://play.google.com/store/apps/details?id=com.altaren.reloadanimalatris"));
    }

    @Test
    public void exitAsksAndNoClosesTheQuestion() {
        // In Spanish the Exit button reads Salir, while the dialog's buttons keep the English Yes
        // and No.
        Locale.setDefault(new Locale("es"));
        AnimalatrisGame game = start(true);
        AbstractScreen menu = screen(game);
        click(find(menu.stage, TextButton.class, "Salir"));
        Dialog dialog = find(menu.stage, Dialog.class, null);
        assertEquals(2, dialog.getButtonTable().getChildren().size); // un Yes y un No
        find(menu.stage, TextButton.class, "Yes");
        click(find(menu.stage, TextButton.class, "No"));
        // Five one-second acts let the dialog's hide finish so it leaves the stage, and the menu
        // stays current.
        for (int i = 0; i < 5; i++) menu.stage.act(1);
        assertNull(dialog.getStage());
        assertSame(menu, game.getScreen());
    }

    @Test
    public void settingsAreStoredAppliedAndKeptAfterARestart() {
        AnimalatrisGame game = start(true);
        click(find(screen(game).stage, TextButton.class, "Settings"));
        AbstractScreen options = screen(game);
        CheckBox sound = find(options.stage, CheckBox.class, game.getSkin().get("sound", CheckBox.CheckBoxStyle.class));
        CheckBox music = find(options.stage, CheckBox.class, game.getSkin().get("music", CheckBox.CheckBoxStyle.class));
        CheckBox controls = find(options.stage, CheckBox.class, game.getSkin().get("controles", CheckBox.CheckBoxStyle.class));
        // By default sound and music are on and the on-screen controls are off.
        assertTrue(sound.isChecked() && music.isChecked() && !controls.isChecked());

        click(sound);
        assertFalse(game.getPreferencesManager().isSoundEnabled());
        // With sound off, playing a sound logs no Sound.play.
        game.getSoundManager().play(AnimalatrisSound.DOWN);
        assertFalse(LOG.contains("Sound.play"));

        click(music);
        assertFalse(game.getPreferencesManager().isMusicEnabled());
        assertTrue(LOG.contains("Music.stop"));
        // The log is cleared so the next Music.play must come from turning music back on, not from
        // the start.
        LOG.clear();
        click(music);
        assertTrue(game.getPreferencesManager().isMusicEnabled());
        assertTrue(LOG.contains("Music.play"));

        // Setting the slider saves 0.3 as the volume, passes it to the music and shows 30%.
        find(options.stage, Slider.class, null).setValue(0.3f);
        assertEquals(0.3f, game.getPreferencesManager().getVolume(), 0.001f);
        assertTrue(LOG.stream().anyMatch(line -> line.startsWith("Music.setVolume 0.3")));
        find(options.stage, Label.class, "30%");

        // The controls box sets botones to 1 in the profile, which persist then writes together
        // with the changed coins.
        click(controls);
        assertEquals(1, game.world.topScores.botones);
        game.world.topScores.moneda = 7;
        game.getProfileManager().persist();

        // what a new start reads from the files
        HeadlessPreferences prefs = new HeadlessPreferences("animalatris", ".prefs/");
        assertFalse(prefs.getBoolean("sound.enabled", true));
        assertEquals(0.3f, prefs.getFloat("volume"), 0.001f);
        // The profile is a JSON string under the profile key of its own preferences file.
        TopScores saved = new Json().fromJson(TopScores.class,
                new HeadlessPreferences("animalatris-profile", ".prefs/").getString("profile"));
        assertEquals(1, saved.botones);
        assertEquals(7, saved.moneda);

        click(find(options.stage, TextButton.class, "Menu"));
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void recordsAskTheLeaderboardsForEachBoard() {
        AnimalatrisGame game = start(true);
        click(find(screen(game).stage, TextButton.class, "Records"));
        AbstractScreen records = screen(game);
        String[] buttons = {"Lines", "Time Line 1", "Time Line 5", "BLITZ"};
        String[] boards = {"YOUR_LINES_LEADERBOARD_ID", "YOUR_TIME_LINE1_LEADERBOARD_ID",
                "YOUR_TIME_LINE5_LEADERBOARD_ID", "YOUR_BLITZ_LEADERBOARD_ID"};
        for (int i = 0; i < buttons.length; i++) {
            // Each board button asks for the scores of its own leaderboard.
            click(find(records.stage, TextButton.class, buttons[i]));
            assertTrue(LOG.contains("getScores " + boards[i]));
        }
        // BACK on the records stage returns to the menu.
        records.stage.keyUp(Input.Keys.BACK);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }
}
