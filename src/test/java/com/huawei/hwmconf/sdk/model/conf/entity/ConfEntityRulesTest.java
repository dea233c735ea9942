/*
 * Checks the converters between the app's conference models and the SDK's: attendees both ways, a
 * conference detail into the detail model and then into ConfInfo, and an edited booking into a
 * modify request. Each test builds its input with setters, converts it, and checks field by field
 * how values and enums are mapped. The prompt language is taken from the locale set by each test's
 * qualifiers.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import android.app.Application;

import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the conference data layer: attendees to and from the SDK, a conference detail to the
 * detail screen's model, and an edited booking to the SDK's modify request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfEntityRulesTest {

    /**
     * Builds an attendee with only number, type and role set, leaving the rest at the model's
     * defaults.
     */
    private static AttendeeModel attendee(String number, HwmAttendeeType type, ConfRole role) {
        AttendeeModel model = new AttendeeModel();
        model.setNumber(number);
        model.setType(type);
        model.setRole(role);
        return model;
    }

    @Test
    public void attendeesGoToTheSdkWithTypeRoleAndThirdAccount() {
        // An attendee with only a third-party id and a name, no type or role, comes out as a
        // normal attendee with the attendee role, and its id becomes the SDK third account.
        AttendeeModel picked = new AttendeeModel();
        picked.setThirdUserId("u-1");
        picked.setName("张三");
        // List order is kept: the mobile host becomes ROLE_HOST with the mobile type, and the
        // terminal attendee keeps the terminal type and the attendee role.
        List<AttendeeBaseInfo> infos = AttendeeModel.transform(Arrays.asList(picked,
                attendee("13800000000", HwmAttendeeType.ATTENDEE_TYPE_MOBILE, ConfRole.HOST),
                attendee("8001", HwmAttendeeType.ATTENDEE_TYPE_TERMINAL, ConfRole.ATTENDEE)));

        assertEquals(3, infos.size());
        assertEquals("u-1", infos.get(0).getThirdAccount());
        assertEquals("张三", infos.get(0).getName());
        assertEquals(AttendeeType.ATTENDEE_TYPE_NORMAL, infos.get(0).getType());
        assertEquals(com.huawei.hwmsdk.enums.ConfRole.ROLE_ATTENDEE, infos.get(0).getRole());
        assertEquals(AttendeeType.ATTENDEE_TYPE_MOBILE, infos.get(1).getType());
        assertEquals(com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST, infos.get(1).getRole());
        assertEquals(AttendeeType.ATTENDEE_TYPE_TERMINAL, infos.get(2).getType());
        assertEquals(com.huawei.hwmsdk.enums.ConfRole.ROLE_ATTENDEE, infos.get(2).getRole());
        // A null list gives null, not an empty list.
        assertNull(AttendeeModel.transform(null));
    }

    @Test
    public void conferenceDetailBecomesTheDetailModelAndConfInfo() {
        // Two SDK attendees: a host of normal type with a third account, and a co-host of board
        // type.
        AttendeeBaseInfo host = new AttendeeBaseInfo().setNumber("1").setThirdAccount("u-host")
                .setRole(com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST).setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        AttendeeBaseInfo cohost = new AttendeeBaseInfo().setNumber("2")
                .setRole(com.huawei.hwmsdk.enums.ConfRole.ROLE_COHOST).setType(AttendeeType.ATTENDEE_TYPE_BOARD);
        ConfDetail detail = new ConfDetail().setConfId("9001").setVmrConfId("vmr-1").setConfSubject("周会")
                .setHostPwd("111").setGuestPwd("222").setMediaType(ConfMediaType.CONF_MEDIA_VIDEO)
                .setConfAllowJoinUserType(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER)
                .setConfServerType(ConfServerType.RTC).setSelfConfRole(com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST)
                .setIsWebinar(true).setIsVmr(true).setDurationMinutes(45)
                .setAttendeeList(new AddAttendeeList().setAttendees(Arrays.asList(host, cohost)));

        // Video media gives isVideo, the invited-user join rule becomes PERMIT_INVITED_USER, the
        // webinar flag gives WEBINAR, the VMR flag becomes 1, and the 45 minutes and the host's
        // third account carry over.
        ConfDetailModel model = ConfDetailModel.transform(detail);
        assertTrue(model.isVideo());
        assertEquals(JoinConfPermissionType.PERMIT_INVITED_USER, model.getCallInRestrictionType());
        assertEquals(ConfRole.HOST, model.getConfRole());
        assertEquals(ConfType.WEBINAR, model.getConfType());
        assertEquals(1, model.getVmrFlag());
        assertEquals(45, model.getMinutes());
        assertEquals("u-host", model.getAttendeeModels().get(0).getThirdUserId());
        // back to the SDK: the host stays host, a co-host is an attendee, an unknown type is normal
        List<AttendeeBaseInfo> again = AttendeeModel.transform(model.getAttendeeModels());
        // Back in SDK form, the host stays host, the co-host becomes an attendee, and its board
        // type comes back as normal.
        assertEquals(com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST, again.get(0).getRole());
        assertEquals(com.huawei.hwmsdk.enums.ConfRole.ROLE_ATTENDEE, again.get(1).getRole());
        assertEquals(AttendeeType.ATTENDEE_TYPE_NORMAL, again.get(1).getType());

        // Host and guest passwords become the chair and conference passwords, and the RTC server
        // type becomes AV_TYPE_RTC.
        ConfInfo info = ConfDetailModel.transformToConfInfo(model);
        assertEquals("9001", info.getConfId());
        assertEquals("vmr-1", info.getVmrConferenceId());
        assertEquals("111", info.getConfChairPwd());
        assertEquals("222", info.getConfPwd());
        assertEquals(MediaServerType.AV_TYPE_RTC, info.getMediaServerType());
        assertEquals(ConfType.WEBINAR, info.getConfType());

        // The same detail set to audio, with a co-host self role and no attendee list, gives no
        // video, a null role and an empty attendee list rather than null.
        ConfDetailModel audio = ConfDetailModel.transform(detail.setMediaType(ConfMediaType.CONF_MEDIA_AUDIO)
                .setSelfConfRole(com.huawei.hwmsdk.enums.ConfRole.ROLE_COHOST).setAttendeeList(null));
        assertFalse(audio.isVideo());
        assertNull(audio.getConfRole());
        assertTrue(audio.getAttendeeModels().isEmpty());
    }

    /**
     * A fixed audio booking with one host attendee of null type, password required, company-only
     * join, auto record, mail and calendar on; each test gets a new one.
     */
    private static EditConfParamEx editParam() {
        EditConfParam param = new EditConfParam();
        param.setConfId("9001");
        param.setConfSubject("周会");
        param.setStartTime(1767225600L);
        param.setDuration(60);
        param.setConfType(MeetingType.CONF_AUDIO);
        param.setNeedConfPwd(true);
        param.setAttendees(Collections.singletonList(attendee("8001", null, ConfRole.HOST)));
        param.setJoinConfRestrictionType(JoinConfPermissionType.PERMIT_ENTERPRISE_USER);
        param.setAutoRecord(true);
        param.setMailOn(true);
        param.setEmailCalenderOn(true);
        return new EditConfParamEx(param);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void editedBookingReachesTheModifyRequest() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        EditConfParamEx edit = editParam();
        // The waiting room is off when the booking never sets it.
        assertFalse(edit.isOpenWaitingRoom());

        ModifyConfParam modify = EditConfParamEx.transform(edit);
        ConfCommonParam common = modify.getConfCommonParam();
        assertEquals("9001", modify.getConfId());
        // Id, start time and the 60-minute length pass straight into the request, and with mail
        // and calendar on the request asks for a calendar notice.
        assertEquals(1767225600L, modify.getStartTime());
        assertEquals(60, modify.getConfLen());
        assertTrue(modify.getIsSendCalendarNotify());
        assertEquals(ConfMediaType.CONF_MEDIA_AUDIO, common.getConfMediaType());
        assertEquals("周会", common.getSubject());
        // The attendee count follows the one attendee, and its host role survives even though its
        // type is null.
        assertEquals(1, common.getNumOfAttendee());
        assertEquals(com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST, common.getAttendees().get(0).getRole());
        // auto record alone turns recording on
        assertEquals(ConfRecordMode.CONF_RECORD_RECORD, common.getRecordMode());
        // A required conference password means guests may not join without one, and company-only
        // join becomes CONF_ALLOW_JOIN_IN_COMPANY_USER.
        assertFalse(common.getIsGuestJoinConfWithoutPwd());
        assertEquals(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, common.getConfAllowJoinUser());
        assertEquals(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN, common.getPromptLanguage());
        // VMR fields only go with the VMR flag
        assertFalse(common.getVmrFlag());
        assertNull(common.getVmrId());

        // Turning on the VMR flag with an id, and turning off auto record and the password,
        // changes the same booking for a second conversion.
        edit.setVmrIdFlag(true);
        edit.setVmrId("vmr-1");
        edit.setAutoRecord(false);
        edit.setNeedConfPwd(false);
        common = EditConfParamEx.transform(edit).getConfCommonParam();
        assertTrue(common.getVmrFlag());
        assertEquals("vmr-1", common.getVmrId());
        // With the flag on, the id is sent with RANDOM_ID as its type, recording is disabled, and
        // guests may join without a password.
        assertEquals(VmrIdType.RANDOM_ID, common.getVmrIdType());
        assertEquals(ConfRecordMode.CONF_RECORD_DISABLE, common.getRecordMode());
        assertTrue(common.getIsGuestJoinConfWithoutPwd());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void otherLanguagesGetEnglishPrompts() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        assertEquals(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US,
                EditConfParamEx.transform(editParam()).getConfCommonParam().getPromptLanguage());
    }
}
