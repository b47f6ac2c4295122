/*
 * Collects sort fields in the order they are added; PageBaseService joins them into one ORDER BY,
 * so earlier fields take precedence.
 */
package com.talberel.base.service.page;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件：排序字段列表
 */
public class E3Selector {

    private final List<E3OrderByField> orderByFields = new ArrayList<>();

    public E3Selector addOrderByField(E3OrderByField orderByField) {
        orderByFields.add(orderByField);
        return this;
    }

    public List<E3OrderByField> getOrderByFields() {
        // Returns the live list, so additions made through it also change the selector.
        return orderByFields;
    }

    /**
     * 以一个排序字段建立查询条件
     */
    public static E3Selector bulid(String column, String order) {
        return new E3Selector().addOrderByField(new E3OrderByField(column, order));
    }
}
