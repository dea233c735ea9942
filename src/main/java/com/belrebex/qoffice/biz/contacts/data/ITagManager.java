/*
 * Declares tag group add, delete, modify, batch delete and listing within an org. The writes
 * return Completable, which reports only completion or error, while getTagGroupList emits the
 * org's TagGroupVO list.
 */
package com.belrebex.qoffice.biz.contacts.data;

import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface ITagManager {
    Completable addTagGroup(long orgId, TagGroupVO vo);

    Completable delTagGroup(long orgId, long groupId);

    Completable modTagGroup(long orgId, TagGroupVO vo);

    Observable<List<TagGroupVO>> getTagGroupList(long orgId);

    Completable delTagGroups(long orgId, ArrayList<Long> deleteList);
}
