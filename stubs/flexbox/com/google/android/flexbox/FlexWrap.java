// Stand-in for Google's flexbox-layout library (com.google.android:flexbox), not served: the flex wrap values.
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
    int WRAP_REVERSE = 2;
}
