package com.mb.deviceid;

/**
 * 各厂商 OAID 实现
 */
public interface IOAID {

    /**
     * Tells whether this vendor implementation can run on the current device.
     */
    boolean supported();

    void doGet(IGetter getter);
}
