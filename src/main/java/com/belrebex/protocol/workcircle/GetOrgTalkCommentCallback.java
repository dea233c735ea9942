/*
 * __process unpacks the node through WorkCircleClient into an empty WorkCircleComment list and
 * calls process with the int result and that list.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;

import java.util.ArrayList;

public abstract class GetOrgTalkCommentCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode __responseNode) {
        ArrayList<WorkCircleComment> comments = new ArrayList<WorkCircleComment>();
        // process gets the list whatever code is returned; resCode is the only status it receives.
        int __result = WorkCircleClient.__unpackGetOrgTalkComment(__responseNode, comments);
        /** 异步返回时需要做的处理 */
        process(__result, comments);
    }
    
    protected abstract void process(int resCode, ArrayList<WorkCircleComment> comments);
}
