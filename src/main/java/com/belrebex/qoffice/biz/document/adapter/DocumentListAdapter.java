/*
 * Shows document entries in a RecyclerView, one row per DocAsstList, or a single placeholder row
 * when the list is empty. For each row, onBindViewHolder runs setDocAsstListType, setType,
 * setStatus and then init, and the first three change the same button visibilities, so a later
 * step overrides an earlier one. The row's click handlers read the entry at the bound position
 * from the shared list and then open another activity, call MyCreateFragment.signPeo, or ask the
 * presenter to remove or cancel that document. The list is kept by reference, so the owner's
 * changes appear once it notifies the adapter.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.qoffice.biz.document.DocumentSignActivity;
import com.belrebex.qoffice.biz.document.HistoryActivity;
import com.belrebex.qoffice.biz.document.HistoryDetailsActivity;
import com.belrebex.qoffice.biz.document.NewCreateActivity;
import com.belrebex.qoffice.biz.document.fragment.MyCreateFragment;
import com.belrebex.qoffice.biz.document.presenter.DocumentListContract;
import com.belrebex.qoffice.biz.document.util.ClickUtil;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The values returned by getItemViewType; onCreateViewHolder uses them to choose the holder
     * class and layout.
     */
    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;
    private final Activity context;
    /**
     * Read at bind time and again inside the click handlers, so the entry must still be at the
     * same index when a button is tapped.
     */
    private final ArrayList<DocAsstList> list;
    private final DocumentListContract.Presenter mPresenter;

    public DocumentListAdapter(Activity context, ArrayList<DocAsstList> list, DocumentListContract.Presenter presenter) {
        this.context = context;
        this.list = list;
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty list yields EMPTY_VIEW for its single placeholder row; any other view type gets
        // a document row.
        if (viewType == EMPTY_VIEW) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.wait_approve_layout_empty, parent, false));

        } else {
            return new DocumentListViewHolder(LayoutInflater.from(context).inflate(R.layout.wait_approve_itme_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind and is skipped.
        if (holder instanceof DocumentListViewHolder) {
            DocumentListViewHolder mHolder = (DocumentListViewHolder) holder;

            setDocAsstListType(mHolder, position);
            // setDocAsstListType first hides the buttons and badge, so a recycled holder shows only
            // what its own entry asks for.
            setType(mHolder, position);
            // setStatus runs after setType, so the status wins where both touch a button. For
            // example, with ltype 1, type 2 and status 2, setType shows delete and history, and
            // setStatus then hides delete and keeps history.
            setStatus(mHolder, position);
            // The text fields are filled last and do not depend on the visibility steps.
            init(mHolder, position);

            // Listeners are set again on every bind, replacing the earlier ones and capturing this
            // bind's position. A row tap opens the signing screen for ltype 2 and the history
            // details screen for any other ltype, passing the entry's id and version.
            mHolder.waitApproveCl.setOnClickListener(view -> {
                // Here and in the handlers below, the action runs only when
                // ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    if(list.get(position).getLtype() == 2){
                        DocumentSignActivity.startActivity(context, list.get(position).getId(), list.get(position).getVersion());

                    }else {
                        HistoryDetailsActivity.startActivity(context, list.get(position).getId(), list.get(position).getVersion());

                    }

                }

            });

            mHolder.deleteTv.setOnClickListener(view -> {
                // The presenter is called from the lambda passed to showSimpleDialog and gets both
                // the document id and the row position.
                DialogUtils.showSimpleDialog(context, "您确定要删除吗？", () -> {
                    if (ClickUtil.isFastClick()) {
                        mPresenter.removeDocument(list.get(position).getId(), position);
                    }

                });
            });

            mHolder.historyVersionTv.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    // Only the id is passed here; the version is not.
                    HistoryActivity.startActivity(context, list.get(position).getId());
                }
            });

            mHolder.compileTv.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    // The whole DocAsstList entry is passed, rather than its id.
                    NewCreateActivity.startActivity(context, list.get(position));
                }
            });

            mHolder.sendBackTv.setOnClickListener(view -> {
                // This works like delete, but calls cancelDocument.
                DialogUtils.showSimpleDialog(context, "您确定要退回吗？", () -> {
                    if (ClickUtil.isFastClick()) {
                        mPresenter.cancelDocument(list.get(position).getId(), position);
                    }

                });
            });

            mHolder.giveSignTv.setOnClickListener(view -> {
                if (ClickUtil.isFastClick()) {
                    // The entry id goes to a static method on MyCreateFragment, with the activity
                    // as context.
                    MyCreateFragment.signPeo(context, list.get(position).getId());

                }
            });
        }
    }

    /**
     * The title shows the count in brackets before the name, so count 3 and name Report give
     * [3]Report. User and time fall back to - when StringUtils.isEmpty reports them empty.
     */
    private void init(DocumentListViewHolder mHolder, int position) {
        mHolder.titleWaitApproveTv.setText("[" + list.get(position).getCount() + "]" + list.get(position).getName());
        mHolder.approveNameTv.setText(StringUtils.isEmpty(list.get(position).getUser()) ? "-" : list.get(position).getUser());
        mHolder.approveDataTimeTv.setText(StringUtils.isEmpty(list.get(position).getTime()) ? "-" : list.get(position).getTime());
    }

    /**
     * Resets the six action buttons and the status badge to GONE, then sets the two caption labels
     * for ltype 1, 2 and 4. Only ltype 2 shows sign and send back here, and only ltype 4 shows
     * history version.
     */
    private void setDocAsstListType(DocumentListViewHolder mHolder, int position) {
        mHolder.signTV.setVisibility(View.GONE);
        mHolder.sendBackTv.setVisibility(View.GONE);
        mHolder.historyVersionTv.setVisibility(View.GONE);
        mHolder.deleteTv.setVisibility(View.GONE);
        mHolder.compileTv.setVisibility(View.GONE);
        mHolder.giveSignTv.setVisibility(View.GONE);
        mHolder.waitApproveIv.setVisibility(View.GONE);
        switch (list.get(position).getLtype()) {
            case 1:
                mHolder.approvePeopleTv.setText(R.string.sign_people);
                mHolder.approveDataTv.setText(R.string.update_time);
                break;
            case 2:
                mHolder.signTV.setVisibility(View.VISIBLE);
                mHolder.sendBackTv.setVisibility(View.VISIBLE);
                mHolder.approvePeopleTv.setText(R.string.send_people);
                mHolder.approveDataTv.setText(R.string.reception_time);
                break;
            case 4:
                mHolder.historyVersionTv.setVisibility(View.VISIBLE);

                mHolder.approvePeopleTv.setText(R.string.send_people);
                mHolder.approveDataTv.setText(R.string.processsing_time);
                break;
        }
    }

    /**
     * Adds buttons and the badge by status on top of the earlier steps. The badge is never shown
     * for ltype 2. The four editing buttons are shown only for ltype 1: all four with status 0, 1,
     * 3 or 4, and only history version with status 2. Other status values change nothing.
     */
    private void setStatus(DocumentListViewHolder mHolder, int position) {
        switch (list.get(position).getStatus()) {
            case 0:
            case 1:

                if (list.get(position).getLtype() == 1) {
                    mHolder.deleteTv.setVisibility(View.VISIBLE);
                    mHolder.historyVersionTv.setVisibility(View.VISIBLE);
                    mHolder.compileTv.setVisibility(View.VISIBLE);
                    mHolder.giveSignTv.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (list.get(position).getLtype() != 2) {
                    // Every status that shows the badge also sets its drawable, so a recycled
                    // holder never shows the previous entry's image.
                    mHolder.waitApproveIv.setBackgroundResource(R.drawable.givt_sign);
                    mHolder.waitApproveIv.setVisibility(View.VISIBLE);
                }
                if (list.get(position).getLtype() == 1) {
                    mHolder.historyVersionTv.setVisibility(View.VISIBLE);
                    // These GONE calls undo what setType may have shown for type 2, because
                    // setStatus runs after it.
                    mHolder.compileTv.setVisibility(View.GONE);
                    mHolder.giveSignTv.setVisibility(View.GONE);
                    mHolder.deleteTv.setVisibility(View.GONE);
                }

                break;
            case 3:

                if (list.get(position).getLtype() != 2) {
                    mHolder.waitApproveIv.setVisibility(View.VISIBLE);
                    mHolder.waitApproveIv.setBackgroundResource(R.drawable.already_sign);
                }

                if (list.get(position).getLtype() == 1) {
                    mHolder.deleteTv.setVisibility(View.VISIBLE);
                    mHolder.historyVersionTv.setVisibility(View.VISIBLE);
                    mHolder.compileTv.setVisibility(View.VISIBLE);
                    mHolder.giveSignTv.setVisibility(View.VISIBLE);
                }
                break;
            case 4:

                if (list.get(position).getLtype() != 2) {
                    mHolder.waitApproveIv.setVisibility(View.VISIBLE);

                    mHolder.waitApproveIv.setBackgroundResource(R.drawable.send_back);
                }

                if (list.get(position).getLtype() == 1) {
                    mHolder.deleteTv.setVisibility(View.VISIBLE);
                    mHolder.historyVersionTv.setVisibility(View.VISIBLE);
                    mHolder.compileTv.setVisibility(View.VISIBLE);
                    mHolder.giveSignTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Sets the urgency badge from the entry's type. The badge is first made visible and the title
     * colour is reset to the holder's captured default, so a holder last bound to type 0 or type 3
     * does not keep that look. Type 0 hides the badge. Types 1 to 3 each set the badge background,
     * text and text colour.
     */
    private void setType(DocumentListViewHolder mHolder, int position) {

        mHolder.urgencyLevelTv.setVisibility(View.VISIBLE);
        mHolder.titleWaitApproveTv.setTextColor(mHolder.titleDefaultColors);
        switch (list.get(position).getType()) {

            case 0:
                mHolder.urgencyLevelTv.setVisibility(View.GONE);
                break;
            case 1:
                mHolder.urgencyLevelTv.setBackgroundResource(R.drawable.wait_approve_item_layout_textview_white);
                mHolder.urgencyLevelTv.setText(R.string.general);
                mHolder.urgencyLevelTv.setTextColor(Color.parseColor("#3581F3"));

                break;
            case 2:
                mHolder.urgencyLevelTv.setBackgroundResource(R.drawable.wait_approve_item_layout_textview_orange);
                mHolder.urgencyLevelTv.setText(R.string.urgent);
                mHolder.urgencyLevelTv.setTextColor(Color.parseColor("#FFFFFF"));

                // An urgent ltype 1 entry shows delete and history version, though setStatus,
                // which runs next, may hide delete again.
                if (list.get(position).getLtype() == 1) {
                    mHolder.deleteTv.setVisibility(View.VISIBLE);
                    mHolder.historyVersionTv.setVisibility(View.VISIBLE);
                }

                break;
            case 3:
                mHolder.urgencyLevelTv.setBackgroundResource(R.drawable.wait_approve_item_layout_textview_red);
                // Only type 3 recolours the title; other types get the layout's colour back above.
                mHolder.titleWaitApproveTv.setTextColor(Color.parseColor("#F34040"));
                mHolder.urgencyLevelTv.setText(R.string.extra_urgent);
                mHolder.urgencyLevelTv.setTextColor(Color.parseColor("#FFFFFF"));

                break;
        }
    }

    // An empty list still shows one placeholder row.
    @Override
    public int getItemCount() {
        if (list.size() > 0) {
            return list.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, chosen only by whether the list has entries.
        if (list.size() > 0) {
            return NOT_EMPTY_VIEW;
        } else {
            return EMPTY_VIEW;
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * _ViewBinding class, so the fields must not be private.
     */
    class DocumentListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wait_approve_cl)
        ConstraintLayout waitApproveCl;
        @BindView(R.id.title_wait_approve_tv)
        TextView titleWaitApproveTv;
        @BindView(R.id.urgency_level_tv)
        TextView urgencyLevelTv;
        @BindView(R.id.approve_people_tv)
        TextView approvePeopleTv;
        @BindView(R.id.approve_name_tv)
        TextView approveNameTv;
        @BindView(R.id.approve_data_tv)
        TextView approveDataTv;
        @BindView(R.id.approve_data_time_tv)
        TextView approveDataTimeTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.history_version_tv)
        TextView historyVersionTv;
        @BindView(R.id.compile_tv)
        TextView compileTv;
        @BindView(R.id.give_sign_tv)
        TextView giveSignTv;
        @BindView(R.id.send_back_tv)
        TextView sendBackTv;
        @BindView(R.id.sign_tv)
        TextView signTV;
        @BindView(R.id.wait_approve_iv)
        ImageView waitApproveIv;
        /**
         * The title's colours as inflated, taken before any bind recolours the title; setType
         * restores them.
         */
        ColorStateList titleDefaultColors;

        public DocumentListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            titleDefaultColors = titleWaitApproveTv.getTextColors();
        }
    }
}
