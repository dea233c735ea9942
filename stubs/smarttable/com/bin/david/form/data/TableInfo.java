// Stand-in for SmartTable (com.bin.david.form), not served: keeps the table data and settings, draws nothing.
package com.bin.david.form.data;

public class TableInfo {
    private int titleHeight;
    private int[] lineHeightArray = new int[0];

    public int getTitleHeight() {
        return titleHeight;
    }

    public int[] getLineHeightArray() {
        return lineHeightArray;
    }
}
