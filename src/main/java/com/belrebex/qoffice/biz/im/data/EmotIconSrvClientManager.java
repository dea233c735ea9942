/*
 * Declares the custom emoticon operations that EmotIconSrvClientImpl carries out: reading the
 * list, testing an id, adding from a local picture or an uploaded IconDetail, deleting by ids,
 * moving a selection to the front, and refreshing from the server. Every operation except the
 * refresh reports through ApiCallback.
 */
package com.belrebex.qoffice.biz.im.data;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.util.ArrayList;
import java.util.List;

public interface EmotIconSrvClientManager {
    List<CustomSmileEntity> getList();

    boolean isExists(long iconId);



    void addEmotIcon(PictureVo pictureVo, ApiCallback<CustomSmileEntity> callback);
    void addEmotIcon(IconDetail iconDetail, String path, ApiCallback<CustomSmileEntity> callback);
    void delEmotIcon(ArrayList<Long> iconIds, ApiCallback<Void> callback);
    void move2Front(List<CustomSmileEntity> selectpics, ApiCallback<Void> callback);
    void asynGetAllEmotIcon();
}
