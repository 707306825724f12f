/*
 * Summary tab of the journey analysis, showing trip totals and averages for one vehicle and month
 * through a TripLabels view model. onCreate reads the criteria argument, opens a Realm and builds
 * a SummaryPresenter. The load then starts from setUserVisibleHint once the tab is both created
 * and visible. The presenter reports back through the SummaryView methods. A successful summary is
 * kept, so later visits and the journey type tab reuse it instead of fetching again.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.summary;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.ui.BaseFragment;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.journeyanalysis.DateAndCoordinateUtils;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.JourneyAnalysisSummaryBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.TripLabels;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.JourneySummary;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.Refreshable;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisApi;

import io.realm.Realm;

import java.util.Locale;

import org.joda.time.DateTime;

public class SummaryFragment extends BaseFragment implements SummaryContract.SummaryView {
    View rootView;
    /**
     * View model shared by the layout binding and the presenter; showSummary writes its labels and
     * then calls notifyChange.
     */
    TripLabels binding;
    SummaryContract.SummaryRequester presenter;
    JourneySummary summary;
    /**
     * Stays false until onCreate has built the presenter, so visibility changes before then start
     * nothing.
     */
    boolean initialized = false;
    private Refreshable host;
    private JourneyCriteria criteria;
    private Realm realm;

    /**
     * The criteria go in the arguments bundle so they come back when the fragment is recreated.
     */
    public static SummaryFragment newInstance(JourneyCriteria criteria) {
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("criteria", criteria);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSummary(JourneySummary summaryData) {
        // Only real data is cached. A null reply draws the defaults of an empty JourneySummary and
        // leaves any cached summary in place.
        if (summaryData != null) {
            this.summary = summaryData;
        } else {
            summaryData = new JourneySummary();
        }
        // A reply that arrives after the screen has closed is not drawn.
        if (!isAdded()) {
            return;
        }
        binding.setFirstLabel(String.valueOf(summaryData.getTripNumber()));
        // Distances and speed use two decimals with an English locale, so 12.3 shows as "12.30 km"
        // whatever the device language.
        binding.setSecondLabel(String.format(Locale.ENGLISH, "%.2f km", summaryData.getDistance()));
        binding.setThirdLabel(DateAndCoordinateUtils.formatDms("%dh %dm %ds", summaryData.getAvgDuration()));
        binding.setFourthLabel(String.format(Locale.ENGLISH, "%.2f km", summaryData.getAvgDistance()));
        binding.setFifthLabel(String.format(Locale.ENGLISH, "%.2f km/h", summaryData.getAvgSpeed()));

        // Without a longest trip, the date label is cleared and the duration and distance labels
        // show zero.
        if (summaryData.getLongestTrip() != null) {
            binding.setSixthLabel(new DateTime(summaryData.getLongestTrip().getStartTimestamp(), AppTimeZones.dateTimeZone)
                    .toString(getString(R.string.app_date_time_format), Locale.ENGLISH));
            binding.setSeventhLabel(DateAndCoordinateUtils.formatDms("%dh %dm %ds", summaryData.getLongestTrip().getDuration()));
            binding.setEighthLabel(String.format(Locale.ENGLISH, "%.2f km", (double) summaryData.getLongestTrip().getDistance()));
        } else {
            binding.setSixthLabel(null);
            binding.setSeventhLabel(DateAndCoordinateUtils.formatDms("%dh %dm %ds", 0.0));
            binding.setEighthLabel(String.format(Locale.ENGLISH, "%.2f km", (float) 0f));
        }
        binding.notifyChange();
    }

    @Override
    public void requestRetry() {
        if (host != null) {
            host.showEmptyState();
        }
    }

    public JourneySummary getSummary() {
        return summary;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // host stays null if the activity is not a Refreshable, and requestRetry then does
        // nothing.
        if (context instanceof Refreshable) {
            host = ((Refreshable) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            criteria = (JourneyCriteria) getArguments().getSerializable("criteria");
        }
        binding = new TripLabels();

        realm = Realm.getDefaultInstance();
        // The Realm opened here backs the session store and is closed in onDestroy.
        LoginPresenter retryHandler = new LoginPresenter(this.database, new RealmSessionStore(realm));
        JourneyAnalysisApi api = ApiClient.createService(JourneyAnalysisApi.class);
        presenter = new SummaryPresenter(getContext(), this, this.database, binding, api, retryHandler);
        initialized = true;
        // The first page is made visible before it is created, so its load starts here.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JourneyAnalysisSummaryBinding dataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_journey_analysis_summary,
                container,
                false
        );
        rootView = dataBinding.getRoot();
        dataBinding.setViewModel(binding);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("Retrofit", "JourneyAnalysisSummaryFragment.setUserVisibleHint");
        if (initialized && isVisibleToUser) {

            // A cached summary is redrawn without a network check. Otherwise, with no network the
            // offline state is shown and no request is made.
            if (summary != null) {
                showSummary(summary);
            } else if (!DeviceHelper.isNetworkAvailable(getContext())) {
                showNoInternet();
            } else {
                // The request covers the whole calendar month from the criteria, for the vehicle's
                // getAmId value.
                DateTime startDate = DateAndCoordinateUtils.monthStart(criteria.getYear(), criteria.getMonth());
                DateTime endDate = DateAndCoordinateUtils.monthEnd(criteria.getYear(), criteria.getMonth());
                presenter.loadSummaries(startDate, endDate, criteria.getVehicle().getAmId());
            }
        }
    }

    @Override
    public void onDestroy() {
        // The Realm is closed once and set to null, so a repeated onDestroy does not close it
        // twice.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }
}
