/*
 * Shows one trip out of a list and switches between two content fragments for it, with previous
 * and next buttons that page through the list. onCreate binds the layout, sets up the toolbar,
 * builds a TripDetailMainPresenter and writes the intent extras (trips, selected index, start
 * mode, criteria) into it and into the header. The presenter fetches a trip and hands it back
 * through showTripDetail, which stores it and re-renders, and toggleViewMode flips showingMap and
 * re-renders too. Each render fills the date and time header and puts a fresh TripDetailFragment2
 * or TripDetailFragment, built from the current trip, into the content container.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.api.MonthNames;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.journeyanalysis.DateAndCoordinateUtils;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.TripDetailBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyTripsHolder;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.ViewMode;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisApi;

import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Trip detail activity which loads either the map or the detail fragment to the UI.
 */
public class JourneyAnalysisTripDetailMainActivity extends RetrofitActivity implements MainContract.View2 {

    TripDetailBinding binding;
    MainContract.Presenter presenter;
    /**
     * Trip currently on screen; it is null while another trip loads, because the presenter clears
     * it before each paging fetch.
     */
    JourneyAnalysis tripDetail;
    JourneyCriteria criteria = new JourneyCriteria();
    /**
     * True selects TripDetailFragment2 and false selects TripDetailFragment; applyIntentExtras
     * overwrites this default from the "MODE" extra.
     */
    boolean showingMap = true;

    /**
     * Replaces whatever is in layout_content. Renders are driven by network callbacks that can
     * arrive after the activity is gone, hence the isDestroyed guard, and commitAllowingStateLoss
     * keeps a commit made after onSaveInstanceState from throwing.
     */
    private void showFragment(Fragment fragment) {
        if (isDestroyed() || fragment == null) {
            return;
        }
        // put the fragment into the content container
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_content, fragment)
                .commitAllowingStateLoss();
    }

    private void setupPresenterAndListeners() {

        // The activity is passed twice, as the Context and as the presenter's view; dbHelper and
        // realm come from RetrofitActivity, and the LoginPresenter becomes the presenter's handler
        // for 400 responses.
        JourneyAnalysisApi apiService = ApiClient.createService(JourneyAnalysisApi.class);
        RealmSessionStore database = new RealmSessionStore(realm);
        LoginPresenter loginPresenter = new LoginPresenter(dbHelper, database);
        presenter = new TripDetailMainPresenter(this, this, apiService, dbHelper, loginPresenter);
        applyIntentExtras();

        // These listeners do no bounds checks of their own; the index stays inside the list only
        // because updatePagerButtons hides these buttons at the ends and shows the disabled copies
        // there.
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showNextTrip();
            }
        });
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showPreviousTrip();
            }
        });
        binding.switchPageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleViewMode();
            }
        });
    }

    private void applyIntentExtras() {
        // A missing or null holder leaves the presenter's own empty list in place, so the later
        // fetch asks for trip -1.
        if (getIntent().hasExtra("trips")) {
            JourneyTripsHolder holder = (JourneyTripsHolder) getIntent().getSerializableExtra("trips");
            if (holder != null) {
                presenter.setTrips(holder.getTrips());
            }
        }

        if (getIntent().hasExtra("selected")) {
            presenter.setSelectedIndex(getIntent().getIntExtra("selected", 0));
        }

        // Only an explicit MAP value starts on TripDetailFragment2; a missing extra or any other
        // value starts on TripDetailFragment. Title, icon and label are set here so the header is
        // already right before the first render.
        if (getIntent().hasExtra("MODE") && getIntent().getSerializableExtra("MODE") == ViewMode.MAP) {
            setTitle(getString(R.string.journey_analysis_trip_routing_activity_title));
            binding.switchPageIcon.setImageResource(R.drawable.ic_info_white);
            binding.switchPageText.setText(getString(R.string.journey_analysis_trip_detail_btn_switch_to_detail));
            showingMap = true;
        } else {
            setTitle(getString(R.string.journey_analysis_trip_detail_activity_title));
            binding.switchPageIcon.setImageResource(R.drawable.ic_direction_white);
            binding.switchPageText.setText(getString(R.string.journey_analysis_trip_detail_btn_switch_to_map));
            showingMap = false;
        }
        if (getIntent().hasExtra("criteria")) {
            criteria = (JourneyCriteria) getIntent().getSerializableExtra("criteria");
            showCriteria();
        }
    }

    private void showCriteria() {
        if (criteria != null) {
            // criteria is null when the extra itself holds null; its vehicle is not checked, so a
            // criteria extra must carry one.
            binding.vehiclePlateText.setText(criteria.getVehicle().getPlate());
            binding.vehicleBrandText.setText(criteria.getVehicle().getBrand());
            // Builds two spaces, month name, a space, the year and two spaces; Locale.ENGLISH
            // keeps the year's digits ASCII on any device locale.
            String period = String.format(Locale.ENGLISH, "  %s %d  ",
                    MonthNames.getMonthName(getApplicationContext(), criteria.getMonth()), criteria.getYear());
            binding.periodText.setText(period);
        }
    }

    private void renderTripDetail() {
        if (isDestroyed()) {
            return;
        }
        // With no trip the header texts keep their previous values, yet the fragment below is
        // still rebuilt from null, and TripDetailFragment then hides its content.
        if (tripDetail != null) {
            // Index 0 of splitDuration's result is shown as hours and index 1 as minutes, so a
            // travel time that splits into 1 and 25 ends the label with "(1h 25m)"; both times use
            // AppTimeZones.dateTimeZone, not the device zone.
            int[] tripDuration = DateAndCoordinateUtils.splitDuration(tripDetail.getTravelTime());
            String date = new DateTime(tripDetail.getStartTimestamp(), AppTimeZones.dateTimeZone)
                    .toString(getString(R.string.app_date_format));
            String timeRange = String.format(Locale.ENGLISH, "%s - %s (%dh %dm)",
                    new DateTime(tripDetail.getStartTimestamp(), AppTimeZones.dateTimeZone)
                            .toString(getString(R.string.app_time_format)),
                    new DateTime(tripDetail.getEndTimestamp(), AppTimeZones.dateTimeZone)
                            .toString(getString(R.string.app_time_format)),
                    tripDuration[0],
                    tripDuration[1]);

            binding.tripDetailDateText.setText(date);
            binding.tripDetailTimeText.setText(timeRange);
        }
        if (showingMap) {
            setTitle(getString(R.string.journey_analysis_trip_routing_activity_title));
            showFragment(TripDetailFragment2.newInstance(tripDetail));
            binding.switchPageIcon.setImageResource(R.drawable.ic_info_white);
            binding.switchPageText.setText(getString(R.string.journey_analysis_trip_detail_btn_switch_to_detail));
        } else {
            setTitle(getString(R.string.journey_analysis_trip_detail_activity_title));
            showFragment(TripDetailFragment.newInstance(tripDetail));
            binding.switchPageIcon.setImageResource(R.drawable.ic_direction_white);
            binding.switchPageText.setText(getString(R.string.journey_analysis_trip_detail_btn_switch_to_map));
        }
    }

    @Override
    public void showTripDetail(JourneyAnalysis tripDetail) {
        this.tripDetail = tripDetail;
        renderTripDetail();
    }

    public void toggleViewMode() {
        if (!showingMap) {
            showingMap = true;
        } else {
            showingMap = false;
        }
        renderTripDetail();
    }

    @Override
    public void updatePagerButtons() {
        binding.previousButton.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);
        binding.previousDisabledButton.setVisibility(View.VISIBLE);
        binding.nextDisabledButton.setVisibility(View.VISIBLE);

        int tripSize = presenter.getTrips() != null ? presenter.getTrips().size() : 0;
        if (presenter.getSelectedIndex() + 1 < tripSize) {
            binding.nextDisabledButton.setVisibility(View.GONE);
            binding.nextButton.setVisibility(View.VISIBLE);
        }
        if (presenter.getSelectedIndex() - 1 >= 0) {
            binding.previousDisabledButton.setVisibility(View.GONE);
            binding.previousButton.setVisibility(View.VISIBLE);
        }
        if (tripSize == 0 && presenter.getSelectedIndex() == 0) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journey_analysis_trip_detail_main);
        setupToolbar();
        setupPresenterAndListeners();
        // Renders a trip already held; otherwise the presenter fetches the one at the selected
        // index. The pager buttons are set afterwards from the extras already applied.
        if (tripDetail != null) {
            renderTripDetail();
        } else {
            presenter.loadTrip();
        }
        updatePagerButtons();
    }

    @Override
    public void showTimeoutMessage2() {
        showTimeoutMessage();
    }

    @Override
    public void setTitle(CharSequence title) {
        // setupToolbar hides the built-in title, so the text is also copied into the toolbar's own
        // toolbar_title view; every title change in this class goes through here.
        super.setTitle(title);
        Toolbar toolbar = ((Toolbar) findViewById(R.id.toolbar));
        if (toolbar != null) {
            TextView titleTextView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            titleTextView.setText(title);
        }
    }

    void setupToolbar() {

        // Makes the layout toolbar the action bar with the up button shown and the stock title
        // hidden, leaving the title to the custom view that setTitle writes.
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // configure the action bar's display options
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

}
