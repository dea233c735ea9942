package com.belrebex.base.qoffice.common;

/**
 * Every field here is implicitly public, static and final, so each Event is built once when this
 * interface is first initialised and shared by all callers. Each constructor call passes three
 * strings: the field's own name, a code shared by one block of entries, and a number. Within a
 * block the number alone tells entries apart. Keep the first string equal to the field name when
 * adding an entry, as every existing one does. Pick a third string not used elsewhere in the file.
 * Two entries with the same pair would differ only by their first string.
 */
public interface EventConstant {

    //-----------------------登录模块----------------------------
    //密码登录按钮点击
    Event loginbutton_click = new Event(
            "loginbutton_click",
            "101",
            "1");
    //记住密码的选择
    Event passwordremember_click = new Event(
            "passwordremember_click",
            "101",
            "2");
    //随行码登录按钮点击
    Event cannotloginbutton_click = new Event(
            "cannotloginbutton_click",
            "101",
            "3");
    //随行码又点击再发一次按钮
    Event code_messageagain_click = new Event(
            "code_messageagain_click",
            "101",
            "4");
    //发送消息按钮点击
    Event codecall_click = new Event(
            "codecall_click",
            "101",
            "5");
    //密码设置界面的密码设置按钮点击
    Event passwordset_click = new Event(
            "passwordset_click",
            "101",
            "6");
    //设置密码界面填写密码输入框后，点击提交按钮
    Event passwordsubmitbutton_click = new Event(
            "passwordsubmitbutton_click",
            "101",
            "7");
    //PING测试界面的输入地址点击
    Event pingbutton_click = new Event(
            "pingbutton_click",
            "101",
            "8");
    //登录界面-点击忘记密码-点击找回密码
    Event loginpage_forgetpsw_click = new Event(
            "loginpage_forgetpsw_click",
            "101",
            "9");
    //启动页点击到注册页
    Event startpage_register_click = new Event(
            "startpage_register_click",
            "101",
            "10");
    //启动页点击到登录页
    Event startpage_login_click = new Event(
            "startpage_login_click",
            "101",
            "11");

    //启动页点击查看详情
    Event startpage_viewdetails_click = new Event(
            "startpage_viewdetails_click",
            "102",
            "12");
    //启动页浏览图片
    Event startpage_pic_click = new Event(
            "startpage_pic_click",
            "102",
            "13");
    //启动页点击跳过
    Event startpage_skip_click = new Event(
            "startpage_skip_click",
            "102",
            "14");

    //启动页注册时点击服务协议
    Event startpage_register_serviceagreement_click = new Event(
            "startpage_register_serviceagreement_click",
            "101",
            "15");
    //启动页点击下一步
    Event startpage_register_next_click = new Event(
            "startpage_register_next_click",
            "101",
            "16");
    //启动页-用户注册-手机号输入页点击完成
    Event startpage_register_next_entername_click = new Event(
            "startpage_register_next_entername_click",
            "101",
            "17");
    //启动页-手机号注册-完成设置成功页面-点击完成
    Event startpage_register_next_displaypassword_click = new Event(
            "startpage_register_next_displaypassword_click",
            "101",
            "18");
    //启动页注册图标
    Event login_registered_click = new Event(
            "login_registered_click",
            "101",
            "19");
    //启动页获取验证码
    Event login_captcha_click = new Event(
            "login_captcha_click",
            "101",
            "20");
    //启动页更多点击
    Event login_more_click = new Event(
            "login_more_click",
            "101",
            "21");

    //启动页更多页面重置按钮点击
    Event more_reset_click = new Event(
            "more_reset_click",
            "101",
            "22");
    //启动页更多页面网络切换按钮点击
    Event more_network_click = new Event(
            "more_network_click",
            "101",
            "23");

    //启动页更多页面服务选择按钮点击
    Event more_service_click = new Event(
            "more_service_click",
            "101",
            "24");

    //启动页更多页面帮助点击
    Event more_help_click = new Event(
            "more_help_click",
            "101",
            "25");
    //启动页跳转到单点登录
    Event login_single_click = new Event(
            "login_single_click",
            "101",
            "26");
    //印象云组织登录新方案点击事件
    Event withoutpassportlogin_click = new Event(
            "withoutpassportlogin_click",
            "101",
            "523");

    //-----------------------通讯模块----------------------------

    //跳转app小程序的点击入口事件
    Event appbutton_click = new Event(
            "appbutton_click",
            "103",
            "101");

    //跳转最近联系人列表入口事件
    Event calllogbutton_click = new Event(
            "calllogbutton_click",
            "103",
            "102");
    //聊天页公共区域点击星号
    Event secretchat_click = new Event(
            "secretchat_click",
            "103",
            "900");
    //聊天页公共区域点击火箭
    Event rocketmessage_click = new Event(
            "rocketmessage_click",
            "103",
            "901");
    //消息页顶部通知cell点击
    Event message_banner_click = new Event(
            "message_banner_click",
            "103",
            "999");
    //消息页顶部通知关闭按钮点击
    Event message_banner_close_click = new Event(
            "message_banner_close_click",
            "103",
            "998");
    //会话点击搜索框
    Event conversationsearch_click = new Event(
            "conversationsearch_click",
            "103",
            "103");
    //会话点击会话页签
    Event conversationtab_click = new Event(
            "conversationtab_click",
            "103",
            "104");
    //会话-服务号首页-服务号卡片点击
    Event serviceaccount_messagelist_serviceaccount_click = new Event(
            "serviceaccount_messagelist_serviceaccount_click",
            "103",
            "160");
    //会话-个签气泡点击个性签名
    Event signature_click = new Event(
            "signature_click",
            "103",
            "105");
    //会话-id-点击单聊
    Event singlechat_click = new Event(
            "singlechat_click",
            "103",
            "106");
    //会话-id-点击群聊
    Event groupchat_click = new Event(
            "groupchat_click",
            "103",
            "107");
    //会话-id-点击公告
    Event bulletin_click = new Event(
            "bulletin_click",
            "103",
            "108");
    //会话-id-点击任务
    Event task_click = new Event(
            "task_click",
            "103",
            "109");
    //会话-id-点击系统消息
    Event systemmessages_click = new Event(
            "systemmessages_click",
            "103",
            "110");
    //会话-id-点击审批消息
    Event approvalmessages_click = new Event(
            "approvalmessages_click",
            "103",
            "111");
    //会话-id-点击通话按钮
    Event conversationcallbutton_click = new Event(
            "conversationcallbutton_click",
            "103",
            "113");

    //消息页公共区域点击星号
    Event chatpage_secretchat_click = new Event(
            "chatpage_secretchat_click",
            "103",
            "902");
    //消息页公共区域点击火箭
    Event chatpage_rocketmessage_click = new Event(
            "chatpage_rocketmessage_click",
            "103",
            "903");
    //页面任务按钮事件
    Event importantmessagebutton_click = new Event(
            "importantmessagebutton_click",
            "103",
            "114");
    //会话页面已读详情点击
    Event messagereaddetail_click = new Event(
            "messagereaddetail_click",
            "103",
            "115");
    //选择说话（听筒or扬声器）
    Event voicelisten_active = new Event(
            "voicelisten_active",
            "103",
            "117");
    //选择语音
    Event voiceselect_click = new Event(
            "voiceselect_click",
            "103",
            "116");
    //会话页面-聊天气泡长按
    Event chatbubble_longpress = new Event(
            "chatbubble_longpress",
            "103",
            "118");
    //消息页面-聊天区域功能图片
    Event chatarea_function_picture = new Event(
            "chatarea_function_picture",
            "103",
            "119");

    //消息页面-点击投票功能
    Event chatarea_function_vote = new Event(
            "chatarea_function_vote",
            "103",
            "120");

    //消息页面-点击名片功能
    Event chatarea_function_namecard = new Event(
            "chatarea_function_namecard",
            "103",
            "121");
    /**
     * This entry and the five after it all use the "103" block code. They take numbers 5000 to
     * 5005, well above the 100s range used nearby. Do not reuse any of these numbers for other
     * "103" entries.
     */
    Event chatarea_function_intimemessage = new Event(
            "chatarea_function_intimemessage",
            "103",
            "5000");
    /**
     * This uses the "103" block code with number 5001, continuing the run that starts at 5000.
     */
    Event voice_switch = new Event(
            "voice_switch",
            "103",
            "5001");
    /**
     * This uses the "103" block code with number 5002.
     */
    Event text_switch = new Event(
            "text_switch",
            "103",
            "5002");
    /**
     * The name here has no screen prefix, unlike most entries. Its block code "103" and number
     * 5003 are what tell it apart.
     */
    Event close_click = new Event(
            "close_click",
            "103",
            "5003");
    /**
     * This uses the "103" block code with number 5004. The name has no screen prefix, like the
     * entry above.
     */
    Event send_click = new Event(
            "send_click",
            "103",
            "5004");
    /**
     * This closes the run at 5005. The next "103" entry drops back to 122.
     */
    Event intimemessagecard_click = new Event(
            "intimemessagecard_click",
            "103",
            "5005");
     //聊天区域-安全模式点击
    Event chatarea_securechat = new Event(
            "chatarea_securechat",
            "103",
            "122");

    //服务号卡片-进入服务号会话详情
    Event serviceaccount_chat_serviceaccountcard_click = new Event(
            "serviceaccount_chat_serviceaccountcard_click",
            "103",
            "161");
    //会话中便签卡片点击
    Event note_chat_notecard_click = new Event(
            "note_chat_notecard_click",
            "103",
            "164");
    //聊天选择免打扰
    Event chatdnd_select = new Event(
            "chatdnd_select",
            "103",
            "123");
    //聊天取消免打扰
    Event chatdnd_selectoff = new Event(
            "chatdnd_selectoff",
            "103",
            "124");
    //聊天窗口点击固定到顶部
    Event chattop_select = new Event(
            "chattop_select",
            "103",
            "125");
    /**
     * This starts the urobot_details_more group, numbered 129 to 134. Numbers 126 to 128 are not
     * used anywhere in this file.
     */
    Event urobot_details_more_click = new Event(
            "urobot_details_more_click",
            "103",
            "129");

    /**
     * This uses number 130. The field and name keep the capital letter in "Chat". The first string
     * is used exactly as written, so changing its case changes the value.
     */
    Event urobot_details_more_Chat = new Event(
            "urobot_details_more_Chat",
            "103",
            "130");
    /**
     * This uses number 131. The mixed case in "Moments" appears in both the field and the first
     * string.
     */
    Event urobot_details_more_Moments = new Event(
            "urobot_details_more_Moments",
            "103",
            "131");
    /**
     * This uses number 132. The mixed case in "WeChat" appears in both the field and the first
     * string.
     */
    Event urobot_details_more_WeChat = new Event(
            "urobot_details_more_WeChat",
            "103",
            "132");
    /**
     * This uses number 133. The mixed case in "Safari" appears in both the field and the first
     * string.
     */
    Event urobot_details_more_Safari = new Event(
            "urobot_details_more_Safari",
            "103",
            "133");
    /**
     * This uses number 134, the last of the urobot_details_more group.
     */
    Event urobot_details_more_CopyURL = new Event(
            "urobot_details_more_CopyURL",
            "103",
            "134");
    /**
     * This starts the urobot menu group, numbered from 3435. It jumps from the 130s to the 3400s
     * under the same "103" block code.
     */
    Event urobot_onelevelmenuone_click = new Event(
            "urobot_onelevelmenuone_click",
            "103",
            "3435");
    /**
     * This uses number 3436, right after the first menu entry.
     */
    Event urobot_onelevelmenutwo_click = new Event(
            "urobot_onelevelmenutwo_click",
            "103",
            "3436");
    /**
     * This uses number 3437. It is a second-level entry under the menutwo entry above.
     */
    Event urobot_onelevelmenutwo_twolevelmenuone_click = new Event(
            "urobot_onelevelmenutwo_twolevelmenuone_click",
            "103",
            "3437");
    /**
     * This uses number 3438, the second sub-entry under menutwo.
     */
    Event urobot_onelevelmenutwo_twolevelmenutwo_click = new Event(
            "urobot_onelevelmenutwo_twolevelmenutwo_click",
            "103",
            "3438");
    /**
     * This uses number 3439.
     */
    Event urobot_onelevelmenuthree_click = new Event(
            "urobot_onelevelmenuthree_click",
            "103",
            "3439");
    /**
     * This uses number 3440. It is a sub-entry under the menuthree entry just above.
     */
    Event urobot_onelevelmenuthree_twolevelmenuone_click = new Event(
            "urobot_onelevelmenuthree_twolevelmenuone_click",
            "103",
            "3440");
    /**
     * This uses number 3441.
     */
    Event urobot_inputframe_click = new Event(
            "urobot_inputframe_click",
            "103",
            "3441");
    /**
     * This uses number 3442.
     */
    Event urobot_phonetic_click = new Event(
            "urobot_phonetic_click",
            "103",
            "3442");
    /**
     * This uses number 3443. The name ends in "clcik", and the first string matches it exactly.
     * The two must stay in step.
     */
    Event urobot_picture_clcik = new Event(
            "urobot_picture_clcik",
            "103",
            "3443");
    /**
     * This uses number 3444. The name ends in "clcik", and the first string matches it exactly.
     */
    Event urobot_camera_clcik = new Event(
            "urobot_camera_clcik",
            "103",
            "3444");
    /**
     * This uses number 3445.
     */
    Event urobot_inputframe_send_click = new Event(
            "urobot_inputframe_send_click",
            "103",
            "3445");
    /**
     * This uses number 3446.
     */
    Event urobot_detail_pastmessage_click = new Event(
            "urobot_detail_pastmessage_click",
            "103",
            "3446");
    /**
     * This uses number 3447, the last of the 3435 to 3447 run.
     */
    Event messagetab_doubleclick = new Event(
            "messagetab_doubleclick",
            "103",
            "3447");

    /**
     * This starts a "103" run numbered 2017 to 2035. It sits between the 3400s run above and the
     * 4400s entries further down.
     */
    Event departmentgroup_announcement_click = new Event(
            "departmentgroup_announcement_click",
            "103",
            "2017");
    /**
     * This uses number 2018.
     */
    Event departmentgroup_contact_click = new Event(
            "departmentgroup_contact_click",
            "103",
            "2018");
    /**
     * This uses number 2019.
     */
    Event departmentgroup_announcementbanner_click = new Event(
            "departmentgroup_announcementbanner_click",
            "103",
            "2019");
    /**
     * This uses number 2020. It pairs with the banner click entry above, which uses 2019.
     */
    Event departmentgroup_announcementbanner_close = new Event(
            "departmentgroup_announcementbanner_close",
            "103",
            "2020");
    /**
     * This uses number 2021. It starts three applypage entries, numbered 2021 to 2023.
     */
    Event applypage_applybutton_click = new Event(
            "applypage_applybutton_click",
            "103",
            "2021");
    /**
     * This uses number 2022. The word "consultion" is spelled the same way in the field and the
     * first string.
     */
    Event applypage_consultionbutton_click = new Event(
            "applypage_consultionbutton_click",
            "103",
            "2022");
    /**
     * This uses number 2023.
     */
    Event applypage_recommendationbutton_click = new Event(
            "applypage_recommendationbutton_click",
            "103",
            "2023");
    /**
     * This uses number 2024.
     */
    Event ordinarygroup_announcement_click = new Event(
            "ordinarygroup_announcement_click",
            "103",
            "2024");
    /**
     * This uses number 2025.
     */
    Event ordinarygroup_transfer_click = new Event(
            "ordinarygroup_transfer_click",
            "103",
            "2025");
    /**
     * This uses number 2026. It starts three inputbox entries, numbered 2026 to 2028.
     */
    Event inputbox_shoot_click = new Event(
            "inputbox_shoot_click",
            "103",
            "2026");
    /**
     * This uses number 2027.
     */
    Event inputbox_task_click = new Event(
            "inputbox_task_click",
            "103",
            "2027");
    /**
     * This uses number 2028.
     */
    Event inputbox_location_click = new Event(
            "inputbox_location_click",
            "103",
            "2028");
    /**
     * This uses number 2029.
     */
    Event chatpage_locationcard_click = new Event(
            "chatpage_locationcard_click",
            "103",
            "2029");

    /**
     * This uses number 2030. It starts the sendpage entries, numbered 2030 and 2031.
     */
    Event sendpage_map_drag = new Event(
            "sendpage_map_drag",
            "103",
            "2030");
    /**
     * This uses number 2031.
     */
    Event sendpage_locationicon_click = new Event(
            "sendpage_locationicon_click",
            "103",
            "2031");
    /**
     * This uses number 2032. It starts the viewpage entries, numbered 2032 to 2035.
     */
    Event viewpage_navigationicon_click = new Event(
            "viewpage_navigationicon_click",
            "103",
            "2032");
    /**
     * This uses number 2033.
     */
    Event viewpage_locationicon_click = new Event(
            "viewpage_locationicon_click",
            "103",
            "2033");
    /**
     * This uses number 2034.
     */
    Event viewpage_more_click = new Event(
            "viewpage_more_click",
            "103",
            "2034");
    /**
     * This uses number 2035. Numbers 2036 to 2048 are not used in this file. The next entry
     * resumes at 2049.
     */
    Event viewpage_sendtocolleague_click = new Event(
            "viewpage_sendtocolleague_click",
            "103",
            "2035");
    /**
     * This uses number 2049. The word "organizaion" is spelled the same way in the field and the
     * first string.
     */
    Event department_organizaion_click = new Event(
            "department_organizaion_click",
            "103",
            "2049");
    /**
     * This uses number 2050.
     */
    Event watermark_open = new Event(
            "watermark_open",
            "103",
            "2050");
    /**
     * This uses number 2051.
     */
    Event member_organizaion_click = new Event(
            "member_organizaion_click",
            "103",
            "2051");
    /**
     * This uses number 2052.
     */
    Event invite_click = new Event(
            "invite_click",
            "103",
            "2052");
    /**
     * This uses number 2053.
     */
    Event departmentdata_click = new Event(
            "departmentdata_click",
            "103",
            "2053");


    /**
     * This uses number 2054.
     */
    Event computer_organizaion_click = new Event(
            "computer_organizaion_click",
            "103",
            "2054");
    /**
     * This uses number 2055. Number 2056 is not used anywhere in this file.
     */
    Event administratehelp_click = new Event(
            "administratehelp_click",
            "103",
            "2055");
    /**
     * This uses 2058, and the entry below uses 2057. The numbers do not follow the order the
     * fields are declared in, so only the number identifies each entry.
     */
    Event contactadministrate_click = new Event(
            "contactadministrate_click",
            "103",
            "2058");
    /**
     * This uses number 2057.
     */
    Event reply_click = new Event(
            "reply_click",
            "103",
            "2057");
    /**
     * This uses number 4434. It fills a gap in the 4424 to 4438 run that appears later in the
     * file.
     */
    Event chatarea_securechat_end_click = new Event(
            "chatarea_securechat_end_click",
            "103",
            "4434");
    /**
     * This uses number 4440. Number 4439 is not used in this file.
     */
    Event chatarea_securechat_plussign_backmessage_click = new Event(
            "chatarea_securechat_plussign_backmessage_click",
            "103",
            "4440");
    /**
     * This uses number 4441.
     */
    Event chatarea_securechat_unread_click = new Event(
            "chatarea_securechat_unread_click",
            "103",
            "4441");
    /**
     * This uses number 4442. It pairs with the realname entry below, which uses 4443.
     */
    Event anonymous_mode_click = new Event(
            "anonymous_mode_click",
            "103",
            "4442");
    /**
     * This uses number 4443. The next entry drops back to 135.
     */
    Event realname_mode_click = new Event(
            "realname_mode_click",
            "103",
            "4443");

    //会话-id-点击邮件
    Event conversation_email_click = new Event(
            "conversation_email_click",
            "103",
            "135");

    //聊天区域邮件点击"共享至聊天"按钮
    Event chatarea_mailsendtochat_click = new Event(
            "chatarea_mailsendtochat_click",
            "103",
            "137");

    /**
     * This uses number 138, between 137 above and 139 below.
     */
    Event conversationtab_newfriend_click = new Event(
            "conversationtab_newfriend_click",
            "103",
            "138");

    //文字信息-创建邮件点击
    Event chat_textmessage_createmail_click = new Event(
            "chat_textmessage_createmail_click",
            "103",
            "139");

    //语音信息-新建日程点击(将语音转换成文字放入日程)
    Event chat_audiomessage_newschedule_click = new Event(
            "chat_audiomessage_newschedule_click",
            "103",
            "140");
    //文字信息-新建日程点击
    Event chat_textmessage_newschedule_click = new Event(
            "chat_textmessage_newschedule_click",
            "103",
            "141");
    //创建待办-日程提醒点击
    Event char_reminder_click = new Event(
            "char_reminder_click",
            "103",
            "142");
    //待办列表-发送到日程点击
    Event chat_schedulesendtouban_click = new Event(
            "chat_schedulesendtouban_click",
            "103",
            "143");
    //待办详情-同步到我的日程点击
    Event chat_schedulesynctomyschedule_click = new Event(
            "chat_schedulesynctomyschedule_click",
            "103",
            "144");
    //应用-新的好友点击
    Event app_addfriend_click = new Event(
            "app_addfriend_click",
            "103",
            "145");
    //应用-发起审批点击
    Event app_createapproval_click = new Event(
            "app_createapproval_click",
            "103",
            "146");
    //应用-创建邮件点击
    Event app_sendemail_click = new Event(
            "app_sendemail_click",
            "103",

            "136");
    //应用-签到点击
    Event app_checkin_click = new Event(
            "app_checkin_click",
            "103",
            "147");
    //应用-扫一扫点击
    Event qrcodebutton_click = new Event(
            "qrcodebutton_click",
            "103",
            "148");
    //应用-新建消息点击
    Event app_sendmessage_click = new Event(
            "app_sendmessage_click",
            "103",
            "163");
    /**
     * This starts three pairs of entries. Each pair has one openmessagewithoutinterruption entry
     * and one opentopchat entry. They are numbered 165 and 168, 171 and 174, then 177 and 180, in
     * steps of three. The numbers in between are not used in this file.
     */
    Event urobot_openmessagewithoutinterruption = new Event(
            "urobot_openmessagewithoutinterruption",
            "103",
            "165");
    /**
     * This uses number 168.
     */
    Event urobot_opentopchat = new Event(
            "urobot_opentopchat",
            "103",
            "168");
    /**
     * This uses number 171.
     */
    Event signin_openmessagewithoutinterruption = new Event(
            "signin_openmessagewithoutinterruption",
            "103",
            "171");
    /**
     * This uses number 174.
     */
    Event signin_opentopchat = new Event(
            "signin_opentopchat",
            "103",
            "174");
    /**
     * This uses number 177.
     */
    Event approval_openmessagewithoutinterruption = new Event(
            "approval_openmessagewithoutinterruption",
            "103",
            "177");
    /**
     * This uses number 180. The popup entries below continue from 181.
     */
    Event approval_opentopchat = new Event(
            "approval_opentopchat",
            "103",
            "180");
    //弹出banner内容介绍图片点击
    Event popup_picture_click = new Event(
            "popup_picture_click",
            "103",
            "181");
    //弹出banner关闭按钮点击
    Event popup_close_click = new Event(
            "popup_close_click",
            "103",
            "182");
    //会话区域banner内容介绍图片点击
    Event chat_Banner_picture_click = new Event(
            "chat_Banner_picture_click",
            "103",
            "183");
    //下拉新消息列表，主页面进入全部已读的功能点
    Event Push_pull = new Event(
            "Push_pull",
            "103",
            "184");
    //彩云通知入口点击
    Event caiyunnoticeentrance_click = new Event(
            "caiyunnoticeentrance_click",
            "103",
            "185");
    //计步通知入口点击
    Event pedometernoticeentrance_click = new Event(
            "pedometernoticeentrance_click",
            "103",
            "186");
    //计步通知独立卡片点击
    Event pedomternoticecard_click = new Event(
            "pedomternoticecard_click",
            "103",
            "187");
    //计步通知卡片内排行榜点击
    Event stepranktab_click = new Event(
            "stepranktab_click",
            "103",
            "188");
    //系统消息成员审批通过点击
    Event sysmessage_adminsuccess_click = new Event(
            "sysmessage_adminsuccess_click",
            "103",
            "189");
    //应用-发送消息引导界面更多点击
    Event app_messageguide_more_click = new Event(
            "app_messageguide_more_click",
            "103",
            "190");
    //应用-发送消息引导界面从不点击
    Event app_messageguide_never_click = new Event(
            "app_messageguide_never_click",
            "103",
            "191");
    //消息-消息页签点击
    Event message_messagetab_click = new Event(
            "message_messagetab_click",
            "103",
            "192");
    //消息-U版页签点击
    Event message_ubantab_click = new Event(
            "message_ubantab_click",
            "103",
            "193");
    //消息-通讯录页签点击
    Event message_addressbooktab_click = new Event(
            "message_addressbooktab_click",
            "103",
            "194");
    //消息-我的页签点击
    Event message_myapps_click = new Event(
            "message_myapps_click",
            "103",
            "195");
    //系统消息-工资条点击
    Event sms_salary_click = new Event(
            "sms_salary_click",
            "103",
            "196");
    //会话-应用-发送消息引导界面设置点击
    Event app_messageguide_set_click = new Event(
            "app_messageguide_set_click",
            "103",
            "197");
    //会话-应用-发送消息引导界面我知道了点击
    Event app_messageguide_Isee_click = new Event(
            "app_messageguide_Isee_click",
            "103",
            "198");
    //会话-应用-我的收藏点击
    Event app_collection_click = new Event(
            "app_collection_click",
            "103",
            "4303"
    );
    //会话-应用-收藏列表确认点击
    Event app_collection_collection_list_sure_click = new Event(
            "app_collection_collection_list_sure_click",
            "103",
            "4304"
    );
    /**
     * This uses number 4305. It sits between the collection entries, which use 4303 and 4304, and
     * the group settings entry, which uses 4306.
     */
    Event homepage_cardispatch_click = new Event(
            "homepage_cardispatch_click",
            "103",
            "4305"
    );
    //群设置-群管理点击
    Event groupset_groupmanagement = new Event(
            "groupset_groupmanagement",
            "103",
            "4306"
    );
    /**
     * This uses number 4318. Numbers 4307 to 4317 are not used in this file.
     */
    Event ordinarygroup_code_click = new Event(
            "ordinarygroup_code_click",
            "103",
            "4318"
    );
    //通讯录/应用 -- 发起聊天功能
    Event app_lnitiate_chat_click = new Event(
            "app_lnitiate_chat_click",
            "103",
            "4319"
    );
    //自定义表情-编辑
    Event custom_expression_edit_click = new Event(
            "custom_expression_edit_click",
            "103",
            "4403"
    );
    //自定义表情-置顶
    Event custom_expression_bring_to_front_click = new Event(
            "custom_expression_bring_to_front_click",
            "103",
            "4404"
    );
    //自定义表情-删除
    Event custom_expression_close_click = new Event(
            "custom_expression_close_click",
            "103",
            "4405"
    );
    //文字信息-存入自定义表情
    Event chat_textmessage_add_to_expression_click = new Event(
            "chat_textmessage_add_to_expression_click",
            "103",
            "4406"
    );
    /**
     * This starts a run from 4424 to 4438. Number 4434 in that run was already used for the secure
     * chat end entry earlier in the file.
     */
    Event more_click = new Event(
            "more_click",
            "103",
            "4424"
    );
    /**
     * This uses number 4425.
     */
    Event more_forward_click = new Event(
            "more_forward_click",
            "103",
            "4425"
    );
    /**
     * This uses number 4426.
     */
    Event more_delete_click = new Event(
            "more_delete_click",
            "103",
            "4426"
    );
    /**
     * This uses number 4427.
     */
    Event group_setting_click = new Event(
            "group_setting_click",
            "103",
            "4427"
    );
    /**
     * This uses number 4428.
     */
    Event fullpicture_click = new Event(
            "fullpicture_click",
            "103",
            "4428"
    );
    /**
     * This uses number 4429.
     */
    Event tagpicture_click = new Event(
            "tagpicture_click",
            "103",
            "4429"
    );
    /**
     * This starts the four label entries, numbered 4430 to 4433, one for each colour.
     */
    Event redlabel_click = new Event(
            "redlabel_click",
            "103",
            "4430"
    );
    /**
     * This uses number 4431.
     */
    Event bluelabel_click = new Event(
            "bluelabel_click",
            "103",
            "4431"
    );
    /**
     * This uses number 4432.
     */
    Event greenlabel_click = new Event(
            "greenlabel_click",
            "103",
            "4432"
    );
    /**
     * This uses number 4433. The run skips 4434 because the secure chat end entry already uses it.
     */
    Event blacklabel_click = new Event(
            "blacklabel_click",
            "103",
            "4433"
    );
    /**
     * This starts the four assistant entries, numbered 4435 to 4438.
     */
    Event chatarea_assistant_novice_click = new Event(
            "chatarea_assistant_novice_click",
            "103",
            "4435"
    );
    /**
     * This uses number 4436.
     */
    Event chatarea_assistant_problem_click = new Event(
            "chatarea_assistant_problem_click",
            "103",
            "4436"
    );
    /**
     * This uses number 4437.
     */
    Event chatarea_assistant_welfare_click = new Event(
            "chatarea_assistant_welfare_click",
            "103",
            "4437"
    );
    /**
     * This uses number 4438. Numbers 4439 to 4445 are already used or not used here, so the next
     * entry resumes at 4446.
     */
    Event chatarea_assistant_invitation_click = new Event(
            "chatarea_assistant_invitation_click",
            "103",
            "4438"
    );
    // 服务号会话页
    Event servicenumbersession_click = new Event(
            "servicenumbersession_click",
            "103",
            "4446"
    );
    // 服务号会话页卡片点击
    Event servicenumbersession_messagecard_click = new Event(
            "servicenumbersession_messagecard_click",
            "103",
            "4447"
    );
    //视频组件
    Event video_clips_click = new Event(
            "video_clips_click",
            "103",
            "4448"
    );

    //-----------------------U版模块----------------------------

    //应用-进入U版点击
    Event uban_click = new Event(
            "uban_click",
            "104",
            "201");
    //U版列表-新建U版点击
    Event list_newuban_click = new Event(
            "list_newuban_click",
            "104",
            "202");
    //U版列表-转日程点击
    Event ubantoschedule_click = new Event(
            "ubantoschedule_click",
            "104",
            "203");
    //U版列表-过滤器点击
    Event filter_click = new Event(
            "filter_click",
            "104",
            "204");
    //U版列表-所有终端点击
    Event alluban_click = new Event(
            "alluban_click",
            "104",
            "205");
    //U版列表-收到的U版点击
    Event receiveuban_click = new Event(
            "receiveuban_click",
            "104",
            "206");
    //U版列表-发出的U版点击
    Event senduban_click = new Event(
            "senduban_click",
            "104",
            "207");
    //创建U版-语音U版点击
    Event ubanvoice_click = new Event(
            "ubanvoice_click",
            "104",
            "208");
    //创建U版-U版提醒 - App点击
    Event ubanremind_app_click = new Event(
            "ubanremind_app_click",
            "104",
            "209");
    //创建U版-U版提醒 - 手机短信点击
    Event ubanremind_SMS_click = new Event(
            "ubanremind_SMS_click",
            "104",
            "210");
    //创建U版-U版提醒 - 拨打电话点击
    Event ubanremind_phone_click = new Event(
            "ubanremind_phone_click",
            "104",
            "211");
    //创建U版/转U版-同步到接收人日程点击
    Event synchrotoreceiverschedule_click = new Event(
            "synchrotoreceiverschedule_click",
            "104",
            "212");
    //创建U版-确认发送U版点击
    Event senduban_confirm_click = new Event(
            "senduban_confirm_click",
            "104",
            "213");
    //U版详情-同步到自己的日程点
    Event synchrotomyschedule_click = new Event(
            "synchrotomyschedule_click",
            "104",
            "214");
    //U版详情-接受点击
    Event accept_click = new Event(
            "accept_click",
            "104",
            "215");
    //U版详情-拒绝点击
    Event refuse_click = new Event(
            "refuse_click",
            "104",
            "216");
    //U版详情-转U版点击
    Event receive_forward_click = new Event(
            "receive_forward_click",
            "104",
            "217");
    //U版详情-导入回执到日程点击
    Event importreceipt_click = new Event(
            "importreceipt_click",
            "104",
            "218");
    //U版详情-删除U版点击
    Event ubandelete_click = new Event(
            "ubandelete_click",
            "104",
            "219");
    //U版详情-转U版点击
    Event send_forward_click = new Event(
            "send_forward_click",
            "104",
            "220");
    //U版详情-收起U版点击
    Event closeuban_click = new Event(
            "closeuban_click",
            "104",
            "221");


    /**
     * 日程-月
     */
    //任务-新建日程-按周查看点击
    Event weektomonth_click = new Event(
            "weektomonth_click",
            "105",
            "222");
    //任务-新建日程-按月查看点击
    Event monthtoweek_click = new Event(
            "monthtoweek_click",
            "105",
            "223");
    //任务-新建日程-发送到U版点击
    Event scheduletouban_click = new Event(
            "scheduletouban_click",
            "105",
            "224");


    //任务-日程-新建日程列表点击
    Event newschedule_click = new Event(
            "newschedule_click",
            "105",
            "225");
    //任务-新建日程-语音日程点击
    Event schedulevoice_click = new Event(
            "schedulevoice_click",
            "105",
            "226");
    //任务-新建日程-表情点击
    Event scheduleemoticon_click = new Event(
            "scheduleemoticon_click",
            "105",
            "227");
    //任务-新建日程-无需提醒点击
    Event noremind_click = new Event(
            "noremind_click",
            "105",
            "228");
    //任务-新建日程-实时点击
    Event schedulerealtime_click = new Event(
            "schedulerealtime_click",
            "105",
            "229");
    //任务-新建日程-30分钟点击
    Event schedule30mins_click = new Event(
            "schedule30mins_click",
            "105",
            "230");
    //任务-新建日程-60分钟点击
    Event schedule60mins_click = new Event(
            "schedule60mins_click",
            "105",
            "231");
    //任务-新建日程-1天点击
    Event schedule1day_click = new Event(
            "schedule1day_click",
            "105",
            "232");
    //任务-新建日程-App点击
    Event scheduleremind_app_click = new Event(
            "scheduleremind_app_click",
            "105",
            "233");
    //任务-新建日程-手机短信点击
    Event scheduleremind_SMS_click = new Event(
            "scheduleremind_SMS_click",
            "105",
            "234");
    //任务-新建日程-拨打电话点击
    Event scheduleremind_phone_click = new Event(
            "scheduleremind_phone_click",
            "105",
            "235");
    //任务-新建日程-普通点击
    Event schedule_common_click = new Event(
            "schedule_common_click",
            "105",
            "236"
    );
    //任务-新建日程-重要点击
    Event schedule_prior_click = new Event(
            "schedule_prior_click",
            "105",
            "237"
    );
    //任务-新建日程-完成点击
    Event newschedule_confirm_click = new Event(
            "newschedule_confirm_click",
            "105",
            "238"
    );
    //任务-日程详情-编辑按钮点击
    Event schedule_edit_click = new Event(
            "schedule_edit_click",
            "105",
            "239"
    );
    //任务-日程详情-聊天按钮点击
    Event schedule_chatbutton_click = new Event(
            "schedule_chatbutton_click",
            "105",
            "240"
    );
    //任务-日程详情-通话功能键点击
    Event schedule_callbutton_click = new Event(
            "schedule_callbutton_click",
            "105",
            "241"
    );
    //任务-日程详情-U版功能键点击
    Event schedule_ubanbutton_click = new Event(
            "schedule_ubanbutton_click",
            "105",
            "242"
    );
    //无U版-现在试一试点击
    Event uban_blank_try_click = new Event(
            "uban_blank_try_click",
            "106",
            "243"
    );
    //无U版-如何发送U版点击
    Event uban_blank_howsenduban_click = new Event(
            "uban_blank_howsenduban_click",
            "106",
            "244"
    );
    //下拉刷新
    Event pulldowm_refresh = new Event(
            "pulldowm_refresh",
            "106",
            "245"
    );

    //U版列表删除点击
    Event matter_delete = new Event(
            "matter_delete",
            "106",
            "246"
    );
    //U我发布的
    Event ireleased_click = new Event(
            "ireleased_click",
            "106",
            "247"
    );
    //U我接收的
    Event ireceive_click = new Event(
            "ireceive_click",
            "106",
            "248"
    );
    //消息页签
    Event uban_messagetab_click = new Event(
            "uban_messagetab_click",
            "106",
            "249"
    );
    //U版页签
    Event uban_ubantab_click = new Event(
            "uban_ubantab_click",
            "106",
            "250"
    );
    //通讯录页签
    Event uban_addressbooktab_click = new Event(
            "uban_addressbooktab_click",
            "106",
            "251"
    );
    //我的页签
    Event uban_myapps_click = new Event(
            "uban_myapps_click",
            "106",
            "252"
    );


    //--------------------------通讯录模块---------------------------

    //通讯录点击
    Event contacts_click = new Event(
            "contacts_click",
            "107",
            "301");
    //通讯录-首页-点击搜索
    Event homepage_search_click = new Event(
            "homepage_search_click",
            "107",
            "302");
    //通讯录-首页-点击公司通讯录
    Event company_click = new Event(
            "company_click",
            "107",
            "303");
    //通讯录-首页-点击部门
    Event department_click = new Event(
            "department_click",
            "107",
            "304");
    //通讯录-首页-点击群组列表
    Event grouplist_click = new Event(
            "grouplist_click",
            "107",
            "305");
    //通讯录-首页-点击手机联系人
    Event mobilephone_click = new Event(
            "mobilephone_click",
            "107",
            "306");
    //通讯录-首页-点击公共号
    Event publicservice_click = new Event(
            "publicservice_click",
            "107",
            "307");
    //通讯录-首页-点击手机通讯录名片
    Event addresslist_namecard_click = new Event(
            "addresslist_namecard_click",
            "107",
            "308");
    //通讯录-首页-服务号点击
    Event serviceaccount_contactlist_serviceaccount_click = new Event(
            "serviceaccount_contactlist_serviceaccount_click",
            "107",
            "300");
    //通讯录-我的常用联系人列表-点击添加常用联系人
    Event addcommoncontacts_click = new Event(
            "addcommoncontacts_click",
            "107",
            "309");
    //通讯录-公司联系人列表-公司联系人搜索+点击
    Event companycontacts_search_click = new Event(
            "companycontacts_search_click",
            "107",
            "310");
    //通讯录-群列表-点击进入群聊
    Event grouplist_chat_list = new Event(
            "grouplist_chat_list",
            "107",
            "311");
    //通讯录-群列表-点击新建群组
    Event list_newgroup_click = new Event(
            "list_newgroup_click",
            "107",
            "312");
    //通讯录-群列表-群搜索框点击
    Event group_search_click = new Event(
            "group_search_click",
            "107",
            "313");
    //通讯录-手机号列表-手机号搜索框点击
    Event mobilephone_search_click = new Event(
            "mobilephone_search_click",
            "107",
            "314");
    //通讯录-公共号列表-公共号搜索框点击
    Event publicservice_search_click = new Event(
            "publicservice_search_click",
            "107",
            "315");
    //通讯录-手机通讯录-点击打电话
    Event mobilephonecall_click = new Event(
            "mobilephonecall_click",
            "107",
            "316");
    //通讯录-名片详情-手机通讯录点击商务电话
    Event businesscall_click = new Event(
            "businesscall_click",
            "107",
            "317");
    //通讯录-名片详情-手机通讯录点击发送短信
    Event sendSMS_click = new Event(
            "sendSMS_click",
            "107",
            "318");
    //通讯录-名片详情-手机通讯录点击更多
    Event contactdetails_more_click = new Event(
            "contactdetails_more_click",
            "107",
            "319");
    //通讯录-名片详情-手机通讯录更多联系人发送名片
    Event sendcard_click = new Event(
            "sendcard_click",
            "107",
            "320");

    //通讯录-名片详情-手机通讯录点击保存到手机
    Event savetophone_click = new Event(
            "savetophone_click",
            "107",
            "321");

    //通讯录-名片详情-手机通讯录点击右侧按钮
    Event contactdetails_call_click = new Event(
            "contactdetails_call_click",
            "107",
            "323");

    //名片详情-创建U版
    Event contactdetails_newuban_click = new Event(
            "contactdetails_newuban_click",
            "107",
            "324"
    );


}
