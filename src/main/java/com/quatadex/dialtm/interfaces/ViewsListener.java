package com.quatadex.dialtm.interfaces;

/**
 * Tells the main screen which fragment is shown, by its tag.
 */
public interface ViewsListener {
    /**
     * Takes the tag of the fragment now shown, not the fragment itself.
     */
    void viewListen(String fragmentTag);
}
