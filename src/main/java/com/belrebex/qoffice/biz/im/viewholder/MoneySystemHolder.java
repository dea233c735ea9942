/*
 * Binds a system message card that shows a money amount. The card has a title, a description, the
 * amount, the send time and a variable list of key/value rows, plus an arrow. The inherited time
 * view is hidden, because the card shows its own time formatted by TimeUtil2 from sendTime. Rows
 * are cleared and the root is tagged and wired on every bind; the card is filled only for a
 * MoneySystemMessageVo with a non-null systemVo.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.qoffice.biz.im.model.DataVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemMessageVo;
import com.belrebex.qoffice.biz.im.model.MoneySystemVo;
import com.belrebex.uban.R;

public class MoneySystemHolder extends ChatBaseViewHolder {

  private ViewGroup root, descLayout;
  private TextView title;
  private TextView desc;
  private TextView moenyTime;
  private TextView money;
  private View arrow;

  public MoneySystemHolder(Context context) {
    super(context);
  }

  @Override
  public View initView() {
    View view = View.inflate(mContext, R.layout.chat_money_system, null);
    initCommon(view);
    root = (ViewGroup) view.findViewById(R.id.money_system_root);
    title = (TextView) view.findViewById(com.belrebex.hwm.R.id.title);
    desc = (TextView) view.findViewById(R.id.desc_tv);
    moenyTime = (TextView) view.findViewById(com.belrebex.hwm.R.id.time);
    money = (TextView) view.findViewById(R.id.money);
    descLayout = (ViewGroup) view.findViewById(R.id.desc_layout);
    arrow = view.findViewById(com.belrebex.hwm.R.id.arrow);
    return view;
  }

  @Override
  protected void initContent(int position, MessageVo vo) {
    // These steps come before the type check, so a message of another class still gets the
    // inherited time hidden and the old rows cleared.
    time.setVisibility(View.GONE);
    descLayout.removeAllViews();

    root.setTag(vo);
    root.setOnClickListener(this);
    root.setOnLongClickListener(mOnLongClickListener);

    if (vo instanceof MoneySystemMessageVo) {
      MoneySystemVo bean = ((MoneySystemMessageVo) vo).systemVo;
      if (bean != null) {
        title.setText(bean.getTitle());
        desc.setText(bean.getDesc());
        money.setText(bean.getMoney());
        moenyTime.setText(TimeUtil2.getSimpleDateString(vo.sendTime));
        // A null or empty data list adds no rows. Each DataVo inflates one row that is appended to
        // descLayout in list order.
        if(bean.getData() != null && bean.getData().size() > 0) {
          for (DataVo data : bean.getData()) {
            View view = View.inflate(mContext, R.layout.chat_money_system_item, null);
            TextView keyText = (TextView) view.findViewById(R.id.key);
            // An empty key hides the key view, so that row shows only the value.
            if(TextUtils.isEmpty(data.key)) {
              keyText.setVisibility(View.GONE);
            } else {
              keyText.setVisibility(View.VISIBLE);
              keyText.setText(data.key);
            }

            TextView valueTxt = (TextView) view.findViewById(R.id.value);
            valueTxt.setText(data.value);
            descLayout.addView(view);
          }
        }
        // The arrow shows only when the bean has a non-empty action string.
        if(!TextUtils.isEmpty(bean.getAction())) {
          arrow.setVisibility(View.VISIBLE);
        } else {
          arrow.setVisibility(View.GONE);
        }
      }
    }
  }
}
