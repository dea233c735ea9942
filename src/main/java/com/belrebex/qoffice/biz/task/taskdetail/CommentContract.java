/*
 * View callbacks for a finished comment and a string-resource toast.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.LoadDataView;

public class CommentContract {

    interface View extends LoadDataView {

        void addComplete();

        void showToast(int stringId);
    }
}
