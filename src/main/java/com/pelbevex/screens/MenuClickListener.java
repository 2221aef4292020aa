/*
 * Dispatches each click from the effect editor's buttons on the clicked actor's name. Named
 * actions reset the effect, open save, load or delete file dialogs, or share the effect as text.
 * While one of twelve property toggles is checked, any other named button is read as an integer
 * row of screen.scaleDeltas and nudges that property in every emitter. A click on an unnamed actor
 * unchecks the other buttons in allButtons. Dialog listeners built here hold this object and reach
 * fileDialog, messageDialog, inputStage and inputAdapter through it.
 */
package com.pelbevex.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.pelbevex.core.FileDialog;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.MessageDialog;
import com.pelbevex.core.Textures;
import com.pelbevex.effects.PositionedParticleEffect;

final class MenuClickListener implements ClickListener
{
    /**
     * Package-visible: the dialog listeners reach the screen through parent.screen.
     */
    final EffectScreen screen;

    MenuClickListener(EffectScreen effectscreen)
    {
        screen = effectscreen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        // Every click, whatever its kind, restarts previewTimer from previewDuration.
        screen.previewTimer = screen.previewDuration;
        String name;
        // IconButtons carry their action in their name.
        if(actor instanceof IconButton)
            name = ((IconButton)actor).name;
        else
            name = actor.name;
        // A null name skips all named actions and goes to the group branch at the end.
        if(name != null)
        {
            // Names are compared without regard to case, so "RESET" matches too.
            if(name.equalsIgnoreCase("reset"))
            {
                IconButton.playClick();
                // Stops every managed effect, clears the scaling readout and replaces the effect
                // with a fresh one from Textures.particles, centred on the 800 by 480 stage.
                screen.effectManager.killAll();
                screen.scalingLabel.setText("");
                screen.effect = new PositionedParticleEffect(Textures.particles);
                screen.effect.setPosition(400F, 240F);
                return;
            }
            if(name.equalsIgnoreCase("savefile"))
            {
                IconButton.playClick();
                // With no current effect the save click plays the sound and does nothing else; the
                // same holds for load and share.
                if(screen.effect != null)
                {
                    screen.effectManager.killAll();
                    ParticleEmitter emitter = (ParticleEmitter)screen.effect.getEmitters().get(0);
                    // Only the first emitter's image path is set, to "particle.png", before the
                    // dialog opens.
                    emitter.setImagePath("particle.png");
                    FileHandle dir = Gdx.files.local("effects/");
                    // Creating effects/ first means the listing is of an existing directory; on a
                    // first run it holds no entries.
                    if(!dir.exists())
                        dir.mkdirs();
                    // Every entry of effects/ becomes a name in the dialog's list, in the order
                    // list() returns them.
                    FileHandle files[] = dir.list();
                    String fileNames[] = new String[files.length];
                    for(int i = 0; i < files.length; i++)
                        fileNames[i] = files[i].name();

                    // The overlay is hidden while a dialog is up; the cancel listeners show it
                    // again.
                    MainGame.getCallback().setOverlayVisible(false);
                    // The third argument is the starting name: "NewFileName" here, the first
                    // listed file for load and delete.
                    screen.fileDialog = new FileDialog("Select File to Save:", fileNames, "NewFileName", Textures.saveIcon, "Save", Textures.cancelIcon, "Cancel");
                    screen.fileDialog.setAcceptListener(new EffectSaveClickListener(this));
                    screen.fileDialog.setCancelListener(new SaveCancelListener(this));
                    screen.inputStage.addActor(screen.fileDialog);
                    // Centres the dialog on the 800-wide stage and aligns its top with the 480 top
                    // edge; a 500-wide, 300-high dialog sits at (150, 180).
                    screen.fileDialog.x = 400F - screen.fileDialog.width / 2.0F;
                    screen.fileDialog.y = 480F - screen.fileDialog.height;
                    // Input moves from inputAdapter to inputStage so only the dialog receives
                    // touches and keys until a listener hands it back.
                    Gdx.input.setInputProcessor(screen.inputStage);
                    return;
                }
            } else
            if(name.equalsIgnoreCase("loadfile"))
            {
                IconButton.playClick();
                if(screen.effect != null)
                {
                    // Running effects are stopped before a file is chosen; LoadFileListener loads
                    // the file into the current effect.
                    screen.effectManager.killAll();
                    FileHandle dir = Gdx.files.local("effects/");
                    if(!dir.exists())
                        dir.mkdirs();
                    FileHandle files[] = dir.list();
                    String fileNames[] = new String[files.length];
                    for(int i = 0; i < files.length; i++)
                        fileNames[i] = files[i].name();

                    // An empty effects/ directory shows a "No files found" message instead, since
                    // fileNames[0] would not exist.
                    if(fileNames.length > 0)
                    {
                        MainGame.getCallback().setOverlayVisible(false);
                        screen.fileDialog = new FileDialog("Select File to Load:", fileNames, fileNames[0], Textures.loadIcon, "Load", Textures.cancelIcon, "Cancel");
                        screen.fileDialog.setAcceptListener(new LoadFileListener(this));
                        screen.fileDialog.setCancelListener(new LoadCancelListener(this));
                        screen.inputStage.addActor(screen.fileDialog);
                        screen.fileDialog.x = 400F - screen.fileDialog.width / 2.0F;
                        screen.fileDialog.y = 480F - screen.fileDialog.height;
                        Gdx.input.setInputProcessor(screen.inputStage);
                        return;
                    }
                    showNoFilesDialog();
                    return;
                }
            } else
            if(name.equalsIgnoreCase("deletefile"))
            {
                // Unlike save and load, delete needs no current effect and leaves running effects
                // going.
                IconButton.playClick();
                FileHandle dir = Gdx.files.local("effects/");
                if(!dir.exists())
                    dir.mkdirs();
                FileHandle files[] = dir.list();
                String fileNames[] = new String[files.length];
                for(int i = 0; i < files.length; i++)
                    fileNames[i] = files[i].name();

                if(fileNames.length > 0)
                {
                    MainGame.getCallback().setOverlayVisible(false);
                    screen.fileDialog = new FileDialog("Select File to Delete:", fileNames, fileNames[0], Textures.deleteIcon, "Delete", Textures.cancelIcon, "Cancel");
                    // Accepting goes through DeleteConfirmListener, which checks the file again
                    // before asking for confirmation.
                    screen.fileDialog.setAcceptListener(new DeleteConfirmListener(this));
                    screen.fileDialog.setCancelListener(new DeleteCancelListener(this));
                    screen.inputStage.addActor(screen.fileDialog);
                    screen.fileDialog.x = 400F - screen.fileDialog.width / 2.0F;
                    screen.fileDialog.y = 480F - screen.fileDialog.height;
                    Gdx.input.setInputProcessor(screen.inputStage);
                    return;
                } else
                {
                    showNoFilesDialog();
                    return;
                }
            } else
            if(name.equalsIgnoreCase("sharecurrent"))
            {
                IconButton.playClick();
                if(screen.effect != null)
                {
                    // The first emitter's image path is set to "particle.png", then the characters
                    // from encodeToChars are copied into a String for the platform's share
                    // callback.
                    ParticleEmitter emitter = (ParticleEmitter)screen.effect.getEmitters().get(0);
                    emitter.setImagePath("particle.png");
                    MainGame.getCallback().share(new String(screen.effect.encodeToChars()));
                    return;
                }
            } else
            if(screen.scaleXButton.isChecked() || screen.scaleYButton.isChecked() || screen.emissionButton.isChecked() || screen.lifeButton.isChecked() || screen.velocityButton.isChecked() || screen.windButton.isChecked() || screen.gravityButton.isChecked() || screen.angleButton.isChecked() || screen.rotationButton.isChecked() || screen.hueButton.isChecked() || screen.saturationButton.isChecked() || screen.valueButton.isChecked())
            {
                // Reached only when the name matched no action and at least one property toggle is
                // checked; with none checked the click does nothing beyond restarting the preview
                // timer.
                IconButton.playClick();
                // The name must be a decimal integer, else parseInt throws NumberFormatException;
                // it picks the scaleDeltas row whose entries are applied one per scaling or tint
                // point.
                int index = Integer.parseInt(name);
                // The factor multiplies each delta: 1 for scale X and Y, 2 for velocity, wind,
                // gravity and hue, 5 for angle and rotation, 10 for emission, life, saturation and
                // value.
                float factor = 1.0F;
                // Every emitter of the effect gets the same change.
                for(int i = 0; i < screen.effect.getEmitters().size; i++)
                {
                    ParticleEmitter emitter = (ParticleEmitter)screen.effect.getEmitters().get(i);
                    float scaling[] = null;
                    float colors[] = null;
                    // When several toggles are checked, the first in this chain wins: velocity,
                    // scale X, scale Y, emission, life, wind, gravity, angle, rotation, hue,
                    // saturation, value.
                    if(screen.velocityButton.isChecked())
                    {
                        scaling = emitter.getVelocity().getScaling();
                        factor = 2.0F;
                    } else
                    if(screen.scaleXButton.isChecked())
                        scaling = emitter.getScaleX().getScaling();
                    else
                    if(screen.scaleYButton.isChecked())
                        scaling = emitter.getScaleY().getScaling();
                    else
                    if(screen.emissionButton.isChecked())
                    {
                        scaling = emitter.getEmission().getScaling();
                        factor = 10F;
                    } else
                    if(screen.lifeButton.isChecked())
                    {
                        scaling = emitter.getLife().getScaling();
                        factor = 10F;
                    } else
                    if(screen.windButton.isChecked())
                    {
                        scaling = emitter.getWind().getScaling();
                        factor = 2.0F;
                    } else
                    if(screen.gravityButton.isChecked())
                    {
                        scaling = emitter.getGravity().getScaling();
                        factor = 2.0F;
                    } else
                    if(screen.angleButton.isChecked())
                    {
                        scaling = emitter.getAngle().getScaling();
                        factor = 5F;
                    } else
                    if(screen.rotationButton.isChecked())
                    {
                        scaling = emitter.getRotation().getScaling();
                        factor = 5F;
                    } else
                    if(screen.hueButton.isChecked())
                    {
                        // The hue, saturation and value toggles adjust the tint's hue, saturation
                        // and brightness respectively.
                        colors = emitter.getTint().getColors();
                        factor = 2.0F;
                    } else
                    if(screen.saturationButton.isChecked())
                    {
                        colors = emitter.getTint().getColors();
                        factor = 10F;
                    } else
                    if(screen.valueButton.isChecked())
                    {
                        colors = emitter.getTint().getColors();
                        factor = 10F;
                    }
                    if(scaling != null)
                    {
                        // Scaling curves change only when they have exactly five points and the
                        // chosen row has the same length; others are left alone.
                        if(scaling.length == 5 && index < screen.scaleDeltas.length && screen.scaleDeltas[index].length == scaling.length)
                        {
                            for(int j = 0; j < scaling.length; j++)
                            {
                                // Changes are written back into the array getScaling returned,
                                // each point clamped to -1..2; 0.5 plus a delta of 0.2 times 10
                                // gives 2.5, stored as 2.0.
                                scaling[j] += screen.scaleDeltas[index][j] * factor;
                                scaling[j] = Math.max(-1F, scaling[j]);
                                scaling[j] = Math.min(2.0F, scaling[j]);
                            }

                        }
                    } else
                    if(colors != null && index < screen.scaleDeltas.length && colors.length == 15)
                    {
                        // Tint arrays are handled only at 15 entries, five RGB triples; triple j
                        // takes delta j of the chosen row, and this hsv buffer is reused for each
                        // triple.
                        float hsv[] = new float[3];
                        for(int j = 0; j < colors.length / 3; j++)
                        {
                            // Convert the tint color from RGB to hue, saturation and brightness
                            int red = (int)(colors[j * 3 + 0] * 255F);
                            // Like red, each channel is truncated to a whole step from 0 to 255,
                            // so 0.999 becomes 254.
                            int green = (int)(colors[j * 3 + 1] * 255F);
                            int blue = (int)(colors[j * 3 + 2] * 255F);
                            // The largest and smallest channels give brightness max/255 and
                            // saturation (max - min)/max, with black given saturation 0 so nothing
                            // divides by zero.
                            int max = red <= green ? green : red;
                            if(blue > max)
                                max = blue;
                            int min = red >= green ? green : red;
                            if(blue < min)
                                min = blue;
                            float brightness = (float)max / 255F;
                            float saturation = max == 0 ? 0.0F : (float)(max - min) / (float)max;
                            float hue;
                            float redDist;
                            float greenDist;
                            float blueDist;
                            float sector;
                            // Grey has no hue, so it is set to 0.
                            if(saturation == 0.0F)
                            {
                                hue = 0.0F;
                            } else
                            {
                                redDist = (float)(max - red) / (float)(max - min);
                                greenDist = (float)(max - green) / (float)(max - min);
                                blueDist = (float)(max - blue) / (float)(max - min);
                                // The dominant channel picks the formula: pure blue (0, 0, 255)
                                // gives distances 1, 1, 0, so sector = 4 + 1 - 1 = 4 and hue is
                                // 4/6, about 0.667. A negative result, possible when red is max
                                // and blue exceeds green, is lifted by adding 1.
                                sector = red == max ? blueDist - greenDist : green == max ? (redDist + 2.0F) - blueDist : (4F + greenDist) - redDist;
                                hue = sector / 6F;
                                if(hue < 0.0F)
                                    hue++;
                            }
                            hsv[0] = hue;
                            hsv[1] = saturation;
                            hsv[2] = brightness;
                            if(screen.hueButton.isChecked())
                            {
                                // Hue wraps below 0 by adding 1 and above 1 by taking 1 away.
                                hsv[0] += screen.scaleDeltas[index][j] * factor;
                                if(hsv[0] < 0.0F)
                                    hsv[0] += 1.0F;
                                else
                                if(hsv[0] > 1.0F)
                                    hsv[0] -= 1.0F;
                            } else
                            if(screen.saturationButton.isChecked())
                            {
                                hsv[1] += screen.scaleDeltas[index][j] * factor;
                                // Saturation and brightness are clamped to 0..1 instead of
                                // wrapping.
                                hsv[1] = MathUtils.clamp(hsv[1], 0.0F, 1.0F);
                            } else
                            if(screen.valueButton.isChecked())
                            {
                                hsv[2] += screen.scaleDeltas[index][j] * factor;
                                hsv[2] = MathUtils.clamp(hsv[2], 0.0F, 1.0F);
                            }
                            float newHue = hsv[0];
                            float newSaturation = hsv[1];
                            float newBrightness = hsv[2];
                            int outRed = 0;
                            int outGreen = 0;
                            int outBlue = 0;
                            // Convert back from hue, saturation and brightness to RGB
                            if(newSaturation == 0.0F)
                            {
                                // With zero saturation the colour is grey: all three channels take
                                // the brightness, rounded by adding 0.5 before truncating.
                                outGreen = outRed = (int)(newBrightness * 255F + 0.5F);
                                outBlue = outRed;
                            } else
                            {
                                // h is the hue's fractional part times 6, in 0 up to 6, so a hue
                                // of exactly 1.0 maps back to 0; its whole part picks one of six
                                // sectors and fraction is the position inside it.
                                float h = (newHue - (float)Math.floor(newHue)) * 6F;
                                float fraction = h - (float)Math.floor(h);
                                // p is the lowest channel level, while q falls and t rises across
                                // a sector.
                                float p = newBrightness * (1.0F - newSaturation);
                                float q = newBrightness * (1.0F - newSaturation * fraction);
                                float t = newBrightness * (1.0F - newSaturation * (1.0F - fraction));
                                // For hue 0.5 at full saturation and brightness, h = 3 and
                                // fraction 0, so p = 0, q = 1 and case 3 yields (0, 255, 255).
                                switch((int)h)
                                {
                                default:
                                    break;

                                case 0:
                                    outRed = (int)(newBrightness * 255F + 0.5F);
                                    outGreen = (int)(t * 255F + 0.5F);
                                    outBlue = (int)(p * 255F + 0.5F);
                                    break;

                                case 1:
                                    outRed = (int)(q * 255F + 0.5F);
                                    outGreen = (int)(newBrightness * 255F + 0.5F);
                                    outBlue = (int)(p * 255F + 0.5F);
                                    break;

                                case 2:
                                    outRed = (int)(p * 255F + 0.5F);
                                    outGreen = (int)(newBrightness * 255F + 0.5F);
                                    outBlue = (int)(t * 255F + 0.5F);
                                    break;

                                case 3:
                                    outRed = (int)(p * 255F + 0.5F);
                                    outGreen = (int)(q * 255F + 0.5F);
                                    outBlue = (int)(newBrightness * 255F + 0.5F);
                                    break;

                                case 4:
                                    outRed = (int)(t * 255F + 0.5F);
                                    outGreen = (int)(p * 255F + 0.5F);
                                    outBlue = (int)(newBrightness * 255F + 0.5F);
                                    break;

                                case 5:
                                    outRed = (int)(newBrightness * 255F + 0.5F);
                                    outGreen = (int)(p * 255F + 0.5F);
                                    outBlue = (int)(q * 255F + 0.5F);
                                    break;
                                }
                            }
                            // Packing into an opaque ARGB int and masking each byte out keeps
                            // every channel to its low eight bits before dividing by 255, so the
                            // tint is stored in steps of 1/255.
                            int argb = 0xff << 24 | (outRed << 16 | outGreen << 8 | outBlue << 0);
                            int blueByte = (argb & 0xff);
                            int greenByte = (argb >> 8 & 0xff);
                            int redByte = (argb >> 16 & 0xff);
                            colors[j * 3 + 0] = (float)redByte / 255F;
                            colors[j * 3 + 1] = (float)greenByte / 255F;
                            colors[j * 3 + 2] = (float)blueByte / 255F;
                        }

                    }
                }

                // After all emitters are updated, EffectScreen.showScaling is called with the
                // screen.
                EffectScreen.showScaling(screen);
                return;
            }
        } else
        {
            // Every other button in allButtons that is checked gets unchecked, and each of them
            // must be a Button for the cast. The clicked actor's own state is left as it is, and
            // the scaling label is cleared when the loop reaches that actor.
            IconButton.playClick();
            for(int i = 0; i < screen.allButtons.size; i++)
            {
                if(screen.allButtons.get(i) != actor)
                {
                    if(((Button)screen.allButtons.get(i)).isChecked())
                        ((Button)screen.allButtons.get(i)).setChecked(false);
                    continue;
                }
                screen.scalingLabel.setText("");
            }

        }
    }

    /**
     * Shows a modal "No files found" message, positioned and given input like the file dialogs. It
     * is held in screen.messageDialog rather than fileDialog.
     */
    private void showNoFilesDialog()
    {
        // Hides the overlay as the file dialogs do; the message's positive listener gets this
        // object.
        MainGame.getCallback().setOverlayVisible(false);
        screen.messageDialog = new MessageDialog("No files found", "Tap OK to continue", Textures.okIcon, "OK");
        screen.messageDialog.setPositiveListener(new DialogDismissListener(this));
        screen.inputStage.addActor(screen.messageDialog);
        screen.messageDialog.x = 400F - screen.messageDialog.width / 2.0F;
        screen.messageDialog.y = 480F - screen.messageDialog.height;
        Gdx.input.setInputProcessor(screen.inputStage);
    }
}
