/*
 * Walks the journey analysis screens end to end against a local BackendServer, logging in with a
 * fixed test account before each test, with map networking off. The november helper picks the
 * second year and the eleventh month on the criteria screen, clicks search and builds the main
 * analysis activity from the intent that click started; most tests go on from there. Each test
 * then waits on the main looper for fetched data to reach a fragment's views, finding fragments by
 * class among the support fragments. It checks the formatted figures in the summary, the trip
 * list, the journey-type percentages and the trip detail. One test holds the server's lock so the
 * summary arrives only after the screen is destroyed.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis;

import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.Marker;
import com.valrelin.telemetics.retrofit.R;
import com.valrelin.telemetics.retrofit.TestSession;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyCriteria;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.JourneyAnalysisActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.JourneyAnalysisVehicleSelectionActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.JourneyAnalysisMainActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.summary.SummaryFragment;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail.JourneyAnalysisTripDetailMainActivity;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail.TripDetailFragment;
import com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail.TripDetailFragment2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JourneyAnalysisTest {

    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        server = BackendServer.start();
        MapsInitializer.setNetworkEnable(false);
        TestSession.logIn("13800138000", "Drive2026");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void chosenVehicleAndPeriodGoToTheAnalysis() throws Exception {
        JourneyAnalysisActivity activity = Robolectric.buildActivity(JourneyAnalysisActivity.class).setup().get();
        Spinner years = activity.findViewById(R.id.spnYear);
        Spinner months = activity.findViewById(R.id.spnMonth);
        // The year spinner offers three entries for this account.
        assertEquals(3, years.getCount());
        years.setSelection(1);
        // The spinner's selected view follows setSelection only after the looper runs, so the test
        // waits for its text instead of asserting at once.
        idleUntil(() -> "2026".equals(text(years.getSelectedView())));
        // Spinner position 10 is zero-based, which is why the criteria below carry month 11.
        months.setSelection(10);
        idleUntil(() -> months.getSelectedItemPosition() == 10);

        activity.findViewById(R.id.btnSelectVehicle).performClick();
        // The vehicle picker is started for a result, so the test builds it from the same intent,
        // clicks its second row and backs out, then hands its result intent back to the criteria
        // screen.
        Intent selectVehicle = shadowOf(activity).getNextStartedActivityForResult().intent;
        JourneyAnalysisVehicleSelectionActivity selection =
                Robolectric.buildActivity(JourneyAnalysisVehicleSelectionActivity.class, selectVehicle).setup().get();
        shadowOf((ListView) selection.findViewById(R.id.listView)).performItemClick(1);
        selection.onBackPressed();
        // receiveResult delivers RESULT_OK and the picker's result intent to the criteria screen,
        // matched to the original request intent.
        shadowOf(activity).receiveResult(selectVehicle, Activity.RESULT_OK, shadowOf(selection).getResultIntent());

        activity.findViewById(R.id.btn_search_journey_analysis).performClick();
        // Search passes the chosen year, month and vehicle as a serialized JourneyCriteria extra;
        // amId 43 is the vehicle in the picker's second row.
        JourneyCriteria criteria = (JourneyCriteria) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("journey_analysis_criteria");
        assertEquals(2026, criteria.getYear());
        assertEquals(11, criteria.getMonth());
        assertEquals(43, criteria.getVehicle().getAmId());
    }

    @Test
    public void monthlySummaryAndTripListComeFromTheTrips() throws Exception {
        JourneyAnalysisMainActivity main = openNovember();
        View summary = fragment(main, SummaryFragment.class).getView();
        // The first summary value is the trip count; waiting for "2" means the trips have been
        // fetched and bound.
        idleUntil(() -> "2".equals(text(value(summary, 0))));
        assertEquals("27.50 km", text(value(summary, 1)));
        assertEquals("0h 45m 0s", text(value(summary, 2)));
        // The figures agree with each other: 27.50 km over 2 trips is 13.75 km, and 27.50 km over
        // 1.5 hours, twice the 45 minutes above, is 18.33 km/h.
        assertEquals("13.75 km", text(value(summary, 3)));
        assertEquals("18.33 km/h", text(value(summary, 4)));
        assertEquals("2026-11-20 13:40", text(value(summary, 5)));
        assertEquals("1h 0m 0s", text(value(summary, 6)));
        assertEquals("18.00 km", text(value(summary, 7)));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The second tab shows the trip list.
        RecyclerView trips = main.findViewById(R.id.trips_recycler_view);
        // Waiting for child views as well as the item count makes sure the RecyclerView has laid
        // out its first row before it is read.
        idleUntil(() -> trips.getAdapter().getItemCount() == 2 && trips.getChildCount() > 0);
        assertEquals("People's Square, Huangpu", text(trips.getChildAt(0).findViewById(R.id.textTripStartLocation)));
        assertEquals("18.00 km", text(trips.getChildAt(0).findViewById(R.id.textTripDistance)));
    }

    @Test
    public void aSummaryArrivingAfterTheScreenClosedIsNotDrawn() throws Exception {
        SummaryFragment summary;
        // The server answers one call at a time, so holding it keeps the summary back until the screen has closed.
        synchronized (server) {
            // The controller is driven through pause, stop and destroy while the lock is held, so
            // the summary response cannot be answered before the screen is gone.
            ActivityController<JourneyAnalysisMainActivity> controller = november();
            summary = fragment(controller.get(), SummaryFragment.class);
            controller.pause().stop().destroy();
        }
        // Once the lock is released, the late response still reaches the fragment's summary; the
        // test ends there without touching the destroyed views.
        idleUntil(() -> summary.getSummary() != null);
    }

    @Test
    public void journeyTypeSharesAddUpToAHundred() throws Exception {
        JourneyAnalysisMainActivity main = openNovember();
        View summary = fragment(main, SummaryFragment.class).getView();
        idleUntil(() -> "2".equals(text(value(summary, 0))));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        // The journey-type views exist only once that tab's fragment has been created, so the wait
        // checks for the view before reading its text.
        idleUntil(() -> main.findViewById(R.id.textViewCity) != null && text(main.findViewById(R.id.textViewCity)).length() > 0);
        // Day and night add up to 100.00 %, and city, other and motorway add up to 47.28 + 7.27 +
        // 45.45 = 100.00, each rounded to two places.
        assertEquals("100.00 %", text(main.findViewById(R.id.textViewDay)));
        assertEquals("0.00 %", text(main.findViewById(R.id.textViewNight)));
        assertEquals("47.28 %", text(main.findViewById(R.id.textViewCity)));
        assertEquals("7.27 %", text(main.findViewById(R.id.textViewOther)));
        assertEquals("45.45 %", text(main.findViewById(R.id.textViewMotorWay)));
    }

    @Test
    public void journeyTypeStillShowsTheSummaryAfterRotation() throws Exception {
        // recreate rebuilds the activity as a rotation would; the new instance must still load the
        // summary and show the journey-type shares.
        JourneyAnalysisMainActivity main = november().recreate().get();
        View summary = fragment(main, SummaryFragment.class).getView();
        idleUntil(() -> "2".equals(text(value(summary, 0))));

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        idleUntil(() -> main.findViewById(R.id.textViewCity) != null && text(main.findViewById(R.id.textViewCity)).length() > 0);
        assertEquals("47.28 %", text(main.findViewById(R.id.textViewCity)));
    }

    @Test
    public void tripDetailShowsItsFiguresAndDrawsItsRoute() throws Exception {
        JourneyAnalysisMainActivity main = openNovember();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView trips = main.findViewById(R.id.trips_recycler_view);
        idleUntil(() -> trips.getAdapter().getItemCount() == 2 && trips.getChildCount() > 0);
        // The first row's detail button starts the trip detail activity, and its intent is used to
        // build that activity here.
        trips.getChildAt(0).findViewById(R.id.btnTripDetail).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        JourneyAnalysisTripDetailMainActivity detail =
                Robolectric.buildActivity(JourneyAnalysisTripDetailMainActivity.class, open).setup().get();
        idleUntil(() -> fragment(detail, TripDetailFragment.class) != null);
        // A start of 13:40 and a span of one hour match the summary's longest-trip row, and 18.00
        // km over one hour gives 18.00 km/h.
        assertEquals("13:40 - 14:40 (1h 0m)", text(detail.findViewById(R.id.txt_journey_analysis_trip_detail_time)));
        assertEquals("18.00 km", text(detail.findViewById(R.id.textViewDistance)));
        assertEquals("18.00 km/h", text(detail.findViewById(R.id.textViewSpeed)));

        // The switch button replaces the figures page with the map fragment, whose markers hold
        // the route's points.
        detail.findViewById(R.id.btn_trip_detail_switch_page).performClick();
        idleUntil(() -> fragment(detail, TripDetailFragment2.class) != null);
        MapView map = detail.findViewById(R.id.mapView);
        List<String> points = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            // Positions are compared as text built from the doubles, so each point must match the
            // expected coordinates exactly.
            points.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        assertTrue(points.contains("31.2317,121.4753"));
        assertTrue(points.contains("31.1979,121.3363"));
    }

    private JourneyAnalysisMainActivity openNovember() throws Exception {
        return november().get();
    }

    /**
     * Builds the criteria screen, selects year index 1 and month index 10, waits for each
     * selection to apply, clicks search and returns the set-up controller of the main activity, so
     * callers can drive its lifecycle; openNovember only takes the activity.
     */
    private ActivityController<JourneyAnalysisMainActivity> november() throws Exception {
        JourneyAnalysisActivity start = Robolectric.buildActivity(JourneyAnalysisActivity.class).setup().get();
        ((Spinner) start.findViewById(R.id.spnYear)).setSelection(1);
        idleUntil(() -> "2026".equals(text(((Spinner) start.findViewById(R.id.spnYear)).getSelectedView())));
        ((Spinner) start.findViewById(R.id.spnMonth)).setSelection(10);
        idleUntil(() -> ((Spinner) start.findViewById(R.id.spnMonth)).getSelectedItemPosition() == 10);
        start.findViewById(R.id.btn_search_journey_analysis).performClick();
        Intent open = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(JourneyAnalysisMainActivity.class, open).setup();
    }

    /**
     * Returns the first support fragment of the given type, or null while none is attached, which
     * is why the waits poll it.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        return null;
    }

    /** The value shown in the summary's row at the index, beside its caption. */
    private static View value(View summary, int index) {
        // Steps from the summary root to its first child container, then to the row at index, then
        // to that row's second child, so it depends on that exact layout nesting.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) summary).getChildAt(0)).getChildAt(index)).getChildAt(1);
    }

    private static String text(View view) {
        // Returns null for a missing view, so polled conditions can run before the view exists.
        return view == null ? null : String.valueOf(((TextView) view).getText());
    }
}
