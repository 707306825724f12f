package com.valrelin.telemetics.retrofit.ui.news_alerts.news;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;

/**
 * Shows one news message from the launch intent: "Subject", "TimeStamp", "Body", "link", and the
 * sending dealer's "description", "email", "address" and "phone1".
 */
public class NewsDetailActivity extends RetrofitActivity {

    private void setText(int viewId, String key) {
        ((TextView) findViewById(viewId)).setText(getIntent().getExtras().getString(key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_news_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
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
