/*
 * Shows the currently added smileys in a list the user can reorder by dragging. onCreateView binds
 * the RecyclerView, keeps mAllList as the full set from SmileUtils.getAllSmile and copies into
 * mList only items whose isDelete flag is false. initView then attaches SmileSortAdapter over
 * mList with a no-scroll layout manager and an ItemTouchHelper. The adapter asks for a drag
 * through OnStartDragListener, which hands the view holder to that helper.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.widget.recyclerview.SpaceItemDecoration;
import com.belrebex.component.widget.recyclerview.draghelper.OnStartDragListener;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.component.widget.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.adapter.SmileSortAdapter;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;

import java.util.ArrayList;
import java.util.List;

public class SmileSortFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<SmileManagerVo> mList = new ArrayList<>();
    /**
     * Holds the full set, including not-added items, while mList holds only the added ones passed
     * to the adapter.
     */
    private List<SmileManagerVo> mAllList;
    private SmileSortAdapter      mAdapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.belrebex.uban.R.layout.smile_sort, null);
        ButterKnife.bind(this, rootView);
        // mList is cleared before refilling so recreating the view does not duplicate rows.
        mList.clear();
        mAllList = SmileUtils.getAllSmile();
        for (SmileManagerVo vo : mAllList) {
            if (!vo.isDelete) {
                mList.add(vo);
            }
        }
        initView();
        return rootView;
    }

    private void initView() {
        mAdapter = new SmileSortAdapter(getActivity(), mList, new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // itemTouchHelper is assigned later in initView, but this only runs when the user
                // starts a drag, after setup has finished.
                itemTouchHelper.startDrag(viewHolder);
            }
        });

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        // drag to reorder only, swiping is disabled
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter) {
            @Override
            public boolean isItemViewSwipeEnabled(){
                return false;
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching to the RecyclerView is what makes the callback receive drag events for its
        // rows.
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }
}
