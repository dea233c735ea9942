// Stand-in for the app's servers (AACE), not available here: the vote service - the votes the app
// creates (VoteSrv.createNewVote) kept with an id, their options numbered, beside the seed's vote
// (apps3.json); listed in progress to their creator and the people asked, read back by id with each
// person's picks counted (makeASelection, per vote); deleted by its creator (gone for all) or taken
// off the list of one asked; once its end time has passed, ended (voteStatus 1) and listed in the history
// instead; its people (who voted, who not yet, who picked an option) read from its attenders and picks; its
// result exported as a CSV file on the file server (voteexport/<id>.csv).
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
        vote.setVoteStatus(vote.getVoteParam().getEndTime() <= System.currentTimeMillis() ? 1 : 0);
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

    /** The votes that the user made or was asked to, newest first, then the seed's: those ended or those not. */
    private static List<Long> listed(Call c, boolean ended) throws IOException {
        List<Long> ids = new ArrayList<Long>();
        String me = String.valueOf(c.uid());
        long now = System.currentTimeMillis();
        synchronized (MADE) {
            for (Map.Entry<Long, VoteBasicInfo> e : MADE.entrySet()) {
                boolean asked = me.equals(e.getValue().getCreator().getUid());
                for (VoteUser u : e.getValue().getAttenders()) {
                    asked |= me.equals(u.getUid());
                }
                if (asked && !DROPPED.contains(e.getKey() + "/" + me) && (e.getValue().getVoteParam().getEndTime() <= now) == ended) {
                    ids.add(0, e.getKey());
                }
            }
        }
        if (AppsThreeCalls.data().getAsJsonObject("vote").getAsJsonObject("voteParam").get("endTime").getAsLong() <= now == ended) {
            ids.add(AppsThreeCalls.data().getAsJsonObject("vote").get("voteId").getAsLong());
        }
        return ids;
    }

    /** The votes in progress that the user made or was asked to, newest first, then the seed's. */
    static void VoteSrv_getVoteListInProgress(Call c) throws IOException {
        outlines(c, listed(c, false), c.reply(0));
    }

    /** getVoteListInHistory(offset, limit): the user's votes whose end time has passed, newest first, that page of them. */
    static void VoteSrv_getVoteListInHistory(Call c) throws IOException {
        List<Long> ids = listed(c, true);
        int from = Math.min(c.<Integer>arg(0), ids.size());
        outlines(c, ids.subList(from, Math.min(from + c.<Integer>arg(1), ids.size())), c.reply(0));
    }

    /** The votes of those ids, as list rows. */
    private static void outlines(Call c, List<Long> ids, List<Object> list) throws IOException {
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

    /** The people asked to vote (the creator too, when included), or those who voted when none are kept (the seed's). */
    private static List<String> asked(long id) {
        List<String> uids = new ArrayList<String>();
        synchronized (MADE) {
            VoteBasicInfo made = MADE.get(id);
            if (made != null && made.getVoteParam().getIsCreatorIncluded()) {
                uids.add(made.getCreator().getUid());
            }
            for (VoteUser u : made == null ? new ArrayList<VoteUser>() : made.getAttenders()) {
                uids.add(u.getUid());
            }
        }
        for (String key : PICKS.keySet()) {
            String uid = key.substring(key.indexOf('/') + 1);
            if (key.startsWith(id + "/") && !uids.contains(uid)) {
                uids.add(uid);
            }
        }
        return uids;
    }

    /** That person, named, status 1 when they voted in the vote. */
    private static VoteUser user(Call c, long id, String uid) {
        VoteUser u = Wire.fill(new VoteUser());
        u.setUid(uid);
        u.setName(c.server.userName(uid));
        u.setStatus(PICKS.containsKey(id + "/" + uid) ? 1 : 0);
        return u;
    }

    /** getTheAttendersByAtt(voteId): the people asked. */
    @SuppressWarnings("unchecked")
    static void VoteSrv_getTheAttendersByAtt(Call c) {
        for (String uid : asked(c.<Long>arg(0))) {
            ((List<Object>) c.reply[0]).add(user(c, c.<Long>arg(0), uid));
        }
    }

    /** getTheAttendersByCreator(voteId): the people asked who voted, then those who have not. */
    @SuppressWarnings("unchecked")
    static void VoteSrv_getTheAttendersByCreator(Call c) {
        for (String uid : asked(c.<Long>arg(0))) {
            VoteUser u = user(c, c.<Long>arg(0), uid);
            ((List<Object>) c.reply[u.getStatus() == 1 ? 0 : 1]).add(u);
        }
    }

    /** getSingleOptResult(voteId, optionId): the people who picked that option. */
    @SuppressWarnings("unchecked")
    static void VoteSrv_getSingleOptResult(Call c) {
        for (String uid : asked(c.<Long>arg(0))) {
            List<Integer> picked = PICKS.get(c.<Long>arg(0) + "/" + uid);
            if (picked != null && picked.contains(c.<Integer>arg(1))) {
                ((List<Object>) c.reply[0]).add(user(c, c.<Long>arg(0), uid));
            }
        }
    }

    /** exportVoteInfo(voteId): its result file's name, address and size; 601 for no such vote. */
    static void VoteSrv_exportVoteInfo(Call c) throws IOException {
        VoteDetail d = vote(c, c.<Long>arg(0));
        if (d == null) {
            c.ret = 601;
            return;
        }
        c.reply[0] = d.getVoteParam().getSubject() + ".csv";
        c.reply[1] = c.fileUrl("voteexport/" + d.getVoteId() + ".csv");
        c.reply[2] = (double) export(c, d).length;
    }

    /** The vote's result as CSV: each option with its count and the people who picked it. */
    static byte[] export(Call c, VoteDetail d) {
        StringBuilder csv = new StringBuilder("选项,票数,投票人\n");
        for (SimpVoteOption o : d.getOptions()) {
            StringBuilder who = new StringBuilder();
            for (Map.Entry<String, List<Integer>> p : PICKS.entrySet()) {
                if (p.getKey().startsWith(d.getVoteId() + "/") && p.getValue().contains(o.getOptionId())) {
                    who.append(who.length() > 0 ? " " : "").append(c.server.userName(p.getKey().substring(p.getKey().indexOf('/') + 1)));
                }
            }
            csv.append(o.getName()).append(',').append(o.getVoterCounts()).append(',').append(who).append('\n');
        }
        byte[] bytes = csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        EXPORTS.put(d.getVoteId(), bytes);
        return bytes;
    }

    /** vote id -> its result as last exported, served by the file server */
    static final Map<Long, byte[]> EXPORTS = new ConcurrentHashMap<Long, byte[]>();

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
