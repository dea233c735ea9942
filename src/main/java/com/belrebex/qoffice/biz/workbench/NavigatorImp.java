/*
 * Implements the router NavigatorService as a singleton under the key "app", so other modules can
 * open memo and reminder creation or get the main screen intent. A mail reminder becomes a
 * TeamRemindVo with fromSource 1, the given extra, and the senders other than the current user as
 * members flagged for reminding. Memo creation builds a MemoVO with fromSource 1 and opens it
 * through Navigator.
 */
package com.belrebex.qoffice.biz.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.workbench.model.memo.MemoVO;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.NavigatorService;

import java.util.ArrayList;
import java.util.List;

@RouterService(interfaces = NavigatorService.class, key = "app", singleton = true)
public class NavigatorImp implements NavigatorService {

  @Override
  public void createNewRemindActivityForMail(Activity activity, String content,
      List<IUserVo> vos, String extra) {

    TeamRemindVo vo = new TeamRemindVo();
    vo.setContent(content);
    vo.setFromSource(1);

    // Members are set only when vos has entries. If every entry is the current user, an empty
    // member list is set.
    if (CollectionsUtil.isNotEmpty(vos)) {
      List<TeamRemindMemberVo> memberVos = new ArrayList<>();
      for (IUserVo senderVo : vos) {
        // Each sender uid is compared to the current user's id, and a match is skipped so the user
        // does not become a member of their own reminder.
        if (!AccountManager.getInstance().getUserId().equals(senderVo.getUid())) {
          TeamRemindMemberVo member = new TeamRemindMemberVo();
          member.setUid(senderVo.getUid());
          member.setName(senderVo.getName());
          member.setRemind(true);
          memberVos.add(member);
        }
      }
      vo.setMembers(memberVos);
    }
    vo.setFromSource(1);
    vo.setExtra(extra);

    CreateOrEditNewRemindActivity.startCreateActivity(activity, vo);
  }

  @Override
  public void navigateToCreateMemo(Context context, String content, String extra) {
    MemoVO memoVO = new MemoVO();
    memoVO.setContent(content);
    memoVO.setExtra(extra);
    memoVO.setFromSource(1);
    Navigator.getInstance().navigateToCreateMemo(context, memoVO);
  }

  @Override
  public Intent getMainIntent(Context context) {
    return new Intent(context, MainActivity.class);
  }

  @Override
  public void startCallForIds(Context context, List<Long> ids) {
  }
}
