package com.belrebex.qoffice.biz.login.data;

import android.support.v4.util.Pair;

import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.TwoContainer;
import com.belrebex.protocol.imlogin.GuardDevice;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 登录、验证码、注册、密码与网页登录等账号操作。Observable 与 Completable 方法异步返回结果，ApiCallback 方法通过回调返回。
 */
public interface ILoginManager {

    /**
     * @param account  密码登录账号
     * @param password 密码
     * @return Pair Boolean isRegister Register true 注册,false 登录,String tokenKey 验证key
     * <p>
     * login belrebex with phone account and password
     */
    Observable<TwoContainer<Boolean, String>> login(String account, String password);

    /**
     * @param account 登录手机号码
     */
    Observable<String> getCheckCode(String account);


    /**
     * @param checkCode  手机收到验证码
     * @param tokenKey   验证码校验接口服务器端返回信息
     * @param deviceInfo 设备信息
     */
    Completable verifyCheckCode(String checkCode, String tokenKey, com.belrebex.protocol.baaslogin.GuardDevice deviceInfo);

    /**
     * @param account  注册手机号码
     * @param password 密码
     * @param code     验证码
     * @param name     昵称
     */
    Completable register(String account, String password, String code, String name);

    /**
     * @param orgId 选择的组织id
     */
    Completable firstSelectOrg(long orgId);

    /**
     * 刷新 JWT；不返回结果，出错也不告知调用方。
     */
    void refreshJwt();

    /**
     * 注销账户
     *
     * @param phoneNum 注册手机号码
     * @param checkCode  验证码
     */
    Observable<Object> cancelUser(String phoneNum, String checkCode);

    /**
     * 校验当前账户密码。
     */
    Observable<Object> checkPassword(String password);

    /**
     * 迁移数据，需要手机号、验证码以及 getHwTicket 取得的票据。
     */
    Observable<Object> transferData(String phone, String identifyCode, String hwTicket);

    /**
     * 更换绑定手机号，参数同 transferData。
     */
    Observable<Object> replaceMobile(String phone, String identifyCode, String hwTicket);

    /**
     * 凭票据获取验证码；useId 和 type 的取值由服务端定义。
     */
    Observable<Object> getAuthCode(String hwTicket, int useId, int type);

    /**
     * @param oldPassword 当前nbs密码
     * @param password    新密码
     * @param checkCode  验证码
     */
    Completable modifyPassword(String oldPassword, String password, String checkCode);

    /**
     * 重置密码
     *
     * @param phoneNum 注册手机号码
     * @param password    新密码
     * @param checkCode  验证码
     */
    Completable resetPassword(String phoneNum, String password, String checkCode);


    /**
     * 确认或拒绝网页端登录请求，结果以 Boolean 返回。
     */
    Observable<Boolean> confirmWebLogin(boolean confirm);

    /**
     * 获取注册用验证码，与登录用的 getCheckCode 分开。
     */
    Observable<String> getRegisterCode(String account);

    Observable<String> getHwTicket();

    /**
     * 网页端登录状态，通常由 getWebLogin 先行刷新。
     */
    boolean isWebLogin();

    boolean isWebNotify();

    void getWebLogin();

    void kickoutWebLogin(ApiCallback<Void> apiCallback);

    void setNotify(boolean isNotify, ApiCallback<Void> apiCallback);


    /**
     * @param apiCallback callback 包括空间大小与条数
     */
    void getLeftSms(ApiCallback<Pair<Integer, Integer>> apiCallback);

    /**
     * @param result 二维码扫描的结果
     */
    void confirmNetLogin(String orgId, String result, ApiCallback<Void> apiCallback);

    /**
     * 获取安全设备列表
     *
     * @param apiCallback 回调获取的数据
     */
    void getGuardDevice(ApiCallback<ArrayList<GuardDevice>> apiCallback);

    /**
     * 用手机号和验证码换取确认 token，经回调返回。
     */
    void getConfirmToken(String phone, String checkCode, ApiCallback<String> apiCallback);


    /**
     * 删除设备列表
     *
     * @param apiCallback 回调获取的数据
     */
    void deleteGuardDevice(String mac,ApiCallback<Void> apiCallback);

    /**
     * 手机号加验证码登录，结果以 Boolean 返回。
     */
    Observable<Boolean> codeLogin(String phone, String identifyCode);

    /**
     * 发送语音验证码，返回 String。
     */
    Observable<String> sendVoiceCode(String phone);
}
