/*
 * Shows a list of files in a RecyclerView, one row per file, giving the name, the last-modified
 * time and the size. Each row is a plain TextView built in code, with no layout file. A tap on a
 * row passes that row's File to the MoreAction callback given to the constructor. The constructor
 * keeps the caller's list as given, without copying it, so the caller must use the adapter's
 * notify methods after changing that list.
 */
package com.belrebex.qoffice.biz.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * The recorded audio files, one row each (name, time, size); a tap hands the file on.
 */
public class AudioFileAdapter extends RecyclerView.Adapter<AudioFileAdapter.Holder> {

    public interface MoreAction {
        void onClickItem(File file);
    }

    private final Context mContext;
    private final List<File> mDatas;
    private final MoreAction mMoreAction;

    public AudioFileAdapter(Context context, List<File> datas, MoreAction moreAction) {
        mContext = context;
        mDatas = datas;
        mMoreAction = moreAction;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // 16 dp converted to pixels, for example 32 px on a screen with density 2.0.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final File file = mDatas.get(position);
        holder.textView.setText(file.getName() + "\n"
                + DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()) + "  "
                + Formatter.formatFileSize(mContext, file.length()));
        // The listener is set again on every bind, so a recycled row always reports the file it
        // shows now. A null MoreAction makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mMoreAction != null) {
                mMoreAction.onClickItem(file);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView textView;

        Holder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
