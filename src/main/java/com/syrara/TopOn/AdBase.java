package com.syrara.TopOn;

/**
 * Common base of the TopOn ad wrappers; TopOnManager asks whichever one a placement type picks
 * whether it is ready.
 */
public abstract class AdBase {

    /**
     * Whether this wrapper's ad can be shown now.
     */
    public abstract boolean IsReady();
}
