/*
 * Pager adapter for the search result pages that adds nothing to MailTabLaoutPagerAdapter. Its
 * fragments come from the list and its titles from the given string array resource.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The search result pages, one per search field.
 */
public class MailSearchPagerAdapter extends MailTabLaoutPagerAdapter {

    public MailSearchPagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments, int titlesArray) {
        super(context, fm, fragments, titlesArray);
    }
}
