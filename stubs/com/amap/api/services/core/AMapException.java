/*
 * Stand-in for AMap's search SDK class com.amap.api.services.core.AMapException (the served search SDK's route
 * search asks AMap's web service, which these machines cannot reach): the result code a successful search reports.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
