/*
 * Async reply handler for getUserConfig: __process decodes the response into a fresh sorted map,
 * then passes the result code and the map to the subclass's process.
 */
package com.belrebex.protocol.signuserconfig;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetUserConfigCallback implements AaceCallback {
	public void __process(ResponseNode __responseNode) {
				TreeMap<String, String> items = new TreeMap<String, String> ();
				int __result = SignUserConfigClient.__unpackGetUserConfig(__responseNode, items);
		process(__result, items);
	}

	protected abstract void process(int __result, TreeMap<String, String> items) ;
}
