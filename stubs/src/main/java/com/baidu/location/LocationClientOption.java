package com.baidu.location;

/**
 * Stand-in for Baidu's LocationClientOption: the settings LocationClient reads.
 */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    boolean openGps;
    String coorType;
    int scanSpan;
    LocationMode locationMode;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * The coordinate type is stored but never read, so coordinates stay as Android reports them;
     * Baidu's SDK returns them in the chosen system.
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Below 1000 ms a single fix is reported. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }
}
