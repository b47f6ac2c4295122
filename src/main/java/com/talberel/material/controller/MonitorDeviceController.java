/*
 * Exposes monitoring-device endpoints under /service/monitor. Each handler passes its request
 * body, path variable or query parameter straight to MonitorDeviceService and wraps the returned
 * value in a success ResultMessage. The controller keeps no state beyond the injected service, so
 * paging, lookup, persistence and deletion rules all live in that service. Only the add and update
 * bodies are bean-validated before the service is called; the list, lookup and delete inputs reach
 * the service as bound.
 */
package com.talberel.material.controller;

import com.talberel.group.GroupUpdate;
import com.talberel.material.dto.MonitorDeviceDTO;
import com.talberel.material.dto.MonitorDeviceQueryDTO;
import com.talberel.material.entity.MonitorDevice;
import com.talberel.material.service.MonitorDeviceService;
import com.talberel.wbs.bean.MyPageInfo;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

import javax.validation.groups.Default;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 监测设备
 */
@RestController
@RequestMapping("/service/monitor")
public class MonitorDeviceController {

    /**
     * Field-injected by Spring; it is the only collaborator, and every handler in this controller
     * shares it.
     */
    @Autowired
    private MonitorDeviceService monitorDeviceService;

    /**
     * 监测设备列表
     */
    @PostMapping("/list")
    public ResultMessage<MyPageInfo<MonitorDevice>> list(@RequestBody MonitorDeviceQueryDTO queryDTO) {
        return ResultMessage.createSuccessResult(monitorDeviceService.list(queryDTO));
    }

    /**
     * 添加监测设备
     */
    @PostMapping("/add")
    public ResultMessage<MonitorDevice> addMonitorDevice(@RequestBody @Validated MonitorDeviceDTO deviceDTO) {
        // @Validated with no groups checks only Default-group constraints on MonitorDeviceDTO, so
        // constraints placed in GroupUpdate are skipped when adding; a failing constraint rejects
        // the request before the service runs.
        return ResultMessage.createSuccessResult(monitorDeviceService.addMonitorDevice(deviceDTO));
    }

    /**
     * 按名称查找监测设备
     */
    @GetMapping("/selectMonitorInfoByName")
    public ResultMessage<MonitorDevice> selectMonitorInfoByName(@RequestParam("name") String name) {
        // The name is a required query parameter, e.g. /selectMonitorInfoByName?name=gate; a
        // request without it is rejected by Spring before this method runs.
        return ResultMessage.createSuccessResult(monitorDeviceService.selectMonitorInfoByName(name));
    }

    /**
     * 监测设备详情
     */
    @GetMapping("/getDevInfo/{id}")
    public ResultMessage<MonitorDevice> getDevInfo(@PathVariable("id") Integer id) {
        return ResultMessage.createSuccessResult(monitorDeviceService.getDevInfo(id));
    }

    /**
     * 修改监测设备 (请求体带id)
     */
    @PostMapping("/update/{id}")
    public ResultMessage<MonitorDevice> updateDevInfo(@PathVariable("id") Integer id,
                                                      @RequestBody @Validated({Default.class, GroupUpdate.class}) MonitorDeviceDTO deviceDTO) {
        // Validation here runs both the Default and GroupUpdate constraints. The id comes from the
        // path and is passed alongside the DTO, so which of the two identifies the row is decided
        // by the service.
        return ResultMessage.createSuccessResult(monitorDeviceService.updateDevInfo(id, deviceDTO));
    }

    /**
     * 删除监测设备, 请求体为id列表
     */
    @PostMapping("/delete")
    public ResultMessage<String> deleteDevices(@RequestBody List<Integer> ids) {
        // The body is a bare JSON array of integer ids, e.g. [3,7]; the String the service returns
        // becomes the result payload.
        return ResultMessage.createSuccessResult(monitorDeviceService.deleteDevices(ids));
    }

    /**
     * 监测设备通道列表
     */
    @PostMapping("/listChannel")
    public ResultMessage<MyPageInfo<MonitorDevice>> listChannel(@RequestBody MonitorDeviceQueryDTO queryDTO) {
        // Takes the same query DTO and MonitorDevice result type as /list but calls listChannel
        // instead of list on the service.
        return ResultMessage.createSuccessResult(monitorDeviceService.listChannel(queryDTO));
    }
}
