/*
 * Data access contract for fetching materials in bulk by a list of ids.
 */
package com.talberel.material.dao;

import com.talberel.material.entity.Material;

import java.util.List;

public interface MaterialDao {

    List<Material> loadByIds(List<Integer> ids);
}
