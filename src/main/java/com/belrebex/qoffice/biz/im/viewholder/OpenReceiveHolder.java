/*
 * Renders a received card message built from an open-message value. The card can show a title bar
 * with icon, a subject, a summary, an image, a list of key/value properties, an attachment line
 * and a view-detail footer. initView inflates the layout, gives it to the base receive holder,
 * then binds the annotated fields with ButterKnife. initContent first runs the base binding and
 * attaches the message and listeners to openRoot. When openVo is present, it shows or hides each
 * section by whether the matching field is empty, so a recycled row drops sections the new message
 * lacks.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.im.model.DataVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.OpenMessageVo;
import com.belrebex.uban.R;

public class OpenReceiveHolder extends BaseReceiveViewHolder {

    /**
     * Bound by ButterKnife in initView; the ids come from two resource packages and must all be
     * present in chat_receive_open.
     */
    @BindView(com.belrebex.hwm.R.id.icon)
    SimpleDraweeView icon;
    @BindView(com.belrebex.hwm.R.id.title)
    TextView title;
    @BindView(com.belrebex.hwm.R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(com.belrebex.hwm.R.id.content)
    TextView content;
    @BindView(com.belrebex.hwm.R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.desc_layout)
    LinearLayout descLayout;
    @BindView(R.id.attachment_text)
    TextView attachmentText;
    @BindView(R.id.attachment_layout)
    LinearLayout attachmentLayout;
    @BindView(com.belrebex.hwm.R.id.divide)
    View divide;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    @BindView(R.id.open_root)
    LinearLayout openRoot;

    public OpenReceiveHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.chat_receive_open, null);
        super.initView(view);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initContent(int position, MessageVo messageVo) {
        super.initContent(position, messageVo);
        // Tag and listeners are set before the type check, so any message gets a clickable
        // openRoot; the sections below change only for an OpenMessageVo with a non-null openVo.
        openRoot.setTag(messageVo);
        openRoot.setOnClickListener(this);
        openRoot.setOnLongClickListener(mOnLongClickListener);

        if (messageVo instanceof OpenMessageVo) {
            OpenMessageVo openMessageVo = (OpenMessageVo) messageVo;
            if (openMessageVo.openVo != null) {
                if (!TextUtils.isEmpty(openMessageVo.openVo.getTitle())) {
                    titleLayout.setVisibility(View.VISIBLE);
                    title.setText(openMessageVo.openVo.getTitle());
                    // The icon shows only for a value starting with "http", so one beginning with
                    // https passes and a bare path hides it. It is checked only when there is a
                    // title, since the icon sits inside the title layout.
                    if (!TextUtils.isEmpty(openMessageVo.openVo.getIcon()) && openMessageVo.openVo.getIcon()
                            .startsWith("http")) {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageURI(openMessageVo.openVo.getIcon());
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                } else {
                    titleLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(openMessageVo.openVo.getSubject())) {
                    subject.setVisibility(View.VISIBLE);
                    subject.setText(openMessageVo.openVo.getSubject());
                } else {
                    subject.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(openMessageVo.openVo.getSummary())) {
                    content.setVisibility(View.VISIBLE);
                    content.setText(openMessageVo.openVo.getSummary());
                } else {
                    content.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(openMessageVo.openVo.getImage())) {
                    image.setVisibility(View.VISIBLE);
                    // Any exception from setting the image URI is swallowed, and the image view
                    // stays visible with whatever it showed before.
                    try {
                        image.setImageURI(openMessageVo.openVo.getImage());
                    } catch (Exception ignored) {
                    }
                } else {
                    image.setVisibility(View.GONE);
                }

                // Cleared on every bind; without this, property rows from earlier messages shown
                // in this recycled row would pile up.
                descLayout.removeAllViews();
                if (openMessageVo.openVo.getProperties() != null && openMessageVo.openVo.getProperties().size() > 0) {
                    descLayout.setVisibility(View.VISIBLE);
                    for (DataVo dataVo : openMessageVo.openVo.getProperties()) {
                        // One row is inflated per property. A property with an empty key shows
                        // only its value and the other way round, and one with both empty still
                        // adds an empty row.
                        View item = View.inflate(mContext, R.layout.chat_open_system_item, null);
                        TextView keyText = (TextView) item.findViewById(R.id.key);
                        if (TextUtils.isEmpty(dataVo.key)) {
                            keyText.setVisibility(View.GONE);
                        } else {
                            keyText.setVisibility(View.VISIBLE);
                            keyText.setText(dataVo.key);
                        }

                        TextView valueText = (TextView) item.findViewById(R.id.value);
                        if (TextUtils.isEmpty(dataVo.value)) {
                            valueText.setVisibility(View.GONE);
                        } else {
                            valueText.setVisibility(View.VISIBLE);
                            valueText.setText(dataVo.value);
                        }

                        descLayout.addView(item);
                    }
                } else {
                    descLayout.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(openMessageVo.openVo.getAttachment())) {
                    attachmentLayout.setVisibility(View.VISIBLE);
                    attachmentText.setText(openMessageVo.openVo.getAttachment());
                } else {
                    attachmentLayout.setVisibility(View.GONE);
                }

                // Only whether an action exists is read here: the action text is not displayed, it
                // only toggles the divider and the look-detail line.
                if (!TextUtils.isEmpty(openMessageVo.openVo.getAction())) {
                    divide.setVisibility(View.VISIBLE);
                    lookDetail.setVisibility(View.VISIBLE);
                } else {
                    divide.setVisibility(View.GONE);
                    lookDetail.setVisibility(View.GONE);
                }
            }
        }
    }
}
