/*
 * Stand-in for AMap's search SDK class com.amap.api.services.route.BusRouteResult (the served search SDK's route
 * search asks AMap's web service, which these machines cannot reach). This stand-in searches walking routes only,
 * so no bus result is ever made.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
