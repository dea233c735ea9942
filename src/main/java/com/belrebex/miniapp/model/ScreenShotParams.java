/*
 * Plain holder for a screenshot region in pixels, with position x and y and size width and height.
 * Each value is 0 until set.
 */
package com.belrebex.miniapp.model;

/**
 * 截屏区域，单位像素
 */
public class ScreenShotParams {
    private int x;
    private int y;
    private int width;
    private int height;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
