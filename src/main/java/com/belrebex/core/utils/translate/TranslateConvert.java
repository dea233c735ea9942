/*
 * Translates text between English and Chinese through the cloud client's text-translation call,
 * with each direction exposed as a cold RxJava Observable. getTranslateContent goes from en to zh
 * and getTranslateContentToEn from zh to en; apart from the language pair the two are identical.
 * Nothing is sent until subscription, and the blocking client call then runs on the subscriber's
 * scheduler. Success emits the translated string once and completes. Otherwise onError carries an
 * AceException with 翻译失败 (translation failed).
 */
package com.belrebex.core.utils.translate;

import android.util.Log;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.hwcloudabilityservice.ErrorMsg;
import com.belrebex.protocol.hwcloudabilityservice.HwCloudAbilityServiceClient;
import com.belrebex.protocol.hwcloudabilityservice.NLPTextTranslationParam;
import com.belrebex.protocol.hwcloudabilityservice.NLPTextTranslationResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * No constructor is declared, so the default public one lets callers create instances besides the
 * shared one from getInstance.
 */
public class TranslateConvert {
    private static volatile TranslateConvert instance;

    /**
     * Same lazy double-checked init as VoiceConvert, with the same volatile field.
     */
    public static TranslateConvert getInstance() {
        if (instance == null) {
            synchronized (TranslateConvert.class) {
                if (instance == null) {
                    instance = new TranslateConvert();
                }
            }
        }
        return instance;
    }


    /**
     * The input text is captured when the Observable is built, and every subscription sends a
     * fresh request with it.
     */
    public Observable<String> getTranslateContent(final String content) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                NLPTextTranslationParam input = new NLPTextTranslationParam();
                input.setText(content);
                input.setFrom("en");
                input.setTo("zh");

                NLPTextTranslationResult result = new NLPTextTranslationResult();
                ErrorMsg error = new ErrorMsg();

                // Blocking call; result and error are filled in by the client as out-parameters.
                int code = HwCloudAbilityServiceClient.get().nlpTextTranslation(70431913, input, result, error);
                Log.i("getTranslateContent2", "getTranslateContent: 状态码q" + code);
                // The call's return code and the service error code must both be 0; if either
                // fails, the subscriber gets onError.
                if (code == 0 && error.getCode() == 0) {

                    Log.i("getTranslateContent2", "getTranslateContent: from:" + content + "   to:" + result.getTranslatedText());
                    // If the translated text is null, the RxJava 2 emitter refuses it and the
                    // subscriber receives a NullPointerException through onError instead of a
                    // value.
                    emitter.onNext(result.getTranslatedText());
                    emitter.onComplete();
                } else {
                    Log.i("getTranslateContent2", "getTranslateContent: 翻译失败");
                    emitter.onError(new AceException("翻译失败"));
                }
            }
        });
    }

    /**
     * Mirror of getTranslateContent with from and to swapped (zh to en), so a change to the
     * request or result handling has to be made in both.
     */
    public Observable<String> getTranslateContentToEn(final String content) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                NLPTextTranslationParam input = new NLPTextTranslationParam();
                input.setText(content);
                input.setFrom("zh");
                input.setTo("en");

                NLPTextTranslationResult result = new NLPTextTranslationResult();
                ErrorMsg error = new ErrorMsg();

                int code = HwCloudAbilityServiceClient.get().nlpTextTranslation(70431913, input, result, error);
                Log.i("getTranslateContent2", "getTranslateContent: 状态码q" + code);
                if (code == 0 && error.getCode() == 0) {

                    Log.i("getTranslateContent2", "getTranslateContent: from:" + content + "   to:" + result.getTranslatedText());
                    emitter.onNext(result.getTranslatedText());
                    emitter.onComplete();
                } else {
                    Log.i("getTranslateContent2", "getTranslateContent: 翻译失败");
                    emitter.onError(new AceException("翻译失败"));
                }
            }
        });
    }
}
