/*
 * Has no constructor, so a sender fills only the fields its case needs; uploadCount starts at -1,
 * ids at 0 and references at null.
 */
package com.belrebex.core.eventbus;

import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;

import java.util.List;

public class EventRolodex {
    /**
     * -1 lies outside any real count of zero or more, so a receiver can tell that no count was
     * set.
     */
    public int uploadCount = -1;//同步数量
    public RolodexInfoVo appendRolodex;//添加的名片
    public RolodexInfo editRolodex;//修改的名片

    public RolodexInfo newRolodex;//刷新列表界面使用
    public BCradInfo editCardInfo;//如果是百度名片更新编辑界面

    public String cloudCardId;//需要添加到云名片中
    public String deleteCardId;//云名片删除
    public List<String> selectIds;//名片多选情况

    public long groupId;//名片分组id
    public long deleteGroupId;//删除的名片分组id
}
