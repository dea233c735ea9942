/*
 * Opens a three-item menu when a title's edit button is tapped. The first item opens
 * EditToolsActivity, and the other items post an EventRevertFunction on the default EventBus.
 */
package com.belrebex.qoffice.biz.function.adapter.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.eventbus.EventRevertFunction;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.function.EditToolsActivity;

import de.greenrobot.event.EventBus;

/**
 * The debouncing base class drops taps that arrive before the main thread has run again, so a
 * double tap does not open two dialogs.
 */
class FunctionEditClickListener extends DebouncingOnClickListener {
  final FunctionTitleHolder holder;

  FunctionEditClickListener(FunctionTitleHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    String[] items = {"编辑常用功能", "恢复默认常用", "按使用频率排序"};
    ListDialog listDialog = new ListDialog(holder.mContext, items);
    listDialog.setOnItemListener(
        (adapterView, view1, position, l) -> {
          listDialog.dismiss();
          if (position == 0) {
            EditToolsActivity.startActivity(holder.mContext);
          } else if (position == 1) {
            EventBus.getDefault().post(new EventRevertFunction(false));
          } else {
            EventBus.getDefault().post(new EventRevertFunction(true));
          }
        });
    listDialog.show();
  }
}
