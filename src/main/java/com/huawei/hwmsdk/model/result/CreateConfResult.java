/*
 * Holds what comes back from creating a conference: identifiers, host and guest passwords, media
 * and server type, access number, guest join link, the creator's role, and subject, times and
 * scheduler name. Each setter stores its argument and returns this object for chaining. Unlike
 * ConfBaseInfo, the start and end times here are strings rather than longs, so code that moves
 * times between the two must parse or format them itself. There is also only a guest join link,
 * with no host or audience link.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;

public class CreateConfResult {

    /**
     * confId is a separate field from vmrConfId, and neither is checked or derived from the other.
     */
    private String confId;
    private String vmrConfId; /*会议号*/
    private String hostPwd;/*主持人密码*/
    private String guestPwd;/*嘉宾密码*/
    private ConfMediaType confMediaType;/*会议类型*/
    private ConfServerType confServerType;/*会议模式*/
    private String accessNumber;/*接入号*/
    private String guestJoinUri;/*嘉宾加入链接*/
    private ConfRole confRole; /*创会与会者角色*/

    private String confSubject;/*会议主题*/
    /**
     * Both times are free-form strings; no format is enforced, and an unset time reads as null
     * rather than 0.
     */
    private String startTime;/*会议开始时间*/
    private String endTime;/*会议结束时间*/
    private String schedUserName; /*预约会议发起者名称*/

    public CreateConfResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public CreateConfResult setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public CreateConfResult setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public CreateConfResult setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public CreateConfResult setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public CreateConfResult setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public CreateConfResult setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public CreateConfResult setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public CreateConfResult setConfRole(ConfRole confRole) {
        this.confRole = confRole;
        return this;
    }

    public ConfRole getConfRole() {
        return confRole;
    }

    public CreateConfResult setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    /**
     * The string is stored without parsing, so a malformed time is accepted here and only fails
     * when a caller tries to parse it.
     */
    public CreateConfResult setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public CreateConfResult setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public CreateConfResult setSchedUserName(String schedUserName) {
        this.schedUserName = schedUserName;
        return this;
    }

    public String getSchedUserName() {
        return schedUserName;
    }
}
