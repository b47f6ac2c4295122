/*
 * Carries one play plan ID with the number of programs linked to that plan, and Swagger
 * annotations describe both fields for the API docs. Equality, hashing and the string form all
 * read these two fields through their getters, so two objects with the same ID and count match as
 * map or set keys.
 */
package com.talberel.play.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "计划关联节目数量统计对象")
public class PlayProgramCountRelation {

    @ApiModelProperty(value = "播放计划ID", required = true, example = "10")
    private String playId;

    @ApiModelProperty(value = "计划关联节目数量", required = true, example = "10")
    private Integer programCount;

    public String getPlayId() {
        return playId;
    }

    public Integer getProgramCount() {
        return programCount;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setProgramCount(Integer programCount) {
        this.programCount = programCount;
    }


    /**
     * Checks identity, then type, then the other object's canEqual so a subclass can refuse the
     * match in both directions; after that it compares playId and then programCount, treating two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PlayProgramCountRelation)) return false;
        final PlayProgramCountRelation other = (PlayProgramCountRelation) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$playId = this.getPlayId();
        final Object other$playId = other.getPlayId();
        if (this$playId == null ? other$playId != null : !this$playId.equals(other$playId)) return false;
        final Object this$programCount = this.getProgramCount();
        final Object other$programCount = other.getProgramCount();
        if (this$programCount == null ? other$programCount != null : !this$programCount.equals(other$programCount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PlayProgramCountRelation;
    }

    /**
     * Folds each field into the result by multiplying by 59 and adding its hash, or 43 for null:
     * both null gives 1*59+43=102, then 102*59+43=6061, while playId "a" (hash 97) and count 10
     * give 156, then 9214.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $playId = this.getPlayId();
        result = result * PRIME + ($playId == null ? 43 : $playId.hashCode());
        final Object $programCount = this.getProgramCount();
        result = result * PRIME + ($programCount == null ? 43 : $programCount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PlayProgramCountRelation(playId=" + this.getPlayId() + ", programCount=" + this.getProgramCount() + ")";
    }
}
