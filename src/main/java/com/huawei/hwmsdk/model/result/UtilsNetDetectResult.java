/*
 * Holds the outcome of a network detection as ten private fields, each written by a setter that
 * returns this for chaining and read by a getter with no conversion. Fields are independent and
 * unchecked: the class does not compare minDelay, averageDelay and maxDelay or keep them in order.
 * Ints read 0, booleans false, and the strings and the UtilsNetDetectQos result null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.UtilsNetDetectQos;

/**
 * Utils net detect result, as the native engine reports it in JSON.
 */
public class UtilsNetDetectResult {
    private int currentState;
    private int averageDelay;
    /**
     * result is a UtilsNetDetectQos enum while currentState is a raw int and totalState a string;
     * the three are stored separately and none is derived from the others.
     */
    private UtilsNetDetectQos result;
    private String totalState;
    /**
     * discard is a plain int stored as given, with no range check.
     */
    private int discard;
    private boolean isProxy;
    private boolean isReturn;
    /**
     * sn stays null until setSn is called.
     */
    private String sn;
    private int maxDelay;
    private int minDelay;

    public UtilsNetDetectResult setCurrentState(int currentState) {
        this.currentState = currentState;
        return this;
    }

    public int getCurrentState() {
        return currentState;
    }

    public UtilsNetDetectResult setAverageDelay(int averageDelay) {
        this.averageDelay = averageDelay;
        return this;
    }

    public int getAverageDelay() {
        return averageDelay;
    }

    public UtilsNetDetectResult setResult(UtilsNetDetectQos result) {
        this.result = result;
        return this;
    }

    public UtilsNetDetectQos getResult() {
        return result;
    }

    public UtilsNetDetectResult setTotalState(String totalState) {
        this.totalState = totalState;
        return this;
    }

    public String getTotalState() {
        return totalState;
    }

    public UtilsNetDetectResult setDiscard(int discard) {
        this.discard = discard;
        return this;
    }

    public int getDiscard() {
        return discard;
    }

    public UtilsNetDetectResult setIsProxy(boolean isProxy) {
        this.isProxy = isProxy;
        return this;
    }

    public boolean getIsProxy() {
        return isProxy;
    }

    public UtilsNetDetectResult setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
        return this;
    }

    public boolean getIsReturn() {
        return isReturn;
    }

    public UtilsNetDetectResult setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public UtilsNetDetectResult setMaxDelay(int maxDelay) {
        this.maxDelay = maxDelay;
        return this;
    }

    public int getMaxDelay() {
        return maxDelay;
    }

    public UtilsNetDetectResult setMinDelay(int minDelay) {
        this.minDelay = minDelay;
        return this;
    }

    public int getMinDelay() {
        return minDelay;
    }
}
