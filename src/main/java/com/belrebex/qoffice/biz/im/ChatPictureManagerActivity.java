/*
 * Shows every image message of one conversation as a picture wall grouped by time. onCreate looks
 * up the conversation by the "cid" extra and loads its locally stored image messages into mList.
 * dataTransform rebuilds pictureList (month groups plus a trailing recent-week group) and urls (a
 * flat list of pictures) from mList, and the adapter reads both lists. When nothing is stored
 * locally, or on pull-to-refresh, getData asks the conversation for more image messages, and
 * handData prepends them to mList before regrouping. setMask toggles the watermark overlay and
 * runs again on conversation-change events.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.im.adapter.PictureManagerAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.vo.PictureManagerVo;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatPictureManagerActivity extends SwipeBackActivity {
    private PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private PictureManagerAdapter adapter;
    private StandardEmptyView emptyView;
    private String mCid;
    private IConversation mConversation;
    /**
     * Source list of image messages; pictureList and urls are rebuilt from it by dataTransform, so
     * it is changed first and then regrouped.
     */
    private List<MessageVo> mList;
    /**
     * Reused by dataTransform to read the month and year of each send time instead of creating a
     * Calendar per message.
     */
    private Calendar cal;
    private ChatBgView mMaskView;
    /**
     * Both lists are handed to the adapter by reference, so dataTransform clears and refills these
     * same instances rather than replacing them.
     */
    private ArrayList<PictureManagerVo> pictureList = new ArrayList<>();
    private ArrayList<PictureVo> urls = new ArrayList<>();

    /**
     * Opens the picture manager for conversation id cid; onCreate reads it back under the same
     * "cid" key.
     */
    public static void startActivity(Context context, String cid) {
        Intent intent = new Intent(context, ChatPictureManagerActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_photo_manager);
        mCid = getIntent().getStringExtra("cid");

        mConversation = ServiceManager.getInstance().getConversationManager().getConversation(mCid);

        // Without a known conversation there is nothing to show, so the activity closes before any
        // setup that would dereference it.
        if (mConversation == null) {
            finish();
            return;
        }

        // Order matters: initView finds the views that initData wires up, and setMask needs the
        // adapter created in initData.
        initBack();
        initView();
        initData();
        setMask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only events flagged isBackMask re-evaluate the watermark.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.isBackMask)
            setMask();
    }

    private void initView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.chat_list);
        emptyView = (StandardEmptyView) findViewById(R.id.no_pic_emptyview);
        mMaskView = (ChatBgView) findViewById(R.id.water);
        emptyView.setTitle(com.belrebex.hwm.R.string.group_pic_empty_tip);
        emptyView.setSubTitle(com.belrebex.hwm.R.string.group_pic_empty_sub_tip);
        emptyView.setImageRes(com.belrebex.hwm.R.drawable.empty_qtp);
    }

    /**
     * Resets the adapter's mask flag, then turns it on together with the overlay view only when
     * the conversation asks for a mask and isSystemShowWater("im") is false. Conversation types
     * other than 1 and 2 leave the overlay's visibility as it was.
     */
    private void setMask() {
        adapter.setMask(false);
        // conversation type 2: group, 1: single
        if (mConversation.getConversationType() == 2) {
            GroupVo group = null;
            // cid is parsed as a group id; a non-numeric id or any lookup failure is swallowed and
            // leaves group null, which hides the overlay.
            try {
                group = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid));
            } catch (Throwable e) {
            }
            if (group != null && group.backMask && !AccountUtils.getInstance().isSystemShowWater("im")) {
                adapter.setMask(true);
                mMaskView.setVisibility(View.VISIBLE);
            } else {
                mMaskView.setVisibility(View.GONE);
            }
        } else if (mConversation.getConversationType() == 1) {
            Single single = ServiceManager.getInstance().getConversationManager().getSingleConversation(mCid);
            // A null or zero mask type means no mask for a single chat.
            if (single.getMaskType() != null &&  single.getMaskType() > 0 && !AccountUtils.getInstance().isSystemShowWater("im")) {
                adapter.setMask(true);
                mMaskView.setVisibility(View.VISIBLE);
            } else {
                mMaskView.setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        cal = Calendar.getInstance();
        // message type 2: image
        if (mConversation.getConversationType() == 2) {
            mList = DatabaseManager.getInstance().getGroupMessageManager().queryByCidAndType(mCid, 2);
        } else {
            mList = DatabaseManager.getInstance().getSingleMessageManager().queryByCidAndType(mCid, 2);
        }
        // Lets later code add to and size mList without null checks.
        if (null == mList) {
            mList = new ArrayList<>();
        }
        dataTransform();
        adapter = new PictureManagerAdapter(this, pictureList, urls);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setEmptyView(emptyView);
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setDisableScrollingWhileRefreshing(false);
        mPullRefreshListView.setNeedAutoSetSelection(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });

        // Nothing stored locally means fetching from the conversation at once; otherwise the list
        // scrolls to the last group, which is the recent-week group when that group has entries.
        if (mList.size() == 0) {
            getData(false);
        } else {
            mListView.setSelection(pictureList.size() - 1);
        }
    }

    private void getData(final boolean isRefresh) {
        // The first message's id serves as the anchor for the request; an empty list sends 0.
        long mTime = mList.size() > 0 ? mList.get(0).messageId : 0;
        mConversation.getMessageByType(mTime, 2, new DefaultCallback<List<MessageVo>>(ChatPictureManagerActivity.this) {

            @Override
            protected void onDataSuccess(final List<MessageVo> data) {
                handData(data, isRefresh);
            }

            @Override
            public void onException(int code, String msg) {
                super.onException(code, msg);
                handData(null, isRefresh);
            }
        });
    }

    /**
     * Null or empty results only end the pull-to-refresh indicator, after the same one-second
     * delay used for real data, and leave the lists untouched. New messages are prepended to
     * mList; refresh results are also sorted before regrouping, while the initial load is
     * regrouped in the order received.
     */
    private void handData(final List<MessageVo> data, final boolean isRefresh) {
        if (null == data || data.size() <= 0) {
            if (isRefresh) {
                Freeza.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshListView.onRefreshComplete(false, true);
                    }
                }, 1 * 1000);
            }
            return;
        }
        if (isRefresh) {
            Freeza.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshListView.onRefreshComplete(false, true);
                    mList.addAll(0, data);
                    if (mList.size() > 0)
                        Collections.sort(mList);
                    dataTransform();
                    refresh();
                }
            }, 1 * 1000);
        } else {
            mList.addAll(0, data);
            dataTransform();
            refresh();
        }
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Messages sent after the date TimeUtils.getWeekdayBeforeDate returns for now go to the week
     * group, which is appended last and only if non-empty. Every other message opens a new month
     * group whenever its month or year differs from the previous non-week message, so only
     * consecutive runs merge: months 0, 0, 2 of one year give two groups titled with month+1, that
     * is 1 and 3.
     */
    private void dataTransform() {
        pictureList.clear();
        urls.clear();
        PictureManagerVo week = new PictureManagerVo();
        week.setTime(getResources().getString(com.belrebex.hwm.R.string.this_week));

        PictureManagerVo nvo = new PictureManagerVo();
        Date mday = TimeUtils.getWeekdayBeforeDate(new Date());
        // 13 lies outside Calendar.MONTH's 0-11 range, so the first non-week message always opens
        // a group.
        int oldmonth = 13;
        int oldYear = 0;
        for (MessageVo message : mList) {
            Date date = new Date(message.getSendTime());
            cal.setTime(date);
            int month = cal.get(Calendar.MONTH);
            int year = cal.get(Calendar.YEAR);

            if (mday.before(date)) {
                week.getMessageVoList().add(message);
            } else if (month == oldmonth && year == oldYear) {
                nvo.getMessageVoList().add(message);
            } else {
                nvo = new PictureManagerVo();
                nvo.setTime(String.format(getResources().getString(com.belrebex.hwm.R.string.picture_title_time), year, (month + 1)));
                nvo.getMessageVoList().add(message);
                pictureList.add(nvo);
                // Date.getMonth and getYear()+1900 read the same default-time-zone fields as cal,
                // so they equal month and year for the next comparison.
                oldmonth = date.getMonth();
                oldYear = date.getYear() + 1900;
            }
            // Each message with a picture is added to urls in mList order, week messages included,
            // with its URL taken from the message content.
            PictureVo v = ((ImageMessageVo) message).picture;
            if (null != v) {
                v.setUrl(message.content);
                urls.add(v);
            }
        }
        if (week.getMessageVoList().size() != 0) {
            pictureList.add(week);
        }
    }
}
