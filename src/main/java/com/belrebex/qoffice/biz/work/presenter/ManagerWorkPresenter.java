/*
 * Loads the admin's cards, turns them into a flat list of typed rows for the editor, and turns the
 * edited rows back into cards to save. homeCardsToList places extra rows around the cards.
 * mapToHomeCards keeps only the card rows, type 6 for cards of type 23 and type 2 for
 * TYPE_NORMAL_TOOLS cards, in the order the editor leaves them, so the extra rows are dropped
 * before saving.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.ManagerTypeVo;

import java.util.ArrayList;
import java.util.List;

public class ManagerWorkPresenter extends BaseRxPresenter<ManagerWorkView> {

    private WorkManager mWorkManager;

    public ManagerWorkPresenter() {

        mWorkManager = WorkManagerImp.getInstance();
    }

    public void getData() {

        subscribe(mWorkManager.getWorkCardsAdmin(), new Callback<List<HomeCardVo>>() {

            @Override
            public void processData(List<HomeCardVo> list) {

                getView().onGetData(homeCardsToList(list));
            }

            @Override
            public void processError(Throwable e) {

                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    /**
     * Builds rows in list order: a type-1 title first, then each type-23 card as a type-6 row and
     * each tool card as a type-2 row, each followed by a type-3 row; other card types are skipped.
     * Before the first tool card, the type-3 row just added is swapped for rows of types 4 and 5
     * and a second title. Example: [X(23), Y(tool), Z(tool)] gives [title, 6X, 4, 5, title2, 2Y,
     * 3, 2Z]; [Y] alone gives [4, 5, title2, 2Y]; an empty list gives [].
     */
    final List<ManagerTypeVo> homeCardsToList(List<HomeCardVo> list) {
        List<ManagerTypeVo> data = new ArrayList<>();
        data.add(new ManagerTypeVo(1, "自定义分组"));
        boolean hasTypeBusiness = false;
        // Stays true until the first tool card has added the basic-app section head, so that
        // section is added at most once.
        boolean hasTopAction = true;
        ManagerTypeVo vo;
        for (HomeCardVo homeCardVo : list) {
            if (homeCardVo.getType() == 23) {
                vo = new ManagerTypeVo(6, homeCardVo);
                data.add(vo);
                data.add(new ManagerTypeVo(3));
                if(!hasTypeBusiness){
                    hasTypeBusiness = true;
                }
            }else if(homeCardVo.getType() == HomeCardVo.TYPE_NORMAL_TOOLS){
                if(hasTopAction){
                    // replace the trailing separator before the basic-app section
                    if(data.size() > 1){
                        data.remove(data.size() - 1);
                    }
                    data.add(new ManagerTypeVo(4));
                    data.add(new ManagerTypeVo(5));
                    data.add(new ManagerTypeVo(1,"基础应用(仅可修改可见范围)"));
                    hasTopAction = false;
                }
                vo = new ManagerTypeVo(2, homeCardVo);
                data.add(vo);
                data.add(new ManagerTypeVo(3));
            }
        }

        // Drops the type-3 row after the last card; with no usable cards this removes the lone
        // title and leaves an empty list.
        if (data.size() > 0) {
            data.remove(data.size() - 1);
        }
        // Without any type-23 card the opening title has nothing below it, so it is removed.
        if (!hasTypeBusiness && !data.isEmpty()) {
            data.remove(0);
        }
        return data;
    }

    public void save(List<ManagerTypeVo> list) {

        subscribe(mWorkManager.editWorkCardsAdmin(mapToHomeCards(list)), new Callback<Void>() {

            @Override
            public void processData(Void aVoid) {

                getView().onSaveSuccess();
            }

            @Override
            public void processError(Throwable e) {

                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    /**
     * Keeps rows of types 6 and 2 in their current order and casts their data back to HomeCardVo,
     * so reordering the rows reorders the saved cards.
     */
    private List<HomeCardVo> mapToHomeCards(List<ManagerTypeVo> list) {
        List<HomeCardVo> result = new ArrayList<>();
        for (ManagerTypeVo vo : list) {
            if (vo.getType() == 6 || vo.getType() == 2) {
                result.add((HomeCardVo) vo.getData());
            }
        }
        return result;
    }
}
