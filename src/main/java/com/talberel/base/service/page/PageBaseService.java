/*
 * Gives mapper-backed services one call that pages and sorts the next MyBatis query. After
 * injection it scans the MyBatis Configuration for result maps under the mapper interface's
 * namespace and builds a property-to-column map. pageHelper then turns an E3Selector into an ORDER
 * BY string and registers it, together with the page bounds, in PageHelper's thread-local state,
 * where the next query on that thread picks it up.
 */
package com.talberel.base.service.page;

import cn.hutool.core.util.StrUtil;

import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;

/**
 * 分页基础服务（PageHelper）。
 * <p>
 * {@link #pageHelper} 为紧随其后的一次 MyBatis 查询设置分页与排序。排序字段按属性名给出，经 mapper M 的
 * resultMap（属性 -> 列）换成列名；不在 resultMap 中的属性按驼峰转下划线作列名；不是合法标识符的字段与
 * asc/desc 以外的排序方式被忽略。页码或每页条数为空时只排序不分页。
 *
 * @param <M> mapper 类型
 */
public abstract class PageBaseService<M> {

    /**
     * Matches a bare or single-dot-qualified identifier such as create_time or t.create_time; text
     * with spaces, parentheses, quotes or commas fails, so only a column reference reaches ORDER
     * BY.
     */
    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?");

    /**
     * mapper 的 resultMap 中属性到列的映射
     */
    private final Map<String, String> columnMap = new ConcurrentHashMap<>();

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    @PostConstruct
    public void initPageBase() {
        // The Configuration is only available after injection, so the result maps are read here
        // rather than in a constructor.
        initCustom(sqlSessionFactory.getConfiguration());
    }

    /**
     * 读取 mapper 命名空间下 resultMap 的属性与列；子类可覆盖以登记自己的映射
     */
    protected void initCustom(Configuration configuration) {
        Class<M> clazz = getClazz();
        // A subclass that leaves M unresolved gets an empty map and relies on the caller's map or
        // the underscore fallback.
        if (clazz == null) {
            return;
        }
        // The trailing dot keeps a mapper named FooMapper from also picking up FooMapperExt's
        // maps.
        String namespace = clazz.getName() + ".";
        List<String> names = new ArrayList<>();
        for (String name : configuration.getResultMapNames()) {
            // top-level result maps of this mapper only (nested ones carry '[' in their generated id)
            if (name.startsWith(namespace) && name.indexOf('[') < 0) {
                names.add(name);
            }
        }
        // BaseResultMap first, so its columns win when maps share a property
        names.sort((a, b) -> Boolean.compare(!a.endsWith(".BaseResultMap"), !b.endsWith(".BaseResultMap")));
        // List.sort is stable, so maps after BaseResultMap keep their getResultMapNames order, and
        // the first of them to name a property wins.
        for (String name : names) {
            ResultMap resultMap = configuration.getResultMap(name);
            for (ResultMapping mapping : resultMap.getResultMappings()) {
                if (mapping.getProperty() != null && mapping.getColumn() != null) {
                    // putIfAbsent keeps the first column seen for each property.
                    columnMap.putIfAbsent(mapping.getProperty(), mapping.getColumn());
                }
            }
        }
    }

    /**
     * mapper 类型
     */
    @SuppressWarnings("unchecked")
    protected Class<M> getClazz() {
        // Resolves M from the concrete subclass's declared type argument, and returns null when no
        // type is fixed.
        return (Class<M>) GenericTypeResolver.resolveTypeArgument(getClass(), PageBaseService.class);
    }

    /**
     * 为下一次查询设置分页与排序
     */
    protected void pageHelper(Integer pageNum, Integer pageSize, E3Selector selector) {
        pageHelper(pageNum, pageSize, selector, columnMap);
    }

    /**
     * 为下一次查询设置分页与排序，排序属性按给定的映射换成列名
     */
    protected void pageHelper(Integer pageNum, Integer pageSize, E3Selector selector, Map<String, String> customColumnMap) {
        String orderBy = buildOrderBy(selector, customColumnMap);
        // Paging needs both bounds; with either one null, the query is only sorted and returns all
        // rows.
        if (pageNum != null && pageSize != null) {
            PageHelper.startPage(pageNum, pageSize);
        }
        // A null selector, an empty one, or one whose fields were all dropped yields no ORDER BY.
        if (StrUtil.isNotEmpty(orderBy)) {
            PageHelper.orderBy(orderBy);
        }
    }

    private String buildOrderBy(E3Selector selector, Map<String, String> customColumnMap) {
        if (selector == null) {
            return null;
        }
        List<String> items = new ArrayList<>();
        for (E3OrderByField orderByField : selector.getOrderByFields()) {
            String field = StrUtil.trim(orderByField.getField());
            if (StrUtil.isEmpty(field)) {
                continue;
            }
            // Columns are looked up in the caller's map, then in this mapper's result-map columns,
            // then as the underscore form of the property; for example, createTime found in
            // neither map becomes create_time.
            String column = customColumnMap == null ? null : customColumnMap.get(field);
            if (column == null) {
                column = columnMap.get(field);
            }
            if (column == null) {
                column = StrUtil.toUnderlineCase(field);
            }
            // The identifier check applies to the final column text, including values taken from
            // either map.
            if (!IDENTIFIER.matcher(column).matches()) {
                continue;
            }
            String order = StrUtil.trim(orderByField.getOrder());
            // A valid direction is uppercased; any other value, null included, adds the bare
            // column, which SQL sorts ascending. For example, createTime with desc becomes
            // create_time DESC.
            if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
                items.add(column + " " + order.toUpperCase());
            } else {
                items.add(column);
            }
        }
        // Items are joined by a comma with no space, for example create_time DESC,id, and an empty
        // list gives an empty string.
        return String.join(",", items);
    }
}
