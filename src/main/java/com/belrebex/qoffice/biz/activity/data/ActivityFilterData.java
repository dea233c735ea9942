/*
 * Describes one filter group: a type (choice or date), a title, the candidate cells, the selected
 * cells and a begin/end date pair. The selection is a lazily created list that the mutators add
 * to, remove from or clear. The selected values are later pulled out as Integer or Long lists,
 * chosen by each value's runtime class. FilterCell does not override equals, so contains and
 * remove match only the same cell instance.
 */
package com.belrebex.qoffice.biz.activity.data;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.widget.tagview.TagViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityFilterData implements Serializable {

    public static final int TYPE_CHOOSE = 0;//选择
    public static final int TYPE_DATE = 1;//日期


    private int type;
    private String title;
    private List<FilterCell> items;//数据源
    private List<FilterCell> selectedItems;//选择的项目
    private long begDate;//开始时间
    private long endDate;//结束时间

    public ActivityFilterData(int type, String title, List<FilterCell> items) {
        this.type = type;
        this.title = title;
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterCell> getItems() {
        return items;
    }

    public long getBegDate() {
        return begDate;
    }

    public void setBegDate(long begDate) {
        this.begDate = begDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Reading the selection has a side effect: if nothing is selected and items is not empty, the
     * first item is added and stays selected. So after clearItemSelected, the next call here
     * selects items.get(0) again.
     */
    public List<FilterCell> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        if (CollectionsUtil.isEmpty(selectedItems) && items.size() > 0) {
            selectedItems.add(items.get(0));
        }

        return selectedItems;
    }

    public void setSelectedItems(List<FilterCell> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void addItemSelected(FilterCell filterCell) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        selectedItems.add(filterCell);
    }

    /**
     * An index at or beyond items.size(), or an empty items list, adds nothing. Neither overload
     * checks for duplicates, so the same cell can be added twice, and remove then drops only one
     * copy.
     */
    public void addItemSelected(int index) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        if (!CollectionsUtil.isEmpty(items) && items.size() > index) {
            selectedItems.add(items.get(index));
        }
    }

    public void removeItemSelected(FilterCell filterCell) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        selectedItems.remove(filterCell);
    }

    public void clearItemSelected() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        selectedItems.clear();
    }

    /**
     * Reads the field directly, so unlike getSelectedItems it skips the first-item default and
     * returns true right after clearItemSelected.
     */
    public boolean noItemSelected() {
        if (CollectionsUtil.isEmpty(selectedItems)) {
            return true;
        }

        return false;
    }

    public boolean containItemSelected(FilterCell filterCell) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }

        return selectedItems.contains(filterCell);
    }

    /**
     * Keeps only cells whose value is an Integer at runtime, so values 3 and 7L give [3].
     * getSelectedLongValues keeps only Long values, and neither method goes through the first-item
     * default.
     */
    public ArrayList<Integer> getSelectedIntegerValues() {
        ArrayList<Integer> result = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(selectedItems)) {
            for (FilterCell filterCell : selectedItems) {
                if (filterCell.getValue() instanceof Integer) {
                    result.add((Integer) filterCell.getValue());
                }
            }
        }

        return result;
    }

    public ArrayList<Long> getSelectedLongValues() {
        ArrayList<Long> result = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(selectedItems)) {
            for (FilterCell filterCell : selectedItems) {
                if (filterCell.getValue() instanceof Long) {
                    result.add((Long) filterCell.getValue());
                }
            }
        }

        return result;
    }

    /**
     * A name/value pair shown as a tag. The value is untyped, and its runtime class decides
     * whether it appears in the Integer list, the Long list or neither.
     */
    public static class FilterCell implements TagViewData, Serializable {
        private String name;
        private Object value;

        public FilterCell(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }
}
