/*
 * Contract for exporters that turn a list of ids into an export file and return that file's path.
 */
package com.talberel.program.exporting;

import java.util.List;

public interface BaseExport {

    String create(List<Long> id);

}
