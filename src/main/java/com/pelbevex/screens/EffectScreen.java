/*
 * Runs a full-screen particle-effect preview on an 800 by 480 camera, moving the effect along
 * randomly chosen tweened paths that one TweenManager drives, with its clock fed in milliseconds.
 * With Settings.editorEnabled the constructor builds two rows of buttons for emitter properties,
 * file actions and scaling steps, and showScaling reports the checked property's scaling.
 * Otherwise render cycles through the files in the local effects directory, one per finished
 * effect. render spends one setup frame starting the effect, then each frame draws the background,
 * the effect and, while previewTimer is positive, the UI stage. A positive previewTimer holds the
 * effect still; once it reaches zero and no tween is left, a new path starts. show and resume swap
 * in an effect held in Settings.savedEffect.
 */
package com.pelbevex.screens;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;
import aurelienribon.tweenengine.equations.Circ;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Sine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.pelbevex.core.ButtonScroller;
import com.pelbevex.core.IconButton;
import com.pelbevex.core.MainGame;
import com.pelbevex.core.Settings;
import com.pelbevex.core.Textures;
import com.pelbevex.effects.PositionedParticleEffect;

public final class EffectScreen implements Screen {
   com.pelbevex.core.MessageDialog messageDialog;
   com.pelbevex.core.FileDialog fileDialog;
   /**
    * Name of the file last loaded from effects/; it is null until then, and a null name matches no
    * file, so the first listed file is loaded first.
    */
   private String currentEffectName;
   /**
    * When true, the UI stage is not drawn even while previewTimer is positive, though it still
    * acts.
    */
   boolean stageHidden;
   /**
    * Phase 0 is a one-frame setup that starts the effect; phase 1 draws. render copies nextPhase
    * into phase at the end of every frame.
    */
   private int phase;
   private int nextPhase;
   /**
    * Twelve rows of five deltas, one per scaling slot. Row 0 adds 0.01 to all five and row 1
    * subtracts 0.01 from all. Rows 2 to 6 add 0.01 to slot 0 to 4 alone, and rows 7 to 11 subtract
    * it from slot 0 to 4 alone. The row order matches the digit-row buttons named 0 to 11, whose
    * icons run all up, all down, 1 to 5 up and 1 to 5 down.
    */
   float[][] scaleDeltas;
   private SpriteBatch batch;
   Stage uiStage;
   /**
    * Acted on and drawn only while it is the current input processor.
    */
   Stage inputStage;
   private GameGestureListener gestureListener;
   ScreenGestureDetector inputAdapter;
   /**
    * Runs both the path timelines on the effect and the label fade. render feeds it milliseconds,
    * so every duration and delay given to it is in milliseconds.
    */
   TweenManager effectManager;
   OrthographicCamera camera;
   private Vector3 centerPoint;
   private Vector3 emitterPosition;
   Vector3 touchPoint;
   Vector2 touchPosition;
   /**
    * Holds only the twelve property buttons, not the file, share, reset or digit buttons.
    */
   Array<Button> allButtons;
   Label scalingLabel;
   PositionedParticleEffect effect;
   /**
    * Seconds left during which the UI stays visible and no path runs. render counts it down and
    * refills it to previewDuration while inputStage is the input processor.
    */
   float previewTimer;
   /**
    * Last randomly picked path pattern, 0 to 11.
    */
   private int patternIndex;
   float previewDuration;
   ButtonScroller topRow;
   ButtonScroller digitRow;
   Button scaleXButton;
   Button scaleYButton;
   Button emissionButton;
   Button lifeButton;
   Button velocityButton;
   Button windButton;
   Button gravityButton;
   Button angleButton;
   Button rotationButton;
   Button hueButton;
   Button saturationButton;
   Button valueButton;

   // Shows the scaling of the property picked by the checked button, then fades the label out.
   static void showScaling(EffectScreen screen) {
      // Runs once per emitter and overwrites the label each time, so with several emitters the
      // label ends up showing the last one's values.
      for(int index = 0; index < screen.effect.getEmitters().size; ++index) {
         ParticleEmitter emitter = screen.effect.getEmitters().get(index);
         float[] scaling;
         // Buttons are tested in this fixed order and the first checked one wins. Hue, saturation
         // and value are not tested, so they fall through to null and blank the label.
         if(screen.velocityButton.isChecked()) {
            scaling = emitter.getVelocity().getScaling();
         } else if(screen.scaleXButton.isChecked()) {
            scaling = emitter.getScaleX().getScaling();
         } else if(screen.scaleYButton.isChecked()) {
            scaling = emitter.getScaleY().getScaling();
         } else if(screen.emissionButton.isChecked()) {
            scaling = emitter.getEmission().getScaling();
         } else if(screen.lifeButton.isChecked()) {
            scaling = emitter.getLife().getScaling();
         } else if(screen.windButton.isChecked()) {
            scaling = emitter.getWind().getScaling();
         } else if(screen.gravityButton.isChecked()) {
            scaling = emitter.getGravity().getScaling();
         } else if(screen.angleButton.isChecked()) {
            scaling = emitter.getAngle().getScaling();
         } else if(screen.rotationButton.isChecked()) {
            scaling = emitter.getRotation().getScaling();
         } else {
            scaling = null;
         }

         if(scaling != null) {
            // The label is made fully opaque first so that an earlier fade does not leave the new
            // text invisible.
            screen.scalingLabel.color.a = 1.0F;
            // Needs at least five scaling entries. Each is shown as a truncated percentage, so
            // 0.257 shows as 25 and -0.5 as -50.
            screen.scalingLabel.setText((int)(scaling[0] * 100.0F) + " " + (int)(scaling[1] * 100.0F) + " " + (int)(scaling[2] * 100.0F) + " " + (int)(scaling[3] * 100.0F) + " " + (int)(scaling[4] * 100.0F));
            // Any running fade is killed first, so only one fade runs and the five-second hold
            // restarts.
            if(screen.effectManager.containsTarget(screen.scalingLabel)) {
               screen.effectManager.killTarget(screen.scalingLabel);
            }

            // Waits 5000 ms, then eases to 0 over 1000 ms.
            Tween.to(screen.scalingLabel, 5, 1000.0F).target(0.0F).delay(5000.0F).ease(Quad.INOUT).start(screen.effectManager);
         } else {
            screen.scalingLabel.setText("");
         }
      }
   }

   /**
    * Builds both stages on the shared batch, routes input to the gesture detector and centres the
    * camera on the 800 by 480 view. In editor mode it also builds the button rows.
    */
   public EffectScreen() {
      this.nextPhase = 0;
      this.batch = MainGame.getBatch();
      this.uiStage = new Stage(800.0F, 480.0F, true, this.batch);
      this.inputStage = new Stage(800.0F, 480.0F, true, this.batch);
      this.scaleDeltas = new float[][]{{0.01F, 0.01F, 0.01F, 0.01F, 0.01F}, {-0.01F, -0.01F, -0.01F, -0.01F, -0.01F}, {0.01F, 0.0F, 0.0F, 0.0F, 0.0F}, {0.0F, 0.01F, 0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.01F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.01F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.0F, 0.01F}, {-0.01F, 0.0F, 0.0F, 0.0F, 0.0F}, {0.0F, -0.01F, 0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, -0.01F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F, -0.01F, 0.0F}, {0.0F, 0.0F, 0.0F, 0.0F, -0.01F}};
      MainGame.getCallback().setOverlayVisible(true);

      this.gestureListener = new GameGestureListener(this);
      this.inputAdapter = new ScreenGestureDetector(this, this.gestureListener);
      // Input goes to the gesture detector first; render checks each frame whether inputStage has
      // since become the processor.
      Gdx.input.setInputProcessor(this.inputAdapter);
      // Back key presses are delivered to the input processor instead of leaving the app.
      Gdx.input.setCatchBackKey(true);
      this.effectManager = new TweenManager();
      this.camera = new OrthographicCamera(800.0F, 480.0F);
      // Centre of the view, (400, 240). It is the camera position and the starting value of
      // emitterPosition and touchPoint, each a separate copy.
      this.centerPoint = new Vector3(this.camera.viewportWidth / 2.0F, this.camera.viewportHeight / 2.0F, 0.0F);
      this.camera.position.set(this.centerPoint);
      this.camera.update();
      this.emitterPosition = new Vector3(this.centerPoint);
      this.touchPoint = new Vector3(this.centerPoint);
      this.touchPosition = new Vector2();
      this.allButtons = new Array();
      // Full-screen red label on uiStage that carries the scaling readout; showScaling fills it
      // and fades it.
      Label label = new Label("", Textures.skin.getStyle("default", LabelStyle.class));
      label.x = 0.0F;
      label.y = 0.0F;
      label.setColor(1.0F, 0.0F, 0.0F, 1.0F);
      label.setAlignment(3);
      label.width = 800.0F;
      label.height = 480.0F;
      this.uiStage.addActor(label);
      this.scalingLabel = label;
      this.effect = new PositionedParticleEffect(Textures.particles);
      this.previewTimer = 0.0F;
      this.patternIndex = 0;
      // Editor mode shows the UI for 20 s at start. Otherwise only the 5 s duration is set and
      // previewTimer stays 0, so paths start at once.
      if(Settings.editorEnabled) {
         this.previewDuration = 20.0F;
         this.previewTimer = this.previewDuration;
         MenuClickListener menuListener = new MenuClickListener(this);
         this.topRow = new ButtonScroller(20.0F);
         this.uiStage.addActor(this.topRow);
         this.digitRow = new ButtonScroller(680.0F);
         this.uiStage.addActor(this.digitRow);
         // Every button shares one menuListener, is 100 by 100 and half transparent. The twelve
         // property buttons are kept in their own fields, which showScaling reads, and in
         // allButtons.
         IconButton button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconSizeX);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.scaleXButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconSizeY);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.scaleYButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconEmission);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.emissionButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconLife);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.lifeButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconVelocity);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.velocityButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconWind);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.windButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconGravity);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.gravityButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconAngle);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.angleButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconRotation);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.rotationButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconHue);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.hueButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconSaturation);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.saturationButton = button;
         this.allButtons.add(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconValue);
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         this.valueButton = button;
         this.allButtons.add(button);
         // Save, load and delete are offered only where local file storage is available. These and
         // the later buttons carry a name string and are not stored in fields.
         if(Gdx.files.isLocalStorageAvailable()) {
            button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconSave, "savefile");
            button.width = 100.0F;
            button.height = 100.0F;
            button.color.a = 0.5F;
            button.setClickListener(menuListener);
            this.topRow.addActor(button);
            button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconLoad, "loadfile");
            button.width = 100.0F;
            button.height = 100.0F;
            button.color.a = 0.5F;
            button.setClickListener(menuListener);
            this.topRow.addActor(button);
            Button deleteButton = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.deleteFileIcon, "deletefile");
            deleteButton.width = 100.0F;
            deleteButton.height = 100.0F;
            deleteButton.color.a = 0.5F;
            deleteButton.setClickListener(menuListener);
            this.topRow.addActor(deleteButton);
         }

         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconShare, "sharecurrent");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconReset, "reset");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.topRow.addActor(button);
         // The twelve step buttons go into digitRow, named 0 to 11 in the same order as the
         // scaleDeltas rows.
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitudeAllUp, "0");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitudeAllDown, "1");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude1Up, "2");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude2Up, "3");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude3Up, "4");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude4Up, "5");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude5Up, "6");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude1Down, "7");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude2Down, "8");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude3Down, "9");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude4Down, "10");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
         button = new IconButton(Textures.buttonUp, Textures.buttonDown, Textures.iconMagnitude5Down, "11");
         button.width = 100.0F;
         button.height = 100.0F;
         button.color.a = 0.5F;
         button.setClickListener(menuListener);
         this.digitRow.addActor(button);
      } else {
         this.previewDuration = 5.0F;
      }

   }

   /**
    * Each frame advances tweens, runs the phase's update and draws in phase 1. It then either
    * holds the effect while the UI is up or starts a new path once no tween is left.
    */
   public final void render(float delta) {
      // Seconds are turned into milliseconds to match the tween durations.
      this.effectManager.update(delta * 1000.0F);
      switch(this.phase) {
         // Setup frame: it places the effect at the view centre, starts it and resets the zoom.
         // Nothing is drawn this frame, since the drawing switch handles only phase 1.
         case 0:
            this.gestureListener.updateFling(delta);
            this.nextPhase = 1;
            this.emitterPosition.x = 400.0F;
            this.emitterPosition.y = 240.0F;
            this.emitterPosition.z = 0.0F;
            this.effect.setPosition(this.emitterPosition.x, this.emitterPosition.y);
            this.effect.start();
            this.camera.zoom = 1.0F;
            this.camera.update();
            break;
         case 1:
            this.gestureListener.updateFling(delta);
            // The UI stage animates only while it is visible.
            if(this.previewTimer > 0.0F) {
               this.uiStage.act(delta);
            }

            // While inputStage owns input, previewTimer is refilled every frame, so the UI stays
            // up.
            if(Gdx.input.getInputProcessor() == this.inputStage) {
               this.previewTimer = this.previewDuration;
               this.inputStage.act(delta);
            }
            break;
         default:
            break;
      }

      switch(this.phase) {
         case 1:
            Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            this.batch.setProjectionMatrix(this.camera.combined);
            this.batch.begin();
            // The background is drawn with blending off, and blending is turned back on for the
            // particles.
            this.batch.disableBlending();
            this.batch.draw(Textures.background, 0.0F, 0.0F);
            this.batch.enableBlending();
            this.effect.draw(this.batch, delta);
            this.batch.end();
            if(!this.stageHidden && this.previewTimer > 0.0F) {
               this.uiStage.draw();
            }

            if(Gdx.input.getInputProcessor() == this.inputStage) {
               this.inputStage.draw();
            }
            break;
         default:
            break;
      }

      // While the UI is up, tweens on the effect are killed every frame, so no path runs. The
      // first emitter is kept continuous with a 500 ms duration so it keeps emitting.
      if(this.previewTimer > 0.0F) {
         this.effectManager.killTarget(this.effect);
         // Clamped at zero so the hold ends cleanly: 0.01 minus a 0.016 frame gives -0.006, stored
         // as 0.
         this.previewTimer -= delta;
         if(this.previewTimer <= 0.0F) {
            this.previewTimer = 0.0F;
         }

         if(!this.effect.getEmitters().get(0).isContinuous()) {
            this.effect.setDuration(500);
            this.effect.getEmitters().get(0).setContinuous(true);
         }
      } else if(this.effectManager.size() == 0) {
         if(!Settings.editorEnabled) {
            // Outside editor mode a continuous effect is given a 500 ms duration. Until the effect
            // reports complete, the frame ends below, so the next file loads only after the
            // current effect has finished.
            if(this.effect.getEmitters().get(0).isContinuous()) {
               this.effect.setDuration(500);
            }

            if(!this.effect.isComplete()) {
               // The early return skips the path choice but still advances the phase, as the end
               // of render would.
               this.phase = this.nextPhase;
               return;
            }

            // A missing or empty effects directory keeps the current effect and goes straight on
            // to the path choice.
            FileHandle effectsDir = Gdx.files.local("effects/");
            if(effectsDir.exists()) {
               FileHandle[] files = effectsDir.list();
               if(files.length > 0) {
                  int index = 0;

                  // Pick the file after the current one, wrapping around; the first file if the current one is not found.
                  while(index < files.length) {
                     // Names match ignoring case. With files a, b, c: current b matches at 1,
                     // index becomes 2 and c is picked. Current c reaches 3, wraps to 0 and a is
                     // picked. A null or unknown name runs index up to files.length.
                     if(!files[index].name().equalsIgnoreCase(this.currentEffectName)) {
                        ++index;
                        continue;
                     }

                     ++index;
                     if(index >= files.length) {
                        index = 0;
                     }

                     this.currentEffectName = files[index].name();
                     break;
                  }

                  // Index equals the length only when no name matched, since a match always leaves
                  // index below the length.
                  if(index == files.length) {
                     this.currentEffectName = files[0].name();
                  }

                  // The chosen file is loaded into the existing effect object.
                  this.effect.loadFromFile(Gdx.files.local("effects/" + this.currentEffectName));
               }
            }

            // A loaded effect that is not continuous is made continuous with a 3000 ms duration.
            if(!this.effect.getEmitters().get(0).isContinuous()) {
               this.effect.setDuration(3000);
               this.effect.getEmitters().get(0).setContinuous(true);
            }
         }

         // Either 0 or 1, used as the repeat count, so the timeline plays once or twice with no
         // gap.
         int random = MathUtils.random(0, 1);
         // The range is inclusive, so any of the twelve patterns can be picked.
         this.patternIndex = MathUtils.random(0, 11);
         // Each pattern calls setPosition and then opens its timeline with an instant set of the
         // same pair, so a repeat restarts from the start point. All pairs lie inside the 800 by
         // 480 view.
         switch(this.patternIndex) {
            case 0:
               this.effect.setPosition(75.0F, 75.0F);
               // Pattern 0 makes four straight 1000 ms moves between corners at 75 and 725 wide,
               // 75 and 405 high. It draws both diagonals and returns to the bottom-left corner,
               // 4000 ms per play.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(75.0F, 75.0F)).push(Tween.to(this.effect, 1, 1000.0F).target(725.0F, 405.0F)).push(Tween.to(this.effect, 1, 1000.0F).target(75.0F, 405.0F)).push(Tween.to(this.effect, 1, 1000.0F).target(725.0F, 75.0F)).push(Tween.to(this.effect, 1, 1000.0F).target(75.0F, 75.0F)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 1:
               this.effect.setPosition(400.0F, 240.0F);
               // Pattern 1 jumps with no motion to the centre and then to each corner, holding
               // 1000 ms at each, 5000 ms per play.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(400.0F, 240.0F)).pushPause(1000.0F).push(Tween.set(this.effect, 1).target(75.0F, 75.0F)).pushPause(1000.0F).push(Tween.set(this.effect, 1).target(725.0F, 405.0F)).pushPause(1000.0F).push(Tween.set(this.effect, 1).target(75.0F, 405.0F)).pushPause(1000.0F).push(Tween.set(this.effect, 1).target(725.0F, 75.0F)).pushPause(1000.0F).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 2:
               this.effect.setPosition(400.0F, 240.0F);
               // Pattern 2 is a 3000 ms Catmull-Rom curve through eight points that loops right
               // and then left of the centre and ends back at the centre.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(400.0F, 240.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(575.0F, 405.0F).waypoint(725.0F, 240.0F).waypoint(575.0F, 75.0F).waypoint(400.0F, 240.0F).waypoint(225.0F, 405.0F).waypoint(75.0F, 240.0F).waypoint(225.0F, 75.0F).target(400.0F, 240.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 3:
               this.effect.setPosition(75.0F, 390.0F);
               // Pattern 3 is a 3000 ms curve that sweeps between x 75 and 725 and drops 60 units
               // at each turn, from y 390 down to 90.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(75.0F, 390.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(650.0F, 390.0F).waypoint(725.0F, 360.0F).waypoint(650.0F, 330.0F).waypoint(150.0F, 330.0F).waypoint(75.0F, 300.0F).waypoint(150.0F, 270.0F).waypoint(650.0F, 270.0F).waypoint(725.0F, 240.0F).waypoint(650.0F, 210.0F).waypoint(150.0F, 210.0F).waypoint(75.0F, 180.0F).waypoint(150.0F, 150.0F).waypoint(650.0F, 150.0F).waypoint(725.0F, 120.0F).waypoint(650.0F, 90.0F).target(75.0F, 90.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 4:
               this.effect.setPosition(400.0F, 340.0F);
               // Pattern 4 is a closed 3000 ms loop from (400, 340) out to both upper sides and
               // down to (400, 50).
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(400.0F, 340.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(600.0F, 460.0F).waypoint(700.0F, 340.0F).waypoint(400.0F, 50.0F).waypoint(100.0F, 340.0F).waypoint(200.0F, 460.0F).target(400.0F, 340.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 5:
               this.effect.setPosition(400.0F, 50.0F);
               // Pattern 5 starts and ends at (400, 50), circling small loops about (520, 240) and
               // (280, 240) along the way.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(400.0F, 50.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(600.0F, 120.0F).waypoint(620.0F, 240.0F).waypoint(520.0F, 300.0F).waypoint(420.0F, 240.0F).waypoint(520.0F, 180.0F).waypoint(620.0F, 240.0F).waypoint(600.0F, 360.0F).waypoint(400.0F, 430.0F).waypoint(200.0F, 360.0F).waypoint(180.0F, 240.0F).waypoint(280.0F, 180.0F).waypoint(380.0F, 240.0F).waypoint(280.0F, 300.0F).waypoint(180.0F, 240.0F).waypoint(200.0F, 120.0F).target(400.0F, 50.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 6:
               this.effect.setPosition(250.0F, 50.0F);
               // Pattern 6 joins five points with straight segments, drawing a five-pointed star
               // that closes at (250, 50). The ease applies to progress along the whole path.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(250.0F, 50.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(400.0F, 430.0F).waypoint(550.0F, 50.0F).waypoint(100.0F, 280.0F).waypoint(700.0F, 280.0F).target(250.0F, 50.0F).path(TweenPaths.linear)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 7:
               this.effect.setPosition(700.0F, 50.0F);
               // Pattern 7 climbs from the bottom right, loops once around (400, 380) and descends
               // to the bottom left over 3000 ms. It then returns straight to the start in 500 ms,
               // 3500 ms per play.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(700.0F, 50.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(400.0F, 330.0F).waypoint(350.0F, 380.0F).waypoint(400.0F, 430.0F).waypoint(450.0F, 380.0F).waypoint(400.0F, 330.0F).target(100.0F, 50.0F).path(TweenPaths.catmullRom)).push(Tween.to(this.effect, 1, 500.0F).ease(Quad.INOUT).target(700.0F, 50.0F).path(TweenPaths.linear)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 8:
               this.effect.setPosition(100.0F, 280.0F);
               // Pattern 8 winds inward from (100, 280) in shrinking turns to end near (381, 258).
               // It does not end at its start, so a repeat jumps back through the opening set.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(100.0F, 280.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(380.0F, 422.0F).waypoint(612.0F, 252.0F).waypoint(422.0F, 53.0F).waypoint(243.0F, 206.0F).waypoint(378.0F, 360.0F).waypoint(491.0F, 294.0F).waypoint(394.0F, 179.0F).waypoint(324.0F, 251.0F).waypoint(384.0F, 296.0F).waypoint(418.0F, 261.0F).waypoint(379.0F, 228.0F).target(381.0F, 258.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 9:
               this.effect.setPosition(139.0F, 51.0F);
               // Pattern 9 ends at (139, 53), two units off its start, so a repeat begins with a
               // small jump.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(139.0F, 51.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Quad.INOUT).waypoint(285.0F, 252.0F).waypoint(540.0F, 252.0F).waypoint(707.0F, 51.0F).waypoint(400.0F, 51.0F).waypoint(293.0F, 254.0F).waypoint(400.0F, 420.0F).waypoint(542.0F, 256.0F).waypoint(400.0F, 65.0F).target(139.0F, 53.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 10:
               this.effect.setPosition(164.0F, 415.0F);
               // Pattern 10 draws a V from the top left down to (400, 65) and up to the top right
               // in 1500 ms. It then jumps to the bottom left and draws an inverted V to the
               // bottom right in 1500 ms.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(164.0F, 415.0F)).push(Tween.to(this.effect, 1, 1500.0F).ease(Sine.INOUT).waypoint(400.0F, 65.0F).target(665.0F, 415.0F).path(TweenPaths.linear)).push(Tween.set(this.effect, 1).target(164.0F, 65.0F)).push(Tween.to(this.effect, 1, 1500.0F).ease(Sine.INOUT).waypoint(400.0F, 415.0F).target(665.0F, 65.0F).path(TweenPaths.linear)).repeat(random, 0.0F).start(this.effectManager);
               break;
            case 11:
               this.effect.setPosition(50.0F, 401.0F);
               // Pattern 11 is an open curve from the top left to the bottom right with Circ
               // easing; a repeat jumps back to the start.
               Timeline.createSequence().push(Tween.set(this.effect, 1).target(50.0F, 401.0F)).push(Tween.to(this.effect, 1, 3000.0F).ease(Circ.INOUT).waypoint(104.0F, 418.0F).waypoint(85.0F, 323.0F).waypoint(248.0F, 400.0F).waypoint(239.0F, 139.0F).waypoint(567.0F, 291.0F).waypoint(609.0F, 39.0F).target(750.0F, 60.0F).path(TweenPaths.catmullRom)).repeat(random, 0.0F).start(this.effectManager);
               break;
            default:
               this.patternIndex = 0;
               break;
         }
      }

      // Commits the phase for the next frame; after the setup frame it stays at 1.
      this.phase = this.nextPhase;
   }

   /**
    * The camera and stage sizes stay at 800 by 480 whatever the window size.
    */
   public final void resize(int width, int height) {
   }

   /**
    * Consumes Settings.savedEffect once. A new effect is built from its text and centred, and the
    * field is cleared so a later show or resume does not load it again.
    */
   public final void show() {
      if(Settings.savedEffect != null) {
         this.effect = new PositionedParticleEffect(Textures.particles);
         this.effect.loadFromChars(Settings.savedEffect.toCharArray());
         this.effect.setPosition(400.0F, 240.0F);
         Settings.savedEffect = null;
      }

   }

   public final void hide() {
   }

   public final void pause() {
   }

   /**
    * Same swap as show, so a saved effect is also picked up when the app returns from pause.
    */
   public final void resume() {
      if(Settings.savedEffect != null) {
         this.effect = new PositionedParticleEffect(Textures.particles);
         this.effect.loadFromChars(Settings.savedEffect.toCharArray());
         this.effect.setPosition(400.0F, 240.0F);
         Settings.savedEffect = null;
      }

   }

   public final void dispose() {
   }
}
