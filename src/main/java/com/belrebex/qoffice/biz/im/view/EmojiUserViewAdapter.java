/*
 * Binds each MsgEmojiInfo to an emoji icon and a comma-joined line of user names, and reports icon
 * taps to an EmojiUserView.MoreAction. The type is turned into an icon resource through
 * SmileUtils.mFaceMap1_4, and on a tap that resource is turned back into a type through
 * mFaceMap1_3. The list is the caller's own: modifyData adds or removes a UserInfo in place and
 * then notifies the RecyclerView of a change or a removal.
 */
package com.belrebex.qoffice.biz.im.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiUserViewAdapter extends RecyclerView.Adapter<EmojiUserViewAdapter.ViewHolder> {

    /**
     * Kept as passed in, so the caller and modifyData see and change the same list.
     */
    private final List<MsgEmojiInfo> mValues;

    private final EmojiUserView.MoreAction mListener;

    public EmojiUserViewAdapter(List<MsgEmojiInfo> values, EmojiUserView.MoreAction listener) {
        mValues = values;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.flowlayout_emoji_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        // The item's type must be a key of mFaceMap1_4, because the Integer found is unboxed to
        // int.
        final int iconRes = SmileUtils.mFaceMap1_4.get(mValues.get(position).getType());
        holder.imageView.setImageResource(iconRes);
        String userString = "";
        List<UserInfo> userInfos = holder.mItem.getUserInfos();
        // Joins names with a full-width comma and none after the last: A, B, C gives "A，B，C", and
        // an empty list gives "".
        for (int i = 0; i < userInfos.size(); i++) {
            if (i != userInfos.size() - 1) {
                userString = userString + userInfos.get(i).getName() + "，";
            } else {
                userString = userString + userInfos.get(i).getName();
            }
        }
        holder.mContentView.setText(userString);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = new UserInfo();
                // True when the user list is empty. Otherwise it is true only when the list holds
                // nothing equal to a freshly built UserInfo, so the result rests on
                // UserInfo.equals.
                boolean isClick = CollectionsUtil.isNotEmpty(userInfos) ? !userInfos.contains(userInfo) : true;
                // Turns the icon resource back into a type; the resource must be a key of
                // mFaceMap1_3.
                int type = SmileUtils.mFaceMap1_3.get(iconRes);
                if (null != mListener) {
                    mListener.onClickEmoji(type, position, isClick);
                }
            }
        });
    }

    /**
     * With an empty list and isClaick true, a new item of the given type is appended first, so
     * position should then be 0. With an empty list and isClaick false, nothing happens.
     */
    public void modifyData(int position, final int type, boolean isClaick) {
        UserInfo userInfo = new UserInfo();
        if (CollectionsUtil.isEmpty(mValues)) {
            if (isClaick) {
                MsgEmojiInfo info = new MsgEmojiInfo();
                info.setType(type);
                mValues.add(info);
            } else {
                return;
            }
        }
        List<UserInfo> userInfos = mValues.get(position).getUserInfos();
        if (isClaick) {
            if (userInfos == null) {
                // A list created here is stored back on the item, so the user added stays on it.
                userInfos = new ArrayList<>();
                mValues.get(position).setUserInfos(userInfos);
            }
            userInfos.add(userInfo);
        } else {
            // Removal matches by equals against a fresh UserInfo. If no users remain, the whole
            // item is dropped with notifyItemRemoved and the method returns before
            // notifyItemChanged.
            if (CollectionsUtil.isNotEmpty(userInfos)) {
                userInfos.remove(userInfo);
            }
            if (CollectionsUtil.isEmpty(userInfos)) {
                mValues.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // Reports 0 whenever CollectionsUtil finds the list empty.
        if (CollectionsUtil.isNotEmpty(mValues)) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;

        public MsgEmojiInfo mItem;

        public ImageView imageView;

        public TextView mContentView;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageView = mView.findViewById(R.id.emoji_icon);
            // The name view's id comes from the com.belrebex.hwm R class, while the layout and
            // icon ids come from com.belrebex.uban.
            mContentView = mView.findViewById(com.belrebex.hwm.R.id.name_tv);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }


}
