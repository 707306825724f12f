package com.valrelin.telemetics.retrofit.journeyanalysis.ui;

/**
 * Single callback that switches a screen into its empty state.
 */
public interface Refreshable {
    void showEmptyState();
}
