/*
 * Binds a received message of the multi type. Finding and filling the content views is delegated
 * to a CommonMultiItem, while this holder runs the base binding and wires click and long-click on
 * the root. initView must run before initContent, because both the root and the helper's views are
 * set up there.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.uban.R;

public class MultiReceiveHolder extends BaseReceiveViewHolder {

  private View root;
  /**
   * One helper is created per holder; its initView runs on the inflated layout before its
   * initContent is ever called.
   */
  private CommonMultiItem commonViewHolder = new CommonMultiItem();

  public MultiReceiveHolder(Context context) {
    super(context);
  }

  @Override
  public View initView() {
    View view = View.inflate(mContext, R.layout.chat_received_multi, null);
    super.initView(view);
    root = view.findViewById(R.id.chat_multi_layout);
    commonViewHolder.initView(view);
    return view;
  }

  @Override
  protected void initContent(int position, MessageVo vo) {
    super.initContent(position, vo);
    root.setTag(vo);
    root.setOnClickListener(this);
    root.setOnLongClickListener(mOnLongClickListener);

    if (vo instanceof MultiMessageVo) {
      // The helper is filled only for a MultiMessageVo; other messages still get the root's tag
      // and listeners.
      commonViewHolder.initContent((MultiMessageVo) vo);
    }

  }
}
