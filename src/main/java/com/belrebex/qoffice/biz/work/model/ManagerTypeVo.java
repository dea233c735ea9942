/*
 * Pairs an int row type with a payload of any type; ManagerWorkActivity reads the type to keep it
 * when it swaps a row's card. Serializing it fails unless the payload is serializable too.
 */
package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

public class ManagerTypeVo<T> implements Serializable {
    private int type;
    private T data;

    public ManagerTypeVo(int type) {
        this.type = type;
    }

    public ManagerTypeVo(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
