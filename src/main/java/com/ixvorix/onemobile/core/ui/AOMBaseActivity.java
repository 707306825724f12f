/*
 * Base for the app's activities. Each time one is created, it posts an AOMNavigationEvent named
 * after the concrete subclass and wraps its context for Calligraphy fonts. While started, it
 * listens on the default EventBus for AOMFrameAPIEvent requests. It also keeps a per-instance map
 * from action names to story classes, filled by registerStory and read by getStoryClassFor.
 */
package com.ixvorix.onemobile.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvorix.onemobile.core.event.AOMFrameAPIEvent;
import com.ixvorix.onemobile.core.event.AOMFrameAPIEventResult;
import com.ixvorix.onemobile.core.event.AOMNavigationEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base Activity for the AOM application, common functionality goes here so we don't need to repeat ourself that much.
 */
public class AOMBaseActivity extends AppCompatActivity {

    private final static String LOG_TAG = AOMBaseActivity.class.getSimpleName();

    /**
     * Instance field, so a recreated activity starts with an empty map. Registering the same
     * action again replaces the earlier class.
     */
    private HashMap<String, Class<? extends AOMStory>> actionToStories;

    public AOMBaseActivity() {
        actionToStories = new HashMap<String, Class<? extends AOMStory>>();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses Calligraphy for Custom Font
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    public Class<? extends AOMStory> getStoryClassFor(String actionName)
    {
        // Returns null for an action that was never registered.
        return actionToStories.get(actionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Announce the navigation to this activity before it gets created.
        AOMNavigationEvent navEvent = new AOMNavigationEvent(getClass().getSimpleName());
        // Posted before super.onCreate. This activity only registers in onStart, so it does not
        // receive its own navigation event.
        EventBus.getDefault().post(navEvent);

        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEvent(final AOMFrameAPIEvent event)
    {
        if (event.getName().equals(AOMFrameAPIEvent.SET_TITLE))
        {
            // ActionBar changes must run on the UI thread, and the subscriber is called on
            // whatever thread posted the event.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
                    // Without an action bar nothing changes and no result is posted, so the
                    // requester gets no reply.
                    if (actionBar != null) {
                        actionBar.setTitle(event.getStringData());
                        // Sticky, so a subscriber that registers later still receives the most
                        // recent result.
                        EventBus.getDefault().postSticky(new AOMFrameAPIEventResult(event.getName(), event.getCallbackContext(),
                            true, ""));
                    }
                }
            });
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Registration spans onStart to onStop, so SET_TITLE requests posted while the activity is
        // stopped are not handled by it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Must balance the register call in onStart; otherwise the bus would keep a reference to a
        // stopped activity.
        EventBus.getDefault().unregister(this);
    }

    public void registerStory(String actionName, Class<? extends AOMStory> storyClass)
    {
        actionToStories.put(actionName, storyClass);
    }
}
