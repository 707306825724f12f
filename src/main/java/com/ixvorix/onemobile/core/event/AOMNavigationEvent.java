package com.ixvorix.onemobile.core.event;

/**
 * Event posted when navigating to a screen, named after that screen.
 */
public class AOMNavigationEvent extends AOMEvent {

    /**
     * The name is the simple class name of the activity or story being shown.
     */
    public AOMNavigationEvent(String name) {
        super(name);
    }
}
