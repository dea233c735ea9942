/*
 * Carries one of three changes to custom smileys, chosen by the constructor used: a single smiley,
 * a list of deleted ids, or a full list. The two fields not given stay null.
 */
package com.belrebex.core.eventbus;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom smileys were added, removed or reordered.
 */
public class EventAddSmile {
    public CustomSmileEntity smile;
    public ArrayList<Long> deletedIds;
    public List<CustomSmileEntity> smiles;

    public EventAddSmile(CustomSmileEntity smile) {
        this.smile = smile;
    }

    public EventAddSmile(ArrayList<Long> deletedIds) {
        this.deletedIds = deletedIds;
    }

    public EventAddSmile(List<CustomSmileEntity> smiles) {
        this.smiles = smiles;
    }
}
