/*
 * Holds two lists of meeting members, those who have signed and those who have not, in public
 * fields that the constructor sets and callers read directly.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;
import java.util.ArrayList;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;

public class MeetSignStatusVo implements Serializable {
    public ArrayList<MeetingSignMember> signMembers;
    public ArrayList<MeetingSignMember> unsignMembers;


    public MeetSignStatusVo(ArrayList<MeetingSignMember> signMembers, ArrayList<MeetingSignMember> unsignMembers) {
        this.signMembers = signMembers;
        this.unsignMembers = unsignMembers;
    }

}
