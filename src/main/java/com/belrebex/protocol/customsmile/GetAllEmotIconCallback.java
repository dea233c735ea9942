/*
 * Bridges a getAllEmotIcon response to a subclass: __process decodes it with
 * EmotIconSrvClient.__unpackGetAllEmotIcon into new holders and passes the code, total and icon
 * list to process.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetAllEmotIconCallback implements AaceCallback 
{
	public  GetAllEmotIconCallback()
	{
	}

	public void __process( ResponseNode responseNode_ )
	{
		MutableInteger total_ = new MutableInteger();
		// A new list for each response, since the unpack appends; after a decode error, process
		// still receives any entries read before the failure.
		ArrayList<IconDetail> detail_ = new ArrayList<IconDetail>();
		int __ret_ = EmotIconSrvClient.__unpackGetAllEmotIcon(responseNode_, total_, detail_);
		this.process(__ret_, total_.get(), detail_);
	}

	protected abstract void process(int __ret, int total, ArrayList<IconDetail> detail);
}
