// Stand-in for SmartTable (com.bin.david.form), not served: keeps the table data and settings, draws nothing.
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;

/**
 * Each setter only records its value and returns this config so calls chain; minTableWidth starts
 * at -1.
 */
public class TableConfig {
    private BaseBackgroundFormat columnTitleBackground;
    private BaseBackgroundFormat countBackground;
    private int minTableWidth = -1;
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean fixedCountRow;

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat format) {
        columnTitleBackground = format;
        return this;
    }

    public TableConfig setCountBackground(BaseBackgroundFormat format) {
        countBackground = format;
        return this;
    }

    public TableConfig setMinTableWidth(int width) {
        minTableWidth = width;
        return this;
    }

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return this;
    }

    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    public TableConfig setFixedCountRow(boolean fixed) {
        fixedCountRow = fixed;
        return this;
    }
}
