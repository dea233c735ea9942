/*
 * Shows accounts or plain strings as single-choice rows, marking the row at selectIndex with a
 * check icon and the brand color while the others use the main text color. Callers move the mark
 * with setSelect, which redraws the list.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;

import java.util.List;

/**
 * 默认选第一个
 */

public class CommonSelectAdapter extends MyBaseAdapter {

  private Context mContext;
  private int selectIndex = 0;

  public CommonSelectAdapter(Context context, List list) {
    super(context, list);
    this.mContext = context;
  }

  public void setSelect(int index){
    // -1 is ignored, so a failed indexOf lookup keeps the current choice; an index with no row
    // leaves every row unmarked.
    if(index != -1) {
      selectIndex = index;
      notifyDataSetChanged();
    }
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.common_select_item, null);
    }
    View iv = ViewHolder.get(convertView, R.id.line);
    FontIcon line = ViewHolder.get(convertView, R.id.select_iv);
    TextView tv = ViewHolder.get(convertView, R.id.name);

    // Here the divider is dropped above the first row, unlike BindOrgSelectAdapter, which drops it
    // below the last.
    if(position == 0){
      iv.setVisibility(View.GONE);
    }else {
      iv.setVisibility(View.VISIBLE);
    }

    if(position == selectIndex){
      line.setVisibility(View.VISIBLE);
      tv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
    }else {
      line.setVisibility(View.GONE);
      tv.setTextColor(mContext.getResources().getColor(R.color.s_text_main_color));
    }
    // Account rows show the email; String rows show the string itself.
    if(mList.get(position) instanceof Account){
      Account a = (Account) mList.get(position);
      tv.setText(a.getEmail());
    }else if(mList.get(position) instanceof String){
      tv.setText((String) mList.get(position));
    }

    return convertView;
  }
}
