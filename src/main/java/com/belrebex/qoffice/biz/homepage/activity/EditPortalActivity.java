/*
 * Lets the user choose which portal elements are shown, in what order, and which are hidden, for
 * the portal id in the intent. Edits apply to a copy of the saved EditPortalVo, and the untouched
 * original is kept so changes can be detected. Shown elements can be dragged to reorder them,
 * elements move between the two lists through mEditPortalListener, and the top element can be
 * removed with the switch icon. Confirming always stores the edited-or-reset flag. Only when the
 * top element's presence or the shown order differs does it save the copy and post
 * EventEditPortal. Reset rebuilds the lists from the stored origin elements.
 */
package com.belrebex.qoffice.biz.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.widget.recyclerview.draghelper.SimpleItemTouchHelperCallback;
import com.belrebex.core.eventbus.EventEditPortal;
import com.belrebex.qoffice.biz.homepage.adapter.EditPortalAdapter;
import com.belrebex.qoffice.biz.homepage.model.AppPortalElementVo;
import com.belrebex.qoffice.biz.homepage.model.EditPortalVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EditPortalActivity extends AppBaseActivity {

    @BindView(com.belrebex.hwm.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.show_list)
    RecyclerView showRecyclerView;
    @BindView(R.id.hide_list)
    RecyclerView hideRecyclerView;
    @BindView(R.id.portal_item)
    RelativeLayout portalItem;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    private EditPortalVo mOriginPortalVo;
    private EditPortalVo mEditPortalVo;
    /**
     * Defaults to 0 when the extra is absent, and that value is still used in every preference
     * key.
     */
    private long mPortalId;
    private EditPortalAdapter mShowAdapter;
    private EditPortalAdapter mHideAdapter;
    private ItemTouchHelper mTouchHelper;
    /**
     * Set to true by a reset tap and back to false by an add or remove. Dragging does not change
     * it. Confirm stores its negation as portal_is_edit.
     */
    private boolean isReset;

    public static void startActivity(Context context, long portalId) {
        Intent intent = new Intent(context, EditPortalActivity.class);
        intent.putExtra("portal_id", portalId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mPortalId = getIntent().getLongExtra("portal_id", 0);
        mOriginPortalVo = SharePrefsManager.getInstance().getBean("portal_edit_elements" + mPortalId, EditPortalVo.class);
        // The copy is what gets edited, so mOriginPortalVo keeps the saved state for isChanged. If
        // the copy is null, the activity closes.
        mEditPortalVo = CommonUtils.copy(mOriginPortalVo, EditPortalVo.class);
        if (mEditPortalVo == null) {
            finish();
            return;
        }
        showRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 1 = shown elements, 2 = hidden elements
        mShowAdapter = new EditPortalAdapter(this, R.layout.layout_edit_portal_item, mEditPortalVo.getShowElements(), 1,
                holder -> mTouchHelper.startDrag(holder), mEditPortalListener);
        showRecyclerView.setAdapter(mShowAdapter);
        // Swiping is turned off, so touch gestures only reorder the shown list.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mShowAdapter) {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };
        mTouchHelper = new ItemTouchHelper(callback);
        mTouchHelper.attachToRecyclerView(showRecyclerView);
        hideRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No drag starter is passed, so hidden elements cannot be reordered.
        mHideAdapter = new EditPortalAdapter(this, R.layout.layout_edit_portal_item, mEditPortalVo.getHideElements(), 2,
                null, mEditPortalListener);
        hideRecyclerView.setAdapter(mHideAdapter);
        // Removing the top element goes through the same listener path as list items, so the
        // keep-at-least-one rule applies to it too.
        ivSwitch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mEditPortalListener != null) {
                    mEditPortalListener.onRemovePortal(mEditPortalVo.getIocElement());
                }
            }
        });
        updateView();
    }

    private EditPortalAdapter.EditPortalListener mEditPortalListener = new EditPortalAdapter.EditPortalListener() {
        @Override
        public void onAddPortal(AppPortalElementVo portalElementVo) {
            mEditPortalVo.addShowElement(portalElementVo);
            isReset = false;
            updateView();
        }

        @Override
        public void onRemovePortal(AppPortalElementVo portalElementVo) {
            // The count covers the top element and all shown elements. Example: a top element with
            // no shown elements gives 1, which is refused; a top element with one shown element
            // gives 2, which is allowed.
            int size = 0;
            if (mEditPortalVo.getIocElement() != null) {
                size = 1;
            }
            size += mEditPortalVo.getShowElements().size();
            if (size <= 1) {
                toast("至少保留一个组件");
                return;
            }
            isReset = false;
            mEditPortalVo.addHideElement(portalElementVo);
            updateView();
        }
    };

    private void updateView() {
        // The top element's row appears only when one is set, and its title is that element's
        // name.
        if (mEditPortalVo.getIocElement() != null) {
            portalItem.setVisibility(View.VISIBLE);
            tvTitle.setText(mEditPortalVo.getIocElement().getElementName());
        } else {
            portalItem.setVisibility(View.GONE);
        }
        if (mShowAdapter != null) {
            mShowAdapter.notifyDataSetChanged();
        }
        if (mHideAdapter != null) {
            mHideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares only whether a top element is present and the shown elements' ids in order; the
     * hidden list is not compared. Example: swapping the first two shown elements makes index 0
     * differ, so the result is true.
     */
    private boolean isChanged() {
        if (mEditPortalVo.getIocElement() == null && mOriginPortalVo.getIocElement() != null ||
                mEditPortalVo.getIocElement() != null && mOriginPortalVo.getIocElement() == null) {
            return true;
        }
        List<AppPortalElementVo> showList = mEditPortalVo.getShowElements();
        List<AppPortalElementVo> originList = mOriginPortalVo.getShowElements();
        if (showList.size() != originList.size()) {
            return true;
        }
        for (int i = 0; i < showList.size(); i++) {
            if (!TextUtils.equals(showList.get(i).getElementId(), originList.get(i).getElementId())) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.right_tv, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                // The flag is written on every confirm, even when isChanged is false and nothing
                // else is saved.
                SharePrefsManager.getInstance().putBoolean("portal_is_edit" + mPortalId, !isReset);
                if (isChanged()) {
                    SharePrefsManager.getInstance().setBean("portal_edit_elements" + mPortalId, mEditPortalVo);
                    EventBus.getDefault().post(new EventEditPortal(mPortalId));
                }
                finish();
                break;
            case R.id.tv_reset:
                // Reads the full original list stored for this portal. If it is absent, the lists
                // stay as they are, but isReset is still set below.
                List<AppPortalElementVo> list = SharePrefsManager.getInstance().getBean("portal_origin_elements" + mPortalId,
                        new TypeToken<List<AppPortalElementVo>>() {
                        }.getType());
                if (list != null) {
                    // The loop walks backwards so that removing index i skips nothing. It stops at
                    // the first top element found, which is the last one in the list. If none is
                    // found, the current top element is kept.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        AppPortalElementVo vo = list.get(i);
                        if (vo.isTopElement()) {
                            mEditPortalVo.setIocElement(vo);
                            list.remove(i);
                            break;
                        }
                    }
                    mEditPortalVo.getShowElements().clear();
                    // All remaining original elements become shown and the hidden list is emptied.
                    mEditPortalVo.getShowElements().addAll(list);
                    mEditPortalVo.getHideElements().clear();
                    updateView();
                }
                isReset = true;
                break;
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_edit_portal;
    }
}
