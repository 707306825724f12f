package com.ixvorix.onemobile.core.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvorix.onemobile.core.event.AOMNavigationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A Story is a fragment shown inside a story container.
 */
public class AOMStory extends Fragment {

    /**
     * The announcement comes before super.onCreate, as in AOMBaseActivity. The name is the
     * subclass's simple class name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Announce the navigation to this story before it gets created.
        AOMNavigationEvent navEvent = new AOMNavigationEvent(getClass().getSimpleName());
        EventBus.getDefault().post(navEvent);

        super.onCreate(savedInstanceState);


    }
}
