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
     * buttonRegionF and buttonRegionE are the up and down backgrounds of every IconButton that the
     * dialogs build.
     */
    public static AtlasRegion regionUpperA, regionUpperB, regionUpperC, regionUpperD, regionUpperE, regionUpperF, regionUpperG, regionUpperH, regionUpperI,
        regionUpperJ, regionUpperK, regionUpperL, regionUpperM, regionUpperN, regionUpperO, regionUpperP, regionUpperQ, regionUpperR, regionUpperS, regionUpperT, regionUpperU,
        regionUpperV, regionUpperW, regionUpperX, regionUpperY, regionUpperZ, regionExtra,
        regionLowerB, regionLowerC, regionLowerD, buttonRegionE, buttonRegionF, regionLowerG, regionLowerH, regionLowerI, regionLowerJ, regionLowerK, regionLowerL, regionLowerM,
        regionLowerN, regionLowerO, regionLowerP, regionLowerQ, regionLowerR, regionLowerS, regionLowerT, regionLowerU,
        regionLowerV, regionLowerW, regionLowerX, regionLowerY, regionLowerZ;
}
