/*
 * Callback interface taking an integer position and a float offset.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.listener;

public interface OffsetChangedListener {

   void onOffsetChanged(int position, float offset);
}
