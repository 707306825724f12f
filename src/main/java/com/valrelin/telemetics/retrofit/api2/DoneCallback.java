package com.valrelin.telemetics.retrofit.api2;

/**
 * A simple callback without any parameters and output.
 */
public interface DoneCallback {

    /**
     * Signals completion only; any result or error must be passed some other way.
     */
    void onDone();

}
