/*
 * Shows the current dealer's name and four notification switches for the active vehicle. onCreate
 * builds two presenters over the shared dbHelper. DealerInfoPresenter is loaded on each onResume,
 * so the name is read again whenever the user comes back from the dealer details.
 * NotificationSettingsPresenter fetches the switch states once and saves them when the button is
 * pressed. Both the fetch and the save are keyed by the stored login's ticket id and the active
 * vehicle's id, read from the database again each time.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.entities.settings.NotificationSettingsEntity;
import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketNotificationSettings;
import com.valrelin.telemetics.retrofit.d.ticketsettings.TicketVehicleRequest;
import com.valrelin.telemetics.retrofit.databinding.ActivityMyDealerBinding;

/**
 * My dealer: the current dealer's name, which opens the dealer details, and the switches for the
 * notifications the dealer gets, loaded from and saved to the server.
 */
public class MyDealerMainActivity extends RetrofitActivity
        implements DealerInfoContract.View2, DealerSettingContract.DealerSettingView {

    ActivityMyDealerBinding binding;
    DealerInfoContract.Presenter dealerPresenter;
    NotificationSettingsPresenter settingsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_dealer);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Created here but loaded only in onResume, which follows onCreate and also runs on every
        // return to this screen.
        dealerPresenter = new DealerInfoPresenter(this, dbHelper);
        settingsPresenter = new NotificationSettingsPresenter(this, this,
                ApiClient.createService(DealerNotificationApi.class), dbHelper, new LoginPresenter(dbHelper, repository));

        binding.llSettingMyDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited; a dealer changed further down is picked up by the load in
                // onResume.
                startActivity(new Intent(MyDealerMainActivity.this, PreferredDealerCurrentActivity.class));
            }
        });
        binding.buttonSaveDealerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings are built at click time, so the save sends what the switches show now.
                settingsPresenter.saveSettings(buildSettings());
            }
        });

        // The fetch runs once per creation, not on resume, so switches changed but not yet saved
        // keep their state across a visit to the dealer details.
        TicketVehicleRequest query = new TicketVehicleRequest();
        query.ticketId = dbHelper.findFirst(LoginEntity.class).getTicketId();
        query.vehicleId = activeVehicleId();
        settingsPresenter.fetchSettings(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dealerPresenter.load();
    }

    /**
     * Finds the login's vehicle that matches the "active" query and turns its am id into text,
     * because both request types take the vehicle id as a String.
     */
    private String activeVehicleId() {
        LoginEntity loginEntity = dbHelper.findFirst(LoginEntity.class);
        return String.valueOf(dbHelper.findFirstByQuery(loginEntity.getVehicleInfoList(), "active").getAmId());
    }

    /**
     * Copies each switch into the matching flag; it mirrors showSettings, so an unchanged save
     * sends back the four values last shown.
     */
    private TicketNotificationSettings buildSettings() {
        TicketNotificationSettings settings = new TicketNotificationSettings();
        settings.ticketId = dbHelper.findFirst(LoginEntity.class).getTicketId();
        settings.vehicleId = activeVehicleId();
        settings.ecallNotification = binding.switchEcall.isChecked();
        settings.bcallNotification = binding.switchBcall.isChecked();
        settings.dtcNotification = binding.switchDtc.isChecked();
        settings.maintenanceNotification = binding.switchMaintenance.isChecked();
        return settings;
    }

    @Override
    public void showDealerInfo(DealerInfo dealerInfo) {
        binding.textDealer.setText(dealerInfo.getDealerName());
    }

    @Override
    public void showSettings(NotificationSettingsEntity settings) {
        // Sets each switch from its flag, overwriting any state the user changed before the values
        // arrived.
        binding.switchEcall.setChecked(settings.getEcallNotificationEnabled());
        binding.switchBcall.setChecked(settings.getBcallNotificationEnabled());
        binding.switchDtc.setChecked(settings.getDtcNotificationEnabled());
        binding.switchMaintenance.setChecked(settings.getMaintenanceNotificationEnabled());
    }

    /**
     * The timeout callback and the timeout message callback both end in showTimeoutMessage.
     */
    @Override
    public void showTimeout() {
        showTimeoutMessage();
    }

    @Override
    public void showServerError() {
        showServerErrorMessage();
    }

    /**
     * A server message shows the same server error message as showServerError.
     */
    @Override
    public void showServerMessage() {
        showServerErrorMessage();
    }
}
