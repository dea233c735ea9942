// Stand-in for SmartTable (com.bin.david.form), not served: keeps the table data and settings, draws nothing.
package com.bin.david.form.data.table;

import com.bin.david.form.data.TableInfo;

/**
 * Keeps name, titles and cells; create ignores drawFormat, which the library draws cells with.
 */
public class ArrayTableData<T> {
    private final String tableName;
    private final String[] titleNames;
    private final T[][] data;
    private final TableInfo tableInfo = new TableInfo();
    private boolean showCount = true;

    private ArrayTableData(String tableName, String[] titleNames, T[][] data) {
        this.tableName = tableName;
        this.titleNames = titleNames;
        this.data = data;
    }

    public static <T> ArrayTableData<T> create(String tableName, String[] titleNames, T[][] data, Object drawFormat) {
        return new ArrayTableData<>(tableName, titleNames, data);
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }
}
