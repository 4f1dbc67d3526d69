package com.baidu.location;

/**
 * Stand-in for Baidu's location listener: receives each fix, null when none could be had.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
