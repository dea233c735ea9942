/*
 * Receives a UserVo list through the users extra and shows each name as one row of a ListView
 * built in code, with no layout file.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chosen members who cannot receive the bonus.
 */
public class UnValidUsersActivity extends AppBaseActivity {

    /**
     * A new ArrayList of the users goes into the intent, so the caller's own list is not the one
     * handed over.
     */
    public static void startActivity(Context context, List<UserVo> users) {
        Intent intent = new Intent(context, UnValidUsersActivity.class);
        IntentWrapper.putExtra(intent, "users", new ArrayList<>(users));
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no list is found, the null check below leaves names empty and the screen shows no
        // rows.
        List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "users");
        List<String> names = new ArrayList<>();
        if (users != null) {
            for (UserVo user : users) {
                names.add(user.name);
            }
        }
        ListView listView = new ListView(this);
        // simple_list_item_1 shows one text per row, with names in input order.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(listView);
    }
}
