/*
 * Shows one alert's subject, time and body. onCreate sets the layout, binds the views and
 * configures the toolbar. It then passes the launching intent to an AlertIntentDelegate built with
 * this activity as its IntentListener. onIntent copies the "Subject", "TimeStamp" and "Body"
 * extras into the views.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;

public class AlertDetailActivity extends RetrofitActivity implements AlertIntentCallbacks.IntentListener  {

    // *************************************************************************** //
    //      VIEWS                                                                  //
    // *************************************************************************** //

    @BindView(R.id.toolbar_title) TextView subjectTextView;
    @BindView(R.id.alertDetailTime) TextView timeStampTextView;
    @BindView(R.id.alertDetailBody) TextView bodyTextView;

    Intent intent;

    // business logic delegate
    AlertIntentDelegate presenter;

    // *************************************************************************** //
    //      INTENT LISTENER                                                        //
    // *************************************************************************** //

    @Override
    public void onIntent(Intent intent) {
        // Requires an intent with extras. Each text is shown exactly as given; the time stamp is
        // not reformatted here.
        subjectTextView.setText(intent.getExtras().getString("Subject"));
        timeStampTextView.setText(intent.getExtras().getString("TimeStamp"));
        bodyTextView.setText(intent.getExtras().getString("Body"));
    }

    // *************************************************************************** //
    //      LIFECYCLE METHODS                                                      //
    // *************************************************************************** //

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Replaces the window transition with a fade for this activity's entrance.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_alert_detail);
        // onIntent writes to these fields, so they are bound before the intent is handed to the
        // delegate.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        // The framework title is hidden; the toolbar_title view, bound to subjectTextView, shows
        // the subject instead.
        ab.setDisplayShowTitleEnabled(false);

        intent = getIntent();

        presenter = new AlertIntentDelegate(this);
        presenter.deliver(intent);

        Log.e("AlertDetail", "created");

    }
}
