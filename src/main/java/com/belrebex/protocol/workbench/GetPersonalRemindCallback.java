/*
 * Creates an empty PersonalRemind and CreateUser and lets
 * WorkBenchClient.__unpackGetPersonalRemind decode the reply against them. It then passes the
 * returned code and both objects to process; the objects are passed whatever code comes back, so
 * read the code first.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.PersonalRemind;

public abstract class GetPersonalRemindCallback implements AaceCallback{

	@Override
	public void __process(ResponseNode result){
		
    	PersonalRemind remindInfo = new PersonalRemind();
    	CreateUser relatedUsers = new CreateUser();
    	process(WorkBenchClient.__unpackGetPersonalRemind(result, remindInfo, relatedUsers),remindInfo, relatedUsers);
	}
	
	protected abstract void process(int result,PersonalRemind remindInfo, CreateUser relatedUsers);
	
}
