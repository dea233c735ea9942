// Stand-in for SmartTable (com.bin.david.form), not served: keeps the table data and settings, draws nothing.
package com.bin.david.form.matrix;

public class MatrixHelper {
    private int translateX;

    public void flingRight(int duration) {
        translateX = 0;
    }
}
