/*
 * Keeps a local map of uid to name for the "especially" members, saved as JSON under the
 * "especially_list" preference key, and keeps it in step with the server through
 * EspeciallyApiWrapper. The map is loaded in the constructor, and check() reloads it if it is
 * null. Each add or delete first calls the server, and the cache and preferences change only in
 * the map step, which runs only after the wrapper emits a success. getUserAttention compares the
 * stored "especially_version" with the server's version and rebuilds the whole map when they
 * differ. One shared instance comes from getInstance().
 */
package com.belrebex.qoffice.biz.main.especially.data.impl;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.main.especially.EspeciallyMemberManager;
import com.belrebex.qoffice.biz.main.especially.data.wrapper.EspeciallyApiWrapper;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

public class EspeciallyMemberManagerImpl implements EspeciallyMemberManager {
    /**
     * volatile makes the fully built instance visible to other threads that read it outside the
     * lock.
     */
    private static volatile EspeciallyMemberManagerImpl INSTANCE;

    /**
     * The check is done twice: once without the lock, and again inside it, so that two threads
     * racing past the first check still create only one instance.
     */
    public static EspeciallyMemberManagerImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (EspeciallyMemberManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EspeciallyMemberManagerImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Maps uid to name in the order entries were inserted, and getAllEspeciallyUser depends on
     * that order.
     */
    LinkedHashMap<String, String> cacheMembers = null;

    public EspeciallyMemberManagerImpl() {
        loadData();
    }

    /**
     * When the preference is missing or empty, the cache becomes an empty map, so it is never left
     * null after this call. The TypeToken makes Gson build a LinkedHashMap, which keeps the stored
     * order.
     */
    private void loadData() {
        String userNames = SharePrefsManager.getInstance().getString("especially_list");
        if (!TextUtils.isEmpty(userNames)) {
            cacheMembers = new Gson().fromJson(userNames, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
        } else {
            cacheMembers = new LinkedHashMap<>();
        }
    }

    private void check() {
        if (cacheMembers == null) {
            loadData();
        }
    }

    /**
     * An empty map removes the preference key instead of writing "{}", so loadData then takes its
     * empty branch. A null cache writes nothing.
     */
    private void save() {
        if (cacheMembers != null) {
            if (CollectionsUtil.isEmpty(cacheMembers)) {
                SharePrefsManager.getInstance().remove("especially_list");
            } else {
                SharePrefsManager.getInstance().putString("especially_list", Jsons.toJson(cacheMembers));
            }
        }

    }

    @Override
    public Completable getUserAttention() {
        // The default is 0 when no version has been stored yet.
        long oldVersion = SharePrefsManager.getInstance().getLong("especially_version", 0L);
        return Completable.fromObservable(EspeciallyApiWrapper.getInstance().getUserAttention(oldVersion)
                .compose(TransformUtils.schedule())
                .map(new Function<Pair<Long, ArrayList<StorageUser>>, Object>() {
                    @Override
                    public Object apply(Pair<Long, ArrayList<StorageUser>> pair) throws Exception {
                        // The server list is applied only when its version changed. Example:
                        // stored 5, server 5, so nothing is written; stored 5, server 7, so the
                        // cache is replaced, not merged, and 7 is stored.
                        if (pair.first != oldVersion) {
                            cacheMembers = new LinkedHashMap<>();
                            if (!CollectionsUtil.isEmpty(pair.second)) {
                                for (StorageUser storageUser : pair.second) {
                                    cacheMembers.put(storageUser.getUid(), storageUser.getName());
                                }
                            }
                            save();
                            SharePrefsManager.getInstance().putLong("especially_version", pair.first);
                        }
                        // Completable.fromObservable drops this value; only completion or error
                        // reaches callers.
                        return pair.first;
                    }
                }));
    }

    @Override
    public Completable addEspecially(List<MemberVo> memberVos) {
        // Keyed by uid, so a duplicate uid keeps the name of the last member that has it.
        TreeMap<String, String> users = new TreeMap<>();
        for (MemberVo member : memberVos) {
            users.put(member.getUid(), member.getName());
        }

        return Completable.fromObservable(EspeciallyApiWrapper.getInstance()
                .addUserAttentionBatch(users)
                .compose(TransformUtils.schedule())
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long version) throws Exception {
                        // The version is stored before the cache changes. Each setEspecially call
                        // below saves the whole map again.
                        SharePrefsManager.getInstance().putLong("especially_version", version);
                        for (MemberVo member : memberVos) {
                            setEspecially(member.getUid(), member.getName());
                        }
                        return version;
                    }
                }));

    }

    /**
     * Only the cache changes here. The returned version is passed on but not written to
     * "especially_version", unlike the batch and delete paths.
     */
    @Override
    public Completable addEspecially(final String uid, final String name) {
        return Completable.fromObservable(EspeciallyApiWrapper.getInstance()
                .addUserAttention(uid, name)
                .compose(TransformUtils.schedule())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long version) throws Exception {
                        setEspecially(uid, name);
                        return version;
                    }
                }));

    }

    @Override
    public boolean isEspecially(String uid) {
        check();
        // A uid whose stored name is null also counts as absent.
        return cacheMembers.get(uid) != null;
    }

    private void setEspecially(String uid, String name) {
        check();
        cacheMembers.put(uid, name);
        save();
    }

    /**
     * Inserting at index 0 reverses the insertion order, so keys a, b, c come out as c, b, a. This
     * method returns null when the cache is null, because it does not call check().
     */
    @Override
    public List<MemberVo> getAllEspeciallyUser() {
        List<MemberVo> memberVos = null;
        if (cacheMembers != null) {
            memberVos = new ArrayList<>();
            for (String key : cacheMembers.keySet()) {
                memberVos.add(0, new MemberVo(key, cacheMembers.get(key)));
            }
        }

        return memberVos;
    }

    /**
     * Ids come out in insertion order. Like getAllEspeciallyUser, it returns null without calling
     * check().
     */
    @Override
    public List<String> getAllEspeciallyUserId() {
        List<String> attentionList = null;

        if (cacheMembers != null) {
            attentionList = new ArrayList<>();
            for (String key : cacheMembers.keySet()) {
                attentionList.add(key);
            }
        }

        return attentionList;
    }

    /**
     * The numeric userId is turned into a String key. A null or empty list skips both the loop and
     * the save.
     */
    private void setEspecially(List<UserVo> userVos) {
        check();
        if (!CollectionsUtil.isEmpty(userVos)) {
            for (UserVo vo : userVos) {
                String uid = String.valueOf(vo.getUserId());
                cacheMembers.put(uid, vo.getName());
            }
            save();
        }

    }

    private void rmEspecially(String uid) {
        check();
        // The save runs only when the uid was present, so deleting an unknown uid writes nothing.
        if (isEspecially(uid)) {
            cacheMembers.remove(uid);
            save();
        }

    }

    @Override
    public Completable delEspecially(final String uid) {

        return Completable.fromObservable(EspeciallyApiWrapper.getInstance()
                .delUserAttention(uid)
                .compose(TransformUtils.schedule())
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long version) throws Exception {
                        // The new version is stored before the local removal.
                        SharePrefsManager.getInstance().putLong("especially_version", version);
                        rmEspecially(uid);

                        return version;
                    }
                }));

    }


}
