/*
 * Starts the real game on libGDX's headless backend for tests, creating the backend only on the
 * first start in a JVM. GL, Audio and Net are dynamic proxies. GL calls return zero, except that
 * created objects get handle 1 and shader compile and link checks report success. Each audio and
 * net call is written to LOG, and Music objects remember whether they are playing. The find, click
 * and touch helpers locate an actor by text, style or colour and send it a touch at its centre.
 */
package com.altaren.animalatris;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.altaren.animalatris.desktop.DesktopGoogleInterface;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the real game on libGDX's headless backend. Gdx.gl answers just enough for shaders and
 * textures; the log (where the Google stand-in writes), the sounds, the music and the URLs opened
 * are written down in LOG.
 */
public final class TestGame {

    /**
     * A copy-on-write list, so entries added while another thread reads it don't break iteration.
     */
    public static final List<String> LOG = new CopyOnWriteArrayList<String>();

    private TestGame() {
    }

    /** A new start of the program; fresh forgets the saved settings and profile first. */
    public static AnimalatrisGame start(boolean fresh) {
        // The backend and proxies are set up once per JVM; later starts reuse them and only
        // rebuild the game.
        if (Gdx.app == null) {
            new HeadlessApplication(new ApplicationAdapter() {
            });
            Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class},
                    (proxy, method, args) -> {
                        String name = method.getName();
                        // Non-zero handles for created shaders, programs, buffers and textures.
                        if (name.startsWith("glCreate")) return 1;
                        // Writing 1 into the status buffer makes shader compile and program link
                        // checks succeed.
                        if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                                && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                            ((IntBuffer) args[2]).put(0, 1);
                        }
                        // The proxy must return a value of the method's primitive type; returning
                        // null there would fail when Java unboxes it.
                        return zero(method.getReturnType());
                    });
            Gdx.audio = recorder(Audio.class);
            Gdx.net = recorder(Net.class);
            // log and error messages go to LOG; debug messages are dropped.
            Gdx.app.setApplicationLogger(new ApplicationLogger() {
                public void log(String tag, String message) {
                    LOG.add(message);
                }

                public void log(String tag, String message, Throwable exception) {
                    LOG.add(message);
                }

                public void error(String tag, String message) {
                    LOG.add(message);
                }

                public void error(String tag, String message, Throwable exception) {
                    LOG.add(message);
                }

                public void debug(String tag, String message) {
                }

                public void debug(String tag, String message, Throwable exception) {
                }
            });
        }
        if (fresh) {
            // Same file names as PreferencesManager and ProfileManager, so the game starts with
            // default settings and a new profile.
            Gdx.app.getPreferences("animalatris").clear();
            Gdx.app.getPreferences("animalatris-profile").clear();
        }
        // Cleared before the game is built, so LOG holds only what this start does.
        LOG.clear();
        AnimalatrisGame game = new AnimalatrisGame(new DesktopGoogleInterface());
        // The headless application runs an empty adapter, so the game's create() is called
        // directly.
        game.create();
        return game;
    }

    /** Audio, Music, Sound and Net calls go to LOG; a Music knows whether it plays. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type) {
        // One flag per proxy; newMusic returns a fresh recorder, so each Music tracks its own
        // playing state.
        boolean[] playing = {false};
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            // Entries read as type, method and first argument, such as "Music.setVolume 0.5".
            LOG.add(type.getSimpleName() + "." + name + (args != null && args.length > 0 ? " " + args[0] : ""));
            if (name.equals("newMusic")) return recorder(Music.class);
            if (name.equals("newSound")) return recorder(Sound.class);
            if (name.equals("play") || name.equals("stop")) playing[0] = name.equals("play");
            // Lets MusicManager.play's isPlaying check behave as it would on a real backend.
            if (name.equals("isPlaying")) return playing[0];
            return zero(method.getReturnType());
        });
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return null;
    }

    /** The first actor on the stage of that class with that text (buttons, labels), style (buttons) or colour. */
    public static <T extends Actor> T find(Stage stage, Class<T> type, Object textOrStyle) {
        // Throws instead of returning null, so a test fails right where the actor is missing.
        T found = find(stage.getRoot(), type, textOrStyle);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + " " + textOrStyle);
        return found;
    }

    private static <T extends Actor> T find(Group group, Class<T> type, Object textOrStyle) {
        for (Actor actor : group.getChildren()) {
            // Null matches any actor of the class. A TextButton is also a Button, so it matches by
            // text or by style identity. The search is depth-first in child order.
            if (type.isInstance(actor) && (textOrStyle == null
                    || actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(textOrStyle)
                    || actor instanceof Label && ((Label) actor).getText().toString().equals(textOrStyle)
                    || actor instanceof Button && ((Button) actor).getStyle() == textOrStyle
                    || actor.getColor().equals(textOrStyle))) return type.cast(actor);
            if (actor instanceof Group) {
                T found = find((Group) actor, type, textOrStyle);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Actor actor) {
        touch(actor, InputEvent.Type.touchDown);
        touch(actor, InputEvent.Type.touchUp);
    }

    /** A touch at the middle of the actor, as the stage hands it on. */
    public static void touch(Actor actor, InputEvent.Type type) {
        // Drawing lays the tables out, so the actor has its real size and position before its
        // middle is taken.
        actor.getStage().draw(); // lays the tables out
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(actor.getStage());
        event.setStageX(middle.x);
        event.setStageY(middle.y);
        // Fired at the actor itself, so stage hit-testing is skipped; a ClickListener counts a
        // click when touchDown and then touchUp land inside the actor.
        actor.fire(event);
    }
}
