/*
 * Content variant of FeedBaseVO with a location and two user lists. getScanUids merges those lists
 * into a list of user ids.
 */
package com.belrebex.qoffice.biz.circle.model;

import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class SpeakFreeVO extends FeedBaseVO {

    private Location location;
    private List<SimpleUser> remindUsers;//@用户
    private List<SimpleUser> scanUsers;//可见范围

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<SimpleUser> getRemindUsers() {
        return remindUsers;
    }

    public void setRemindUsers(List<SimpleUser> remindUsers) {
        this.remindUsers = remindUsers;
    }

    public List<SimpleUser> getScanUsers() {
        return scanUsers;
    }

    public void setScanUsers(List<SimpleUser> scanUsers) {
        this.scanUsers = scanUsers;
    }

    /**
     * Adds every scanUsers id in order, then appends each remindUsers entry that contains()
     * (SimpleUser.equals) does not find in scanUsers; scan [A, B] and remind [B, C] give [A, B,
     * C]. If scanUsers is empty, the result is empty even when remindUsers has entries.
     */
    public ArrayList<String> getScanUids() {
        ArrayList<String> uids = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(scanUsers)) {
            for (SimpleUser user : scanUsers) {
                uids.add(user.getUserId());
            }
            if (!CollectionsUtil.isEmpty(remindUsers)) {
                for (SimpleUser user : remindUsers) {
                    if (!scanUsers.contains(user)) {
                        uids.add(user.getUserId());
                    }
                }
            }
        }
        return uids;
    }


}
