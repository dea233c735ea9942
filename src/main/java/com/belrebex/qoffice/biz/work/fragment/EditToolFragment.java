/*
 * Lets the user edit a list of chosen shortcuts. The top grid shows the chosen items, which can be
 * dragged into a new order or removed with a click. The bottom list shows grouped tools, and
 * clicking one adds that shortcut to the chosen list. setData must run before onCreateView,
 * because the view setup hands both lists straight to the adapters. Each click handler edits
 * addList in place and then calls updateUI, which notifies both adapters.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.qoffice.biz.work.adapter.AddToolAdapter;
import com.belrebex.qoffice.biz.work.adapter.AllToolGroupAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.util.WorkUtils;
import com.belrebex.qoffice.biz.work.widget.MySpanSizeLookup;
import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.uban.R;

import java.util.List;

public class EditToolFragment extends BaseFragment {

    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.recycler1_view)
    MaxHeightRecyclerView recycler1View;
    @BindView(R.id.recycler2_view)
    RecyclerView recycler2View;

    private List<Shortcut> addList;
    private List<HomeCardVo> allList;
    private AddToolAdapter addAdapter;
    private AllToolGroupAdapter allAdapter;
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_tool, container, false);
        bind = ButterKnife.bind(this, view);

        // Caps the top grid at half the screen height minus 55 dp converted to pixels. For
        // example, a 1920 px screen where 55 dp converts to 165 px gives 960 - 165 = 795 px.
        recycler1View.setMaxHeight(CommonUtils.getScreenHeight(getActivity()) / 2 - CommonUtils.dip2px(getContext(), 55));

        addAdapter = new AddToolAdapter(getContext(), addList, v -> {
            // The clicked view's tag holds its Shortcut, and List.remove drops the first entry
            // equal to it.
            Shortcut tag = (Shortcut) v.getTag();
            addList.remove(tag);
            updateUI();
        });
        recycler1View.setAdapter(addAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new MySpanSizeLookup());
        recycler1View.setLayoutManager(gridLayoutManager);

        // No MoveStateListener is passed, so drags only reorder through the adapter's onItemMove
        // and nothing is told when a drag starts or ends.
        ItemTouchHelper.Callback callback = new TouchHelperCallback(addAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recycler1View);


        allAdapter = new AllToolGroupAdapter(getActivity(), 1, addList, allList, v -> {
            if (addList.size() >= Integer.MAX_VALUE) {
                showToast(getString(R.string.work_manager_common_tool_max_item, Integer.MAX_VALUE));
                return;
            }

            Shortcut tag = (Shortcut) v.getTag();

            // keep the "more" entry as the last item
            if (addList.size() > 0 && WorkUtils.isMoreApp(addList.get(addList.size() - 1))) {
                // For example, [A, B, more] plus C inserts at index 2, giving [A, B, C, more]; an
                // empty list or one without a trailing more entry takes the else branch and
                // appends.
                addList.add(addList.size() - 1, tag);
            } else {
                addList.add(tag);
            }
            updateUI();

            // Posted rather than run inline, so the scroll happens after this handler returns; it
            // targets the last index, which is the more entry when one is kept at the end.
            Handlers.postMain(() -> {
                recycler1View.scrollToPosition(addList.size() - 1);
            });


        });
        recycler2View.setAdapter(allAdapter);
        recycler2View.setLayoutManager(new LinearLayoutManager(getContext()));

        updateUI();

        return view;
    }

    /**
     * Reads the bound views, so it may only run between onCreateView and onDestroyView; it redraws
     * both whole lists rather than single items.
     */
    public void updateUI() {
        descTv.setText(R.string.work_manager_common_tool_edit_hint);
        addAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    public void setData(List<Shortcut> addList, List<HomeCardVo> allList) {
        this.addList = addList;
        this.allList = allList;
    }
}
