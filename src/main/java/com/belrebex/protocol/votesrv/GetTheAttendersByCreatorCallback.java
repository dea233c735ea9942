/*
 * Base for handling the creator-side attendee response: __process creates two new empty VoteUser
 * lists, one for voted and one for not-yet-voted users, has VoteSrvClient fill both from the node,
 * then passes them with the result code to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

// 获取参加投票人员
public abstract class GetTheAttendersByCreatorCallback implements AaceCallback
{
	protected abstract void process(int respId, ArrayList<VoteUser> votedAtts, ArrayList<VoteUser> unVotedAtts);
	public void __process(ResponseNode node)
	{
		int respId;
		ArrayList<VoteUser> votedAtts = new ArrayList<VoteUser>();
		ArrayList<VoteUser> unVotedAtts = new ArrayList<VoteUser>();
		respId=VoteSrvClient.__unpackGetTheAttendersByCreator(node, votedAtts, unVotedAtts);
		process(respId, votedAtts, unVotedAtts);
	}
};
