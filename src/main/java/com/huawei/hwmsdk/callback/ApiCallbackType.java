/*
 * Turns the JSON result payload of a named SDK API call into the typed value that is handed back
 * to the caller. A static initializer fills two maps keyed by API name, one for success payloads
 * and one for failure payloads, with JsonParseAction lambdas. Each lambda reads one field of the
 * JSONObject and returns one of three things: a model object built by GsonUtil from a nested
 * object, a String, Integer or Boolean read with an opt* accessor, or null.
 * getCallbackSuccessObject and getCallbackFailedObject look up the lambda for a name and run it,
 * and a name with no entry yields null. doCallbackSuccessWithTwoData handles the two API names
 * whose results carry two values and passes them straight to a handler.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmsdk.common.JsonParseAction;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.BindAccountInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.CheckVerifyCodeResult;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginByAppIdResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.PreVerifyResult;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfoResult;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static state and static methods. The maps are filled once when the class is
 * initialized, and the methods shown here only read them.
 */
public class ApiCallbackType {
	/**
	 * Maps an API name to the parser for its success payload. The map is package-private and
	 * mutable, so code in the same package can read it or add to it. A later put with the same key
	 * replaces the earlier parser.
	 */
	static Map<String, JsonParseAction> successCallbackTypeMap = new HashMap<>();
	/**
	 * Maps an API name to the parser for its failure payload. Only the names put into this map
	 * below have a failure parser: sendReqVerifyCode, registerRequestVerifyCode and the six
	 * joinConf variants. Any other name makes getCallbackFailedObject return null.
	 */
	static Map<String, JsonParseAction> failedCallbackTypeMap = new HashMap<>();
    
    static {
    	// optJSONObject returns null when the key is missing or holds a non-object value, so the
    	// guard keeps toString from throwing. The nested object is turned back into text because
    	// GsonUtil parses strings. Each login entry in the code that follows repeats this pattern
    	// with the same lookup done twice.
    	successCallbackTypeMap.put("loginPrivate",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	// The ten login names from loginPrivate to loginByAppIdPrivate share the key
    	// loginResultInfo and the class LoginPrivateResultInfo. loginByAppId, further down, is the
    	// one login name that maps to LoginByAppIdResultInfo instead.
    	successCallbackTypeMap.put("loginByAccount",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByMiddleToken",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByRegister",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByUsgToken",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByVerifyCode",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByWechat",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginBySSO",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByAuthCode",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	successCallbackTypeMap.put("loginByAppIdPrivate",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class);
			}
			return null;
		});
    	// sendReqVerifyCode gets the same parser in both maps. As a result, the caller receives a
    	// ReqVerifyCodeResultInfo whether the request succeeded or failed.
    	successCallbackTypeMap.put("sendReqVerifyCode",(JsonParseAction) object -> {
			if (object.optJSONObject("verifyCodeResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("verifyCodeResultInfo").toString(), ReqVerifyCodeResultInfo.class);
			}
			return null;
		});
    	failedCallbackTypeMap.put("sendReqVerifyCode",(JsonParseAction) object -> {
			if (object.optJSONObject("verifyCodeResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("verifyCodeResultInfo").toString(), ReqVerifyCodeResultInfo.class);
			}
			return null;
		});
		successCallbackTypeMap.put("requestSlider",(JsonParseAction) object -> {
			if (object.optJSONObject("sliderInfoResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("sliderInfoResult").toString(), RequestSliderInfoResult.class);
			}
			return null;
		});
		successCallbackTypeMap.put("checkSlider",(JsonParseAction) object -> {
			if (object.optJSONObject("checkResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("checkResultInfo").toString(), CheckSliderResult.class);
			}
			return null;
		});
		// A parser that always returns null still registers the name. getCallbackSuccessObject
		// then gives the same null that it gives for an unregistered name, so these entries change
		// no result.
		successCallbackTypeMap.put("resetPassword",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("bindAccountByWeChat",(JsonParseAction) object -> {
			if (object.optJSONObject("bindInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("bindInfo").toString(), BindAccountInfo.class);
			}
			return null;
		});
		// org.json optString returns an empty string rather than null when the key is missing. So
		// registerCorp never yields null, unlike the Gson-based entries.
		successCallbackTypeMap.put("registerCorp",(JsonParseAction) object -> {
			return object.optString("corpId");
		});
		
		successCallbackTypeMap.put("checkVerifyCode",(JsonParseAction) object -> {
			if (object.optJSONObject("checkVerifyCodeResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("checkVerifyCodeResult").toString(), CheckVerifyCodeResult.class);
			}
			return null;
		});

		successCallbackTypeMap.put("userRegister",(JsonParseAction) object -> {
			return object.optString("token");
		});

		successCallbackTypeMap.put("userRegisterPreVerify",(JsonParseAction) object -> {
			if (object.optJSONObject("preVerifyResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("preVerifyResult").toString(), PreVerifyResult.class);
			}
			return null;
		});

		// optInt returns 0 when expire is missing or cannot be read as a number, and the value is
		// autoboxed. Callers must therefore cast the Object result to Integer.
		successCallbackTypeMap.put("registerRequestVerifyCode",(JsonParseAction) object -> {
			return object.optInt("expire");
		});
		
		// The failure path reads expire the same way, so the expiry value also reaches the caller
		// when the request fails.
		failedCallbackTypeMap.put("registerRequestVerifyCode",(JsonParseAction) object -> {
			return object.optInt("expire");
		});

		successCallbackTypeMap.put("changeRegisterPwd",(JsonParseAction) object -> null);

		// cancelCorp reads the same expire field as an Integer, just like
		// registerRequestVerifyCode.
		successCallbackTypeMap.put("cancelCorp",(JsonParseAction) object -> {
			return object.optInt("expire");
		});

		successCallbackTypeMap.put("removeDeviceBinding",(JsonParseAction) object -> null);

		successCallbackTypeMap.put("getSSOAuthorizeUrl",(JsonParseAction) object -> {
			return object.optString("ssoAuthorizeUrl");
		});

		successCallbackTypeMap.put("startShareScreen",(JsonParseAction) object -> null);

		// The key is bookCtdConfResult, but the target class is CreateConfResult. createConf,
		// bookConf and callTransferToConf also produce CreateConfResult, each from its own key.
		successCallbackTypeMap.put("bookCtdConf",(JsonParseAction) object -> {
			if (object.optJSONObject("bookCtdConfResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("bookCtdConfResult").toString(), CreateConfResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("requestVerifycode",(JsonParseAction) object -> null);
		// refreshSlider and checkNeedSliderAuth both read sliderInfo into GetSliderResultInfo.
		successCallbackTypeMap.put("refreshSlider",(JsonParseAction) object -> {
			if (object.optJSONObject("sliderInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("sliderInfo").toString(), GetSliderResultInfo.class);
			}
			return null;
		});
    	
		// Each joinConf variant reads joinConfResultInfo here. The entry with the same name in
		// failedCallbackTypeMap reads joinConfFailedInfo instead, so which map is consulted
		// decides both the key and the class.
		successCallbackTypeMap.put("joinConfByVerifyCode",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("joinConfDirect",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
			}
			return null;
		});
		successCallbackTypeMap.put("joinConfByLink",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
			}
			return null;
		});
		successCallbackTypeMap.put("joinConfByNonce",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
			}
			return null;
		});
		
		// The failure parsers for joinConfByVerifyCode, joinConfDirect, joinConfByLink and
		// joinConfByNonce below are identical. joinConfById and joinConfAnonymouslyById get the
		// same parser further down.
		failedCallbackTypeMap.put("joinConfByVerifyCode",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfFailedInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
			}
			return null;
		});
		
		failedCallbackTypeMap.put("joinConfDirect",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfFailedInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
			}
			return null;
		});
		
		failedCallbackTypeMap.put("joinConfByLink",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfFailedInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
			}
			return null;
		});
		
		failedCallbackTypeMap.put("joinConfByNonce",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfFailedInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("checkNeedSliderAuth",(JsonParseAction) object -> {
			if (object.optJSONObject("sliderInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("sliderInfo").toString(), GetSliderResultInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("startQrCodePair",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("startQrCodePairForce",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("endQrCodePair",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("joinPairConf",(JsonParseAction) object -> null);
		
		// The file URL comes back as a String, and it is an empty string when fileUrl is absent.
		successCallbackTypeMap.put("queryHistoryConfRecordFile",(JsonParseAction) object -> {
			return object.optString("fileUrl");
		});
		
		successCallbackTypeMap.put("startCtdCall",(JsonParseAction) object -> null);
		
		successCallbackTypeMap.put("acceptCall",(JsonParseAction) object -> {
			if (object.optJSONObject("acceptCallResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("acceptCallResultInfo").toString(), AcceptCallResultInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("endCall",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("startCall",(JsonParseAction) object -> {
			if (object.optJSONObject("startCallResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("startCallResult").toString(), StartCallResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("callTransferToConf",(JsonParseAction) object -> {
			if (object.optJSONObject("createConfResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("createConfResult").toString(), CreateConfResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("switchCallType",(JsonParseAction) object -> {
			if (object.optJSONObject("switchCallTypeResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("switchCallTypeResultInfo").toString(), SwitchCallTypeResultInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("acceptTransferVideo",(JsonParseAction) object -> {
			if (object.optJSONObject("acceptTransferVideoResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("acceptTransferVideoResultInfo").toString(), AcceptTransferVideoResultInfo.class);
			}
			return null;
		});

		successCallbackTypeMap.put("inviteHardTerminal",(JsonParseAction) object -> null);
		
		// aiConfRecord reads isOpen with optInt and yields an Integer. openWaitingRoom and
		// openSubtitle read a key of the same name with optBoolean and yield a Boolean, so callers
		// must cast each name to its own type.
		successCallbackTypeMap.put("aiConfRecord",(JsonParseAction) object -> {
			return object.optInt("isOpen");
		});
		
		// optBoolean returns false when the key is missing or not a boolean. For example, the
		// payload {} gives Boolean.FALSE and {"isMute":true} gives Boolean.TRUE.
		successCallbackTypeMap.put("muteChat",(JsonParseAction) object -> {
			return object.optBoolean("isMute");
		});
		
		successCallbackTypeMap.put("netDetect",(JsonParseAction) object -> null);
		// getProxy and networkChange share this parser, which reads proxyInfo into ProxyInfo.
		successCallbackTypeMap.put("getProxy",(JsonParseAction) object -> {
			if (object.optJSONObject("proxyInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("proxyInfo").toString(), ProxyInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("networkChange",(JsonParseAction) object -> {
			if (object.optJSONObject("proxyInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("proxyInfo").toString(), ProxyInfo.class);
			}
			return null;
		});
		
		// This entry uses the same loginResultInfo key as the other login names but deserializes
		// into LoginByAppIdResultInfo.
		successCallbackTypeMap.put("loginByAppId",(JsonParseAction) object -> {
			if (object.optJSONObject("loginResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("loginResultInfo").toString(), LoginByAppIdResultInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("logout",(JsonParseAction) object -> null);
		
		// The key here, confDetailInfo, differs from the name of the target class, ConfDetail.
		successCallbackTypeMap.put("queryConfInfo",(JsonParseAction) object -> {
			if (object.optJSONObject("confDetailInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("confDetailInfo").toString(), ConfDetail.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("createConf",(JsonParseAction) object -> {
			if (object.optJSONObject("createConfResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("createConfResult").toString(), CreateConfResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("bookConf",(JsonParseAction) object -> {
			if (object.optJSONObject("bookConfResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("bookConfResult").toString(), CreateConfResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("modifyConf",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("modifyVmrInfo",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("cancelConf",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("rejectConf",(JsonParseAction) object -> null);
		// acceptConf returns an AcceptConfResultInfo, while rejectConf, registered just above,
		// always returns null.
		successCallbackTypeMap.put("acceptConf",(JsonParseAction) object -> {
			if (object.optJSONObject("acceptConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("acceptConfResultInfo").toString(), AcceptConfResultInfo.class);
			}
			return null;
		});
		
		// These two success entries, together with the two failure entries that follow, give
		// joinConfById and joinConfAnonymouslyById the same success and failure handling as the
		// other join variants.
		successCallbackTypeMap.put("joinConfById",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("joinConfAnonymouslyById",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class);
			}
			return null;
		});
		
		failedCallbackTypeMap.put("joinConfById",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfFailedInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
			}
			return null;
		});
		
		failedCallbackTypeMap.put("joinConfAnonymouslyById",(JsonParseAction) object -> {
			if (object.optJSONObject("joinConfFailedInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("setAudienceVideoLayout",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("hangupAttendee",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("removeAttendee",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("addAttendee",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("lockConf",(JsonParseAction) object -> null);
		
		// For example, lockShare with {"isLock":true} returns Boolean.TRUE through
		// getCallbackSuccessObject.
		successCallbackTypeMap.put("lockShare",(JsonParseAction) object -> {
			return object.optBoolean("isLock");
		});
		
		successCallbackTypeMap.put("interpreterConfirm",(JsonParseAction) object -> null);
		// Gson is asked to build the SetLanguageChannelType enum from the nested object. Because
		// optJSONObject only accepts an object value, a plain string or number stored under
		// languageChannelType makes this return null.
		successCallbackTypeMap.put("setLanguageChannel",(JsonParseAction) object -> {
			if (object.optJSONObject("languageChannelType") != null) {
				return GsonUtil.fromJson(object.optJSONObject("languageChannelType").toString(), SetLanguageChannelType.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("localRecordGrantAttendee",(JsonParseAction) object -> {
			if (object.optJSONObject("grantAttendRecordResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("grantAttendRecordResult").toString(), GrantAttendRecordResult.class);
			}
			return null;
		});
		
		// The same rule holds here. The type field must be a JSON object for Gson to get any input
		// at all, and otherwise the result is null. updateAllowJoinUserType further down reads the
		// same key type into ConfAllowJoinUserType with this rule.
		successCallbackTypeMap.put("setLocalRecordMode",(JsonParseAction) object -> {
			if (object.optJSONObject("type") != null) {
				return GsonUtil.fromJson(object.optJSONObject("type").toString(), ClientRecordMode.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("switchRoleByHost",(JsonParseAction) object -> {
			if (object.optJSONObject("switchRoleResult") != null) {
				return GsonUtil.fromJson(object.optJSONObject("switchRoleResult").toString(), SwitchRoleResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("operateCloudRecord",(JsonParseAction) object -> {
			return object.optBoolean("isStartRecord");
		});
		
		successCallbackTypeMap.put("broadcastAttendee",(JsonParseAction) object -> {
			return object.optBoolean("isBroadcast");
		});
		
		successCallbackTypeMap.put("allowAudienceJoin",(JsonParseAction) object -> {
			return object.optBoolean("isAllow");
		});
		
		successCallbackTypeMap.put("allowAudienceSpeak",(JsonParseAction) object -> {
			return object.optBoolean("isAllow");
		});
		
		// muteAllAttendee reads isMute as an Integer with optInt. muteAttendee and muteChat read
		// isMute as a Boolean, so the result type depends on the name.
		successCallbackTypeMap.put("muteAllAttendee",(JsonParseAction) object -> {
			return object.optInt("isMute");
		});
		
		successCallbackTypeMap.put("requestHostRole",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("releaseHostRole",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("grantHostRole",(JsonParseAction) object -> null);
		
		successCallbackTypeMap.put("attendeeHandsup",(JsonParseAction) object -> {
			return object.optBoolean("isHandUp");
		});
		
		successCallbackTypeMap.put("muteAttendee",(JsonParseAction) object -> {
			return object.optBoolean("isMute");
		});
		
		successCallbackTypeMap.put("allowAttendeeUnMute",(JsonParseAction) object -> {
			return object.optBoolean("isAllow");
		});
		
		// The key setCohostResultInfo is deserialized into SetCohostResult.
		successCallbackTypeMap.put("setCohostRight",(JsonParseAction) object -> {
			if (object.optJSONObject("setCohostResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("setCohostResultInfo").toString(), SetCohostResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("rename",(JsonParseAction) object -> null);
		
		successCallbackTypeMap.put("pauseConf",(JsonParseAction) object -> {
			return object.optBoolean("isPause");
		});
		
		// inviteShare reads inviteShareShareResultInfo, and answerInviteShare reads
		// setShareResultInfo. Both produce an InviteShareResult.
		successCallbackTypeMap.put("inviteShare",(JsonParseAction) object -> {
			if (object.optJSONObject("inviteShareShareResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("inviteShareShareResultInfo").toString(), InviteShareResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("answerInviteShare",(JsonParseAction) object -> {
			if (object.optJSONObject("setShareResultInfo") != null) {
				return GsonUtil.fromJson(object.optJSONObject("setShareResultInfo").toString(), InviteShareResult.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("allowWaitingAttendeeEnter",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("allowAllWaitingAttendeeEnter",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("removeWaitingAttendee",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("removeAllWaitingAttendee",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("moveToWaitingRoom",(JsonParseAction) object -> null);
		
		// openWaitingRoom and openSubtitle both return the Boolean read from isOpen.
		successCallbackTypeMap.put("openWaitingRoom",(JsonParseAction) object -> {
			return object.optBoolean("isOpen");
		});
		
		successCallbackTypeMap.put("updateAllowJoinUserType",(JsonParseAction) object -> {
			if (object.optJSONObject("type") != null) {
				return GsonUtil.fromJson(object.optJSONObject("type").toString(), ConfAllowJoinUserType.class);
			}
			return null;
		});
		
		successCallbackTypeMap.put("endConf",(JsonParseAction) object -> null);
		
		successCallbackTypeMap.put("openSubtitle",(JsonParseAction) object -> {
			return object.optBoolean("isOpen");
		});
		
		successCallbackTypeMap.put("leaveConf",(JsonParseAction) object -> null);
		
		successCallbackTypeMap.put("refuseOpenMic",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("inviteOpenCamera",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("refuseOpenCamera",(JsonParseAction) object -> null);
		successCallbackTypeMap.put("allowAttendeeOpenCamera",(JsonParseAction) object -> null);
    }
      
    /**
     * Runs the success parser registered for callbackType on jsonObject. A null result can mean
     * three things that the caller cannot tell apart: the name was null, the name was
     * unregistered, or the parser returned null. jsonObject is not checked, so it must be non-null
     * for any name whose parser reads from it.
     */
    public static Object getCallbackSuccessObject(String callbackType, JSONObject jsonObject) {
    	if (callbackType == null){
    		return null;
		}
        // containsKey followed by get does two lookups. A single get would already return null for
        // a missing key.
        if (successCallbackTypeMap.containsKey(callbackType)) {
        	JsonParseAction action = successCallbackTypeMap.get(callbackType);
        	// HashMap allows null values, so this guard keeps a null stored under a name from
        	// throwing when parse is called.
        	if (action != null){
        		return action.parse(jsonObject);
			}
        }
        return null;
    }

	/**
	 * Mirrors getCallbackSuccessObject but uses failedCallbackTypeMap. Any name without a failure
	 * parser returns null.
	 */
	public static Object getCallbackFailedObject(String callbackType, JSONObject jsonObject) {
		if (callbackType == null){
			return null;
		}
		if (failedCallbackTypeMap.containsKey(callbackType)) {
			JsonParseAction action = failedCallbackTypeMap.get(callbackType);
			if (action != null){
				return action.parse(jsonObject);
			}
		}
		return null;
	}
    
    /**
     * callbackType must be non-null, because equals is called on it. The two checks are
     * independent, and the names differ, so at most one runs. For any other name the handler is
     * never called, which means the caller gets no callback at all.
     */
    public static void doCallbackSuccessWithTwoData(SdkCallbackWithTwoSuccessData callbackHandler, String callbackType, JSONObject jsonObject){
    	if (callbackType.equals("queryNonce")) {
    		// Both values are Strings from optString, so a missing nonce or url reaches the
    		// handler as an empty string.
    		callbackHandler.onSuccess(jsonObject.optString("nonce"), jsonObject.optString("url"));
    	}
		if (callbackType.equals("queryVmrInfo")) {
			// The two values are parsed separately: personalVmrInfo becomes a VmrInfo and
			// cloudVmrList becomes a VmrInfoList. Each is null when its key is missing or is not
			// an object, and onSuccess is still called even if both are null.
			callbackHandler.onSuccess(jsonObject.optJSONObject("personalVmrInfo") != null ? GsonUtil.fromJson(jsonObject.optJSONObject("personalVmrInfo").toString(), VmrInfo.class) : null, jsonObject.optJSONObject("cloudVmrList") != null ? GsonUtil.fromJson(jsonObject.optJSONObject("cloudVmrList").toString(), VmrInfoList.class) : null);
		}
    }
}
