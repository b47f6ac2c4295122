/*
 * Collects material ids from a program layout by dispatching on the layout's type to
 * ProgramMaterialCore handlers. Handlers are added through registry before any lookup can find
 * them.
 */
package com.talberel.program.service;

import com.talberel.play.dto.program.ProgramLayoutDTO;
import com.talberel.wbs.http.ResultMessage;

import java.util.List;

public interface ProgramMaterialService {

    /**
     * 获取节目素材id
     * @param layoutDTO
     * @return
     */
    ResultMessage<List<Integer>> getMaterialIdList(ProgramLayoutDTO layoutDTO);

    /**
     * 注册节目素材核心业务
     * @param programMaterialCore
     */
    void registry(ProgramMaterialCore programMaterialCore);
}
