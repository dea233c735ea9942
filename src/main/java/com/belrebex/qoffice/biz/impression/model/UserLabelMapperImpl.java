/*
 * Turns LabelUser protocol objects into LabelUserVo, one at a time or a whole list. Each one's
 * labelTime, uid and name are copied. The list form calls the single form for every element.
 */
package com.belrebex.qoffice.biz.impression.model;

import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;

/**
 * Copies the properties with matching names; a null source gives null.
 */
public class UserLabelMapperImpl extends UserLabelMapper {

    @Override
    public LabelUserVo labelToVo(LabelUser label) {
        if (label == null) {
            return null;
        }
        LabelUserVo labelUserVo = new LabelUserVo();
        labelUserVo.setLabelTime(label.getLabelTime());
        labelUserVo.uid = label.getUid();
        labelUserVo.name = label.getName();
        return labelUserVo;
    }

    @Override
    public ArrayList<LabelUserVo> labelToVo(ArrayList<LabelUser> labels) {
        if (labels == null) {
            return null;
        }
        // The result is sized to the input and keeps its order. A null element maps to a null
        // entry rather than being skipped.
        ArrayList<LabelUserVo> list = new ArrayList<LabelUserVo>(labels.size());
        for (LabelUser labelUser : labels) {
            list.add(labelToVo(labelUser));
        }
        return list;
    }
}
