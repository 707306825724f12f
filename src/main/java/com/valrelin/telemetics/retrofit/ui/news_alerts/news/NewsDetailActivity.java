/*
 * Fills a detail screen from string extras. intentFor copies the message's subject, time stamp,
 * body, link and four dealer fields into the intent, formatting the time stamp on the way.
 * onCreate then reads each key back into one text view through setText, so both sides must use the
 * same eight keys.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertDateFormatter;

/**
 * Shows one news message from the launch intent: "Subject", "TimeStamp", "Body", "link", and the
 * sending dealer's "description", "email", "address" and "phone1".
 */
public class NewsDetailActivity extends RetrofitActivity {

    /**
     * The launch intent for a news message. News messages must carry dealer info; a null value fails here.
     */
    public static Intent intentFor(Context context, MessageEntity message) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("Subject", message.getSubject());
        // Formatted once, when the intent is built, so the screen shows the text produced at tap
        // time rather than a reformatted value.
        intent.putExtra("TimeStamp", new AlertDateFormatter().format(context, message.getTimestamp()));
        intent.putExtra("Body", message.getBody());
        intent.putExtra("link", message.getLink());
        intent.putExtra("description", message.getDealerInfo().getDescription());
        intent.putExtra("email", message.getDealerInfo().getEmail());
        intent.putExtra("address", message.getDealerInfo().getAddress());
        intent.putExtra("phone1", message.getDealerInfo().getPhone1());
        return intent;
    }

    /**
     * A key missing from the extras gives null, which a TextView shows as empty. getExtras itself
     * must be non-null, as it is for intents built by intentFor.
     */
    private void setText(int viewId, String key) {
        ((TextView) findViewById(viewId)).setText(getIntent().getExtras().getString(key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade in and fade out replace the default transition into this screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_news_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        // The action bar title is hidden; the subject goes into toolbar_title instead, below.
        ab.setDisplayShowTitleEnabled(false);

        setText(R.id.toolbar_title, "Subject");
        setText(R.id.alertDetailTime, "TimeStamp");
        setText(R.id.alertDetailBody, "Body");
        setText(R.id.newsDetailLink, "link");
        setText(R.id.newsDealerDescription, "description");
        setText(R.id.newsDealerEmail, "email");
        setText(R.id.newsDealerAddress, "address");
        setText(R.id.newsDealerPhone, "phone1");
    }
}
