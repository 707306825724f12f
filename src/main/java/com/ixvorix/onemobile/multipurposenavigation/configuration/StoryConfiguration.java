package com.ixvorix.onemobile.multipurposenavigation.configuration;

import java.util.HashMap;

/**
 * Configuration for Story Page
 */
public class StoryConfiguration {

  /**
   * Position of the Grid item
   */
  public static class Position {
    /** Column where the item has to be placed */
    private int column;
    /** Row at which the item has to be placed */
    private int row;

    /**
     * Takes row before column, the reverse of the field order, so callers must pass (row, column).
     */
    public Position(int row, int column) {
      this.row = row;
      this.column = column;
    }

    /**
     * @return the column
     */
    public int getColumn() {
      return column;
    }

    /**
     * @return the row
     */
    public int getRow() {
      return row;
    }
  }

  /** Action on click of the Grid Item */
  private String action;

  /**
   * Arguments to be passed to start the Action
   */
  private HashMap<String, Object> arguments;

  /** Icon to be used for the grid item button */
  private String icon;

  /** Position of the grid item */
  private Position position;

  /** Title of the grid item */
  private String title;

  /**
   * Row comes before column. The arguments map is stored by reference, so later changes by the
   * caller show up in getArguments().
   */
  public StoryConfiguration(String pTitle, String pIcon, String pAction, int pRow, int pColumn, HashMap<String, Object> pArguments) {
    position = new Position(pRow, pColumn);
    title = pTitle;
    icon = pIcon;
    action = pAction;
    arguments = pArguments;
  }

  public String getAction() {
    return action;
  }

  /**
   * @return the arguments
   */
  public HashMap<String, Object> getArguments() {
    return arguments;
  }

  public int getColumn() {
    return position.getColumn();
  }

  /**
   * Gets the drawable name of grid item's icon.
   * 
   * @return icon.
   */
  public String getIcon() {
    return icon;
  }

  public int getRow() {
    return position.getRow();
  }

  /**
   * Gets the grid item's title.
   * 
   * @return title.
   */
  public String getTitle() {
    return title;
  }
}
