/*
 * Reusable yes/no dialog: show() wipes what the last call put in, writes the new question and adds
 * a Yes and a No button, each carrying the caller's listener, then shows the dialog on the given
 * stage.
 */
package com.altaren.animalatris.dialog;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Pregunta de si o no. Each show() replaces the text and the two buttons of the one before.
 */
public class YesNoDialog extends Dialog {

    public YesNoDialog(String title, Skin skin) {
        super(title, skin);
        getContentTable().pad(20);
        // Defaults set once here apply to every button added later by show(), so each one is
        // 120x50 with 10 of padding.
        getButtonTable().defaults().size(120, 50).pad(10);
    }

    public void show(Stage stage, String text, ClickListener yesListener, ClickListener noListener) {
        // Without clearing, each show() would stack another text and another pair of buttons under
        // the old ones.
        getContentTable().clearChildren();
        getButtonTable().clearChildren();
        text(text);

        TextButton yesButton = new TextButton("Yes", getSkin());
        // The caller's listener only adds behaviour; as a libGDX Dialog button, a click also
        // closes the dialog.
        yesButton.addListener(yesListener);
        button(yesButton);

        TextButton noButton = new TextButton("No", getSkin());
        noButton.addListener(noListener);
        button(noButton);

        show(stage);
    }
}
