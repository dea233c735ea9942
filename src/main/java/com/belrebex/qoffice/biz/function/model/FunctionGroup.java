/*
 * Models a named, ordered group of FunctionDetail entries that may itself hold child groups, as
 * built by FunctionMapper from server group records. Groups compare equal by groupId alone. clone
 * copies one level of the tree, using isFirst to stop the recursion after the direct children.
 * removeCommonTools prunes, in place, any entry that also appears in a supplied common list.
 */
package com.belrebex.qoffice.biz.function.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class FunctionGroup implements Cloneable {

    public static final int TYPE_NORMAL = 0;
    /**
     * FunctionMapper.acesToPair keeps groups of this type even when they hold no apps.
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_MY = 2;

    private long groupId;
    private String groupName;
    private ArrayList<FunctionDetail> appList;
    private int type;
    private int sequence;
    protected ArrayList<Long> appIds;
    private ArrayList<FunctionGroup> groupList;
    /**
     * When true, clone also copies the direct child groups. clone sets this to false on each child
     * before cloning that child.
     */
    private boolean isFirst = true;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public ArrayList<Long> getAppIds() {
        return appIds;
    }

    public void setAppIds(ArrayList<Long> appIds) {
        this.appIds = appIds;
    }

    public ArrayList<FunctionDetail> getAppList() {
        return appList;
    }

    public void setAppList(ArrayList<FunctionDetail> appList) {
        this.appList = appList;
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not reach this group,
     * and a null or empty argument leaves an empty list rather than null. An ArrayList argument
     * resolves to the overload above, which keeps the caller's reference instead.
     */
    public void setAppList(List<FunctionDetail> functionList) {
        ArrayList<FunctionDetail> array = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(functionList)) {
            array.addAll(functionList);
        }
        this.appList = array;
    }

    public ArrayList<FunctionGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(ArrayList<FunctionGroup> groupList) {
        this.groupList = groupList;
    }


    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * super.clone gives a shallow copy that shares appIds and, when isFirst is false, groupList.
     * appList always gets a new list holding the same FunctionDetail objects. When isFirst is
     * true, the clone gets a new child list even if the original was null. Each child is first
     * marked not-first on the original object, where the change stays, and is then cloned, so the
     * grandchildren lists remain shared.
     */
    @Override
    public FunctionGroup clone() {

        try {
            FunctionGroup newFunctionGroup = (FunctionGroup) super.clone();
            ArrayList<FunctionDetail> appList = new ArrayList<>();
            // The new list is attached before it is filled. Because it is an ArrayList, this
            // overload stores the reference, so the additions below land in the clone.
            newFunctionGroup.setAppList(appList);
            if (this.appList != null) {
                appList.addAll(this.appList);
            }
            if (isFirst) {
                ArrayList<FunctionGroup> arrayList = new ArrayList<>();
                newFunctionGroup.setGroupList(arrayList);
                if (!CollectionsUtil.isEmpty(groupList)) {
                    for (FunctionGroup functionGroup : groupList) {
                        functionGroup.setFirst(false);
                        arrayList.add(functionGroup.clone());
                    }
                }
            }
            return newFunctionGroup;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Removes every entry equal, by appId and type, to one in commonFunction. Stepping i back
     * after a removal re-checks the element that shifted into that slot: for [X, C, C, Y] with C
     * common, index 1 is checked twice and the result is [X, Y].
     */
    public void removeCommonTools(List<FunctionDetail> commonFunction) {
        if (CollectionsUtil.isEmpty(appList) || CollectionsUtil.isEmpty(commonFunction)) {
            return;
        }
        for (int i = 0; i < appList.size(); i++) {
            if (commonFunction.contains(appList.get(i))) {
                appList.remove(i);
                i--;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FunctionGroup that = (FunctionGroup) o;
        // Only groupId counts, so the contains check in acesToPair treats two objects with one
        // groupId as the same group.
        return groupId == that.groupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId);
    }
}
