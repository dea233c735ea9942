/*
 * Registers fourteen /app routes, each mapped to an activity class by name string with empty
 * scheme and host. ServiceInit_6e669f83eb14807c291681f3de69d6ba publishes this class to
 * ServiceLoader.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_b6d4ad22558fb070af155e3215215565 implements IUriAnnotationInit {
    public UriAnnotationInit_b6d4ad22558fb070af155e3215215565() {
    }

    /**
     * Targets are plain strings, so renaming or moving one of these activities is not caught at
     * compile time; the route then points at a missing class.
     */
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/app/commonWebViewActivity", "com.belrebex.core.common.CommonWebViewActivity", false);
        handler.register("", "", "/app/downloadFileActivity", "com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity", false);
        handler.register("", "", "/app/diskSelectDirOrFileActivity", "com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity", false);
        handler.register("", "", "/app/contactAdmin", "com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity", false);
        handler.register("", "", "/app/selectDepartActivity", "com.belrebex.qoffice.biz.contacts.SelectDepartActivity", false);
        handler.register("", "", "/app/selectPersonActivity", "com.belrebex.qoffice.biz.contacts.SelectPersonActivity", false);
        handler.register("", "", "/app/selectReceiverActivity", "com.belrebex.qoffice.biz.contacts.SelectReceiverActivity", false);
        handler.register("", "", "/app/chatDetailActivity", "com.belrebex.qoffice.biz.im.ChatDetailActivity", false);
        // The path says chatJudge while the target class is ChatJungeActivity, so searching for
        // one name will not find the other.
        handler.register("", "", "/app/chatJudge", "com.belrebex.qoffice.biz.im.ChatJungeActivity", false);
        handler.register("", "", "/app/commonMembersStatusActivity", "com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity", false);
        handler.register("", "", "/app/personDetail", "com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity", false);
        handler.register("", "", "/app/lockActivity", "com.belrebex.qoffice.biz.setting.handlock.LockActivity", false);
        handler.register("", "", "/app/taskDetail", "com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity", false);
        handler.register("", "", "/app/recordersListActivity", "com.belrebex.qoffice.biz.workbench.meetremind.RecordersListActivity", false);
    }
}
