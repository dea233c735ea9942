/*
 * Backs the add-or-edit tag list: position 0 is always a header with the tag name field and an
 * add-member row, and each later position shows one member of the current TagGroupVO. User actions
 * leave through MoreAction: tapping the add row passes a copy of the member list, long-pressing a
 * member passes that member, and name edits report whether the name is non-empty. Name edits are
 * written straight into the TagGroupVO the adapter holds, so getTagGroupVo returns the edited
 * name. setTagGroupVo swaps the whole model and redraws every row.
 */
package com.belrebex.qoffice.biz.tag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class AddOREditTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns TYPE_HEADER only for position 0 and TYPE_NORMAL for every other
     * position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private Context mContext;
    /**
     * May be null; the list then shows only the header, left unbound.
     */
    private TagGroupVO mTagGroupVo;
    private MoreAction mAction;

    public AddOREditTagAdapter(Context context, TagGroupVO vo, MoreAction action) {
        mContext = context;
        mTagGroupVo = vo;
        mAction = action;
    }

    /**
     * Both the header text and the member rows depend on the group, so the whole list is redrawn.
     */
    public void setTagGroupVo(TagGroupVO vo) {
        mTagGroupVo = vo;
        notifyDataSetChanged();
    }

    public TagGroupVO getTagGroupVo() {
        return mTagGroupVo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.add_or_edit_tag_header, parent, false));
        } else {
            return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.simple_list_item_4, parent, false));
        }
    }

    /**
     * Member rows are shifted by one for the header, so position 3 reads tag user index 2;
     * getItemCount only creates member rows when the group and its users exist, so only the header
     * path needs the null check.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            UserVo userVo = mTagGroupVo.getTagUsers().get(position - 1);
            normalViewHolder.bindValue(userVo);
        } else {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            if (mTagGroupVo != null) {
                addViewHolder.bindValue(mTagGroupVo);
            }
        }
    }

    /**
     * Always at least 1 for the header: a group with 4 users gives 5 rows, while a null group or
     * an empty user list gives 1.
     */
    @Override
    public int getItemCount() {
        if (mTagGroupVo == null) {
            return 1;
        }
        if (CollectionsUtil.isEmpty(mTagGroupVo.getTagUsers())) {
            return 1;
        }
        return mTagGroupVo.getTagUsers().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.img_avatar)
        AvatarImageView avatar;

        @BindView(com.belrebex.hwm.R.id.tv_title)
        TextView nameTv;

        NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The avatar is keyed by name and the uid as a string. A new long-click listener is set on
         * each bind, so a recycled row reports the user it now shows; returning true consumes the
         * long press.
         */
        private void bindValue(final UserVo userVo) {
            avatar.setAvatar(userVo.name, String.valueOf(userVo.uid));
            nameTv.setText(userVo.name);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mAction != null) {
                        mAction.onLongClickUser(userVo);
                    }
                    return true;
                }
            });
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_name_et)
        EditText tagNameEt;
        @BindView(R.id.member_layout)
        LinearLayout memberLayout;
        @BindView(com.belrebex.hwm.R.id.add_layout)
        LinearLayout addLayout;

        /**
         * Kept so the next bind can detach it; without that, a recycled header would keep older
         * watchers that write into an earlier TagGroupVO.
         */
        private TextWatcher mNameWatcher;

        AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindValue(final TagGroupVO tagGroupVO) {
            if (mNameWatcher != null) {
                tagNameEt.removeTextChangedListener(mNameWatcher);
            }
            tagNameEt.setText(tagGroupVO.getTagName());
            // Puts the caret after the last character, e.g. at 5 for a five-character name; an
            // empty name leaves the selection as setText left it.
            if (!TextUtils.isEmpty(tagGroupVO.getTagName())) {
                tagNameEt.setSelection(tagNameEt.getText().length());
            }
            // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession.
            addLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The callback gets a new list holding the current users, so adding or
                    // removing items in it leaves the group's own list unchanged; with no users it
                    // gets an empty list, not null.
                    if (mAction != null) {
                        ArrayList<UserVo> userVos = new ArrayList<>();
                        if (CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                            userVos.addAll(tagGroupVO.getTagUsers());
                        }
                        mAction.onClickAddUser(userVos);
                    }

                }
            });

            // The member section is hidden whenever the group has no users.
            if (CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                memberLayout.setVisibility(View.VISIBLE);
            } else {
                memberLayout.setVisibility(View.GONE);
            }

            // The previous watcher is removed on every bind, and setText above runs before the new
            // one is attached, so the initial text does not trigger onStatusChange.
            mNameWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The stored name is trimmed, so "  a " is saved as "a", and a name of only
                    // spaces counts as empty and reports false to onStatusChange.
                    if (editable != null) {
                        tagGroupVO.setTagName(editable.toString().trim());
                        if (mAction != null) {
                            mAction.onStatusChange(!TextUtils.isEmpty(tagGroupVO.getTagName()));
                        }
                    }
                }
            };
            tagNameEt.addTextChangedListener(mNameWatcher);
        }
    }

    /**
     * Callbacks to the host screen; every call site checks mAction for null, so without an action
     * the rows simply do nothing.
     */
    public interface MoreAction {

        void onClickAddUser(ArrayList<UserVo> userVos);

        void onLongClickUser(UserVo userVo);

        void onStatusChange(boolean enable);
    }

}
