/*
 * Holds one reservation-count result for a device: how often it was reserved, its name, its
 * install location, a size figure and a status code, each with a getter and setter.
 */
package com.talberel.device.entity;

public class BoardReservedCountResult {

    /**
     * The int fields start at 0 when never set, so an unset count or status cannot be told apart
     * from a real 0.
     */
    private int reServeCount; //预定次数
    private String deviceName; //设备名称
    private String boardAddress; //安装位置
    private int meetingSize; // 数量
    private int status; //设备状态

    public int getReServeCount() {
        return reServeCount;
    }

    public void setReServeCount(int reServeCount) {
        this.reServeCount = reServeCount;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBoardAddress() {
        return boardAddress;
    }

    public void setBoardAddress(String boardAddress) {
        this.boardAddress = boardAddress;
    }

    public int getMeetingSize() {
        return meetingSize;
    }

    public void setMeetingSize(int meetingSize) {
        this.meetingSize = meetingSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Lists all five fields. No equals or hashCode is defined, so two results compare by identity.
     */
    @Override
    public String toString() {
        return "BoardReservedCountResult [reServeCount=" + reServeCount + ", deviceName=" + deviceName
                + ", boardAddress=" + boardAddress + ", meetingSize=" + meetingSize + ", status=" + status + "]";
    }

}
