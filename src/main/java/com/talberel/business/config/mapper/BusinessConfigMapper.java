/*
 * Declares persistence operations on BusinessConfig, reaching single records either by integer id
 * or by string key, plus a fetch of every record.
 */
package com.talberel.business.config.mapper;

import com.talberel.config.entity.BusinessConfig;

import java.util.List;

public interface BusinessConfigMapper {
    int insert(BusinessConfig config);
    int delete(int id);
    int update(BusinessConfig config);
    BusinessConfig load(int id);

    BusinessConfig loadByKey(String key);
    int updateByKey(BusinessConfig config);

    List<BusinessConfig> getAllConfig();

}
