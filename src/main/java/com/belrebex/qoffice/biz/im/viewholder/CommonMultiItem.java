/*
 * Builds a short preview of a bundle of messages: a title taken from the bundle's content and one
 * "name: content" line per entry. initView must run first to find both TextViews, and initContent
 * then fills them.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.uban.R;

public class CommonMultiItem {
    private TextView        content;
    private TextView        title;

    public void initView(View view) {
        title = (TextView)view.findViewById(R.id.chat_multi_title);
        content = (TextView)view.findViewById(R.id.chat_multi_content);
    }

    public void initContent(MultiMessageVo messageVo) {
        title.setText(messageVo.content);
        if(messageVo.list != null && messageVo.list.size() > 0){
            int i=0;
            StringBuilder sb = new StringBuilder();
            for(MessageVo vo :messageVo.list){
                sb.append(vo.name);
                sb.append(": ");
                sb.append(AppCommonUtils.getContentByType(vo.type,vo.content));
                sb.append("\r\n");
                // The post-increment check breaks after the entry where i is 3, so at most four
                // entries are appended. For example, a six-item list shows items 0 to 3.
                if(i++>=3){
                    break;
                }
            }
            // Cuts the text at the last line separator so the final entry has no trailing line
            // break. If no separator is found past index 0, the whole text is kept.
            int pos = sb.lastIndexOf("\r\n");
            String str = "";
            if(pos>0){
                str = sb.substring(0,pos);
            }else{
                str = sb.toString();
            }
            content.setText(str);
        }else{
            content.setText("");
        }
    }
}
