// Stand-in for Google's flexbox-layout library (com.google.android:flexbox), not served: the flex direction values.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
    int ROW_REVERSE = 1;
    int COLUMN = 2;
    int COLUMN_REVERSE = 3;
}
