package com.ixvorix.onemobile.multipurposenavigation.configuration;

import android.graphics.Color;

/**
 * Colors must be present, because both color getters dereference it.
 */
public class BoardConfig {

  public static class Colors {
    private String background;
    private String foreground;

    public int getBackground() {
      // A missing background falls back to white.
      return Color.parseColor(this.background == null ? "#FFFFFF" : this.background);
    }

    public int getForeground() {
      // Unlike the background, no default applies here, so the foreground has to be configured.
      return Color.parseColor(this.foreground);
    }
  }

  private Colors colors;

  /**
   * The custom page of the board.
   */
  private String customPage;

  /**
   * The configuration of story page
   */
  private StoryConfiguration[] gridItems = new StoryConfiguration[0];
  /**
   * The configuration for Pagecontext
   */
  private PageContextConfig pageContext;

  public int getBackgroundColor() {
    return colors.getBackground();
  }

  /**
   * Gets the custom page of the board.
   * 
   * @return custom page.
   */
  public String getCustomPage() {
    return this.customPage;
  }

  public int getForegroundColor() {
    return colors.getForeground();
  }

  /**
   * Gets the mainmenu grid item.
   * 
   * @return GridItems.
   */
  public StoryConfiguration[] getGridItems() {
    return this.gridItems;
  }

  /**
   * Gets page context.
   * 
   * @return pageContext config
   */
  public PageContextConfig getPageContext() {
    return this.pageContext;
  }
}
