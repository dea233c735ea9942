/*
 * Renders a card made of a title, an optional banner image and a list of key/value rows. Unlike
 * the send/receive holders, it calls initCommon in initView and skips super.initContent. initView
 * fixes the banner height from the screen width. initContent tags the root and wires its listeners
 * for any message, but it fills the card only for a MiniAppTxtImageMessageVo. It rebuilds the rows
 * on each bind, with the keys padded so that the values line up.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppTxtImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MiniappTxtImageVo;
import com.belrebex.uban.R;

import java.util.List;

public class MiniappTxtImageHolder extends ChatBaseViewHolder {

  TextView title;
  SimpleDraweeView image;
  ViewGroup content;
  View root;

  public MiniappTxtImageHolder(Context context) {
    super(context);
  }

  @Override
  public View initView() {
    View view = View.inflate(mContext, R.layout.chat_miniapp_txtimage, null);
    initCommon(view);
    title = (TextView) view.findViewById(R.id.chat_miniapp_txtimage_title);
    content = (ViewGroup) view.findViewById(R.id.item_layout);
    image = (SimpleDraweeView) view.findViewById(R.id.chat_miniapp_txtimage_image);
    root = view.findViewById(R.id.chat_miniapp_txtimage_root);

    // The banner keeps a 300:610 height-to-width ratio over the screen width less 20dp. For
    // example, width 1080px at density 3 gives dip2px 60, so (1080 - 60) * 300 / 610 = 501px.
    // Integer division truncates.
    int widthScreen = mContext.getResources().getDisplayMetrics().widthPixels;
    int imageHeight = (widthScreen
        - CommonUtils.dip2px(mContext, 20)) * 300 / 610;
    ViewGroup.LayoutParams params = image.getLayoutParams();
    params.height = imageHeight;
    image.setLayoutParams(params);

    return view;
  }

  @Override
  protected void initContent(int position, final MessageVo vo) {
    // The root is tagged and given its listeners before the type check, so even a message of
    // another class is clickable.
    root.setTag(vo);
    root.setOnClickListener(this);
    root.setOnLongClickListener(mOnLongClickListener);

    if (vo instanceof MiniAppTxtImageMessageVo) {
      MiniappTxtImageVo miniappTxtImageVo = ((MiniAppTxtImageMessageVo) vo).miniAppVo;
      if (miniappTxtImageVo != null) {
        setText(title, miniappTxtImageVo.getTitle());
        String imageUrl = miniappTxtImageVo.getImage();
        // An empty image URL hides the banner rather than loading nothing into it. setPicture is
        // reached only with a non-empty URL.
        if (!TextUtils.isEmpty(imageUrl)) {
          image.setVisibility(View.VISIBLE);
          setPicture(imageUrl, image);
        } else {
          image.setVisibility(View.GONE);
        }

        // The rows are removed before rebuilding, so a reused view does not pile up rows from
        // earlier messages.
        content.removeAllViews();
        List<MiniappTxtImageVo.TxtItem> txtItemList = miniappTxtImageVo.getItemList();
        if (txtItemList != null && txtItemList.size() > 0) {
          // The first pass finds the longest non-empty key. For keys "Name" and "ID", maxLen is 4.
          int maxLen = 0;
          for (MiniappTxtImageVo.TxtItem item : txtItemList) {
            if(!TextUtils.isEmpty(item.getKey()) && item.getKey().length() > maxLen) {
              maxLen = item.getKey().length();
            }
          }
          for (MiniappTxtImageVo.TxtItem item : txtItemList) {
            View view = View.inflate(mContext, R.layout.chat_miniapp_txtimage_item, null);
            TextView key = (TextView) view.findViewById(R.id.item_key);
            // The default key color is applied first, so a missing or unparsable keyColor leaves
            // it in place.
            key.setTextColor(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray5));

            int curlen = 0;
            if (!TextUtils.isEmpty(item.getKey())) {
              curlen = item.getKey().length();
            }
            String keyStr = TextUtils.isEmpty(item.getKey()) ? "" : item.getKey();
            // pad shorter keys so that all values line up
            for(int i =0; i < (maxLen - curlen); i++) {
              keyStr += mContext.getResources().getString(com.belrebex.hwm.R.string.text_black);
            }
            key.setText(keyStr);
            TextView value = (TextView) view.findViewById(R.id.item_value);
            value.setText(item.getValue());
            value.setTextColor(mContext.getResources().getColor(com.belrebex.push.R.color.c_dark));
            // Color.parseColor throws on a malformed color string. The catch swallows it, so the
            // row keeps its default color instead of failing the whole bind.
            try {
              if (!TextUtils.isEmpty(item.getKeyColor())) {
                key.setTextColor(Color.parseColor(item.getKeyColor()));
              }
            } catch (Throwable e) {
            }
            try {
              if (!TextUtils.isEmpty(item.getValueColor())) {
                value.setTextColor(Color.parseColor(item.getValueColor()));
              }
            } catch (Throwable e) {
            }

            // Each row spans the full width, wraps its height and has an 8dp bottom margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = CommonUtils.dip2px(mContext, 8);
            content.addView(view, params);
          }
        }
      }
    }
  }

}
