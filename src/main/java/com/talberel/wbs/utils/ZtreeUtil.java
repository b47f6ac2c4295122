/*
 * Marks tree nodes visible or hidden for a name search. A post-order recursion makes a node
 * visible when its own name matches or any descendant is visible, and the root is then forced
 * visible.
 */
package com.talberel.wbs.utils;

import com.talberel.wbs.bean.TreeNode;
import org.apache.commons.lang3.StringUtils;

/**
 * zTree 树工具类
 */
public class ZtreeUtil {

    private ZtreeUtil() {
    }

    /**
     * 新建根节点
     */
    public static TreeNode getRootNode() {
        return new TreeNode();
    }

    /**
     * 按名称过滤树：名称含查询串的节点及其上级节点显示，其余节点隐藏（visible=false）。
     * 根节点始终显示。
     *
     * @param root       根节点
     * @param queryParam 查询串
     * @param ignoreCase 是否忽略大小写
     */
    public static void filterTreeDataByQueryParam(TreeNode root, String queryParam, boolean ignoreCase) {
        for (TreeNode child : root.getChildren()) {
            filter(child, queryParam, ignoreCase);
        }
        root.setVisible(true);
    }

    /**
     * 过滤节点，返回节点是否显示
     */
    private static boolean filter(TreeNode node, String queryParam, boolean ignoreCase) {
        // StringUtils.contains is null-safe: a null name or a null query gives false, while an
        // empty query matches every non-null name.
        boolean visible = ignoreCase ? StringUtils.containsIgnoreCase(node.getName(), queryParam)
                : StringUtils.contains(node.getName(), queryParam);
        // Every child is visited even after a match, so each node in the subtree gets its own flag
        // set.
        for (TreeNode child : node.getChildren()) {
            if (filter(child, queryParam, ignoreCase)) {
                visible = true;
            }
        }
        // The flag is written after the children have been checked, so an ancestor of a match
        // shows even when its own name does not match.
        node.setVisible(visible);
        return visible;
    }
}
