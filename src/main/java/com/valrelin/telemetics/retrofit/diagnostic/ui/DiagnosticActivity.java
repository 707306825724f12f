/*
 * Screen that fetches a vehicle's diagnostic report and lists its errors. onCreate builds the
 * request from stored login data and hands it to DiagnosticPresenter. After the presenter saves
 * the records, it calls back showDiagnostics, which reads them from the database and binds them to
 * the list view through DiagnosticAdapter.
 */
package com.valrelin.telemetics.retrofit.diagnostic.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.diagnostic.R;
import com.valrelin.telemetics.retrofit.diagnostic.entities.DiagnosticRecord;
import com.valrelin.telemetics.retrofit.diagnostic.request.DiagnosticRequest;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;

public class DiagnosticActivity extends RetrofitActivity implements DiagnosticContract.View2 {
    private DiagnosticAdapter adapter;
    private ListView listView;
    private DiagnosticContract.Presenter presenter;
    private DiagnosticService service;
    private ArrayList<DiagnosticItem> items;

    /**
     * Uses the layout's toolbar as the action bar, shows the up arrow and hides the default title;
     * these settings are skipped when no action bar is set.
     */
    void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showDiagnostics() {
        Log.e("DiagnosticMain", "updateList");
        this.items = new ArrayList<>();
        // Reads every stored DiagnosticRecord and formats its timestamp in the app's time zone
        // with the app_date_time_format pattern, using the English locale so month and day names
        // don't vary with the device language.
        for (DiagnosticRecord diagnosticRecord : this.dbHelper.findAll(DiagnosticRecord.class)) {
            this.items.add(new DiagnosticItem(diagnosticRecord.getErrorCode(), new DateTime(diagnosticRecord.getTimestamp(), AppTimeZones.dateTimeZone).toString(getString(R.string.app_date_time_format), Locale.ENGLISH), diagnosticRecord.getDescription()));
        }
        // A new adapter replaces the old one on each call, so the list shows only the records
        // stored at that moment.
        this.adapter = new DiagnosticAdapter(this, this.items);
        this.listView.setAdapter(this.adapter);
    }

    public DiagnosticRequest buildDiagnosticRequest() {
        DiagnosticRequest diagnosticRequest = new DiagnosticRequest();
        // Expects a stored LoginEntity; the vehicle id is the amId of its vehicle entry matched by
        // the "active" query, turned into a string.
        LoginEntity loginEntity = this.dbHelper.findFirst(LoginEntity.class);
        diagnosticRequest.ticketId = loginEntity.getTicketId();
        diagnosticRequest.vehicleId = String.valueOf(this.dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
        return diagnosticRequest;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_diagnostic);
        setupToolbar();
        this.listView = (ListView) findViewById(R.id.listView);
        this.service = ApiClient.createService(DiagnosticService.class);
        this.presenter = new DiagnosticPresenter(this, this, this.service, this.dbHelper, new RealmSessionStore(this.realm));
        this.presenter.requestDiagnostics(buildDiagnosticRequest());
    }
}
