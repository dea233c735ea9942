package com.belrebex.base.qoffice.common;

/**
 * Every field here is a shared Event constant that is built once, when this interface is first
 * used. Fields of an interface are public, static and final even without those modifiers, so
 * writing them out on some lines and not others changes nothing. Each Event takes three arguments
 * in this order: a name, a group code and an id. The name always repeats the field's own
 * identifier exactly, so if you rename a field, change the string with it.
 */
public interface EventConstant {


    /*****************************17**********************/
    public static final Event seventeennormaloperation_invite_chatpage_invitesuccess_click = new Event("seventeennormaloperation_invite_chatpage_invitesuccess_click","609","3411");
    /**
     * The group code is the second argument, and here it is the string "609", not the "17" shown
     * in the banner above. Code that reads the group uses the argument, not the banner text.
     */
    public static final  Event seventeennormaloperation_invite_activitypage_invite_click = new Event("seventeennormaloperation_invite_activitypage_invite_click","609","3412");
    public static final  Event seventeennormaloperation_invite_wechat_click = new Event("seventeennormaloperation_invite_wechat_click","609","3413");
    public static final  Event seventeennormaloperation_invite_qq_click = new Event("seventeennormaloperation_invite_qq_click","609","3414");
    public static final  Event seventeennormaloperation_invite_message_click = new Event("seventeennormaloperation_invite_message_click","609","3415");
    public static final  Event seventeennormaloperation_invite_person_click = new Event("seventeennormaloperation_invite_person_click","609","3416");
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
    public static final  Event worktab_sharetofriend_notzheyidonginvitebuildteam_click = new Event("worktab_sharetofriend_notzheyidonginvitebuildteam_click","137","3427");
    public static final  Event worktab_sharetofriend_zheyidonginvitefellow_click = new Event("worktab_sharetofriend_zheyidonginvitefellow_click","137","3428");
    public static final  Event worktab_sharetofriend_notzheyidonginvitefellow_click = new Event("worktab_sharetofriend_notzheyidonginvitefellow_click","137","3429");
    public static final  Event worktab_sharetofriend_zheyidongthreegifts_click = new Event("worktab_sharetofriend_zheyidongthreegifts_click","137","3430");
    public static final  Event worktab_sharetofriend_invitebuildteam_wechat_click = new Event("worktab_sharetofriend_invitebuildteam_wechat_click","137","3431");
    public static final  Event worktab_sharetofriend_invitebuildteam_qq_click = new Event("worktab_sharetofriend_invitebuildteam_qq_click","137","3432");
    public static final  Event worktab_sharetofriend_invitebuildteam_message_click = new Event("worktab_sharetofriend_invitebuildteam_message_click","137","3433");
    public static final  Event worktab_datarecommendation_click = new Event("worktab_datarecommendation_click","137","3434");


    /**
     * The ids start again at 3500 here, so they are not in order by line. To find the next free
     * id, search the whole file instead of adding one to the line above.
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
    public static final  Event worktab_manage_recovergroup_click = new Event("worktab_manage_recovergroup_click","137","3511");

    /**
     * This entry drops back to 3448 after 3511 on the line above. The ids from here to 3492 fill a
     * different range, so line order does not follow id order.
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
    public static final   Event worktab_enterprise_management_click = new Event("worktab_enterprise_management_click","137","3457");

    /**
     * This manual and customer service block uses the consecutive ids 3458 to 3483, in the same
     * order as the lines.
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
    public static final   Event worktab_customer_servicer_click = new Event("worktab_customer_servicer_click","137","3469");
    public static final   Event worktab_customer_servicer_book_click = new Event("worktab_customer_servicer_book_click","137","3470");
    public static final   Event worktab_customer_online_serve_click = new Event("worktab_customer_online_serve_click","137","3471");
    public static final   Event worktab_customer_servicer_phone_click = new Event("worktab_customer_servicer_phone_click","137","3472");
    public static final   Event worktab_customer_addchange_department_mangeer_click = new Event("worktab_customer_addchange_department_mangeer_click","137","3473");
    public static final Event worktab_customer_howtoimport_address_click = new Event("worktab_customer_howtoimport_address_click","137","3474");
    public static final Event worktab_customer_virtual_cornet_click = new Event("worktab_customer_virtual_cornet_click","137","3475");
    public static final Event worktab_customer_howto_addandedit_person_click = new Event("worktab_customer_howto_addandedit_person_click","137","3476");
    public static final Event worktab_customer_howtologin_manage_system_click = new Event("worktab_customer_howtologin_manage_system_click","137","3477");
    public static final Event worktab_customer_regist_question_click = new Event("worktab_customer_regist_question_click","137","3478");
    public static final Event worktab_customer_address_click = new Event("worktab_customer_address_click","137","3479");
    public static final Event worktab_customer_work_plat_click = new Event("worktab_customer_work_plat_click","137","3480");
    public static final Event worktab_customer_schedule_click = new Event("worktab_customer_schedule_click","137","3481");
    public static final Event worktab_customer_caiyun_phone_click = new Event("worktab_customer_caiyun_phone_click","137","3482");
    public static final Event worktab_customer_message_click = new Event("worktab_customer_message_click","137","3483");


    /**
     * The lines from here to the end of group "137" carry on the same count, 3484 to 3492.
     */
    public static final   Event worktab_scene_card_click = new Event("worktab_scene_card_click","137","3484");
    public static final   Event worktab_scene__entrance_click = new Event("worktab_scene__entrance_click","137","3485");
    public static final   Event worktab_app_manage_click = new Event("worktab_app_manage_click","137","3486");


    public static final Event worktab_staffing_center_click = new Event("worktab_staffing_center_click","137","3487");
    public static final Event worktab_todo_click = new Event("worktab_todo_click","137","3488");

    public static final Event worktab_set_center_click = new Event("worktab_set_center_click","137","3489");
    public static final Event worktab_set_work_scene_click = new Event("worktab_set_work_scene_click","137","3490");

    public static final Event worktab_wok_scene_finish_click = new Event("worktab_wok_scene_finish_click","137","3491");
    public static final Event worktab_industry_template_click = new Event("worktab_industry_template_click","137","3492");


    /************************134**************************/
    public static final Event service_perinformation_portrait_click = new Event("service_perinformation_portrait_click","134","3477");
    public static final Event service_perinformation_notportrait_click = new Event("service_perinformation_notportrait_click","134","3478");
    public static final Event service_perinformation_guidance_click = new Event("service_perinformation_guidance_click","134","3489");
    /**
     * The mine_ entries are numbered as their own run, 3530 to 3549. They are spread among the
     * service_ entries, whose ids stay at or below 3529.
     */
    public static final Event mine_perinfor_account_click = new Event("mine_perinfor_account_click","134","3530");
    public static final Event mine_perinfor_order_click = new Event("mine_perinfor_order_click","134","3531");
    public static final Event mine_perinfor_collection_click = new Event("mine_perinfor_collection_click","134","3532");
    public static final Event mine_perinfor_study_click = new Event("mine_perinfor_study_click","134","3533");
    /**
     * The ids in this group are not in line order either. This one is 3488, and the line after it
     * is 3479. Look up an id by its value, not by its position in the file.
     */
    public static final Event service_set_novice_click = new Event("service_set_novice_click","134","3488");
    public static final Event service_set_click = new Event("service_set_click","134","3479");
    public static final Event service_set_basicsetup_fontsize_click = new Event("service_set_basicsetup_fontsize_click","134","3490");
    public static final Event service_set_bookset_cloudbook_click = new Event("service_set_bookset_cloudbook_click","134","3491");
    public static final Event service_set_bookset_backupcloudbook_ensure_click = new Event("service_set_bookset_backupcloudbook_ensure_click","134","3492");
    public static final Event service_set_bookset_cloudbook_checkall_click = new Event("service_set_bookset_cloudbook_checkall_click","134","3493");
    public static final Event service_set_bookset_cloudbook_savelocal_click = new Event("service_set_bookset_cloudbook_savelocal_click","134","3494");
    public static final Event service_banner_click = new Event("service_banner_click","134","3480");
    public static final Event mine_banner_click = new Event("mine_banner_click","134","3534");
    public static final Event mine_recommend_click = new Event("mine_recommend_click","134","3535");
    public static final Event mine_welfare1_click = new Event("mine_welfare1_click","134","3536");
    public static final Event mine_welfare2_click = new Event("mine_welfare2_click","134","3537");
    public static final Event mine_welfare3_click = new Event("mine_welfare3_click","134","3538");
    public static final Event mine_welfare4_click = new Event("mine_welfare4_click","134","3539");
    public static final Event service_hotservice_didi_publicpay_click = new Event("service_hotservice_didi_publicpay_click","134","3495");
    public static final Event service_hotservice_didi_selfpay_click = new Event("service_hotservice_didi_selfpay_click","134","3496");
    public static final Event service_hotservice_didi_quotaapply_click = new Event("service_hotservice_didi_quotaapply_click","134","3497");
    public static final Event service_hotservice_shenzhou_publicpay_click = new Event("service_hotservice_shenzhou_publicpay_click","134","3498");
    public static final Event service_hotservice_shenzhou_selfpay_click = new Event("service_hotservice_shenzhou_selfpay_click","134","3499");
    /**
     * The service_hotservice ids jump from 3499 to 3522 here and run up to 3529.
     */
    public static final Event service_hotservice_shenzhou_quotaapply_click = new Event("service_hotservice_shenzhou_quotaapply_click","134","3522");
    public static final Event service_hotservice_tongcheng_publicpay_click = new Event("service_hotservice_tongcheng_publicpay_click","134","3523");
    public static final Event service_hotservice_tongcheng_quotaapply_click = new Event("service_hotservice_tongcheng_quotaapply_click","134","3524");
    public static final Event service_hotservice_yituba_publicpay_click = new Event("service_hotservice_yituba_publicpay_click","134","3525");
    public static final Event service_hotservice_yituba_quotaapply_click = new Event("service_hotservice_yituba_quotaapply_click","134","3526");
    public static final Event service_hotservice_jiancha_publicuse_click = new Event("service_hotservice_jiancha_publicuse_click","134","3527");
    public static final Event service_hotservice_jiancha_freeuse_click = new Event("service_hotservice_jiancha_freeuse_click","134","3528");
    public static final Event service_hotservice_jaincha_quotaapply_click = new Event("service_hotservice_jaincha_quotaapply_click","134","3529");
    public static final Event service_hotservice_click = new Event("service_hotservice_click","134","3481");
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
    public static final Event invoice_add_share_click = new Event("invoice_add_share_click","134","3");
    public static final Event invoice_add_share_save_click = new Event("invoice_add_share_save_click","134","4");
    public static final Event invoice_add_private_click = new Event("invoice_add_private_click","134","5");
    public static final Event invoice_add_private_save_click = new Event("invoice_add_private_save_click","134","6");
    public static final Event invoice_detail_copy_click = new Event("invoice_detail_copy_click","134","7");

    /*****************611 *******************************/
    public static final  Event ad_anybanner_click = new Event("ad_anybanner_click", "611", "3488");
    /*****************612 *******************************/
    public static final  Event openlogon_one_click = new Event("openlogon_one_click", "612", "3512");
    public static final  Event openlogon_two_click = new Event("openlogon_two_click", "612", "3513");
    public static final  Event openlogon_three_click = new Event("openlogon_three_click", "612", "3514");
    public static final  Event openlogon_share_click = new Event("openlogon_share_click", "612", "3515");
    public static final  Event openlogon_share_caiyun_click = new Event("openlogon_share_caiyun_click", "612", "3516");
    public static final  Event openlogon_share_wechat_click = new Event("openlogon_share_wechat_click", "612", "3517");
    public static final  Event openlogon_share_friendcicle_click = new Event("openlogon_share_friendcicle_click", "612", "3518");
    public static final  Event openlogon_share_qq_click = new Event("openlogon_share_qq_click", "612", "3519");
    public static final  Event openlogon_enterhomepage_click = new Event("openlogon_enterhomepage_click", "612", "3520");
    public static final  Event openlogon_popupwindows_enterhomepage_click = new Event("openlogon_popupwindows_enterhomepage_click", "612", "3521");

    /**********************135 通知模块**********************/
    /*******公告*******/
    public static final Event bulletin_readsituation_click = new Event("bulletin_readsituation_click", "135", "4442");
    /*******通知*******/
    public static final Event notice_send_click = new Event("notice_send_click", "135", "4443");
    public static final Event notice_send_next_delivery_click = new Event("notice_send_next_delivery_click", "135", "4444");
    public static final Event notice_send_next_preview_click = new Event("notice_send_next_preview_click", "135", "4445");

    /*************************136 未认证领职模块****************************/
    public static final Event notverifyicon = new Event("notverifyicon", "136", "3600");
    public static final Event notverifyicon_verify = new Event("notverifyicon_verify", "136", "3601");
    public static final Event notverifyinco_invite_verify = new Event("notverifyinco_invite_verify", "136", "3602");
    public static final Event alreadyveriyicon = new Event("alreadyveriyicon", "136", "3603");
    public static final Event search_delete_records = new Event("search_delete_records", "136", "3604");
    public static final Event caiyunapp_click = new Event("caiyunapp_click", "136", "3605");

    /*******613********/
    public static final Event caiyunnoticeentrance_threegift_click = new Event("caiyunnoticeentrance_threegift_click","613","3606");
    public static final Event caiyunnoticeentrance_invitefriend_click = new Event("caiyunnoticeentrance_invitefriend_click","613","3607");

    /******614 企业认证********/
    public static final Event enterprisecertification_enterhomepage_click = new Event("enterprisecertification_enterhomepage_click","614","3001");
    public static final  Event enterprisecertification_popupwindows_enterhomepage_click = new Event("enterprisecertification_popupwindows_enterhomepage_click","614","3002");
    public static final  Event enterprisecertification_bootpage_enterhomepage_click = new Event("enterprisecertification_bootpage_enterhomepage_click","614","3003");
    public static final  Event enterprisecertification_banner_enterhomepage_click = new Event("enterprisecertification_banner_enterhomepage_click","614","3004");
    public static final  Event caiyunnoticeentrance_enterprisecertification_click = new Event("caiyunnoticeentrance_enterprisecertification_click","614","3005");
    public static final  Event shareenterprisecertification_click = new Event("shareenterprisecertification_click","614","3031");
    public static final  Event enterprisecertification_homepage_apply_click = new Event("enterprisecertification_homepage_apply_click","614","3006");
    public static final  Event enterprisecertification_contact_apply_click = new Event("enterprisecertification_contact_apply_click","614","3007");
    public static final  Event enterprisecertification_found_apply_click = new Event("enterprisecertification_found_apply_click","614","3008");
    public static final  Event enterprisecertification_active_apply_click = new Event("enterprisecertification_active_apply_click","614","3009");
    public static final  Event enterprisecertification_login_apply_click = new Event("enterprisecertification_login_apply_click","614","3010");
    public static final  Event enterprisecertification_contact_click = new Event("enterprisecertification_contact_click","614","3011");
    public static final  Event enterprisecertification_found_click = new Event("enterprisecertification_found_click","614","3012");
    public static final  Event enterprisecertification_active_click = new Event("enterprisecertification_active_click","614","3013");
    public static final  Event enterprisecertification_login_click = new Event("enterprisecertification_login_click","614","3014");
    public static final  Event enterprisecertification_share_click = new Event("enterprisecertification_share_click","614","3015");
    public static final  Event enterprisecertification_rules_click = new Event("enterprisecertification_rules_click","614","3016");
    /********615 达人********************/
    public static final  Event caiyunnoticeentrance_driver_firstround_click = new Event("caiyunnoticeentrance_driver_firstround_click","615","3017");
    public static final  Event caiyunnoticeentrance_driver_secondround_click = new Event("caiyunnoticeentrance_driver_secondround_click","615","3018");
    public static final  Event caiyunnoticeentrance_driver_thirdround_click = new Event("caiyunnoticeentrance_driver_thirdround_click","615","3019");
    public static final  Event driver_firstround_exchange_click = new Event("driver_firstround_exchange_click","615","3020");
    public static final  Event driver_secondround_exchange_click = new Event("driver_secondround_exchange_click","615","3021");
    public static final  Event driver_thirdround_exchange_click = new Event("driver_thirdround_exchange_click","615","3022");
    public static final  Event driver_rules_click = new Event("driver_rules_click","615","3023");
    /*********616 启动登录*********/
    public static final Event caiyunnoticeentrance_shaoxinglogin_click = new Event("caiyunnoticeentrance_shaoxinglogin_click","616","3027");
    public static final  Event shaoxinglogin_get_click = new Event("shaoxinglogin_get_click","616","3028");
    public static final  Event shaoxinglogin_caiyunwork_click = new Event("shaoxinglogin_caiyunwork_click","616","3029");
    public static final  Event shaoxinglogin_rules_click = new Event("shaoxinglogin_rules_click","616","3030");

    /*************同事圈点击事件**********/
    public static final Event  workmate_writebeginning_click= new Event("workmate_writebeginning_click","140","7001");
    public static final Event  workmate_write_csyy_click= new Event("workmate_write_csyy_click","140","7002");
    public static final Event  workmate_write_qz_click= new Event("workmate_write_qz_click","140","7003");
    public static final Event  workmate_write_gzhd_click= new Event("workmate_write_gzhd_click","140","7004");
    public static final Event  workmate_write_xqtl_click= new Event("workmate_write_xqtl_click","140","7005");
    public static final Event  workmate_up_click= new Event("workmate_up_click","140","7006");
    public static final Event  workmate_comment_click= new Event("workmate_comment_click","140","7007");
    public static final Event  workmate_viewall_click= new Event("workmate_viewall_click","140","7008");
    public static final Event  workmate_viewallcomment_click= new Event("workmate_viewallcomment_click","140","7009");
    public static final Event  workmate_refresh_click= new Event("workmate_refresh_click","140","7010");
    public static final Event  workmate_getmore_click= new Event("workmate_getmore_click","140","7011");
    public static final Event  workmate_delmymoment_click= new Event("workmate_delmymoment_click","140","7012");
    public static final Event  workmate_managedelmoment_click= new Event("workmate_managedelmoment_click","140","7013");
    public static final Event  workmate_managedelcancel_click= new Event("workmate_managedelcancel_click","140","7014");
    public static final Event  workmate_managedelcomment_click= new Event("workmate_managedelcomment_click","140","7015");
    public static final Event  workmate_manage_click= new Event("workmate_manage_click","140","7016");
    public static final Event  workmate_clickmyicon_click= new Event("workmate_clickmyicon_click","140","7017");

}
