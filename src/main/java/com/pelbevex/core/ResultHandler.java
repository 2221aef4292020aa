package com.pelbevex.core;

/**
 * Platform callback held by MainGame: a confirmed file name, a yes/no choice, the platform's
 * overlay shown or hidden around the dialogs and screens, and an effect's text to share.
 */
public interface ResultHandler {
    public void onTextConfirmed(String fileName);

    public void onChoice(boolean positive);

    public void setOverlayVisible(boolean visible);

    public void share(String text);
}
