/*
 * Recording listener that reacts only to errors; it forwards each one as a startRecord event with
 * code 200 to a mini-program page, on the main thread.
 */
package com.belrebex.miniapp;

import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.utils.audio.OnRecordListener;
import com.belrebex.minisinglesdk.BaseMiniWebviewFragment;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.ResponeUtil;

class MiniRecordErrorListener implements OnRecordListener {
	MiniRecordErrorListener(com.belrebex.miniapp.MiniController controller) {
		this.controller = controller;
	}

	final com.belrebex.miniapp.MiniController controller;

	@Override
	public void onRecordStateListener(int i) {
	}

	@Override
	public void onRecordProgressListener(int i) {
	}

	@Override
	public void onRecordErrorListener(final int i, final Exception e) {
		// Needs at least two pages on MiniStackManager.mCurrentStack and targets the one below the
		// top; with three entries, index 1 is used. With one entry or none, the error is dropped.
		if (MiniStackManager.mCurrentStack.size() > 1) {
			BaseMiniWebviewFragment fragments = MiniStackManager.mCurrentStack.get(MiniStackManager.mCurrentStack.size() - 2);
			if (fragments != null) {
				Handlers.postMain(new Runnable() {
					@Override
					public void run() {
						// String.valueOf turns the exception into text, so a null exception gives
						// "null"; that string is then JSON-encoded.
						ResponeUtil.callJsOnEvent(fragments.getProxyWebview(), 200, "startRecord", Jsons.toJson(String.valueOf(e)));
					}
				});

			}
		}
	}
}
