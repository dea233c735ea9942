/*
 * Screen for creating a tag group or editing an existing one, chosen by whether a TagGroupVO
 * arrives in the intent. The adapter holds the editable name and members and reports through
 * MoreAction whether saving is allowed, which toggles the right-hand button. Pressing it reads the
 * group back from the adapter and sends it to the presenter's add or save. The presenter answers
 * through the EditTagView callbacks, which post an EventBus event and close the screen. Members
 * are picked in SelectPersonActivity and come back in onActivityResult.
 */
package com.belrebex.qoffice.biz.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.eventbus.EventTagListChange;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.tag.adapter.AddOREditTagAdapter;
import com.belrebex.qoffice.biz.tag.presenter.EditTagPresenter;
import com.belrebex.qoffice.biz.tag.presenter.EditTagView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddOrEditTagActivity extends SwipeBackActivity<EditTagPresenter> implements EditTagView,
        AddOREditTagAdapter.MoreAction {
    /**
     * Request code that onActivityResult matches to recognise the member picker's result.
     */
    private static final int REQUEST_CODE_SELECT_MEMBER = 30004;
    private static final int TAG_NAME_MAX_LIMIT = 16;
    @BindView(R.id.back)
    FontIcon back;

    @BindView(com.belrebex.uban.R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(com.belrebex.uban.R.id.right_tv)
    TextView rightTv;
    @BindView(com.belrebex.uban.R.id.title_bar)
    TitleTopBar titleBar;
    private TagGroupVO tagGroupVO;
    private AddOREditTagAdapter mAdapter;

    /**
     * Starts true and is cleared in onCreate when no group is passed; it picks between the
     * presenter's save and add.
     */
    private boolean isEdit = true;

    /**
     * Passing null for tagGroupVO opens the screen in add mode.
     */
    public static void startActivity(Context context, TagGroupVO tagGroupVO) {
        Intent intent = new Intent(context, AddOrEditTagActivity.class);
        intent.putExtra("tagGroupVO", tagGroupVO);
        context.startActivity(intent);
    }

    @Override
    public EditTagPresenter createPresenter() {
        return new EditTagPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // A missing extra gives null here, which switches to add mode with a blank group and the
        // new-tag title.
        tagGroupVO = (TagGroupVO) getIntent().getSerializableExtra("tagGroupVO");
        if (tagGroupVO == null) {
            isEdit = false;
            titleBar.setTitle(com.belrebex.uban.R.string.tag_receiver_new);
            tagGroupVO = new TagGroupVO();
        }
        initListener();
        initEditUI();
        // The button stays disabled until the adapter reports through onStatusChange that the form
        // can be saved.
        rightTv.setEnabled(false);
    }

    private void initEditUI() {
        mAdapter = new AddOREditTagAdapter(this, tagGroupVO, this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
    }

    private void initListener() {
        setOnClickListener(rightTv, v -> {
            // The adapter's copy holds the user's edits, so it replaces the field before
            // validation; an empty name shows an error and sends no request.
            tagGroupVO = mAdapter.getTagGroupVo();
            if (TextUtils.isEmpty(tagGroupVO.getTagName())) {
                showError(getString(com.belrebex.uban.R.string.tag_title_input_hint));
                return;
            }
            if (isEdit) {
                getPresenter().save(tagGroupVO);
            } else {
                getPresenter().add(tagGroupVO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_MEMBER:
                    // The picked list replaces the whole member list rather than being merged, and
                    // the adapter is given the updated group.
                    List<UserVo> userVoList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    tagGroupVO.setTagUsers(userVoList);
                    mAdapter.setTagGroupVo(tagGroupVO);
                    break;
            }
        }
    }

    @Override
    public void onAddSuccess() {
        showToast(getString(R.string.save_success));
        // Posts an event that carries no group data.
        EventTagListChange eventTagListChange = new EventTagListChange();
        EventBus.getDefault().post(eventTagListChange);
        finish();
    }

    @Override
    public void onSaveSuccess() {
        showToast(getString(R.string.save_success));
        // The saved group travels as changeTag, which TagDetailActivity uses to refresh its title
        // and member list.
        EventTagGroupChange eventTagGroupChange = new EventTagGroupChange();
        eventTagGroupChange.changeTag = tagGroupVO;
        EventBus.getDefault().post(eventTagGroupChange);
        finish();
    }

    @Override
    public void onClickAddUser(ArrayList<UserVo> userVos) {
        // The current members go to the picker, whose result returns under
        // REQUEST_CODE_SELECT_MEMBER.
        SelectPersonActivity.startCommonActivityForResult(this, 0, 1, 1000, 1, 17, userVos, 1,
                REQUEST_CODE_SELECT_MEMBER);
    }

    @Override
    public void onLongClickUser(UserVo userVo) {
        // Removal happens only after the user confirms, and only when the group has members; the
        // user is removed by equality from the group's own list, which the adapter then redraws.
        ShowDialogUtil.showDialog(this, getString(com.belrebex.uban.R.string.tag_delete_user), () -> {
            if (tagGroupVO != null && CollectionsUtil.isNotEmpty(tagGroupVO.getTagUsers())) {
                tagGroupVO.getTagUsers().remove(userVo);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStatusChange(boolean canSave) {
        rightTv.setEnabled(canSave);
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_edit_tag;
    }
}
