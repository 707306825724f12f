/*
 * Contract between the car-finder presenter and its screen: the screen forwards lifecycle,
 * location, route and permission events to Presenter, and Presenter answers through View2 calls
 * that show the car, the phone's position, the route, dialogs and progress.
 */
package com.valrelin.telemetics.retrofit.findmycar.ui;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.route.WalkRouteResult;

import java.util.Date;

public interface FindMyCarContract {

    interface Presenter  {

        void start();

        void onLocationUpdate(AMapLocation aMapLocation);

        void onRouteResult(WalkRouteResult result, int errorCode);

        /**
         * The activity passes whether GPS is enabled, after location permission has already been
         * confirmed.
         */
        void onPermissionResult(boolean hasPermission);

    }

    interface View2 {

        void showPosition(double latitude, double longitude);

        void showLocation(AMapLocation aMapLocation);

        void showWalkRoute(WalkRouteResult result);

        void showDate(Date date);

        void showAddress(String address);

        void showLocationError();

        void retry();

        void showDirectionUnavailable();

        void showEmptyState();

        void showProgress();

        void hideProgress();

        void showNoInternetMessage();

        void promptLocationService();

        void displayDirection();

    }

}
