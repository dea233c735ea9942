/*
 * Renders a received message with fixed text instead of its own content. The bubble shows three
 * string resources through CommonQpItem, and tapping it fires an ACTION_VIEW intent for
 * Constants.DOWNLOAD_URL.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

public class UnknowViewHolder extends BaseReceiveViewHolder {

    private View root;
    private CommonQpItem item = new CommonQpItem();

    public UnknowViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View item = View.inflate(mContext, R.layout.chat_receive_unknow, null);
        super.initView(item);
        root = item.findViewById(R.id.message_receive_unknow);
        // this.item is the CommonQpItem field, while the local item is the inflated view it looks
        // its own views up in.
        this.item.initView(item);
        return item;
    }

    @Override
    protected void initContent(int position, MessageVo message) {
        super.initContent(position, message);
        root.setBackgroundResource(R.drawable.xx_qp_wz);
        item.setContent(mContext.getString(com.belrebex.hwm.R.string.msg_not_support), mContext.getString(com.belrebex.hwm.R.string.install_new), mContext.getString(com.belrebex.hwm.R.string.click_up), false);
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
        // does not start the viewer twice.
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // If starting the activity throws, for example when nothing handles the intent,
                // the exception is caught and the tap has no effect.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = Constants.DOWNLOAD_URL;
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                } catch (Exception e) {

                }

            }
        });
    }
}
