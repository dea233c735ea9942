/*
 * Flattens a pair of user lists into display rows. Each list that is not empty adds a title row
 * and then one row per user, pair.first before pair.second.
 */
package com.belrebex.qoffice.biz.zhuanban;

import android.util.Pair;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.zhuanban.data.model.ZhuanBanViewItem;

import java.util.ArrayList;

public class ZBUtils {

    /**
     * For example, one user in first and two in second give five rows: title, user, title, user,
     * user. The pair itself must not be null.
     */
    public static ArrayList<ZhuanBanViewItem> buildTitleList(Pair<ArrayList<UserVo>, ArrayList<UserVo>> pair) {
        ArrayList<ZhuanBanViewItem> list = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(pair.first)) {
            list.add(new ZhuanBanViewItem("TA 汇报的上级"));
            for (UserVo userVo : pair.first) {
                list.add(new ZhuanBanViewItem(userVo));
            }
        }
        if (CollectionsUtil.isNotEmpty(pair.second)) {
            list.add(new ZhuanBanViewItem("TA 管理的下属"));
            for (UserVo userVo : pair.second) {
                list.add(new ZhuanBanViewItem(userVo));
            }
        }
        return list;
    }

}
