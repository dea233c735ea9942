/*
 * Shows the tag groups in a RecyclerView and keeps them current. onCreateView binds views,
 * registers on EventBus, attaches a TagAdapter given the tagGroupVOS list and asks the presenter
 * for tags, and onGetTagList refills that same list. A long press leads through a confirmation
 * dialog to the presenter's delete, and success is broadcast as an EventTagGroupChange, which this
 * fragment also receives to drop the row. EventTagListChange triggers a full reload, and the
 * EventBus registration is undone in onDestroyView.
 */
package com.belrebex.qoffice.biz.tag.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.eventbus.EventTagListChange;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.tag.TagDetailActivity;
import com.belrebex.qoffice.biz.tag.list.adapter.TagAdapter;
import com.belrebex.qoffice.biz.tag.list.presenter.TagListPresenter;
import com.belrebex.qoffice.biz.tag.list.presenter.TagListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TagListFragment extends BaseFragment<TagListPresenter> implements TagListView, TagAdapter.MoreAction,ScrollingViewChild {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TagAdapter mAdapter;


    /**
     * Filled in place and never reassigned; the adapter receives this list at creation and is
     * afterwards only told to refresh.
     */
    private List<TagGroupVO> tagGroupVOS=new ArrayList<>();

    /**
     * Stores the flag in the arguments under the key "handerSpace".
     */
    public static TagListFragment newInstance(boolean needHander) {
        TagListFragment selectDeptFragment = new TagListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("handerSpace", needHander);
        selectDeptFragment.setArguments(bundle);
        return selectDeptFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public TagListPresenter createPresenter() {
        return new TagListPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so recyclerView is set before the
        // adapter is attached to it.
        View view= super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        // Paired with unregister in onDestroyView so each view lifetime registers once; greenrobot
        // EventBus throws when a subscriber registers twice.
        EventBus.getDefault().register(this);
        mAdapter=new TagAdapter(getActivity(),tagGroupVOS,this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getPresenter().getTagList();
        return view;
    }

    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.fragment_tag_list;
    }

    @Override
    public void onGetTagList(List<TagGroupVO> groupVOS) {
        // Clearing first means a null or empty result leaves the list empty instead of showing
        // stale tags.
        tagGroupVOS.clear();
        if(CollectionsUtil.isNotEmpty(groupVOS)){
            tagGroupVOS.addAll(groupVOS);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onDeleteSuccess(long tagId) {
        showToast(getString(R.string.delete_success));
        // Only the id is known here, so a TagGroupVO built from it is posted; the removal in
        // onEventMainThread depends on TagGroupVO equality matching this object to the listed
        // group.
        TagGroupVO groupVO=new TagGroupVO(tagId);
        EventTagGroupChange change=new EventTagGroupChange();
        change.delTag=groupVO;
        EventBus.getDefault().post(change);
    }

    /**
     * Called by EventBus on the main thread. A changed group replaces its equal entry in place,
     * keeping its position, and is ignored if not listed; a deleted group is removed, and the list
     * redraws only when a match was found.
     */
    public void onEventMainThread(EventTagGroupChange change) {
        TagGroupVO changeVO=change.changeTag;
        TagGroupVO delVO=change.delTag;
        if(changeVO!=null){
            int pos=tagGroupVOS.indexOf(changeVO);
            if(pos>-1){
                tagGroupVOS.set(pos,changeVO);
                mAdapter.notifyDataSetChanged();
            }
        }

        if(delVO!=null){
            boolean isDel=tagGroupVOS.remove(delVO);
            if(isDel) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Any list change reloads every tag from the presenter rather than patching the local list.
     */
    public void onEventMainThread(EventTagListChange event) {
        getPresenter().getTagList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClickListener(TagGroupVO groupVO) {
        TagDetailActivity.start(getActivity(),groupVO);
    }

    @Override
    public void onItemLongClickListener(final TagGroupVO groupVO) {
        // The presenter deletes by getBId only after the user confirms the dialog.
        ShowDialogUtil.showDialog(getActivity(), getString(com.belrebex.uban.R.string.tag_delete_hint), new ShowDialogUtil.ShowDialogListener() {
            @Override
            public void onOKListener() {
                getPresenter().delete(groupVO.getBId());
            }
        });
    }

    /**
     * Lets an enclosing scrolling container ask whether the list can still scroll in the given
     * direction.
     */
    @Override
    public boolean canChildScrollVertically(int direction) {
        return ScrollingViewDelegate.canScrollVertical(recyclerView, direction);
    }
}
