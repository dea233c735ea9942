/*
 * Shows incoming chat messages as a stack of bullet views anchored to the bottom of an inflated
 * container, with the newest at the bottom and older ones pushed upward. createBulletScreenView
 * adds one item live and animates the shift and fade-in, while setUnReadMessageList buffers models
 * and showBulletScreenView later turns the buffer into views and stacks them in one pass. Both the
 * buffer and the list of shown views are capped at MAX_ITEM, and the oldest entry is dropped
 * first. Hiding through setBulletScreenContainerShow discards both, and clearSource cancels the
 * last fade-in animator.
 */
package com.huawei.hwmchat.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕图container
 */
public class BulletScreenItemContainer extends RelativeLayout {

    /**
     * Cap shared by the buffered models and the list of shown views.
     */
    private static final int MAX_ITEM = 10;
    private RelativeLayout mBulletScreenContainer;
    /**
     * Time of the last accepted live message, used for the 200 ms throttle.
     */
    private long lastTimeStamp = 0;

    /**
     * 屏幕的bulletView集合，包含了当前屏幕显示的消息和已经添加进屏幕下一时刻就会立即显示的消息
     */
    private List<BulletScreenItemView> bulletScreenViewList = new ArrayList<>();

    /**
     * 缓存消息，屏幕不显示弹幕时后续来的消息缓存起来，待屏幕显示时放入bulletScreenViewList
     */
    private List<ChatItemModel> chatItemList = new ArrayList<>();
    /**
     * Most recent fade-in animator, kept so clearSource can cancel it.
     */
    private ObjectAnimator objectAnimator = null;

    public BulletScreenItemContainer(Context context) {
        super(context);
        init(context);
    }

    public BulletScreenItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BulletScreenItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BulletScreenItemContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.hwmconf_bullet_screen_container_layout,
                this, false);
        addView(inflateView);
        mBulletScreenContainer = findViewById(R.id.bullet_screen_container);
        // Starting visibility follows the global config flag.
        mBulletScreenContainer.setVisibility(ConfUIConfig.getInstance().isShowBulletScreen() ? VISIBLE : GONE);
    }

    /**
     * 清理资源
     */
    public void clearSource() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
    }

    /**
     * 新增一条消息到缓存集合中
     * 最多缓存10条
     *
     * @param chatItemModel ChatItemModel
     */
    public void setUnReadMessageList(ChatItemModel chatItemModel) {
        if (chatItemList != null) {
            chatItemList.add(chatItemModel);
            // The 11th buffered message evicts the first, so the newest 10 are kept.
            if (chatItemList.size() > MAX_ITEM) {
                chatItemList.remove(0);
            }
        }
    }

    /**
     * 创建弹幕消息view
     *
     * @param chatItemModel ChatItemModel
     */
    public void createBulletScreenView(ChatItemModel chatItemModel) {
        if (!ConfUIConfig.getInstance().isShowBulletScreen()) {
            return;
        }
        long currentTimeStamp = System.currentTimeMillis();
        // Messages within 200 ms of the last accepted one are dropped, not queued: with the last
        // at 1000, one at 1150 is dropped and one at 1250 is shown. If the clock has gone
        // backwards, the message is accepted and the timestamp reset.
        if (currentTimeStamp - lastTimeStamp < 200 && currentTimeStamp > lastTimeStamp) {
            return;
        }
        lastTimeStamp = currentTimeStamp;
        createBulletScreenItem(chatItemModel);
        if (mBulletScreenContainer != null && bulletScreenViewList != null) {
            // Posted so the new view has been laid out and getHeight returns its real height.
            mBulletScreenContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (bulletScreenViewList.size() > 1) {
                        // Each older view moves up by the new view's height over 200 ms;
                        // translationYBy adds to earlier moves, so the stack keeps rising.
                        for (int i = 0; i < bulletScreenViewList.size() - 1; i++) {
                            bulletScreenViewList.get(i).animate()
                                    .translationYBy(-bulletScreenViewList.get(bulletScreenViewList.size() - 1).getHeight())
                                    .setDuration(200).start();
                        }
                    }
                    if (bulletScreenViewList.size() > 0) {
                        // The newest view fades from 0 to 1 after the 200 ms shift, taking 100 ms.
                        objectAnimator = ObjectAnimator.ofFloat(bulletScreenViewList.get(bulletScreenViewList.size() - 1),
                                "alpha", 0f, 1f);
                        objectAnimator.setStartDelay(200);
                        objectAnimator.setDuration(100);
                        objectAnimator.start();
                    }
                }
            });
        }
    }

    private void createBulletScreenItem(ChatItemModel chatItemModel) {
        BulletScreenItemView bulletScreenItemView = new BulletScreenItemView(getContext());
        bulletScreenItemView.setmBulletScreenTxt(chatItemModel);
        // Starts transparent; the post in the caller fades it in.
        bulletScreenItemView.setAlpha(0f);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // All items are pinned to the bottom edge and overlap until translated upward.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (bulletScreenViewList != null && mBulletScreenContainer != null) {
            bulletScreenViewList.add(bulletScreenItemView);
            mBulletScreenContainer.addView(bulletScreenItemView, layoutParams);
            // Once the list grows past MAX_ITEM, the oldest view is dropped from both the
            // container and the list.
            if (bulletScreenViewList.size() > MAX_ITEM) {
                bulletScreenViewList.get(0).clearAnimation();
                mBulletScreenContainer.removeViewAt(0);
                bulletScreenViewList.remove(0);
            }
        }
    }

    /**
     * 是否展示弹幕容器，隐藏时清空已显示的弹幕和缓存消息
     *
     * @param isShow 是否展示
     */
    public void setBulletScreenContainerShow(boolean isShow) {
        if (mBulletScreenContainer != null && bulletScreenViewList != null && chatItemList != null) {
            if (isShow) {
                mBulletScreenContainer.setVisibility(VISIBLE);
            } else {
                // Hidden views and buffered messages are all discarded, so nothing reappears when
                // shown again.
                mBulletScreenContainer.setVisibility(INVISIBLE);
                mBulletScreenContainer.removeAllViews();
                bulletScreenViewList.clear();
                chatItemList.clear();
            }
        }
    }

    /**
     * 展示弹幕图列表显示
     * 把消息集合中最多10条弹幕添加到屏幕中显示
     */
    public void showBulletScreenView() {
        if (bulletScreenViewList != null && chatItemList != null && mBulletScreenContainer != null) {
            // Rebuilds the shown list from the buffered models in arrival order, then empties the
            // buffer.
            bulletScreenViewList.clear();
            for (int i = 0; i < chatItemList.size(); i++) {
                createBulletScreenItem(chatItemList.get(i));
            }
            chatItemList.clear();
            mBulletScreenContainer.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bulletScreenViewList.size(); i++) {
                        // The item i places from the bottom rises by the heights of the i items
                        // below it plus 2 px each: with 30 px items the offsets are 0, 32 and 64.
                        int layoutOffsetY = 0;
                        for (int j = 0; j < i; j++) {
                            layoutOffsetY = layoutOffsetY + bulletScreenViewList.get(bulletScreenViewList.size() - 1 - j).getHeight() + 2;
                        }
                        bulletScreenViewList.get(bulletScreenViewList.size() - 1 - i).animate().translationYBy(-layoutOffsetY).start();
                        // Fades in with the default animation duration, after the item was created
                        // transparent.
                        bulletScreenViewList.get(bulletScreenViewList.size() - 1 - i).animate().alpha(1).start();
                    }
                }
            });
        }
    }
}
