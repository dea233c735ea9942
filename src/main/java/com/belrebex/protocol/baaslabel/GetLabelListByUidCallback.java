/*
 * Adapter for async getLabelListByUid replies. It builds a new group list and a new node list,
 * fills them with the client's shared unpacker and passes both with the code to process.
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * aace callback。
 */
public abstract class GetLabelListByUidCallback implements AaceCallback
{

    protected abstract void process(int result, ArrayList<LabelGroupDto> labelGroupDto, ArrayList<LabelNodeDto> labelNode);


    /**
     * The two lists are created fresh on each reply. process runs whatever the code is, and after
     * a parse error the lists may hold only part of the data, so the code must be checked first.
     */
    public void __process(ResponseNode node){
        ArrayList<LabelGroupDto> labelGroupDto = new ArrayList<LabelGroupDto>();
        ArrayList<LabelNodeDto> labelNode = new ArrayList<LabelNodeDto>();
        int result = BaasLabelClient.__unpackGetLabelListByUid(node, labelGroupDto, labelNode);
        process(result, labelGroupDto, labelNode);
        
    }


};
