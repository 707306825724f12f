/*
 * Callback interface for bottom and top animations and float position changes.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.listener;

public interface PageContextChangedListener {

   void onAnimateToBottom();

   void onAnimateToTop();

   void onPositionChanged(float position);
}
