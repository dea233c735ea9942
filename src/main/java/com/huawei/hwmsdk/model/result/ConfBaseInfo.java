/*
 * Holds a conference's basic description: two identifiers, a subject, start and end times as longs
 * with a separate time zone string, passwords and join URIs for host, guest and audience,
 * scheduler identity, an access number, the local role, server type, state and two flags. Each
 * setter assigns one field and returns this object for chaining. No field is validated; times and
 * flags default to 0 and false, and the other fields to null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfState;

public class ConfBaseInfo {

    /**
     * confId and vmrConfId are two separate identifiers, and the class neither derives one from
     * the other nor requires both to be set.
     */
    private String confId;
    private String vmrConfId;
    private String confSubject;
    /**
     * Times are longs whose unit is not fixed by this class, and no check ensures endTime is at
     * least startTime. A never-set time reads as 0, so 0 cannot be told apart from an explicit
     * zero.
     */
    private long startTime;
    private long endTime;
    /**
     * The time zone is kept as a separate string and is never applied to startTime or endTime
     * here.
     */
    private String timeZone;
    /**
     * Host, guest and audience each have their own password and join URI field; setting one pair
     * leaves the others unchanged.
     */
    private String hostPwd;
    private String guestPwd;
    private ConfMediaType mediaType;
    private String scheduserUuid;
    private String scheduserName;
    private String hostJoinUri;
    private String guestJoinUri;
    private String accessNumber;
    /**
     * selfConfRole and isCreator are stored separately, so a creator flag and a role value are not
     * reconciled by this class.
     */
    private ConfRole selfConfRole;
    private boolean isWebinar;

    private boolean isCreator;

    private ConfServerType confServerType;

    private String audienceJoinUri;
    private String audiencePwd;
    /**
     * The field name confStateType is used by its accessors, although the type it holds is
     * ConfState.
     */
    private ConfState confStateType;

    public ConfBaseInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfBaseInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfBaseInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    /**
     * The value is stored without unit conversion or range check, so a negative time is accepted
     * as given.
     */
    public ConfBaseInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ConfBaseInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public ConfBaseInfo setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public ConfBaseInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public ConfBaseInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfBaseInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public ConfBaseInfo setScheduserUuid(String scheduserUuid) {
        this.scheduserUuid = scheduserUuid;
        return this;
    }

    public String getScheduserUuid() {
        return scheduserUuid;
    }

    public ConfBaseInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public ConfBaseInfo setHostJoinUri(String hostJoinUri) {
        this.hostJoinUri = hostJoinUri;
        return this;
    }

    public String getHostJoinUri() {
        return hostJoinUri;
    }

    public ConfBaseInfo setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public ConfBaseInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public ConfBaseInfo setSelfConfRole(ConfRole selfConfRole) {
        this.selfConfRole = selfConfRole;
        return this;
    }

    public ConfRole getSelfConfRole() {
        return selfConfRole;
    }

    /**
     * Exposed through getIsWebinar rather than isWebinar, in the same style as the other boolean
     * getters here.
     */
    public ConfBaseInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public ConfBaseInfo setIsCreator(boolean isCreator) {
        this.isCreator = isCreator;
        return this;
    }

    public boolean getIsCreator() {
        return isCreator;
    }

    public ConfBaseInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfBaseInfo setAudienceJoinUri(String audienceJoinUri)
    {
        this.audienceJoinUri = audienceJoinUri;
        return this;
    }

    public String getAudienceJoinUri()
    {
        return audienceJoinUri;
    }

    public ConfBaseInfo setAudiencePwd(String audiencePwd)
    {
        this.audiencePwd = audiencePwd;
        return this;
    }

    public String getAudiencePwd()
    {
        return audiencePwd;
    }

    /**
     * Passing null resets the state to unset, which is also what it reads before any call.
     */
    public ConfBaseInfo setConfStateType(final ConfState confStateType)
    {
        this.confStateType = confStateType;
        return this;
    }

    public ConfState getConfStateType()
    {
        return confStateType;
    }
}
