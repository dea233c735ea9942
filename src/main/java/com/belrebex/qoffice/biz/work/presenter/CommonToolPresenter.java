/*
 * Loads the cards to edit, pulls the saved tool shortcuts out of the common-tools card, and sends
 * them back once edited. getAddedData must run before saveAddData. It caches the WorkVo from
 * WorkUtils and sets aside the shortcut that WorkUtils.isMoreApp accepts, so the editor never sees
 * it. saveAddData appends that shortcut to the end of the edited list and saves it. On success it
 * writes the same list into the tool group of the cached WorkVo and stores that again.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.ShortcutGroup;
import com.belrebex.qoffice.biz.work.model.WorkCardVo;
import com.belrebex.qoffice.biz.work.model.WorkVo;
import com.belrebex.qoffice.biz.work.util.WorkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the user's saved common tools (also kept in the locally cached WorkVo) and keeps the
 * "more" button fixed at its end.
 */
public class CommonToolPresenter extends BaseRxPresenter<CommonToolView> {

    private WorkManager mWorkManager;

    /**
     * Snapshot of the stored WorkVo taken in getAddedData; saveAddData updates and stores it after
     * a save succeeds, and skips that step while it is null.
     */
    WorkVo    mWorkVo;

    /**
     * “更多”按钮
     */
    private Shortcut more;

    public CommonToolPresenter() {

        mWorkManager = WorkManagerImp.getInstance();
    }

    /**
     * Returns the user-editable shortcuts saved: those of the 常用工具 card (type 1) among the cards
     * to edit; empty when none is saved.
     */
    public List<Shortcut> getAddedData(List<HomeCardVo> cards) {
        List<Shortcut> addShortCuts = new ArrayList<>();
        // Cached for saveAddData, which writes the saved list back into this object.
        mWorkVo = WorkUtils.getWorkVo();
        for (HomeCardVo card : cards) {
            // Only the first common-tools card with shortcuts is copied; a card with a null or
            // empty list is passed over.
            if (card.getType() == HomeCardVo.TYPE_COMMON_TOOLS && !CollectionsUtil.isEmpty(card.getShortCuts())) {
                addShortCuts.addAll(card.getShortCuts());
                break;
            }
        }

        // Example: saved [A, More, B] sets more to More and returns [A, B]; when several match,
        // the first one is taken.
        for (Shortcut shortcut : addShortCuts) {
            if (WorkUtils.isMoreApp(shortcut)) {
                more = shortcut;
                break;
            }
        }
        // more keeps any value set by an earlier call when this list holds no such shortcut; in
        // that case remove finds nothing and the list is unchanged.
        if (more != null) {
            addShortCuts.remove(more);
        }
        return addShortCuts;
    }

    public void getAllToolGroups() {
        subscribe(mWorkManager.getWorkCardsToEdit(), new Callback<List<HomeCardVo>>() {

            @Override
            public void processData(List<HomeCardVo> list) {
                getView().onGetAllShortcutData(list);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    public void saveAddData(List<Shortcut> dataList) {
        // Copies the caller's list so that appending more does not change it.
        List<Shortcut> data = new ArrayList<>(dataList);
        // Puts the set-aside shortcut back at the end, so editing to [B, A] saves [B, A, More];
        // without an earlier getAddedData call the list is saved as given.
        if (more != null) {
            data.add(more);
        }

        subscribe(mWorkManager.saveCommonUtils(data), new Callback<Void>() {
            @Override
            public void processData(Void aVoid) {
                // The view is told of success before the local copy is updated and written.
                getView().onSaveSuccess();

                // Without a snapshot from getAddedData, the server copy is saved but the local
                // WorkVo is left as it was.
                if (mWorkVo == null || mWorkVo.getCards() == null) {
                    return;
                }
                for (WorkCardVo work : mWorkVo.getCards()) {
                    ShortcutGroup group = work.getGroup();
                    // Only the first app card whose group is of tool type is replaced; its list is
                    // cleared and refilled in place rather than swapped.
                    if (work.getCardType() == WorkCardVo.TYPE_APP && group.getType() == ShortcutGroup.TYPE_TOOL) {
                        if (group.getShortCuts() == null) {
                            group.setShortCuts(new ArrayList<>());
                        }
                        group.getShortCuts().clear();
                        group.getShortCuts().addAll(data);
                        break;
                    }
                }
                // Stored even when no matching card was found, in which case the WorkVo is written
                // back unchanged.
                WorkUtils.saveWorkVo(mWorkVo);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }
}
