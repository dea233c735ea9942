/*
 * Audio recording listener that ignores state and progress and reports only errors to the page.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.component.util.Jsons;
import com.belrebex.core.utils.audio.OnRecordListener;

class RecordErrorListener implements OnRecordListener {
    final SchemaController controller;
    RecordErrorListener(SchemaController controller) {
        this.controller = controller;
    }
    @Override
    public void onRecordStateListener(int state) {

    }

    @Override
    public void onRecordProgressListener(int time) {

    }

    @Override
    public void onRecordErrorListener(int type, Exception e) {
        // String.valueOf yields "null" for a null exception; the result is JSON-encoded and sent
        // as a "startRecord" event with code 200.
        ResponeUtil.callJsOnEvent(this.controller.mWebview, 200, "startRecord", Jsons.toJson(String.valueOf(e)));
    }
}
