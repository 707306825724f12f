/*
 * Shows a maintenance alert's subject, time and body, with a settings button that opens the
 * reminder settings screen. onCreate sets the layout that has the button, installs the toolbar,
 * binds the views and the click handler, and configures the action bar. It then hands the
 * launching intent to an AlertIntentDelegate built with this activity as listener. onIntent fills
 * the views from the "Subject", "TimeStamp" and "Body" extras.
 */
package com.valrelin.telemetics.retrofit.ui.news_alerts.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.ui.setting_main.reminder_settings.ReminderSettingActivity;

public class MaintenanceDetailActivity extends RetrofitActivity implements AlertIntentCallbacks.IntentListener {

    // *************************************************************************** //
    //      VIEWS                                                                  //
    // *************************************************************************** //

    @BindView(R.id.toolbar_title)
    TextView subjectTextView;
    @BindView(R.id.alertDetailTime)
    TextView timeStampTextView;
    @BindView(R.id.alertDetailBody)
    TextView bodyTextView;

    Intent intent;

    // business logic delegate
    AlertIntentDelegate presenter;

    // *************************************************************************** //
    //      INTENT LISTENER                                                        //
    // *************************************************************************** //

    @Override
    public void onIntent(Intent intent) {
        // Requires an intent with extras; the values are shown unchanged.
        subjectTextView.setText(intent.getExtras().getString("Subject"));
        timeStampTextView.setText(intent.getExtras().getString("TimeStamp"));
        bodyTextView.setText(intent.getExtras().getString("Body"));
    }

    // *************************************************************************** //
    //      LISTENERS                                                              //
    // *************************************************************************** //

    @OnClick(R.id.btnSetting)
    public void onClickSetting() {
        // Reached through the binder's debouncing click listener on btnSetting; each call starts
        // ReminderSettingActivity.
        Intent i = new Intent(this, ReminderSettingActivity.class);
        startActivity(i);
    }

    // *************************************************************************** //
    //      LIFECYCLE                                                              //
    // *************************************************************************** //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // This layout contains btnSetting, which the binder requires, so binding against a layout
        // without it would throw.
        setContentView(R.layout.activity_alert_detail_with_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Bound after setContentView so every required view exists, and before delivery because
        // onIntent writes to the bound fields.
        ButterKnife.bind(this);

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setDisplayShowCustomEnabled(true);
        // The title is hidden so that toolbar_title, bound to subjectTextView, carries the
        // subject.
        ab.setDisplayShowTitleEnabled(false);

        intent = getIntent();

        presenter = new AlertIntentDelegate(this);
        presenter.deliver(intent);

        Log.e("MaintenanceDetail", "created");
    }
}
