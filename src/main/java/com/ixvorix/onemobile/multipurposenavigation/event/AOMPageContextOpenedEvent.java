/*
 * Posted by PageContext when its panel starts animating open, with board index and count.
 */
package com.ixvorix.onemobile.multipurposenavigation.event;

public class AOMPageContextOpenedEvent extends AOMBoardScrolledEvent {

    public AOMPageContextOpenedEvent(int currentBoard, int numberOfBoards) {
        super(currentBoard, numberOfBoards);
    }
}
