package com.huawei.hwmconf.presentation.view.component;

public class SideBar {
    private Object onTouchingLetterChangedListener;

    private Object chooseLetter;

    private java.util.List alphabetArray;

    private Object visibility;

    public void setOnTouchingLetterChangedListener(Object onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setChooseLetter(Object chooseLetter) {
        this.chooseLetter = chooseLetter;
    }

    public void setAlphabetArray(java.util.List alphabetArray) {
        this.alphabetArray = alphabetArray;
    }

    public void setVisibility(Object visibility) {
        this.visibility = visibility;
    }

}
