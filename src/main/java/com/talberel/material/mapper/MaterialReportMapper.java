/*
 * Declares database access for material reports: reading report rows by a typed query or by a
 * loose parameter map, and creating, updating, counting and deleting census records. It also finds
 * the devices that belong to a department. Census records are deleted by device code, for use when
 * a device goes offline.
 */
package com.talberel.material.mapper;

import com.talberel.device.entity.Device;
import com.talberel.material.dto.MaterialCensusDTO;
import com.talberel.material.dto.MaterialReportDTO;
import com.talberel.material.entity.MaterialReport;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 素材上报Mapper
 */
public interface MaterialReportMapper {

    /**
     * 获取所有
     *
     * @param dto
     * @return
     */
    public List<MaterialReport> getMaterialReportData(MaterialReportDTO dto);


    /**
     * An overload that takes a raw parameter map instead of the DTO. The map keys must match the
     * names the mapped query reads.
     */
    public List<MaterialReport> getMaterialReportData(Map<String, Object> map);

    /**
     * 创建素材上报统计
     *
     * @param dto
     */
    public void createCensesRecord(MaterialCensusDTO dto);


    /**
     * 修改素材上报统计表
     *
     * @param dto
     */
    public void updateCensesRecord(MaterialCensusDTO dto);

    /**
     * 根据条件查询素材上报统计
     * @param mc
     * @return
     */
    long getCountByCondition(MaterialCensusDTO mc);

    /**
     * 设备下线时删除素材上报数据
     * @param deviceCode
     */
    public void deleteCensesRecordByDeviceCode(@Param("deviceCode") String deviceCode);

    /**
     * 根据部门code查询设备
     * @param deptCode
     * @return
     */
    List<Device> getDevicesByDeptCode(@Param("deptCode")String deptCode);

}
