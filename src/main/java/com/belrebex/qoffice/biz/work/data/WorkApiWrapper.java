/*
 * Turns blocking homepage, card-center, work-count and car-order service calls into RxJava
 * Observables and Completables, with one shared instance reached through getInstance. Each method
 * builds a fresh source with create, so nothing runs until subscription, and the client call then
 * runs on whichever thread subscribes. Nearly every source first passes its emitter to the
 * inherited isThereInternetConnection and does nothing more when that returns false. The client
 * fills an object the method allocates and returns an int code. A code of 0 leads to
 * onNext/onComplete, and any other code leads to onError with an AceException carrying that code.
 */
package com.belrebex.qoffice.biz.work.data;

import com.annimon.stream.Optional;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.cardcenter.CardATO;
import com.belrebex.protocol.cardcenter.CardCenterServiceClient;
import com.belrebex.protocol.cardcenter.WorkATO;
import com.belrebex.protocol.entpay.CarOrderServiceClient;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.entpay.Response;
import com.belrebex.protocol.homepage.DataVo;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.HomepageServiceClient;
import com.belrebex.protocol.homepage.ShortCutGroup;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.Work;
import com.belrebex.protocol.worknum.WorkNumClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.model.WorkVo;
import com.belrebex.uban.R;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class WorkApiWrapper extends BaseManager {
    private static volatile WorkApiWrapper instance;

    /**
     * Private so that the only instance is the one created lazily in getInstance.
     */
    private WorkApiWrapper() {
    }

    /**
     * Double-checked locking on a volatile field, so the unlocked read sees only a fully built
     * instance.
     */
    public static WorkApiWrapper getInstance() {
        if (instance == null) {
            synchronized (WorkApiWrapper.class) {
                if (instance == null) {
                    instance = new WorkApiWrapper();
                }
            }
        }
        return instance;
    }



    /**
     * Sends the ids in the order given, duplicates included, and an empty list still makes the
     * call. The client fills the map, which is keyed and sorted by Integer, so subscribers iterate
     * it in ascending key order. A null list throws in the loop, and create routes that throw to
     * onError.
     */
    public Observable<TreeMap<Integer,Integer>> loadWorkData(List<WorkData> workVos,long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Integer,Integer> map = new TreeMap<>();
                ArrayList<Integer> dataIds = new ArrayList<>();
                for (WorkData vo: workVos){
                    dataIds.add(vo.getDataId());
                }
                int ret = WorkNumClient.get().getNums(dataIds,orgId,map);
                if (ret == 0) {
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<Integer> loadWorkDataById(int dataId,long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Out-parameter for the count; it is read only after the client reports 0.
                MutableInteger num = new MutableInteger();
                int ret = WorkNumClient.get().getNum(dataId,orgId,num);
                if (ret == 0) {
                    emitter.onNext(num.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The client appends into the new list; on success that same list is emitted, and it may be
     * empty.
     */
    public Observable<List<DataVo>> getAllWorkData(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<DataVo> datas = new ArrayList<>();
                int ret = HomepageServiceClient.get().getAllData(vo, datas);
                if (ret == 0) {
                    emitter.onNext(datas);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Despite the method name, this calls the card center's getAllAppsEdit, which fills the list
     * passed in.
     */
    public Observable<List<ShortCutVo>> getShortcutByType(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ShortCutVo> shortcutVos = new ArrayList<>();
                int ret = CardCenterServiceClient.get().getAllAppsEdit(vo, shortcutVos);
                if (ret == 0) {
                    emitter.onNext(shortcutVos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable saveCommonUtils(HRequestVo hrvo, List<ShortCutVo> vos) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The client takes an ArrayList, so the given list is copied first. A null list
                // fails here and reaches onError.
                int ret = HomepageServiceClient.get().saveCommonUtils(hrvo, new ArrayList<>(vos));
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * The server fills a new VisibleSetting for the given shortcut; getDataVisiableSetting below
     * does the same for a data item.
     */
    public Observable<VisibleSetting> getShortcutVisiableSetting(HRequestVo hrvo, ShortCutVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                VisibleSetting visibleSetting = new VisibleSetting();
                int ret = HomepageServiceClient.get().getShortcutVisiableSetting(hrvo, vo, visibleSetting);
                if (ret == 0) {
                    emitter.onNext(visibleSetting);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<VisibleSetting> getDataVisiableSetting(HRequestVo hrvo, DataVo data) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                VisibleSetting visibleSetting = new VisibleSetting();
                int ret = HomepageServiceClient.get().getDataVisiableSetting(hrvo, data, visibleSetting);
                if (ret == 0) {
                    emitter.onNext(visibleSetting);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * An empty group list is not emitted, so subscribers receive onComplete with no item at all
     * rather than an empty list.
     */
    Observable<List<ShortCutGroup>> getDefaultGroupsWithTpl(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ShortCutGroup> datas = new ArrayList<>();
                int ret = HomepageServiceClient.get().getDefaultGroupsWithTpl(vo, datas);
                if (ret == 0) {
                    if (!CollectionsUtil.isEmpty(datas)) {
                        emitter.onNext(datas);
                    }
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Emits Optional.empty when the version sent in the request equals the one the server returns.
     * For example, with hpVer 5, a server version of 5 gives empty, while a server version of 6
     * gives the filled WorkATO. The allocated ato is never null, so ofNullable always yields a
     * present value.
     */
    public Observable<Optional<WorkATO>> getHomeWork(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                WorkATO ato = new WorkATO();
                int ret = CardCenterServiceClient.get().getWorkCardsUserV623(vo, ato);
                if (ret == 0) {
                    if (vo.getHpVer() == ato.getVersion()){
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    }else {
                        emitter.onNext(Optional.ofNullable(ato));
                        emitter.onComplete();
                           // The toast and the database refresh run inside subscribe after
                           // onComplete has already been signalled. A subscriber reacting to
                           // completion may therefore act before the local app-info rows are
                           // replaced.
                           if (ato.getIsAdminUpdate() == 1) {
                            ToastUtil.show(YbApplication.getInstance(), R.string.admin_is_updated_work);
                        }

                        // Shortcuts are mapped with the current EDU org id and passed to refresh
                        // with a second argument of 1.
                        List<AppInfoEntity> appInfoEntities = WorkMapper.INSTANCE.shortcutsToEntities(ato.getAllShortcuts(), AccountManager.getInstance().getCurrentOrgIdForEDU());
                        DatabaseManager.getInstance().getDbAppInfoManager().refresh(appInfoEntities,1);
                    }
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Unlike getHomeWork, this makes no version comparison and shows no toast. Empty means the
     * server returned no cards.
     */
    public Observable<Optional<WorkATO>> getHomeWorkEdu(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                WorkATO ato = new WorkATO();
                int ret = CardCenterServiceClient.get().getWorkCardsUserEduV623(vo, ato);
                if (ret == 0) {
                    if (CollectionsUtil.isEmpty(ato.getCards())) {
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    } else {
                        emitter.onNext(Optional.ofNullable(ato));
                        emitter.onComplete();
                        List<AppInfoEntity> appInfoEntities = WorkMapper.INSTANCE.shortcutsToEntities(ato.getAllShortcuts(), AccountManager.getInstance().getCurrentOrgIdForEDU());
                        DatabaseManager.getInstance().getDbAppInfoManager().refresh(appInfoEntities,1);
                    }
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<WorkVo> getOrgWorkcardsConfig(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Work work = new Work();
                int ret = HomepageServiceClient.get().getOrgWorkcardsConfig(vo, work);
                if (ret == 0) {
                    WorkVo workVo = WorkMapper.INSTANCE.aceToVo(work);
                    // RxJava 2 rejects null in onNext, so a null mapping result is replaced by an
                    // empty WorkVo.
                    emitter.onNext(workVo == null ? new WorkVo() : workVo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<WorkVo> saveOrgWorkcardsConfig(HRequestVo vo, WorkVo workVo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Work work = new Work();
                // The edited config is mapped to the wire type, and the server writes the saved
                // result into work, which is then mapped back for the subscriber.
                int ret = HomepageServiceClient.get().saveOrgWorkcardsConfig(vo, WorkMapper.INSTANCE.voToAce(workVo), work);
                if (ret == 0) {
                    WorkVo resultVo = WorkMapper.INSTANCE.aceToVo(work);
                    emitter.onNext(resultVo == null ? new WorkVo() : resultVo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<CurrentCarOrderVO> queryCarOrder() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CurrentCarOrderVO carOrderVO = new CurrentCarOrderVO();
                Response response = new Response();
                int ret = CarOrderServiceClient.get().queryCurrentCarOrderAction(carOrderVO, response);
                // Success needs both a 0 code and a successful response. When the code is 0 but
                // getSuccess is false, the error still carries code 0.
                if (ret == 0 && response.getSuccess()) {
                    emitter.onNext(carOrderVO);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<List<HomeCardVo>> getWorkCardList(HRequestVo vo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> cards = new ArrayList<>();
                int ret = CardCenterServiceClient.get().getWorkCardScenes(vo, cards);
                if (ret == 0) {
                    // Server card objects are converted to view models before emission.
                    // saveWorkCardList below maps in the opposite direction.
                    emitter.onNext(WorkMapper.INSTANCE.cardsToVos(cards));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable saveWorkCardList(HRequestVo vo, List<HomeCardVo> list) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = CardCenterServiceClient.get().saveWorkCardScenes(vo, WorkMapper.INSTANCE.vosToCards(list));
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * Skips the connection check, so the client call runs even when offline. The org id is read at
     * subscription time, not when the Observable is built. A null data argument throws and reaches
     * onError.
     */
    public Observable<Integer> getWorkNum(WorkData data) {
        return Observable.create(emitter -> {
            MutableInteger num = new MutableInteger();
            int ret = WorkNumClient.get().getNum(data.getDataId(), AccountManager.getInstance().getCurrentOrgId(), num);
            if (ret == 0) {
                emitter.onNext(num.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }


    /**
     * Also skips the connection check, and it passes the card list to the client without copying.
     */
    public Completable saveShortcutSequence(HRequestVo vo,ArrayList<CardATO> cards){
        return Completable.create(emitter->{
            int ret = CardCenterServiceClient.get().saveHyhShortcutSequence(vo,cards);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }
}
