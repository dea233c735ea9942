/*
 * Shows the empty-search message with the query name highlighted in the brand color. The container
 * is made visible once at construction, and bindValue rebuilds the styled text on each bind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.ApplicationContext;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

public class NoSearchResultViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.no_result_view)
    RelativeLayout noResultView;

    public NoSearchResultViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        noResultView.setVisibility(View.VISIBLE);
    }

    public void bindValue(SelectVO vo) {
        int color = ApplicationContext.getInstance().getResources().getColor(R.color.c_brand);
        // The span starts at character 4 and runs for the length of the name, so it assumes the
        // formatted hint places the name at offset 4. For a name of length 3 it colors characters
        // 4 to 6. If the formatted text is shorter than the name length plus 4, setSpan throws.
        SpannableString sp = new SpannableString( ApplicationContext.getInstance().getString(R.string.no_result_hint, vo.getName()));
        sp.setSpan(new ForegroundColorSpan(color), 4, vo.getName().length() + 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoResult.setText(sp);
    }
}
