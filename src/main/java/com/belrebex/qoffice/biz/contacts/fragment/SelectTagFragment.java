/*
 * Lists the current org's tag groups so whole tags can be picked, loading them from TagManager and
 * reloading on EventBus tag-list events. mList holds the groups in display order for the adapter,
 * mTagMap indexes the same groups by BId, and selectedTagIdSet decides whether a checkbox tap adds
 * or removes a tag. Selection changes leave as EventSelectPerson events passed to callback; this
 * fragment reads selectedTagIdSet but never changes it. A tag-group change event replaces the
 * group in place and, if that tag is selected, sends the user difference so the picked people
 * follow the tag.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.eventbus.EventTagListChange;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.TagReceiverAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.TagManager;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description 标签成员fragment
 */

public class SelectTagFragment extends SelectBaseFragment {

    /**
     * The adapter is built over this instance, so getData and the change handler edit it in place
     * and never reassign it.
     */
    List<TagGroupVO> mList = new ArrayList<>();
    /**
     * Holds the map passed to newInstance, so the clear and puts in getData and the change handler
     * also change the caller's map.
     */
    Map<Long, TagGroupVO> mTagMap;
    private Set<Long> selectedTagIdSet;
    TagReceiverAdapter mAdapter;
    View emptyView;


    /**
     * Both values are kept by reference and are not put in the Bundle, so they are lost if the
     * system recreates the fragment; onCreate then gives each a fresh empty one.
     */
    public static SelectTagFragment newInstance(Set<Long> tagSet, Map<Long, TagGroupVO> tagMap) {
        SelectTagFragment fragment = new SelectTagFragment();
        Bundle bundle = new Bundle();
        fragment.mTagMap = tagMap;
        fragment.selectedTagIdSet = tagSet;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh empty set and map stand in when none was given; the adapter, the checks below
        // and getData read them without null checks.
        if (selectedTagIdSet == null) {
            selectedTagIdSet = new HashSet<>();
        }
        if (mTagMap == null) {
            mTagMap = new HashMap<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_tag, container, false);
        // Registered in onCreateView but unregistered in onDestroy, so a rebuilt view skips
        // registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init(view);
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads the whole list from TagManager rather than patching it.
     */
    public void onEventMainThread(EventTagListChange eventTagListChange) {
        getData();
    }

    public void onEventMainThread(EventTagGroupChange eventTagGroupChange) {
        if (eventTagGroupChange.changeTag != null) {
            TagGroupVO changeTag = eventTagGroupChange.changeTag;
            // Finds the group by TagGroupVO.equals; a changed group that is not in the list is
            // ignored.
            int index = mList.indexOf(changeTag);
            if (index > -1) {
                TagGroupVO oldTag = mList.set(index, changeTag);
                mTagMap.put(changeTag.getBId(), changeTag);
                //如果当前标签组是选中的，需要同步人员
                if (selectedTagIdSet.contains(changeTag.getBId())) {
                    // Works out the difference: addList ends with users only in the new tag and
                    // oldList with users only in the old one. oldList is a copy of the old tag's
                    // list.
                    List<UserVo> addList = new ArrayList<>(changeTag.getTagUsers());
                    List<UserVo> oldList = new ArrayList<>(oldTag.getTagUsers());
                    addList.removeAll(oldList);
                    oldList.removeAll(changeTag.getTagUsers());
                    // Removals are sent before additions and both carry tagId 0. For example, old
                    // users {A, B} and new users {B, C} send a removal of [A], then an addition of
                    // [C].
                    notifySelectPersonChange(false, oldList, 0);
                    notifySelectPersonChange(true, addList, 0);
                } else {
                    // An unselected tag has no picked users tied to it, so only its row is
                    // redrawn.
                    onRefresh();
                }
            }
        }
    }

    private void notifySelectPersonChange(boolean isAdd, List<UserVo> userList, long tagId) {
        EventSelectPerson person = new EventSelectPerson();
        person.isAdd = isAdd;
        person.userList = userList;
        person.tagId = tagId;
        callback(person);
    }

    private void getData() {
        // Runs once per onCreateView and again per tag-list event; the subscription joins
        // mCompositeSubscription and results pass through the TransformUtils.schedule transform.
        mCompositeSubscription.add(TagManager.getInstance().getTagGroupList(AccountManager.getInstance().getCurrentOrgId())
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<List<TagGroupVO>>() {
                    @Override
                    public void onNext(List<TagGroupVO> tagGroupVOS) {
                        // Both collections are cleared and rebuilt from the same result, so mList
                        // and mTagMap always hold the same groups; a null or empty result shows
                        // emptyView instead.
                        mList.clear();
                        mTagMap.clear();
                        if (CollectionsUtil.isNotEmpty(tagGroupVOS)) {
                            for (TagGroupVO vo : tagGroupVOS) {
                                mTagMap.put(vo.getBId(), vo);
                                mList.add(vo);
                            }
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the message that ErrorCodeUtil hands back and leaves the
                        // previous list in place.
                        ErrorCodeUtil.handleCommon(e, (integer, s) -> {
                            SelectTagFragment.this.showError(s);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void init(View layout) {
        // Must run before getData, because onNext uses emptyView and mAdapter; onCreateView keeps
        // that order.
        emptyView = layout.findViewById(com.belrebex.hwm.R.id.empty_view);
        RecyclerView recyclerView = layout.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TagReceiverAdapter(getActivity(), mList, selectedTagIdSet, mMode, new TagReceiverAdapter.MoreAction() {
            @Override
            public void onClickCheckBox(TagGroupVO tagGroupVO) {
                EventSelectPerson person = new EventSelectPerson();
                //选择操作
                person.isAdd = !selectedTagIdSet.contains(tagGroupVO.getBId());
                person.userList = tagGroupVO.getTagUsers();
                person.tagId = tagGroupVO.getBId();
                callback(person);
            }

            @Override
            public void onClickTag(TagGroupVO tagGroupVO) {
                //打开标签
                if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof SelectPersonActivity) {
                    SelectPersonActivity activity = (SelectPersonActivity) getActivity();
                    activity.handlerClickUser(tagGroupVO.getTagName(), tagGroupVO.getTagUsers());
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Redraws rows from the current mList without reloading from TagManager.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
