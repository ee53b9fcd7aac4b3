package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's coordinate types: the one the app sets.
 */
public enum CoordType {
    BD09LL
}
