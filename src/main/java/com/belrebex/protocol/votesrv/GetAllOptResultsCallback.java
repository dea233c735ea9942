/*
 * Base for handling the per-option results response: __process creates a new empty VoteOption list
 * on each call, has VoteSrvClient fill it from the node, and passes the result code and list to
 * process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

// 获取每个选项下的选票情况
public abstract class GetAllOptResultsCallback implements AaceCallback
{
	protected abstract void process(int respId, ArrayList<VoteOption> optionsBelow);
	public void __process(ResponseNode node)
	{
		int respId;
		ArrayList<VoteOption> optionsBelow = new ArrayList<VoteOption>();
		respId=VoteSrvClient.__unpackGetAllOptResults(node, optionsBelow);
		process(respId, optionsBelow);
	}
};
