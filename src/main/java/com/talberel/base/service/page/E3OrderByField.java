/*
 * Pairs a sort property name with its direction text, both set once in the constructor and read by
 * PageBaseService when it builds ORDER BY.
 */
package com.talberel.base.service.page;

/**
 * 排序字段：属性名与排序方式（asc/desc）
 */
public class E3OrderByField {

    private String field;

    private String order;

    public E3OrderByField(String field, String order) {
        this.field = field;
        this.order = order;
    }

    public String getField() {
        return field;
    }

    public String getOrder() {
        return order;
    }
}
