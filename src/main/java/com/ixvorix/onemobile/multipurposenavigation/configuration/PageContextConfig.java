package com.ixvorix.onemobile.multipurposenavigation.configuration;

/**
 * Configuration of a board's page context sheet, read from the boards JSON: the layout shown in the
 * sheet, the drawable of its button and the string of its title, each given by resource name.
 */
public class PageContextConfig {

  private String icon;

  private String title;

  private String viewIdentifier;

  public String getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public String getViewIdentifier() {
    return viewIdentifier;
  }
}
