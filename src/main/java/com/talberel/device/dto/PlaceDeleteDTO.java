/*
 * Request body naming the places to delete by id. The list must be present and non-empty, and
 * equality and hashing depend only on it.
 */
package com.talberel.device.dto;

import java.util.List;

import javax.validation.constraints.NotEmpty;

public class PlaceDeleteDTO {
    @NotEmpty
    private List<String> placeIds;

    public List<String> getPlaceIds() {
        return placeIds;
    }

    /**
     * Stores the caller's list reference and returns this for chaining.
     */
    public PlaceDeleteDTO setPlaceIds(List<String> placeIds) {
        this.placeIds = placeIds;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlaceDeleteDTO)) return false;
        final PlaceDeleteDTO other = (PlaceDeleteDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$placeIds = this.getPlaceIds();
        final Object other$placeIds = other.getPlaceIds();
        if (this$placeIds == null ? other$placeIds != null : !this$placeIds.equals(other$placeIds)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PlaceDeleteDTO;
    }

    /**
     * Starts at 1 and adds 59 times that plus the list's hash, giving 102 when the list is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $placeIds = this.getPlaceIds();
        result = result * PRIME + ($placeIds == null ? 43 : $placeIds.hashCode());
        return result;
    }

    public String toString() {
        return "PlaceDeleteDTO(placeIds=" + this.getPlaceIds() + ")";
    }

    public PlaceDeleteDTO() {
    }

    /**
     * Keeps the given list itself, not a copy, so later changes by the caller show through.
     */
    public PlaceDeleteDTO(List<String> placeIds) {
        this.placeIds = placeIds;
    }
}
