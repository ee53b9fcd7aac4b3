package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. The stand-in device gives bd09ll
 * fixes with no GPS switch or place description, so only the scan span and the address request
 * are kept.
 */
public class LocationClientOption {

    int scanSpan;
    boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /**
     * Milliseconds between fixes; under 1000 gives a single fix.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }
}
