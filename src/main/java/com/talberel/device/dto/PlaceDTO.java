/*
 * Search parameters for places, a search key and a cascade value, together with the members
 * inherited from PageQueryDTO.
 */
package com.talberel.device.dto;

import com.talberel.base.dto.PageQueryDTO;

public class PlaceDTO extends PageQueryDTO {
	private String searchKey;
	private String cascade;
	public String getSearchKey() {
		return searchKey;
	}
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
	public String getCascade() {
		return cascade;
	}
	public void setCascade(String cascade) {
		this.cascade = cascade;
	}

	/**
	 * Shows only the two fields declared here, not the inherited ones.
	 */
	@Override
	public String toString() {
		return "PlaceDTO [searchKey=" + searchKey + ", cascade=" + cascade + "]";
	}

	/**
	 * Sets both filters at once; the no-argument constructor below leaves them null so they can be
	 * filled through the setters.
	 */
	public PlaceDTO(String searchKey, String cascade) {
		this.searchKey = searchKey;
		this.cascade = cascade;
	}

	public PlaceDTO() {
	}
}
