/*
 * Declares the tracking events (the file's own comments call them 埋点) that the screens report,
 * each as an Event built from three strings. The first string is a name that in most entries
 * spells the field name. The second is a code shared by a whole section, which the file's comments
 * call eppId, such as 101, 103, 107, 121, 122 or 123. The third is a number within that code.
 * Numbers are not sorted, and the same number repeats under different codes, for example "3477"
 * under both "137" and "134". The two trailing blocks pass null for both codes.
 */
package com.belrebex.base.qoffice.common;

/**
 * Every field below is implicitly public, static and final because it sits in an interface, so the
 * entries written with public static final and the bare Event entries behave the same. All field
 * names share one namespace: a second field with a name already used here will not compile. A
 * class that implements EventConstant sees every field unqualified. The first read of any field
 * initializes the interface, since none is a compile-time constant. That read runs every new
 * Event(...) below once, from top to bottom.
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
     * Opens a run of six "103" events numbered "5000" to "5005". The run is declared between
     * chatarea_function_namecard ("121") and chatarea_securechat ("122"), so it cannot be found by
     * scanning the 1xx numbers. No other field in the interface carries a 50xx number, so the next
     * free number for this run is "5006".
     */
    Event chatarea_function_intimemessage = new Event(
            "chatarea_function_intimemessage",
            "103",
            "5000");
    /**
     * voice_switch and the text_switch entry below differ only in name and in the consecutive
     * numbers "5001" and "5002". Passing one where the other was meant still compiles and reports
     * the opposite switch, so call sites have to be matched by name.
     */
    Event voice_switch = new Event(
            "voice_switch",
            "103",
            "5001");
    Event text_switch = new Event(
            "text_switch",
            "103",
            "5002");
    /**
     * close_click and send_click carry no screen prefix, unlike most names here. Interface field
     * names must be unique, so a later close or send event for another screen cannot reuse these
     * bare names and needs a prefixed one. The number "5003" is the only thing tying this entry to
     * the 5000 run.
     */
    Event close_click = new Event(
            "close_click",
            "103",
            "5003");
    Event send_click = new Event(
            "send_click",
            "103",
            "5004");
    /**
     * Closes the 5000 run at "5005". The entry after it, chatarea_securechat, drops back to "122"
     * and picks up the low run where chatarea_function_namecard stopped at "121".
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
     * Starts a six-entry run, "129" to "134", of urobot_details_more_ events. No field in this
     * interface pairs "103" with "126", "127" or "128". Those numbers therefore sit unassigned
     * between chattop_select ("125") and this entry.
     */
    Event urobot_details_more_click = new Event(
            "urobot_details_more_click",
            "103",
            "129");

    /**
     * The name string keeps the capital C exactly as the field does. The names in this run (Chat,
     * Moments, WeChat, Safari, CopyURL) are mixed case, while nearly every other name in the
     * interface is lower case. Code that builds or compares these names must keep the case as
     * written.
     */
    Event urobot_details_more_Chat = new Event(
            "urobot_details_more_Chat",
            "103",
            "130");
    /**
     * "131" follows "130" on the entry above. The five entries from Chat to CopyURL run "130"
     * through "134" in declaration order, so each number can be read off by position.
     */
    Event urobot_details_more_Moments = new Event(
            "urobot_details_more_Moments",
            "103",
            "131");
    /**
     * Third of the five share targets, so its number is "130" plus two, giving "132". The target
     * is named only in the field and the string; no other data is attached to it here.
     */
    Event urobot_details_more_WeChat = new Event(
            "urobot_details_more_WeChat",
            "103",
            "132");
    /**
     * Safari takes "133" and CopyURL below takes "134". The next "103" number after the run,
     * "135", belongs to conversation_email_click declared further down, not to a sixth share
     * target.
     */
    Event urobot_details_more_Safari = new Event(
            "urobot_details_more_Safari",
            "103",
            "133");
    Event urobot_details_more_CopyURL = new Event(
            "urobot_details_more_CopyURL",
            "103",
            "134");
    /**
     * Begins "3435" to "3447" under "103": thirteen consecutive numbers that end at
     * messagetab_doubleclick. These are exactly the numbers missing from the worktab run under
     * "137", which stops at "3434" and resumes at "3448". Within this stretch of the 34xx range
     * the two codes take turns rather than overlap.
     */
    Event urobot_onelevelmenuone_click = new Event(
            "urobot_onelevelmenuone_click",
            "103",
            "3435");
    /**
     * The urobot menu entries are numbered in tree order: each first-level item comes first, then
     * its second-level items. Menu one has no children, menu two has two and menu three has one.
     * The numbers therefore run 3435 (one), 3436 (two), 3437 and 3438 (two's children), 3439
     * (three) and 3440 (three's child).
     */
    Event urobot_onelevelmenutwo_click = new Event(
            "urobot_onelevelmenutwo_click",
            "103",
            "3436");
    /**
     * A second-level entry names both levels, onelevelmenutwo and then twolevelmenuone. A new
     * child inserted here in tree order would force every later number up to "3447" to change.
     * That would alter numbers already reported, so new items keep existing numbers only if they
     * are appended after the run.
     */
    Event urobot_onelevelmenutwo_twolevelmenuone_click = new Event(
            "urobot_onelevelmenutwo_twolevelmenuone_click",
            "103",
            "3437");
    /**
     * The second child of menu two takes "3438". It sits right before menu three at "3439", so the
     * children of menu two close their parent's block.
     */
    Event urobot_onelevelmenutwo_twolevelmenutwo_click = new Event(
            "urobot_onelevelmenutwo_twolevelmenutwo_click",
            "103",
            "3438");
    /**
     * Menu three takes "3439". It follows both children of menu two, which confirms that a parent
     * is numbered after all the children of the menu before it.
     */
    Event urobot_onelevelmenuthree_click = new Event(
            "urobot_onelevelmenuthree_click",
            "103",
            "3439");
    /**
     * The only child of menu three takes "3440". This is the last menu entry; from "3441" the run
     * covers the input bar instead.
     */
    Event urobot_onelevelmenuthree_twolevelmenuone_click = new Event(
            "urobot_onelevelmenuthree_twolevelmenuone_click",
            "103",
            "3440");
    /**
     * From here the run leaves the menus. The input bar entries follow in this order: inputframe
     * ("3441"), phonetic ("3442"), picture and camera ("3443", "3444"), then send from the input
     * frame ("3445").
     */
    Event urobot_inputframe_click = new Event(
            "urobot_inputframe_click",
            "103",
            "3441");
    Event urobot_phonetic_click = new Event(
            "urobot_phonetic_click",
            "103",
            "3442");
    /**
     * The name string repeats the field's spelling clcik character for character, as
     * urobot_camera_clcik does below. Renaming the field alone would make the field and the
     * reported name differ.
     */
    Event urobot_picture_clcik = new Event(
            "urobot_picture_clcik",
            "103",
            "3443");
    Event urobot_camera_clcik = new Event(
            "urobot_camera_clcik",
            "103",
            "3444");
    /**
     * Send from the input frame takes "3445". It comes after the four input controls, so this send
     * event is kept apart from the bare send_click at "5004".
     */
    Event urobot_inputframe_send_click = new Event(
            "urobot_inputframe_send_click",
            "103",
            "3445");
    /**
     * "3446" is the last urobot_ entry. Only messagetab_doubleclick still follows inside the
     * "3435"–"3447" run.
     */
    Event urobot_detail_pastmessage_click = new Event(
            "urobot_detail_pastmessage_click",
            "103",
            "3446");
    /**
     * Last of the "3435"–"3447" run and the only entry in it without the urobot_ prefix. Its
     * number continues the run anyway, so a name prefix is no guide to the numbers a block
     * occupies.
     */
    Event messagetab_doubleclick = new Event(
            "messagetab_doubleclick",
            "103",
            "3447");

    /**
     * Opens thirteen consecutive "103" numbers, "2017" to "2029", which end at
     * chatpage_locationcard_click. The run then continues without a gap into the sendpage_ and
     * viewpage_ entries at "2030" to "2035".
     */
    Event departmentgroup_announcement_click = new Event(
            "departmentgroup_announcement_click",
            "103",
            "2017");
    Event departmentgroup_contact_click = new Event(
            "departmentgroup_contact_click",
            "103",
            "2018");
    /**
     * The announcement banner has two events: the banner click at "2019" and its close at "2020"
     * on the next entry. A close is therefore reported apart from a click on the same banner.
     */
    Event departmentgroup_announcementbanner_click = new Event(
            "departmentgroup_announcementbanner_click",
            "103",
            "2019");
    Event departmentgroup_announcementbanner_close = new Event(
            "departmentgroup_announcementbanner_close",
            "103",
            "2020");
    /**
     * The three applypage_ buttons take "2021" to "2023" in declaration order: apply, consultion
     * and recommendation.
     */
    Event applypage_applybutton_click = new Event(
            "applypage_applybutton_click",
            "103",
            "2021");
    Event applypage_consultionbutton_click = new Event(
            "applypage_consultionbutton_click",
            "103",
            "2022");
    Event applypage_recommendationbutton_click = new Event(
            "applypage_recommendationbutton_click",
            "103",
            "2023");
    /**
     * The ordinarygroup_ entries here take "2024" and "2025", while ordinarygroup_code_click
     * further down is "4318". Entries that share a name prefix are not numbered together.
     */
    Event ordinarygroup_announcement_click = new Event(
            "ordinarygroup_announcement_click",
            "103",
            "2024");
    Event ordinarygroup_transfer_click = new Event(
            "ordinarygroup_transfer_click",
            "103",
            "2025");
    /**
     * The three inputbox_ entries take "2026" to "2028": shoot, task and location. The location
     * card in the chat page follows at "2029".
     */
    Event inputbox_shoot_click = new Event(
            "inputbox_shoot_click",
            "103",
            "2026");
    Event inputbox_task_click = new Event(
            "inputbox_task_click",
            "103",
            "2027");
    Event inputbox_location_click = new Event(
            "inputbox_location_click",
            "103",
            "2028");
    Event chatpage_locationcard_click = new Event(
            "chatpage_locationcard_click",
            "103",
            "2029");

    /**
     * The sendpage_ and viewpage_ entries continue the same run at "2030" to "2035". The two
     * send-page entries (map drag, location icon) come first, then the four view-page entries,
     * each group in a row.
     */
    Event sendpage_map_drag = new Event(
            "sendpage_map_drag",
            "103",
            "2030");
    Event sendpage_locationicon_click = new Event(
            "sendpage_locationicon_click",
            "103",
            "2031");
    Event viewpage_navigationicon_click = new Event(
            "viewpage_navigationicon_click",
            "103",
            "2032");
    Event viewpage_locationicon_click = new Event(
            "viewpage_locationicon_click",
            "103",
            "2033");
    Event viewpage_more_click = new Event(
            "viewpage_more_click",
            "103",
            "2034");
    Event viewpage_sendtocolleague_click = new Event(
            "viewpage_sendtocolleague_click",
            "103",
            "2035");
    /**
     * The "103" numbers jump here from "2035" to "2049". No "103" event in this interface uses
     * "2036" to "2048", while "2042" to "2048" appear under "603" on the walk-page entries. A
     * number alone therefore does not say which code it belongs to.
     */
    Event department_organizaion_click = new Event(
            "department_organizaion_click",
            "103",
            "2049");
    /**
     * watermark_open takes "2050". Its name ends in open rather than click, so a search by a
     * _click suffix skips it even though it sits inside the 2049 run.
     */
    Event watermark_open = new Event(
            "watermark_open",
            "103",
            "2050");
    Event member_organizaion_click = new Event(
            "member_organizaion_click",
            "103",
            "2051");
    /**
     * invite_click ("2052") is one of several invite entries. It is kept apart from the "107"
     * invite events only by its bare name and its code.
     */
    Event invite_click = new Event(
            "invite_click",
            "103",
            "2052");
    Event departmentdata_click = new Event(
            "departmentdata_click",
            "103",
            "2053");


    /**
     * Continues at "2054" after departmentdata_click ("2053"). administratehelp_click takes "2055"
     * on the next entry.
     */
    Event computer_organizaion_click = new Event(
            "computer_organizaion_click",
            "103",
            "2054");
    Event administratehelp_click = new Event(
            "administratehelp_click",
            "103",
            "2055");
    /**
     * Declared before reply_click but numbered one higher: "2058" against "2057". Numbers do not
     * follow declaration order here. "2056" in this stretch belongs to walkpopup_click under
     * "603", not to "103".
     */
    Event contactadministrate_click = new Event(
            "contactadministrate_click",
            "103",
            "2058");
    /**
     * reply_click is "2057". It has no screen prefix, so the field name alone must stay unique
     * among all the reply-like events in the interface.
     */
    Event reply_click = new Event(
            "reply_click",
            "103",
            "2057");
    /**
     * Jumps to "4434" for the secure-chat end event. That number lies between blacklabel_click
     * ("4433") and chatarea_assistant_novice_click ("4435"), which are declared much further down.
     * The 44xx run is therefore spread over two places in the interface.
     */
    Event chatarea_securechat_end_click = new Event(
            "chatarea_securechat_end_click",
            "103",
            "4434");
    /**
     * Picks up at "4440" for the secure-chat follow-ups. No "103" event in this interface uses
     * "4439", so the two halves of the 44xx numbering meet around that unused number.
     */
    Event chatarea_securechat_plussign_backmessage_click = new Event(
            "chatarea_securechat_plussign_backmessage_click",
            "103",
            "4440");
    Event chatarea_securechat_unread_click = new Event(
            "chatarea_securechat_unread_click",
            "103",
            "4441");
    /**
     * anonymous_mode_click ("4442") and realname_mode_click ("4443") share their numbers with
     * bulletin_readsituation_click and notice_send_click under "135". The codes differ, so the
     * pairs stay distinct, but a match on the number alone would find both.
     */
    Event anonymous_mode_click = new Event(
            "anonymous_mode_click",
            "103",
            "4442");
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
     * "138" lies between chatarea_mailsendtochat_click ("137") and
     * chat_textmessage_createmail_click ("139"), so the 13x run has no break. app_sendemail_click,
     * declared later, fills "136".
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
     * Six entries step by three: "165", "168", "171", "174", "177", "180". urobot, signin and
     * approval each get an openmessagewithoutinterruption event and then an opentopchat event. The
     * numbers between them (166, 167, 169, 170 and so on) carry no "103" event here. The run ends
     * just before popup_picture_click at "181".
     */
    Event urobot_openmessagewithoutinterruption = new Event(
            "urobot_openmessagewithoutinterruption",
            "103",
            "165");
    Event urobot_opentopchat = new Event(
            "urobot_opentopchat",
            "103",
            "168");
    /**
     * signin starts at "171", three past urobot's "168". This keeps the three-step spacing from
     * the urobot entries above.
     */
    Event signin_openmessagewithoutinterruption = new Event(
            "signin_openmessagewithoutinterruption",
            "103",
            "171");
    Event signin_opentopchat = new Event(
            "signin_opentopchat",
            "103",
            "174");
    /**
     * approval takes "177" and "180", the last pair of the three-step run. A fourth source
     * following the same spacing would land on "183", which chat_Banner_picture_click already
     * holds under "103".
     */
    Event approval_openmessagewithoutinterruption = new Event(
            "approval_openmessagewithoutinterruption",
            "103",
            "177");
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
     * Takes "4305", one past app_collection_collection_list_sure_click ("4304").
     * groupset_groupmanagement follows at "4306". After that the run breaks until
     * ordinarygroup_code_click at "4318".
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
     * "4318" under "103" is far from the other ordinarygroup_ entries at "2024" and "2025".
     * app_lnitiate_chat_click follows at "4319", and the custom expression entries resume at
     * "4403".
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
     * Opens "4424" to "4433": ten consecutive "103" numbers covering the more_ entries, group
     * settings, two picture entries and four colour labels. "4434" after it is
     * chatarea_securechat_end_click, declared much higher up. The run resumes at "4435" with the
     * assistant entries.
     */
    Event more_click = new Event(
            "more_click",
            "103",
            "4424"
    );
    /**
     * The more_ prefix is also used by more_reset_click and the other "101" login entries. The
     * prefix alone does not identify a screen, and the field names must stay distinct from those.
     */
    Event more_forward_click = new Event(
            "more_forward_click",
            "103",
            "4425"
    );
    Event more_delete_click = new Event(
            "more_delete_click",
            "103",
            "4426"
    );
    /**
     * group_setting_click takes "4427", in the middle of the 44xx run. It is separate from
     * groupset_groupmanagement at "4306", whose name is close but not the same.
     */
    Event group_setting_click = new Event(
            "group_setting_click",
            "103",
            "4427"
    );
    Event fullpicture_click = new Event(
            "fullpicture_click",
            "103",
            "4428"
    );
    Event tagpicture_click = new Event(
            "tagpicture_click",
            "103",
            "4429"
    );
    /**
     * The four labels take "4430" to "4433" in the order red, blue, green, black. A fifth colour
     * placed next would need "4434", which chatarea_securechat_end_click already holds. The label
     * run cannot grow in place.
     */
    Event redlabel_click = new Event(
            "redlabel_click",
            "103",
            "4430"
    );
    Event bluelabel_click = new Event(
            "bluelabel_click",
            "103",
            "4431"
    );
    Event greenlabel_click = new Event(
            "greenlabel_click",
            "103",
            "4432"
    );
    Event blacklabel_click = new Event(
            "blacklabel_click",
            "103",
            "4433"
    );
    /**
     * The assistant entries take "4435" to "4438": novice, problem, welfare, invitation. They
     * resume right after "4434", which is held by the secure-chat entry declared earlier.
     */
    Event chatarea_assistant_novice_click = new Event(
            "chatarea_assistant_novice_click",
            "103",
            "4435"
    );
    Event chatarea_assistant_problem_click = new Event(
            "chatarea_assistant_problem_click",
            "103",
            "4436"
    );
    Event chatarea_assistant_welfare_click = new Event(
            "chatarea_assistant_welfare_click",
            "103",
            "4437"
    );
    /**
     * Closes the assistant group at "4438". The servicenumbersession entries that follow jump to
     * "4446", skipping "4439", "4444" and "4445", which no "103" event uses here.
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



    //通讯录
    //设为常用联系人
    public static final Event setcommon_click = new Event("setcommon_click", "107", "325");
    //取消常用联系人
    public static final Event cancelcommon_click = new Event("cancelcommon_click", "107", "326");
    //来电识别成功
    public static final Event callerID_succeed = new Event("callerID_succeed", "107", "327");
    //联系人详情拨打号码
    public static final Event contactdetails_vunmber_call_click = new Event("contactdetails_vunmber_call_click", "107", "329");
    //进入联系人(通讯录)管理
    public static final Event contactstab_manage_click = new Event("contactstab_manage_click", "107", "330");
    //加好友(从通讯录)
    public static final Event contactdetails_addfriend_click = new Event("contactdetails_addfriend_click", "107", "331");
    //加好友
    public static final Event contactdetails_more_addfriend_click = new Event("contactdetails_more_addfriend_click", "107", "332");
    //解除好友
    public static final Event contactdetails_more_unfriend_click = new Event("contactdetails_more_unfriend_click", "107", "333");
    //我的二维码
    public static final Event contactdetails_myQRcode_click = new Event("contactdetails_myQRcode_click", "107", "334");
    //进入好友列表
    public static final Event contactstab_myfriend_click = new Event("contactstab_myfriend_click", "107", "335");
    //进入新朋友(好友)模块
    public static final Event myfriend_newfriend_click = new Event("myfriend_newfriend_click", "107", "336");
    //添加好友
    public static final Event myfriend_addfriend_click = new Event("myfriend_addfriend_click", "107", "337");
    //新朋友页添加手机联系人
    public static final Event newfriend_addphonecontact_click = new Event("newfriend_addphonecontact_click", "107", "338");
    //添加好友
    public static final Event newfriend_addfriend_click = new Event("newfriend_addfriend_click", "107", "339");
    //接受添加好友请求
    public static final Event newfriend_accept_click = new Event("newfriend_accept_click", "107", "340");
    //删除好友请求
    public static final Event newfriend_delete_click = new Event("newfriend_delete_click", "107", "341");
    //搜索朋友
    public static final Event addfriend_search_click = new Event("addfriend_search_click", "107", "342");
    //二维码添加好友
    public static final Event addfriend_Qrcode_click = new Event("addfriend_Qrcode_click", "107", "343");
    //添加手机联系人
    public static final Event addfriend_addphonecontact_click = new Event("addfriend_addphonecontact_click", "107", "344");
    //互联网搜索好友
    public static final Event addfriend_internetsearch_click = new Event("addfriend_internetsearch_click", "107", "345");
    //添加手机联系人中 匹配通讯录好友
    public static final Event addphonecontact_matchphone_click = new Event("addphonecontact_matchphone_click", "107", "346");
    //添加
    public static final Event addphonecontact_add_click = new Event("addphonecontact_add_click", "107", "347");
    //搜索手机联系人
    public static final Event addphonecontact_search_click = new Event("addphonecontact_search_click", "107", "348");
    //邀请手机联系人
    public static final Event addphonecontact_invite_click = new Event("addphonecontact_invite_click", "107", "349");
    //修改联系人资料
    public static final Event contactdetails_alter_click = new Event("contactdetails_alter_click", "107", "350");

    //联系人H5链接
    //申请证书
    public static final Event tontactsh5_applyCertificate_click = new Event("tontactsh5_applyCertificate_click", "107", "351");

    //添加好友搜索结果
    //添加
    public static final Event addfriend_click = new Event("addfriend_click", "107", "353");

    //由通讯录查看详情,删除,添加好友等
    //联系人详情（系统通讯录或者公司组织架构中）
    public static final Event org_contactdetails_click = new Event("org_contactdetails_click", "107", "354");
    //联系人详情（聊天双方中的对方）
    public static final Event chatpartner_contactdetails_click = new Event("chatpartner_contactdetails_click", "107", "355");

    //添加多个好友时验证信息确认页的发送按钮
    //发送
    public static final Event addfriend_verify_send_click = new Event("addfriend_verify_send_click", "107", "356");

    //邀请页
    //邀请同事
    public static final Event contacts_invitecolleague_click = new Event("contacts_invitecolleague_click", "107", "357");
    //切换公司
    public static final Event invitecolleague_switchcompany_click = new Event("invitecolleague_switchcompany_click", "107", "358");
    //邀请同事
    public static final Event invitecolleague_invite_click = new Event("invitecolleague_invite_click", "107", "359");
    //微信邀请
    public static final Event invitecolleague_invite_wechat_click = new Event("invitecolleague_invite_wechat_click", "107", "360");
    //QQ邀请
    public static final Event invitecolleague_invite_qq_click = new Event("invitecolleague_invite_qq_click", "107", "361");
    //短信邀请
    public static final Event invitecolleague_invite_SMS_click = new Event("invitecolleague_invite_SMS_click", "107", "362");

    //管理员
    //联系管理员
    public static final Event contacts_ra_admin_click = new Event("contacts_ra_admin_click", "107", "363");
    //推荐管理员
    public static final Event contacts_ra_recommend_click = new Event("contacts_ra_recommend_click", "107", "364");
    //服务台
    public static final Event contacts_ra_service_click = new Event("contacts_ra_service_click", "107", "365");
    //申请成为联系人管理员
    public static final Event contacts_ra_apply_click = new Event("contacts_ra_apply_click", "107", "366");
    //推荐管理员,填写理由时确定
    public static final Event contacts_ra_recommendreason_confirm_click = new Event("contacts_ra_recommendreason_confirm_click", "107", "367");
    //推荐管理员,填写理由时取消
    public static final Event contacts_ra_recommendreason_cancel_click = new Event("contacts_ra_recommendreason_cancel_click", "107", "368");
    //申请管理员,输入申请理由时确定
    public static final Event contacts_ra_applyreason_confirm_click = new Event("contacts_ra_applyreason_confirm_click", "107", "369");
    //申请管理员,输入申请理由时取消
    public static final Event contacts_ra_applyreason_cancel_click = new Event("contacts_ra_applyreason_cancel_click", "107", "370");

    //联系人管理员
    //拨打电话
    public static final Event contacts_contactadmin_dial_click = new Event("contacts_contactadmin_dial_click", "107", "371");
    //聊天
    public static final Event contacts_contactadmin_chat_click = new Event("contacts_contactadmin_chat_click", "107", "372");
    //申请管理
    public static final Event contacts_contactadmin_ra_click = new Event("contacts_contactadmin_ra_click", "107", "373");

    //通讯录管理
    //通讯录（企业通讯录）管理
    public static final Event contacts_manage_managecontacts_click = new Event("contacts_manage_managecontacts_click", "107", "374");
    //添加通讯录成员
    public static final Event contacts_manage_managecontacts_addstaff_click = new Event("contacts_manage_managecontacts_addstaff_click", "107", "375");
    //手动添加成员
    public static final Event contacts_manage_managecontacts_addstaff_manual_click = new Event("contacts_manage_managecontacts_addstaff_manual_click", "107", "376");
    //从手机通讯录拿取成员资料
    public static final Event contacts_manage_managecontacts_addstaff_phonecontacts_click = new Event("contacts_manage_managecontacts_addstaff_phonecontacts_click", "107", "377");
    //更多（添加成员等）
    public static final Event contacts_manage_managecontacts_addstaff_more_click = new Event("contacts_manage_managecontacts_addstaff_more_click", "107", "378");
    //添加下级部门
    public static final Event contacts_manage_managecontacts_addsubdepartment_click = new Event("contacts_manage_managecontacts_addsubdepartment_click", "107", "379");
    //编辑部门
    public static final Event contacts_manage_managecontacts_editdepartment_click = new Event("contacts_manage_managecontacts_editdepartment_click", "107", "380");
    //邀请同事
    public static final Event contacts_manage_invitecolleague_click = new Event("contacts_manage_invitecolleague_click", "107", "381");
    //邀请同事入口页,邀请按钮
    public static final Event contacts_manage_invitecolleague_invite_click = new Event("contacts_manage_invitecolleague_invite_click", "107", "382");
    //一键邀请
    public static final Event contacts_manage_intitecolleague_onekeyinvite_click = new Event("contacts_manage_intitecolleague_onekeyinvite_click", "107", "383");
    //一键邀请发送
    public static final Event contacts_manage_intitecolleague_onekeyinvite_send_click = new Event("contacts_manage_intitecolleague_onekeyinvite_send_click", "107", "384");
    //企业资料
    public static final Event contacts_manage_companydata_click = new Event("contacts_manage_companydata_click", "107", "385");
    //PC管理
    public static final Event contacts_manage_PCmanage_click = new Event("contacts_manage_PCmanage_click", "107", "386");
    //扫码进入PC管理后台
    public static final Event contacts_manage_PCmanage_scan_click = new Event("contacts_manage_PCmanage_scan_click", "107", "387");
    //设置管理员
    public static final Event contacts_manage_setadmin_click = new Event("contacts_manage_setadmin_click", "107", "388");
    //管理员
    public static final Event contacts_manage_setadmin_admin_click = new Event("contacts_manage_setadmin_admin_click", "107", "389");
    //"+",添加管理员
    public static final Event contacts_manage_setadmin_admin_add_click = new Event("contacts_manage_setadmin_admin_add_click", "107", "390");
    //部门主管
    public static final Event contacts_manage_setadmin_subadmin_click = new Event("contacts_manage_setadmin_subadmin_click", "107", "391");
    //老板
    public static final Event contacts_manage_setadmin_boss_click = new Event("contacts_manage_setadmin_boss_click", "107", "392");
    //老板列表中的添加老板
    public static final Event contacts_manage_setadmin_boss_add_click = new Event("contacts_manage_setadmin_boss_add_click", "107", "393");
    //联系人管理员指引
    public static final Event contacts_manage_adminguide_click = new Event("contacts_manage_adminguide_click", "107", "394");
    //开启联系人水印
    public static final Event contacts_manage_contactswatermark_on_click = new Event("contacts_manage_contactswatermark_on_click", "107", "395");
    //关闭联系人水印
    public static final Event contacts_manage_contactswatermark_off_click = new Event("contacts_manage_contactswatermark_off_click", "107", "396");


    //邀请同事
    //微信邀请
    public static final Event contacts_invitecolleague_weichat_click = new Event("contacts_invitecolleague_weichat_click", "107", "397");
    //QQ邀请
    public static final Event contacts_invitecolleague_QQ_click = new Event("contacts_invitecolleague_QQ_click", "107", "398");
    //短信邀请
    public static final Event contacts_invitecolleague_SMS_click = new Event("contacts_invitecolleague_SMS_click", "107", "399");

    //h5下载
    public static final Event contacts_invitecolleague_h5_download_click = new Event("contacts_invitecolleague_h5_download_click", "107", "3001");

    //通讯录个人详情页
    //信息勘误
    public static final Event contacts_PI_inforwrong_click = new Event("contacts_PI_inforwrong_click", "107", "3002");
    //信息勘误 联系人管理员
    public static final Event contacts_PI_inforwrong_contactadmin_click = new Event("contacts_PI_inforwrong_contactadmin_click", "107", "3003");
    //信息勘误 申请管理（是）
    public static final Event contacts_PI_inforwrong_ra_yes_click = new Event("contacts_PI_inforwrong_ra_yes_click", "107", "3004");
    //信息勘误 申请管理（否）
    public static final Event contacts_PI_inforwrong_ra_no_click = new Event("contacts_PI_inforwrong_ra_no_click", "107", "3005");
    //信息勘误 服务台
    public static final Event contacts_PI_inforwrong_service_click = new Event("contacts_PI_inforwrong_service_click", "107", "3006");
    //性别
    public static final Event contacts_PI_sex_click = new Event("contacts_PI_sex_click", "107", "3007");
    //性别 确定
    public static final Event contacts_PI_sex_confirm_click = new Event("contacts_PI_sex_confirm_click", "107", "3008");
    //生日
    public static final Event contacts_PI_birth_click = new Event("contacts_PI_birth_click", "107", "3009");
    //生日 确定
    public static final Event contacts_PI_birth_confirm_click = new Event("contacts_PI_birth_confirm_click", "107", "3010");
    //剩余拨打分钟数
    public static final Event contacts_PI_leftphonemins_click = new Event("contacts_PI_leftphonemins_click", "107", "3011");

    //联系人管理员
    public static final Event contacts_contactadmin_click = new Event("contacts_contactadmin_click", "107", "3012");
    //管理
    public static final Event contacts_manage_click = new Event("contacts_manage_click", "107", "3013");

    //部门
    //常用部门
    public static final Event frequently_useddepartment_click = new Event("frequently-useddepartment_click", "107", "3014");


    //Tab点击事件
    //消息tab
    public static final Event contacts_messagetab_click = new Event("contacts_messagetab_click", "107", "3015");
    //优班tab
    public static final Event contacts_ubantab_click = new Event("contacts_ubantab_click", "107", "3016");
    //通讯录tab
    public static final Event contacts_addressbooktab_click = new Event("contacts_addressbooktab_click", "107", "3017");
    //我的应用
    public static final Event contacts_myapps_click = new Event("contacts_myapps_click", "107", "3018");

    //认证名片
    //入口
    public static final Event incomeidentify_incomecard_click = new Event("incomeidentify_incomecard_click", "107", "3024");
    //修复数据
    public static final Event incomecard_rapairdata_click = new Event("incomecard_rapairdata_click", "107", "3025");
    //公司名称按钮打开
    public static final Event incomecard_company_on_click = new Event("incomecard_company_on_click", "107", "3026");
    //公司名称按钮关闭
    public static final Event incomecard_company_off_click = new Event("incomecard_company_off_click", "107", "3027");
    //如何打开此模块
    public static final Event incomecard_howopen_click = new Event("incomecard_howopen_click", "107", "3028");
    //员工名片入口
    public static final Event incomeidentify_harryidentify_click = new Event("incomeidentify_harryidentify_click", "107", "3029");
    //员工名片按钮打开
    public static final Event harryidentify_on_click = new Event("harryidentify_on_click", "107", "3030");
    //如何打开此模块
    public static final Event harryidentify_howopen_click = new Event("harryidentify_howopen_click", "107", "3031");
    //修复数据
    public static final Event harryidentify_repairdata_click = new Event("harryidentify_repairdata_click", "107", "3032");
    //更新数据
    public static final Event harryidentify_updatedata_click = new Event("harryidentify_updatedata_click", "107", "3033");
    //重试
    public static final Event harryidentify_tryagain_click = new Event("harryidentify_tryagain_click", "107", "3034");
    //保存图片
    public static final Event businesscard_save_click = new Event("businesscard_save_click", "107", "3035");
    //认证名片H5页中的联系人管理员链接
    public static final Event contactadministratorlink_click = new Event("contactadministratorlink_click", "107", "3036");
    //名片分享到微信
    public static final Event businesscard_sharetowechat_click = new Event("businesscard_sharetowechat_click", "107", "3037");
    //名片分享到qq
    public static final Event businesscard_sharetoqq_click = new Event("businesscard_sharetoqq_click", "107", "3038");
    //通讯录tab 添加好友
    public static final Event contacts_tab_addfriends_click = new Event("contacts_tab_addfriends_click", "107", "3039");
    //创建部门群
    public static final Event contacts_create_depatgroup_click = new Event("contacts_create_depatgroup_click", "107", "3040");
    //解散部门群
    public static final Event contacts_dissolve_departgroup_click = new Event("contacts_dissolve_departgroup_click", "107", "3041");
    /**
     * The confirm and cancel pairs for creating and dissolving a department group take "3062" to
     * "3065". The two actions they follow, contacts_create_depatgroup_click and
     * contacts_dissolve_departgroup_click, are "3040" and "3041". The numbers are not adjacent to
     * those actions.
     */
    public static final Event contacts_create_depatgroup_confirm_click = new Event("contacts_create_depatgroup_confirm_click", "107", "3062");
    public static final Event contacts_create_depatgroup_cancel_click = new Event("contacts_create_depatgroup_cancel_click", "107", "3063");
    /**
     * The dissolve confirm and cancel use the depatgroup spelling, like the create pair above. The
     * dissolve action itself uses departgroup. Field names have to be copied exactly, since a near
     * miss will not compile.
     */
    public static final Event contacts_dissolve_depatgroup_confirm_click = new Event("contacts_dissolve_depatgroup_confirm_click", "107", "3064");
    public static final Event contacts_dissolve_depatgroup_cancel_click = new Event("contacts_dissolve_depatgroup_cancel_click", "107", "3065");

    /**
     * Numbered "3060", below the "3062"–"3065" entries declared just before it. No "107" event in
     * this interface uses "3061" or "3042" to "3059".
     */
    public static final Event contacts_companydata_contactadmin_click = new Event("contacts_companydata_contactadmin_click", "107", "3060");

    //联系人详情 备注
    public static final Event contactdetails_remarks_click = new Event("contactdetails_remarks_click", "107", "3070");

    /**
     * "3071" is one past contactdetails_remarks_click at "3070". "3072" and "3073" are declared
     * further down with the department leader entries, so the 307x numbers are split across three
     * places.
     */
    public static final Event contactdetails_edit_click = new Event("contactdetails_edit_click", "107", "3071");

    //设置管理员角色
    public static final Event contacts_manage_setadmin_role_seniormanager_click = new Event("contacts_manage_setadmin_role_seniormanager_click", "107", "3074");
    /**
     * Each admin role has a pair: the role entry on an even number and its add_ entry on the next
     * odd one. seniormanager has 3074 and 3075, HR 3076 and 3077, cashier 3078 and 3079, and
     * busdispatcher 3080 and 3081.
     */
    public static final Event contacts_manage_setadmin_role_seniormanager_add_click = new Event("contacts_manage_setadmin_role_seniormanager_add_click", "107", "3075");
    /**
     * HR is written in capitals in both the field and the name string, unlike the lower-case role
     * names around it. It follows the same click and add_ pattern.
     */
    public static final Event contacts_manage_setadmin_role_HR_click = new Event("contacts_manage_setadmin_role_HR_click", "107", "3076");
    public static final Event contacts_manage_setadmin_role_HR_add_click = new Event("contacts_manage_setadmin_role_HR_add_click", "107", "3077");
    public static final Event contacts_manage_setadmin_role_cashier_click = new Event("contacts_manage_setadmin_role_cashier_click", "107", "3078");
    public static final Event contacts_manage_setadmin_role_cashier_add_click = new Event("contacts_manage_setadmin_role_cashier_add_click", "107", "3079");
    public static final Event contacts_manage_setadmin_role_busdispatcher_click = new Event("contacts_manage_setadmin_role_busdispatcher_click", "107", "3080");
    public static final Event contacts_manage_setadmin_role_busdispatcher_add_click = new Event("contacts_manage_setadmin_role_busdispatcher_add_click", "107", "3081");

    //企业个性化设置
    public static final Event contacts_manage_enterprisepersonalizationset_click = new Event("contacts_manage_enterprisepersonalizationset_click", "107", "3082");
    /**
     * "3083" and "3084" follow the personalization entry at "3082". The manual input entry nests
     * one level deeper in its name, under enterprisename.
     */
    public static final Event contacts_manage_enterprisepersonalizationset_enterprisename_click = new Event("contacts_manage_enterprisepersonalizationset_enterprisename_click", "107", "3083");
    public static final Event contacts_manage_enterprisepersonalizationset_enterprisename_manualinput_click = new Event("contacts_manage_enterprisepersonalizationset_enterprisename_manualinput_click", "107", "3084");
    //客户服务
    public static final Event contacts_manage_customerservice_click = new Event("contacts_manage_customerservice_click", "107", "3085");
    /**
     * The customer service sub-entries run "3086" to "3088", after
     * contacts_manage_customerservice_click at "3085". That ends the 308x numbers; no "107" event
     * here uses "3089".
     */
    public static final Event contacts_manage_customerservice_usemanual_click = new Event("contacts_manage_customerservice_usemanual_click", "107", "3086");
    public static final Event contacts_manage_customerservice_commonproblem_click = new Event("contacts_manage_customerservice_commonproblem_click", "107", "3087");
    public static final Event contacts_manage_customerservice_customerservicecall_click = new Event("contacts_manage_customerservice_customerservicecall_click", "107", "3088");


    //设置部门主管责任人
    public static final Event contacts_manage_managecontacts_addsubdepartment_leader_click = new Event("contacts_manage_managecontacts_addsubdepartment_leader_click", "107", "3072");
    /**
     * Numbered "3073", right after the addsubdepartment leader entry above at "3072". Both are
     * declared after the "3074"–"3088" entries, so declaration order is no guide to numbering in
     * this region.
     */
    public static final Event contacts_manage_managecontacts_editdepartment_leader_click = new Event("contacts_manage_managecontacts_editdepartment_leader_click", "107", "3073");

    //TAB 通讯录管理员管理页 添加员工
    public static final Event contactstab_addemployees_click = new Event("contactstab_addemployees_click", "107", "6000");
    //TAB 通讯录管理员管理页 企业资料
    public static final Event contactstab_enterprisedata_click = new Event("contactstab_enterprisedata_click", "107", "6001");
    //TAB 通讯录管理员管理页 考勤管理
    public static final Event contactstab_attendance_management_click = new Event("contactstab_attendance_management_click", "107", "6002");
    //TAB 通讯录管理员管理页 更多权限设置
    public static final Event contactstab_moreprivilege_click = new Event("contactstab_moreprivilege_click", "107", "6003");
    //联系人 根机构 管理员   申请管理
    public static final Event contacts_org_ra_admin_click = new Event("contacts_org_ra_admin_click", "107", "6004");
    //联系人 二级机构 管理员   申请管理
    public static final Event contacts_department_ra_admin_click = new Event("contacts_department_ra_admin_click", "107", "6005");
    //根机构 管理员  添加员工
    public static final Event contacts_org_addemployees_click = new Event("contacts_org_addemployees_click", "107", "6006");
    //根机构 管理员  企业资料
    public static final Event contacts_org_enterprisedata_click = new Event("contacts_org_enterprisedata_click", "107", "6007");
    //根机构 管理员 考勤管理
    public static final Event contacts_org_attendance_management_click = new Event("contacts_org_attendance_management_click", "107", "6008");
    //根机构 管理员  更多权限设置
    public static final Event contacts_org_moreprivilege_click = new Event("contacts_org_moreprivilege_click", "107", "6009");
    //二级机构 管理员  添加员工
    public static final Event contacts_department_addemployees_click = new Event("contacts_department_addemployees_click", "107", "6010");
    //二级机构 管理员  企业资料
    public static final Event contacts_department_enterprisedata_click = new Event("contacts_department_enterprisedata_click", "107", "6011");
    //二级机构 管理员 考勤管理
    public static final Event contacts_department_attendance_management_click = new Event("contacts_department_attendance_management_click", "107", "6012");
    //二级机构 管理员  更多权限设置
    public static final Event contacts_department_moreprivilege_click = new Event("contacts_department_moreprivilege_click", "107", "6013");
    //联系人 根机构 管理员姓名
    public static final Event contacts_org_adminname_click = new Event("contacts_org_adminname_click", "107", "6014");
    //联系人 二级机构 管理员姓名
    public static final Event contacts_department_adminname_click = new Event("contacts_department_adminname_click", "107", "6015");
    //详情页 即时消息
    public static final Event contacts_detailpage_intimemessage_click = new Event("contacts_detailpage_intimemessage_click", "107", "6016");
    //详情页 编辑员工
    public static final Event contacts_detailpage_editemployee_click = new Event("contacts_detailpage_editemployee_click", "107", "6017");
    //详情页 电话弹窗  点击呼叫
    public static final Event contacts_detailpage_phonepopup_call_click = new Event("contacts_detailpage_phonepopup_call_click", "107", "6018");
    //详情页 电话弹窗  取消拨号
    public static final Event contacts_detailpage_phonepopup_cancelcall_click = new Event("contacts_detailpage_phonepopup_cancelcall_click", "107", "6019");
    //详情页 所有item，长按 复制
    public static final Event contacts_detailpage_allitem_copy_click = new Event("contacts_detailpage_allitem_copy_click", "107", "6020");
    //通讯录 页面 顶部导航点击
    public static final Event top_navigator_click = new Event("top_navigator_click", "107", "6021");
    //人员详情 部门
    public static final Event person_detail_department_click = new Event("person_detail_department_click", "107", "6022");
    //最近联系人
    public static final Event recently_recipients_click = new Event("recently_recipients_click", "107", "6023");
    //最近联系人 点击群
    public static final Event recently_recipients_group_click = new Event("recently_recipients_group_click", "107", "6024");
    //最近联系人 确定
    public static final Event recently_recipients_assure = new Event("recently_recipients_assure", "107", "6025");
    //通讯录 添加 邀请同事
    public static final Event invite_person_click = new Event("invite_person_click", "107", "6026");
    //邀请同事 选择地址本
    public static final Event invite_person_address_select_click = new Event("invite_person_address_select_click", "107", "6027");
    //邀请同事 选择部门
    public static final Event invite_person_department_select_click = new Event("invite_person_department_select_click", "107", "6028");
    //邀请信息确定按钮
    public static final Event invite_person_commit_click = new Event("invite_person_commit_click", "107", "6029");
    //通讯录 添加
    public static final Event address_add_click = new Event("address_add_click", "107", "6030");
    //添加 页面，搜索框
    public static final Event add_search_click = new Event("add_search_click", "107", "6031");
    //添加 页面，联系人
    public static final Event add_connect_click = new Event("add_connect_click", "107", "6032");
    //添加 页面，我的二维码
    public static final Event add_mycode_click = new Event("add_mycode_click", "107", "6033");
    //添加 页面，扫一扫
    public static final Event add_scan_click = new Event("add_scan_click", "107", "6034");
    //添加 页面，添加同事
    public static final Event add_add_colleague_click = new Event("add_add_colleague_click", "107", "6035");
    //添加 页面，邀请微信好友
    public static final Event add_wechat_invite_click = new Event("add_wechat_invite_click", "107", "6036");
    //添加 页面，邀请QQ好友
    public static final Event add_QQ_invite_click = new Event("add_QQ_invite_click", "107", "6037");
    //添加 页面，通过短信邀请
    public static final Event add_message_invite_click = new Event("add_message_invite_click", "107", "6038");
    //添加 页面，创建群
    public static final Event add_create_team_click = new Event("add_create_team_click", "107", "6039");
    //添加 页面，我的关注
    public static final Event add_focus_click = new Event("add_focus_click", "107", "6040");
    //添加 页面，常用联系人
    public static final Event add_common_connect_click = new Event("add_common_connect_click", "107", "6041");

    //详情页 设置关注
    public static final Event person_detail_set_focus_click = new Event("person_detail_set_focus_click", "107", "6042");

    //详情页 点击设置常用联系人
    public static final Event person_detail_set_common_click = new Event("person_detail_set_common_click", "107", "6043");

    //详情页 人员所在部门
    public static final Event person_detail_person_department_click = new Event("person_detail_person_department_click", "107", "6044");

    //详情页 短号
    public static final Event person_detail_cornet_click = new Event("person_detail_cornet_click", "107", "6045");

    //列表页 导航
    public static final Event person_list_navigator_click = new Event("person_list_navigator_click", "107", "6046");

    //常用联系人
    public static final Event common_connector_click = new Event("common_connector_click", "107", "6047");


    //搜索
    /*类型历史人员*/
    public static final Event search_historical_person_click = new Event("search_historical_person_click", "107", "6048");
    /*删除历史人员*/
    public static final Event search_delete_historical_person_click = new Event("search_delete_historical_person_click", "107", "6049");
    /*类型人员*/
    public static final Event search_category_person_click = new Event("search_category_person_click", "107", "6050");
    /*类型聊天记录*/
    public static final Event search_category_chat_record_click = new Event("search_category_chat_record_click", "107", "6051");
    /*类型常用工具*/
    public static final Event search_category_tool_click = new Event("search_category_tool_click", "107", "6052");
    /*结果人员*/
    public static final Event search_person_result_person_click = new Event("search_person_result_person_click", "107", "6053");
    /*结果消息*/
    public static final Event search_person_result_message_click = new Event("search_person_result_message_click", "107", "6054");
    /*结果电话*/
    public static final Event search_person_result_phone_click = new Event("search_person_result_phone_click", "107", "6055");
    /*好友-结果*/
    public static final Event search_friends_resulst_friend_click = new Event("search_friends_resulst_friend_click", "107", "6056");
    /*好友-电话*/
    public static final Event search_friends_resulst_phone_click = new Event("search_friends_resulst_phone_click", "107", "6057");
    /*常用群组-结果*/
    public static final Event search_groups_result_group_click = new Event("search_groups_result_group_click", "107", "6058");
    /*结果聊天记录*/
    public static final Event search_chatrecord_result_record_click = new Event("search_chatrecord_result_record_click", "107", "6059");
    /*号码结果人员*/
    public static final Event search_phonenumber_result_person_click = new Event("search_phonenumber_result_person_click", "107", "6060");
    /*号码结果电话*/
    public static final Event search_phonenumber_result_phone_click = new Event("search_phonenumber_result_phone_click", "107", "6061");
    /*取消*/
    public static final Event search_cancel_click = new Event("search_cancel_click", "107", "6062");


    //我的好友页点击搜索框
    public static final Event myfriends_seach_click = new Event("myfriends_seach_click", "107", "6063");


    //手机地址本 页面 拨打电话二次确认窗口  拨打 按钮
    public static final Event mobilephone_address_assure_call_click = new Event("mobilephone_address_assure_call_click", "107", "6064");

    //通讯录 我的部门
    public static final Event address_my_department_click = new Event("address_my_department_click", "107", "6065");

    //推荐、申请部门管理员

    public static final Event recommend_department_manager_click = new Event("recommend_department_manager_click", "107", "6066");
    /**
     * Paired with recommend_department_manager_click ("6066") under the comment above it. The 6000
     * run for "107" stays in declaration order from "6000" through "6074".
     */
    public static final Event apply_department_manager_click = new Event("apply_department_manager_click", "107", "6067");


    //通讯录管理，成员管理点击部门
    public static final Event contacts_manage_member_department_click = new Event("contacts_manage_member_department_click", "107", "6068");

    //管理，手机号码查看点击
    public static final Event contacts_manage_phonenumber_view_click = new Event("contacts_manage_phonenumber_view_click", "107", "6069");

    //管理，企业认证点击
    public static final Event contacts_manage_enterprise_certificate_click = new Event("contacts_manage_enterprise_certificate_click", "107", "6070");

    //管理，电脑端管理点击
    public static final Event contacts_manage_computer_manage_click = new Event("contacts_manage_computer_manage_click", "107", "6071");

    //管理，我的服务台点击
    public static final Event contacts_manage_my_customer_service_click = new Event("contacts_manage_my_customer_service_click", "107", "6072");

    //管理，LOGO设置点击
    public static final Event contacts_manage_logo_set_click = new Event("contacts_manage_logo_set_click", "107", "6073");

    //管理，LOGO设置 拍照
    public static final Event contacts_manage_logo_set_takephoto_click = new Event("contacts_manage_logo_set_takephoto_click", "107", "6074");


    /**
     * The task events under code "121" run "1428" to "1469" without gaps and in declaration order,
     * so the next task event would take "1470". The generic task_addtask_pushtimechoose_click near
     * the end passes null for both codes. These four push-time choices do carry numbers.
     */
    public static final Event task_addtask_pushtimechoose_onlyone_click                 = new Event("task_addtask_pushtimechoose_onlyone_click",                    "121", "1428");  // 仅推送一次点击
    public static final Event task_addtask_pushtimechoose_workingday_click              = new Event("task_addtask_pushtimechoose_workingday_click",                 "121", "1429");  // 每个工作日点击
    public static final Event task_addtask_pushtimechoose_everyday_click                = new Event("task_addtask_pushtimechoose_everyday_click",                   "121", "1430");  // 每天点击
    public static final Event task_addtask_pushtimechoose_everyweek_click               = new Event("task_addtask_pushtimechoose_everyweek_click",                  "121", "1431");  // 每周点击
    /**
     * task_addtask_finish_click ("1432") and task_addtask_sontask_finish_click ("1433") are
     * separate events. The other task_addtask_ entries, such as the deadline and owner choices,
     * are in the null-code block at the end.
     */
    public static final Event task_addtask_finish_click                                 = new Event("task_addtask_finish_click",                                    "121", "1432");  // 完成
    public static final Event task_addtask_sontask_finish_click                         = new Event("task_addtask_sontask_finish_click",                            "121", "1433");  // 子任务完成
    /**
     * Six more_ entries, "1434" to "1439", including the menu entry itself, come before the direct
     * finish and unfinish buttons. The menu's unfinish entry sits at "1442", apart from markdone
     * at "1435".
     */
    public static final Event task_taskdetail_more_click                                = new Event("task_taskdetail_more_click",                                   "121", "1434");  // 更多点击
    public static final Event task_taskdetail_more_markdone_click                       = new Event("task_taskdetail_more_markdone_click",                          "121", "1435");  // 更多-标记完成点击
    public static final Event task_taskdetail_more_sontaskadd_click                     = new Event("task_taskdetail_more_sontaskadd_click",                        "121", "1436");  // 更多-添加子任务点击
    public static final Event task_taskdetail_more_pushclose_click                      = new Event("task_taskdetail_more_pushclose_click",                         "121", "1437");  // 更多-关闭推送点击
    public static final Event task_taskdetail_more_taskdelete_click                     = new Event("task_taskdetail_more_taskdelete_click",                        "121", "1438");  // 更多-删除任务点击
    public static final Event task_taskdetail_more_cancel_click                         = new Event("task_taskdetail_more_cancel_click",                            "121", "1439");  // 更多-取消点击
    /**
     * Finish and unfinish on the detail page take the adjacent numbers "1440" and "1441". The
     * more-menu markdone at "1435" is a separate number, so the same outcome through two controls
     * gives two events.
     */
    public static final Event task_taskdetail_finish_click                              = new Event("task_taskdetail_finish_click",                                 "121", "1440");  // 设为完成点击
    public static final Event task_taskdetail_unfinish_click                            = new Event("task_taskdetail_unfinish_click",                               "121", "1441");  // 设为未完成点击
    public static final Event task_taskdetail_more_unfinish_click                       = new Event("task_taskdetail_more_unfinish_click",                          "121", "1442");  // 更多-标记未完成点击
    public static final Event task_taskdetail_input_click                               = new Event("task_taskdetail_input_click",                                  "121", "1443");  // 任务输入内容
    public static final Event task_taskdetail_progresschoose_click                      = new Event("task_taskdetail_progresschoose_click",                         "121", "1444");  // 进度选择
    public static final Event task_taskdetail_detailopen_click                          = new Event("task_taskdetail_detailopen_click",                             "121", "1445");  // 任务详情-展开点击
    public static final Event task_taskdetail_detailclose_click                         = new Event("task_taskdetail_detailclose_click",                            "121", "1446");  // 任务详情-关闭点击
    public static final Event task_taskdetail_deadlinechoose_click                      = new Event("task_taskdetail_deadlinechoose_click",                         "121", "1447");  // 任务详情-选择截止时间
    /**
     * Star and unstar take "1448" and "1449". The task_addtask_star_click and unstar pair at the
     * end carry null codes, so only the detail-page pair has numbers.
     */
    public static final Event task_taskdetail_star_click                                = new Event("task_taskdetail_star_click",                                   "121", "1448");  // 加星
    public static final Event task_taskdetail_unstar_click                              = new Event("task_taskdetail_unstar_click",                                 "121", "1449");  // 取消星标
    public static final Event task_taskdetail_ownerchoose_click                         = new Event("task_taskdetail_ownerchoose_click",                            "121", "1450");  // 选择负责人点击
    public static final Event task_taskdetail_partnerchoose_click                       = new Event("task_taskdetail_partnerchoose_click",                          "121", "1451");  // 选择协助人点击
    public static final Event task_taskdetail_partnerchoose_finish_click                = new Event("task_taskdetail_partnerchoose_finish_click",                   "121", "1452");  // 选择协作人完成点击
    /**
     * The sontask_ entries under taskdetail take "1453" to "1455". They differ from
     * task_addtask_sontask_finish_click ("1433") only by the taskdetail segment, and that segment
     * is what separates the two numbers.
     */
    public static final Event task_taskdetail_sontask_finish_click                      = new Event("task_taskdetail_sontask_finish_click",                         "121", "1453");  // 完成点击
    public static final Event task_taskdetail_sontask_unfinish_click                    = new Event("task_taskdetail_sontask_unfinish_click",                       "121", "1454");  // 取消完成点击
    public static final Event task_taskdetail_sontask_opendetail_click                  = new Event("task_taskdetail_sontask_opendetail_click",                     "121", "1455");  // 子任务展开点击
    /**
     * The comment entries take "1456" and then "1460" to "1469". "1457" to "1459" in between are
     * the tel, email and push buttons, so the comment run is split in two.
     */
    public static final Event task_taskdetail_comment_click                             = new Event("task_taskdetail_comment_click",                                "121", "1456");  // 评论点击
    public static final Event task_taskdetail_tel_click                                 = new Event("task_taskdetail_tel_click",                                    "121", "1457");  // 电话点击
    public static final Event task_taskdetail_email_click                               = new Event("task_taskdetail_email_click",                                  "121", "1458");  // 邮件点击
    public static final Event task_taskdetail_push_click                                = new Event("task_taskdetail_push_click",                                   "121", "1459");  // 推送点击
    public static final Event task_taskdetail_commentlist_comment_click                 = new Event("task_taskdetail_commentlist_comment_click",                    "121", "1460");  // 评论列表-评论点击
    public static final Event task_taskdetail_commentlist_delete_click                  = new Event("task_taskdetail_commentlist_delete_click",                     "121", "1461");  // 评论列表-删除点击
    public static final Event task_taskdetail_comment_input_click                       = new Event("task_taskdetail_comment_input_click",                          "121", "1462");  // 评论输入框输入点击
    public static final Event task_taskdetail_comment_photo_click                       = new Event("task_taskdetail_comment_photo_click",                          "121", "1463");  // 相册点击
    public static final Event task_taskdetail_comment_photograph_click                  = new Event("task_taskdetail_comment_photograph_click",                     "121", "1464");  // 拍照点击
    public static final Event task_taskdetail_comment_ucloud_click                      = new Event("task_taskdetail_comment_ucloud_click",                         "121", "1465");  // 云盘点击
    public static final Event task_taskdetail_comment_attachment_delete_click           = new Event("task_taskdetail_comment_attachment_delete_click",              "121", "1466");  // 评论-删除附件
    public static final Event task_taskdetail_comment_finish_click                      = new Event("task_taskdetail_comment_finish_click",                         "121", "1467");  // 评论完成
    /**
     * The two at entries, "1468" and "1469", close the task run. "1469" is the highest "121"
     * number in the interface.
     */
    public static final Event task_taskdetail_comment_input_at_click                    = new Event("task_taskdetail_comment_input_at_click",                       "121", "1468");  // 评论艾特点击
    public static final Event task_taskdetail_comment_input_at_finish_click             = new Event("task_taskdetail_comment_input_at_finish_click",                "121", "1469");  // 评论艾特完成点击
    /* 笔记 eppId 122 */
    public static final Event note_notelist_day_click                                   = new Event("note_notelist_day_click",                                      "122", "101");
    /**
     * The note numbers restart low: day is "101" on the line above and this entry is "102". The
     * same values "101" to "106" already appear with "103" (appbutton_click to singlechat_click).
     * The note events are told apart from those only by their code "122".
     */
    public static final Event note_notelist_week_click                                  = new Event("note_notelist_week_click",                                     "122", "102");
    /**
     * The list views follow one another by number: day "101", week "102", month "103", project
     * "104", meeting "105", visit "106".
     */
    public static final Event note_notelist_month_click                                 = new Event("note_notelist_month_click",                                    "122", "103");
    public static final Event note_notelist_project_click                               = new Event("note_notelist_project_click",                                  "122", "104");
    public static final Event note_notelist_meeting_click                               = new Event("note_notelist_meeting_click",                                  "122", "105");
    public static final Event note_notelist_visit_click                                 = new Event("note_notelist_visit_click",                                    "122", "106");
    /**
     * Report save and commit take "121" and "122". The note numbers group by tens: 10x list, 12x
     * new report, 13x discuss and more, 14x look report, 15x statistics, 16x settings. There are
     * gaps inside several of these groups.
     */
    public static final Event note_newworkreport_save_click                             = new Event("note_newworkreport_save_click",                                "122", "121");
    public static final Event note_newworkreport_commit_click                           = new Event("note_newworkreport_commit_click",                              "122", "122");
    /**
     * Discuss, more-share and more-delete take "131" to "133". checkreceived on the detail page
     * continues the 13x group at "136".
     */
    public static final Event note_newworkreport_discuss_click                          = new Event("note_newworkreport_discuss_click",                             "122", "131");
    public static final Event note_newworkreport_more_share_click                       = new Event("note_newworkreport_more_share_click",                          "122", "132");
    public static final Event note_newworkreport_more_deleteclick                       = new Event("note_newworkreport_more_deleteclick",                          "122", "133");
    public static final Event note_notedetail_checkreceived_click                       = new Event("note_notedetail_checkreceived_click",                          "122", "136");
    /**
     * The look-report entries take "141", "144", "145" and "146". No "122" event in this interface
     * uses "142" or "143".
     */
    public static final Event note_lookreport_export_click                              = new Event("note_lookreport_export_click",                                 "122", "141");
    public static final Event note_lookreport_unread_click                              = new Event("note_lookreport_unread_click",                                 "122", "144");
    public static final Event note_lookreport_signreport_click                          = new Event("note_lookreport_signreport_click",                             "122", "145");
    public static final Event note_lookreport_filter_click                              = new Event("note_lookreport_filter_click",                                 "122", "146");
    /**
     * statisticsmanage is the only 15x note event, at "151". The settings entries follow at "161"
     * and "162".
     */
    public static final Event note_statistics_statisticsmanage_click                    = new Event("note_statistics_statisticsmanage_click",                       "122", "151");
    /**
     * The two setreport_ entries, "161" and "162", close the note block. "162" is the highest
     * "122" number here.
     */
    public static final Event note_setreport_newremind_click                            = new Event("note_setreport_newremind_click",                               "122", "161");
    public static final Event note_setreport_reportmanage_click                         = new Event("note_setreport_reportmanage_click",                            "122", "162");
    

    /* 精英会活动页面埋点 eppId 602 */
    public static final Event activity_regulation_click         = new Event("activity_regulation_click",        "602", "2001"); // 活动-规则点击
    /**
     * The activity events under "602" run "2001" (line above) to "2016" in declaration order. The
     * "103" run for department groups begins at "2017", one past the end of this one, but under a
     * different code.
     */
    public static final Event activity_walkbutton_click         = new Event("activity_walkbutton_click",        "602", "2002"); // 活动-走路点击
    /**
     * activity_sharebutton_click ("2003") and activity_share_button_click ("2008") differ by one
     * underscore. The experiencethenewpedometer pair at "2005" and "2007" differ the same way.
     * Choosing between them has to follow the trailing comments, because the names barely differ.
     */
    public static final Event activity_sharebutton_click        = new Event("activity_sharebutton_click",       "602", "2003"); // 活动-分享点击
    public static final Event activity_lotterybutton_click      = new Event("activity_lotterybutton_click",     "602", "2004"); // 活动-抽奖点击
    /**
     * Numbered "2005". Its near twin activity_experiencethe_newpedometer_click two lines below is
     * "2007", with popup_begantodraw_click at "2006" between them.
     */
    public static final Event activity_experiencethenewpedometer_click = new Event("activity_experiencethenewpedometer_click",     "602", "2005"); // 首次弹出指引点击
    public static final Event popup_begantodraw_click = new Event("popup_begantodraw_click",     "602", "2006"); // 弹出框-开始抽奖点击
    public static final Event activity_experiencethe_newpedometer_click = new Event("activity_experiencethe_newpedometer_click",     "602", "2007"); // 指引-体验点击
    public static final Event activity_share_button_click = new Event("activity_share_button_click",     "602", "2008"); // 中奖弹出框分享点击(按钮)
    public static final Event activity_popup_close = new Event("activity_popup_close",     "602", "2009"); // 底部关闭点击
    public static final Event activity_flaunt_click = new Event("activity_flaunt_click",     "602", "2010"); // 炫耀点击
    /**
     * popup_share_click ("2011") is a second share event on the win popup, beside
     * activity_share_button_click ("2008"). The trailing comments tell them apart only by the word
     * 按钮.
     */
    public static final Event popup_share_click = new Event("popup_share_click",     "602", "2011"); // 中奖弹出框分享点击
    /**
     * The four share targets take "2012" to "2015", one per destination, in the order of their
     * trailing comments.
     */
    public static final Event share_jituancaiyun_click = new Event("share_jituancaiyun_click",     "602", "2012"); // 集团彩云点击
    public static final Event share_wechatfriends_click = new Event("share_wechatfriends_click",     "602", "2013"); // 微信好友点击
    public static final Event share_qqfriends_click = new Event("share_qqfriends_click",     "602", "2014"); // QQ好友点击
    public static final Event share_friendsmoment_click = new Event("share_friendsmoment_click",     "602", "2015"); // 朋友圈点击
    /**
     * link_click closes the "602" run at "2016". Its bare name can be used only once in the
     * interface.
     */
    public static final Event link_click = new Event("link_click",     "602", "2016"); // 链接点击
    
    /* 走路页面埋点 eppId 603 */
    public static final Event walkpopup_click             = new Event("walkpopup_click",                    "603", "2056");  // 走路-弹出一次设备选择弹出框
    /**
     * walkpopup_click above is "2056". It is declared first but numbered after this run of "2042"
     * to "2048", so the "603" numbers are not sorted by declaration.
     */
    public static final Event walkimbanner_click = new Event("walkimbanner_click",     "603", "2042"); // im入口点击
    public static final Event walkpedometerbanner_click = new Event("walkpedometerbanner_click",     "603", "2043"); // 计步器入口点击
    /**
     * The name string is "image-text1_click" with a hyphen. The field, which as a Java identifier
     * cannot contain one, uses an underscore. The same holds for image_text2 to image_text5 below,
     * so the reported name and the field name differ in this run.
     */
    public static final Event image_text1_click = new Event("image-text1_click",     "603", "2044"); // 图文弹出框1点击
    public static final Event image_text2_click = new Event("image-text2_click",     "603", "2045"); // 图文弹出框2点击
    public static final Event image_text3_click = new Event("image-text3_click",     "603", "2046"); // 图文弹出框3点击
    public static final Event image_text4_click = new Event("image-text4_click",     "603", "2047"); // 图文弹出框4点击
    /**
     * The five numbered popups take "2044" to "2048". A sixth would reach "2049", which "103" uses
     * for department_organizaion_click; the code "603" would still keep the pair distinct.
     */
    public static final Event image_text5_click = new Event("image-text5_click",     "603", "2048"); // 图文弹出框5点击

/*************123 -工作台*************/
    /* 工作台埋点 eppId 123 */
    public static final Event workbench_click = new Event("workbench_click", "123", "2501"); // 工作台
    /**
     * The workbench numbers under "123" run from "2501" on the line above to "2603" on the last
     * entry, one per line with no gap and in declaration order. Counting lines gives the number:
     * workbench_today_click is the fourth entry after "2501", hence "2505".
     */
    public static final Event workbench_weekview_click = new Event("workbench_weekview_click",  "123", "2502"); // 周视图按钮
    public static final Event workbench_monthview_click = new Event("workbench_monthview_click",  "123", "2503"); // 月视图按钮
    public static final Event workbench_weekdayview_click = new Event("workbench_weekdayview_click",  "123", "2504"); // 周八天视图按钮
    public static final Event workbench_today_click = new Event("workbench_today_click",  "123", "2505"); // 今日按钮
    public static final Event workbench_meetinginvite_click = new Event("workbench_meetinginvite_click",  "123", "2506"); // 会议邀请入口按钮
    public static final Event workbench_personalreminder_click = new Event("workbench_personalreminder_click",  "123", "2507"); // 个人提醒入口按钮
    public static final Event workbench_teamnotice_click = new Event("workbench_teamnotice_click",  "123", "2508"); // 团队公告入口按钮
    public static final Event workbench_issues_click = new Event("workbench_issues_click",  "123", "2509"); // 事务入口按钮
    /**
     * The three day-part views take "2510" to "2512", after the four entry buttons at "2506" to
     * "2509".
     */
    public static final Event workbench_dayview_morning_click = new Event("workbench_dayview_morning_click",  "123", "2510"); // 上午视图按钮
    public static final Event workbench_dayview_afternoon_click = new Event("workbench_dayview_afternoon_click",  "123", "2511"); // 下午视图按钮
    public static final Event workbench_dayview_everning_click = new Event("workbench_dayview_everning_click",  "123", "2512"); // 晚上视图按钮
    /**
     * The four submit buttons take "2513" to "2516" in the order meeting, personal reminder,
     * issues, team notice. The entry buttons above run meeting, personal reminder, team notice,
     * issues. Issues and team notice swap places, so their offsets from "2506" and "2513" differ.
     */
    public static final Event workbench_meetinginvite_submit_click = new Event("workbench_meetinginvite_submit_click",  "123", "2513"); // 会议邀请-提交按钮
    public static final Event workbench_personalreminder_submit_click = new Event("workbench_personalreminder_submit_click",  "123", "2514"); // 个人提醒-提交按钮
    public static final Event workbench_issues_submit_click = new Event("workbench_issues_submit_click",  "123", "2515"); // 事务-提交按钮
    public static final Event workbench_teamnotice_submit_click = new Event("workbench_teamnotice_submit_click",  "123", "2516"); // 团队公告-提交按钮
    /**
     * The received meeting invite has six entries, "2517" to "2522": open detail, accept, refuse,
     * forward, noreceive, delete. The sent side has five, "2523" to "2527", with no open-detail
     * entry but with modify and cancle.
     */
    public static final Event workbench_meetinginvite_myreceived_opendetail_click = new Event("workbench_meetinginvite_myreceived_opendetail_click",  "123", "2517"); // 收到的会议邀请点击打开详情
    public static final Event workbench_meetinginvite_myreceived_detail_accept_click = new Event("workbench_meetinginvite_myreceived_detail_accept_click",  "123", "2518"); // 会议邀请-页面中接受按钮
    public static final Event workbench_meetinginvite_myreceived_detail_refuse_click = new Event("workbench_meetinginvite_myreceived_detail_refuse_click",  "123", "2519"); // 会议邀请-页面中拒绝按钮
    public static final Event workbench_meetinginvite_myreceived_detail_more_forward_click = new Event("workbench_meetinginvite_myreceived_detail_more_forward_click",  "123", "2520"); // 会议邀请-详情页更多里面-转发事项
    public static final Event workbench_meetinginvite_myreceived_detail_more_noreceive_click = new Event("workbench_meetinginvite_myreceived_detail_more_noreceive_click",  "123", "2521"); // 会议-详情页更多里面-标记未查收事项
    public static final Event workbench_meetinginvite_myreceived_detail_more_delete_click = new Event("workbench_meetinginvite_myreceived_detail_more_delete_click",  "123", "2522"); // 会议-详情页更多里面-删除事项
    public static final Event workbench_meetinginvite_mysent_detail_more_forward_click = new Event("workbench_meetinginvite_mysent_detail_more_forward_click",  "123", "2523"); // 发的会议-详情页更多里面-转发事项
    public static final Event workbench_meetinginvite_mysent_detail_more_noreceive_click = new Event("workbench_meetinginvite_mysent_detail_more_noreceive_click",  "123", "2524"); // 发的会议-详情页更多里面-标记未查收
    public static final Event workbench_meetinginvite_mysent_detail_more_delete_click = new Event("workbench_meetinginvite_mysent_detail_more_delete_click",  "123", "2525"); // 发的会议-详情页更多里面-删除事项
    public static final Event workbench_meetinginvite_mysent_detail_more_modify_click = new Event("workbench_meetinginvite_mysent_detail_more_modify_click",  "123", "2526"); // 发的会议-详情页更多里面-修改事项
    public static final Event workbench_meetinginvite_mysent_detail_more_cancle_click = new Event("workbench_meetinginvite_mysent_detail_more_cancle_click",  "123", "2527"); // 发的会议-详情页更多里面-取消事项
    /**
     * The team notice follows the meeting layout without accept and refuse. Received takes open
     * detail and three more entries ("2528"–"2531"); sent takes five ("2532"–"2536").
     */
    public static final Event workbench_teamnotice_myreceived_opendetail_click = new Event("workbench_teamnotice_myreceived_opendetail_click",  "123", "2528"); // 收到的团队公告点击打开
    public static final Event workbench_teamnotice_myreceived_detail_more_forward_click = new Event("workbench_teamnotice_myreceived_detail_more_forward_click",  "123", "2529"); // 团队公告-详情页更多里面-转发事项
    public static final Event workbench_teamnotice_myreceived_detail_more_noreceive_click = new Event("workbench_teamnotice_myreceived_detail_more_noreceive_click",  "123", "2530"); // 团队公告-详情页面更多里面-标记未查收事项
    public static final Event workbench_teamnotice_myreceived_detail_more_delete_click = new Event("workbench_teamnotice_myreceived_detail_more_delete_click",  "123", "2531"); // 团队公告-详情页面更多里面-删除事项
    public static final Event workbench_teamnotice_mysent_detail_more_forward_click = new Event("workbench_teamnotice_mysent_detail_more_forward_click",  "123", "2532"); // 发的团队公告-详情页更多里面-转发事项
    public static final Event workbench_teamnotice_mysent_detail_more_noreceive_click = new Event("workbench_teamnotice_mysent_detail_more_noreceive_click",  "123", "2533"); // 发的团队公告-详情页更多里面-标记未查收
    public static final Event workbench_teamnotice_mysent_detail_more_delete_click = new Event("workbench_teamnotice_mysent_detail_more_delete_click",  "123", "2534"); // 发的团队公告-详情页更多里面-删除事项
    public static final Event workbench_teamnotice_mysent_detail_more_modify_click = new Event("workbench_teamnotice_mysent_detail_more_modify_click",  "123", "2535"); // 发的团队公告-详情页更多里面-修改事项
    public static final Event workbench_teamnotice_mysent_detail_more_cancle_click = new Event("workbench_teamnotice_mysent_detail_more_cancle_click",  "123", "2536"); // 发的团队公告-详情页更多里面-取消事项
    /**
     * Issues repeat the team-notice layout exactly: received "2537" to "2540", sent "2541" to
     * "2545". Each block's offsets therefore match the team-notice ones.
     */
    public static final Event workbench_issues_myreceived_opendetail_click = new Event("workbench_issues_myreceived_opendetail_click",  "123", "2537"); // 收到的事务点击打开详情
    public static final Event workbench_issues_myreceived_detail_more_forward_click = new Event("workbench_issues_myreceived_detail_more_forward_click",  "123", "2538"); // 事务-详情页更多里面-转发事务
    public static final Event workbench_issues_myreceived_detail_more_noreceive_click = new Event("workbench_issues_myreceived_detail_more_noreceive_click",  "123", "2539"); // 事务-详情页面更多里面-标记未查收事务
    public static final Event workbench_issues_myreceived_detail_more_delete_click = new Event("workbench_issues_myreceived_detail_more_delete_click",  "123", "2540"); // 事务-详情页更多里面-删除事务
    public static final Event workbench_issues_mysent_detail_more_forward_click = new Event("workbench_issues_mysent_detail_more_forward_click",  "123", "2541"); // 发的事务-详情页更多里面-转发事项
    public static final Event workbench_issues_mysent_detail_more_noreceive_click = new Event("workbench_issues_mysent_detail_more_noreceive_click",  "123", "2542"); // 发的事务-详情页更多里面-标记未查收
    public static final Event workbench_issues_mysent_detail_more_delete_click = new Event("workbench_issues_mysent_detail_more_delete_click",  "123", "2543"); // 发的事务-详情页更多里面-删除事项
    public static final Event workbench_issues_mysent_detail_more_modify_click = new Event("workbench_issues_mysent_detail_more_modify_click",  "123", "2544"); // 发的事务-详情页更多里面-修改事项
    public static final Event workbench_issues_mysent_detail_more_cancle_click = new Event("workbench_issues_mysent_detail_more_cancle_click",  "123", "2545"); // 发的事务-详情页更多里面-取消事项
    /**
     * The sent personal reminder has only modify ("2546") and delete ("2547"). It has no received
     * or forward entries.
     */
    public static final Event workbench_personalreminder_mysent_detail_more_modify_click = new Event("workbench_personalreminder_mysent_detail_more_modify_click",  "123", "2546"); // 发的个人提醒-详情页更多里面-修改事项
    public static final Event workbench_personalreminder_mysent_detail_more_delete_click = new Event("workbench_personalreminder_mysent_detail_more_delete_click",  "123", "2547"); // 发的个人提醒-详情页更多里面-删除事项
    /**
     * These entries start with email_ and approval_, not workbench_, yet sit inside the "123" run
     * at "2548" to "2550". The code, not the prefix, places them in the workbench block.
     */
    public static final Event email_detail_pagepersonalreminder_click = new Event("email_detail_pagepersonalreminder_click",  "123", "2548"); // 邮件详情页-发个人提醒按钮
    public static final Event email_detail_issues_submit_click = new Event("email_detail_issues_submit_click",  "123", "2549"); // 邮件详情页-事务提交按钮
    public static final Event approval_detail_issues_submit_click = new Event("approval_detail_issues_submit_click",  "123", "2550"); // 审批详情页-事务提交按钮
    public static final Event workbench_issues_myreceived_detail_viewemail_click = new Event("workbench_issues_myreceived_detail_viewemail_click",  "123", "2551"); // 收到的事务-查看邮件详情按钮
    public static final Event workbench_issues_myreceived_detail_viewapproval_click = new Event("workbench_issues_myreceived_detail_viewapproval_click",  "123", "2552"); // 收到的事务-查看审批详情按钮
    /**
     * The meeting check-in entries take "2553" to "2555": start and view for the sender, check-in
     * for the receiver.
     */
    public static final Event workbench_meetinginvite_mysent_detail_startmeetingcheckin_click = new Event("workbench_meetinginvite_mysent_detail_startmeetingcheckin_click",  "123", "2553"); // 发的会议邀请-详情页发起签到-详情页事件
    public static final Event workbench_meetinginvite_mysent_detail_viewmeetingcheckin_click = new Event("workbench_meetinginvite_mysent_detail_viewmeetingcheckin_click",  "123", "2554"); // 发的会议邀请-详情页查看签到-详情页事件
    public static final Event workbench_meetinginvite_myreceived_detail_meetingcheckin_click = new Event("workbench_meetinginvite_myreceived_detail_meetingcheckin_click",  "123", "2555"); // 收到的会议邀请-详情页签到-详情页事件
    /**
     * Adding and deleting an attachment on the meeting invite detail take "2556" and "2557".
     */
    public static final Event workbench_meetinginvite_detail_attachment_add_click = new Event("workbench_meetinginvite_detail_attachment_add_click",  "123", "2556"); // 会议邀请-详情页添加附件
    public static final Event workbench_meetinginvite_detail_attachment_delete_click = new Event("workbench_meetinginvite_detail_attachment_delete_click",  "123", "2557"); // 会议邀请-详情页删除附件
    /**
     * Send-email has one entry per kind: meeting "2558", team notice "2559", issues "2560".
     */
    public static final Event workbench_meetinginvite_sendemail_click = new Event("workbench_meetinginvite_sendemail_click",  "123", "2558"); // 会议邀请-详情页点击发邮件
    public static final Event workbench_teamnotice_sendemail_click = new Event("workbench_teamnotice_sendemail_click",  "123", "2559"); // 团队公告-详情页点击发邮件
    public static final Event workbench_issues_sendemail_click = new Event("workbench_issues_sendemail_click",  "123", "2560"); // 事务-详情页点击发邮件
    public static final Event workbench_noticeentrance_bandemail_click = new Event("workbench_noticeentrance_bandemail_click",  "123", "2561"); // 信息提醒入口邮箱绑定点击
    /**
     * The name ends in _pull rather than _click. A search by the _click suffix misses "2562",
     * though it sits in the same run.
     */
    public static final Event workbench_push_bandemail_pull = new Event("workbench_push_bandemail_pull",  "123", "2562"); // 邮箱推送框绑定邮箱点击
    public static final Event workbench_meetinginvite_mysent_detail_unreadpush_click = new Event("workbench_meetinginvite_mysent_detail_unreadpush_click",  "123", "2563"); // 会议邀请-详情页催未读按钮
    /**
     * The personal reminder submit types take "2564" to "2568". The follow-on fill-in entry is
     * "2569".
     */
    public static final Event workbench_personalreminder_expense_click = new Event("workbench_personalreminder_expense_click",  "123", "2564"); // 个人提醒提交-报销的点击
    public static final Event workbench_personalreminder_creditcard_click = new Event("workbench_personalreminder_creditcard_click",  "123", "2565"); // 个人提醒提交-信用卡还款的点击
    public static final Event workbench_personalreminder_birthday_click = new Event("workbench_personalreminder_birthday_click",  "123", "2566"); // 个人提醒提交-同事生日的点击
    public static final Event workbench_personalreminder_loan_click = new Event("workbench_personalreminder_loan_click",  "123", "2567"); // 个人提醒提交-贷款的点击
    public static final Event workbench_personalreminder_weeknote_click = new Event("workbench_personalreminder_weeknote_click",  "123", "2568"); // 个人提醒提交-周报周知的点击
    public static final Event workbench_personalreminder_detail_towritenote_click = new Event("workbench_personalreminder_detail_towritenote_click",  "123", "2569"); // 个人提醒提交-填写周报点击
    /**
     * The switch entries take "2570" to "2574". They are distinct from workbench_weekview_click
     * ("2502") and workbench_monthview_click ("2503"), whose names lack the switch segment.
     */
    public static final Event workbench_switchbutton_click = new Event("workbench_switchbutton_click",  "123", "2570"); // 工作台首页切换按钮
    public static final Event workbench_switch_dayview_click = new Event("workbench_switch_dayview_click",  "123", "2571"); // 切换到日视图按钮
    public static final Event workbench_switch_weekview_click = new Event("workbench_switch_weekview_click",  "123", "2572"); // 切换到周视图按钮
    public static final Event workbench_switch_monthview_click = new Event("workbench_switch_monthview_click",  "123", "2573"); // 切换到月视图按钮
    public static final Event workbench_switch_assistantview_click = new Event("workbench_switch_assistantview_click",  "123", "2574"); // 切换到嘻小二视图按钮
    /**
     * The assistantview entries run "2575" to "2592" in the same one-per-line order. They cover
     * team creation, the schedule form fields, then home-page actions.
     */
    public static final Event workbench_assistantview_createteam_click = new Event("workbench_assistantview_createteam_click",  "123", "2575"); // 嘻小二视图创建团队入口
    public static final Event workbench_assistantview_launchteam_click = new Event("workbench_assistantview_launchteam_click",  "123", "2576"); // 嘻小二视图发起团队确定按钮
    public static final Event workbench_assistantview_createschedule_click = new Event("workbench_assistantview_createschedule_click",  "123", "2577"); // 嘻小二级别创建日程入口按钮
    public static final Event workbench_assistantview_forcreate_click = new Event("workbench_assistantview_forcreate_click",  "123", "2578"); // 嘻小二级别召集
    public static final Event workbench_assistantview_addleader_click = new Event("workbench_assistantview_addleader_click",  "123", "2579"); // 嘻小二级别添加领导
    public static final Event workbench_assistantview_addparticipate_click = new Event("workbench_assistantview_addparticipate_click",  "123", "2580"); // 嘻小二级别添加参与人
    public static final Event workbench_assistantview_begintime_click = new Event("workbench_assistantview_begintime_click",  "123", "2581"); // 嘻小二级别选择开始时间
    public static final Event workbench_assistantview_endtime_click = new Event("workbench_assistantview_endtime_click",  "123", "2582"); // 嘻小二级别选择结束时间
    public static final Event workbench_assistantview_remindtime_click = new Event("workbench_assistantview_remindtime_click",  "123", "2583"); // 嘻小二级别提醒时间配置的按钮
    public static final Event workbench_assistantview_msgremind_click = new Event("workbench_assistantview_msgremind_click",  "123", "2584"); // 嘻小二级别短信提醒按钮
    public static final Event workbench_assistantview_launchschedule_click = new Event("workbench_assistantview_launchschedule_click",  "123", "2585"); // 嘻小二级别发起日程按钮
    public static final Event workbench_assistantview_item_click = new Event("workbench_assistantview_item_click",  "123", "2586"); // 嘻小二首页，点击事项按钮
    public static final Event workbench_assistantview_edit_click = new Event("workbench_assistantview_edit_click",  "123", "2587"); // 嘻小二首页，点击右上角编辑
    public static final Event workbench_assistantview_switch_lastweek_click = new Event("workbench_assistantview_switch_lastweek_click",  "123", "2588"); // 嘻小二首页，切换到上周点击
    public static final Event workbench_assistantview_switch_nextweek_click = new Event("workbench_assistantview_switch_nextweek_click",  "123", "2589"); // 嘻小二首页，切换到下周视图
    public static final Event workbench_assistantview_myallschedule_click = new Event("workbench_assistantview_myallschedule_click",  "123", "2590"); // 嘻小二级别，入口按钮
    public static final Event workbench_assistantview_teamschedule_click = new Event("workbench_assistantview_teamschedule_click",  "123", "2591"); // 嘻小二级别，入口按钮
    public static final Event workbench_assistanceview_teammateschedule_click = new Event("workbench_assistanceview_teammateschedule_click",  "123", "2592"); // 嘻小二级别，入口按钮
    /**
     * The holiday reminder and meeting room choice take "2593" and "2594". They are the last
     * workbench_-prefixed numbers.
     */
    public static final Event workbench_holidayreminder_detailpage_createreminder_click = new Event("workbench_holidayreminder_detailpage_createreminder_click",  "123", "2593"); // 节假日提醒，设置提醒按钮
    public static final Event workbench_meetinginvite_choosemeetingroom = new Event("workbench_meetinginvite_choosemeetingroom",  "123", "2594"); // 会议邀请，选择会议室按钮
    /**
     * The schedule_ entries close the "123" run at "2595" to "2603". They are separate from the
     * schedule_new_select_ entries in the null block, which have similar names and no numbers.
     */
    public static final Event schedule_meetinginvite_qr_checkin_click = new Event("schedule_meetinginvite_qr_checkin_click",  "123", "2595"); // 扫码签到点击统计点
    public static final Event schedule_meetinginvite_number_checkin_click = new Event("schedule_meetinginvite_number_checkin_click",  "123", "2596"); // 手机号签到点击统计点
    public static final Event schedule_allow_get_system_calendar_click = new Event("schedule_allow_get_system_calendar_click",  "123", "2597"); // 日程权限弹框引导同步至系统日历点击统计点
    public static final Event schedule_notallow_get_system_calendar_click = new Event("schedule_notallow_get_system_calendar_click",  "123", "2598"); // 日程权限弹框不允许同步至系统日历点击统计点
    public static final Event schedule_new_schedule_click = new Event("schedule_new_schedule_click",  "123", "2599"); // 新建日程框权限
    public static final Event schedule_new_schedule_admit_click = new Event("schedule_new_schedule_admit_click",  "123", "2600"); // 新建日程-允许权限访问日历
    public static final Event schedule_new_remind_click = new Event("schedule_new_remind_click",  "123", "2601"); // 新建提醒框权限
    public static final Event schedule_new_remind_admit_click = new Event("schedule_new_remind_admit_click",  "123", "2602"); // 新建提醒-允许权限访问日历
    /**
     * "2603" is the last workbench number, so the next event in this run would be "2604".
     */
    public static final Event schedule_blank_new_click = new Event("schedule_blank_new_click",  "123", "2603"); // 空白页新建日程/提醒框权限




    /*****************************17**********************/
    public static final Event seventeennormaloperation_invite_chatpage_invitesuccess_click = new Event("seventeennormaloperation_invite_chatpage_invitesuccess_click","609","3411");
    /**
     * Code "609" runs "3411" (line above) to "3419". "610" continues at "3420" and "137" starts at
     * "3426". No event in this interface uses "3424" or "3425".
     */
    public static final  Event seventeennormaloperation_invite_activitypage_invite_click = new Event("seventeennormaloperation_invite_activitypage_invite_click","609","3412");
    public static final  Event seventeennormaloperation_invite_wechat_click = new Event("seventeennormaloperation_invite_wechat_click","609","3413");
    public static final  Event seventeennormaloperation_invite_qq_click = new Event("seventeennormaloperation_invite_qq_click","609","3414");
    public static final  Event seventeennormaloperation_invite_message_click = new Event("seventeennormaloperation_invite_message_click","609","3415");
    public static final  Event seventeennormaloperation_invite_person_click = new Event("seventeennormaloperation_invite_person_click","609","3416");
    /**
     * The ticket, continueinvite and exchange entries take "3417" to "3419" and close the "609"
     * run.
     */
    public static final  Event seventeennormaloperation_invite_ticket_click = new Event("seventeennormaloperation_invite_ticket_click","609","3417");
    public static final  Event seventeennormaloperation_invite_continueinvite_click = new Event("seventeennormaloperation_invite_continueinvite_click","609","3418");
    public static final  Event seventeennormaloperation_invite_exchange_click = new Event("seventeennormaloperation_invite_exchange_click","609","3419");

    /*****************************610***********************/
    public static final  Event welfaredayoperation_homepage_banner_click = new Event("welfaredayoperation_homepage_banner_click","610","3420");
    public static final  Event welfaredayoperation_startpage_click = new Event("welfaredayoperation_startpage_click","610","3421");
    public static final  Event welfaredayoperation_elasticwindow_click = new Event("welfaredayoperation_elasticwindow_click","610","3422");
    public static final  Event welfaredayoperation_message_chatpage_click = new Event("welfaredayoperation_message_chatpage_click","610","3423");

    /*****************************137******************************/
    public static final  Event worktab_sharetofriend_zheyidonginvitebuildteam_click = new Event("worktab_sharetofriend_zheyidonginvitebuildteam_click","137","3426");
    /**
     * Code "137" begins at "3426" on the line above. The share-to-friend entries come in zheyidong
     * and notzheyidong pairs, first for build-team (3426, 3427) and then for fellow (3428, 3429),
     * with threegifts at "3430".
     */
    public static final  Event worktab_sharetofriend_notzheyidonginvitebuildteam_click = new Event("worktab_sharetofriend_notzheyidonginvitebuildteam_click","137","3427");
    public static final  Event worktab_sharetofriend_zheyidonginvitefellow_click = new Event("worktab_sharetofriend_zheyidonginvitefellow_click","137","3428");
    public static final  Event worktab_sharetofriend_notzheyidonginvitefellow_click = new Event("worktab_sharetofriend_notzheyidonginvitefellow_click","137","3429");
    public static final  Event worktab_sharetofriend_zheyidongthreegifts_click = new Event("worktab_sharetofriend_zheyidongthreegifts_click","137","3430");
    /**
     * The three invitebuildteam channels take "3431" to "3433": wechat, qq and message.
     */
    public static final  Event worktab_sharetofriend_invitebuildteam_wechat_click = new Event("worktab_sharetofriend_invitebuildteam_wechat_click","137","3431");
    public static final  Event worktab_sharetofriend_invitebuildteam_qq_click = new Event("worktab_sharetofriend_invitebuildteam_qq_click","137","3432");
    public static final  Event worktab_sharetofriend_invitebuildteam_message_click = new Event("worktab_sharetofriend_invitebuildteam_message_click","137","3433");
    /**
     * "3434" ends the first "137" stretch. "3435" to "3447" are held by "103" entries, so worktab
     * resumes at "3448".
     */
    public static final  Event worktab_datarecommendation_click = new Event("worktab_datarecommendation_click","137","3434");


    /**
     * Worktab numbering jumps here to "3500"–"3511", then drops back to "3448" at
     * worktab_manage_recovergroup_define_click below. "3500"–"3511" sit between the "134" service
     * numbers ending at "3499" and the "612" run starting at "3512".
     */
    public static final  Event worktab_click = new Event("worktab_click","137","3500");
    public static final  Event worktab_commontools_click = new Event("worktab_commontools_click","137","3501");
    public static final  Event worktab_allapplication_click = new Event("worktab_allapplication_click","137","3502");
    public static final  Event worktab_frequenttool_edit_click = new Event("worktab_frequenttool_edit_click","137","3503");
    public static final  Event worktab_frequenttool_more_edit_click = new Event("worktab_frequenttool_more_edit_click","137","3504");
    public static final  Event worktab_othergroup_click = new Event("worktab_othergroup_click","137","3505");
    public static final  Event worktab_manage_click = new Event("worktab_manage_click","137","3506");
    public static final  Event worktab_manage_namechange_click = new Event("worktab_manage_namechange_click","137","3507");
    public static final  Event worktab_manage_namechange_define_click = new Event("worktab_manage_namechange_define_click","137","3508");
    public static final  Event worktab_manage_addentrance_click = new Event("worktab_manage_addentrance_click","137","3509");
    public static final  Event worktab_manage_addentrance_define_click = new Event("worktab_manage_addentrance_define_click","137","3510");
    /**
     * recovergroup itself is "3511", but its define entry on the next numbered line is "3448". A
     * parent and its confirm step are therefore not adjacent.
     */
    public static final  Event worktab_manage_recovergroup_click = new Event("worktab_manage_recovergroup_click","137","3511");

    /**
     * From here "137" runs "3448" to "3492" without gaps. It picks up right after
     * messagetab_doubleclick ("3447") under "103".
     */
    public static final  Event worktab_manage_recovergroup_define_click = new Event("worktab_manage_recovergroup_define_click","137","3448");
    public static final  Event worktab_workdatadelete_click = new Event("worktab_workdatadelete_click","137","3449");
    public static final  Event worktab_othergroupdelete_click = new Event("worktab_othergroupdelete_click","137","3450");
    public static final  Event worktab_manage_workdataadd_click = new Event("worktab_manage_workdataadd_click","137","3451");
    public static final  Event worktab_manage_groupcustomizationname_define_click = new Event("worktab_manage_groupcustomizationname_define_click","137","3452");
    public static final  Event worktab_switchingcompany_click = new Event("worktab_switchingcompany_click","137","3453");
    public static final  Event worktab_scancode_click = new Event("worktab_scancode_click","137","3454");
    public static final  Event worktab_card_click = new Event("worktab_card_click","137","3455");
    public static final  Event worktab_select_enterprise_wronginfoofenterprise_click = new Event("worktab_select_enterprise_wronginfoofenterprise_click","137","3456");
    /**
     * "3457" is the enterprise management entry. The manual block that follows starts at "3458"
     * with no gap.
     */
    public static final   Event worktab_enterprise_management_click = new Event("worktab_enterprise_management_click","137","3457");

    /**
     * The manual entries take "3458" to "3468": the manual itself, share and banner, then eight
     * topics ending at other.
     */
    public static final   Event worktab_manual_click = new Event("worktab_manual_click","137","3458");
    public static final   Event worktab_manual_share_click = new Event("worktab_manual_share_click","137","3459");
    public static final   Event worktab_manual_banner_click = new Event("worktab_manual_banner_click","137","3460");
    public static final   Event worktab_manual_whole_click = new Event("worktab_manual_whole_click","137","3461");
    public static final   Event worktab_manual_secure_click = new Event("worktab_manual_secure_click","137","3462");
    public static final   Event worktab_manual_manager_read_click = new Event("worktab_manual_manager_read_click","137","3463");
    public static final   Event worktab_manual_edition_click = new Event("worktab_manual_edition_click","137","3464");
    public static final   Event worktab_manual_attendance_click = new Event("worktab_manual_attendance_click","137","3465");
    public static final   Event worktab_manual_approval_click = new Event("worktab_manual_approval_click","137","3466");
    public static final   Event worktab_manual_expense_click = new Event("worktab_manual_expense_click","137","3467");
    public static final   Event worktab_manual_other_click = new Event("worktab_manual_other_click","137","3468");
    /**
     * The customer service entries run "3469" to "3483". Servicer, book, online serve and phone
     * come first, followed by ten help topics.
     */
    public static final   Event worktab_customer_servicer_click = new Event("worktab_customer_servicer_click","137","3469");
    public static final   Event worktab_customer_servicer_book_click = new Event("worktab_customer_servicer_book_click","137","3470");
    public static final   Event worktab_customer_online_serve_click = new Event("worktab_customer_online_serve_click","137","3471");
    public static final   Event worktab_customer_servicer_phone_click = new Event("worktab_customer_servicer_phone_click","137","3472");
    public static final   Event worktab_customer_addchange_department_mangeer_click = new Event("worktab_customer_addchange_department_mangeer_click","137","3473");
    public static final Event worktab_customer_howtoimport_address_click = new Event("worktab_customer_howtoimport_address_click","137","3474");
    public static final Event worktab_customer_virtual_cornet_click = new Event("worktab_customer_virtual_cornet_click","137","3475");
    public static final Event worktab_customer_howto_addandedit_person_click = new Event("worktab_customer_howto_addandedit_person_click","137","3476");
    /**
     * Holds "3477", the same number as service_perinformation_portrait_click under "134". From
     * here to "3492" every "137" number is also used by a "134" entry, so both code and number are
     * needed to tell them apart.
     */
    public static final Event worktab_customer_howtologin_manage_system_click = new Event("worktab_customer_howtologin_manage_system_click","137","3477");
    public static final Event worktab_customer_regist_question_click = new Event("worktab_customer_regist_question_click","137","3478");
    public static final Event worktab_customer_address_click = new Event("worktab_customer_address_click","137","3479");
    public static final Event worktab_customer_work_plat_click = new Event("worktab_customer_work_plat_click","137","3480");
    public static final Event worktab_customer_schedule_click = new Event("worktab_customer_schedule_click","137","3481");
    public static final Event worktab_customer_caiyun_phone_click = new Event("worktab_customer_caiyun_phone_click","137","3482");
    public static final Event worktab_customer_message_click = new Event("worktab_customer_message_click","137","3483");


    /**
     * The scene and app-manage entries take "3484" to "3486". The name
     * worktab_scene__entrance_click has a doubled underscore in both the field and the string.
     */
    public static final   Event worktab_scene_card_click = new Event("worktab_scene_card_click","137","3484");
    public static final   Event worktab_scene__entrance_click = new Event("worktab_scene__entrance_click","137","3485");
    public static final   Event worktab_app_manage_click = new Event("worktab_app_manage_click","137","3486");


    public static final Event worktab_staffing_center_click = new Event("worktab_staffing_center_click","137","3487");
    public static final Event worktab_todo_click = new Event("worktab_todo_click","137","3488");

    /**
     * The set-center and work-scene entries take "3489" and "3490".
     */
    public static final Event worktab_set_center_click = new Event("worktab_set_center_click","137","3489");
    public static final Event worktab_set_work_scene_click = new Event("worktab_set_work_scene_click","137","3490");

    /**
     * The scene-finish and industry-template entries take "3491" and "3492". These close the "137"
     * numbers in the interface.
     */
    public static final Event worktab_wok_scene_finish_click = new Event("worktab_wok_scene_finish_click","137","3491");
    public static final Event worktab_industry_template_click = new Event("worktab_industry_template_click","137","3492");


    /************************134**************************/
    public static final Event service_perinformation_portrait_click = new Event("service_perinformation_portrait_click","134","3477");
    public static final Event service_perinformation_notportrait_click = new Event("service_perinformation_notportrait_click","134","3478");
    public static final Event service_perinformation_guidance_click = new Event("service_perinformation_guidance_click","134","3550");
    /**
     * The mine_ entries are numbered as their own run, 3530 to 3549. They are spread among the
     * service_ entries, whose ids stay at or below 3529 (but for guidance's 3550).
     */
    public static final Event mine_perinfor_account_click = new Event("mine_perinfor_account_click","134","3530");
    /**
     * The perinfor entries take "3530" to "3533" in declaration order. They sit between service_
     * entries with much lower numbers.
     */
    public static final Event mine_perinfor_order_click = new Event("mine_perinfor_order_click","134","3531");
    public static final Event mine_perinfor_collection_click = new Event("mine_perinfor_collection_click","134","3532");
    public static final Event mine_perinfor_study_click = new Event("mine_perinfor_study_click","134","3533");
    public static final Event service_set_novice_click = new Event("service_set_novice_click","134","3488");
    /**
     * service_set_click is "3479", while its sub-entries below take "3490" to "3494". The set
     * pages are not numbered next to their parent.
     */
    public static final Event service_set_click = new Event("service_set_click","134","3479");
    public static final Event service_set_basicsetup_fontsize_click = new Event("service_set_basicsetup_fontsize_click","134","3490");
    /**
     * The cloudbook entries take "3491" to "3494": cloudbook, backup ensure, check all, save
     * local.
     */
    public static final Event service_set_bookset_cloudbook_click = new Event("service_set_bookset_cloudbook_click","134","3491");
    public static final Event service_set_bookset_backupcloudbook_ensure_click = new Event("service_set_bookset_backupcloudbook_ensure_click","134","3492");
    public static final Event service_set_bookset_cloudbook_checkall_click = new Event("service_set_bookset_cloudbook_checkall_click","134","3493");
    public static final Event service_set_bookset_cloudbook_savelocal_click = new Event("service_set_bookset_cloudbook_savelocal_click","134","3494");
    /**
     * The service banner is "3480", while the mine banner on the next line is "3534". Two banners
     * with the same suffix belong to different number runs.
     */
    public static final Event service_banner_click = new Event("service_banner_click","134","3480");
    public static final Event mine_banner_click = new Event("mine_banner_click","134","3534");
    public static final Event mine_recommend_click = new Event("mine_recommend_click","134","3535");
    /**
     * The four welfare entries take "3536" to "3539" in name order. Their number matches their
     * digit plus "3535".
     */
    public static final Event mine_welfare1_click = new Event("mine_welfare1_click","134","3536");
    public static final Event mine_welfare2_click = new Event("mine_welfare2_click","134","3537");
    public static final Event mine_welfare3_click = new Event("mine_welfare3_click","134","3538");
    public static final Event mine_welfare4_click = new Event("mine_welfare4_click","134","3539");
    /**
     * The hot-service entries go by provider, with publicpay, selfpay or freeuse, then quotaapply
     * where present. didi has "3495" to "3497", shenzhou "3498", "3499" and "3522", tongcheng
     * "3523" and "3524", yituba "3525" and "3526", and jiancha "3527" to "3529". The shenzhou set
     * straddles the jump from "3499" to "3522".
     */
    public static final Event service_hotservice_didi_publicpay_click = new Event("service_hotservice_didi_publicpay_click","134","3495");
    public static final Event service_hotservice_didi_selfpay_click = new Event("service_hotservice_didi_selfpay_click","134","3496");
    public static final Event service_hotservice_didi_quotaapply_click = new Event("service_hotservice_didi_quotaapply_click","134","3497");
    public static final Event service_hotservice_shenzhou_publicpay_click = new Event("service_hotservice_shenzhou_publicpay_click","134","3498");
    public static final Event service_hotservice_shenzhou_selfpay_click = new Event("service_hotservice_shenzhou_selfpay_click","134","3499");
    public static final Event service_hotservice_shenzhou_quotaapply_click = new Event("service_hotservice_shenzhou_quotaapply_click","134","3522");
    public static final Event service_hotservice_tongcheng_publicpay_click = new Event("service_hotservice_tongcheng_publicpay_click","134","3523");
    public static final Event service_hotservice_tongcheng_quotaapply_click = new Event("service_hotservice_tongcheng_quotaapply_click","134","3524");
    public static final Event service_hotservice_yituba_publicpay_click = new Event("service_hotservice_yituba_publicpay_click","134","3525");
    public static final Event service_hotservice_yituba_quotaapply_click = new Event("service_hotservice_yituba_quotaapply_click","134","3526");
    /**
     * jiancha uses publicuse and freeuse where the other providers use publicpay and selfpay. The
     * set's quotaapply entry is spelled jaincha in both the field and the string.
     */
    public static final Event service_hotservice_jiancha_publicuse_click = new Event("service_hotservice_jiancha_publicuse_click","134","3527");
    public static final Event service_hotservice_jiancha_freeuse_click = new Event("service_hotservice_jiancha_freeuse_click","134","3528");
    public static final Event service_hotservice_jaincha_quotaapply_click = new Event("service_hotservice_jaincha_quotaapply_click","134","3529");
    /**
     * service_hotservice_click is "3481", the parent of the provider entries above. Those entries
     * are numbered from "3495" on.
     */
    public static final Event service_hotservice_click = new Event("service_hotservice_click","134","3481");
    /**
     * The ten mine_hotservice_ entries take "3540" to "3549" in order. "3549" is the top of the
     * mine_ run.
     */
    public static final Event mine_hotservice_fuli_click = new Event("mine_hotservice_fuli_click","134","3540");
    public static final Event mine_hotservice_didi_click = new Event("mine_hotservice_didi_click","134","3541");
    public static final Event mine_hotservice_tongcheng_click = new Event("mine_hotservice_tongcheng_click","134","3542");
    public static final Event mine_hotservice_jd_click = new Event("mine_hotservice_jd_click","134","3543");
    public static final Event mine_hotservice_shenzhou_click = new Event("mine_hotservice_shenzhou_click","134","3544");
    public static final Event mine_hotservice_dianping_click = new Event("mine_hotservice_dianping_click","134","3545");
    public static final Event mine_hotservice_mietuan_click = new Event("mine_hotservice_mietuan_click","134","3546");
    public static final Event mine_hotservice_huoche_click = new Event("mine_hotservice_huoche_click","134","3547");
    public static final Event mine_hotservice_jiudian_click = new Event("mine_hotservice_jiudian_click","134","3548");
    public static final Event mine_hotservice_shangcheng_click = new Event("mine_hotservice_shangcheng_click","134","3549");
    /**
     * The remaining service_ entries take "3482" to "3489" in declaration order. Together with the
     * entries above they complete the "3477"–"3499" span.
     */
    public static final Event service_yidongting_click = new Event("service_yidongting_click","134","3482");
    public static final Event service_customize_click = new Event("service_customize_click","134","3483");
    public static final Event service_industrysolution_click = new Event("service_industrysolution_click","134","3484");
    public static final Event service_industrysolution_more_click = new Event("service_industrysolution_more_click","134","3485");
    public static final Event service_communication_click = new Event("service_communication_click","134","3486");
    public static final Event service_customerservice_click = new Event("service_customerservice_click","134","3487");
    public static final Event service_welfare_click = new Event("service_welfare_click","134","3488");
    public static final Event service_prize_click = new Event("service_prize_click","134","3489");

    //发票
    public static final Event invoice_list_click = new Event("invoice_list_click","134","2");
    /**
     * The invoice entries reuse code "134" with the small numbers "2" to "7", far below the 34xx
     * and 35xx runs. The list entry is "2" on the line above, followed by add and save for the
     * share and private kinds, then the detail copy.
     */
    public static final Event invoice_add_share_click = new Event("invoice_add_share_click","134","3");
    public static final Event invoice_add_share_save_click = new Event("invoice_add_share_save_click","134","4");
    public static final Event invoice_add_private_click = new Event("invoice_add_private_click","134","5");
    public static final Event invoice_add_private_save_click = new Event("invoice_add_private_save_click","134","6");
    public static final Event invoice_detail_copy_click = new Event("invoice_detail_copy_click","134","7");

    /*****************611 *******************************/
    public static final  Event ad_anybanner_click = new Event("ad_anybanner_click", "611", "3488");
    /*****************612 *******************************/
    public static final  Event openlogon_one_click = new Event("openlogon_one_click", "612", "3512");
    /**
     * Code "612" runs "3512" (line above) to "3521". It fills the gap between the "137" run ending
     * at "3511" and the "134" number "3522".
     */
    public static final  Event openlogon_two_click = new Event("openlogon_two_click", "612", "3513");
    public static final  Event openlogon_three_click = new Event("openlogon_three_click", "612", "3514");
    /**
     * The share entry takes "3515", and its four targets follow at "3516" to "3519".
     */
    public static final  Event openlogon_share_click = new Event("openlogon_share_click", "612", "3515");
    public static final  Event openlogon_share_caiyun_click = new Event("openlogon_share_caiyun_click", "612", "3516");
    public static final  Event openlogon_share_wechat_click = new Event("openlogon_share_wechat_click", "612", "3517");
    public static final  Event openlogon_share_friendcicle_click = new Event("openlogon_share_friendcicle_click", "612", "3518");
    public static final  Event openlogon_share_qq_click = new Event("openlogon_share_qq_click", "612", "3519");
    /**
     * The two enter-homepage entries take "3520" and "3521": one direct, one from the popup
     * window.
     */
    public static final  Event openlogon_enterhomepage_click = new Event("openlogon_enterhomepage_click", "612", "3520");
    public static final  Event openlogon_popupwindows_enterhomepage_click = new Event("openlogon_popupwindows_enterhomepage_click", "612", "3521");

    /**********************135 通知模块**********************/
    /*******公告*******/
    public static final Event bulletin_readsituation_click = new Event("bulletin_readsituation_click", "135", "4442");
    /*******通知*******/
    public static final Event notice_send_click = new Event("notice_send_click", "135", "4443");
    /**
     * Code "135" uses "4442" to "4445". "103" also uses "4442" and "4443" for anonymous_mode_click
     * and realname_mode_click. No "103" event uses "4444" or "4445", so only the first two numbers
     * need the code to separate them.
     */
    public static final Event notice_send_next_delivery_click = new Event("notice_send_next_delivery_click", "135", "4444");
    public static final Event notice_send_next_preview_click = new Event("notice_send_next_preview_click", "135", "4445");

    /*************************136 未认证领职模块****************************/
    public static final Event notverifyicon = new Event("notverifyicon", "136", "3600");
    /**
     * Code "136" runs "3600" to "3605" in declaration order, and "613" picks up at "3606". Several
     * of these names have no _click suffix.
     */
    public static final Event notverifyicon_verify = new Event("notverifyicon_verify", "136", "3601");
    public static final Event notverifyinco_invite_verify = new Event("notverifyinco_invite_verify", "136", "3602");
    public static final Event alreadyveriyicon = new Event("alreadyveriyicon", "136", "3603");
    public static final Event search_delete_records = new Event("search_delete_records", "136", "3604");
    public static final Event caiyunapp_click = new Event("caiyunapp_click", "136", "3605");

    /*******613********/
    public static final Event caiyunnoticeentrance_threegift_click = new Event("caiyunnoticeentrance_threegift_click","613","3606");
    /**
     * "3607" ends the "613" pair. No later code continues from it in the interface.
     */
    public static final Event caiyunnoticeentrance_invitefriend_click = new Event("caiyunnoticeentrance_invitefriend_click","613","3607");

    /******614 企业认证********/
    public static final Event enterprisecertification_enterhomepage_click = new Event("enterprisecertification_enterhomepage_click","614","3001");
    /**
     * Code "614" takes "3001" to "3016" in order, plus shareenterprisecertification_click at
     * "3031" declared among them. The same numbers "3001" to "3041" appear under "107" on the
     * contacts entries, so these pairs differ only by code.
     */
    public static final  Event enterprisecertification_popupwindows_enterhomepage_click = new Event("enterprisecertification_popupwindows_enterhomepage_click","614","3002");
    public static final  Event enterprisecertification_bootpage_enterhomepage_click = new Event("enterprisecertification_bootpage_enterhomepage_click","614","3003");
    public static final  Event enterprisecertification_banner_enterhomepage_click = new Event("enterprisecertification_banner_enterhomepage_click","614","3004");
    public static final  Event caiyunnoticeentrance_enterprisecertification_click = new Event("caiyunnoticeentrance_enterprisecertification_click","614","3005");
    /**
     * Declared sixth but numbered "3031", one past the end of "616" at "3030". The entries around
     * it keep "3005" and "3006".
     */
    public static final  Event shareenterprisecertification_click = new Event("shareenterprisecertification_click","614","3031");
    public static final  Event enterprisecertification_homepage_apply_click = new Event("enterprisecertification_homepage_apply_click","614","3006");
    public static final  Event enterprisecertification_contact_apply_click = new Event("enterprisecertification_contact_apply_click","614","3007");
    public static final  Event enterprisecertification_found_apply_click = new Event("enterprisecertification_found_apply_click","614","3008");
    public static final  Event enterprisecertification_active_apply_click = new Event("enterprisecertification_active_apply_click","614","3009");
    public static final  Event enterprisecertification_login_apply_click = new Event("enterprisecertification_login_apply_click","614","3010");
    /**
     * The four plain entries "3011" to "3014" repeat the order of the apply entries "3007" to
     * "3010": contact, found, active, login. The homepage apply entry at "3006" has no plain twin.
     */
    public static final  Event enterprisecertification_contact_click = new Event("enterprisecertification_contact_click","614","3011");
    public static final  Event enterprisecertification_found_click = new Event("enterprisecertification_found_click","614","3012");
    public static final  Event enterprisecertification_active_click = new Event("enterprisecertification_active_click","614","3013");
    public static final  Event enterprisecertification_login_click = new Event("enterprisecertification_login_click","614","3014");
    public static final  Event enterprisecertification_share_click = new Event("enterprisecertification_share_click","614","3015");
    public static final  Event enterprisecertification_rules_click = new Event("enterprisecertification_rules_click","614","3016");
    /********615 达人********************/
    public static final  Event caiyunnoticeentrance_driver_firstround_click = new Event("caiyunnoticeentrance_driver_firstround_click","615","3017");
    /**
     * Code "615" continues at "3017", right after "614" ends at "3016". The three rounds each have
     * an entrance click ("3017"–"3019") and an exchange click ("3020"–"3022"), with rules at
     * "3023".
     */
    public static final  Event caiyunnoticeentrance_driver_secondround_click = new Event("caiyunnoticeentrance_driver_secondround_click","615","3018");
    public static final  Event caiyunnoticeentrance_driver_thirdround_click = new Event("caiyunnoticeentrance_driver_thirdround_click","615","3019");
    public static final  Event driver_firstround_exchange_click = new Event("driver_firstround_exchange_click","615","3020");
    public static final  Event driver_secondround_exchange_click = new Event("driver_secondround_exchange_click","615","3021");
    public static final  Event driver_thirdround_exchange_click = new Event("driver_thirdround_exchange_click","615","3022");
    public static final  Event driver_rules_click = new Event("driver_rules_click","615","3023");
    /*********616 启动登录*********/
    public static final Event caiyunnoticeentrance_shaoxinglogin_click = new Event("caiyunnoticeentrance_shaoxinglogin_click","616","3027");
    /**
     * Code "616" runs "3027" (line above) to "3030". "3024" to "3026" carry no event under "614",
     * "615" or "616", though "107" uses them.
     */
    public static final  Event shaoxinglogin_get_click = new Event("shaoxinglogin_get_click","616","3028");
    public static final  Event shaoxinglogin_caiyunwork_click = new Event("shaoxinglogin_caiyunwork_click","616","3029");
    public static final  Event shaoxinglogin_rules_click = new Event("shaoxinglogin_rules_click","616","3030");

    /*************同事圈点击事件**********/
    public static final Event  workmate_writebeginning_click= new Event("workmate_writebeginning_click","140","7001");
    /**
     * Code "140" runs "7001" to "7017" in order. The four write_ entries, "7002" to "7005", come
     * right after writebeginning at "7001".
     */
    public static final Event  workmate_write_csyy_click= new Event("workmate_write_csyy_click","140","7002");
    public static final Event  workmate_write_qz_click= new Event("workmate_write_qz_click","140","7003");
    public static final Event  workmate_write_gzhd_click= new Event("workmate_write_gzhd_click","140","7004");
    public static final Event  workmate_write_xqtl_click= new Event("workmate_write_xqtl_click","140","7005");
    /**
     * Up, comment, view all and view all comments take "7006" to "7009". Refresh and get more
     * follow at "7010" and "7011".
     */
    public static final Event  workmate_up_click= new Event("workmate_up_click","140","7006");
    public static final Event  workmate_comment_click= new Event("workmate_comment_click","140","7007");
    public static final Event  workmate_viewall_click= new Event("workmate_viewall_click","140","7008");
    public static final Event  workmate_viewallcomment_click= new Event("workmate_viewallcomment_click","140","7009");
    public static final Event  workmate_refresh_click= new Event("workmate_refresh_click","140","7010");
    public static final Event  workmate_getmore_click= new Event("workmate_getmore_click","140","7011");
    /**
     * The deleting and manage entries take "7012" to "7016". delmymoment is the user's own action;
     * the managedel entries come from the manage mode at "7016".
     */
    public static final Event  workmate_delmymoment_click= new Event("workmate_delmymoment_click","140","7012");
    public static final Event  workmate_managedelmoment_click= new Event("workmate_managedelmoment_click","140","7013");
    public static final Event  workmate_managedelcancel_click= new Event("workmate_managedelcancel_click","140","7014");
    public static final Event  workmate_managedelcomment_click= new Event("workmate_managedelcomment_click","140","7015");
    public static final Event  workmate_manage_click= new Event("workmate_manage_click","140","7016");
    /**
     * "7017" is the highest "140" number. workmate_clickicon_click and workmate_clickname_click in
     * the null block are different fields and have no number.
     */
    public static final Event  workmate_clickmyicon_click= new Event("workmate_clickmyicon_click","140","7017");

    // mail screens (part mail): named events, their ids not known
    Event email_callbutton_click = new Event("email_callbutton_click", null, null);
    /**
     * From here to the end of the interface every entry is declared bare and passes null as both
     * second and third argument. Whatever Event does with its second and third arguments, it gets
     * null for all of these.
     */
    Event email_chatbutton_click = new Event("email_chatbutton_click", null, null);
    Event email_detailpage_attachment_click = new Event("email_detailpage_attachment_click", null, null);
    Event email_detailpage_callbutton_click = new Event("email_detailpage_callbutton_click", null, null);
    /**
     * The email_detailpage_ entries run from the attachment to the unread button. They have no
     * code, so nothing but the name sets them apart.
     */
    Event email_detailpage_chatbutton_click = new Event("email_detailpage_chatbutton_click", null, null);
    Event email_detailpage_forwardbutton_click = new Event("email_detailpage_forwardbutton_click", null, null);
    Event email_detailpage_markstarbutton_click = new Event("email_detailpage_markstarbutton_click", null, null);
    Event email_detailpage_reorfw_click = new Event("email_detailpage_reorfw_click", null, null);
    Event email_detailpage_repliyallbutton_click = new Event("email_detailpage_repliyallbutton_click", null, null);
    Event email_detailpage_repliybutton_click = new Event("email_detailpage_repliybutton_click", null, null);
    Event email_detailpage_unreadbutton_click = new Event("email_detailpage_unreadbutton_click", null, null);
    Event email_fastreply_click = new Event("email_fastreply_click", null, null);
    Event email_fastreply_custom_click = new Event("email_fastreply_custom_click", null, null);
    Event email_fastreply_sendbutton_click = new Event("email_fastreply_sendbutton_click", null, null);
    /**
     * The fast-reply texts are numbered only in their names, text1 and text2. A third preset would
     * need a new field, since nothing here is indexed.
     */
    Event email_fastreply_text1_click = new Event("email_fastreply_text1_click", null, null);
    Event email_fastreply_text2_click = new Event("email_fastreply_text2_click", null, null);
    Event email_listpage_markstarbutton_click = new Event("email_listpage_markstarbutton_click", null, null);
    Event email_listpage_newschedulebutton_click = new Event("email_listpage_newschedulebutton_click", null, null);
    Event email_listpage_readallbutton_click = new Event("email_listpage_readallbutton_click", null, null);
    Event email_listpage_searchbutton_click = new Event("email_listpage_searchbutton_click", null, null);
    Event email_newloginpage_cancelsynchronize_click = new Event("email_newloginpage_cancelsynchronize_click", null, null);
    Event email_newloginpage_login_button_click = new Event("email_newloginpage_login_button_click", null, null);
    Event email_popuptosetneteasemail_click = new Event("email_popuptosetneteasemail_click", null, null);
    Event email_searchpageedit_click = new Event("email_searchpageedit_click", null, null);
    Event email_ubanbutton_click = new Event("email_ubanbutton_click", null, null);
    Event email_viewallcontact_click = new Event("email_viewallcontact_click", null, null);
    Event email_writebutton_click = new Event("email_writebutton_click", null, null);
    /**
     * Despite the mail heading above, the block moves on here to contacts_ entries. It continues
     * with namecard_, groupchat, schedule_, search, trajectory, worktab and cloudstorage_ ones.
     * The heading does not bound the prefixes that follow it.
     */
    Event contacts_common_contact_click = new Event("contacts_common_contact_click", null, null);
    Event contacts_department_group_click = new Event("contacts_department_group_click", null, null);
    Event contacts_enterprise_detail_banner_click = new Event("contacts_enterprise_detail_banner_click", null, null);
    Event contacts_enterprise_list_intime_message_click = new Event("contacts_enterprise_list_intime_message_click", null, null);
    Event contacts_orgnizational_structure_enterprise_wrong_click = new Event("contacts_orgnizational_structure_enterprise_wrong_click", null, null);
    Event contacts_person_detail_infolist_call_click = new Event("contacts_person_detail_infolist_call_click", null, null);
    Event contacts_person_detail_infolist_cornet_click = new Event("contacts_person_detail_infolist_cornet_click", null, null);
    Event contacts_person_detail_message_click = new Event("contacts_person_detail_message_click", null, null);
    Event contacts_person_detail_phone_click = new Event("contacts_person_detail_phone_click", null, null);
    Event contacts_person_detail_secure_chat_click = new Event("contacts_person_detail_secure_chat_click", null, null);
    Event contacts_phonecontacts_person_click = new Event("contacts_phonecontacts_person_click", null, null);
    Event contacts_public_sevice_phone_catory_click = new Event("contacts_public_sevice_phone_catory_click", null, null);
    Event email_contactsadding_click = new Event("email_contactsadding_click", null, null);
    /**
     * The namecard_ entries run to 2278. Some end in _click, some in save, input or scan, so a
     * suffix search finds only part of them.
     */
    Event namecard_detail_save = new Event("namecard_detail_save", null, null);
    Event namecard_detail_share_chat = new Event("namecard_detail_share_chat", null, null);
    Event namecard_detail_share_message = new Event("namecard_detail_share_message", null, null);
    Event namecard_list_input = new Event("namecard_list_input", null, null);
    Event namecard_list_more_batch_click = new Event("namecard_list_more_batch_click", null, null);
    Event namecard_list_pictureupload = new Event("namecard_list_pictureupload", null, null);
    Event namecard_list_scan = new Event("namecard_list_scan", null, null);
    Event namecardlist_alphabetsequence_click = new Event("namecardlist_alphabetsequence_click", null, null);
    Event namecardlist_chronologicalorder_click = new Event("namecardlist_chronologicalorder_click", null, null);
    Event namecardlist_message_click = new Event("namecardlist_message_click", null, null);
    Event namecardlist_phone_click = new Event("namecardlist_phone_click", null, null);
    Event namecardlist_rank_click = new Event("namecardlist_rank_click", null, null);
    /**
     * This entry sits in the first null block, while the select_person, pay and location
     * red-envelope entries it resembles are in the second block further down. Both blocks pass
     * null codes, so the split has no effect on the values.
     */
    Event groupchat_exclusive_red_envelope_select_person_assure_click = new Event("groupchat_exclusive_red_envelope_select_person_assure_click", null, null);
    /**
     * These schedule_ entries carry null codes, unlike the "123" schedule_ entries in the
     * workbench run. schedule_new_select_schedule_click here and schedule_new_schedule_click there
     * are different fields.
     */
    Event schedule_inform_last_month_data_click = new Event("schedule_inform_last_month_data_click", null, null);
    Event schedule_inform_tab_click = new Event("schedule_inform_tab_click", null, null);
    Event schedule_meeting_tab_click = new Event("schedule_meeting_tab_click", null, null);
    Event schedule_new_select_inform_click = new Event("schedule_new_select_inform_click", null, null);
    Event schedule_new_select_meeting_click = new Event("schedule_new_select_meeting_click", null, null);
    Event schedule_new_select_remind_click = new Event("schedule_new_select_remind_click", null, null);
    Event schedule_new_select_schedule_click = new Event("schedule_new_select_schedule_click", null, null);
    Event schedule_remind_tab_click = new Event("schedule_remind_tab_click", null, null);
    /**
     * search_entance_hometab_click is here, and its companion search_entance_maillisttab_click is
     * in the second block. Both keep the entance spelling in the field and the string.
     */
    Event search_entance_hometab_click = new Event("search_entance_hometab_click", null, null);
    Event trajectory_record_click = new Event("trajectory_record_click", null, null);
    /**
     * worktab_edit_fullyvisible_click carries null codes, while the other worktab_ entries above
     * carry "137". The prefix does not guarantee a code.
     */
    Event worktab_edit_fullyvisible_click = new Event("worktab_edit_fullyvisible_click", null, null);
    /**
     * The ten cloudstorage_ entries run to 2300: three storage views, then seven operate_ actions.
     */
    Event cloudstorage_mycloud_click = new Event("cloudstorage_mycloud_click", null, null);
    Event cloudstorage_businesscloud_public_click = new Event("cloudstorage_businesscloud_public_click", null, null);
    Event cloudstorage_businesscloud_share_click = new Event("cloudstorage_businesscloud_share_click", null, null);
    Event cloudstorage_operate_mail_click = new Event("cloudstorage_operate_mail_click", null, null);
    Event cloudstorage_operate_print_click = new Event("cloudstorage_operate_print_click", null, null);
    Event cloudstorage_operate_otheropen_click = new Event("cloudstorage_operate_otheropen_click", null, null);
    Event cloudstorage_operate_rename_click = new Event("cloudstorage_operate_rename_click", null, null);
    Event cloudstorage_operate_delete_click = new Event("cloudstorage_operate_delete_click", null, null);
    Event cloudstorage_operate_move_click = new Event("cloudstorage_operate_move_click", null, null);
    Event cloudstorage_operate_transmit_click = new Event("cloudstorage_operate_transmit_click", null, null);
    Event sharetoconversation_click = new Event("sharetoconversation_click", null, null);
    // office-b: events its screens report
    Event activity_cancel = new Event("activity_cancel", null, null);
    /**
     * The activity_ entries here carry null codes and do not end in _click, unlike the "602"
     * activity_ entries above. activity_modify_save_ and activity_signin_launch_ end in a bare
     * underscore in both field and string.
     */
    Event activity_comment_release = new Event("activity_comment_release", null, null);
    Event activity_delete = new Event("activity_delete", null, null);
    Event activity_enroll = new Event("activity_enroll", null, null);
    Event activity_enroll_cancel = new Event("activity_enroll_cancel", null, null);
    Event activity_modify_save_ = new Event("activity_modify_save_", null, null);
    Event activity_newbuilt = new Event("activity_newbuilt", null, null);
    Event activity_release = new Event("activity_release", null, null);
    Event activity_share = new Event("activity_share", null, null);
    Event activity_signin_launch_ = new Event("activity_signin_launch_", null, null);
    /**
     * The contacts department and enterprise entries here are the confirm and save steps. Their
     * opening clicks, such as contacts_department_delete_department_click, appear later in the
     * same block.
     */
    Event contacts_department_delete_department_confirm_click = new Event("contacts_department_delete_department_confirm_click", null, null);
    Event contacts_department_edit_department_save_click = new Event("contacts_department_edit_department_save_click", null, null);
    Event contacts_enterprise_add_department_save_click = new Event("contacts_enterprise_add_department_save_click", null, null);
    Event contacts_enterprise_add_person_chooseperson_click = new Event("contacts_enterprise_add_person_chooseperson_click", null, null);
    Event contacts_enterprise_add_person_moredepartment_click = new Event("contacts_enterprise_add_person_moredepartment_click", null, null);
    Event contacts_enterprise_add_person_permission_set_click = new Event("contacts_enterprise_add_person_permission_set_click", null, null);
    Event contacts_enterprise_add_person_save_click = new Event("contacts_enterprise_add_person_save_click", null, null);
    Event contacts_manage_enterprise_shortname_set_click = new Event("contacts_manage_enterprise_shortname_set_click", null, null);
    /**
     * The red-envelope pay and select entries are split between this block and the first.
     * groupchat_location_red_envelope_select_location_click here has its assure step at 2408.
     */
    Event groupchat_exclusive_red_envelope_pay_click = new Event("groupchat_exclusive_red_envelope_pay_click", null, null);
    Event groupchat_exclusive_red_envelope_select_person_click = new Event("groupchat_exclusive_red_envelope_select_person_click", null, null);
    Event groupchat_location_red_envelope_pay_click = new Event("groupchat_location_red_envelope_pay_click", null, null);
    Event groupchat_location_red_envelope_select_location_click = new Event("groupchat_location_red_envelope_select_location_click", null, null);
    Event groupchat_luck_red_envelope_pay_click = new Event("groupchat_luck_red_envelope_pay_click", null, null);
    /**
     * The seven salary_ entries run to 2332. Their names, such as salary_detete_click and secrect,
     * match their strings exactly.
     */
    Event salary_contact_administrator_click = new Event("salary_contact_administrator_click", null, null);
    Event salary_detete_click = new Event("salary_detete_click", null, null);
    Event salary_download_click = new Event("salary_download_click", null, null);
    Event salary_forget_secrect_click = new Event("salary_forget_secrect_click", null, null);
    Event salary_item_click = new Event("salary_item_click", null, null);
    Event salary_reset_secrect_click = new Event("salary_reset_secrect_click", null, null);
    Event salary_set_secrect_click = new Event("salary_set_secrect_click", null, null);
    Event singlechat_red_envelope_pay_click = new Event("singlechat_red_envelope_pay_click", null, null);
    /**
     * The trajectory_ entries run to 2338. trajectory_record_click and trajectory_click are
     * elsewhere among the null entries.
     */
    Event trajectory_end_click = new Event("trajectory_end_click", null, null);
    Event trajectory_my_record_share_click = new Event("trajectory_my_record_share_click", null, null);
    Event trajectory_notify_details_click = new Event("trajectory_notify_details_click", null, null);
    Event trajectory_start_click = new Event("trajectory_start_click", null, null);
    Event trajectory_start_determine_click = new Event("trajectory_start_determine_click", null, null);
    /**
     * The hisworkmate_ entries mirror six workmate_ names under "140": comment, managedelcomment,
     * managedelmoment, up, viewall and viewallcomment. They carry no code or number.
     */
    Event hisworkmate_comment_click = new Event("hisworkmate_comment_click", null, null);
    Event hisworkmate_managedelcomment_click = new Event("hisworkmate_managedelcomment_click", null, null);
    Event hisworkmate_managedelmoment_click = new Event("hisworkmate_managedelmoment_click", null, null);
    Event hisworkmate_up_click = new Event("hisworkmate_up_click", null, null);
    Event hisworkmate_viewall_click = new Event("hisworkmate_viewall_click", null, null);
    Event hisworkmate_viewallcomment_click = new Event("hisworkmate_viewallcomment_click", null, null);
    Event manage_ban_click = new Event("manage_ban_click", null, null);
    Event manage_invalid_click = new Event("manage_invalid_click", null, null);
    Event manage_sensivite_click = new Event("manage_sensivite_click", null, null);
    /**
     * The four meetingroom_ entries cover list add and modify, then cancle and invite for
     * bookings.
     */
    Event meetingroom_list_add_click = new Event("meetingroom_list_add_click", null, null);
    Event meetingroom_list_modify_click = new Event("meetingroom_list_modify_click", null, null);
    Event meetingroom_mybooked_cancle_click = new Event("meetingroom_mybooked_cancle_click", null, null);
    Event meetingroom_mybooked_invite_click = new Event("meetingroom_mybooked_invite_click", null, null);
    /**
     * The four momentedit_ entries cover deliver and three options shown with a moment.
     */
    Event momentedit_deliver_click = new Event("momentedit_deliver_click", null, null);
    Event momentedit_interestremind_click = new Event("momentedit_interestremind_click", null, null);
    Event momentedit_showdept_click = new Event("momentedit_showdept_click", null, null);
    Event momentedit_showlocation_click = new Event("momentedit_showlocation_click", null, null);
    /**
     * The eight task_addtask_ entries here (deadline, input, owner, partner, partner finish, push
     * time, star, unstar) have null codes. The numbered "121" run holds
     * task_addtask_pushtimechoose_ options, finish and sontask finish.
     */
    Event task_addtask_deadlinechoose_click = new Event("task_addtask_deadlinechoose_click", null, null);
    Event task_addtask_input_click = new Event("task_addtask_input_click", null, null);
    Event task_addtask_ownerchoose_click = new Event("task_addtask_ownerchoose_click", null, null);
    Event task_addtask_partnerchoose_click = new Event("task_addtask_partnerchoose_click", null, null);
    Event task_addtask_partnerchoose_finish_click = new Event("task_addtask_partnerchoose_finish_click", null, null);
    Event task_addtask_pushtimechoose_click = new Event("task_addtask_pushtimechoose_click", null, null);
    Event task_addtask_star_click = new Event("task_addtask_star_click", null, null);
    Event task_addtask_unstar_click = new Event("task_addtask_unstar_click", null, null);
    /**
     * The eighteen task_tasklist_ entries run to 2381, covering add, back, list filters, sort,
     * task actions and state choice. None of them has a "121" number.
     */
    Event task_tasklist_add_click = new Event("task_tasklist_add_click", null, null);
    Event task_tasklist_back_click = new Event("task_tasklist_back_click", null, null);
    Event task_tasklist_myownertask_click = new Event("task_tasklist_myownertask_click", null, null);
    Event task_tasklist_myposttask_click = new Event("task_tasklist_myposttask_click", null, null);
    Event task_tasklist_myreceivedtask_click = new Event("task_tasklist_myreceivedtask_click", null, null);
    Event task_tasklist_mystartask_click = new Event("task_tasklist_mystartask_click", null, null);
    /**
     * The sort entries take four orders after the sort click itself: createtime, deadline
     * positive, deadline reverse and updatetime.
     */
    Event task_tasklist_sort_click = new Event("task_tasklist_sort_click", null, null);
    Event task_tasklist_sort_createtime_click = new Event("task_tasklist_sort_createtime_click", null, null);
    Event task_tasklist_sort_deadlinepositive_click = new Event("task_tasklist_sort_deadlinepositive_click", null, null);
    Event task_tasklist_sort_deadlinereverse_click = new Event("task_tasklist_sort_deadlinereverse_click", null, null);
    Event task_tasklist_sort_updatetime_click = new Event("task_tasklist_sort_updatetime_click", null, null);
    Event task_tasklist_task_click = new Event("task_tasklist_task_click", null, null);
    Event task_tasklist_task_finish_click = new Event("task_tasklist_task_finish_click", null, null);
    Event task_tasklist_task_push_click = new Event("task_tasklist_task_push_click", null, null);
    Event task_tasklist_task_unfinish_click = new Event("task_tasklist_task_unfinish_click", null, null);
    Event task_tasklist_taskstatechoose_click = new Event("task_tasklist_taskstatechoose_click", null, null);
    Event task_tasklist_taskstatechoose_doing_click = new Event("task_tasklist_taskstatechoose_doing_click", null, null);
    Event task_tasklist_taskstatechoose_done_click = new Event("task_tasklist_taskstatechoose_done_click", null, null);
    /**
     * The five vote_ entries cover create, create completed and three detail actions. vote_click
     * near the end is a separate field.
     */
    Event vote_creat_click = new Event("vote_creat_click", null, null);
    Event vote_creatcompleted_click = new Event("vote_creatcompleted_click", null, null);
    Event vote_details_copy_click = new Event("vote_details_copy_click", null, null);
    Event vote_details_delete_click = new Event("vote_details_delete_click", null, null);
    Event vote_details_derive_click = new Event("vote_details_derive_click", null, null);
    /**
     * workmate_clickicon_click has null codes. workmate_clickmyicon_click under "140" is numbered
     * "7017", so the two names must not be confused.
     */
    Event workmate_clickicon_click = new Event("workmate_clickicon_click", null, null);
    Event workmate_clickname_click = new Event("workmate_clickname_click", null, null);
    /**
     * The contacts_call_cards_ entries take add, entry and person. Their codes are null like the
     * rest of the block.
     */
    Event contacts_call_cards_add_click = new Event("contacts_call_cards_add_click", null, null);
    Event contacts_call_cards_entry_click = new Event("contacts_call_cards_entry_click", null, null);
    Event contacts_call_cards_person_click = new Event("contacts_call_cards_person_click", null, null);
    Event contacts_common_contact_whole_click = new Event("contacts_common_contact_whole_click", null, null);
    Event contacts_department_add_department_click = new Event("contacts_department_add_department_click", null, null);
    Event contacts_department_add_person_click = new Event("contacts_department_add_person_click", null, null);
    Event contacts_department_delete_department_click = new Event("contacts_department_delete_department_click", null, null);
    Event contacts_department_edit_department_click = new Event("contacts_department_edit_department_click", null, null);
    Event contacts_enterprise_add_department_click = new Event("contacts_enterprise_add_department_click", null, null);
    Event contacts_enterprise_add_person_click = new Event("contacts_enterprise_add_person_click", null, null);
    Event contacts_group_new_click = new Event("contacts_group_new_click", null, null);
    /**
     * The six creatpage_ entries cover the create button, industry, mobile management, region,
     * members and team name.
     */
    Event creatpage_creatbutton_click = new Event("creatpage_creatbutton_click", null, null);
    Event creatpage_industry_choose = new Event("creatpage_industry_choose", null, null);
    Event creatpage_mobilemanagementbutton_click = new Event("creatpage_mobilemanagementbutton_click", null, null);
    Event creatpage_tameregion_choose = new Event("creatpage_tameregion_choose", null, null);
    Event creatpage_teammembers_add = new Event("creatpage_teammembers_add", null, null);
    Event creatpage_teamname_input = new Event("creatpage_teamname_input", null, null);
    Event groupchat_location_red_envelope_search_click = new Event("groupchat_location_red_envelope_search_click", null, null);
    Event groupchat_location_red_envelope_search_select_result_click = new Event("groupchat_location_red_envelope_search_select_result_click", null, null);
    Event groupchat_location_red_envelope_select_location_assure_click = new Event("groupchat_location_red_envelope_select_location_assure_click", null, null);
    /**
     * my_red_envelope_withdraw_deposit_record_click is the only my_red_envelope_ entry here.
     */
    Event my_red_envelope_withdraw_deposit_record_click = new Event("my_red_envelope_withdraw_deposit_record_click", null, null);
    /**
     * myapp_click opens a small myapp_ group. myapp_collection_collection_list_click follows, and
     * myapp_salary_click sits among the last entries.
     */
    Event myapp_click = new Event("myapp_click", null, null);
    Event myapp_collection_collection_list_click = new Event("myapp_collection_collection_list_click", null, null);
    Event search_entance_maillisttab_click = new Event("search_entance_maillisttab_click", null, null);
    /**
     * The seventeen search_resultlist_ entries run to 2429. They cover chat, dept and group cards
     * with their more buttons, then the personnel entries.
     */
    Event search_resultlist_chat_card_click = new Event("search_resultlist_chat_card_click", null, null);
    Event search_resultlist_chat_more_click = new Event("search_resultlist_chat_more_click", null, null);
    Event search_resultlist_dept_card_click = new Event("search_resultlist_dept_card_click", null, null);
    Event search_resultlist_dept_more_click = new Event("search_resultlist_dept_more_click", null, null);
    Event search_resultlist_group_card_click = new Event("search_resultlist_group_card_click", null, null);
    Event search_resultlist_group_more_click = new Event("search_resultlist_group_more_click", null, null);
    Event search_resultlist_others_click = new Event("search_resultlist_others_click", null, null);
    /**
     * The personnel results come in caiyun, phone and share groups, each with call and card
     * entries, and caiyun and share also with mess. A single more entry covers all three groups.
     */
    Event search_resultlist_personnel_caiyun_call_click = new Event("search_resultlist_personnel_caiyun_call_click", null, null);
    Event search_resultlist_personnel_caiyun_card_click = new Event("search_resultlist_personnel_caiyun_card_click", null, null);
    Event search_resultlist_personnel_caiyun_mess_click = new Event("search_resultlist_personnel_caiyun_mess_click", null, null);
    Event search_resultlist_personnel_more_click = new Event("search_resultlist_personnel_more_click", null, null);
    Event search_resultlist_personnel_phone_call_click = new Event("search_resultlist_personnel_phone_call_click", null, null);
    Event search_resultlist_personnel_phone_card_click = new Event("search_resultlist_personnel_phone_card_click", null, null);
    Event search_resultlist_personnel_share_call_click = new Event("search_resultlist_personnel_share_call_click", null, null);
    Event search_resultlist_personnel_share_card_click = new Event("search_resultlist_personnel_share_card_click", null, null);
    Event search_resultlist_personnel_share_mess_click = new Event("search_resultlist_personnel_share_mess_click", null, null);
    Event search_resultlist_tools_click = new Event("search_resultlist_tools_click", null, null);
    /**
     * The search history entry is followed by four switchtab_ entries: chat, groupchat, personnel,
     * tools.
     */
    Event search_search_history_click = new Event("search_search_history_click", null, null);
    Event search_switchtab_chat_click = new Event("search_switchtab_chat_click", null, null);
    Event search_switchtab_groupchat_click = new Event("search_switchtab_groupchat_click", null, null);
    Event search_switchtab_personnel_click = new Event("search_switchtab_personnel_click", null, null);
    Event search_switchtab_tools_click = new Event("search_switchtab_tools_click", null, null);
    Event searchpage_ad_position_click = new Event("searchpage_ad_position_click", null, null);
    /**
     * The two seeting_ entries keep that spelling in both field and string, so a search for
     * setting misses them.
     */
    Event seeting_enter_new_phone_number_next_step_click = new Event("seeting_enter_new_phone_number_next_step_click", null, null);
    Event seeting_enter_security_code_finish_click = new Event("seeting_enter_security_code_finish_click", null, null);
    /**
     * The ten serviceaccount_ entries run to 2447. They are distinct from the numbered
     * serviceaccount_ events under "103" ("160", "161") and "107" ("300").
     */
    Event serviceaccount_followdetail_go_click = new Event("serviceaccount_followdetail_go_click", null, null);
    Event serviceaccount_followdetail_more_click = new Event("serviceaccount_followdetail_more_click", null, null);
    Event serviceaccount_followdetail_more_empty_click = new Event("serviceaccount_followdetail_more_empty_click", null, null);
    Event serviceaccount_followdetail_more_unfollow_click = new Event("serviceaccount_followdetail_more_unfollow_click", null, null);
    Event serviceaccount_followdetail_receivemessage_click = new Event("serviceaccount_followdetail_receivemessage_click", null, null);
    Event serviceaccount_followdetail_topaccount_click = new Event("serviceaccount_followdetail_topaccount_click", null, null);
    Event serviceaccount_followdetail_viewhistory_click = new Event("serviceaccount_followdetail_viewhistory_click", null, null);
    Event serviceaccount_followlist_serviceaccount_click = new Event("serviceaccount_followlist_serviceaccount_click", null, null);
    Event serviceaccount_unfollowdetail_follow_click = new Event("serviceaccount_unfollowdetail_follow_click", null, null);
    Event serviceaccount_unfollowdetail_viewhistory_click = new Event("serviceaccount_unfollowdetail_viewhistory_click", null, null);
    Event email_attachmentfromcloud_click = new Event("email_attachmentfromcloud_click", null, null);
    /**
     * The single-word entries from here to the end name whole features. Like the rest of the
     * block, they pass null codes.
     */
    Event ucun_click = new Event("ucun_click", null, null);
    Event namecard_click = new Event("namecard_click", null, null);
    Event vote_click = new Event("vote_click", null, null);
    Event email_click = new Event("email_click", null, null);
    Event application_task_click = new Event("application_task_click", null, null);
    Event myapp_salary_click = new Event("myapp_salary_click", null, null);
    Event trajectory_click = new Event("trajectory_click", null, null);
    Event servicecall_click = new Event("servicecall_click", null, null);
    /**
     * userselfpic_click is the last field. Any new event appended after it belongs to this
     * null-code block unless it passes codes of its own.
     */
    Event userselfpic_click = new Event("userselfpic_click", null, null);
}
