/*
 * Declares the operations the work screen's data layer offers to callers: choosing and ordering
 * shortcuts, tool groups, data items and their visibility, organisation card configuration, home
 * work layout and counts. Writes and value-less actions return Completable, reads return
 * Observable, and Optional marks results that may be absent.
 */
package com.belrebex.qoffice.biz.work.data;

import com.annimon.stream.Optional;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.HomeWorkVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.WorkData;
import com.belrebex.qoffice.biz.work.model.WorkVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface WorkManager {

    Completable saveAddData(List<Shortcut> addData);

    List<Shortcut> getAddedData();

    /**
     * The boolean flag is passed through to whatever implementation supplies the ordered list; its
     * effect is not fixed by this interface.
     */
    List<Shortcut> getAutoOrderCommonTools(boolean replaceLocationTools);

    Completable calculateAppOrder();

    Completable saveCommonUtils(List<Shortcut> shours);

    Observable<List<ShortcutGroup>> getAllToolGroups();

    Observable<List<WorkData>> getAllWorkData();

    Completable getShortcutVisiableSetting(Shortcut shortcut);

    Completable getDataVisiableSetting(WorkData workVo);

    /**
     * The Optional lets an implementation report that no text exists for the given count without
     * emitting null, which RxJava 2 forbids.
     */
    Observable<Optional<WorkNumText>> getWorkNumText(int data_num);

    Observable<List<Shortcut>> getAllAppsEdit();

    Observable<WorkVo> getOrgWorkcardsConfig();

    Observable<WorkVo> saveOrgWorkcardsConfig(WorkVo workVo);

    Observable<List<HomeCardVo>> getWorkCardsToEdit();

    Observable<List<HomeCardVo>> getWorkCardsAdmin();

    Completable editWorkCardsAdmin(List<HomeCardVo> cardVos);

    /**
     * Both home-work loaders wrap the result in Optional, so an empty result is a normal item
     * rather than an error.
     */
    Observable<Optional<HomeWorkVo>> loadHomeWork();

    Observable<Optional<HomeWorkVo>> loadHomeWorkByServer();

    Completable loadWorkApp();

    Observable<Integer> getAdminType();

    /**
     * get work num
     */
    Observable<Integer> getWorkNum();

    /**
     * get backlog num
     */
    Observable<Integer> getBacklogNum();
}
