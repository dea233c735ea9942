/*
 * Robolectric tests of the invitation text and links that ConfUI builds from one ConfInfo for each
 * ShareTypeEnum. setUp initialises Utils and HWMBizSdk and sets the router's join type before any
 * test runs, then fills a ConfInfo whose guest and audience links and passwords all differ. Each
 * test reads that ConfInfo back through ConfUI: the share handle's channel list, the share-URL
 * lookup or the share-content builder. The assertions then check which link, password and meeting
 * id end up in the result.
 */
package com.huawei.hwmconf.presentation;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.dependency.IShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.CopyShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.EmailShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.dependency.share.model.SmsShareModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the share and invite entries of a webinar hand out: the audience gets the audience link
 * and password, guests the guest ones, and the meeting id is the bound VMR's when there is one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfShareContentRulesTest {
    /**
     * Robolectric's application, used as the context for share actions and for reading the
     * clipboard back.
     */
    private Application app;

    /**
     * Rebuilt before every test, so the VMR id set in one test does not carry into another.
     */
    private ConfInfo info;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        HWMBizSdk.init(app, null, null);
        ConfRouter.setJoinConfType(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF);
        info = new ConfInfo();
        info.setConfSubject("周会");
        // A nine-digit id, so the assertions can look for it in the three-digit groups the
        // invitation text uses, such as "987 654 321".
        info.setConfId("987654321");
        // The guest password differs from the audience one set below, so a check on the text shows
        // which of the two was used.
        info.setConfPwd("111222");
        info.setConfStartTime("2026-12-14 02:00");
        info.setConfEndTime("2026-12-14 03:00");
        info.setConfGuestUri("https://meeting.example/guest");
        info.setAudienceJoinUri("https://meeting.example/audience");
        info.setAudienceJoinPwd("333444");
    }

    @Test
    public void copyingTheAudienceInvitationPutsTheAudienceLinkOnTheClipboard() {
        // The audience share type is chosen here; the channel list and the copied text both depend
        // on it.
        List<IShareModel> channels = ConfUI.getShareHandle().buildShareItems(app, info,
                ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
        List<Class<?>> kinds = new ArrayList<>();
        for (IShareModel channel : channels) {
            kinds.add(channel.getClass());
        }
        // Pins the exact channel order, which is what makes index 2 below the copy channel.
        assertEquals(Arrays.asList(SmsShareModel.class, EmailShareModel.class, CopyShareModel.class), kinds);

        // Running the copy channel's action writes the invitation to the clipboard, and the next
        // lines read it back as plain text.
        channels.get(2).handleShareAction(app);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.contains("https://meeting.example/audience"));
        assertTrue(text, text.contains("987 654 321"));
        assertTrue(text, text.contains("333444"));
        // The guest password must not appear in an audience invitation.
        assertFalse(text, text.contains("111222"));
    }

    @Test
    public void audienceSharesGetTheAudienceLinkAndOthersTheGuestLink() {
        assertEquals("https://meeting.example/audience",
                ConfUI.getWeChatShareUrlByShareType(info, ShareTypeEnum.SHARE_IN_PREPARE_WEBINAR_AUDIENCE));
        assertEquals("https://meeting.example/guest",
                ConfUI.getWeChatShareUrlByShareType(info, ShareTypeEnum.SHARE_IN_WEBINAR_GUEST));
        // A null ConfInfo yields an empty string rather than an exception.
        assertEquals("", ConfUI.getWeChatShareUrlByShareType(null, ShareTypeEnum.SHARE_IN_CONF));
    }

    @Test
    public void guestInvitationCarriesTheBoundVmrIdAndTheGuestPassword() {
        // With a bound VMR id set, the invitation shows that id in place of the meeting id
        // "987654321".
        info.setVmrConferenceId("555666777");
        String guest = ConfUI.getShareContentByShareType(info, ShareTypeEnum.SHARE_IN_WEBINAR_GUEST, "",
                new String[] {"张三"});
        assertTrue(guest, guest.contains("https://meeting.example/guest"));
        assertTrue(guest, guest.contains("555 666 777"));
        assertTrue(guest, guest.contains("111222"));
    }
}
