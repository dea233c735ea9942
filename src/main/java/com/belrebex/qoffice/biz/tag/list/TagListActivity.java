/*
 * Hosts a TagListFragment, created with its header-space flag set to true, inside content_layout,
 * on a swipe-back screen with the back control set up by initBack.
 */
package com.belrebex.qoffice.biz.tag.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

public class TagListActivity extends SwipeBackActivity {

    private TagListFragment fragment;

    public static void start(Context context){
        Intent intent = new Intent(context, TagListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        ButterKnife.bind(this);
        initBack();

        fragment = TagListFragment.newInstance(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(com.belrebex.hwm.R.id.content_layout,fragment);
        // Each onCreate, including after recreation, replaces the content with a fresh fragment;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        transaction.commitAllowingStateLoss();

    }
}
