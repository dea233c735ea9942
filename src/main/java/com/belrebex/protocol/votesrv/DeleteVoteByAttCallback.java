/*
 * Base for handling the response to withdrawing one's own vote: __process unpacks only a result
 * code from the node and passes it to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

// 撤回自己的投票结果
public abstract class DeleteVoteByAttCallback implements AaceCallback
{
	protected abstract void process(int respId);
	public void __process(ResponseNode node)
	{
		int respId;
		respId=VoteSrvClient.__unpackDeleteVoteByAtt(node);
		process(respId);
	}
};
