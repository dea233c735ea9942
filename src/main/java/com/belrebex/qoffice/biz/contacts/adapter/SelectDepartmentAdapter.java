/*
 * Renders a list of branch rows, each with a name, a check area and a "next" area, and turns taps
 * on those areas into EventSelectBranch posts on the default EventBus. getView binds one row from
 * mList and tags both clickable areas with the row position, with the adapter itself as listener.
 * onClick reads that tag back, looks up the branch and sets isNext by which area was tapped. In
 * mode 1 the checkbox is hidden; otherwise the check state and the colour of the next area depend
 * on whether selectedList contains the branch.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.component.ApplicationContext;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SelectDepartmentAdapter extends MyBaseAdapter<IBranchVo> implements View.OnClickListener {

    /**
     * Only the reference is kept, and it is read again on every bind, so changes the caller makes
     * show up the next time rows are redrawn.
     */
    private List<IBranchVo> selectedList;
    private LayoutInflater inflater;
    /**
     * A value of 1 hides the checkbox and always paints the next area red; any other value shows
     * the selection state.
     */
    private int mode;

    public SelectDepartmentAdapter(Context mContext, List<IBranchVo> mList, List<IBranchVo> selectedList, int mode) {
        super(mContext, mList);
        this.selectedList = selectedList;
        inflater = LayoutInflater.from(mContext);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and onClick are not reached for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = convertView;
        if (root == null) {
            // A new row is inflated only when nothing is recycled. Every step below sets each
            // view's state in both directions, because a reused row still carries the previous
            // row's text, visibility and colours.
            root = inflater.inflate(R.layout.select_department_item, null);
        }
        IBranchVo vo = mList.get(position);
        TextView textView = ViewHolder.get(root, com.belrebex.hwm.R.id.department_tv);
        textView.setText(vo.getName());
        View checkLayout = ViewHolder.get(root, R.id.check_layout);
        checkLayout.setOnClickListener(this);
        // The position tag is how onClick maps a tapped view back to its branch.
        checkLayout.setTag(position);
        CheckBox checkBox = ViewHolder.get(root, com.belrebex.hwm.R.id.check_box);
        View nextLayout = ViewHolder.get(root, R.id.department_next);
        View nextDivide = ViewHolder.get(root, R.id.department_next_devide);
        nextLayout.setOnClickListener(this);
        nextLayout.setTag(position);

        TextView nextIcon = (TextView) ViewHolder.get(root, R.id.next_icon);
        TextView nextText = (TextView) ViewHolder.get(root, R.id.next_text);
        // A department id of 0 hides the next area and its divider; any other id shows them. Both
        // branches set visibility so a recycled row does not keep stale state.
        if (vo.getDepartmentId() == 0) {
            nextDivide.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
        } else {
            nextDivide.setVisibility(View.VISIBLE);
            nextLayout.setVisibility(View.VISIBLE);
        }
        if (mode == 1) {
            checkBox.setVisibility(View.GONE);
            nextIcon.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
            nextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
        } else {
            // A selected branch gets a checked box and a gray next area; an unselected one gets an
            // unchecked box and red text.
            if (AppCommonUtils.isContainsBranch(selectedList, vo)) {
                checkBox.setChecked(true);
                nextIcon.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
                nextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
            } else {
                checkBox.setChecked(false);
                nextIcon.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
                nextText.setTextColor(ApplicationContext.getInstance().getResources().getColor(com.belrebex.hwm.R.color.c_a_red));
            }
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in getView. The bounds check drops taps whose position no
        // longer exists because the list shrank after binding.
        int position = (Integer) v.getTag();
        if (position < 0 || position >= mList.size()) {
            return;
        }
        EventSelectBranch eventSelectBranch = new EventSelectBranch();
        eventSelectBranch.branchVo = mList.get(position);
        // The check area posts isNext false, meaning select, and the next area posts isNext true.
        switch (v.getId()) {
            case R.id.check_layout:
                eventSelectBranch.isNext = false;
                break;
            case R.id.department_next:
                eventSelectBranch.isNext = true;
                break;
            default:
                break;
        }
        EventBus.getDefault().post(eventSelectBranch);
    }
}
