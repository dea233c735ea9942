// Stand-in for the app's servers (AACE), not available here: the vote service - the votes the app
// creates (VoteSrv.createNewVote) kept with an id, their options numbered, beside the seed's vote
// (apps3.json); listed in progress to their creator and the people asked, read back by id with each
// person's picks counted (makeASelection, per vote); deleted by its creator (gone for all) or taken
// off the list of one asked.
package com.belrebex.standin;

import com.belrebex.protocol.votesrv.SimpVoteOption;
import com.belrebex.protocol.votesrv.VoteBasicInfo;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOption;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class VoteCalls {

    /** vote id -> the vote as the app created it (its creator and options filled in) */
    private static final Map<Long, VoteBasicInfo> MADE = new LinkedHashMap<Long, VoteBasicInfo>();
    /** the next vote's id */
    private static long nextId = 7001;
    /** "voteId/uid" of the votes that person asked took off their list */
    private static final java.util.Set<String> DROPPED = ConcurrentHashMap.newKeySet();
    /** "voteId/uid" -> the options that person picked */
    private static final Map<String, List<Integer>> PICKS = new ConcurrentHashMap<String, List<Integer>>();

    private VoteCalls() {
    }

    /** createNewVote(orgId, type, basicInfo): kept under a new id, its options numbered from 1; the id and time back. */
    static void VoteSrv_createNewVote(Call c) {
        VoteBasicInfo vote = Wire.fill(c.<VoteBasicInfo>arg(2));
        String uid = String.valueOf(c.uid());
        vote.getCreator().setUid(uid);
        vote.getCreator().setName(c.server.userName(uid));
        vote.getVoteParam().setCreateTime(System.currentTimeMillis());
        for (int i = 0; i < vote.getOptions().size(); i++) {
            vote.getOptions().get(i).setOptionId(i + 1);
        }
        long id;
        synchronized (MADE) {
            id = nextId++;
            MADE.put(id, vote);
        }
        c.reply[0] = id;
        c.reply[1] = vote.getVoteParam().getCreateTime();
    }

    /** The vote of that id as the user sees it, with the picks so far; null if there is none. */
    private static VoteDetail vote(Call c, long id) throws IOException {
        VoteDetail vote;
        VoteBasicInfo made;
        synchronized (MADE) {
            made = MADE.get(id);
        }
        if (made != null) {
            vote = Wire.fill(new VoteDetail());
            vote.setVoteId(id);
            vote.setVoteParam(made.getVoteParam());
            vote.setCreator(made.getCreator());
            vote.setOptType(made.getOptType());
            ArrayList<SimpVoteOption> options = new ArrayList<SimpVoteOption>();
            for (VoteOption o : made.getOptions()) {
                SimpVoteOption s = Wire.fill(new SimpVoteOption());
                s.setOptionId(o.getOptionId());
                s.setName(o.getName());
                s.setImgUrl(o.getImgUrl());
                options.add(s);
            }
            vote.setOptions(options);
            vote.setUserStatus(1);
            vote.setAttenderCounts(made.getAttenders().size() + (made.getVoteParam().getIsCreatorIncluded() ? 1 : 0));
        } else {
            vote = (VoteDetail) Wire.fromJson(AppsThreeCalls.data().get("vote"), VoteDetail.class);
            if (vote.getVoteId() != id) {
                return null;
            }
        }
        List<Integer> mine = PICKS.get(id + "/" + c.uid());
        if (mine != null) {
            vote.setUserStatus(2);
            vote.setMyOptions(new ArrayList<Integer>(mine));
        }
        int voters = 0;
        for (Map.Entry<String, List<Integer>> p : PICKS.entrySet()) {
            if (p.getKey().startsWith(id + "/")) {
                voters++;
                for (SimpVoteOption o : vote.getOptions()) {
                    o.setVoterCounts(o.getVoterCounts() + (p.getValue().contains(o.getOptionId()) ? 1 : 0));
                }
            }
        }
        vote.setVoterCounts(voters);
        return vote;
    }

    /** The votes in progress that the user made or was asked to, newest first, then the seed's. */
    @SuppressWarnings("unchecked")
    static void VoteSrv_getVoteListInProgress(Call c) throws IOException {
        List<Long> ids = new ArrayList<Long>();
        String me = String.valueOf(c.uid());
        synchronized (MADE) {
            for (Map.Entry<Long, VoteBasicInfo> e : MADE.entrySet()) {
                boolean asked = me.equals(e.getValue().getCreator().getUid());
                for (VoteUser u : e.getValue().getAttenders()) {
                    asked |= me.equals(u.getUid());
                }
                if (asked && !DROPPED.contains(e.getKey() + "/" + me)) {
                    ids.add(0, e.getKey());
                }
            }
        }
        ids.add(AppsThreeCalls.data().getAsJsonObject("vote").get("voteId").getAsLong());
        List<Object> list = (List<Object>) c.reply[0];
        for (Long id : ids) {
            VoteDetail d = vote(c, id);
            VoteOutline o = Wire.fill(new VoteOutline());
            o.setVoteId(d.getVoteId());
            o.setVoteParam(d.getVoteParam());
            o.setOptions(d.getOptions());
            o.setCreator(d.getCreator());
            o.setVoteStatus(d.getVoteStatus());
            o.setUserStatus(d.getUserStatus());
            o.setVoterCounts(d.getVoterCounts());
            o.setOptType(d.getOptType());
            list.add(o);
        }
    }

    /** getVoteInfo(voteId): that vote, or 601 (no such vote). */
    static void VoteSrv_getVoteInfo(Call c) throws IOException {
        VoteDetail d = vote(c, c.<Long>arg(0));
        if (d == null) {
            c.ret = 601;
            return;
        }
        c.reply[0] = d;
    }

    /** deleteVoteByCreator(voteId): the vote gone. */
    static void VoteSrv_deleteVoteByCreator(Call c) {
        synchronized (MADE) {
            MADE.remove(c.<Long>arg(0));
        }
    }

    /** deleteVoteByAtt(voteId): off the list of the one who asks. */
    static void VoteSrv_deleteVoteByAtt(Call c) {
        DROPPED.add(c.<Long>arg(0) + "/" + c.uid());
    }

    /** makeASelection(voteId, optionIds): the user's picks in that vote. */
    static void VoteSrv_makeASelection(Call c) {
        PICKS.put(c.<Long>arg(0) + "/" + c.uid(), new ArrayList<Integer>(c.<List<Integer>>arg(1)));
    }
}
