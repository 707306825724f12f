/*
 * Screen opened with a message id in its intent extras. It fetches that single message, then
 * forwards to the matching detail screen. onCreate binds views, builds the Retrofit service and a
 * LoginPresenter for 400 errors, and starts PushNotificationPresenter.fetchPushMessage with a
 * request from createRequest; a blank id ends the activity at once. The presenter answers through
 * the View2 methods here. Each open method reports msgId to the mark-read presenter, finishes this
 * screen and starts the detail activity, while the unavailable state reveals a refresh button that
 * repeats the fetch.
 */
package com.valrelin.telemetics.retrofit.ui.push_notification_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.StringUtils;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.messages.MessageEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.request.ticketid.TicketIdRequest;
import com.valrelin.telemetics.retrofit.ui.news_alerts.AlertDateFormatter;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.AlertDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.MaintenanceDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.alerts.OBDReconnectDetailActivity;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadApi;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadCallbacks;
import com.valrelin.telemetics.retrofit.ui.news_alerts.markread.MarkReadPresenter;
import com.valrelin.telemetics.retrofit.ui.news_alerts.news.NewsDetailActivity;

public class PushNotificationDetailActivity extends RetrofitActivity implements PushNotificationContract.View2 {


    Intent intent;
    PushNotificationService service;
    PushNotificationPresenter presenter;
    String msgId;
    String subject;
    @BindView(R.id.btnRefreshPush)
    ImageButton btnRefreshPush;
    private SessionStore sessionStore;
    private MarkReadApi alertService;
    private MarkReadCallbacks.MarkReadListener alertPresenter;

    /**
     * Builds the single-message request from the first stored login: its ticket id, the amId of
     * the vehicle matched by the query "active" in its vehicle list, and msgId. With no stored
     * login, both ticket and vehicle stay null.
     */
    private TicketIdRequest createRequest() {
        TicketIdRequest pageRequest = new TicketIdRequest();

        LoginEntity emailEntity = dbHelper.findFirst(LoginEntity.class);
        String ticketId = null;
        String vehicleId = null;
        if (emailEntity != null) {
            ticketId = emailEntity.getTicketId();
            vehicleId = String.valueOf(dbHelper.findFirstByQuery(emailEntity.getVehicleInfoList(), "active").getAmId());
        }
        assert vehicleId != null;
        assert ticketId != null;
        pageRequest.ticketId = ticketId;
        pageRequest.vehicleId = vehicleId;
        pageRequest.id = msgId;

        return pageRequest;
    }

    @BindView(R.id.toolbar_title)
    TextView subjectTextView;

    @BindView(R.id.alertDetailBody)
    TextView bodyTextView;

    @BindView(R.id.pushNotificationText)
    TextView pushNotificationText;

    /**
     * Shows the refresh button and notice, replaces the loading title with the not-available text
     * and also opens a dialog. The refresh button then calls refreshPush.
     */
    @Override
    public void showMessageUnavailable() {
        btnRefreshPush.setVisibility(View.VISIBLE);
        pushNotificationText.setVisibility(View.VISIBLE);
        subjectTextView.setText(getString(R.string.msg_news_alerts_not_available));
        showErrorDialog(getResources().getString(R.string.msg_push_notificatioin_cannot_retrieve));

    }

    /**
     * The timestamp is formatted into display text here before it is passed on. The extras use the
     * keys Subject, TimeStamp and Body.
     */
    @Override
    public void openMaintenanceDetail(MessageEntity message) {
        alertPresenter.onResult(msgId);
        intent = new Intent(this, MaintenanceDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("Subject", message.getSubject());
        intent.putExtra("TimeStamp", new AlertDateFormatter().format(getBaseContext(), message.getTimestamp()));
        intent.putExtra("Body", message.getBody());
        // finish is called before starting the detail screen, so back navigation from that screen
        // does not return here.
        finish();
        startActivity(intent);

    }

    /**
     * Reached for non-400 HTTP errors. It only shows the server error message inherited from
     * RetrofitActivity and starts no fetch itself.
     */
    @Override
    public void onRetry() {
        showServerErrorMessage();

    }

    /**
     * Same hand-off as openMaintenanceDetail, but it targets the OBD reconnect screen.
     */
    @Override
    public void openObdReconnectDetail(MessageEntity message) {
        alertPresenter.onResult(msgId);
        intent = new Intent(this, OBDReconnectDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("Subject", message.getSubject());
        intent.putExtra("TimeStamp", new AlertDateFormatter().format(getBaseContext(), message.getTimestamp()));
        intent.putExtra("Body", message.getBody());
        finish();
        startActivity(intent);

    }

    /**
     * The dialog has only a negative OK button with no listener, so tapping it just dismisses the
     * dialog.
     */
    public void showErrorDialog(String errorMessage) {
        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                        .setMessage(errorMessage)
                        .setNegativeButton(R.string.msg_ok, null);
        alertDialogBuilder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification_detail);
        // Must run before any use of the bound views, such as setting the title below.
        ButterKnife.bind(this);
        setupToolbar();
        service = ApiClient.createService(PushNotificationService.class);
        // sessionStore has to exist before the LoginPresenter that takes it. That one
        // LoginPresenter then handles every 400 response of this screen's fetches.
        sessionStore = new RealmSessionStore(realm);
        LoginPresenter errorResolver = new LoginPresenter(dbHelper, sessionStore);
        intent = getIntent();
        msgId = intent.getExtras().getString("msgId");
        subject = intent.getExtras().getString("Subject");
        subjectTextView.setText(getString(R.string.msg_loading));
        // A blank id leaves nothing to fetch, so the activity closes without creating the
        // presenter or the mark-read helpers.
        if (!StringUtils.isBlank(msgId)) {
            presenter = new PushNotificationPresenter(this, service, dbHelper, errorResolver);
            presenter.fetchPushMessage(createRequest());
            // Created after the fetch has started. Retrofit delivers the response on the Android
            // main thread after onCreate returns, so alertPresenter is set before any open method
            // uses it.
            alertService = ApiClient.createService(MarkReadApi.class);
            alertPresenter = new MarkReadPresenter(this, alertService, dbHelper);
        } else {
            finish();
        }

    }

    /**
     * Uses the layout's toolbar as the action bar with an up button and hides the default title;
     * the bound toolbar_title view shows the text instead.
     */
    void setupToolbar() {
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        final android.support.v7.app.ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void openAlertDetail(MessageEntity message) {
        alertPresenter.onResult(msgId);
        intent = new Intent(this, AlertDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("Subject", message.getSubject());
        intent.putExtra("TimeStamp", new AlertDateFormatter().format(getBaseContext(), message.getTimestamp()));
        intent.putExtra("Body", message.getBody());
        finish();
        startActivity(intent);

    }

    /**
     * Builds a fresh request on each tap, so it picks up a ticket id stored since the last
     * attempt.
     */
    @OnClick(R.id.btnRefreshPush)
    public void refreshPush() {
        presenter.fetchPushMessage(createRequest());
    }

    /**
     * News messages go through NewsDetailActivity.intentFor instead of the three extras used by
     * the alert screens.
     */
    @Override
    public void openNewsDetail(MessageEntity message) {
        alertPresenter.onResult(msgId);
        intent = NewsDetailActivity.intentFor(getBaseContext(), message).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        startActivity(intent);
    }

}
