/*
 * Adapts a raw getMatchingPeople reply for async callers. __process makes fresh holders, decodes
 * through the client's static unpacker, and passes the code and whatever was filled to process().
 * On a nonzero retcode, the lists reach process() empty.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

import java.util.ArrayList;

public abstract class GetMatchingPeopleCallback implements AaceCallback {
	public void __process(ResponseNode responseNode) {
		MutableInteger totalCount = new MutableInteger();
		ArrayList<MatchingPeople> users = new ArrayList<MatchingPeople>();
		ArrayList<MatchingPeople> another = new ArrayList<MatchingPeople>();
		int retcode = ContactsMatchingClient.__unpackGetMatchingPeople(responseNode, totalCount, users, another);
		process(retcode, totalCount.get(), users, another);
	}
	
	protected abstract void process(int retcode, int totalCount, ArrayList<MatchingPeople> users, ArrayList<MatchingPeople> another);
}
