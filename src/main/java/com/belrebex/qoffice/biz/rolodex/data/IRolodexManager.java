/*
 * Declares the rolodex operations offered to callers: card upload, editing, fetching and removal,
 * upload-queue access, cloud commit, local saving and group management. Every method but one
 * returns an RxJava Observable or Completable, so the result or error arrives when the caller
 * subscribes. saveCardToLocal instead returns nothing and reports through an ApiCallback.
 */
package com.belrebex.qoffice.biz.rolodex.data;

import android.content.Context;

import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexForNet;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface IRolodexManager {
    Observable<RolodexInfo> uploadCard(String bCardChipKey,
                                       long org,
                                       long groupId,
                                       String ocrImageUrl,
                                       RolodexForNet rolodexForNet,
                                       int type);

    Observable<String> uploadHeadImage(String oldKeyWord, String filePath);

    Observable<String> uploadImage(BCradInfo bCardInfo, long org, int referer, boolean isPutPhoto);

    Observable<String> editCard(RolodexInfoVo cardVo, RolodexForNet rolodexForNet);

    Observable<List<RolodexInfo>> getCards();

    Observable<List<RolodexInfo>> getCardFromDb();

    Observable<List<BCradInfo>> getUploadCards(boolean isDb);

    Observable<Object> removeUploadCard(BCradInfo bCradInfo);

    Observable<RolodexInfoVo> getCardById(String uuid);

    Observable<Object> removeCard(String cardId);

    Observable<Object> removeCard(List<String> cardId);

    Completable commitCloud(List<String> cardIds);

    /**
     * Takes each kind of contact entry as its own list of RolodexItemVo, plus the company name,
     * and signals the Boolean outcome through the callback rather than a return value.
     */
    void saveCardToLocal(Context context, String imagefrontkey, ArrayList<RolodexItemVo> phonelist,
                         ArrayList<RolodexItemVo> emaillist, ArrayList<RolodexItemVo> telphonelist,
                         ArrayList<RolodexItemVo> faxlist, ArrayList<RolodexItemVo> weblist,
                         ArrayList<RolodexItemVo> addrlist, String companyName, ApiCallback<Boolean> callback);

    Observable<List<RolodexGroupEntity>> getGroupList();

    Observable<String> updateGroup(long groupId, List<String> cardId);

    Observable<Object> deleteGroup(long groupId);

    Observable<Long> creatGroup(long id, String name);

}
