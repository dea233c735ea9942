/*
 * Base for handling the export-vote-info response: __process creates empty holders for two strings
 * and a double, lets VoteSrvClient fill them from the node, then passes the result code and
 * unwrapped values to process.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableString;

// 导出投票信息
public abstract class ExportVoteInfoCallback implements AaceCallback
{
	protected abstract void process(int respId, String optionTitle, String optionVote, double votePercent);
	public void __process(ResponseNode node)
	{
		int respId;
		MutableString optionTitle = new MutableString();
		MutableString optionVote = new MutableString();
		MutableDouble votePercent = new MutableDouble();
		// The holders are filled by this call, so they must be read only after it returns.
		respId=VoteSrvClient.__unpackExportVoteInfo(node, optionTitle, optionVote, votePercent);
		process(respId, optionTitle.get(), optionVote.get(), votePercent.get());
	}
};
