package com.belrebex.core.widget.letter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of a sorted list by the first letter of each row: which section a letter is, where a
 * section starts and which section a row is in. Subclasses give a row's letter and the order.
 */
public abstract class LetterIndex<T> {

    protected List<T> mContactList;
    private final List<String> mSections = new ArrayList<>();
    private final List<Integer> mSectionStarts = new ArrayList<>();
    private final List<Integer> mItemSections = new ArrayList<>();

    public LetterIndex(List<T> contactList) {
        mContactList = contactList;
        updateIndexer();
    }

    /** The letter of the row at a position. */
    protected abstract String getFirstName(int position);

    /** Puts the rows in order. */
    public abstract void sort();

    /** Sorts the rows and rebuilds the sections. */
    public void updateIndexer() {
        mSections.clear();
        mSectionStarts.clear();
        mItemSections.clear();
        if (mContactList == null) {
            return;
        }
        sort();
        for (int i = 0; i < mContactList.size(); i++) {
            String letter = getFirstName(i);
            if (letter == null) {
                letter = "";
            }
            if (mSections.isEmpty() || !mSections.get(mSections.size() - 1).equals(letter)) {
                mSections.add(letter);
                mSectionStarts.add(i);
            }
            mItemSections.add(mSections.size() - 1);
        }
    }

    /** Takes a new list of rows, then sorts them and rebuilds the sections. */
    public void updateIndexer(List<T> contactList) {
        mContactList = contactList;
        updateIndexer();
    }

    /** The section of a letter, or -1 when no row has it. */
    public int getSectionForItem(String letter) {
        return mSections.indexOf(letter);
    }

    /** The first position of a section, or -1. */
    public int getPositionForSection(int section) {
        return section >= 0 && section < mSectionStarts.size() ? mSectionStarts.get(section) : -1;
    }

    /** The section of the row at a position, or -1. */
    public int getAlphaSession(int position) {
        return position >= 0 && position < mItemSections.size() ? mItemSections.get(position) : -1;
    }

    /** The letter of a section, or "" when there is none. */
    public String getSessionAlpha(int section) {
        return section >= 0 && section < mSections.size() ? mSections.get(section) : "";
    }

    public List<String> getSections() {
        return mSections;
    }
}
