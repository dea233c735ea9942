package com.belrebex.base.qoffice.common;

/**
 * Each constant pairs an event name with two numeric strings: an app id, matching the eppId in the
 * block headers, then an event code. Fields in an interface are implicitly public, static and
 * final, so the modifiers written on each line add nothing. Callers read the same Event instance,
 * created once when the interface is initialised.
 */
public interface EventConstant {
    /**
     * The task events share app id "121" and use the unbroken code run 1428 to 1469. A new task
     * event would take 1470 unless that code is already in use elsewhere for "121".
     */
    public static final Event task_addtask_pushtimechoose_onlyone_click                 = new Event("task_addtask_pushtimechoose_onlyone_click",                    "121", "1428");  // 仅推送一次点击
    public static final Event task_addtask_pushtimechoose_workingday_click              = new Event("task_addtask_pushtimechoose_workingday_click",                 "121", "1429");  // 每个工作日点击
    public static final Event task_addtask_pushtimechoose_everyday_click                = new Event("task_addtask_pushtimechoose_everyday_click",                   "121", "1430");  // 每天点击
    public static final Event task_addtask_pushtimechoose_everyweek_click               = new Event("task_addtask_pushtimechoose_everyweek_click",                  "121", "1431");  // 每周点击
    public static final Event task_addtask_finish_click                                 = new Event("task_addtask_finish_click",                                    "121", "1432");  // 完成
    /**
     * This sub-task finish on the add-task page has its own code, 1433. It is separate from the
     * sub-task finish inside task detail, which uses 1453.
     */
    public static final Event task_addtask_sontask_finish_click                         = new Event("task_addtask_sontask_finish_click",                            "121", "1433");  // 子任务完成
    public static final Event task_taskdetail_more_click                                = new Event("task_taskdetail_more_click",                                   "121", "1434");  // 更多点击
    public static final Event task_taskdetail_more_markdone_click                       = new Event("task_taskdetail_more_markdone_click",                          "121", "1435");  // 更多-标记完成点击
    public static final Event task_taskdetail_more_sontaskadd_click                     = new Event("task_taskdetail_more_sontaskadd_click",                        "121", "1436");  // 更多-添加子任务点击
    public static final Event task_taskdetail_more_pushclose_click                      = new Event("task_taskdetail_more_pushclose_click",                         "121", "1437");  // 更多-关闭推送点击
    public static final Event task_taskdetail_more_taskdelete_click                     = new Event("task_taskdetail_more_taskdelete_click",                        "121", "1438");  // 更多-删除任务点击
    public static final Event task_taskdetail_more_cancel_click                         = new Event("task_taskdetail_more_cancel_click",                            "121", "1439");  // 更多-取消点击
    /**
     * Finishing from the detail page (1440) and marking done from the More menu (1435) are counted
     * as different events. The same split holds for unfinish, at 1441 and 1442.
     */
    public static final Event task_taskdetail_finish_click                              = new Event("task_taskdetail_finish_click",                                 "121", "1440");  // 设为完成点击
    public static final Event task_taskdetail_unfinish_click                            = new Event("task_taskdetail_unfinish_click",                               "121", "1441");  // 设为未完成点击
    public static final Event task_taskdetail_more_unfinish_click                       = new Event("task_taskdetail_more_unfinish_click",                          "121", "1442");  // 更多-标记未完成点击
    public static final Event task_taskdetail_input_click                               = new Event("task_taskdetail_input_click",                                  "121", "1443");  // 任务输入内容
    public static final Event task_taskdetail_progresschoose_click                      = new Event("task_taskdetail_progresschoose_click",                         "121", "1444");  // 进度选择
    public static final Event task_taskdetail_detailopen_click                          = new Event("task_taskdetail_detailopen_click",                             "121", "1445");  // 任务详情-展开点击
    public static final Event task_taskdetail_detailclose_click                         = new Event("task_taskdetail_detailclose_click",                            "121", "1446");  // 任务详情-关闭点击
    public static final Event task_taskdetail_deadlinechoose_click                      = new Event("task_taskdetail_deadlinechoose_click",                         "121", "1447");  // 任务详情-选择截止时间
    public static final Event task_taskdetail_star_click                                = new Event("task_taskdetail_star_click",                                   "121", "1448");  // 加星
    public static final Event task_taskdetail_unstar_click                              = new Event("task_taskdetail_unstar_click",                                 "121", "1449");  // 取消星标
    public static final Event task_taskdetail_ownerchoose_click                         = new Event("task_taskdetail_ownerchoose_click",                            "121", "1450");  // 选择负责人点击
    public static final Event task_taskdetail_partnerchoose_click                       = new Event("task_taskdetail_partnerchoose_click",                          "121", "1451");  // 选择协助人点击
    /**
     * Opening the partner chooser (1451) and confirming it (1452) are separate events. That lets
     * the two counts be compared.
     */
    public static final Event task_taskdetail_partnerchoose_finish_click                = new Event("task_taskdetail_partnerchoose_finish_click",                   "121", "1452");  // 选择协作人完成点击
    public static final Event task_taskdetail_sontask_finish_click                      = new Event("task_taskdetail_sontask_finish_click",                         "121", "1453");  // 完成点击
    public static final Event task_taskdetail_sontask_unfinish_click                    = new Event("task_taskdetail_sontask_unfinish_click",                       "121", "1454");  // 取消完成点击
    public static final Event task_taskdetail_sontask_opendetail_click                  = new Event("task_taskdetail_sontask_opendetail_click",                     "121", "1455");  // 子任务展开点击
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
    public static final Event task_taskdetail_comment_input_at_click                    = new Event("task_taskdetail_comment_input_at_click",                       "121", "1468");  // 评论艾特点击
    public static final Event task_taskdetail_comment_input_at_finish_click             = new Event("task_taskdetail_comment_input_at_finish_click",                "121", "1469");  // 评论艾特完成点击
    /* 笔记 eppId 122 */
    public static final Event note_notelist_day_click                                   = new Event("note_notelist_day_click",                                      "122", "101");
    /**
     * The note codes under app id "122" are not contiguous. They run 101 to 106 for list tabs, 121
     * and 122 for save and commit, 131 to 133 for discuss and the More menu, then 136, 141, 144 to
     * 146, 151, 161 and 162.
     */
    public static final Event note_notelist_week_click                                  = new Event("note_notelist_week_click",                                     "122", "102");
    public static final Event note_notelist_month_click                                 = new Event("note_notelist_month_click",                                    "122", "103");
    public static final Event note_notelist_project_click                               = new Event("note_notelist_project_click",                                  "122", "104");
    public static final Event note_notelist_meeting_click                               = new Event("note_notelist_meeting_click",                                  "122", "105");
    public static final Event note_notelist_visit_click                                 = new Event("note_notelist_visit_click",                                    "122", "106");
    /**
     * The jump from 106 to 121 leaves a gap. Codes in that gap are not used by anything in this
     * file.
     */
    public static final Event note_newworkreport_save_click                             = new Event("note_newworkreport_save_click",                                "122", "121");
    public static final Event note_newworkreport_commit_click                           = new Event("note_newworkreport_commit_click",                              "122", "122");
    public static final Event note_newworkreport_discuss_click                          = new Event("note_newworkreport_discuss_click",                             "122", "131");
    public static final Event note_newworkreport_more_share_click                       = new Event("note_newworkreport_more_share_click",                          "122", "132");
    /**
     * The name string has no underscore between "delete" and "click". Any lookup by name must use
     * the string exactly as written.
     */
    public static final Event note_newworkreport_more_deleteclick                       = new Event("note_newworkreport_more_deleteclick",                          "122", "133");
    public static final Event note_notedetail_checkreceived_click                       = new Event("note_notedetail_checkreceived_click",                          "122", "136");
    public static final Event note_lookreport_export_click                              = new Event("note_lookreport_export_click",                                 "122", "141");
    public static final Event note_lookreport_unread_click                              = new Event("note_lookreport_unread_click",                                 "122", "144");
    public static final Event note_lookreport_signreport_click                          = new Event("note_lookreport_signreport_click",                             "122", "145");
    public static final Event note_lookreport_filter_click                              = new Event("note_lookreport_filter_click",                                 "122", "146");
    public static final Event note_statistics_statisticsmanage_click                    = new Event("note_statistics_statisticsmanage_click",                       "122", "151");
    public static final Event note_setreport_newremind_click                            = new Event("note_setreport_newremind_click",                               "122", "161");
    public static final Event note_setreport_reportmanage_click                         = new Event("note_setreport_reportmanage_click",                            "122", "162");
    

    /* 精英会活动页面埋点 eppId 602 */
    public static final Event activity_regulation_click         = new Event("activity_regulation_click",        "602", "2001"); // 活动-规则点击
    /**
     * Under app id "602" the codes run from 2001 to 2016 with no gaps, in the order listed.
     */
    public static final Event activity_walkbutton_click         = new Event("activity_walkbutton_click",        "602", "2002"); // 活动-走路点击
    /**
     * Three share events exist under "602": this button (2003), the winning-popup button (2008)
     * and the winning-popup share (2011). They differ only by name and code.
     */
    public static final Event activity_sharebutton_click        = new Event("activity_sharebutton_click",       "602", "2003"); // 活动-分享点击
    public static final Event activity_lotterybutton_click      = new Event("activity_lotterybutton_click",     "602", "2004"); // 活动-抽奖点击
    /**
     * This name and the one at 2007 differ only by an underscore after "experiencethe". Both
     * strings are distinct keys, so they must not be merged or renamed to match.
     */
    public static final Event activity_experiencethenewpedometer_click = new Event("activity_experiencethenewpedometer_click",     "602", "2005"); // 首次弹出指引点击
    public static final Event popup_begantodraw_click = new Event("popup_begantodraw_click",     "602", "2006"); // 弹出框-开始抽奖点击
    public static final Event activity_experiencethe_newpedometer_click = new Event("activity_experiencethe_newpedometer_click",     "602", "2007"); // 指引-体验点击
    public static final Event activity_share_button_click = new Event("activity_share_button_click",     "602", "2008"); // 中奖弹出框分享点击(按钮)
    public static final Event activity_popup_close = new Event("activity_popup_close",     "602", "2009"); // 底部关闭点击
    public static final Event activity_flaunt_click = new Event("activity_flaunt_click",     "602", "2010"); // 炫耀点击
    public static final Event popup_share_click = new Event("popup_share_click",     "602", "2011"); // 中奖弹出框分享点击
    /**
     * Codes 2012 to 2015 record which share target was picked after a share was opened.
     */
    public static final Event share_jituancaiyun_click = new Event("share_jituancaiyun_click",     "602", "2012"); // 集团彩云点击
    public static final Event share_wechatfriends_click = new Event("share_wechatfriends_click",     "602", "2013"); // 微信好友点击
    public static final Event share_qqfriends_click = new Event("share_qqfriends_click",     "602", "2014"); // QQ好友点击
    public static final Event share_friendsmoment_click = new Event("share_friendsmoment_click",     "602", "2015"); // 朋友圈点击
    public static final Event link_click = new Event("link_click",     "602", "2016"); // 链接点击
    
    /* 走路页面埋点 eppId 603 */
    public static final Event walkpopup_click             = new Event("walkpopup_click",                    "603", "2056");  // 走路-弹出一次设备选择弹出框
    /**
     * Under app id "603", the codes in the listed order go 2056, then 2042 to 2048. Source order
     * therefore does not follow code order here.
     */
    public static final Event walkimbanner_click = new Event("walkimbanner_click",     "603", "2042"); // im入口点击
    public static final Event walkpedometerbanner_click = new Event("walkpedometerbanner_click",     "603", "2043"); // 计步器入口点击
    /**
     * The Java field uses an underscore, but the name string uses a hyphen ("image-text1_click").
     * The same holds for the next four constants, so the field name cannot be used to rebuild the
     * string.
     */
    public static final Event image_text1_click = new Event("image-text1_click",     "603", "2044"); // 图文弹出框1点击
    public static final Event image_text2_click = new Event("image-text2_click",     "603", "2045"); // 图文弹出框2点击
    public static final Event image_text3_click = new Event("image-text3_click",     "603", "2046"); // 图文弹出框3点击
    public static final Event image_text4_click = new Event("image-text4_click",     "603", "2047"); // 图文弹出框4点击
    public static final Event image_text5_click = new Event("image-text5_click",     "603", "2048"); // 图文弹出框5点击

/*************123 -工作台*************/
    /* 工作台埋点 eppId 123 */
    public static final Event workbench_click = new Event("workbench_click", "123", "2501"); // 工作台
    /**
     * Workbench events under app id "123" run from 2501 through 2603 with no gaps. The first of
     * them, at 2501, has no view suffix.
     */
    public static final Event workbench_weekview_click = new Event("workbench_weekview_click",  "123", "2502"); // 周视图按钮
    public static final Event workbench_monthview_click = new Event("workbench_monthview_click",  "123", "2503"); // 月视图按钮
    /**
     * "weekday" here is named as its own view, distinct from the week view at 2502 and from the
     * switch-to-week event at 2572.
     */
    public static final Event workbench_weekdayview_click = new Event("workbench_weekdayview_click",  "123", "2504"); // 周八天视图按钮
    public static final Event workbench_today_click = new Event("workbench_today_click",  "123", "2505"); // 今日按钮
    public static final Event workbench_meetinginvite_click = new Event("workbench_meetinginvite_click",  "123", "2506"); // 会议邀请入口按钮
    public static final Event workbench_personalreminder_click = new Event("workbench_personalreminder_click",  "123", "2507"); // 个人提醒入口按钮
    public static final Event workbench_teamnotice_click = new Event("workbench_teamnotice_click",  "123", "2508"); // 团队公告入口按钮
    public static final Event workbench_issues_click = new Event("workbench_issues_click",  "123", "2509"); // 事务入口按钮
    /**
     * Codes 2510 to 2512 cover the three parts of the day view.
     */
    public static final Event workbench_dayview_morning_click = new Event("workbench_dayview_morning_click",  "123", "2510"); // 上午视图按钮
    public static final Event workbench_dayview_afternoon_click = new Event("workbench_dayview_afternoon_click",  "123", "2511"); // 下午视图按钮
    public static final Event workbench_dayview_everning_click = new Event("workbench_dayview_everning_click",  "123", "2512"); // 晚上视图按钮
    /**
     * The submit events (2513 to 2516) come in the same order as the entry buttons (2506 to 2509),
     * except that the last two swap.
     */
    public static final Event workbench_meetinginvite_submit_click = new Event("workbench_meetinginvite_submit_click",  "123", "2513"); // 会议邀请-提交按钮
    public static final Event workbench_personalreminder_submit_click = new Event("workbench_personalreminder_submit_click",  "123", "2514"); // 个人提醒-提交按钮
    public static final Event workbench_issues_submit_click = new Event("workbench_issues_submit_click",  "123", "2515"); // 事务-提交按钮
    public static final Event workbench_teamnotice_submit_click = new Event("workbench_teamnotice_submit_click",  "123", "2516"); // 团队公告-提交按钮
    /**
     * From here, each item type follows a "myreceived" and "mysent" pattern. Sent items carry
     * extra modify and cancel events that received items lack.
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
    public static final Event workbench_teamnotice_myreceived_opendetail_click = new Event("workbench_teamnotice_myreceived_opendetail_click",  "123", "2528"); // 收到的团队公告点击打开
    public static final Event workbench_teamnotice_myreceived_detail_more_forward_click = new Event("workbench_teamnotice_myreceived_detail_more_forward_click",  "123", "2529"); // 团队公告-详情页更多里面-转发事项
    public static final Event workbench_teamnotice_myreceived_detail_more_noreceive_click = new Event("workbench_teamnotice_myreceived_detail_more_noreceive_click",  "123", "2530"); // 团队公告-详情页面更多里面-标记未查收事项
    public static final Event workbench_teamnotice_myreceived_detail_more_delete_click = new Event("workbench_teamnotice_myreceived_detail_more_delete_click",  "123", "2531"); // 团队公告-详情页面更多里面-删除事项
    public static final Event workbench_teamnotice_mysent_detail_more_forward_click = new Event("workbench_teamnotice_mysent_detail_more_forward_click",  "123", "2532"); // 发的团队公告-详情页更多里面-转发事项
    public static final Event workbench_teamnotice_mysent_detail_more_noreceive_click = new Event("workbench_teamnotice_mysent_detail_more_noreceive_click",  "123", "2533"); // 发的团队公告-详情页更多里面-标记未查收
    public static final Event workbench_teamnotice_mysent_detail_more_delete_click = new Event("workbench_teamnotice_mysent_detail_more_delete_click",  "123", "2534"); // 发的团队公告-详情页更多里面-删除事项
    public static final Event workbench_teamnotice_mysent_detail_more_modify_click = new Event("workbench_teamnotice_mysent_detail_more_modify_click",  "123", "2535"); // 发的团队公告-详情页更多里面-修改事项
    public static final Event workbench_teamnotice_mysent_detail_more_cancle_click = new Event("workbench_teamnotice_mysent_detail_more_cancle_click",  "123", "2536"); // 发的团队公告-详情页更多里面-取消事项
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
     * Personal reminders have only sent-side modify and delete events, with no received-side
     * entries.
     */
    public static final Event workbench_personalreminder_mysent_detail_more_modify_click = new Event("workbench_personalreminder_mysent_detail_more_modify_click",  "123", "2546"); // 发的个人提醒-详情页更多里面-修改事项
    public static final Event workbench_personalreminder_mysent_detail_more_delete_click = new Event("workbench_personalreminder_mysent_detail_more_delete_click",  "123", "2547"); // 发的个人提醒-详情页更多里面-删除事项
    /**
     * These names start with "email_" or "approval_" but still use app id "123". The grouping
     * follows the id, not the name prefix.
     */
    public static final Event email_detail_pagepersonalreminder_click = new Event("email_detail_pagepersonalreminder_click",  "123", "2548"); // 邮件详情页-发个人提醒按钮
    public static final Event email_detail_issues_submit_click = new Event("email_detail_issues_submit_click",  "123", "2549"); // 邮件详情页-事务提交按钮
    public static final Event approval_detail_issues_submit_click = new Event("approval_detail_issues_submit_click",  "123", "2550"); // 审批详情页-事务提交按钮
    public static final Event workbench_issues_myreceived_detail_viewemail_click = new Event("workbench_issues_myreceived_detail_viewemail_click",  "123", "2551"); // 收到的事务-查看邮件详情按钮
    public static final Event workbench_issues_myreceived_detail_viewapproval_click = new Event("workbench_issues_myreceived_detail_viewapproval_click",  "123", "2552"); // 收到的事务-查看审批详情按钮
    public static final Event workbench_meetinginvite_mysent_detail_startmeetingcheckin_click = new Event("workbench_meetinginvite_mysent_detail_startmeetingcheckin_click",  "123", "2553"); // 发的会议邀请-详情页发起签到-详情页事件
    public static final Event workbench_meetinginvite_mysent_detail_viewmeetingcheckin_click = new Event("workbench_meetinginvite_mysent_detail_viewmeetingcheckin_click",  "123", "2554"); // 发的会议邀请-详情页查看签到-详情页事件
    public static final Event workbench_meetinginvite_myreceived_detail_meetingcheckin_click = new Event("workbench_meetinginvite_myreceived_detail_meetingcheckin_click",  "123", "2555"); // 收到的会议邀请-详情页签到-详情页事件
    public static final Event workbench_meetinginvite_detail_attachment_add_click = new Event("workbench_meetinginvite_detail_attachment_add_click",  "123", "2556"); // 会议邀请-详情页添加附件
    public static final Event workbench_meetinginvite_detail_attachment_delete_click = new Event("workbench_meetinginvite_detail_attachment_delete_click",  "123", "2557"); // 会议邀请-详情页删除附件
    public static final Event workbench_meetinginvite_sendemail_click = new Event("workbench_meetinginvite_sendemail_click",  "123", "2558"); // 会议邀请-详情页点击发邮件
    public static final Event workbench_teamnotice_sendemail_click = new Event("workbench_teamnotice_sendemail_click",  "123", "2559"); // 团队公告-详情页点击发邮件
    public static final Event workbench_issues_sendemail_click = new Event("workbench_issues_sendemail_click",  "123", "2560"); // 事务-详情页点击发邮件
    public static final Event workbench_noticeentrance_bandemail_click = new Event("workbench_noticeentrance_bandemail_click",  "123", "2561"); // 信息提醒入口邮箱绑定点击
    public static final Event workbench_push_bandemail_pull = new Event("workbench_push_bandemail_pull",  "123", "2562"); // 邮箱推送框绑定邮箱点击
    public static final Event workbench_meetinginvite_mysent_detail_unreadpush_click = new Event("workbench_meetinginvite_mysent_detail_unreadpush_click",  "123", "2563"); // 会议邀请-详情页催未读按钮
    public static final Event workbench_personalreminder_expense_click = new Event("workbench_personalreminder_expense_click",  "123", "2564"); // 个人提醒提交-报销的点击
    public static final Event workbench_personalreminder_creditcard_click = new Event("workbench_personalreminder_creditcard_click",  "123", "2565"); // 个人提醒提交-信用卡还款的点击
    public static final Event workbench_personalreminder_birthday_click = new Event("workbench_personalreminder_birthday_click",  "123", "2566"); // 个人提醒提交-同事生日的点击
    public static final Event workbench_personalreminder_loan_click = new Event("workbench_personalreminder_loan_click",  "123", "2567"); // 个人提醒提交-贷款的点击
    public static final Event workbench_personalreminder_weeknote_click = new Event("workbench_personalreminder_weeknote_click",  "123", "2568"); // 个人提醒提交-周报周知的点击
    public static final Event workbench_personalreminder_detail_towritenote_click = new Event("workbench_personalreminder_detail_towritenote_click",  "123", "2569"); // 个人提醒提交-填写周报点击
    public static final Event workbench_switchbutton_click = new Event("workbench_switchbutton_click",  "123", "2570"); // 工作台首页切换按钮
    /**
     * The switch events (2571 to 2574) are separate from the direct view buttons at 2502 and 2503.
     * A week view reached by switching is counted under 2572, not 2502.
     */
    public static final Event workbench_switch_dayview_click = new Event("workbench_switch_dayview_click",  "123", "2571"); // 切换到日视图按钮
    public static final Event workbench_switch_weekview_click = new Event("workbench_switch_weekview_click",  "123", "2572"); // 切换到周视图按钮
    public static final Event workbench_switch_monthview_click = new Event("workbench_switch_monthview_click",  "123", "2573"); // 切换到月视图按钮
    public static final Event workbench_switch_assistantview_click = new Event("workbench_switch_assistantview_click",  "123", "2574"); // 切换到嘻小二视图按钮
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
    /**
     * This constant and the two around it share the same comment text. They are told apart only by
     * name and by codes 2590, 2591 and 2592.
     */
    public static final Event workbench_assistantview_teamschedule_click = new Event("workbench_assistantview_teamschedule_click",  "123", "2591"); // 嘻小二级别，入口按钮
    /**
     * This name uses "assistanceview" rather than "assistantview". The string is a distinct key
     * and must stay as written.
     */
    public static final Event workbench_assistanceview_teammateschedule_click = new Event("workbench_assistanceview_teammateschedule_click",  "123", "2592"); // 嘻小二级别，入口按钮
    public static final Event workbench_holidayreminder_detailpage_createreminder_click = new Event("workbench_holidayreminder_detailpage_createreminder_click",  "123", "2593"); // 节假日提醒，设置提醒按钮
    public static final Event workbench_meetinginvite_choosemeetingroom = new Event("workbench_meetinginvite_choosemeetingroom",  "123", "2594"); // 会议邀请，选择会议室按钮
    /**
     * The "schedule_" names still sit under app id "123". They continue the same code sequence,
     * 2595 to 2603.
     */
    public static final Event schedule_meetinginvite_qr_checkin_click = new Event("schedule_meetinginvite_qr_checkin_click",  "123", "2595"); // 扫码签到点击统计点
    public static final Event schedule_meetinginvite_number_checkin_click = new Event("schedule_meetinginvite_number_checkin_click",  "123", "2596"); // 手机号签到点击统计点
    public static final Event schedule_allow_get_system_calendar_click = new Event("schedule_allow_get_system_calendar_click",  "123", "2597"); // 日程权限弹框引导同步至系统日历点击统计点
    public static final Event schedule_notallow_get_system_calendar_click = new Event("schedule_notallow_get_system_calendar_click",  "123", "2598"); // 日程权限弹框不允许同步至系统日历点击统计点
    /**
     * Opening a permission prompt and allowing it are paired: 2599 with 2600, and 2601 with 2602.
     * The difference between each pair gives how many users granted access.
     */
    public static final Event schedule_new_schedule_click = new Event("schedule_new_schedule_click",  "123", "2599"); // 新建日程框权限
    public static final Event schedule_new_schedule_admit_click = new Event("schedule_new_schedule_admit_click",  "123", "2600"); // 新建日程-允许权限访问日历
    public static final Event schedule_new_remind_click = new Event("schedule_new_remind_click",  "123", "2601"); // 新建提醒框权限
    public static final Event schedule_new_remind_admit_click = new Event("schedule_new_remind_admit_click",  "123", "2602"); // 新建提醒-允许权限访问日历
    public static final Event schedule_blank_new_click = new Event("schedule_blank_new_click",  "123", "2603"); // 空白页新建日程/提醒框权限
}
