/*
 * Lists people for a mail contact screen, mixing section title rows (type 0) with person rows
 * (types 1 to 4). Each row kind uses its own view holder, stored as the view tag when the view is
 * inflated. Person rows show a name and address with the search key highlighted, an avatar and a
 * divider, and pass row and send-button taps to MoreAction. setData swaps in a new list and, in
 * its two-argument form, also the highlight key, then redraws.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.mail.R;
import com.belrebex.mail.vo.PeopleListVo;
import com.belrebex.router.model.IUserVo;

import java.util.List;

public class PeopleListAdapter extends MyBaseAdapter<PeopleListVo> {

    /**
     * Inflates the title and person row layouts.
     */
    private LayoutInflater inflater;

    private Context context;
    private MoreAction moreAction;
    /**
     * The account's own address; a person whose email equals it gets the mail_myself suffix. It
     * must be non-null, since equals is called on it.
     */
    private String myMail;
    /**
     * Search text highlighted in names and addresses; stays empty until the two-argument setData
     * sets it.
     */
    private String key = "";

    public PeopleListAdapter(Context context, String myMail, MoreAction moreAction, List<PeopleListVo> list) {
        super(context, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.moreAction = moreAction;
        this.myMail = myMail;
    }

    /**
     * Keeps the caller's list reference without copying it and leaves the current highlight key
     * unchanged.
     */
    public void setData(List<PeopleListVo> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    public void setData(List<PeopleListVo> mList, String key) {
        this.mList = mList;
        this.key = key;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        PeopleListVo people = mList.get(position);
        return people.getType();
    }

    /**
     * Five types match the values 0 to 4 that getView handles; ListView requires every
     * getItemViewType result to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final PeopleListVo people = mList.get(position);
        int viewType = people.getType();
        // A view is inflated only when none is recycled; a recycled view comes from a row of the
        // same type, so its tag already holds the matching holder.
        if (view == null) {
            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.title_item, null);
                    TitleViewHolder vh1 = new TitleViewHolder(view);
                    view.setTag(vh1);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    view = inflater.inflate(R.layout.item_people_list, null);
                    UserViewHolder vh2 = new UserViewHolder(view);
                    view.setTag(vh2);
                    break;
                default:
                    break;
            }

        }
        switch (viewType) {
            case 0:
                TitleViewHolder holder1 = (TitleViewHolder) view.getTag();
                holder1.title.setText(people.getTitle());

                break;
            case 1:
            case 2:
            case 3:
            case 4:
                IUserVo userVo = people.getUserVo();
                UserViewHolder holder2 = (UserViewHolder) view.getTag();

                // An empty name is replaced by the email on the model itself, so the avatar below
                // and later binds also see the email.
                if (TextUtils.isEmpty(people.getName())) {
                    people.setName(people.getEmail());
                }
                String name;
                // A linked IUserVo supplies the shown name instead of the stored one.
                if (userVo == null) {
                    name = people.getName();
                } else {
                    name = userVo.getName();
                }

                if (!TextUtils.isEmpty(name)) {
                    name = name.replace("'", "");
                }
                if (myMail.equals(people.getEmail())) {
                    name = name + context.getString(R.string.mail_myself);
                }

                // Name and address are highlighted against key in c_brand; empty values are passed
                // as empty text.
                CommonUtils.showHighlightText(holder2.name, TextUtils.isEmpty(name) ? "" : name, key, R.color.c_brand);
                CommonUtils.showHighlightText(holder2.mail, TextUtils.isEmpty(people.getEmail()) ? "" : people.getEmail(), key, R.color.c_brand);
                // Listeners are reset on each bind so they capture the person at the current
                // position.
                holder2.item.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (moreAction != null) {
                            moreAction.onPeopleClick(people);
                        }
                    }
                });
                holder2.send.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (moreAction != null) {
                            moreAction.onSendClick(people);
                        }
                    }
                });
                // The avatar uses the stored name, not the display name, and gets the user's uid
                // only when an IUserVo is linked.
                if (userVo == null) {
                    holder2.avatarImg.setAvatar(people.getName(), null);
                } else {
                    holder2.avatarImg.setAvatar(people.getName(), userVo.getUid());
                }
                // The divider is hidden on the last row and on any row whose next entry has a
                // non-empty title. Example: for title, A, B, title, C, with person rows carrying
                // no title, only A shows its line.
                if (position == getCount() - 1) {
                    holder2.line.setVisibility(View.GONE);
                } else {
                    holder2.line.setVisibility(View.VISIBLE);
                }
                if (position < getCount() - 1) {
                    PeopleListVo ppv = mList.get(position + 1);
                    if (ppv != null) {
                        if (!TextUtils.isEmpty(ppv.getTitle())) {
                            holder2.line.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            default:
                break;
        }
        return view;
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves.
        return i;
    }

    public interface MoreAction {
        void onPeopleClick(PeopleListVo people);

        void onSendClick(PeopleListVo people);
    }

    /**
     * Holder for person rows; its views are looked up once, when the row is inflated.
     */
    class UserViewHolder {
        View line;
        TextView name;
        TextView mail;
        View send;
        RelativeLayout item;
        AvatarImageView avatarImg;

        UserViewHolder(View view) {
            line = view.findViewById(R.id.line);
            name = (TextView) view.findViewById(R.id.tv_title);
            mail = (TextView) view.findViewById(R.id.tv_sub_title);
            send = view.findViewById(R.id.im_people_list_mail);
            item = (RelativeLayout) view.findViewById(R.id.rl_people_list);
            avatarImg = (AvatarImageView) view.findViewById(R.id.img_avatar);
        }
    }

    class TitleViewHolder {
        TextView title;

        TitleViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
