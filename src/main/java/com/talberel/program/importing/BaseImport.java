package com.talberel.program.importing;

import java.io.InputStream;

/**
 * 导入接口
 */
public interface BaseImport {
    /**
     * Reads an import payload from the given stream.
     */
    void importing(InputStream is);
}
