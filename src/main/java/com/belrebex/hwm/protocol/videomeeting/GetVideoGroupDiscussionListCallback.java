/*
 * Converts the response node of the group discussion list request into a typed list and passes it
 * to a subclass. __process unpacks first, then calls the abstract process once per __process call.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoGroupDiscussion;

import java.util.ArrayList;

public abstract class GetVideoGroupDiscussionListCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new list is created on every response, so earlier results never carry over. The
        // unpacker fills it in place, and a list it leaves unfilled reaches process empty.
        ArrayList<VideoGroupDiscussion> response_strList = new ArrayList<VideoGroupDiscussion>();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackGetVideoGroupDiscussionList(resNode, response_strList, err);
        // Called whatever ret holds, since nothing here checks it. The subclass must use ret to
        // decide whether the list and err mean anything.
        this.process(ret, response_strList, err.get());
    }

    protected abstract void process(int ret, ArrayList<VideoGroupDiscussion> response_strList, String err);

}
