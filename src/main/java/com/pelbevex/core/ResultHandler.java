package com.pelbevex.core;

/**
 * Platform callback held by MainGame: a confirmed file name, or a yes/no choice.
 */
public interface ResultHandler {
    public void onTextConfirmed(String fileName);

    public void onChoice(boolean positive);
}
