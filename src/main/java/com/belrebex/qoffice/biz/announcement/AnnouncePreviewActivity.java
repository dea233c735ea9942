/*
 * Shows a read-only preview of an announcement before it is sent: title, body, the current
 * organisation name, the current user's name with the present time, an optional cover image and
 * the attachments. startActivty packs the data into an Intent under the keys "title", "content",
 * "coverPath" and "list". onCreate reads them back under the same keys, and initData fills the
 * bound views. The cover is sized in code from its pixel dimensions to fit the content width, and
 * each attachment gets its own inflated row.
 */
package com.belrebex.qoffice.biz.announcement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.Date;

public class AnnouncePreviewActivity extends SwipeBackActivity {

    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.content)
    TextView mContentView;
    @BindView(R.id.time)
    TextView mTimeView;
    @BindView(R.id.company_name)
    TextView mCompanyView;
    @BindView(R.id.attach_file_layout)
    ViewGroup mAttachView;
    @BindView(R.id.image_divide)
    View mImageDivide;
    @BindView(R.id.cover_image)
    SimpleDraweeView mCoverImage;

    /**
     * Set once from the launching Intent in onCreate and only read by initData.
     */
    private String mTitle;
    private String mContent;
    private PictureVo mCoverVo;
    private ArrayList<AttachmentVO> mAttachmentList;

    /**
     * The cover travels as a Parcelable and the attachments as a Serializable ArrayList, matching
     * getParcelableExtra and getSerializableExtra in onCreate. A key renamed here must change
     * there too.
     */
    public static void startActivty(Context context, String title, String content, PictureVo coverPath, ArrayList<AttachmentVO> attachment) {
        Intent intent = new Intent(context, AnnouncePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("coverPath", coverPath);
        intent.putExtra("list", attachment);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        mCoverVo = getIntent().getParcelableExtra("coverPath");
        // A missing "list" extra yields null, which initData treats like an empty list by hiding
        // the attachment area.
        mAttachmentList = (ArrayList<AttachmentVO>) getIntent().getSerializableExtra("list");
        initData();
    }

    private void initData() {
        mTitleView.setText(mTitle);
        mContentView.setText(mContent);
        mCompanyView.setText(AccountManager.getInstance().getCurrentOrgName());
        // The time shown is the moment the preview opens, formatted with the shared TimeUtils
        // pattern, not any stored publish time.
        mTimeView.setText(AccountManager.getInstance().getName() + "  " + TimeUtils.sSimpleDateFormat.format(new Date(System.currentTimeMillis())));
        // For a non-empty list, each attachment's row is appended to mAttachView in list order.
        if (mAttachmentList == null || mAttachmentList.size() == 0) {
            mAttachView.setVisibility(View.GONE);
        } else {
            for (AttachmentVO attachmentVO : mAttachmentList) {
                mAttachView.addView(generateAttachView(attachmentVO));
            }
        }

        // Without a cover, the image and its divider keep the visibility set in the layout.
        if (mCoverVo != null) {
            mCoverImage.setVisibility(View.VISIBLE);
            mImageDivide.setVisibility(View.VISIBLE);
            int w = mCoverVo.getWidth();
            int h = mCoverVo.getHeight();
            int screenW = getResources().getDisplayMetrics().widthPixels;
            // containerW is the screen width minus the horizontal margin on both sides, which is
            // the width available to the cover.
            int containerW = screenW - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
            int containerH = 0;
            int minSize = CommonUtils.dip2px(this, 80);
            ViewGroup.LayoutParams params = mCoverImage.getLayoutParams();
            // Scale the cover by its aspect ratio against the content width, never below minSize on the short side
            if (w > h) {
                // Multiplying before dividing keeps integer precision. A 400x200 image with
                // containerW 1000 gives containerH = 1000*200/400 = 500, so the cover is 1000x500.
                containerH = containerW * h / w;
                if (containerH < minSize) {
                    containerH = minSize;
                }
            } else {
                // Portrait and square images use containerW as the height and narrow the width. A
                // 300x600 image with containerW 1000 becomes 500 wide and 1000 tall, and a square
                // image becomes 1000x1000.
                int temp = containerW;
                containerW = containerW * w / h;
                containerH = temp;
                if (containerW < minSize) {
                    containerW = minSize;
                }
            }
            params.width = containerW;
            params.height = containerH;
            mCoverImage.setLayoutParams(params);
            // The cover is loaded from its local file path, so the preview works before anything
            // is uploaded.
            mCoverImage.setImageURI(Uri.parse("file://" + mCoverVo.getPath()));
        }
    }

    /**
     * Builds one row from the shared attachment item layout, inflated without attaching so the
     * caller adds it. The delete button and divider are hidden because the preview is read-only.
     */
    private View generateAttachView(AttachmentVO attachmentVO) {
        View container = LayoutInflater.from(this).inflate(R.layout.item_meet_add_content_attachment, mAttachView, false);
        FileIcon imageView = container.findViewById(R.id.fileType);
        TextView attachName = container.findViewById(R.id.tv_title);
        TextView attachSize = container.findViewById(R.id.tv_size);
        container.findViewById(R.id.fi_delete).setVisibility(View.GONE);
        container.findViewById(R.id.divide).setVisibility(View.GONE);

        // Attachments whose source is 1 show a 35dp thumbnail of the local file; all others get an
        // icon chosen from the file name.
        if (attachmentVO.getSource() == 1) {
            AppCommonUtils.setDraweeViewUri(imageView, Uri.parse("file://" + attachmentVO.getLocalPath()), CommonUtils.dip2px(this, 35), CommonUtils.dip2px(this, 35));
        } else {
            FileIconHelper.setFileIconRes(imageView, attachmentVO.getName(), "");
        }
        attachName.setText(attachmentVO.getName());
        attachSize.setText(FileUtil.convertFileSize(attachmentVO.getFileSize()));

        return container;
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_preview_announce;
    }
}
