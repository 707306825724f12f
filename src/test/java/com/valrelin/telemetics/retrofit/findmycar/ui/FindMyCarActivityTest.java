/*
 * Runs the find-my-car screen against a local BackendServer with the map library's networking
 * switched off, after logging in as a fixed test user. The tests wait on the main looper until the
 * address row fills or an alert appears, then read bound text rows, the map's screen markers and
 * private activity fields through ReflectionHelpers. The user's location is faked through system
 * properties keyed by AMapLocationClient.LATITUDE and LONGITUDE, which tearDown clears so a fix
 * from one test cannot reach the next. One test stops the server before the screen opens to check
 * the retry count and the timeout alert, and another logs in as a user with no known position.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

import static com.valrelin.telemetics.retrofit.TestSession.alertMessage;
import static com.valrelin.telemetics.retrofit.TestSession.idleUntil;
import static com.valrelin.telemetics.retrofit.TestSession.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.route.WalkRouteResult;
import com.valrelin.telemetics.retrofit.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FindMyCarActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Network access is disabled so the map view makes no outside requests while the tests
        // run.
        MapsInitializer.setNetworkEnable(false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AMapLocationClient.LATITUDE);
        System.clearProperty(AMapLocationClient.LONGITUDE);
    }

    /**
     * The value of an info row is its second child, at index 1.
     */
    private static TextView boundText(FindMyCarActivity activity, int rowId) {
        return (TextView) ((ViewGroup) activity.findViewById(rowId)).getChildAt(1);
    }

    private static List<LatLng> markers(FindMyCarActivity activity) {
        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : ((MapView) activity.findViewById(R.id.mapView)).getMap().getMapScreenMarkers()) {
            positions.add(marker.getPosition());
        }
        return positions;
    }

    @Test
    public void marksTheCarsLastPositionWithItsTimeAndAddress() throws Exception {
        logIn("13800138000", "Drive2026");
        final FindMyCarActivity activity = Robolectric.buildActivity(FindMyCarActivity.class).setup().get();

        // The last position arrives asynchronously; a non-empty address shows that the response
        // has been bound.
        idleUntil(() -> boundText(activity, R.id.ll_find_my_car_address).length() > 0);

        assertEquals("上海市浦东新区陆家嘴街道世纪大道", boundText(activity, R.id.ll_find_my_car_address).getText().toString());
        // 09:12 UTC shown in the app's zone
        assertEquals("2026-12-15 17:12", boundText(activity, R.id.ll_find_my_car_header).getText().toString());
        // Only the car's marker is expected, since this test grants no location permission and
        // sets no user fix.
        assertEquals(1, markers(activity).size());
        assertEquals(new LatLng(31.2397, 121.4998), markers(activity).get(0));
    }

    @Test
    public void directionButtonDrawsAWalkingRouteFromTheUserToTheCar() throws Exception {
        logIn("13800138000", "Drive2026");
        // Granting fine location and enabling the GPS provider, together with the latitude and
        // longitude properties, gives the activity a user fix to route from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty(AMapLocationClient.LATITUDE, "31.2317");
        System.setProperty(AMapLocationClient.LONGITUDE, "121.4753");
        final FindMyCarActivity activity = Robolectric.buildActivity(FindMyCarActivity.class).setup().get();
        idleUntil(() -> boundText(activity, R.id.ll_find_my_car_address).length() > 0);

        activity.findViewById(R.id.directionButton).performClick();
        // The route result is kept only in the private mWalkRouteResult field, so the test polls
        // that field by reflection.
        idleUntil(() -> ReflectionHelpers.getField(activity, "mWalkRouteResult") != null);

        // the route the app asked for runs from the user's fix to the car, and no failure is shown
        WalkRouteResult route = ReflectionHelpers.getField(activity, "mWalkRouteResult");
        // The start must equal the faked user fix and the target the car position checked in the
        // first test; the 1e-9 delta allows for double rounding.
        assertEquals(31.2317, route.getStartPos().getLatitude(), 1e-9);
        assertEquals(121.4753, route.getStartPos().getLongitude(), 1e-9);
        assertEquals(31.2397, route.getTargetPos().getLatitude(), 1e-9);
        assertEquals(121.4998, route.getTargetPos().getLongitude(), 1e-9);
        assertNull(alertMessage());
        // a later fix moves the user's marker, beside the untitled car marker
        ((AMapLocationClient) ReflectionHelpers.getField(activity, "mlocationClient")).startLocation();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counting only markers titled "You" leaves out the car marker; a count of one means the
        // later fix did not add a second user marker.
        int you = 0;
        for (Marker marker : ((MapView) activity.findViewById(R.id.mapView)).getMap().getMapScreenMarkers()) {
            you += "You".equals(marker.getTitle()) ? 1 : 0;
        }
        assertEquals(1, you);
    }

    @Test
    public void anUnreachableServerIsTriedAgainThenTheTimeoutIsShown() throws Exception {
        logIn("13800138000", "Drive2026");
        // Stopping the server before the activity is built makes every request fail; the private
        // retries field ends at 3 by the time the timeout alert shows.
        server.stop();
        final FindMyCarActivity activity = Robolectric.buildActivity(FindMyCarActivity.class).setup().get();

        idleUntil(() -> alertMessage() != null);

        assertEquals(activity.getString(R.string.msg_request_time_out), alertMessage());
        assertEquals(3, (int) ReflectionHelpers.getField(activity, "retries"));
    }

    @Test
    public void withoutAKnownPositionTheAppSaysSo() throws Exception {
        // This second account has no last known position, so the activity shows that alert and
        // adds no marker.
        logIn("13900139000", "Reset2026");
        final FindMyCarActivity activity = Robolectric.buildActivity(FindMyCarActivity.class).setup().get();

        idleUntil(() -> alertMessage() != null);

        assertEquals(activity.getString(R.string.find_my_car_error_no_last_known_position), alertMessage());
        assertEquals(0, markers(activity).size());
    }
}
