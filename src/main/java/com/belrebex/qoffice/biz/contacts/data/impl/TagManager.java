/*
 * Wraps a tag-group service client in RxJava streams for adding, modifying, deleting and listing
 * tag groups, and mirrors each successful server result into one JSON list kept in shared
 * preferences. Each write method returns a Completable that proceeds only when
 * isThereInternetConnection returns true, makes a blocking client call, treats code 0 as success,
 * patches the cached list and then completes. Any other code becomes an AceException. Listing
 * concatenates a cache read with a network fetch, and the fetched list then overwrites the cache.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.protocol.taggroupsrv.TagGroupDetail;
import com.belrebex.protocol.taggroupsrv.TagGroupSrvClient;
import com.belrebex.qoffice.biz.contacts.data.ITagManager;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TagManager extends BaseManager implements ITagManager {


    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static TagManager instance;

    private TagManager() {
    }

    public static TagManager getInstance() {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    @Override
    public Completable addTagGroup(long cid, TagGroupVO vo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Out-parameter the client fills with the id the server assigns to the new group.
                MutableLong tagGroupId = new MutableLong();
                int code = TagGroupSrvClient.get().addTagGroup(cid, vo.toAce(), tagGroupId);
                if (code == 0) {
                    // The server id is written into vo before caching so the cached entry carries
                    // it.
                    vo.setBId(tagGroupId.get());
                    updateItemCache(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public Completable modTagGroup(long cid, TagGroupVO vo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = TagGroupSrvClient.get().modTagGroup(cid, vo.toAce());
                if (code == 0) {
                    updateItemCache(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public Completable delTagGroup(long cid, long pid) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = TagGroupSrvClient.get().delTagGroup(cid, pid);
                if (code == 0) {
                    // A VO built from only the id is enough for the cache lookup, which matches
                    // entries through TagGroupVO equality.
                    deleteItemCache(new TagGroupVO(pid));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public Completable delTagGroups(long cid, ArrayList<Long> pid) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = TagGroupSrvClient.get().delTagGroups(cid, pid);
                if (code == 0) {
                    deleteItemCache(pid);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    // Emits the cached list first, then the list fetched from the server.
    @Override
    public Observable<List<TagGroupVO>> getTagGroupList(long cid) {
        // concat subscribes to the network source only after the cache source completes. The cache
        // source always emits one list, empty if nothing is stored, so a network failure reaches
        // subscribers after they already have the cached list.
        return Observable.concat(getTagGroupListFromCache(cid), getTagGroupListFromNet(cid));
    }

    private Observable<List<TagGroupVO>> getTagGroupListFromNet(long cid) {
        // The blocking client call runs on the io scheduler, off the subscriber's thread.
        return Observable.<List<TagGroupVO>>create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<TagGroupDetail> tagGroupDetailArrayList = new ArrayList<>();
                // The client fills tagGroupDetailArrayList as an out-parameter. It is read only
                // when code is 0.
                int code = TagGroupSrvClient.get().getTagGroupList(cid, tagGroupDetailArrayList);
                if (code == 0) {
                    List<TagGroupVO> list = new ArrayList<>();
                    for (TagGroupDetail tagGroupDetail : tagGroupDetailArrayList) {
                        list.add(new TagGroupVO(tagGroupDetail));
                    }

                    // The cache is overwritten before emitting, so the stored list matches what
                    // subscribers receive.
                    saveListCache(list);
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private Observable<List<TagGroupVO>> getTagGroupListFromCache(long cid) {
        return Observable.<List<TagGroupVO>>create(emitter -> {
            List<TagGroupVO> receivers = getListCache();
            if (receivers == null) {
                receivers = new ArrayList<>();
            }
            emitter.onNext(receivers);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private void saveListCache(List<TagGroupVO> list) {
        // The key is fixed and ignores cid, so lists for different cid values share one slot and
        // each fetch replaces the last.
        SharePrefsManager.getInstance().putString("schedule_tag_receiver", CommonUtils.toJson(list));
    }

    private List<TagGroupVO> getListCache() {
        List<TagGroupVO> receivers;
        String cacheStr = SharePrefsManager.getInstance().getString("schedule_tag_receiver");
        receivers = CommonUtils.parseJson(cacheStr, new TypeToken<List<TagGroupVO>>() {
        });
        return receivers;
    }

    private void updateItemCache(TagGroupVO TagGroupVO) {
        List<TagGroupVO> cache = getListCache();
        if (cache == null) {
            cache = new ArrayList<>();
        }
        // A matching entry, found through TagGroupVO equality, is replaced at its old position,
        // and a new one goes to the front. For example, cache [A, B] updated with B' equal to B
        // gives [A, B'], and adding a new C then gives [C, A, B'].
        if (cache.contains(TagGroupVO)) {
            int i = cache.indexOf(TagGroupVO);
            cache.remove(i);
            cache.add(i, TagGroupVO);
        } else {
            cache.add(0, TagGroupVO);
        }
        saveListCache(cache);
    }

    private void deleteItemCache(TagGroupVO TagGroupVO) {
        List<TagGroupVO> cache = getListCache();
        // With nothing cached there is nothing to remove, so nothing is written.
        if (cache == null) return;
        cache.remove(TagGroupVO);
        saveListCache(cache);
    }

    private void deleteItemCache(List<Long> keyId) {
        List<TagGroupVO> cache = getListCache();
        List<TagGroupVO> tagGroupList = new ArrayList<>();
        if (cache == null) return;
        // An empty id list returns before any rewrite of the cache.
        if (CollectionsUtil.isEmpty(keyId)) return;
        for (Long id: keyId) {
            // Placeholder VOs carry only the ids so removeAll can match cached entries through
            // equality. Ids [3, 5] remove every entry equal to TagGroupVO(3) or TagGroupVO(5).
            tagGroupList.add(new TagGroupVO(id));
        }
        cache.removeAll(tagGroupList);
        saveListCache(cache);
    }

}
