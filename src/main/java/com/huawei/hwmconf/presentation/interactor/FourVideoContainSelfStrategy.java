/*
 * Splits a sorted attendee list into gallery pages of up to four tiles, each page starting with
 * the local user followed by up to three others. The local user's tile is built once from the
 * SDK's self info and the same object is placed on every page. Element 0 of the list is never
 * placed, because the walk starts at index 1.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 九宫格　四人视讯　含自己　页策略
 *
 */
public class FourVideoContainSelfStrategy implements GalleryVideoStrategy {
    private static final String TAG = FourVideoContainSelfStrategy.class.getSimpleName();

    @Override
    public List<GalleryVideoPagerEntity> getGalleryVideoPagerEntities(List<AttendeeInfo> sortedConfAttendees) {
        if (sortedConfAttendees == null || sortedConfAttendees.isEmpty()) {
            HCLog.w(TAG, " attendeeSet is empty ");
            return Collections.emptyList();
        }
        int rawSize = sortedConfAttendees.size();
        List<GalleryVideoPagerEntity> pagerEntities = new ArrayList<>();
        ConfAttendeeEntity selfEntity = getSelfEntity();
        // With 8 attendees, indexes 1 to 7 give pages [self,1,2,3], [self,4,5,6] and [self,7]; a
        // one-element list gives no pages at all.
        int index = 1;
        int pageNo = 1;
        while (index < rawSize) {
            List<ConfAttendeeEntity> attendeeEntities = new ArrayList<>();
            // self always takes the first slot of each page
            attendeeEntities.add(selfEntity);
            for (int i = 1; i < 4 && index < rawSize; i++, index++) {
                AttendeeInfo attendeeRaw = sortedConfAttendees.get(index);
                ConfAttendeeEntity item = new ConfAttendeeEntity();
                item.setUserId(attendeeRaw.getUserId());
                item.setSelf(false);
                attendeeEntities.add(item);
            }

            GalleryVideoPagerEntity pagerEntity = new GalleryVideoPagerEntity(attendeeEntities, pageNo++);

            pagerEntities.add(pagerEntity);
        }
        return pagerEntities;
    }

    /**
     * Marked as self, with the user id left unset when the SDK returns no self info.
     */
    private ConfAttendeeEntity getSelfEntity() {
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        ConfAttendeeEntity selfEntity = new ConfAttendeeEntity();
        selfEntity.setSelf(true);
        if (null != selfConstantInfo) {
            selfEntity.setUserId(selfConstantInfo.getUserId());
        }
        return selfEntity;
    }
}
