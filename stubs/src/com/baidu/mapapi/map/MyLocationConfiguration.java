package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MyLocationConfiguration: the location mode the app names.
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
