/*
 * Shows a horizontal strip of attachments for a DocumentSignActivity, one item per DocAsstAttach,
 * labelled with its file name cut at the first dot. currentIndex marks the highlighted item. A tap
 * on another item first calls the activity's composePdf with the new position, the old position
 * and the file code, then moves the highlight and rebinds both items.
 */
package com.belrebex.qoffice.biz.document.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.protocol.documentasst.DocAsstAttach;
import com.belrebex.qoffice.biz.document.DocumentSignActivity;
import com.belrebex.qoffice.biz.document.presenter.NewCreateContract;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class DocumentHorizontalRecyclerViewAdapter extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {

    private DocumentSignActivity context;
    private ArrayList<DocAsstAttach> list;
    /**
     * Starts at 0, and initIndex resets it to 0; setList leaves it unchanged.
     */
    private int currentIndex = 0;
    private NewCreateContract.Presenter mPresenter;

    public DocumentHorizontalRecyclerViewAdapter(DocumentSignActivity context, ArrayList<DocAsstAttach> list,NewCreateContract.Presenter presenter) {
        this.context = context;
        this.list = list;
        mPresenter=presenter;
    }
    /**
     * Does not notify, so the caller must refresh the list to repaint the highlight.
     */
    public void initIndex(){
        currentIndex=0;
    }

    @NonNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return new HorizontalViewHolder(LayoutInflater.from(context).inflate(R.layout.document_sign_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalViewHolder) {
            HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;
            String fileNameShow=list.get(position).getFileName();
            // indexOf finds the first dot, so "report.v2.pdf" shows as "report"; a name with no
            // dot is shown whole.
            int fileNameShowIndex=fileNameShow.indexOf(".");
            horizontalViewHolder.textView.setText(fileNameShowIndex >= 0 ? fileNameShow.substring(0,fileNameShowIndex) : fileNameShow);
            // The highlighted item gets a translucent white background and full white text; the
            // others get black with dimmed white text.
            if (position == currentIndex) {
                horizontalViewHolder.constraintLayout.setBackgroundColor(Color.parseColor("#30ffffff"));
                horizontalViewHolder.textView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                horizontalViewHolder.constraintLayout.setBackgroundColor(Color.parseColor("#000000"));
                horizontalViewHolder.textView.setTextColor(Color.parseColor("#50ffffff"));
            }

            // The lambda keeps the position from this bind and compares it with currentIndex at
            // tap time.
            horizontalViewHolder.constraintLayout.setOnClickListener((v) -> {
                int tempIndex = currentIndex;

                //重复点击无效
                if (tempIndex == position) {
                    return;
                }
                // composePdf sees the old index before currentIndex is moved.
                context.composePdf(position,tempIndex,list.get(position).getFileCode());

                // getAdapterPosition gives the holder's current position, which is
                // RecyclerView.NO_POSITION (-1) while an update is pending.
                currentIndex = horizontalViewHolder.getAdapterPosition();
                notifyItemChanged(currentIndex);
                if (tempIndex >= 0) {
                    notifyItemChanged(tempIndex);
                }
            });

        }
    }

    /**
     * Swaps the list reference without notifying or resetting currentIndex.
     */
    public void setList(ArrayList<DocAsstAttach> list){
        this.list=list;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its two views are filled by the generated ViewBinding inside ButterKnife.bind.
     */
    class HorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.title)
        TextView textView;
        @BindView(R.id.asstattach_item_cl)
        ConstraintLayout constraintLayout;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
