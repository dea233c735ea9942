/*
 * Shows emoji reactions as a RecyclerView whose items flow left to right and wrap onto new lines.
 * Construction installs an MFlexboxLayoutManager. setData then attaches an EmojiUserViewAdapter
 * over the given list. notifyItemChanged forwards to that adapter and does nothing until setData
 * has run.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;

import java.util.List;

public class EmojiUserView extends RecyclerView {

    private Context mContext;

    private EmojiUserViewAdapter adapter;

    public EmojiUserView(Context context) {
        this(context, null);
    }

    public EmojiUserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiUserView(Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initLayoutManager();

    }


    /**
     * Row direction with wrapping and start justification lays items out like words in a
     * paragraph.
     */
    private void initLayoutManager() {
        MFlexboxLayoutManager layoutManager = new MFlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(
                FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        setLayoutManager(layoutManager);
    }

    /**
     * Each call builds a new adapter over the given list, replacing any earlier adapter.
     */
    public void setData(List<MsgEmojiInfo> values, MoreAction listener) {
        adapter = new EmojiUserViewAdapter(values, listener);
        setAdapter(adapter);
    }

    public void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }


    /**
     * Receives the emoji type mapped back from the tapped icon, the bound item position, and the
     * adapter's flag telling whether the tap should add a reaction.
     */
    public interface MoreAction {

        void onClickEmoji(int type, int position, boolean isClick);
    }
}
