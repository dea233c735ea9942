/*
 * Holds the string keys for the SDK's named operations as public static final constants and has no
 * behaviour of its own. Each value is the camelCase operation name. The blocks are loosely grouped
 * as login and account, registration and verification, conference joining, sharing and recording,
 * calls and booking, attendee and host control, waiting room and audience. Java inlines
 * compile-time constants into every class that reads them, so an edited value only takes effect in
 * code recompiled against this class.
 */
package com.huawei.hwmsdk.callback;

public class ApiConstants {
    /**
     * Each constant name is METHOD_KEY_ plus the value upper-cased with no separators, so
     * loginByAccount becomes METHOD_KEY_LOGINBYACCOUNT. The values in this class are all distinct.
     */
    public static final String METHOD_KEY_LOGINBYACCOUNT = "loginByAccount";
    public static final String METHOD_KEY_LOGINBYVERIFYCODE = "loginByVerifyCode";


    public static final String METHOD_KEY_LOGINBYAUTHCODE = "loginByAuthCode";
    public static final String METHOD_KEY_LOGINBYSSO = "loginBySSO";
    public static final String METHOD_KEY_LOGINBYMIDDLETOKEN = "loginByMiddleToken";
    public static final String METHOD_KEY_LOGINBYUSGTOKEN = "loginByUsgToken";

    public static final String METHOD_KEY_LOGOUT = "logout";

    /**
     * Values are case-sensitive, and casing is not uniform: bindAccountByWeChat writes WeChat
     * while loginByWechat writes Wechat. Any comparison must use the exact literal or the constant
     * itself.
     */
    public static final String METHOD_KEY_GETSSOAUTHORIZEURL = "getSSOAuthorizeUrl";
    public static final String METHOD_KEY_BINDACCOUNTBYWECHAT = "bindAccountByWeChat";
    public static final String METHOD_KEY_LOGINBYWECHAT = "loginByWechat";

    public static final String METHOD_KEY_LOGINBYAPPID = "loginByAppId";
    public static final String METHOD_KEY_LOGINBYAPPIDPRIVATE = "loginByAppIdPrivate";
    public static final String METHOD_KEY_LOGINBYREGISTER = "loginByRegister";
    public static final String METHOD_KEY_LOGINPRIVATE = "loginPrivate";
    public static final String METHOD_KEY_GETPROXY = "getProxy";
    /**
     * Registration, password and verification-code keys follow. Several are close in name, such as
     * sendReqVerifyCode, requestVerifycode and registerRequestVerifyCode, and each is a separate
     * value.
     */
    public static final String METHOD_KEY_CHANGEREGISTERPWD = "changeRegisterPwd";
    public static final String METHOD_KEY_CHECKVERIFYCODE = "checkVerifyCode";
    public static final String METHOD_KEY_RESETPASSWORD = "resetPassword";
    public static final String METHOD_KEY_QUERYNONCE = "queryNonce";
    public static final String METHOD_KEY_SENDREQVERIFYCODE = "sendReqVerifyCode";
    public static final String METHOD_KEY_USERREGISTER = "userRegister";
    public static final String METHOD_KEY_USERREGISTERPREVERIFY = "userRegisterPreVerify";
    public static final String METHOD_KEY_REGISTERCORP = "registerCorp";
    public static final String METHOD_KEY_REMOVEDEVICEBINDING = "removeDeviceBinding";
    public static final String METHOD_KEY_CANCELCORP = "cancelCorp";
    /**
     * This value spells Verifycode with a lowercase c, unlike registerRequestVerifyCode below, so
     * a literal typed as requestVerifyCode would not equal it.
     */
    public static final String METHOD_KEY_REQUESTVERIFYCODE = "requestVerifycode";
    public static final String METHOD_KEY_REGISTERREQUESTVERIFYCODE = "registerRequestVerifyCode";
    public static final String METHOD_KEY_QUERYCONFINFO = "queryConfInfo";

    public static final String METHOD_KEY_NETDETECT = "netDetect";

    public static final String  METHOD_KEY_NETWORKCHANGE = "networkChange";

    /**
     * Conference lifecycle keys give one value each to joining, ending, rejecting, leaving,
     * pausing and creating. The QR-code pairing keys form a start, forced start and end triple.
     */
    public static final String METHOD_KEY_JOINCONF = "joinConf";
    public static final String METHOD_KEY_JOINPAIRCONF = "joinPairConf";
    public static final String METHOD_KEY_ENDCONF = "endConf";
    public static final String METHOD_KEY_REJECTCONF = "rejectConf";
    public static final String METHOD_KEY_LEAVECONF = "leaveConf";
    public static final String METHOD_KEY_PAUSECONF = "pauseConf";
    public static final String METHOD_KEY_CREATECONF = "createConf";
    public static final String METHOD_KEY_STARTQRCODEPAIR = "startQrCodePair";
    public static final String METHOD_KEY_STARTQRCODEPAIRFORCE = "startQrCodePairForce";
    public static final String METHOD_KEY_ENDQRCODEPAIR = "endQrCodePair";
    public static final String METHOD_KEY_JOINCONFBYID = "joinConfById";

    /**
     * The join variants differ only in suffix: Direct, ByLink, ById, AnonymouslyById, ByNonce and
     * ByVerifyCode. Each suffix yields its own value, so code picking a join path must use the
     * matching constant.
     */
    public static final String METHOD_KEY_JOINCONFDIRECT = "joinConfDirect";
    public static final String METHOD_KEY_JOINCONFBYLINK = "joinConfByLink";
    public static final String METHOD_KEY_INTERPRETERCONFIRM = "interpreterConfirm";
    public static final String METHOD_KEY_QUERYHISTORYCONFRECORDFILE = "queryHistoryConfRecordFile";

    public static final String METHOD_KEY_JOINCONFANONYMOUSLYBYID = "joinConfAnonymouslyById";
    public static final String METHOD_KEY_JOINCONFBYNONCE = "joinConfByNonce";
    public static final String METHOD_KEY_JOINCONFBYVERIFYCODE = "joinConfByVerifyCode";
    /**
     * lockShare, inviteShare and answerInviteShare cover the sharing invitation exchange. The
     * three start keys below keep data, whiteboard and screen sharing apart.
     */
    public static final String METHOD_KEY_LOCKSHARE = "lockShare";
    public static final String METHOD_KEY_INVITESHARE = "inviteShare";

    public static final String METHOD_KEY_ANSWERINVITESHARE = "answerInviteShare";
    public static final String METHOD_KEY_STARTDATASHARE = "startDataShare";
    public static final String METHOD_KEY_STARTWHITEBOARD = "startWhiteBoard";
    public static final String METHOD_KEY_STARTSHARESCREEN = "startShareScreen";
    public static final String METHOD_KEY_SETLOCALRECORDMODE = "setLocalRecordMode";

    public static final String METHOD_KEY_LOCALRECORDGRANTATTENDEE = "localRecordGrantAttendee";
    public static final String METHOD_KEY_SETAUDIENCEVIDEOLAYOUT = "setAudienceVideoLayout";


    /**
     * Call and booking keys keep Ctd exactly as written; bookConf and modifyConf sit beside them.
     */
    public static final String METHOD_KEY_STARTCALL = "startCall";

    public static final String METHOD_KEY_ACCEPTCALL = "acceptCall";
    public static final String METHOD_KEY_ENDCALL = "endCall";
    public static final String METHOD_KEY_STARTCTDCALL = "startCtdCall";
    public static final String METHOD_KEY_BOOKCTDCONF = "bookCtdConf";
    public static final String METHOD_KEY_BOOKCONF = "bookConf";

    public static final String METHOD_KEY_MODIFYCONF = "modifyConf";

    /**
     * In-conference media and role controls come in separate single and all forms, such as
     * muteAttendee versus muteAllAttendee, and grantHostRole, releaseHostRole and requestHostRole
     * are three distinct values.
     */
    public static final String METHOD_KEY_MUTEATTENDEE = "muteAttendee";
    public static final String METHOD_KEY_MUTEALLATTENDEE = "muteAllAttendee";
    public static final String METHOD_KEY_ALLOWATTENDEEUNMUTE = "allowAttendeeUnMute";
    public static final String METHOD_KEY_REFUSEOPENMIC = "refuseOpenMic";
    public static final String METHOD_KEY_INVITEOPENCAMERA = "inviteOpenCamera";
    public static final String METHOD_KEY_REFUSEOPENCAMERA = "refuseOpenCamera";
    public static final String METHOD_KEY_MUTECHAT = "muteChat";
    public static final String METHOD_KEY_HANGUPATTENDEE = "hangupAttendee";
    public static final String METHOD_KEY_GRANTHOSTROLE = "grantHostRole";
    public static final String METHOD_KEY_RELEASEHOSTROLE = "releaseHostRole";
    public static final String METHOD_KEY_SWITCHROLEBYHOST = "switchRoleByHost";
    public static final String METHOD_KEY_SETCOHOSTRIGHT = "setCohostRight";

    public static final String METHOD_KEY_REQUESTHOSTROLE = "requestHostRole";
    public static final String METHOD_KEY_ACCEPTCONF = "acceptConf";
    public static final String METHOD_KEY_BROADCASTATTENDEE = "broadcastAttendee";
    public static final String METHOD_KEY_CANCELCONF = "cancelConf";
    public static final String METHOD_KEY_ADDATTENDEE = "addAttendee";
    public static final String METHOD_KEY_REMOVEATTENDEE = "removeAttendee";
    public static final String METHOD_KEY_INVITEHARDTERMINAL = "inviteHardTerminal";
    /**
     * The slider keys come as a set of four: check, request, refresh and checkNeedSliderAuth.
     */
    public static final String METHOD_KEY_CHECKSLIDER = "checkSlider";
    public static final String METHOD_KEY_REQUESTSLIDER = "requestSlider";
    public static final String METHOD_KEY_REFRESHSLIDER = "refreshSlider";
    public static final String METHOD_KEY_CHECKNEEDSLIDERAUTH = "checkNeedSliderAuth";
    public static final String METHOD_KEY_SWITCHCALLTYPE = "switchCallType";
    public static final String METHOD_KEY_ATTENDEEHANDSUP = "attendeeHandsup";
    public static final String METHOD_KEY_ACCEPTTRANSFERVIDEO = "acceptTransferVideo";
    public static final String METHOD_KEY_ALLOWATTENDEEOPENCAMERA = "allowAttendeeOpenCamera";
    public static final String METHOD_KEY_MOVETOWAITINGROOM = "moveToWaitingRoom";
    public static final String METHOD_KEY_CALLTRANSFERTOCONF = "callTransferToConf";
    public static final String METHOD_KEY_QUERYVMRINFO = "queryVmrInfo";
    public static final String METHOD_KEY_MODIFYVMRINFO = "modifyVmrInfo";
    public static final String METHOD_KEY_SETLANGUAGECHANNEL = "setLanguageChannel";
    public static final String METHOD_KEY_OPENSUBTITLE = "openSubtitle";

    /**
     * rename has no group prefix, so searching for the constant name finds its uses more reliably
     * than searching for the bare word.
     */
    public static final String METHOD_KEY_RENAME = "rename";

    public static final String METHOD_KEY_OPENWAITINGROOM = "openWaitingRoom";
    public static final String METHOD_KEY_LOCKCONF = "lockConf";
    public static final String METHOD_KEY_UPDATEALLOWJOINUSERTYPE = "updateAllowJoinUserType";
    public static final String METHOD_KEY_OPERATECLOUDRECORD = "operateCloudRecord";
    public static final String METHOD_KEY_AICONFRECORD = "aiConfRecord";

    /**
     * Waiting-room admission has a single-attendee and an all-attendee form for both allowing and
     * removing, giving four distinct values.
     */
    public static final String METHOD_KEY_ALLOWWAITINGATTENDEEENTER = "allowWaitingAttendeeEnter";
    public static final String METHOD_KEY_ALLOWALLWAITINGATTENDEEENTER = "allowAllWaitingAttendeeEnter";
    public static final String METHOD_KEY_REMOVEWAITINGATTENDEE = "removeWaitingAttendee";
    public static final String METHOD_KEY_REMOVEALLWAITINGATTENDEE = "removeAllWaitingAttendee";

    /**
     * Declaration order has no effect on these constants, so new keys can be added in any block.
     */
    public static final String METHOD_KEY_ALLOWAUDIENCEJOIN = "allowAudienceJoin";
    public static final String METHOD_KEY_ALLOWAUDIENCESPEAK = "allowAudienceSpeak";
}
