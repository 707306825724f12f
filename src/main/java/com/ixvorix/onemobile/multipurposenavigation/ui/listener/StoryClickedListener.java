/*
 * Callback interface receiving a clicked story's action string and argument map.
 */
package com.ixvorix.onemobile.multipurposenavigation.ui.listener;

import java.util.HashMap;

public interface StoryClickedListener {

   void storyClicked(String action, HashMap<String, Object> arguments);
}
