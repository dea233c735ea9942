/*
 * Callbacks TagListPresenter uses to deliver a loaded tag group list or a deleted group's id.
 */
package com.belrebex.qoffice.biz.tag.list.presenter;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

import java.util.List;

public interface TagListView extends LoadDataView {

    void onGetTagList(List<TagGroupVO> tagGroups);

    void onDeleteSuccess(long id);

}
