/*
 * Holds whiteboard counts for one place, split into offline, in a meeting, idle powered on and
 * idle powered off, with accessors and a toString for logging.
 */
package com.talberel.device.bo;

public class BoardStatusDetailBO {

	private int offlineSize;   //离线数量
	/**
	 * Counts boards in a meeting. Like the other int counts, it stays 0 until it is set.
	 */
	private int meetingSize;
	private int freeOpenScreenSize;  //空闲开机
	/**
	 * The field is spelled Sise, and the getter and setter keep that spelling. Property-based
	 * mapping therefore sees the property as freeCloseScreenSise.
	 */
	private int freeCloseScreenSise; //空闲关机
	private String placeName;    //地点名称
	
	public int getOfflineSize() {
		return offlineSize;
	}
	public void setOfflineSize(int offlineSize) {
		this.offlineSize = offlineSize;
	}
	public int getMeetingSize() {
		return meetingSize;
	}
	public void setMeetingSize(int meetingSize) {
		this.meetingSize = meetingSize;
	}
	public int getFreeOpenScreenSize() {
		return freeOpenScreenSize;
	}
	public void setFreeOpenScreenSize(int freeOpenScreenSize) {
		this.freeOpenScreenSize = freeOpenScreenSize;
	}
	public int getFreeCloseScreenSise() {
		return freeCloseScreenSise;
	}
	public void setFreeCloseScreenSise(int freeCloseScreenSise) {
		this.freeCloseScreenSise = freeCloseScreenSise;
	}
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
	/**
	 * Prints every field. A null placeName appears as the text null.
	 */
	@Override
	public String toString() {
		return "BoardStatusDetailBO [offlineSize=" + offlineSize + ", meetingSize=" + meetingSize + ", freeOpenScreenSize=" + freeOpenScreenSize
				+ ", freeCloseScreenSise=" + freeCloseScreenSise + ", placeName=" + placeName + "]";
	}
	
}
