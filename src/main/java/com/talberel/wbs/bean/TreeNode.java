/*
 * A node of a zTree-style tree with display flags. children starts as an empty list, so addChild
 * can append without a null check.
 */
package com.talberel.wbs.bean;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点（zTree 结构）
 */
@Data
public class TreeNode {

    /**
     * 节点ID
     */
    private String id;

    /**
     * 节点编码
     */
    private String code;

    /**
     * 节点名称
     */
    private String name;

    /**
     * 名称拼音首字母
     */
    private String pinYinCapital;

    /**
     * 节点图标样式
     */
    private String iconSkin;

    /**
     * 是否选中
     */
    private boolean checked;

    /**
     * 是否显示
     */
    private boolean visible;

    /**
     * 子节点
     */
    private List<TreeNode> children = new ArrayList<>();

    /**
     * 添加子节点
     */
    public void addChild(TreeNode child) {
        // Appends in call order. Setting children to null through the generated setter makes this
        // throw.
        children.add(child);
    }
}
