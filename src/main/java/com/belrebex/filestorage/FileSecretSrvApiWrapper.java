/*
 * Wraps a blocking call to the file-secret service in an RxJava Observable that delivers the
 * position and the secret list as one Pair. Callers get the shared wrapper from getInstance.
 * Because the work runs inside Observable.create, nothing is requested until something subscribes,
 * and each subscription repeats the request. When the inherited connectivity check fails, this
 * lambda emits nothing itself.
 */
package com.belrebex.filestorage;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocal.filesecretsrv.FileSecret;
import com.belrebex.protocal.filesecretsrv.FileSecretSrvClient;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Lazily created singleton; instance is volatile, so the double check publishes it fully built.
 */
public class FileSecretSrvApiWrapper extends BaseManager {
    private FileSecretSrvApiWrapper() {
    }

    private static volatile FileSecretSrvApiWrapper instance;

    public static FileSecretSrvApiWrapper getInstance() {
        if (instance == null) {
            synchronized (FileSecretSrvApiWrapper.class) {
                if (instance == null) {
                    instance = new FileSecretSrvApiWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * The client fills pos and secretList through their out parameters. A zero code emits one Pair
     * and completes. Any other code becomes an AceException that carries the code.
     */
    public Observable<Pair<MutableInteger, ArrayList<FileSecret>>> getUserFileSecret(final Integer orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger pos = new MutableInteger();
                ArrayList<FileSecret> secretList = new ArrayList<>();
                int code = FileSecretSrvClient.get().getUserFileSecret(orgId, pos, secretList);
                if (code == 0) {
                    emitter.onNext(new Pair<>(pos, secretList));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
