package com.pelbevex.core;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

// shared game assets
public final class Textures {
    /**
     * Every field starts null. Each must be assigned before the buttons, dialogs or sounds that
     * read it are built.
     */
    public static TextureAtlas atlas;
    public static SoundEffect clickSound;
    public static SoundEffect periodicSound;
    public static Skin skin;
    public static ParticleEffect particles;

    /**
     * buttonUp and buttonDown are the up and down backgrounds of every IconButton. The icon and
     * text regions are named for what they show; the magnitude icons are listed in the order of
     * EffectScreen.scaleDeltas.
     */
    public static AtlasRegion background, buttonUp, buttonDown, buttonGreyWideRegion, buttonTealWideRegion,
        iconWatch, iconExplore, iconExit, iconLearn, iconAbout, backIcon, saveIcon, loadIcon, deleteIcon, cancelIcon, iconYes, iconNo, okIcon,
        iconSizeX, iconSizeY, iconEmission, iconLife, iconVelocity, iconWind, iconGravity, iconAngle, iconRotation, iconHue, iconSaturation, iconValue,
        iconSave, iconLoad, deleteFileIcon, iconShare, iconReset, iconOff, iconVibrate, iconSound, iconMusic, iconTitle,
        iconMagnitudeAllUp, iconMagnitudeAllDown, iconMagnitude1Up, iconMagnitude2Up, iconMagnitude3Up, iconMagnitude4Up, iconMagnitude5Up,
        iconMagnitude1Down, iconMagnitude2Down, iconMagnitude3Down, iconMagnitude4Down, iconMagnitude5Down;
}
