/*
 * Makes grid positions 0 and 1 span two columns, and every later position span one column.
 */
package com.belrebex.qoffice.biz.work.widget;

import android.support.v7.widget.GridLayoutManager;

public class MySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  @Override
  public int getSpanSize(int position) {
    if (position == 0 || position == 1) {
      return 2;
    } else {
      return 1;
    }
  }

}
