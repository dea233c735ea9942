/*
 * Read-only screen showing a tag group's name and members, with a menu offering edit or delete.
 * Edit opens AddOrEditTagActivity with the current group. Delete asks for confirmation, then calls
 * TagManager, and TagGroupDeleteObserver reports the result. The activity listens on EventBus for
 * EventTagGroupChange, so a save on the edit screen updates the title and members shown here.
 */
package com.belrebex.qoffice.biz.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonListDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.qoffice.biz.contacts.data.impl.TagManager;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TagDetailActivity extends SwipeBackActivity {
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private TagGroupVO tagGroupVO;
    private CommonListDialog mDialog;
    private UserAdapter mAdapter;

    public static void start(Context context, TagGroupVO tagGroupVO) {
        Intent intent = new Intent(context, TagDetailActivity.class);
        intent.putExtra("tagGroupVO", tagGroupVO);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so group-change events reach
        // onEventMainThread only while the screen exists.
        EventBus.getDefault().register(this);
        initBack();
        // Without a group there is nothing to show, so the screen closes at once.
        if (getIntent().hasExtra("tagGroupVO")) {
            tagGroupVO = (TagGroupVO) getIntent().getSerializableExtra("tagGroupVO");
            titleBar.setTitle(tagGroupVO.getTagName());
            mAdapter = new UserAdapter(this, tagGroupVO.getTagUsers());
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(mAdapter);
        } else {
            finish();
        }
    }

    @OnClick(com.belrebex.hwm.R.id.more_icon)
    public void onViewClicked() {
        // Held in a named local so the nested listeners can reach the activity.
        TagDetailActivity activity = this;
        String[] items = new String[]{getString(com.belrebex.hwm.R.string.yb_edit), getString(R.string.tag_delete)};
        mDialog = new CommonListDialog(this, "", items, (parent, view, position, id) -> {
            // The chosen item is recognised by comparing its text with the same resource strings,
            // not by its position.
            if (items[position].equals(activity.getString(com.belrebex.hwm.R.string.yb_edit))) {
                AddOrEditTagActivity.startActivity(activity, tagGroupVO);
            } else if (items[position].equals(activity.getString(R.string.tag_delete))) {
                ShowDialogUtil.showDialog(activity, getString(R.string.tag_delete_hint),
                        () -> activity.delete(tagGroupVO.getBId()));
            }
            // The menu closes after any choice; the delete confirmation is a separate dialog.
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * Deletes the group on the server under the current organisation id. The subscription is kept
     * in mCompositeSubscription, and the observer handles success and failure.
     */
    public void delete(final long id) {
        mCompositeSubscription.add(TagManager.getInstance()
                .delTagGroup(AccountManager.getInstance().getCurrentOrgId(), id)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new TagGroupDeleteObserver(this, id)));
    }

    /**
     * EventBus delivers this on the main thread. An event without a changeTag, such as the
     * deletion notice, is ignored; otherwise the new group becomes current, so later edits and
     * deletes use it.
     */
    public void onEventMainThread(EventTagGroupChange eventTagGroupChange) {
        TagGroupVO tagGroupVO = eventTagGroupChange.changeTag;
        if (tagGroupVO != null) {
            this.tagGroupVO = tagGroupVO;
            titleBar.setTitle(tagGroupVO.getTagName());
            mAdapter.update(tagGroupVO.getTagUsers());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class UserAdapter extends CommonAdapter<UserVo> {

        public UserAdapter(final Context pContext, final List<UserVo> pDatas) {
            super(pContext, R.layout.simple_list_item_4, pDatas);
        }

        public void update(List<UserVo> datas) {
            // Swaps in the new list reference instead of copying its items, then redraws every
            // row.
            mDatas = datas;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(final ViewHolder pHolder, final UserVo pItem) {
            AvatarImageView userAvatar = (AvatarImageView) pHolder.getView(com.belrebex.hwm.R.id.img_avatar);
            // The avatar is built from the user's name and uid, with the uid turned into a string.
            userAvatar.setAvatar(pItem.name, String.valueOf(pItem.uid));
            TextView userName = (TextView) pHolder.getView(com.belrebex.hwm.R.id.tv_title);
            userName.setText(pItem.name);
        }

    }
}
