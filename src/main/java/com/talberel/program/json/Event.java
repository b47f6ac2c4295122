package com.talberel.program.json;

import lombok.Data;

import java.util.List;

/**
 * 布局事件
 */
@Data
public class Event {

    //事件素材
    List<Material> materials;
}
