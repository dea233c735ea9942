package com.belrebex.miniapp;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * An anonymous subclass keeps the generic type Map<String, String> so Gson can parse into it.
 */
class MiniController$30 extends TypeToken<Map<String, String>> {
	MiniController$30(com.belrebex.miniapp.MiniController controller) {
		this.controller = controller;
	}

	final com.belrebex.miniapp.MiniController controller;
}
