/*
 * Builds a confirmation dialog that previews a forwarded message and collects an optional note
 * before sharing it. The constructor fills the title, text and source fields from the
 * ForwardMessageVo, and loads the image through Fresco when a path is present. It also registers
 * the dialog itself as CommonDialog's confirm listener, so onConfirm passes the trimmed note to
 * the caller's onShareListener.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;

public class OutShareDialog extends CommonDialog implements CommonDialog.onConfirmListener{

    private ForwardMessageVo mMessageVo;

    private TextView mTitle;

    private TextView mContent;

    private SimpleDraweeView mImage;

    private TextView mFrom;

    private EditText mEditText;
    private onShareListener mListener;

    /**
     * Both message and its getAssistant() result must be non-null, because every preview field is
     * read here, before the dialog is shown.
     */
    public OutShareDialog(Context context, onShareListener listener,ForwardMessageVo message) {
        super(context);
        this.mListener = listener;
        this.setConfirmListener(this);
        mMessageVo = message;
        View view = View.inflate(context, R.layout.dialog_share_outside, null);
        mEditText = (EditText) view.findViewById(R.id.et_text);
        mTitle = (TextView) view.findViewById(R.id.title);
        mTitle.setText(mMessageVo.getContent());

        mContent=(TextView) view.findViewById(R.id.content);
        mContent.setText(mMessageVo.getAssistant().getContent());
        mImage = (SimpleDraweeView) view.findViewById(R.id.image);
        String imagePath = mMessageVo.getAssistant().getImage();
        // An empty or null image path leaves the view with no request and no placeholder.
        if (!TextUtils.isEmpty(imagePath)) {
            Uri uri = Uri.parse(imagePath);
            mImage.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
            // Fresco chooses how to fetch the image from the URI scheme of the parsed path.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
            mImage.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .build());
        }
        mFrom = (TextView) view.findViewById(R.id.from);
        mFrom.setText(mMessageVo.getAssistant().getFrom());
        setView(view);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onConfirm() {
        // Trimmed, so a note made only of spaces arrives as an empty string.
        String content = mEditText.getText().toString().trim();
        if (mListener!=null) {
            mListener.onShareClick(content);
        }
    }

    public interface onShareListener{
        void onShareClick(String content);
    }
}
