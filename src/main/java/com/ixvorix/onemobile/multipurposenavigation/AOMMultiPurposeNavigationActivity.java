package com.ixvorix.onemobile.multipurposenavigation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvorix.onemobile.core.ui.AOMBaseActivity;
import com.ixvorix.onemobile.core.ui.AOMStoryContainer;
import com.ixvorix.onemobile.multipurposenavigation.configuration.AOMMultiPurposeNavigationConfiguration;
import com.ixvorix.onemobile.multipurposenavigation.configuration.ParallaxConfig;
import com.ixvorix.onemobile.multipurposenavigation.event.AOMPageContextClosedEvent;
import com.ixvorix.onemobile.multipurposenavigation.event.AOMPageContextOpenedEvent;
import com.ixvorix.onemobile.multipurposenavigation.ui.MainBoardViewGroup;
import com.ixvorix.onemobile.multipurposenavigation.ui.listener.StoryClickedListener;
import com.ixvorix.onemobile.multipurposenavigation.ui.widgets.MainBoardViewPager;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Main activity of the multi purpose navigation. It shows the boards with the parallax background and opens the
 * stories registered for the actions of the grid items.
 */
public class AOMMultiPurposeNavigationActivity extends AOMBaseActivity implements StoryClickedListener {

  private static final String LOG_TAG = AOMMultiPurposeNavigationActivity.class.getSimpleName();
  public static final String START_BOARD = "com.ixvorix.onemobile.multipurposenavigation.startboard";
  private static final int DEFAULT_START_BOARD = 0;
  protected AOMMultiPurposeNavigationConfiguration mainBoardConfig;
  protected ParallaxConfig parallaxConfig;
  private MainBoardViewPager mainBoardViewPager;
  protected MainBoardViewGroup viewGroup;

  /**
   * Adds an actionbar at the top of the main view.
   * 
   * @param pRoot
   *          The root part of the view to which the actionbar has to be added
   */
  @Deprecated
  protected void addActionBar(View pRoot) {
    viewGroup.addActionBar(pRoot);
  }

  /**
   * 
   * Used to go to a specific board at the main screen.
   * 
   * @param boardIndex
   *          board number to be scrolled to.
   */
  public void goToBoard(int boardIndex) {
    viewGroup.goToBoardWithIndex(boardIndex);
  }

  /**
   * Loads the board configuration and the parallax configuration from the default files. The parallax images are
   * loaded with an increasing sample size until they fit into memory.
   * 
   * @throws RuntimeException
   *           If the board configuration can't be loaded or the parallax images don't fit into memory.
   */
  protected void initDefaultConfigs() {
    AOMMultiPurposeNavigationConfiguration boardConfig;
    try {
      boardConfig = new AOMMultiPurposeNavigationConfiguration(this, AOMMultiPurposeNavigationConfiguration.BOARDS_CONFIG_FILE, this);
    } catch (IOException | JSONException e) {
      throw new RuntimeException("Could not load " + AOMMultiPurposeNavigationConfiguration.BOARDS_CONFIG_FILE + e.toString());
    }

    // Sample sizes tried are 1, 2, 4 and 8. Each retry reloads every layer at a smaller size, and
    // the layer offsets shrink by the same factor. After 8 fails, the loop ends and the
    // RuntimeException below is thrown.
    for (int inSampleSize = 1; inSampleSize < 16; inSampleSize = inSampleSize * 2) {
      try {
        ParallaxConfig parallaxConfig = new ParallaxConfig(this, ParallaxConfig.PARALLAX_CONFIG_FILE, inSampleSize);
        // The view group only receives configs once a ParallaxConfig has been fully built, so a
        // failed attempt leaves it untouched.
        setConfigs(parallaxConfig, boardConfig);
        return;
      } catch (OutOfMemoryError e) {
        Log.d(getClass().getSimpleName(), "Not enough memory to load images with inSampleSize " + inSampleSize);
      }
    }
    throw new RuntimeException("Not enough memory for loading parallax images into memory.");
  }

  /**
   * Loads and shows the toolbar.
   */
  protected void initToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.allianz_toolbar);

    setSupportActionBar(toolbar);
  }

  /**
   * Returns <code>true</code> if the pagecontext is visible.
   * 
   * @return pageContextOpen.
   */
  public boolean isPageContextOpen() {
    return viewGroup.isPageContextOpen();
  }

  /**
   * Method to react to the onBackPressed. If the pagecontext is visible take this back button click to close the pagecontext.
   */
  @Override
  public void onBackPressed() {
    // The activity's default back handling runs only when the view group did not consume the
    // click.
    if (!viewGroup.handleBackButtonClick()) {
      super.onBackPressed();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ixvorix.onemobile.core.ui.AOMBaseActivity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_board);
    viewGroup = (MainBoardViewGroup) findViewById(R.id.main_board_view_group);

    mainBoardViewPager = (MainBoardViewPager) findViewById(R.id.main_board_view_pager);

    // Must run after viewGroup is looked up, because setConfigs passes the configs straight to it.
    // It must also run before goToBoard so the boards exist.
    initDefaultConfigs();

    initToolbar();
    // Falls back to board 0 when the intent carries no START_BOARD extra.
    goToBoard(getIntent().getIntExtra(START_BOARD, DEFAULT_START_BOARD));
  }

  @Subscribe
  public void onPageContextAnimateToBottom(final AOMPageContextClosedEvent evt) {
    // Paging between boards is switched back on once the page context has closed.
    mainBoardViewPager.setPagingEnabled(true);
  }

  @Subscribe
  public void onPageContextAnimateToTop(final AOMPageContextOpenedEvent evt) {
    // Paging is switched off while the page context is open, so swipes do not change the board.
    mainBoardViewPager.setPagingEnabled(false);
  }

  /**
   * Pass configuration objects to the {@link MainBoardViewGroup}
   * 
   * @param pNewParallaxConfig
   * @param pNewBoardConfig
   */
  public void setConfigs(ParallaxConfig pNewParallaxConfig, AOMMultiPurposeNavigationConfiguration pNewBoardConfig) {
    // The view group gets the new configs before the fields are updated.
    viewGroup.setConfigs(pNewParallaxConfig, pNewBoardConfig);

    parallaxConfig = pNewParallaxConfig;
    mainBoardConfig = pNewBoardConfig;
  }

  /**
   * Sets the PageContextOpen status of the view group.
   */
  public void setPageContextOpen(boolean open) {
    viewGroup.setPageContextOpen(open);
  }

  @Override
  public void storyClicked(String action, HashMap<String, Object> args) {

    // An action with no registered story class yields null. It is logged and shown as a toast
    // instead of failing.
    Class c = getStoryClassFor(action);
    if (c != null) {
      AOMStoryContainer.showStory(this, c, args);
    } else {
      String message = "There is no OMStory registered for action " + action
          + ". Did you forget to call registerStory() in AOMMultiPurposeNavigationActivity?";
      Log.d(getClass().getSimpleName(), message);
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
  }
}
