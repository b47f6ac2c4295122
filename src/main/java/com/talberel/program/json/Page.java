package com.talberel.program.json;

import lombok.Data;

import java.util.List;

/**
 * 模板页面（或弹窗）
 */
@Data
public class Page {

    //页面布局
    List<Part> layout;
}
