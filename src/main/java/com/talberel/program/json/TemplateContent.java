package com.talberel.program.json;

import lombok.Data;

import java.util.List;

/**
 * 模板json内容（导出时解析素材用）
 */
@Data
public class TemplateContent {

    /**
     * 是否导出素材文件，json键为isMaterial
     */
    boolean isMaterial;

    //页面
    List<Page> pages;

    //弹窗
    List<Page> dialogs;
}
