// Stand-in for SmartTable (com.bin.david.form), not served: keeps the table data and settings, draws nothing.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.table.ArrayTableData;
import com.bin.david.form.matrix.MatrixHelper;

/**
 * Stores the config, matrix helper, data and zoom flag; setTableData only keeps the data and calls
 * invalidate.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final MatrixHelper matrixHelper = new MatrixHelper();
    private ArrayTableData tableData;
    private boolean zoom;

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public MatrixHelper getMatrixHelper() {
        return matrixHelper;
    }

    public void setTableData(ArrayTableData tableData) {
        this.tableData = tableData;
        invalidate();
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }
}
