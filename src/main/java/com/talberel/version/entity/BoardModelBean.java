/*
 * Holds one board-model record with its creation date and related model ids, with Lombok
 * generating accessors, equals, hashCode, toString and both constructors.
 */
package com.talberel.version.entity;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 主板号实体
 * id
 * modelIds
 * boardModel
 * createDate
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BoardModelBean {

    /**
     * Lombok skips static fields, so this gets no accessor and is left out of equals.
     */
    private static final long serialVersionUID = 3856708613876845077L;
    /**
     * The all-args constructor takes the fields in declaration order (id, boardModel, createDate,
     * modelIds), so reordering them changes its signature.
     */
    private Long id;
    private String boardModel;
    private Date createDate;
    private List<String> modelIds;
}
