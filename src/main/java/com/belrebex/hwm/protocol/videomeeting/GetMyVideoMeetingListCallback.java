/*
 * Handles the response to listing the user's video meetings. __process unpacks a return code, a
 * timestamp, a list of VideoMeetingBasicInfo and a message, then passes all four to process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoMeetingBasicInfo;

import java.util.ArrayList;

abstract public class GetMyVideoMeetingListCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableLong dbTimestamp = new MutableLong();
        // A new list is created for each response, and process receives that same list object.
        // Each response therefore gets its own list, and the subclass may keep or change it.
        ArrayList<VideoMeetingBasicInfo> videoMeetingBasicInfos = new ArrayList<VideoMeetingBasicInfo>();
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackGetMyVideoMeetingList(msg, dbTimestamp, videoMeetingBasicInfos, message),
                dbTimestamp.get(), videoMeetingBasicInfos, message.get());
    }
    protected abstract void process(int retcode, long dbTimestamp, ArrayList<VideoMeetingBasicInfo> videoMeetingBasicInfos, String message);
}
