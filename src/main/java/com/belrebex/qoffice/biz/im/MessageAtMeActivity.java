/*
 * Lists the messages that mention the user, read from the local database, and opens the chat at a
 * tapped message. onCreate binds the views, then initView creates the adapter over a shared list,
 * prepares an empty view and subscribes to loadFromDb. The subscription is added to the activity's
 * mCompositeSubscription. When the result arrives, onNext replaces the list's contents and
 * refreshes the adapter.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.MessageAtMeAdapter;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class MessageAtMeActivity extends SwipeBackActivity {

    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;

    private MessageAtMeAdapter adapter;

    /**
     * The adapter holds this same list object, so it is only ever changed in place. Assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<MessageVo> messageList = new ArrayList<>();

    public static void startActivity(Context context){
        Intent intent = new Intent(context, MessageAtMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_message_atme);
        // Binding must follow setContentView and come before initView, which uses recyclerView.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        initBack();
        adapter = new MessageAtMeAdapter(this, messageList);

        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                // The chat opens at the tapped message's cid and send time.
                MessageVo messageVo = (MessageVo) item;
                ChatDetailActivity.startActivity(MessageAtMeActivity.this, messageVo.cid, "", 2,
                        messageVo.sendTime,false);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object item, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        StandardEmptyView emptyView = new StandardEmptyView(this);
        emptyView.setImageRes(R.drawable.empty_activity);

        emptyView.setTitle(R.string.at_me_empty);
        emptyView.setMainButtonVisibility(View.GONE);
        recyclerView.setEmptyParentLevel(2);

        mCompositeSubscription.add(loadFromDb()
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<MessageVo>>() {
                    @Override
                    public void onNext(List<MessageVo> value) {
                        // The empty view is handed to the list only once a query result arrives,
                        // so it is not attached while loading.
                        recyclerView.setEmptyView(emptyView);
                        messageList.clear();
                        messageList.addAll(value);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private Observable<List<MessageVo>> loadFromDb(){
        // The query runs when subscribed and emits one list, then completes. Under RxJava 2, a
        // null result or a thrown exception reaches onError instead of onNext.
        return Observable.create(emitter -> {
            List<MessageVo> messageVoList = DatabaseManager.getInstance().getGroupMessageManager()
                    .queryAtMe();
            emitter.onNext(messageVoList);
            emitter.onComplete();
        });
    }

}
