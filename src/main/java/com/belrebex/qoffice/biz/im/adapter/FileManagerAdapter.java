/*
 * Fills one list row per file message with the sender, file name and icon, size, send time and
 * whether a local copy exists. Every list item is cast to DiskMessageVo. Rows are reused through
 * convertView, and each bind sets every view in both branches, including the downloaded marker, so
 * nothing from an earlier row carries over.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.io.File;
import java.util.List;

public class FileManagerAdapter extends MyBaseAdapter<MessageVo> {

    public FileManagerAdapter(Context context, List<MessageVo> addFriendList) {
        super(context, addFriendList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.chat_file_manager, null);
        }

        FileIcon fileType = ViewHolder.get(convertView, R.id.fileType);
        View haveDownloadView = ViewHolder.get(convertView, R.id.have_download);
        TextView title = ViewHolder.get(convertView, com.belrebex.hwm.R.id.tv_title);
        TextView size = ViewHolder.get(convertView, R.id.tv_size);
        TextView date = ViewHolder.get(convertView, R.id.tv_date);
        TextView from = ViewHolder.get(convertView, R.id.tv_from_name);

        DiskMessageVo messageVo = (DiskMessageVo) mList.get(position);
        DiskVo diskVo = messageVo.disk;

        // The sender is shown as the localized "me" string when the sender id equals the signed-in
        // user's id.
        if(messageVo.getSendId().equals(AccountManager.getInstance().getUserId())){
            from.setText(mContext.getResources().getString(com.belrebex.hwm.R.string.me));
        } else {
            from.setText(messageVo.getName());
        }

        // With empty content, title is cleared and the icon is set for an empty name.
        if (!TextUtils.isEmpty(messageVo.getContent())) {
            title.setText(messageVo.getContent());
            FileIconHelper.setFileIconRes(fileType, messageVo.getContent(), "");
        } else {
            title.setText("");
            FileIconHelper.setFileIconRes(fileType, "", "");
        }

        date.setText(TimeUtil2.getDetailDateString(messageVo.getSendTime()));

        // When disk is null, size is cleared and the downloaded marker is hidden.
        if(diskVo != null){

            size.setText(FileUtil.convertFileSize(diskVo.getFileSize()));

            // A file counts as downloaded if its stored path exists. If it does not, the path
            // derived below is checked.
            boolean isdownload = false;
            String path = diskVo.getFilePath();

            if (!TextUtils.isEmpty(path)) {
                if (new File(path).exists()) {
                    isdownload = true;
                }
            }

            if (!isdownload) {
                // Without a file id, the name is the getStringPathMD5 result for the size followed
                // by the file name, placed in the app cache folder. With an id, the name is the id
                // plus the extension from the last dot of the file name, so id abc and report.pdf
                // give abc.pdf under the disk folder. A name with no dot is appended whole.
                if (StringUtils.isNull(diskVo.getFileId())) {
                    String fileName = Md5Util.getStringPathMD5(diskVo.getFileSize() + messageVo.content);
                    path = FileUtils.getCachePath(ApplicationContext.getInstance()) + File.separator + fileName;
                } else {
                    int lastIndex = messageVo.content.lastIndexOf(".");
                    String fileType1 = messageVo.content;
                    if (lastIndex >= 0 && lastIndex < messageVo.content.length()) {
                        fileType1 = messageVo.content.substring(lastIndex, messageVo.content.length());
                    }
                    path = FileUtil.getDiskPath() + messageVo.disk.getFileId() + fileType1;
                }
                if (new File(path).exists()) {
                    isdownload = true;
                }
            }

            // Visibility is set in both branches because the row may be reused from a file that
            // was downloaded.
            if (isdownload) {
                haveDownloadView.setVisibility(View.VISIBLE);
            } else {
                haveDownloadView.setVisibility(View.GONE);
            }
        } else {
            size.setText("");
            haveDownloadView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
