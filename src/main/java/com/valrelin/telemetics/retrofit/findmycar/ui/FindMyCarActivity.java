/*
 * Shows the car's last known position on a 2D AMap map and plans a walking route to it from the
 * phone's current location. The activity is the view half of the presenter contract.
 * presenter.start() loads the car's position, date and address, which come back through
 * showPosition, showDate and showAddress. The direction button leads through the permission helper
 * and onLocationPermissionGranted to the presenter, which answers with promptLocationService or
 * displayDirection. displayDirection starts the location client, and fixes go through
 * onLocationChanged to the presenter and back into mStartPoint. A walk query from mStartPoint to
 * mEndPoint then returns in onWalkRouteSearched and is handed back to the presenter for drawing.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.valrelin.telemetics.retrofit.api.AppTimeZones;
import com.valrelin.telemetics.retrofit.api.DeviceHelper;
import com.valrelin.telemetics.retrofit.api.login.ApiClient;
import com.valrelin.telemetics.retrofit.api.login.LoginPresenter;
import com.valrelin.telemetics.retrofit.activity.RetrofitActivity;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;
import com.valrelin.telemetics.retrofit.core.session.RealmSessionStore;
import com.valrelin.telemetics.retrofit.core.session.SessionStore;
import com.valrelin.telemetics.retrofit.findmycar.R;
import com.valrelin.telemetics.retrofit.findmycar.databinding.ActivityFindMyCarBinding;
import com.valrelin.telemetics.retrofit.map.RetrofitClient;
import com.valrelin.telemetics.retrofit.map.WalkRouteDrawer;
import com.valrelin.telemetics.retrofit.map.api.GeocodeService;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class FindMyCarActivity extends RetrofitActivity implements AMapLocationListener,
        LocationSource, RouteSearch.OnRouteSearchListener, FindMyCarContract.View2 {

    /**
     * Inflated in onCreate; its contentFindMyCar views (direction button, details and address
     * layouts) are shown and hidden by this class.
     */
    private ActivityFindMyCarBinding binding;

    private MapView mapView;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    private WalkRouteResult mWalkRouteResult;

    /**
     * Stored by activate; showLocation ignores every fix while this is still null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so at most one client
     * runs at a time.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Bound to the layout; showDate writes its text and showAddress its label, and each write is
     * followed by notifyChange so the bound views refresh.
     */
    private FindMyCarViewModel infoPanel;
    private FindMyCarContract.Presenter presenter;

    private LastKnownPositionApi positionApi;
    private GeocodeService apiService;
    private SessionStore sessionStore;

    /**
     * With this cap, reload calls presenter.start for retries 1 to 3; a fourth retry shows the
     * timeout message instead.
     */
    private final int REQUEST_TIMEOUT_RETRIES = 3;

    /**
     * Route origin (the phone), set by showLocation from a live or last-known fix; null until the
     * first fix arrives.
     */
    private  LatLonPoint mStartPoint = null;
    /**
     * Route destination (the car), set by showPosition.
     */
    private  LatLonPoint mEndPoint = null;
    /**
     * True while one delayed displayDirection retry is pending, so a missing start point waits
     * once and fails the second time.
     */
    private boolean isRecall = false;
    /**
     * Gate for activate: the map calls activate as soon as my-location is enabled, but the client
     * starts only after displayDirection sets this.
     */
    private boolean isLocationServiceRequest = false;

    /**
     * Request code used when opening the location settings screen.
     */
    private static final int REQUEST_REDIRECT_SETTINGS = 10001;

    /**
     * Keeps a single marker titled "You" at the phone's position: it adds one when none is on the
     * map and otherwise moves the existing one.
     */
    private void updateSelfMarker(LatLng pos) {
        final List<Marker> markers = aMap.getMapScreenMarkers();

        boolean youExist = false;
        Marker youMarker = null;
        // This first pass only detects whether the marker exists; moving happens below.
        for(Marker marker : markers) {
            if("You".equals(marker.getTitle())) {
                youExist=true;
            }
        }

        if(!youExist) {
            aMap.addMarker(new MarkerOptions().position(pos)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_on))
                    .title("You"));
        } else {
            // Every marker titled "You" is moved, so any duplicates all follow the new position.
            for(Marker marker : markers) {
                if("You".equals(marker.getTitle())) {
                    youMarker = marker;
                    youMarker.setPosition(pos);
                }
            }
        }
    }
    /**
     * Must run after the presenter is built in onCreate, because it calls presenter.start to begin
     * loading the car data.
     */
    private void bindViews() {
        binding.contentFindMyCar.directionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPermissionDialog();
            }
        });

        presenter.start();
    }

    /**
     * Runs from showPosition, so the map is configured only once the car position is known;
     * registering this class as location source makes the map call activate.
     */
    private void initMap() {

        if (aMap == null) {
            aMap = mapView.getMap();
        }

        mapView.setVisibility(View.VISIBLE);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);
        // Alpha 100 of 255 with blue 180 gives a semi-transparent blue accuracy circle.
        myLocationStyle.radiusFillColor(Color.argb(  100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(true);


        applyMapLanguage();
    }

    /**
     * Chinese is the default; English is used only when a stored login exists and its language
     * equals "en" ignoring case.
     */
    private void applyMapLanguage() {
        aMap.setMapLanguage("zh_cn");
        LoginEntity userInfo = dbHelper.findFirst(LoginEntity.class);
        if (userInfo != null && "en".equalsIgnoreCase(userInfo.getLanguage())) {
            aMap.setMapLanguage("en");
        }
    }
    /**
     * The user's return lands in onActivityResult with REQUEST_REDIRECT_SETTINGS, which re-checks
     * GPS.
     */
    private void openLocationSettings() {
        Intent redirectIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(redirectIntent, REQUEST_REDIRECT_SETTINGS);
    }

    void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Puts the car marker on the map, centers the camera on it at zoom 15 and stores it as the
     * route destination.
     */
    @Override
    public void showPosition(double latitude, double longitude) {
        initMap();

        aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_last_known_position_marker)));

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));

        mEndPoint = new LatLonPoint(latitude, longitude);
    }

    /**
     * Shows progress and sends a route query once both points are known; mode is passed unchanged
     * to the walk query.
     */
    public void showProgressAndRoute(int mRouteType, int mode) {

        // The else branch is reached both when the base dialog is null and when it is already
        // showing; in either case it only calls show on a non-null base dialog.
        if(getProgressDialog()!=null && !getProgressDialog().isShowing()) {
            getProgressDialog().show();
        } else {
            Log.e("FindMyCarActivity", "ProgressDialog is null");
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString( R.string.msg_loading));
            progressDialog.setCancelable(false);
            if (getProgressDialog() != null) {
                getProgressDialog().show();
            }
        }

        // With no phone fix yet, the first call schedules displayDirection 2000 ms later. The next
        // call that still has no fix dismisses progress, shows the unavailable dialog and resets
        // the flag. Example: a tap at 0 s with no fix retries at 2 s, and a second miss then shows
        // the dialog.
        if (mStartPoint == null) {
            Log.e("FindMyCarActivity", "mStartPoint is null");
            if(isRecall==false) {
                Log.e("FindMyCarActivity", "recall getDirection");
                isRecall = true;
                // Here we start a Handler to make a delayed call of displayDirection
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        displayDirection();
                    }
                }, 2000);
            } else {
                Log.e("FindMyCarActivity", "stop recall getDirection");
                if(getProgressDialog()!=null && getProgressDialog().isShowing()) {
                    getProgressDialog().dismiss();
                }
                showDirectionUnavailable();
                isRecall = false;
            }
            return;
        } else if (mEndPoint == null) {
            if(getProgressDialog()!=null && getProgressDialog().isShowing()) {
                getProgressDialog().dismiss();
            }
            Log.e("FindMyCarActivity", "mEndPoint is null");
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        // 3 is the walking route type
        if (mRouteType == 3) {
            Log.e("FindMyCarActivity", "searchRouteResult ROUTE_TYPE_WALK");
            // The query runs asynchronously, and its result arrives in onWalkRouteSearched.
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
                    fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);

        }

    }

    /**
     * A fix is used only after activate has stored a listener. Error code 0 is a good fix; any
     * other code falls back to the client's last known location. A SecurityException from that
     * lookup, thrown when permission is missing, is logged and the start point stays unchanged.
     */
    @Override
    public void showLocation(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                mStartPoint=new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                updateSelfMarker(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
            } else {
                if(mlocationClient!=null) {
                    try {
                        Location myLocation = mlocationClient.getLastKnownLocation();
                        if(myLocation!=null) {
                            mStartPoint = new LatLonPoint(myLocation.getLatitude(),myLocation.getLongitude());
                            updateSelfMarker(new LatLng(myLocation.getLatitude(),myLocation.getLongitude()));
                        } else {
                            Log.e("FindMyCarActivity", "Location is null");
                        }
                    } catch(SecurityException ex) {
                        Log.e("FindMyCarActivity", "exception at getLastKnownLocation="+ex);
                    }
                }
            }
        }
    }

    /**
     * Draws only the first path, so the result must hold at least one path. removeFromMap before
     * addToMap clears any items the overlay drew earlier.
     */
    @Override
    public void showWalkRoute(WalkRouteResult result) {
        Log.e("FindMyCarActivity", "path size: "+result.getPaths().size());
        mWalkRouteResult = result;
        WalkPath walkPath = mWalkRouteResult.getPaths()
                .get(0);
        WalkRouteDrawer walkRouteOverlay = new WalkRouteDrawer(this,
                aMap, walkPath, mWalkRouteResult.getStartPos(),
                mWalkRouteResult.getTargetPos());
        walkRouteOverlay.setStartIconResId(R.drawable.ic_location_on);
        walkRouteOverlay.setEndIconResId(R.drawable.ic_last_known_position_marker);
        walkRouteOverlay.removeFromMap();
        walkRouteOverlay.setNodeIconVisibility(false);//不显示节点图标
        walkRouteOverlay.addToMap();
        walkRouteOverlay.zoomToSpan();

        // After zoomToSpan settles, this one-shot listener zooms out one more level so the route
        // ends are not at the screen edge. Example: a span fitted at zoom 16 ends at 15.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Unregistering first stops the zoom-out animation's own finish from triggering
                // this again and zooming out repeatedly.
                aMap.setOnCameraChangeListener(null);
                aMap.animateCamera(CameraUpdateFactory
                        .zoomTo(aMap.getCameraPosition().zoom - 1.0f));
            }
        });
    }

    @Override
    public void showDate(Date date) {

        assert date != null;

        // Converts the date to the app's time zone before formatting it with the pattern held in
        // the string resource.
        final DateTime dateTime = new DateTime(date, AppTimeZones.dateTimeZone);

        final String text = dateTime.toString(getString(R.string.find_my_car_date_format));

        infoPanel.setText(text);
        infoPanel.notifyChange();

    }

    /**
     * The listener is replaced on every call, but a client is created only when none exists and
     * directions were requested. It prefers GPS, accepts mock locations, and delivers fixes to
     * onLocationChanged.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null && isLocationServiceRequest) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setGpsFirst(true);
            mLocationOption.setMockEnable(true);

            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    public void openPermissionDialog() {
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @Override
    public void showAddress(String address) {
        // A null or blank address still reveals the details panel, so the date shows, but hides
        // the address row.
        if (address != null && address.trim().length() > 0) {
            binding.contentFindMyCar.layoutDetails.setVisibility(View.VISIBLE);
            binding.contentFindMyCar.addressLayout.setVisibility(View.VISIBLE);
            infoPanel.setLabel(address);
            infoPanel.notifyChange();
        } else {
            binding.contentFindMyCar.layoutDetails.setVisibility(View.VISIBLE);
            binding.contentFindMyCar.addressLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void showLocationError() {

        new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setCancelable(false)
                .setNegativeButton(R.string.msg_ok, null)
                .setMessage(R.string.find_my_car_error_no_last_known_position)
                .show();

    }

    @Override
    public void retry() {
        reload();
    }

    private int retries = 0;

    /**
     * retries is never reset, so the three attempts count across the whole activity lifetime.
     */
    private void reload() {
        if (retries < REQUEST_TIMEOUT_RETRIES) {
            retries++;
            presenter.start();
        } else {
            showTimeoutMessage();
        }
    }

    @Override
    public void deactivate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the field lets the next activate, for example from displayDirection after
        // onPause, build a fresh client.
        mlocationClient = null;
    }



    @Override
    public void showDirectionUnavailable() {

        // Dialog to inform user that route is not available

        new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setCancelable(false)
                .setTitle(getString(R.string.find_my_car_activity_title))
                .setNegativeButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setMessage(R.string.find_my_car_error_direction_not_available)
                .show();

    }

    /**
     * Reached both from the permission helper and on return from location settings; the presenter
     * receives the current GPS state, not the permission result.
     */
    public void onLocationPermissionGranted() {
        boolean gpsEnabled = DeviceHelper.isGpsEnabled(this);
        presenter.onPermissionResult(gpsEnabled);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is handled, because the user may have changed GPS whatever the settings
        // screen returns.
        if (requestCode == REQUEST_REDIRECT_SETTINGS) {
            onLocationPermissionGranted();
        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the view model is attached and before bindViews touches
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_my_car);

        infoPanel = new FindMyCarViewModel();

        binding.setViewModel(infoPanel);

        setupToolbar();

        mapView = (MapView) findViewById(R.id.mapView);
        assert mapView != null;
        // mapView.onCreate must run before initMap calls getMap.
        mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。

        positionApi = ApiClient.createService(LastKnownPositionApi.class);
        apiService = RetrofitClient.create().create(GeocodeService.class);

        sessionStore = new RealmSessionStore(realm);

        LoginPresenter loginPresenter = new LoginPresenter(dbHelper, sessionStore);

        presenter = new FindMyCarPresenter(this, this, positionApi, dbHelper, apiService, loginPresenter);

        // The details panel stays hidden until showAddress makes it visible.
        binding.contentFindMyCar.layoutDetails.setVisibility(View.INVISIBLE);

        bindViews();

        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();

        if (dbHelper != null) {
            dbHelper.close();
        }

        // Stops and destroys the location client, if one is running, when the screen goes away.
        deactivate();


    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {

            Log.d("Retrofit", "onLocationChanged:" + aMapLocation.toStr());

        }

        // Null locations are forwarded too, so the presenter decides what an empty update means.
        presenter.onLocationUpdate(aMapLocation);



    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();

        // Location updates stop when the screen pauses, and onResume does not restart them; the
        // next displayDirection creates a new client.
        deactivate();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper handles request code 3, the code this screen requests with.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//重新绘制加载地图


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);


    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

        // Clearing removes the "You" marker and any earlier route. mEndPoint is non-null here,
        // because a query is sent only when both points are set.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(new LatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_last_known_position_marker)));

        if(getProgressDialog()!=null && getProgressDialog().isShowing()) {
            getProgressDialog().dismiss();
        }
        // The presenter checks errorCode and the result and decides whether showWalkRoute runs.
        presenter.onRouteResult(result, errorCode);

    }

    @Override
    public void promptLocationService() {
        // OK opens the location settings screen; Cancel closes the dialog with no further action.
        new AlertDialog.Builder(this, R.style.AllianzAlertDialogStyle)
                .setTitle(getString(R.string.find_my_car_dialog_location_title))
                .setMessage(R.string.find_my_car_ask_for_location_service)
                .setNegativeButton(R.string.msg_cancel, null)
                .setPositiveButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openLocationSettings();
                    }
                }).create().show();
    }

    @Override
    public void displayDirection() {
        Log.e("FindMyCarActivity", "displayDirection called");
        // The flag is set before activate so that this call actually starts the client. If no fix
        // has arrived yet, showProgressAndRoute schedules one retry.
        isLocationServiceRequest = true;
        aMap.clear();
        activate(mListener);
        // 3 is the walking route type
        showProgressAndRoute(3, 0);
    }
}
