/*
 * Pairs a down-send entry point with registration of PlayDownSendCore handlers, each naming its
 * EnumPlaySendScene.
 */
package com.talberel.play.service;

import com.talberel.play.dto.PlayDownSendDTO;
import com.talberel.wbs.http.ResultMessage;

public interface PlayDownSendService {

    ResultMessage handlerDownSend(PlayDownSendDTO checkDTO);

    void registry(PlayDownSendCore playDownSendCore);


}
