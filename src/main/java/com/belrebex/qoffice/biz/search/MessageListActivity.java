/*
 * Shows a list of messages passed in through startActivity, titled with the given name, and opens
 * the chat for a tapped message. The list, name and key travel as intent extras. initView reads
 * them back and hands them to MessageAdapter. Item taps arrive through the ButterKnife click
 * binding.
 */
package com.belrebex.qoffice.biz.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Title:消息列表记录页面 </p>
 */
public class MessageListActivity extends SwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.list_view)
    ListView listView;


    private MessageAdapter adapter;

    private String name;
    private String key;
    private List<SimpleMessage> messageList;

    public static void startActivity(Context context, List<SimpleMessage> messageList, String name, String key) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // The cast throws ClassCastException unless the caller's list implementation is
        // Serializable, as ArrayList is.
        intent.putExtra("messageList", (Serializable) messageList);
        intent.putExtra("name", name);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // Binding must come after setContentView so the views exist, because initView then uses
        // titleTV and listView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initBack();
        name = getIntent().getStringExtra("name");
        key = getIntent().getStringExtra("key");
        messageList = (List<SimpleMessage>) getIntent().getSerializableExtra("messageList");
        titleTV.setText(name);
        adapter = new MessageAdapter(this, messageList, key);
        listView.setAdapter(adapter);

    }

    @OnItemClick(R.id.list_view) void onItemClick(int position){
        SimpleMessage message = (SimpleMessage)adapter.getItem(position);
        // members is null when SimpleMessage.transformMembers got no members. In that case the
        // chat opens with 1 and the message name; otherwise it opens with 2 and an empty name.
        if(message.members == null){
            ChatDetailActivity.startActivity(this, message.cid, message.name, 1, message.sendTime, false);
        } else {
            ChatDetailActivity.startActivity(this, message.cid, "", 2, message.sendTime,false);
        }
    }
}
