/*
 * Holds one filter section's setup and current state: either a choice section of FilterCell items
 * with a chosen subset, or a date section with begin and end times in milliseconds shown through
 * the timeStyle pattern. The selection methods create selectedItems on first use, and
 * getSelectedItems falls back to the item at exclusiveIndex when nothing is chosen. Time text is
 * turned into millis by getLongTime and back by getStringTime, and setDateOffset moves "HH:mm"
 * times onto a new day base. CheckTimeListener is only stored here for callers that validate
 * ranges, and clone gives each copy its own lists so selections can be edited apart.
 */
package com.belrebex.qoffice.biz.filter.model;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("ALL")
public class FilterData implements Serializable, Cloneable {

    public static final int TYPE_DATE = 1; // 时间

    public static final int TYPE_CHOOSE = 0;

    private int type;

    private String title;

    /**
     * Column count for the grid, 3 unless a constructor or setter gives another value, never above
     * MAX_GRID_COUNT.
     */
    private int gridCount = 3;

    private List<FilterCell> items;

    private List<FilterCell> selectedItems;

    private int exclusiveIndex = -1;//未选中任何项时默认选中的项的下标

    /**
     * Cap for gridCount; field initializers run before constructor bodies, so it is already 6 when
     * the four-argument constructor reads it.
     */
    private int MAX_GRID_COUNT = 6;

    private String timeStyle = "yyyy-MM-dd";

    private long begTime;

    private long endTime;

    /**
     * Millisecond day base: setDateOffset moves "HH:mm" times onto it, and getBegTimeDefault
     * derives the picker default from it; 0 means unset.
     */
    private long dateOffset;

    private String[] timeHintTexts;

    private CheckTimeListener checkListener;

    /**
     * Built lazily from timeStyle on the first getStringTime call; a later setTimeStyle does not
     * rebuild it.
     */
    private SimpleDateFormat timeFormat;

    /**
     * Callbacks that decide whether a chosen range or a begin or end time is acceptable; this
     * class only stores and returns the listener.
     */
    public interface CheckTimeListener {
        /**
         * 校验时间合法性
         */
        boolean checkTimeLegal(List<FilterData> list);

        boolean checkBeginTime(long begTime, long endTime);

        boolean checkEndTime(long begTime, long endTime);
    }

    @Override
    public FilterData clone() {

        FilterData fd = null;
        try {
            fd = (FilterData) super.clone();
            if (items != null) {
                // The list copies are shallow: the clone gets its own lists but shares the
                // FilterCell objects, so adding or removing selections on the clone leaves the
                // source untouched.
                fd.items = new ArrayList<>(items);
            }
            if (selectedItems != null) {
                fd.selectedItems = new ArrayList<>(selectedItems);
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return fd;
    }

    public String[] getTimeHintTexts() {
        return timeHintTexts;
    }

    public void setTimeHintTexts(String[] timeHintTexts) {
        this.timeHintTexts = timeHintTexts;
    }

    public String getTimeStyle() {
        return timeStyle;
    }

    public void setTimeStyle(String timeStyle) {
        this.timeStyle = timeStyle;
    }

    /**
     * Choice or date section with an empty item list; selectedItems stays null until a selection
     * method creates it.
     */
    public FilterData(int type, String title) {
        this.type = type;
        this.title = title;
        items = new ArrayList<>();
    }

    /**
     * Leaves items null and caps gridCount, so 8 becomes 6 while 4 stays 4; the selected list is
     * kept as given.
     */
    public FilterData(int type, String title, int gridCount, List<FilterCell> selectedItems) {
        this.type = type;
        this.title = title;
        this.gridCount = gridCount <= MAX_GRID_COUNT ? gridCount : MAX_GRID_COUNT;
        this.selectedItems = selectedItems;
    }

    /**
     * Same as the two-argument form but with a custom pattern for parsing and formatting times.
     */
    public FilterData(int type, String timeStyle, String title) {
        this.type = type;
        this.timeStyle = timeStyle;
        this.title = title;
        items = new ArrayList<>();
    }

    /**
     * The items list is stored as given, so the caller and this section share one list.
     */
    public FilterData(int type, String title, List<FilterCell> items) {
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

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGridCount() {
        return gridCount;
    }

    public void setGridCount(int gridCount) {
        // Only the upper bound is applied; zero or negative counts pass through unchanged.
        this.gridCount = gridCount > MAX_GRID_COUNT ? MAX_GRID_COUNT : gridCount;
    }

    public int getExclusiveIndex() {
        return exclusiveIndex;
    }

    public void setExclusiveIndex(int exclusiveIndex) {
        this.exclusiveIndex = exclusiveIndex;
    }

    public List<FilterCell> getItems() {
        return items;
    }


    public long getBegTimeDefault() {
        long da = 0;
        long currentTime = AccountManager.getInstance().getNowTime();
        // A default is only derived when dateOffset is set and falls on a different day from the
        // account's current time. Otherwise da stays 0 and the current system time is used.
        if (dateOffset != 0 && !TimeUtils.isInSameDay(dateOffset, currentTime)) {
            // With dateOffset on another day, the default is eight hours (28,800,000 ms) after
            // dateOffset.
            da = (dateOffset + 8 * 60 * 60 * 1000);

        }
        // A non-positive result, such as no usable offset, falls back to the device clock.
        return da <= 0 ? System.currentTimeMillis() : da;
    }

    /** The end picker starts from the same default as the begin picker. */
    public long getEndTimeDefault() {
        return getBegTimeDefault();
    }

    public long getBegTime() {
        return begTime;
    }

    public void setBegTime(long begTime) {
        this.begTime = begTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDateOffset() {
        return dateOffset;
    }

    public void setDateOffset(long dateOffset) {
        this.dateOffset = dateOffset;
        // Only date sections in "HH:mm" style are moved: the time of day is kept and added to the
        // new base, so 09:30 on day A becomes 09:30 on the day dateOffset starts; times of 0 count
        // as unset and stay 0.
        if (type == TYPE_DATE) {
            if ("HH:mm".equals(timeStyle)) {
                if (this.begTime > 0) this.setBegTime(this.begTime - TimeUtils.theDayBeginning(
                        this.begTime) + dateOffset);
                if (this.endTime > 0) this.setEndTime(
                        this.endTime - TimeUtils.theDayBeginning(this.endTime) + dateOffset);
            }
        }
    }


    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<FilterCell> getSelectedItems() {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        // The fallback item is added to the list itself, so it stays selected afterwards and
        // noItemSelected then returns false.
        if (CollectionsUtil.isEmpty(selectedItems) && exclusiveIndex >= 0 && items.size() > exclusiveIndex)
            selectedItems.add(items.get(exclusiveIndex));
        return selectedItems;
    }

    public void setSelectedItems(List<FilterCell> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void addItemSelected(FilterCell filterCell) {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        // No duplicate check, so adding the same cell twice stores it twice.
        selectedItems.add(filterCell);
    }

    public void addItemSelected(int position) {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        // Positions at or past the end of items, or an empty or null item list, add nothing.
        if (!CollectionsUtil.isEmpty(items) && items.size() > position) {
            selectedItems.add(items.get(position));
        }

    }

    public void removeItemSelected(FilterCell filterCell) {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        // FilterCell does not override equals, so removal and containItemSelected match by
        // reference only.
        selectedItems.remove(filterCell);
    }

    public void clearItemSelected() {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        selectedItems.clear();
    }

    public boolean noItemSelected() {
        // Reads the field directly, so the exclusiveIndex fallback in getSelectedItems is not
        // applied here.
        return CollectionsUtil.isEmpty(selectedItems);
    }

    public boolean containItemSelected(FilterCell filterCell) {
        if (selectedItems == null) selectedItems = new ArrayList<>();
        return selectedItems.contains(filterCell);
    }

    public ArrayList<Integer> getSelectedIntegerValues() {
        ArrayList<Integer> types = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(selectedItems)) {
            for (FilterCell cell : selectedItems) {
                // Cells whose value is not an Integer are skipped; the result is empty, never
                // null, when nothing matches.
                if (cell.getValue() instanceof Integer) types.add((Integer) cell.getValue());
            }
        }
        return types;
    }

    public long getLongTime(String timeStr) {
        long time = 0;
        // Parsing uses its own formatter with "-" turned into "/", so the cached formatter keeps
        // the timeStyle pattern for formatting.
        // It is local to the call, so no other thread shares it.
        SimpleDateFormat parseFormat = new SimpleDateFormat(timeStyle.replace("-", "/"));
        try {
            // The input must use slashes, e.g. a "yyyy-MM-dd" section expects text in
            // "yyyy/MM/dd"; unparsable text yields 0.
            time = parseFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public String getStringTime(long longTime) {
        String time = "";
        if (timeFormat == null) timeFormat = new SimpleDateFormat(timeStyle);
        // SimpleDateFormat keeps internal state while formatting, so the shared instance is
        // locked; the Calendar supplies the time in TimeUtils' default zone.
        synchronized (timeFormat) {
            Calendar c = TimeUtils.getCalByDefTZ();
            c.setTimeInMillis(longTime);
            time = timeFormat.format(c.getTime());
        }
        return time;
    }

    public ArrayList<Long> getSelectedLongValues() {
        ArrayList<Long> types = new ArrayList<Long>();
        if (!CollectionsUtil.isEmpty(selectedItems)) {
            for (FilterCell cell : selectedItems) {
                // Same filter as getSelectedIntegerValues but for Long values; an Integer value is
                // not widened and is skipped.
                if (cell.getValue() instanceof Long) types.add((Long) cell.getValue());
            }
        }
        return types;
    }

    public CheckTimeListener getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(CheckTimeListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Pairs a label with a value of any type; with no equals override, list lookups compare cells
     * by identity.
     */
    public static class FilterCell implements Serializable {

        private String name;
        private Object value;

        public FilterCell(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }

    }
}
