/*
 * Pairs a device status string with a place name and an int size, exposed through getters and
 * setters and printed by toString; size reads 0 until set.
 */
package com.talberel.device.entity;

public class BoardStatusDetail {
    private String deviceStatus;
    private int size;
    private String placeName;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }


    /**
     * A null status or place name prints as null.
     */
    @Override
    public String toString() {
        return "BoardStatusDetail [deviceStatus=" + deviceStatus + ", size=" + size + ", placeName=" + placeName + "]";
    }
}
