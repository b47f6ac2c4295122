package com.talberel.program.json;

import lombok.Data;

/**
 * 动效
 */
@Data
public class Animation {
}
