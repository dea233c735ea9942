/*
 * Runs the system speech recogniser as soon as the screen is created and closes itself once an
 * answer comes back. The first recognised phrase, if there is one, opens SearchActivity with
 * TYPE_ALL and that phrase as the keyword. A cancelled or empty recognition finishes without
 * searching.
 */
package com.belrebex.qoffice.biz.search;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.util.ToastUtil;

import java.util.ArrayList;

/**
 * Search by voice: the spoken words, recognised by the system's speech recogniser, become the
 * keyword of a global search.
 */
public class VoiceSearchActivity extends AppBaseActivity {

    /**
     * Request code checked in onActivityResult so that only the recogniser's answer is handled.
     */
    private static final int REQUEST_SPEECH = 1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VoiceSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        try {
            // Throws ActivityNotFoundException when no app handles ACTION_RECOGNIZE_SPEECH; the
            // catch shows a toast saying the device does not support voice input and finishes, so
            // the screen never stays open without a recogniser.
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "当前设备不支持语音输入");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // EXTRA_RESULTS is ordered by the recogniser's confidence, so index 0 is its best
            // guess; a null or empty list or a blank first entry searches nothing.
            if (results != null && !results.isEmpty() && !TextUtils.isEmpty(results.get(0))) {
                SearchActivity.startActivity(this, SearchActivity.TYPE_ALL, results.get(0));
            }
        }
        // Reached for every result code, cancel included, so this screen closes after one
        // recognition.
        finish();
    }
}
