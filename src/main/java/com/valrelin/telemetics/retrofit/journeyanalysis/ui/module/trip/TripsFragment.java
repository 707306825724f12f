/*
 * Lists one vehicle's trips for the month in the journey criteria, loading them the first time the
 * page becomes visible. onActivityCreated wires everything: it opens a Realm and builds a login
 * presenter, the trip API and the presenter. It then finds the views, binds an empty list to the
 * adapter and sets loaded. setUserVisibleHint fetches only once loaded is true and the list is
 * still empty. The presenter answers through showTrips or the error methods, and showTrips refills
 * the list the adapter shows.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.ui.BaseFragment;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.journeyanalysis.DateAndCoordinateUtils;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.adapter.TripListAdapter;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyTripsHolder;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.ViewMode;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.Trip;
import com.valrelin.telemetics.retrofit.journeyanalysis.response.TripListData;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.Refreshable;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisApi;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail.JourneyAnalysisTripDetailMainActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TripsFragment extends BaseFragment implements TripsContract.View2 {

    TripsContract.Presenter presenter;

    /**
     * Shared with the adapter built in onActivityCreated. showTrips changes it in place, and
     * setUserVisibleHint checks it to skip a reload.
     */
    ArrayList<Trip> trips;

    /**
     * Set once the views and presenter exist, so setUserVisibleHint does nothing when it is called
     * before then.
     */
    boolean loaded = false;

    private RecyclerView.LayoutManager layoutManager;
    private TextView emptyView;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    /**
     * The host activity, kept only when it implements Refreshable; otherwise requestRefresh does
     * nothing.
     */
    private Refreshable refreshable;
    private LinearLayout contentLayout;

    private JourneyCriteria criteria;

    /**
     * Opened in onActivityCreated for the session store and closed in onDestroy.
     */
    private Realm realm;

    public static TripsFragment newInstance(JourneyCriteria criteria) {
        TripsFragment fragment = new TripsFragment();
        Bundle args = new Bundle();
        args.putSerializable("criteria", criteria);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showProgress() {
        emptyView.setVisibility(View.INVISIBLE);
        super.showProgress();
    }

    /**
     * An empty result hides the list and content and shows the empty view. It leaves trips empty,
     * so the month is requested again the next time the page becomes visible. Otherwise the list
     * is cleared and refilled back to front: trips [A, B, C] from the response end up as [C, B,
     * A].
     */
    @Override
    public void showTrips(TripListData data) {
        if (data.getTrips().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            trips.clear();

            // Newest trip first
            for (int i = data.getTrips().size(); i > 0; i--) {
                trips.add(data.getTrips().get(i - 1));
            }

            // The adapter was built around this same list, so a full data change is signalled
            // rather than a new list being handed over.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the trips in a JourneyTripsHolder so the list travels as one Serializable extra. The
     * bundle keys must match what the detail activity reads. The current criteria are passed along
     * with the selected position and mode.
     */
    @Override
    public void openTripDetail(List<Trip> trips, int position, ViewMode mode) {

        Intent intent = new Intent(getContext(), JourneyAnalysisTripDetailMainActivity.class);
        Bundle bundle = new Bundle();

        JourneyTripsHolder tripsHolder = new JourneyTripsHolder();
        tripsHolder.setTrips(trips);

        bundle.putSerializable("trips", tripsHolder);
        bundle.putInt("selected", position);
        bundle.putSerializable("MODE", mode);
        bundle.putSerializable("criteria", criteria);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Each error method hides the list and shows the empty view before the base class shows its
     * own message.
     */
    @Override
    public void showNoInternet() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        super.showNoInternet();
    }

    @Override
    public void showServerError() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        super.showServerError();
    }

    @Override
    public void showTimeout() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        super.showTimeout();
    }

    @Override
    public void requestRefresh() {
        if (refreshable != null) {
            refreshable.showEmptyState();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            criteria = (JourneyCriteria) getArguments().getSerializable("criteria");
        }
        // A Realm from an earlier call is closed before a new one is taken, since each
        // getDefaultInstance must be matched by its own close.
        if (realm != null) {
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        // database comes from BaseFragment. The login presenter and the trips presenter both
        // receive it, and both are built anew on each call.
        LoginPresenter loginPresenter = new LoginPresenter(database, new RealmSessionStore(realm));
        JourneyAnalysisApi tripsApi = ApiClient.createService(JourneyAnalysisApi.class);
        presenter = new TripsPresenter(getContext(), this, database, tripsApi, loginPresenter);

        emptyView = (TextView) getView().findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) getView().findViewById(R.id.trips_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        contentLayout = (LinearLayout) getView().findViewById(R.id.layoutContent);

        // A new list and adapter replace any earlier ones, so loaded trips are dropped and the
        // next visible hint loads again.
        trips = new ArrayList<>();
        adapter = new TripListAdapter(trips, this);
        recyclerView.setAdapter(adapter);
        loaded = true;
        // If the page is already visible when the views are ready, the hint is replayed so the
        // first load starts now instead of waiting for the next page change.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onActivityCreated and clears the field so the close is not
        // repeated.
        if (realm != null) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Refreshable) {
            refreshable = (Refreshable) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trips, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d("Retrofit", "JourneyAnalysisSummaryFragment.setUserVisibleHint");

        // Skips the request when trips are already listed. Otherwise the range runs from the start
        // to the end of the criteria's year and month, for the criteria's vehicle. Without a
        // network, the no-internet state is shown and the presenter is not called.
        if (loaded && isVisibleToUser) {
            if (this.trips != null && this.trips.size() > 0) {
                Log.e("TripsFragment", "data not null");
            } else {

                DateTime startDate =
                        DateAndCoordinateUtils.monthStart(criteria.getYear(), criteria.getMonth());
                DateTime endDate =
                        DateAndCoordinateUtils.monthEnd(criteria.getYear(), criteria.getMonth());

                if (DeviceHelper.isNetworkAvailable(getContext())) {
                    presenter.loadTrips(startDate, endDate, criteria.getVehicle().getId());
                } else {
                    showNoInternet();
                }
            }
        }
    }

}
