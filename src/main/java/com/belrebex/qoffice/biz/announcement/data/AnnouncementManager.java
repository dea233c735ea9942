/*
 * Wraps orgAnnouClient calls in RxJava Observables for listing, publishing and deleting
 * organization announcements. Each observable first runs BaseManager's connectivity check, then
 * makes a blocking client call whose status code means success when 0 and becomes an AceException
 * otherwise. getAnnounceData emits the stored list for an org and then the network list. The
 * network path maps protocol records into OrgAnnouEntity and replaces the stored rows.
 * saveAnnounce and getAnnounceData apply TransformUtils.schedule. getAnnouceFromNet and
 * deleteAnnounce return unscheduled observables, so the subscriber's thread runs the call.
 */
package com.belrebex.qoffice.biz.announcement.data;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.organnou.AnnouDataAnnex;
import com.belrebex.protocol.organnou.OrgAnnouData;
import com.belrebex.protocol.organnou.SendAnnouData;
import com.belrebex.protocol.organnou.orgAnnouClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementManager extends BaseManager {


    /**
     * Fetches the organization's full announcement list, maps it to entities and caches it before
     * emitting.
     */
    public Observable<List<OrgAnnouEntity>> getAnnouceFromNet(final long orgId){
        return Observable.create(emitter -> {
            // When the check fails, the block returns without calling the client; the emitter is
            // handed to the check.
            if (!isThereInternetConnection(emitter)) {
                return;
            }

            ArrayList<OrgAnnouData> list = new ArrayList<>();
            MutableLong time = new MutableLong();

            // Blocking call that fills list and time and returns a status code.
            final int netSc = orgAnnouClient.get().getAnnouList(orgId, 0L, list, time);
            if(netSc == 0){
                List<OrgAnnouEntity> result = new ArrayList<>();

                // The local store is refreshed only for a non-empty response. An empty list is
                // still emitted, but the old stored rows stay, so the next getAnnounceData shows
                // them first.
                if(list.size() > 0)
                {
                    for(OrgAnnouData data : list)
                    {
                        OrgAnnouEntity entity = new OrgAnnouEntity();
                        entity.setAction(data.getAction());
                        entity.setAnnouId(data.getAnnouId());
                        entity.setCount(data.getCount());
                        entity.setOrgId(orgId);
                        entity.setPublishUser(data.getPublishUser());
                        entity.setReadType(data.getReadType());
                        entity.setTime(data.getPublishTime());
                        entity.setTitle(data.getTitle());
                        entity.setContent(data.getDescript());
                        // A null image URL is stored as "" so the adapter's isEmpty test falls
                        // back to its default drawable.
                        entity.setImageUrl(null == data.getImgurl()? "": data.getImgurl());
                        result.add(entity);
                    }
                    DatabaseManager.getInstance().getDbSignManager().refresh(orgId, result);
                }
                emitter.onNext(result);
                emitter.onComplete();
            }else {
                // The failure carries the numeric status, unlike save and delete, which carry the
                // server's message.
                emitter.onError(new AceException(netSc));
            }

        });
    }

    /**
     * concat subscribes to the network observable only after the database query completes, so
     * subscribers see cached data first and fresh data after.
     */
    public Observable<List<OrgAnnouEntity>> getAnnounceData(final long orgId) {

        return Observable.concat(
                DatabaseManager.getInstance().getDbSignManager().query(orgId),
                getAnnouceFromNet(orgId)
        ).compose(TransformUtils.schedule());
    }

    /**
     * A null userIds means sending to everyone. Attachments with no uploaded original URL are
     * dropped.
     */
    public Observable<Object> saveAnnounce(String title, String content, ArrayList<Long> userIds, boolean needMsg, boolean isWaterMark, String imgUrl, List<AttachmentVO> annexList) {
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            if(!isThereInternetConnection(emitter)){
                return;
            }

            SendAnnouData sendAnnouData = new SendAnnouData();

            if(null != annexList && annexList.size() > 0)
            {
                ArrayList<AnnouDataAnnex> al = new ArrayList<>();

                for(AttachmentVO vo : annexList)
                {
                    AnnouDataAnnex adax = new AnnouDataAnnex();
                    // Attachments lacking an original URL are skipped. If all are skipped, an
                    // empty annex list is still set.
                    if(TextUtils.isEmpty(vo.getOriginalUrl()))
                        continue;

                    adax.setFileUrl(vo.getOriginalUrl());
                    // The file key is the MD5 Md5Util computes for the local copy, so getLocalPath
                    // must point at a readable file.
                    adax.setFileKey(Md5Util.getFileMD5(vo.getLocalPath()));
                    adax.setFileName(vo.getName());
                    adax.setFileSize(vo.getFileSize());
                    adax.setFileType(vo.getFileType());

                    al.add(adax);
                }

                sendAnnouData.setAnnex(al);
            }


            sendAnnouData.setContent(content);
            sendAnnouData.setImgUrl(imgUrl);
            // Only null means all-send. For an empty non-null list, isAllSend is false and no user
            // list is set.
            sendAnnouData.setIsAllSend(null == userIds);
            sendAnnouData.setIsSmsRemind(needMsg);
            sendAnnouData.setIsWaterMark(isWaterMark);
            // The org comes from the current account, not a parameter, unlike the list and delete
            // calls.
            sendAnnouData.setOrgId(AccountManager.getInstance().getCurrentOrgId());
            sendAnnouData.setTitle(title);

            if(null != userIds && userIds.size() > 0)
            {
                sendAnnouData.setUserList(userIds);
            }

            MutableString str = new MutableString();

            final int netSc = orgAnnouClient.get().saveAnnou(sendAnnouData, str);
            if (netSc != 0) {
                // On failure the client fills str with the message used for the error.
                emitter.onError(new AceException(str.get()));
                return;
            }

            // Optional.empty acts as a non-null "done" item, since RxJava 2 rejects null in
            // onNext.
            emitter.onNext(Optional.empty());
            emitter.onComplete();
        }).compose(TransformUtils.schedule());
    }//saveAnnounce

    /**
     * Deletes announcement anno in orgId. No scheduler is applied here, so callers pick the
     * threads.
     */
    public Observable<Object> deleteAnnounce(long orgId, int anno){
        return Observable.create((ObservableEmitter<Object> emitter) -> {
            if(!isThereInternetConnection(emitter)){
                return;
            }
            MutableString str = new MutableString();
            final int netSc = orgAnnouClient.get().delAnnouByUid(orgId, anno, str);
            if (netSc != 0) {
                emitter.onError(new AceException(str.get()));
                return;
            }
            emitter.onNext(Optional.empty());
            emitter.onComplete();
        });
    }

}
