/*
 * Adapts an asynchronous smallSearch reply for subclasses: __process decodes the response node
 * with the same routine as the synchronous call, then passes the return code and file list to
 * process.
 */
package com.belrebex.protocol.yunpansearch;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class SmallSearchCallback implements AaceCallback
{
	public void __process(ResponseNode resNode)
	{
		ArrayList<FileInfo> files = new ArrayList<FileInfo>();
		int retcode = YunpanSearchClient.__unpackSmallSearch(resNode,files);
		this.process(retcode,files);
	}

	protected abstract void process(int retcode,ArrayList<FileInfo> files);
};
