package com.belrebex.base.qoffice.common;

/**
 * Every constant here passes "107" as its second argument, and its third argument is a code that
 * no other constant in this file uses. A new entry should follow the same pattern and take a
 * third-argument code not already listed. Interface fields are implicitly public, static and
 * final, so each Event object is built once, when the interface is first initialised, and is
 * shared by every caller. The fields are not in numeric order of their third argument: 3060 comes
 * after 3062–3065, and 3072–3073 come after 3088. Check the whole file for a clash before choosing
 * a new code, not just the neighbouring lines.
 */
public interface EventConstant {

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
     * These four constants cover the confirm and cancel buttons for creating and dissolving a
     * department group. They follow the entries coded 3040 and 3041, but their own codes start at
     * 3062.
     */
    public static final Event contacts_create_depatgroup_confirm_click = new Event("contacts_create_depatgroup_confirm_click", "107", "3062");
    /**
     * This is the cancel counterpart of the create-confirm entry above. Each button keeps its own
     * code, so the two stay apart wherever the third argument is used.
     */
    public static final Event contacts_create_depatgroup_cancel_click = new Event("contacts_create_depatgroup_cancel_click", "107", "3063");
    /**
     * Here the name string spells "depatgroup", while the dissolve entry coded 3041 spells
     * "departgroup". Any lookup by name string has to use the exact text given here.
     */
    public static final Event contacts_dissolve_depatgroup_confirm_click = new Event("contacts_dissolve_depatgroup_confirm_click", "107", "3064");
    /**
     * This is the cancel counterpart of the dissolve-confirm entry above. Its code is 3065.
     */
    public static final Event contacts_dissolve_depatgroup_cancel_click = new Event("contacts_dissolve_depatgroup_cancel_click", "107", "3065");

    /**
     * The code 3060 is lower than the 3062–3065 block declared just above it. The codes were not
     * assigned in declaration order.
     */
    public static final Event contacts_companydata_contactadmin_click = new Event("contacts_companydata_contactadmin_click", "107", "3060");

    //联系人详情 备注
    public static final Event contactdetails_remarks_click = new Event("contactdetails_remarks_click", "107", "3070");

    /**
     * This entry (3071) sits next to the remarks entry (3070) on the contact details page. Neither
     * code is used by any other constant in this file.
     */
    public static final Event contactdetails_edit_click = new Event("contactdetails_edit_click", "107", "3071");

    //设置管理员角色
    public static final Event contacts_manage_setadmin_role_seniormanager_click = new Event("contacts_manage_setadmin_role_seniormanager_click", "107", "3074");
    /**
     * The role entries come in pairs: an open-the-role-page event with an even code, followed by
     * its add event with the next odd code. Here that is 3074 for the senior manager page and 3075
     * for its add event.
     */
    public static final Event contacts_manage_setadmin_role_seniormanager_add_click = new Event("contacts_manage_setadmin_role_seniormanager_add_click", "107", "3075");
    /**
     * The HR role pair is 3076 and 3077, following the same even/odd pattern as the senior manager
     * pair.
     */
    public static final Event contacts_manage_setadmin_role_HR_click = new Event("contacts_manage_setadmin_role_HR_click", "107", "3076");
    /**
     * This is the add event for the HR role. It uses the odd code right after its page entry.
     */
    public static final Event contacts_manage_setadmin_role_HR_add_click = new Event("contacts_manage_setadmin_role_HR_add_click", "107", "3077");
    /**
     * The cashier role pair is 3078 and 3079.
     */
    public static final Event contacts_manage_setadmin_role_cashier_click = new Event("contacts_manage_setadmin_role_cashier_click", "107", "3078");
    /**
     * This is the add event for the cashier role, code 3079.
     */
    public static final Event contacts_manage_setadmin_role_cashier_add_click = new Event("contacts_manage_setadmin_role_cashier_add_click", "107", "3079");
    /**
     * The bus dispatcher role pair is 3080 and 3081. That pair closes the role block, which runs
     * from 3074 to 3081.
     */
    public static final Event contacts_manage_setadmin_role_busdispatcher_click = new Event("contacts_manage_setadmin_role_busdispatcher_click", "107", "3080");
    /**
     * This is the add event for the bus dispatcher role, code 3081. The next free code after this
     * block, 3082, goes to the enterprise personalisation entry below.
     */
    public static final Event contacts_manage_setadmin_role_busdispatcher_add_click = new Event("contacts_manage_setadmin_role_busdispatcher_add_click", "107", "3081");

    //企业个性化设置
    public static final Event contacts_manage_enterprisepersonalizationset_click = new Event("contacts_manage_enterprisepersonalizationset_click", "107", "3082");
    /**
     * This entry (3083) and the next one (3084) are sub-steps of the enterprise personalisation
     * setting coded 3082.
     */
    public static final Event contacts_manage_enterprisepersonalizationset_enterprisename_click = new Event("contacts_manage_enterprisepersonalizationset_enterprisename_click", "107", "3083");
    /**
     * This is the manual-input step of the enterprise name setting, code 3084. It comes one after
     * its parent step at 3083.
     */
    public static final Event contacts_manage_enterprisepersonalizationset_enterprisename_manualinput_click = new Event("contacts_manage_enterprisepersonalizationset_enterprisename_manualinput_click", "107", "3084");
    //客户服务
    public static final Event contacts_manage_customerservice_click = new Event("contacts_manage_customerservice_click", "107", "3085");
    /**
     * This entry and the two below it are sub-items of the customer service entry coded 3085.
     * Together they take 3086 to 3088 in sequence.
     */
    public static final Event contacts_manage_customerservice_usemanual_click = new Event("contacts_manage_customerservice_usemanual_click", "107", "3086");
    /**
     * The common problem item is coded 3087, between the user manual item (3086) and the customer
     * service call item (3088).
     */
    public static final Event contacts_manage_customerservice_commonproblem_click = new Event("contacts_manage_customerservice_commonproblem_click", "107", "3087");
    /**
     * The code 3088 is the highest in the 3000 range in this file. The department leader entries
     * declared after it use the lower codes 3072 and 3073.
     */
    public static final Event contacts_manage_customerservice_customerservicecall_click = new Event("contacts_manage_customerservice_customerservicecall_click", "107", "3088");


    //设置部门主管责任人
    public static final Event contacts_manage_managecontacts_addsubdepartment_leader_click = new Event("contacts_manage_managecontacts_addsubdepartment_leader_click", "107", "3072");
    /**
     * This entry (3073) pairs with the add-sub-department leader entry (3072) above. Those two
     * codes fall between 3071 and 3074, although these lines appear later in the file.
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
     * This entry shares its comment heading with the recommend entry above, but it has its own
     * code, 6067. Recommending and applying therefore stay separate events.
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


}
