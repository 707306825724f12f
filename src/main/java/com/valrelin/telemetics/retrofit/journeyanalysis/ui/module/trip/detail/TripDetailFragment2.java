/*
 * Shows one trip's route on an AMap map view together with "from" and "to" labels. newInstance
 * stores the trip in the arguments bundle, and onCreate reads it back. onCreateView inflates the
 * layout and sets up the map, then builds a TripRoutePresenter whose render call comes back into
 * showFrom, showTo and drawRoute. The map view's create, resume, pause and destroy calls are
 * forwarded from the fragment lifecycle. Without a trip, no presenter is made and the root layout
 * stays invisible.
 */
package com.valrelin.telemetics.retrofit.journeyanalysis.ui.module.trip.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.route.WalkPath;
import com.valrelin.telemetics.retrofit.api.ui.BaseFragment;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.journeyanalysis.R;
import com.valrelin.telemetics.retrofit.journeyanalysis.binding.JourneyAnalysisTripRoutingBinding;
import com.valrelin.telemetics.retrofit.journeyanalysis.model.JourneyAnalysis;
import com.valrelin.telemetics.retrofit.map.WalkRouteDrawer;

public class TripDetailFragment2 extends BaseFragment implements TripDetailContract.View2 {
    private JourneyAnalysisTripRoutingBinding binding;
    private JourneyAnalysis tripDetail;
    private AMap map;
    private TripDetailContract.Presenter presenter;

    /**
     * The trip travels as a Serializable under the "tripDetail" key, and onCreate reads it back
     * under the same key, so the two keys must match.
     */
    public static TripDetailFragment2 newInstance(JourneyAnalysis param1) {
        TripDetailFragment2 fragment = new TripDetailFragment2();
        Bundle args = new Bundle();
        args.putSerializable("tripDetail", param1);
        fragment.setArguments(args);
        return fragment;
    }

    //region map operation

    private void initMap(Bundle savedInstanceState) {
        assert binding.mapView != null;
        // The map view must get onCreate with the saved state before getMap is called on it.
        binding.mapView.onCreate(savedInstanceState);
        // An existing map is kept; onDestroyView sets it to null so that a recreated view fetches
        // its own map.
        if (map == null) {
            map = binding.mapView.getMap();
        }
        binding.mapView.setVisibility(View.VISIBLE);
        map.setMapLanguage("en");

        /* 设置缩放控件不可见， 进而可见 必须调用map.getUiSettings().xxx */
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setScaleControlsEnabled(true);
        // This replaces the language set a few lines above with one chosen from the stored login.
        applyMapLanguage();
    }

    /**
     * Defaults to Chinese and switches to English only when the first stored LoginEntity has the
     * language "en", compared ignoring case; with no stored login the map stays Chinese.
     */
    private void applyMapLanguage() {
        map.setMapLanguage("zh_cn");
        LoginEntity loginEntity = database.findFirst(LoginEntity.class);
        if (loginEntity != null && "en".equalsIgnoreCase(loginEntity.getLanguage())) {
            map.setMapLanguage("en");
        }
    }

    // endregion map operation

    @Override
    public void drawRoute(WalkPath path) {
        // Draws only when the first step has at least two polyline points, because the start and
        // end markers are taken from its first and last point; otherwise the call does nothing and
        // any earlier drawing stays.
        if (map != null && path != null && path.getSteps() != null
                && path.getSteps().size() > 0
                && path.getSteps().get(0).getPolyline() != null
                && path.getSteps().get(0).getPolyline().size() >= 2) {
            // Clears earlier overlays so repeated calls don't stack routes on the map.
            map.clear();
            int lastIndex = path.getSteps().get(0).getPolyline().size() - 1;
            WalkRouteDrawer routeDrawer = new WalkRouteDrawer(getContext(), map, path,
                    path.getSteps().get(0).getPolyline().get(0),
                    path.getSteps().get(0).getPolyline().get(lastIndex));
            routeDrawer.removeFromMap();
            routeDrawer.setStartIconResId(R.drawable.ic_marker_start);
            routeDrawer.setEndIconResId(R.drawable.ic_marker_end);
            routeDrawer.setNodeIconVisibility(false); //设置节点marker是否显示
            routeDrawer.addToMap();
            routeDrawer.zoomToSpan();
            // After zoomToSpan fits the route, this listener waits for the first camera move to
            // finish, removes itself so it runs once, and then zooms out by one level, e.g. from
            // 15 to 14.
            map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    map.setOnCameraChangeListener(null);
                    map.animateCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom - 1f));
                }
            });
        }
    }

    @Override
    public void showTo(String to) {
        // Joins the localized label and the place with one space; a null place shows as the text
        // "null".
        String fullText = getContext().getString(R.string.journey_field_to)
                + " " + to;
        binding.endLocationText.setText(fullText);
    }

    @Override
    public void showFrom(String from) {
        String fullText = getContext().getString(R.string.journey_field_from)
                + " " + from;
        binding.startLocationText.setText(fullText);
    }

    // region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, tripDetail stays null and onCreateView hides the layout.
        if (getArguments() != null) {
            tripDetail = (JourneyAnalysis) getArguments().getSerializable("tripDetail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_analysis_trip_routing, container, false);
        // The map must exist before render runs, since render ends in drawRoute, which skips
        // drawing while map is null.
        initMap(savedInstanceState);
        if (tripDetail != null) {
            presenter = new TripRoutePresenter(this, tripDetail);
            presenter.render();
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            // 将布局设置为不可见
            binding.rootLayout.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must follow the fragment's resume and pause so its rendering starts and
        // stops with the fragment.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Destroys the map view and drops the map reference, so a late drawRoute call skips
        // drawing once the view is gone.
        binding.mapView.onDestroy();
        map = null;
        super.onDestroyView();
    }
    // endregion Lifecycle
}
