/*
 * Gson TypeToken capturing Map<String, String>, for reading JSON objects as string-to-string maps.
 */
package com.belrebex.miniapp;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MiniStringMapTypeToken extends TypeToken<Map<String, String>> {
	MiniStringMapTypeToken(com.belrebex.miniapp.MiniController controller) {
		this.controller = controller;
	}

	final com.belrebex.miniapp.MiniController controller;
}
