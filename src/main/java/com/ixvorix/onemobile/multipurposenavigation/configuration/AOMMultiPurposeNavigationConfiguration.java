package com.ixvorix.onemobile.multipurposenavigation.configuration;

import android.content.Context;

import com.ixvorix.onemobile.core.helper.AOMAssets;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.StoryClickedListener;
import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;

/**
 * Holds the boards read from a JSON asset, together with the listener that receives taps on their
 * grid items.
 */
public class AOMMultiPurposeNavigationConfiguration {

  /**
   * One instance is shared by every call to create.
   */
  private static Gson gson = new Gson();

  public static final String BOARDS_CONFIG_FILE = "aommultipurposenavigation_boards.json";

  private final StoryClickedListener listener;

  private BoardConfig[] boardConfigs;

  public AOMMultiPurposeNavigationConfiguration(Context context, String fileName, StoryClickedListener listener) throws IOException, JSONException {
    this.listener = listener;
    // Load or parse errors leave the constructor as IOException or JSONException. The activity
    // turns them into a RuntimeException.
    this.boardConfigs = create(AOMAssets.loadFileIntoString(context, fileName));
  }

  /**
   * Creates the board configurations from a json string.
   * 
   * @param string
   *          json string to create the configuration from.
   * @return BoardConfig array containing the Boards configured in the json string.
   * @throws IOException
   * @throws JSONException
   */
  protected static BoardConfig[] create(String string) throws IOException, JSONException {
    BoardConfig[] boardConfover = gson.fromJson(string, BoardConfig[].class);

    return boardConfover;
  }

  /**
   * @return the Boards config
   */
  public BoardConfig[] getBoardConfigs() {
    return boardConfigs;
  }

  /**
   * @return Returns the listener for taps on icons.
   */
  public StoryClickedListener getListener() {
    return listener;
  }
}
