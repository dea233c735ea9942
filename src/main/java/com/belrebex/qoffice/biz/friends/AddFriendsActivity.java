/*
 * Shows the ways to add a friend as two tappable rows. The search row opens SearchActivity in its
 * no-tab form with 11 and an empty string; the contacts row opens AddContactsFriendActivity.
 */
package com.belrebex.qoffice.biz.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.search.SearchActivity;
import com.belrebex.uban.R;

/**
 * Ways to add a friend: search by mobile number or pick from the phone's contacts.
 */
public class AddFriendsActivity extends SwipeBackActivity {

    /**
     * Static starter; the caller's activity is the context, and the int is stored as the "type"
     * extra.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, AddFriendsActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        initBack();
        // Each lambda captures this activity as the context of the screen it opens, so both
        // screens stack on top of this one.
        setOnClickListener(findViewById(R.id.search_layout), v -> SearchActivity.startActivityNoTab(this, 11, ""));
        setOnClickListener(findViewById(R.id.phone_contacts_layout),
                v -> startActivity(new Intent(this, AddContactsFriendActivity.class)));
    }
}
