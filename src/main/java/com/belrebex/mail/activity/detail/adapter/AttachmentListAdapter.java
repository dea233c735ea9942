package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.component.widget.adapter.MyBaseAdapter;
import com.belrebex.mail.R;
import com.belrebex.mail.store.AttachmentViewInfo;
import com.belrebex.mail.store.LocalPart;

import java.util.List;

/**
 * Binds attachment rows; rows whose local part has no body yet show a scaled size and hide the
 * downloaded mark.
 */
public class AttachmentListAdapter extends MyBaseAdapter<AttachmentViewInfo> {

	private LayoutInflater mInflater;

	public AttachmentListAdapter(Context context, List list) {
		super(context, list);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Position must be within mList; the inflated view is reused through the ViewHolder kept
		// in its tag.
		final AttachmentViewInfo entity = mList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_mail_attachment, null);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
			holder.im_file = (FileIcon) convertView.findViewById(R.id.im_fileType);
			holder.local_file = (ImageView) convertView.findViewById(R.id.have_download);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_title.setText(entity.displayName);
		FileIconHelper.setFileIconRes(holder.im_file, entity.displayName, "");
		long itemsize = entity.size;
		if (needsDownloading(entity)) {
			holder.local_file.setVisibility(View.GONE);
			// Attachments not yet fetched show 75% of the reported size, e.g. 1,000,000 becomes
			// 750,000 before formatting.
			itemsize = (long) (itemsize * 0.75);
		} else {
			holder.local_file.setVisibility(View.VISIBLE);
			// The title tag is set only for downloaded rows, and a recycled view keeps any tag set
			// earlier.
			holder.tv_title.setTag(entity.displayName);
		}
		holder.tv_size.setText(FileUtil.convertFileSize(itemsize));
		return convertView;
	}

	class ViewHolder {
		FileIcon im_file;
		TextView tv_title;
		TextView tv_size;
		ImageView local_file;
	}
	
	/**
     * Returns true if the given attachment needs to be downloaded.
     *
     * @param attachment The attachment to check.
     * @return {@code true} if the attachment needs to be downloaded, {@code false}
     * otherwise.
     */
    private boolean needsDownloading(AttachmentViewInfo attachment) {
        // True only when the part is a LocalPart and its body is null; a non-local part with no
        // body counts as present.
        return isPartMissing(attachment) && isLocalPart(attachment);
    }

    /**
     * Returns true if the attachment is not fetched, false otherwise.
     *
     * @param attachment The attachment to check.
     * @return {@code true} if the attachment is not fetched (has no body),
     * {@code false} otherwise.
     */
    private boolean isPartMissing(AttachmentViewInfo attachment) {
        return attachment.part.getBody() == null;
    }

    /**
     * Returns true if the attachment is local, false otherwise.
     *
     * @param attachment The attachment to check.
     * @return {@code true} if the attachment is local-only,
     * {@code false} otherwise.
     */
    private boolean isLocalPart(AttachmentViewInfo attachment) {
        return attachment.part instanceof LocalPart;
    }
}
