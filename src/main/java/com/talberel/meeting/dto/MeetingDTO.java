/*
 * Holds meeting details and search fields on top of the paging inherited from PageQueryDTO, with
 * Lombok @Data generating accessors, equals, hashCode and toString.
 */
package com.talberel.meeting.dto;

import com.talberel.base.dto.PageQueryDTO;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class MeetingDTO extends PageQueryDTO {
    private Integer[] ids;
    private Integer id;
    private String meetingCode;
    @NotBlank
    private String meetingName;
    @NotBlank
    private String meetingSuject;
    @NotEmpty
    private List<String> deviceIds;
    /**
     * Times are plain strings; nothing here checks their format or that beginTime comes before
     * endTime.
     */
    @NotBlank
    private String beginTime;
    @NotBlank
    private String endTime;
    @NotEmpty
    private List<String> meetingAttention;
    private List<String> meetingCC;
    @NotBlank
    private String hostName;
    @NotBlank
    private String hostTelNo;
    private Integer meetingNotice;
    private List<String> attachedPath;
    private String isSendAttache;
    private String cloudNumber;
    private String meetingCotent;
    private String meetingCategories;
    private String meetingTarget;
    private List<String> placeId;
    private List<String> placeName;
    private List<String> placeIds;
    private String searchKey;
    private String pinYinCapital;
}
