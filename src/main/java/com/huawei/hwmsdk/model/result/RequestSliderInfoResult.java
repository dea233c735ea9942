package com.huawei.hwmsdk.model.result;

/**
 * 获取滑动验证码信息
 */
public class RequestSliderInfoResult {
    /**
     * Each length is stored apart from its image string, and nothing here checks that
     * shadowImageLen or cutImageLen matches the length of shadowImage or cutImage.
     */
    private int shadowImageLen;
    private int cutImageLen;
    private String shadowImage;
    private String cutImage;
    private String token;
    /**
     * pointY and expire are raw ints that are 0 when never set, and this class applies no unit or
     * range to them.
     */
    private int pointY;
    private int expire;

    public RequestSliderInfoResult setShadowImageLen(int shadowImageLen) {
        this.shadowImageLen = shadowImageLen;
        return this;
    }

    public int getShadowImageLen() {
        return shadowImageLen;
    }

    public RequestSliderInfoResult setCutImageLen(int cutImageLen) {
        this.cutImageLen = cutImageLen;
        return this;
    }

    public int getCutImageLen() {
        return cutImageLen;
    }

    public RequestSliderInfoResult setShadowImage(String shadowImage) {
        this.shadowImage = shadowImage;
        return this;
    }

    public String getShadowImage() {
        return shadowImage;
    }

    public RequestSliderInfoResult setCutImage(String cutImage) {
        this.cutImage = cutImage;
        return this;
    }

    public String getCutImage() {
        return cutImage;
    }

    public RequestSliderInfoResult setToken(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return token;
    }

    public RequestSliderInfoResult setPointY(int pointY) {
        this.pointY = pointY;
        return this;
    }

    public int getPointY() {
        return pointY;
    }

    public RequestSliderInfoResult setExpire(int expire) {
        this.expire = expire;
        return this;
    }

    public int getExpire() {
        return expire;
    }
}
