package com.talberel.program.json;

import lombok.Data;

/**
 * 模板中的素材
 */
@Data
public class Material {

    //素材编号
    Integer id;

    //素材类型：picture、video、pdf、music...
    String type;

    //素材名称
    String name;

    //素材地址
    String url;
}
