package com.ixvorix.onemobile.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ixvorix.onemobile.core.R;

import java.util.HashMap;
import java.util.Set;

/**
 * Story container. One activity that uses a fragment to display the story whose class name is
 * passed in the intent.
 */
public class AOMStoryContainer extends AOMBaseActivity {

    public final static String STORY = "story";

    /**
     * Extras of any other type, and null values, are dropped. The story is created by reflection,
     * so it needs a public no-argument constructor.
     */
    public static void showStory(Activity activity, Class<? extends AOMStory> story, HashMap<String, Object> extras)
    {
        Intent intent = new Intent(activity, AOMStoryContainer.class);

        // The story is passed as its full class name.
        intent.putExtra(STORY,  story.getName());

        // Add the extras
        if (extras != null)
        {
            Set<String> keys = extras.keySet();
            for(String key : keys)
            {
                // Only String, Integer and Float extras are transferred; other types are skipped.
                Object value = extras.get(key);
                if(value instanceof String)
                {
                    intent.putExtra(key, (String)value);
                }
                else if(value instanceof Integer)
                {
                    intent.putExtra(key, (Integer) value);
                }
                else if(value instanceof Float)
                {
                    intent.putExtra(key, (Float)value);
                }
            }
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_story_container);

        // Set the toolbar defined in the xml as the actionBar for this app
        Toolbar toolbar = (Toolbar) findViewById(R.id.allianz_toolbar);
        setSupportActionBar(toolbar);

        // Only on first creation. After recreation the fragment manager restores the story itself,
        // so adding it again would show it twice.
        if (savedInstanceState == null) {
            // Story class names are passed in the intent. So get the right story over reflection.
            String storyClassName = getIntent().getStringExtra(STORY);
            Class storyClass;
            try {
                storyClass = Class.forName(storyClassName);
                if (storyClass != null) {
                    // Without an accessible no-argument constructor, this throws
                    // InstantiationException or IllegalAccessException, which is logged below.
                    AOMStory story = (AOMStory)storyClass.newInstance();
                    // Every intent extra, including the STORY key itself, becomes part of the
                    // story's arguments.
                    story.setArguments(getIntent().getExtras());

                    // Show the story
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.fragment_host, story)
                            .commit();
                }
            } catch (ClassNotFoundException e) {
                // Failures are only logged, and the container then stays open without a story.
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
