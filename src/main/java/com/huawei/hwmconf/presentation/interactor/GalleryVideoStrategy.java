/*
 * Declares how a sorted attendee list becomes gallery pager entities; GalleryVideoStrategyFactory
 * keeps one shared instance per mapped mode and returns null for any unmapped mode.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface GalleryVideoStrategy {
    List<GalleryVideoPagerEntity> getGalleryVideoPagerEntities(List<AttendeeInfo> sortedConfAttendees);
}
