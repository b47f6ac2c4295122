package com.talberel.play.service;

import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.play.enumConstant.EnumPlaySendScene;
import com.talberel.wbs.http.ResultMessage;

/**
 * 下发处理
 */
public interface PlayDownSendCore {

    /**
     * 下发处理
     * @param params
     * @return
     */
    ResultMessage downSend(PlayDownSendDTO params);

    /**
     * 场景状态
     */
    EnumPlaySendScene getPlayScense();


}
