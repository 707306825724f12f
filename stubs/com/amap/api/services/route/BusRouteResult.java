/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.BusRouteResult (the search SDK is not served
 * here). This stand-in searches walking routes only, so no bus result is ever made.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
