/*
 * Lists two display modes, MAP and DETAIL, and is marked Serializable so a mode can be stored in
 * extras.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.model;

import java.io.Serializable;

public enum ViewMode implements Serializable {
    MAP,
    DETAIL
}
