/*
 * Handles the result of a tag-group delete started by TagDetailActivity. On success it toasts,
 * broadcasts the deletion and closes the screen; on failure it only shows the error message.
 */
package com.belrebex.qoffice.biz.tag;

import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

class TagGroupDeleteObserver extends DisposableCompletableObserver {
    final TagDetailActivity activity;

    /**
     * Id of the deleted group, used to build the broadcast.
     */
    final long id;

    TagGroupDeleteObserver(TagDetailActivity tagDetailActivity, long id) {
        this.activity = tagDetailActivity;
        this.id = id;
    }

    @Override
    public void onComplete() {
        this.activity.showToast(this.activity.getString(R.string.delete_success));
        // The group built from the id travels in delTag rather than changeTag, so
        // TagDetailActivity's own handler does not treat it as an edit.
        TagGroupVO tagGroupVO = new TagGroupVO(this.id);
        EventTagGroupChange eventTagGroupChange = new EventTagGroupChange();
        eventTagGroupChange.delTag = tagGroupVO;
        EventBus.getDefault().post(eventTagGroupChange);
        this.activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleCommon(e, (code, msg) -> activity.toast(msg));
    }
}
