/*
 * Handles errors centrally in two stages. ErrorTransform objects turn a Throwable into a return
 * code and message, and ErrorHandlerListener objects act on that pair. handle tries the transforms
 * from the most recently added backwards until one accepts, and its consumer stores the code and
 * message in retCode and msg. It then offers those values to the listeners, also in reverse order,
 * until one accepts. Both add methods create their list lazily and return this for chaining.
 */
package com.belrebex.base.core;

import com.annimon.stream.function.BiConsumer;
import com.belrebex.component.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 被集中处理的异常.
 * </p>
 */
public class ErrorHandler {
    private List<ErrorHandlerListener> listenerList;
    private List<ErrorTransform> transformList;
    private int retCode;
    private String msg;

    public boolean handle(Throwable throwable) {
        boolean responseTransmit = false;
        if (CollectionsUtil.isNotEmpty(transformList)) {
            // Reverse order gives later-added transforms priority; the first one that returns true
            // stops the scan.
            for (int i = transformList.size() - 1; i >= 0; i--) {
                if (transformList.get(i).transform(throwable, (integer, s) -> {
                    retCode = integer;
                    msg = s;
                })) {
                    responseTransmit = true;
                    break;
                }
            }
        }
        boolean handled = false;
        if (responseTransmit && CollectionsUtil.isNotEmpty(listenerList)) {
            for (int i = listenerList.size() - 1; i >= 0; i--) {
                if (listenerList.get(i).handle(retCode, msg)) {
                    handled = true;
                    break;
                }
            }
        }
        // True only when a transform accepted the throwable and a listener accepted its code and
        // message. It is false when either list is empty or null.
        return responseTransmit && handled;
    }

    public ErrorHandler addHandler(ErrorHandlerListener listener) {
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
        return this;
    }

    public ErrorHandler addTransform(ErrorTransform transform) {
        if (transformList == null) {
            transformList = new ArrayList<>();
        }

        transformList.add(transform);
        return this;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public interface ErrorHandlerListener {
        boolean handle(Integer retCode, String msg);
    }

    public interface ErrorTransform {
        boolean transform(Throwable throwable, BiConsumer<Integer, String> biConsumer);
    }
}
