// Stand-in for the app's servers (AACE and the file server), not available here: the key exchange and
// the logins (check code, password, uid + token on every connection) for the seed's people; a phone it
// does not know (11 digits from 1, else refused) registers with the check code sent to it, a new account in the seed's org; a password
// reset with the check code sent keeps the new password; a change (changePwd) checks the old one and keeps the new,
// a password check (EntSrv.verifyPasswd) checks it; a person's first uid + token login is answered as first; a phone
// changed (EntSrv.replaceMobile) with the check code sent to the new one (sendAuthCode) is the account's login, as is
// the new phone an account's data is moved to (EntSrv.migrationMobile, by its own login or the old phone's code);
// a code asked for by voice (sendVoiceCode) is made and checked as a sent one is.
package com.belrebex.standin;

import com.belrebex.base.component.aace.security.AESCypher;
import com.belrebex.protocol.baaslogin.BaasLoginReq;
import com.belrebex.protocol.baaslogin.BaasLoginRsp;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.protocol.imlogin.OrgStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

final class LoginCalls {

    /** the people who have logged in (uid + token) on this stand-in */
    private static final Set<String> LOGGED_IN = ConcurrentHashMap.newKeySet();

    private LoginCalls() {
    }

    static void IMCore_getPublicKey(Call c) {
        c.reply[0] = Base64.getEncoder().encodeToString(c.conn.rsa.getPublic().getEncoded());
    }

    /** The client's 16 bytes come RSA-encrypted; the work key goes back AES-encrypted with them. */
    static void IMCore_exchangeKey(Call c) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, c.conn.rsa.getPrivate());
        byte[] clientKey = rsa.doFinal((byte[]) c.arg(0));
        final byte[] workKey = new byte[16];
        c.server.random.nextBytes(workKey);
        c.reply[0] = AESCypher.encrypt(workKey, clientKey);
        final Server.Conn conn = c.conn;
        c.after = () -> conn.workKey = workKey;
    }

    static void IMCore_xKey(Call c) throws Exception {
        IMCore_exchangeKey(c);
    }

    /** A check code is made and logged; the answer names the account's uid, empty for a phone with none. */
    static void BAASLogin_getCheckCode(Call c) {
        String phone = c.arg(0);
        if (!mobile(c, phone, 1)) {
            return;
        }
        code(c.server, phone);
        JsonObject u = c.server.user("mobile", phone);
        c.reply[0] = u == null ? "" : u.get("uid").getAsString();
    }

    /** The code read out in a call to the phone (获取语音验证码): made and kept for it as a sent one is, with the account's uid. */
    static void BAASLogin_sendVoiceCode(Call c) {
        String phone = c.arg(0);
        if (!mobile(c, phone, 2)) {
            return;
        }
        code(c.server, phone);
        JsonObject u = c.server.user("mobile", phone);
        c.reply[0] = u == null ? "" : u.get("uid").getAsString();
        c.reply[1] = 60;
    }

    static void BAASLogin_getRegisterCode(Call c) {
        if (mobile(c, c.arg(0), 0)) {
            code(c.server, c.arg(0));
        }
    }

    /** A mobile number as the servers take it: 11 digits from 1. */
    private static boolean wellFormed(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** A mobile number as the servers take it (wellFormed); another refused with its message in that field. */
    private static boolean mobile(Call c, String phone, int messageField) {
        if (wellFormed(phone)) {
            return true;
        }
        c.fail(1, messageField, "手机号格式错误");
        return false;
    }

    /** register(phone, check code, name, password): with the code sent to that phone, a new account in the seed's org. */
    static void BAASLogin_register(Call c) {
        String phone = c.arg(0);
        if (!mobile(c, phone, 0)) {
            return;
        }
        if (c.server.user("mobile", phone) != null) {
            c.fail(1, 0, "该手机号已注册");
            return;
        }
        String code = c.arg(1);
        if (code == null || !code.equals(c.server.codes.get(phone))) {
            c.fail(1, 0, "验证码错误");
            return;
        }
        c.server.codes.remove(phone);
        JsonObject u = account(c.server, phone);
        u.addProperty("password", c.<String>arg(3));
        if (c.arg(2) != null && !c.<String>arg(2).isEmpty()) {
            u.addProperty("name", c.<String>arg(2));
        }
    }

    /** resetPwd(phone, check code, password): with the code sent to that phone, the new password kept. */
    static void BAASLogin_resetPwd(Call c) {
        String phone = c.arg(0);
        JsonObject u = c.server.user("mobile", phone);
        if (u == null) {
            c.fail(1, 0, "该手机号未注册");
            return;
        }
        String code = c.arg(1);
        if (code == null || !code.equals(c.server.codes.get(phone))) {
            c.fail(1, 0, "验证码错误");
            return;
        }
        c.server.codes.remove(phone);
        u.addProperty("password", c.<String>arg(2));
    }

    /** changePwd(phone, old password, new password, ...): the old one checked (else 307 原密码错误), the new one kept. */
    static void BAASLogin_changePwd(Call c) {
        JsonObject u = c.server.user("mobile", c.<String>arg(0));
        if (u == null || !u.has("password") || !u.get("password").getAsString().equals(c.<String>arg(1))) {
            c.fail(307, 0, "原密码错误");
            return;
        }
        u.addProperty("password", c.<String>arg(2));
    }

    /** verifyPasswd(uid or phone, password): the person's password checked, another refused. */
    static void EntSrv_verifyPasswd(Call c) {
        JsonObject u = c.server.user("uid", c.<String>arg(0));
        if (u == null) {
            u = c.server.user("mobile", c.<String>arg(0));
        }
        if (u == null || !u.has("password") || !u.get("password").getAsString().equals(c.<String>arg(1))) {
            c.ret = 1;
        }
    }

    /** sendAuthCode(phone, type, channel): a check code made for that phone and sent to it (the phone change's new number); a malformed phone refused. */
    static void EntSrv_sendAuthCode(Call c) {
        String phone = c.arg(0);
        com.belrebex.protocol.entsrv.EntAdminResult res = c.reply(0);
        if (!wellFormed(phone)) {
            res.setMessage("手机号格式错误");
            c.ret = 1;
            return;
        }
        code(c.server, phone);
        res.setSuccess(true);
    }

    /** replaceMobile(phone, new phone, check code): with the code sent to the new phone, well formed and held by nobody, the account's phone is the new one. */
    static void EntSrv_replaceMobile(Call c) {
        JsonObject u = c.server.user("mobile", c.<String>arg(0));
        String phone = c.arg(1);
        String code = c.arg(2);
        com.belrebex.protocol.entsrv.EntAdminResult res = c.reply(0);
        res.setMessage(u == null ? "该手机号未注册" : !wellFormed(phone) ? "手机号格式错误"
                : code == null || !code.equals(c.server.codes.get(phone)) ? "验证码错误"
                : c.server.user("mobile", phone) != null ? "该手机号已注册" : null);
        if (res.getMessage() != null) {
            c.ret = 1;
            return;
        }
        c.server.codes.remove(phone);
        u.addProperty("mobile", phone);
        res.setSuccess(true);
    }

    /**
     * migrationMobile(old phone, new phone, check code): the old phone's account, its own (logged in by it, no code:
     * 数据迁移 from a page) or proven by the code sent to the old phone (数据迁移's code), logs in by the new phone; the
     * asker's account that held the new phone takes the old one; a new phone a third account holds is refused.
     */
    static void EntSrv_migrationMobile(Call c) {
        String old = c.arg(0);
        String phone = c.arg(1);
        String code = c.arg(2);
        String asker = String.valueOf(c.uid());
        JsonObject u = c.server.user("mobile", old);
        JsonObject holder = phone == null ? null : c.server.user("mobile", phone);
        com.belrebex.protocol.entsrv.EntAdminResult res = c.reply(0);
        res.setMessage(u == null ? "该手机号未注册" : !wellFormed(phone) ? "手机号格式错误"
                : code == null || code.isEmpty() ? (u.get("uid").getAsString().equals(asker) ? null : "验证码错误")
                : !code.equals(c.server.codes.get(old)) ? "验证码错误" : null);
        if (res.getMessage() == null && holder != null && holder != u && !holder.get("uid").getAsString().equals(asker)) {
            res.setMessage("该手机号已注册");
        }
        if (res.getMessage() != null) {
            c.ret = 1;
            return;
        }
        c.server.codes.remove(old);
        if (holder != null && holder != u) {
            holder.addProperty("mobile", old);
        }
        u.addProperty("mobile", phone);
        res.setSuccess(true);
    }

    static String code(Server s, String phone) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.codes.put(phone, code);
        s.made.put(phone, code);
        Server.log("check code for " + phone + ": " + code);
        return code;
    }

    static void BAASLogin_checkcodeLogin(Call c) {
        String phone = c.arg(0);
        String code = c.arg(1);
        if (code == null || !code.equals(c.server.codes.get(phone))) {
            c.fail(1, 4, "验证码错误");
            return;
        }
        c.server.codes.remove(phone);
        JsonObject u = account(c.server, phone);
        String uid = u.get("uid").getAsString();
        c.reply[0] = uid;
        c.reply[1] = token(c.server, u);
        c.reply[2] = "biz-" + c.reply[1];
        c.reply[3] = phone;
    }

    static void BAASLogin_passwordLogin(Call c) {
        BaasLoginReq req = c.arg(0);
        JsonObject u = c.server.user("mobile", req.getAccount());
        if (u == null || !u.has("password") || !u.get("password").getAsString().equals(req.getPassword())) {
            c.fail(1, 1, "账号或密码错误");
            return;
        }
        BaasLoginRsp rsp = c.reply(0);
        rsp.setUid(u.get("uid").getAsString());
        rsp.setLoginToken(token(c.server, u));
        rsp.setBusinessToken("biz-" + rsp.getLoginToken());
        rsp.setFlag(0);
        rsp.setMobile(u.get("mobile").getAsString());
        rsp.setMainAccount(u.get("mobile").getAsString());
        rsp.setSsoToken("sso-" + rsp.getLoginToken());
    }

    /**
     * Every connection logs in with the uid and token that a login made; another token logs the user out. A
     * person's first such login here is answered as their first login (the app then asks a person of two orgs which).
     */
    static void IMLogin_uidTokenLogin(Call c) {
        String uid = c.arg(0);
        String token = c.arg(1);
        Long owner = token == null ? null : c.server.tokens.get(token);
        JsonObject u = c.server.user("uid", uid);
        if (owner == null || u == null || !String.valueOf(owner).equals(uid)) {
            c.ret = 301;
            return;
        }
        c.conn.uid = owner;
        c.conn.loginAt = System.nanoTime();
        LoginStruct ls = c.reply(0);
        ls.setUserId(uid);
        ls.setUserName(u.get("name").getAsString());
        ls.setTimestamp(System.currentTimeMillis());
        long orgId = c.server.seed.getAsJsonObject("org").get("id").getAsLong();
        ArrayList<Long> orgs = new ArrayList<Long>();
        orgs.add(orgId);
        for (JsonObject other : MeCalls.otherOrgs(c.server, owner)) {
            orgs.add(other.get("id").getAsLong());
        }
        ls.setOrgIds(orgs);
        ls.setLoginToken(token);
        ls.setBusinessToken("biz-" + token);
        ArrayList<OrgStruct> structs = new ArrayList<OrgStruct>();
        for (long id : orgs) {
            OrgStruct org = new OrgStruct();
            org.setOrgId(id);
            structs.add(org);
        }
        ls.setOrgStructs(structs);
        ls.setIsFirstLogin(LOGGED_IN.add(uid));
        ls.setPrivateGroupVersion(GroupSyncCalls.groupVersion(c.server));
    }

    /** The single sign-on token (the JWT) that a password login gave is valid while its login token is. */
    static void HWIAMLoginCenter_verify(Call c) {
        String jwt = c.arg(0);
        c.reply[0] = jwt != null && jwt.startsWith("sso-") && c.server.tokens.containsKey(jwt.substring(4));
    }

    /** The seed's person with that phone, or a new one in the org's first department. */
    static synchronized JsonObject account(Server s, String phone) {
        JsonObject u = s.user("mobile", phone);
        if (u == null) {
            long max = 0;
            for (JsonElement e : s.seed.getAsJsonArray("users")) {
                max = Math.max(max, e.getAsJsonObject().get("uid").getAsLong());
            }
            u = new JsonObject();
            u.addProperty("uid", max + 1);
            u.addProperty("name", phone);
            u.addProperty("mobile", phone);
            u.addProperty("departmentId", s.seed.getAsJsonArray("departments").get(0).getAsJsonObject().get("id").getAsLong());
            u.addProperty("isActive", true);
            s.seed.getAsJsonArray("users").add(u);
            Server.log("new account " + phone + " uid " + (max + 1));
        }
        return u;
    }

    static String token(Server s, JsonObject u) {
        byte[] b = new byte[12];
        s.random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        s.tokens.put(token, u.get("uid").getAsLong());
        return token;
    }
}
