package com.talberel.device.mapper;

import com.talberel.device.entity.SyncPlanRelation;

import java.util.List;

/**
 * 同步计划设备组关联mapper层
 */
public interface SyncPlanRelationMapper {

    /**
     * 新增同步计划关联
     * @param syncPlanRelation
     * @return
     */
    int createSyncPlanRelation(SyncPlanRelation syncPlanRelation);

    /**
     * 根据计划ID列表删除同步计划关联
     * @param planIds 计划ID列表
     * @return
     */
    int deleteSyncPlanRelationByIds(List<String> planIds);
}
