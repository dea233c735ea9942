/*
 * Takes a group id and a message id and asks the conversation manager for that message's read
 * state. On success it puts the unread and read counts in the title and lists the names of the
 * unread members. Nothing is drawn until the callback arrives.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.vo.UnreadMemberVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Who has and who has not read one group message.
 */
public class MessageUnreadActivity extends SwipeBackActivity {

    public static void startActivity(Context context, long cid, long mid, String content, int type) {
        Intent intent = new Intent(context, MessageUnreadActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("mid", mid);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_unread);
        initBack();
        // Absent extras fall back to 0.
        long cid = getIntent().getLongExtra("cid", 0);
        long mid = getIntent().getLongExtra("mid", 0);
        final TextView titleView = (TextView) findViewById(R.id.title);
        final ListView unreadList = (ListView) findViewById(R.id.listview);
        // The manager takes the group id as a string, so the long extra is converted back.
        ServiceManager.getInstance().getConversationManager().getUnreadMembers(String.valueOf(cid), mid,
                new DefaultCallback<UnreadMemberVo>(this) {
                    @Override
                    protected void onDataSuccess(UnreadMemberVo value) {
                        // A null list in the result counts as empty, so the screen shows 0 rather
                        // than failing.
                        List<GroupMemberVo> unread = value.getUnreadList() == null ? new ArrayList<>() : value.getUnreadList();
                        int readCount = value.getReadList() == null ? 0 : value.getReadList().size();
                        // With 3 unread and 5 read, the title is the unread_count text filled with
                        // "3", then " / ", then the readed text followed by "5".
                        titleView.setText(getString(R.string.unread_count, String.valueOf(unread.size()))
                                + " / " + getString(R.string.readed) + readCount);
                        List<String> names = new ArrayList<>();
                        for (GroupMemberVo member : unread) {
                            names.add(member.name);
                        }
                        // Only unread members are listed, one name per row, in the platform's
                        // simple list item.
                        unreadList.setAdapter(new ArrayAdapter<>(MessageUnreadActivity.this,
                                android.R.layout.simple_list_item_1, names));
                    }
                });
    }
}
