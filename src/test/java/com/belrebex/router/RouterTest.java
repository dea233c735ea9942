package com.belrebex.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.belrebex.component.ApplicationContext;
import com.belrebex.push.PushManagerServiceImpl;
import com.belrebex.router.service.PushManagerSerivice;
import com.belrebex.router.service.ShareManagerService;
import com.belrebex.share.ShareManagerServiceImpl;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.sankuai.waimai.router.core.UriRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Services and pages registered by the generated ServiceInit_* and UriAnnotationInit_* tables,
 * looked up through Router as the app does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /** Every page of the three generated tables: path to class name. */
    private static final String[][] PAGES = {
            {"/hwm/detail", "com.belrebex.hwm.ui.MeetingDetailActivity"},
            {"/hwm/home", "com.belrebex.hwm.ui.VideoMeetingHomeActivity"},
            {"/mail/mailSelectMemberActivity", "com.belrebex.mail.activity.detail.MailSelectMemberActivity"},
            {"/mail/mailWaitSendListActivity", "com.belrebex.mail.activity.detail.MailWaitSendListActivity"},
            {"/mail/mailSettingActivity", "com.belrebex.mail.activity.setting.MailSetting"},
            {"/mail/loginForMailActivity", "com.belrebex.mail.activity.setup.LoginForMailActivity"},
            {"/app/commonWebViewActivity", "com.belrebex.core.common.CommonWebViewActivity"},
            {"/app/downloadFileActivity", "com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity"},
            {"/app/diskSelectDirOrFileActivity", "com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity"},
            {"/app/contactAdmin", "com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity"},
            {"/app/selectDepartActivity", "com.belrebex.qoffice.biz.contacts.SelectDepartActivity"},
            {"/app/selectPersonActivity", "com.belrebex.qoffice.biz.contacts.SelectPersonActivity"},
            {"/app/selectReceiverActivity", "com.belrebex.qoffice.biz.contacts.SelectReceiverActivity"},
            {"/app/chatDetailActivity", "com.belrebex.qoffice.biz.im.ChatDetailActivity"},
            {"/app/chatJudge", "com.belrebex.qoffice.biz.im.ChatJungeActivity"},
            {"/app/commonMembersStatusActivity", "com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity"},
            {"/app/personDetail", "com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity"},
            {"/app/lockActivity", "com.belrebex.qoffice.biz.setting.handlock.LockActivity"},
            {"/app/taskDetail", "com.belrebex.qoffice.biz.task.taskdetail.TaskDetailActivity"},
            {"/app/recordersListActivity", "com.belrebex.qoffice.biz.workbench.meetremind.RecordersListActivity"},
    };

    /** Every service of the generated tables: interface, key, implementation. */
    private static final String[][] SERVICES = {
            {"com.belrebex.router.service.ShareManagerService", "share", "com.belrebex.share.ShareManagerServiceImpl"},
            {"com.belrebex.router.service.MailManagerService", "mail", "com.belrebex.mail.manager.MailManagerServiceImp"},
            {"com.belrebex.router.service.HwmService", "hwm", "com.belrebex.hwm.core.HwmServiceImpl"},
            {"com.belrebex.router.service.PushManagerSerivice", "push", "com.belrebex.push.PushManagerServiceImpl"},
            {"com.belrebex.router.service.AccountService", "app", "com.belrebex.qoffice.biz.login.data.AccountServiceImp"},
            {"com.belrebex.router.service.RedirectService", "app", "com.belrebex.core.common.RedirectServiceImp"},
            {"com.belrebex.router.service.ConversationService", "app", "com.belrebex.qoffice.biz.im.data.ConversationServiceImp"},
            {"com.belrebex.router.service.MailService", "app", "com.belrebex.core.utils.MailServiceImp"},
            {"com.belrebex.router.service.OrderCommonService", "app", "com.belrebex.qoffice.biz.workbench.OrderCommonServiceImp"},
            {"com.belrebex.router.service.WebViewService", "app", "com.belrebex.core.common.WebViewServiceImp"},
            {"com.belrebex.router.service.SearchService", "app", "com.belrebex.qoffice.biz.contacts.data.impl.SearchServiceImp"},
            {"com.belrebex.router.service.ImService", "app", "com.belrebex.qoffice.biz.im.ImServiceImp"},
            {"com.belrebex.router.service.NavigatorService", "app", "com.belrebex.qoffice.biz.workbench.NavigatorImp"},
            {"com.belrebex.router.service.AnalyticsService", "app", "com.belrebex.core.utils.AnalyticsManager"},
            {"com.belrebex.router.service.ContactService", "app", "com.belrebex.qoffice.biz.contacts.data.impl.ContactServiceImp"},
            {"com.belrebex.router.service.AppUtilsService", "app", "com.belrebex.core.utils.AppUtilsServiceImp"},
    };

    private DefaultRootUriHandler mRoot;

    @Before
    public void setUp() {
        ApplicationContext.setInstance(RuntimeEnvironment.getApplication());
        mRoot = new DefaultRootUriHandler(RuntimeEnvironment.getApplication());
        Router.init(mRoot);
    }

    private static boolean built(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    @Test
    public void servicesResolveByInterfaceAndKeyAsSingletons() throws Exception {
        ShareManagerService share = Router.getService(ShareManagerService.class, "share");
        assertTrue(share instanceof ShareManagerServiceImpl);
        assertSame(share, Router.getService(ShareManagerService.class, "share"));
        assertTrue(Router.getService(PushManagerSerivice.class, "push") instanceof PushManagerServiceImpl);
        // a key nothing registered, as the app asks for "shengwang"
        assertNull(Router.getService(ShareManagerService.class, "shengwang"));

        for (String[] s : SERVICES) {
            if (!built(s[2])) {
                continue;
            }
            Object service = Router.getService(Class.forName(s[0]), s[1]);
            assertNotNull(s[0] + "/" + s[1], service);
            assertEquals(s[2], service.getClass().getName());
        }
    }

    @Test
    public void everyGeneratedPageIsRegisteredAndStartsOnceBuilt() {
        List<IUriAnnotationInit> tables = Router.getAllServices(IUriAnnotationInit.class);
        assertEquals(3, tables.size());
        UriAnnotationHandler handler = mRoot.getAnnotationHandler();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String[] page : PAGES) {
            assertEquals(page[0], page[1], handler.getTarget("", "", page[0]));
            if (!built(page[1])) {
                continue;
            }
            DefaultUriRequest request = new DefaultUriRequest(activity, page[0]).putExtra("k", 7);
            request.start();
            assertEquals(page[0], UriRequest.CODE_SUCCEED, request.getResultCode());
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(page[1], started.getComponent().getClassName());
            assertEquals(7, started.getIntExtra("k", 0));
        }
    }

    @Test
    public void unknownPathIsNotFound() {
        DefaultUriRequest request = new DefaultUriRequest(RuntimeEnvironment.getApplication(), "/app/none");
        request.start();
        assertEquals(UriRequest.CODE_NOT_FOUND, request.getResultCode());
        assertNull(mRoot.findActivity(Uri.parse("/app/none")));
    }
}
