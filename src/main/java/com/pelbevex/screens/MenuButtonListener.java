/*
 * Turns clicks on the menu's mode buttons into actions, keyed on the clicked actor's name.
 * MenuScreen builds one instance and gives it to the watch, explore, about, learn, exit and debug
 * buttons, so the name each button gets when it is built picks the branch here. Each matched
 * branch calls Settings.save() first. Explore and watch set the editor flag and open an
 * EffectScreen. Exit ends the app. Learn builds a long help table and passes it to a
 * ScrollPaneScreen. About opens a MessageScreen with version and credits text. Debug opens an
 * ExceptionTestScreen.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.ImageLabelButton;
import com.pelbevex.core.LabelButton;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Palette;
import com.pelbevex.core.Settings;
import com.pelbevex.core.Textures;

/**
 * Listener for menu buttons and controls.
 */
final class MenuButtonListener implements ClickListener {

    private MenuScreen menu;

    /**
     * Takes the MenuScreen that creates it; one instance serves all six named mode buttons there,
     * while the sound, music and vibrate toggles use listeners of their own.
     */
    MenuButtonListener(MenuScreen menu) {
        this.menu = menu;
    }

    /**
     * The command is an IconButton's name, or the name of any other actor. Matching
     * ignores case, so "Learn" and "learn" pick the same branch. A command with no matching branch
     * still plays the click and then does nothing.
     */
    @Override
    public final void click(final Actor actor, final float x,
            final float y) {

        // Get button identifier
        String command = actor instanceof IconButton ? ((IconButton) actor).name
                : actor.name;

        // Return if actor is invalid
        if (actor == null || command == null) {
            // A nameless actor is dropped here, before the click sound plays and before any
            // setting is saved.
            return;
        }

        // Play click
        IconButton.playClick();

        // Explore button
        if (command.equalsIgnoreCase("explore")) {

            // Turn explore mode on
            Settings.editorEnabled = true;
            // Saved with the new flag before the EffectScreen is built; watch below opens the same
            // screen class, so this flag is the only difference between the two branches.
            Settings.save();

            // Switch screen to effect screen
            MainGame.getInstance().setScreen(
                    new EffectScreen());

            // Watch button
        } else if (command.equalsIgnoreCase("watch")) {

            // Turn explore mode off
            Settings.editorEnabled = false;
            // Same path as explore but with the editor flag cleared, so both modes share one
            // EffectScreen class and differ only in Settings.editorEnabled.
            Settings.save();

            // Switch screen to effect screen
            MainGame.getInstance().setScreen(
                    new EffectScreen());

            // Exit button
        } else if (command.equalsIgnoreCase("exit")) {

            // Quit
            Settings.save();
            // The save comes before the exit request, so settings are stored while the app is
            // still running; nothing else in click runs after this branch.
            Gdx.app.exit();

            // Learn button
        } else if (command.equalsIgnoreCase("learn")) {

            // Saved first like the other branches, but this branch does all of its layout work
            // before calling setScreen, so the table is complete when ScrollPaneScreen receives
            // it.
            Settings.save();

            // Build help text
            final Window window = new Window(
                    "",
                    Textures.skin.getStyle(
                            "default-dark-bg",
                            WindowStyle.class),
                    "window");
            // Placed at the origin and sized to the 800x480 virtual screen, the same size
            // MenuScreen gives its stage and camera.
            window.x = 0;
            window.y = 0;
            window.width = 800;
            window.height = 480;
            // Every entry below follows one pattern: row() opens a new table row, add() puts one
            // widget in it, and fill().expandX() lets that single cell span the full row width, so
            // the help reads as one column.
            window.row();
            // Section headers pass white, Palette.lightRed and true; the body paragraphs pass
            // white, gray and false. This is what sets the two kinds of row apart.
            window.add(
                    new LabelButton(
                            "OVERVIEW",
                            Color.WHITE,
                            Palette.lightRed,
                            true))
                    .fill().expandX();
            // The paragraph ends with "\n \n", a line holding one space, which leaves a
            // blank-looking line before the next header.
            window.row();
            window.add(new LabelButton(
                    "Pyromancer's Laboratory is a simple and casual design game.  There are no monsters to shoot or points to score.  This game is entirely about CREATIVITY!  You play the role of a Pyromancer practicing your art by designing new and wonderful pyromantic creations.  Conjure up interesting patterns by tweaking an effect's various aspects.  Can you transform the base effect into a fish? " +
                            "...a candle flame?  ... a waterfall?  ...a spinning blade?  The possibilities are ENDLESS!\n \n",
                    Color.WHITE, Color.GRAY,
                    false)).fill().expandX();
            // Second header; the two paragraphs after it explain aspects on the left side and
            // magnitude buttons on the right side of the design screen.
            window.row();
            window.add(
                    new LabelButton(
                            "ASPECTS & MAGNITUDES",
                            Color.WHITE,
                            Palette.lightRed,
                            true))
                    .fill().expandX();
            // First paragraph of the section: toggling an aspect, then pressing magnitude buttons
            // to move it up or down.
            window.row();
            window.add(new LabelButton(
                    "Aspects and magnitudes are what alter the appearance of your effect.  Aspects are toggle buttons on the left hand side of the design screen.  Press an aspect to toggle it, and then use the momentary press magnitude buttons on the right hand side of the design screen to alter that aspect up or down.",
                    Color.WHITE, Color.GRAY,
                    false)).fill().expandX();
            // Second paragraph: the five magnitude points, and the two buttons that change all
            // points at once while the others change one.
            window.row();
            window.add(new LabelButton(
                    "There are five points of magnitude that you can control.  Each point corresponds to a point in time that the related effect should be changed.  There are two magnitude buttons that affect all points.  The other buttons only affect on point at a time. The best approach to learn is to experiment!",
                    Color.WHITE, Color.GRAY,
                    false)).fill().expandX();
            // Header for the icon legend; each row after it is an ImageLabelButton pairing one
            // Textures icon with a gray description.
            window.row();
            window.add(
                    new LabelButton(
                            "ICON DEFINITIONS",
                            Color.WHITE,
                            Palette.lightRed,
                            true))
                    .fill().expandX();
            // The X-axis size entry comes first because its text refers to combining it with the
            // Y-axis size on the next row.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconSizeX,
                            "This symbol affects the X-axis particle size of the effect.  Use it in conjunction with the Y-axis size to make dots to blades to big puffballs.",
                            Color.GRAY)).fill()
                    .expandX();
            // The Y-axis entry is a single sentence; the advice on pairing the two sizes sits only
            // in the X entry above.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconSizeY,
                            "This symbol affects the Y-axis particle size of the effect.",
                            Color.GRAY)).fill()
                    .expandX();
            // Emission, life and velocity rows follow in turn; each text names the particle
            // property its icon changes.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconEmission,
                            "This symbol affects the number of particles the effect emits at a given time.  Use this to get explosive ring effects.",
                            Color.GRAY)).fill()
                    .expandX();
            // Life row: its text ties particle lifetime to the overall size of the effect.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconLife,
                            "This symbol affects how long each particle in the effect lasts.  Using this will help grow the overall size of your effect.",
                            Color.GRAY)).fill()
                    .expandX();
            // Velocity row, last of the three particle-motion properties before the wind and
            // gravity shifts.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconVelocity,
                            "This symbol affects the velocity of the particles in the effect.  Play around with speeding up or slowing down particles to create interesting designs.",
                            Color.GRAY)).fill()
                    .expandX();
            // Wind and gravity rows describe a horizontal and a vertical shift of particle motion.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconWind,
                            "This symbol causes a left/right shift, or wind, effect to change the particle motion.  Use this to make particles zig-zag across the screen.",
                            Color.GRAY)).fill()
                    .expandX();
            // Gravity row, the vertical counterpart of the wind row above.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconGravity,
                            "This symbol causes an up/down shift, or gravity, effect to change the particle motion.  Use this to make particles bounce up and down on the screen.",
                            Color.GRAY)).fill()
                    .expandX();
            // Rotation and angle rows cover particle spin and the emission angle.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconRotation,
                            "This symbol causes particles in the effect to rotate.  Looking to give your design a little spin?  This is the symbol for you.",
                            Color.GRAY)).fill()
                    .expandX();
            // Angle row, the last motion-related icon before the color rows.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconAngle,
                            "This symbol affects the angle of emission for the particles of the effect.",
                            Color.GRAY)).fill()
                    .expandX();
            // Hue, saturation and value rows follow; each describes cycling one component of
            // particle color.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconHue,
                            "This symbol cycles the coloring of the effect's particles.",
                            Color.GRAY)).fill()
                    .expandX();
            // Saturation row; its examples show how a color shifts as this component cycles.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconSaturation,
                            "This symbol cycles the saturation, or brightness, of the effect's particles.  Red will become pink.  Brown will become tan.",
                            Color.GRAY)).fill()
                    .expandX();
            // Value row, third of the color components, with examples of colors darkening.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconValue,
                            "This symbol cycles the value, or darkness, of the effect's particles.  Red will become maroon.  Brown will become black.",
                            Color.GRAY)).fill()
                    .expandX();
            // Save, load, share and reset rows describe the file and sharing controls of the
            // design screen.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconSave,
                            "This symbol saves off your creation to the internal memory of your device.",
                            Color.GRAY)).fill()
                    .expandX();
            // Load row, paired with save above.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconLoad,
                            "This symbol loads in a previously saved creation.",
                            Color.GRAY)).fill()
                    .expandX();
            // Share row; its text describes choosing another app to send a design.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconShare,
                            "This symbol will allow you select an app (e-mail, etc.) to share your design.  Impress your friends with your artistic abilities!  Send a copy to share@examplegames.example if you want it to appear on our website!",
                            Color.GRAY)).fill()
                    .expandX();
            // Reset row: returns the base effect to its starting state.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconReset,
                            "This symbol will return the base effect back to the initial state.",
                            Color.GRAY)).fill()
                    .expandX();
            // Only one magnitude icon, iconMagnitudeAllUp, is listed, as a sample of the buttons
            // that change all five points together.
            window.row();
            window.add(
                    new ImageLabelButton(
                            Textures.iconMagnitudeAllUp,
                            "This is an example of a magnitude button that increases all points of an aspect.",
                            Color.GRAY)).fill()
                    .expandX();
            // Last header, followed by a single LabelButton whose text is joined from many pieces.
            window.row();
            window.add(
                    new LabelButton(
                            "EXTENDED HELP INFO",
                            Color.WHITE,
                            Palette.lightRed,
                            true))
                    .fill().expandX();
            // The joined paragraphs cover watch and design modes, the two-step aspect and
            // magnitude workflow, sharing, long-press and idle behavior. "\n \n" separates each
            // pair of paragraphs.
            window.row();
            window.add(
                    new LabelButton(
                            "Trace or tap your finger around the screen to see the patterns change and emerge in spectacular ways!  The game has two modes: WATCH and DESIGN.  Watch mode displays designs that you have previously made.  Simple enough."
                                    + "\n \n"
                                    + "Design mode puts the power of pyromancy at your fingertips!  Adjust effects in two easy steps:"
                                    + "\n \n"
                                    + "  1) Toggle an ASPECT control from the left hand side of the screen"
                                    + "\n \n"
                                    + "  2) Adjust the selected aspect using a MAGNITUDE control on the right hand side of the screen"
                                    + "\n \n"
                                    + "You start off with a base plasma effect, not unlike a lump of clay on a potter's wheel.  The controls on the left toggle a specific ASPECT to adjust, such as size, color, or velocity.  With an aspect selected, the controls on the right adjust that aspect's MAGNITUDE up or down with each press."
                                    + "\n \n"
                                    + "Each magnitude has five related but separate points that can be changed individually or as a group.  Experiment with the controls to define intriguing and mind-blowing shapes!"
                                    + "\n \n"
                                    + "Once you have your effect perfected, use the SHARE control to send the design to a friend.  Use the save, load, and delete controls to manage effects you have made."
                                    + "\n \n"
                                    + "Long-pressing the screen in design mode dismisses the control menus and allows you to play with the effect you've created with an unobstructed view.  Leaving the screen untouched for a period of time will cause your effect to move about by an unseen hand."
                                    + "\n \n"
                                    + "Share your designs! Be creative!  But most of all... HAVE FUN!"
                                    + "\n \n",
                            Color.WHITE, Color.GRAY,
                            false)).fill().expandX();

            // Open the scrollable learn screen
            MainGame.getInstance().setScreen(
                    new ScrollPaneScreen(new LabelButton(
                            "Learn", Color.WHITE,
                            Palette.darkRed, true),
                            window));

            // Open the about screen
        } else if (command.equalsIgnoreCase("about")) {

            // The title is built from Settings.version, so the about screen shows whatever version
            // string Settings holds.
            Settings.save();

            // Switch to the message screen
            MainGame.getInstance().setScreen(
                    new MessageScreen(
                            "Pyromancer's Lab v"
                                    + Settings.version,
                            "Example Games LLC\nwww.examplegames.example\n"
                                    + " \n"
                                    + "Lead Design: Jordan Smith\n"
                                    + " \n"
                                    + "Music: audionautix.com\n"
                                    + " \n"
                                    + "Got a cool design to share?  Share it with share@examplegames.example and we may post it to our website!"
                                    + "\n \n"
                                    + "Look here for the current design submissions: http://www.examplegames.example/pyromancerslab"));

            // Open the debug screen
        } else if (command.equalsIgnoreCase("debug")) {

            // Reached only from the DEBUG TextButton, which MenuScreen adds only when
            // Settings.debug is set and builds with "debug" as its third argument.
            Settings.save();

            // Switch to the debug screen
            MainGame.getInstance().setScreen(
                    new ExceptionTestScreen());
        }
    }
}
