// Stand-in for the app's servers (AACE and the file server), not available here: the video meetings'
// sign-in signature (VideoMeeting.getHuaWeiCloudSignatureInfo), which the server makes for the user of
// the connection with the meeting app's key: a fresh nonce, a day's validity, HMAC-SHA256 over both; a
// meeting's notice (sendHuaWeiCloudMsg: made or cancelled) told to each person it names, its maker aside, by a
// message from the work bench's box (10107).
package com.belrebex.standin;

import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudMsgInfo;
import com.belrebex.hwm.protocol.videomeetingstruct.HuaWeiCloudSignatureInfo;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class HwmCalls {
    /** the meeting app's key, known to this server alone */
    private static final byte[] APP_KEY = new SecureRandom().generateSeed(32);

    private HwmCalls() {
    }

    /** getHuaWeiCloudSignatureInfo(orgId) -> info (signature, expireTime in seconds, nonce), message */
    static void VideoMeeting_getHuaWeiCloudSignatureInfo(Call c) throws GeneralSecurityException {
        HuaWeiCloudSignatureInfo info = new HuaWeiCloudSignatureInfo();
        info.setNonce(UUID.randomUUID().toString().replace("-", ""));
        info.setExpireTime(System.currentTimeMillis() / 1000 + 24 * 3600);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(APP_KEY, "HmacSHA256"));
        byte[] sig = mac.doFinal((c.uid() + ":" + info.getExpireTime() + ":" + info.getNonce())
            .getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sig) {
            hex.append(String.format("%02x", b));
        }
        info.setSignature(hex.toString());
        c.reply[0] = info;
    }

    /** sendHuaWeiCloudMsg(orgId, info): the meeting's notice (msgType create or cancel, its title and id) told to each person named but its maker. */
    static void VideoMeeting_sendHuaWeiCloudMsg(Call c) {
        HuaWeiCloudMsgInfo info = Wire.fill(c.<HuaWeiCloudMsgInfo>arg(1));
        java.util.List<String> to = new java.util.ArrayList<>(info.getPushUids());
        to.remove(info.getCreatorUid());
        MeetingCalls.warn(c, "cancel".equals(info.getMsgType())
                ? info.getCreatorName() + "取消了视频会议：" + info.getTitle()
                : info.getCreatorName() + "邀请您参加视频会议：" + info.getTitle() + "，会议ID：" + info.getId(), to);
    }
}
