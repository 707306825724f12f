/*
 * Posted by PageContext when its panel starts animating closed, with board index and count.
 */
package com.ixvorix.onemobile.multipurposenavigation.event;

public class AOMPageContextClosedEvent extends AOMBoardScrolledEvent {

    public AOMPageContextClosedEvent(int currentBoard, int numberOfBoards) {
        super(currentBoard, numberOfBoards);
    }
}
