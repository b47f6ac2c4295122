/*
 * Flattens a PageHelper page into the five fields the API returns. The values are either read from
 * a PageInfo or passed in directly when paging is done by hand.
 */
package com.talberel.wbs.bean;

import com.github.pagehelper.PageInfo;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 分页结果
 *
 * @param <T> 数据类型
 */
@Data
@NoArgsConstructor
public class MyPageInfo<T> {

    /**
     * 总记录数
     */
    private long total;

    /**
     * 下一页页码，已是最后一页时为0（PageHelper 的规则）
     */
    private int nextPage;

    /**
     * 总页数
     */
    private int pages;

    /**
     * 每页记录数
     */
    private int pageSize;

    /**
     * 当前页数据
     */
    private List<T> result;

    /**
     * 由 PageHelper 的分页信息构造
     */
    public MyPageInfo(PageInfo<T> pageInfo) {
        this.total = pageInfo.getTotal();
        this.nextPage = pageInfo.getNextPage();
        this.pages = pageInfo.getPages();
        this.pageSize = pageInfo.getPageSize();
        // Holds only the rows of the current page, as getList returns them.
        this.result = pageInfo.getList();
    }

    /**
     * Sets every field as given; nothing checks that total, pages, pageSize and nextPage agree
     * with each other.
     */
    public MyPageInfo(long total, int nextPage, int pages, int pageSize, List<T> result) {
        this.total = total;
        this.nextPage = nextPage;
        this.pages = pages;
        this.pageSize = pageSize;
        this.result = result;
    }
}
