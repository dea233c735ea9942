/*
 * Turns a recorded audio file into recognized text through a cloud speech-recognition call wrapped
 * in an RxJava Observable. One shared instance comes from getInstance. getVoiceContent builds a
 * cold Observable, so nothing is read or sent until someone subscribes. The file read and the
 * blocking client call then run on whatever scheduler the subscriber chooses. Success emits one
 * string and completes, and each checked failure branch ends in onError with an AceException.
 */
package com.belrebex.core.utils.audio;

import android.util.Log;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.hwcloudabilityservice.ASRConfig;
import com.belrebex.protocol.hwcloudabilityservice.ASRShortAudioParam;
import com.belrebex.protocol.hwcloudabilityservice.ASRShortAudioResult;
import com.belrebex.protocol.hwcloudabilityservice.ErrorMsg;
import com.belrebex.protocol.hwcloudabilityservice.HwCloudAbilityServiceClient;
import com.belrebex.qoffice.biz.rolodex.utils.scan.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class VoiceConvert {
    /**
     * Private, so code outside the class can get an instance only through getInstance.
     */
    private VoiceConvert() {
        init();
    }

    private static volatile VoiceConvert instance;

    /**
     * Double-checked lazy init; the field is volatile, so the check outside the lock sees only a
     * fully built instance.
     */
    public static VoiceConvert getInstance() {
        if (instance == null) {
            synchronized (VoiceConvert.class) {
                if (instance == null) {
                    instance = new VoiceConvert();
                }
            }
        }
        return instance;
    }

    private void init() {

    }


    public Observable<String> getVoiceContent(final String path) {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Log.i("getVoiceContent", "getVoiceContent: 路径" + path);
                // The whole file is read and Base64-encoded in memory before the request is built;
                // Observable.create catches anything thrown here and hands it to the subscriber
                // through onError.
                String datasource = FileUtils.fileToBase64(new File(path));//音频文件的base64编码

                ASRConfig config = new ASRConfig();
                // The request declares the payload as AMR audio and selects the
                // "chinese_8k_common" recognition property.
                config.setAudioFormat("amr");
                config.setProperty("chinese_8k_common");

                ASRShortAudioParam input = new ASRShortAudioParam();
                input.setData(datasource);
                input.setConfig(config);

                ASRShortAudioResult result = new ASRShortAudioResult();
                ErrorMsg error = new ErrorMsg();

                // Blocking call; result and error are out-parameters filled by the client, and the
                // returned code reports the call itself, apart from the service error held in
                // error.
                int code = HwCloudAbilityServiceClient.get().asrShortAudio(70431913, input, result, error);
                Log.i("getVoiceContent", "getVoiceContent: 状态码" + code);
                // Both levels must report 0: a nonzero call code gives 转换失败 (conversion failed),
                // and a nonzero service code in error gives 未识别到语音 (no speech recognized).
                if (code == 0) {
                    Log.i("getVoiceContent", "getVoiceContent: " + Jsons.toJson(error));
                    if (error.getCode() == 0) {
                        String content = result.getResult().getText();
                        // Null text becomes an explicit error, because RxJava 2 emitters do not
                        // accept null values.
                        if (content != null) {
                            emitter.onNext(content);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new AceException("未识别到语音"));
                        }
                    } else {
                        emitter.onError(new AceException("未识别到语音"));
                    }

                } else {
                    emitter.onError(new AceException("转换失败"));
                }

            }
        });
    }
}
