/*
 * Each method wraps blocking client calls in an RxJava source, so the server call runs on whatever
 * thread subscribes, once per subscription. getCustomData fills the shared mCustomUpdateData
 * cache, and getCacheCustomUpdateData returns it. That cache is empty until a getCustomData
 * subscription succeeds. The remark methods keep the local remark table in step with the storage
 * server.
 */
package com.belrebex.qoffice.biz.persondetail.data;

import android.content.Context;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.entsrv.CustomUpdateDo;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.persondetail.UserProficeCenterClient;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The user's own profile (birthday, sex, height, weight), contact custom fields and the remarks
 * the user keeps on colleagues, through the profile, enterprise and storage servers. Every call
 * blocks on the server when subscribed; a nonzero return code becomes an AceException.
 */
public class UserProficeCenterImpl implements UserProficeCenterManager {

    /**
     * Each successful getCustomData replaces this map whole rather than merging into it; it starts
     * empty, not null.
     */
    private HashMap<Long, ArrayList<CustomUpdateDo>> mCustomUpdateData = new HashMap<>();

    @Override
    public Completable updateContractCustom(Context context, long entId, long orgId, int contactId, String key, String value) {
        // The card sends contactId under "customId", along with the field name, value and
        // enterprise id.
        return Completable.create(emitter -> {
            JSONObject card = new JSONObject();
            card.put("customId", contactId);
            card.put("customName", key);
            card.put("customValue", value);
            card.put("entId", entId);
            EntAdminResult result = new EntAdminResult();
            // A user id that is not numeric throws here, and Completable.create turns the throw
            // into onError.
            int code = EntSrvClient.get().updateContractCustom(Long.parseLong(AccountManager.getInstance().getUserId()),
                    orgId, 0, card.toString(), AccountManager.getInstance().getToken(), result);
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Birthday (milliseconds, "0" when unset) and sex, as text.
     */
    @Override
    public Observable<String[]> getBirthdayAndSex() {
        return Observable.create(emitter -> {
            MutableLong birthday = new MutableLong();
            MutableInteger sex = new MutableInteger();
            int code = UserProficeCenterClient.get().getBirthdayAndSex(birthday, sex);
            if (code == 0) {
                // Both values become text through String.valueOf, so an unset birthday arrives as
                // "0".
                emitter.onNext(new String[]{String.valueOf(birthday.get()), String.valueOf(sex.get())});
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Observable<Void> can carry no item, so success is only onComplete.
     */
    @Override
    public Observable<Void> setBirthday(long birthday) {
        return Observable.create(emitter -> {
            int code = UserProficeCenterClient.get().setBirthday(birthday);
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Does the same server call as setInfoByType with INFO_SEX, but emits no value.
     */
    @Override
    public Observable<Void> setSex(int sex) {
        return Observable.create(emitter -> {
            int code = UserProficeCenterClient.get().setSex(sex);
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Fetches the custom fields of the given users and keeps them as the cached copy.
     */
    @Override
    public Observable<HashMap<Long, ArrayList<CustomUpdateDo>>> getCustomData(final List<Long> uids) {
        return Observable.create(emitter -> {
            HashMap<Long, ArrayList<CustomUpdateDo>> updateInfo = new HashMap<>();
            // The ids are copied into a new ArrayList before the call; a null list throws, and
            // that becomes onError.
            int code = EntSrvClient.get().getCustomUpdate(new ArrayList<>(uids), updateInfo);
            if (code == 0) {
                // The cache is set only on success, so a failed fetch leaves the previous map in
                // place.
                mCustomUpdateData = updateInfo;
                emitter.onNext(updateInfo);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Returns the same map instance that getCustomData emitted, not a copy, so a caller's changes
     * show in both places.
     */
    @Override
    public HashMap<Long, ArrayList<CustomUpdateDo>> getCacheCustomUpdateData() {
        return mCustomUpdateData;
    }

    /**
     * The sex; height and weight are read with it.
     */
    @Override
    public Observable<Integer> getSexAndHW() {
        // Height and weight are filled by the call but not emitted; only sex is passed on.
        return Observable.create(emitter -> {
            MutableInteger sex = new MutableInteger();
            MutableLong height = new MutableLong();
            MutableLong weight = new MutableLong();
            int code = UserProficeCenterClient.get().getSexAndHW(sex, height, weight);
            if (code == 0) {
                emitter.onNext(sex.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    @Override
    public Observable<Integer> setInfoByType(final int type, final int value) {
        return Observable.create(emitter -> {
            int code;
            switch (type) {
                case INFO_SEX:
                    code = UserProficeCenterClient.get().setSex(value);
                    break;
                case INFO_HEIGHT:
                    code = UserProficeCenterClient.get().setHeight(value);
                    break;
                case INFO_WEIGHT:
                    code = UserProficeCenterClient.get().setWeight(value);
                    break;
                default:
                    code = -1;
                    break;
            }
            if (code == 0) {
                emitter.onNext(value);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Reloads the remarks of every org of the user into the database and drops those of orgs the
     * user left.
     */
    @Override
    public Completable async_getOrgContactDesc() {
        return Completable.create(emitter -> {
            // The org ids are copied first, so adding org id 0 does not change the list held by
            // AccountManager.
            List<Long> orgIds = new ArrayList<>(AccountManager.getInstance().getOrgIds());
            orgIds.add(0L);
            List<RemarkEntity> remarks = new ArrayList<>();
            // If any org fails, the sync stops with onError before the database is touched, and
            // remarks gathered so far are dropped.
            for (Long orgId : orgIds) {
                TreeMap<String, String> desc = new TreeMap<>();
                MutableLong ver = new MutableLong();
                int code = UserStorageCenterClient.get().getOrgContactDesc(orgId, 0, desc, ver);
                if (code != 0) {
                    emitter.onError(new AceException(code));
                    return;
                }
                // Each key becomes the entity's last field and each value its third, which is the
                // same order setOrgContactDesc uses (description, then logMessage).
                for (Map.Entry<String, String> entry : desc.entrySet()) {
                    remarks.add(new RemarkEntity(null, orgId, entry.getValue(), entry.getKey()));
                }
            }
            // Asks the remark table which stored org ids are outside orgIds, and deletes those
            // orgs' rows before the new rows go in.
            ArrayList<Long> leftOrgIds = DatabaseManager.getInstance().getDbPersonalRemarkManager().getShouldDeletOorgIds(orgIds);
            if (!leftOrgIds.isEmpty()) {
                DatabaseManager.getInstance().getDbPersonalRemarkManager().delete(leftOrgIds);
            }
            // Every fetched remark is inserted in one batch after the deletes.
            DatabaseManager.getInstance().getDbPersonalRemarkManager().insert(remarks);
            emitter.onComplete();
        });
    }

    /**
     * Saves the remark text for a colleague (description is the colleague's uid) and keeps it in
     * the database.
     */
    @Override
    public Observable<Object> setOrgContactDesc(long orgId, String description, String logMessage) {
        return Observable.create(emitter -> {
            MutableLong ver = new MutableLong();
            // The server is updated first, and the local row is written only once it accepts the
            // change, so a failure leaves the database unchanged.
            int code = UserStorageCenterClient.get().setOrgContactDesc(orgId, description, logMessage, ver);
            if (code == 0) {
                DatabaseManager.getInstance().getDbPersonalRemarkManager().insert(new RemarkEntity(null, orgId, logMessage, description));
                // Emits the version number the server returned for this change.
                emitter.onNext(ver.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }
}
