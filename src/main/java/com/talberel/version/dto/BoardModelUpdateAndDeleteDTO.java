/*
 * Carries an id, a board model and a list of model ids, with Lombok accessors, chained setters,
 * and all-args and no-args constructors.
 */
package com.talberel.version.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @title: BoardModelUpdateAndDeleteDTO
 * @description: 板卡类型修改和删除DTO
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class BoardModelUpdateAndDeleteDTO {
    private Long id;
    private String boardModel;
    private List<String> modelIds;
}
