/*
 * Event carrying the index of the board now shown and the total board count, tagged with the
 * "MultiPurposeNavigation" name for its parent event; MainBoardViewGroup posts it on the default
 * EventBus when the nearer board changes during a swipe.
 */
package com.ixvorix.onemobile.multipurposenavigation.event;

import com.ixvorix.onemobile.core.event.AOMNavigationEvent;

public class AOMBoardScrolledEvent extends AOMNavigationEvent {
    private int currentBoard;
    private int numberOfBoards;

    public AOMBoardScrolledEvent(int currentBoard, int numberOfBoards) {
        super("MultiPurposeNavigation");
        this.currentBoard = currentBoard;
        this.numberOfBoards = numberOfBoards;
    }

    public int getCurrentBoard() {
        return currentBoard;
    }

    public int getNumberOfBoards() {
        return numberOfBoards;
    }

    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + " name='" + getName() + "'" + " currentBoard=" + currentBoard + " numberOfBoards=" + numberOfBoards + "]";
    }
}
