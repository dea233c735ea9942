/*
 * Lists the chat groups from the group cache, split into groups the signed-in user created and all
 * other groups. Each load sorts the cached list into five type buckets, walks the buckets in order
 * and hands both lists to the adapter. Group-change events trigger a reload. Pending loads are
 * cleared and view bindings released when the view is destroyed.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.MBaseFragment;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewChild;
import com.belrebex.base.core.widget.headerviewpage.ScrollingViewDelegate;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.adapter.MGroupAdapter;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends MBaseFragment implements ScrollingViewChild {

    @BindView(R.id.org_group_list)
    RecyclerView orgGroupList;


    /**
     * Binding handle returned by ButterKnife.bind; released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Created in onCreateView before the first load, so the load callback always has an adapter to
     * fill.
     */
    private MGroupAdapter groupAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container,false);
        unbinder = ButterKnife.bind(this,view);
        // The adapter must exist before getGroupData runs, because its result callback calls
        // groupAdapter.setData.
        groupAdapter = new MGroupAdapter(getActivity());
        getGroupData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        orgGroupList.setLayoutManager(linearLayoutManager);
        orgGroupList.setAdapter(groupAdapter);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels loads still in flight so their callbacks do not run against a destroyed view.
        mCompositeSubscription.clear();
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    private void getGroupData(){
        // Every call, whether first load or event-driven reload, rebuilds both lists from scratch
        // and replaces the adapter data.
        mCompositeSubscription.add(ServiceManager.getInstance().getGroupManager().getGroupFromCache()
                .compose(TransformUtils.schedule())
                .subscribe(new Consumer<List<GroupVo>>() {
                    @Override
                    public void accept(List<GroupVo> groups) throws Exception {
                        List<GroupVo> myGroups = new ArrayList<>();
                        List<GroupVo> otherGroups = new ArrayList<>();
                        // An empty or null cache result leaves both lists empty, so the adapter is
                        // cleared rather than left stale.
                        if(CollectionsUtil.isNotEmpty(groups)){
                            // Groups keep bucket order, then input order. For example, a type-4
                            // group A and a type-5 group C, both created by the user, plus a
                            // type-2 group B with departmentId 0 created by someone else, give
                            // myGroups [C, A] and otherGroups [B].
                            for ( ArrayList<GroupVo>list :sort(groups)) {
                                for(int i = 0; i<list.size();i++){
                                    GroupVo vo = list.get(i);
                                    String userId = AccountManager.getInstance().getUserId();
                                    // A group with an empty createId always goes to otherGroups.
                                    if (!TextUtils.isEmpty(vo.createId) && vo.createId.equals(userId)) {
                                        myGroups.add(vo);
                                    } else {
                                        otherGroups.add(vo);
                                    }
                                }
                            }
                        }
                        groupAdapter.setData(myGroups, otherGroups);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Buckets groups by type: type 2 without department, type 2 with department,
     * type 5, type 4, and everything else.
     */
    private ArrayList<GroupVo>[] sort(List<GroupVo> groups) {
        // Five buckets matching the branches below; the last one catches any type not listed, so
        // no group is dropped.
        ArrayList<GroupVo>temp[] = new ArrayList[5];
        for(int i = 0; i < temp.length; i++) {
            temp[i]= new ArrayList<GroupVo>();
        }
        for (int i = 0; i < groups.size(); i++) {
            GroupVo vo = groups.get(i);
            if (vo.type == 2 && vo.departmentId == 0) {
                temp[0].add(vo);
            } else if (vo.type == 2 && vo.departmentId != 0) {
                temp[1].add(vo);
            } else if (vo.type == 5) {
                temp[2].add(vo);
            } else if (vo.type == 4) {
                temp[3].add(vo);
            } else {
                temp[4].add(vo);
            }
        }
        return temp;
    }

    /**
     * 群变化监听
     */
    public void onEventMainThread(EventConversationChange event) {
        // Only create, destroy, quit and type-change events reload; other conversation changes are
        // ignored.
        if (event.isCreateGroup || event.isDetroy || event.isQuit || event.isModifyType) {
            getGroupData();
        }
    }

    @Override
    public boolean canChildScrollVertically(int direction) {
        // The RecyclerView answers for the fragment, so a parent scrolling container knows when it
        // may take over the gesture.
        return ScrollingViewDelegate.canScrollVertical(orgGroupList, direction);
    }
}
