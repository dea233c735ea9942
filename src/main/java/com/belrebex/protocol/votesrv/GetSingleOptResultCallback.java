/*
 * Base for handling the single-option result response: __process creates a new empty VoteUser
 * list, has VoteSrvClient fill it from the node, and passes the result code and list to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

// 获取某个选项下的选票情况
public abstract class GetSingleOptResultCallback implements AaceCallback
{
	protected abstract void process(int respId, ArrayList<VoteUser> voteAtts);
	public void __process(ResponseNode node)
	{
		int respId;
		ArrayList<VoteUser> voteAtts = new ArrayList<VoteUser>();
		respId=VoteSrvClient.__unpackGetSingleOptResult(node, voteAtts);
		process(respId, voteAtts);
	}
};
