// Stand-in for SmartTable (com.bin.david.form), not served: keeps the table data and settings, draws nothing.
package com.bin.david.form.data.format.bg;

public class BaseBackgroundFormat {
    private final int backgroundColor;

    public BaseBackgroundFormat(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
