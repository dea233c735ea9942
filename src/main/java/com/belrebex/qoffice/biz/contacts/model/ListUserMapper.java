/*
 * Turns admin or member lists into ListUserVo rows; a null or empty input yields a new empty list.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import java.util.ArrayList;
import java.util.List;

public class ListUserMapper {

    public static List<ListUserVo> adminInfoToListUserVos(List<AdminInfo> infos) {
        List<ListUserVo> listUserVos = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(infos)) {
            for (AdminInfo info : infos) {
                ListUserVo listUserVo = new ListUserVo(info);
                listUserVos.add(listUserVo);
            }
        }
        return listUserVos;
    }


    public static List<ListUserVo> memberVoToListUserVos(List<MemberVo> memberVos) {
        List<ListUserVo> listUserVos = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(memberVos)) {
            for (MemberVo info : memberVos) {
                ListUserVo listUserVo = new ListUserVo(info);
                // contains uses ListUserVo.equals, which compares uid, so only the first member
                // for each uid is kept; admin lists are not deduplicated. Each check scans the
                // list built so far, giving quadratic time.
                if (!listUserVos.contains(listUserVo)) {
                    listUserVos.add(listUserVo);
                }
            }
        }
        return listUserVos;
    }
}
