/*
 * Turns a confirmation-detail response into a typed call through the V2 unpacker: TaskClient fills
 * four new EventAttVo lists, and process receives the returned result code with all four.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetConfirmDetailV2Callback implements AaceCallback {

    @Override
	public void __process(ResponseNode node) {
        ArrayList<EventAttVo> att_list = new ArrayList<EventAttVo>();
        ArrayList<EventAttVo> del_list = new ArrayList<EventAttVo>();
        ArrayList<EventAttVo> binded_list = new ArrayList<EventAttVo>();
        ArrayList<EventAttVo> unatt_list = new ArrayList<EventAttVo>();
        // The lists go to the unpacker in the same order as process's parameters; swapping two
        // here would hand people to the wrong list. process runs whatever result is, so subclasses
        // check it first.
        int result = TaskClient.__unpackGetConfirmDetailV2(node, att_list, del_list, binded_list, unatt_list);
		process(result, att_list, del_list, binded_list, unatt_list);
	}

    /**
     * @param result 错误码
     * @param att_list 改变状态参与人员列表
     * @param del_list 从群设置中移除的人员列表
     * @param binded_list 绑定未参与人员列表
     * @param unatt_list 非绑定未参与人员列表
     */
	protected abstract void process(int result, ArrayList<EventAttVo> att_list, ArrayList<EventAttVo> del_list, ArrayList<EventAttVo> binded_list, ArrayList<EventAttVo> unatt_list);
}
