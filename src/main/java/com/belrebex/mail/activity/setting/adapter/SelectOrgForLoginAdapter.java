/*
 * Shows organizations as rows that toggle in and out of a multi-selection, keyed by organization
 * id in a map that the caller reads through getMap. Tapping a row adds or removes its organization
 * and redraws the list, and each row is drawn checked when its id is in the map.
 */
package com.belrebex.mail.activity.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.router.model.IOrganizationVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮箱登录界面组织选择界面
 */

public class SelectOrgForLoginAdapter extends MyBaseAdapter<IOrganizationVo> {

  private Context mContext;
  /**
   * getMap returns this same map, so callers see the current selection and can change it.
   */
  private Map<Long, IOrganizationVo> map = new HashMap<>();

  public SelectOrgForLoginAdapter(Context context, List<IOrganizationVo> list) {
    super(context, list);
    this.mContext = context;
  }

  public Map<Long, IOrganizationVo> getMap() {
    return map;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final IOrganizationVo org = mList.get(position);

    if (convertView == null) {
      convertView = View.inflate(mContext, R.layout.common_select_item, null);
    }
    View iv = ViewHolder.get(convertView, R.id.line);
    FontIcon line = ViewHolder.get(convertView, R.id.select_iv);
    TextView tv = ViewHolder.get(convertView, R.id.name);

    if(position == 0){
      iv.setVisibility(View.GONE);
    }else {
      iv.setVisibility(View.VISIBLE);
    }

    // The selection is looked up by id, so two list entries that share an id are checked and
    // unchecked together.
    if(map.get(org.getId()) != null){
      line.setVisibility(View.VISIBLE);
      tv.setTextColor(mContext.getResources().getColor(R.color.c_brand));
    }else {
      line.setVisibility(View.GONE);
      tv.setTextColor(mContext.getResources().getColor(R.color.s_text_main_color));
    }
    tv.setText(mList.get(position).getName());

    // A new listener is set on each bind so that it toggles the organization now shown, not one
    // from before the row was recycled.
    convertView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if(map.get(org.getId()) != null){
          map.remove(org.getId());
        }else {
          map.put(org.getId(), org);
        }

        notifyDataSetChanged();
      }
    });
    return convertView;
  }
}
