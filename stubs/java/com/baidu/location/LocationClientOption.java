// Stand-in for the Baidu Location SDK (native, not served): the options a client is given.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only two of the SDK's modes exist here; the SDK also offers Battery_Saving.
     */
    public enum LocationMode {
        Hight_Accuracy, Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private boolean openGps;
    private int scanSpan;
    private boolean needAddress;
    private boolean needNewVersionRgc;

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public boolean isNeedNewVersionRgc() {
        return needNewVersionRgc;
    }

    public void setNeedNewVersionRgc(boolean need) {
        needNewVersionRgc = need;
    }
}
