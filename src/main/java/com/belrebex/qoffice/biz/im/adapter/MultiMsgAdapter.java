/*
 * Shows a list of chat messages in a RecyclerView, choosing one of five row layouts from each
 * message's numeric type code. getItemViewType maps the code to a row kind, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder passes the message and its
 * position to that holder's bindValue. Every holder extends CommonViewHolder, whose bindValue
 * fills sender name, time and avatar and reads the shared list to hide repeated avatars.
 * Subclasses then fill their own views and attach tap handlers that open viewers or detail
 * screens. The list is kept by reference, so the adapter must be notified whenever a caller
 * changes it.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileIconHelper;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.ImScheduleVo;
import com.belrebex.qoffice.biz.im.model.ImTrailVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.LogVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.StepVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.qoffice.biz.im.viewholder.ChatBaseViewHolder;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.uban.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder. They belong to
     * the adapter and are separate from the MessageVo.type codes: for example, message type 2 maps
     * to ITEM_TYPE_PICTURE, which is 3.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_AUDIO = 2;
    private static final int ITEM_TYPE_PICTURE = 3;
    private static final int ITEM_TYPE_STANDARD = 4;
    private static final int ITEM_TYPE_VEDIO = 5;

    /**
     * Used to inflate rows, convert dp to pixels and start activities. TextViewHolder casts it to
     * Activity, so it must be an Activity whenever a text row is bound.
     */
    private Context mContext;
    /**
     * Read by getItemCount, by bindValue for avatar grouping, and by the picture tap handler. That
     * handler scans the list when the tap happens, so it sees the list's contents at that moment
     * rather than at bind time.
     */
    private List<MessageVo> mList;

    /**
     * Stores both arguments as given; getItemCount calls size() on the list, so list must not be
     * null.
     */
    public MultiMsgAdapter(Context context, List<MessageVo> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the row itself while parent
     * still supplies the layout params. Each holder constructor then fills its fields through
     * ButterKnife.bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        CommonViewHolder viewHolder = null;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        // Example: a message of type 35 yields ITEM_TYPE_VEDIO, which inflates multi_msg_vedio
        // into a VedioViewHolder.
        switch (viewType) {
            case ITEM_TYPE_AUDIO:
                view = mLayoutInflater.inflate(R.layout.multi_msg_audio, parent, false);
                viewHolder = new AudioViewHolder(view);
                break;
            case ITEM_TYPE_PICTURE:
                view = mLayoutInflater.inflate(R.layout.multi_msg_picture, parent, false);
                viewHolder = new PictureViewHolder(view);
                break;
            case ITEM_TYPE_STANDARD:
                view = mLayoutInflater.inflate(R.layout.multi_msg_standard, parent, false);
                viewHolder = new StandardViewHolder(view);
                break;
            case ITEM_TYPE_TEXT:
                view = mLayoutInflater.inflate(R.layout.multi_msg_text, parent, false);
                viewHolder = new TextViewHolder(view);
                break;
            case ITEM_TYPE_VEDIO:
                view = mLayoutInflater.inflate(R.layout.multi_msg_vedio, parent, false);
                viewHolder = new VedioViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Binding goes through the overridden bindValue, and every override calls super first, so the
     * sender fields are filled before the row-specific ones.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (CollectionsUtil.isEmpty(mList)) {
            return;
        }
        MessageVo messageVo = mList.get(position);
        // All five holders built in onCreateViewHolder extend CommonViewHolder, so each of them
        // passes this check.
        if (holder instanceof CommonViewHolder) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            commonViewHolder.bindValue(messageVo, position);
        }
    }

    /**
     * Maps a message's type code to a row kind. Four codes share the picture row, and any code not
     * listed here falls through to the standard row. Examples: type 12 gives ITEM_TYPE_PICTURE,
     * type 1 gives ITEM_TYPE_TEXT, type 3 gives ITEM_TYPE_AUDIO, and type 7 gives
     * ITEM_TYPE_STANDARD.
     */
    @Override
    public int getItemViewType(int position) {
        if (CollectionsUtil.isEmpty(mList)) {
            return 0;
        }
        MessageVo vo = mList.get(position);
        int type = vo.type;
        if (type == 12 || type == 30 ||
                type == 2 || type == 4) {
            return ITEM_TYPE_PICTURE;
        } else if (type == 1) {
            return ITEM_TYPE_TEXT;
        } else if (type == 3) {
            return ITEM_TYPE_AUDIO;
        } else if (type == 35) {
            return ITEM_TYPE_VEDIO;
        }
        return ITEM_TYPE_STANDARD;
    }

    @Override
    public int getItemCount() {
        // Each message is exactly one row with no headers or footers, so adapter positions equal
        // list indexes, which bindValue relies on when it reads position - 1.
        return mList.size();
    }

    /**
     * Base holder for the sender views that every row has. Its constructor does not bind anything,
     * so each subclass must call ButterKnife.bind; the subclass's binding runs the common binding
     * first, which fills these three fields as well.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills name, formatted send time and avatar. It then hides the avatar when the previous
         * message in the list has the same sender, so consecutive messages from one person read as
         * a group.
         */
        public void bindValue(MessageVo messageVo, int position) {
            nameTv.setText(messageVo.getName());
            timeTv.setText(TimeUtil2.getDetailDateString(messageVo.sendTime));
            avatarView.setAvatar(messageVo.getName(), messageVo.sendId);
            // Reset to VISIBLE on every bind because holders are recycled; a row hidden for
            // grouping would otherwise stay hidden when reused for a new sender.
            avatarView.setVisibility(View.VISIBLE);
            // Row 0 never looks back. Example: if rows 3 and 4 both have sendId u1, row 4's avatar
            // becomes INVISIBLE. INVISIBLE keeps the avatar's space, so row 4's text stays aligned
            // with row 3's.
            if (position > 0 && position < mList.size()) {
                MessageVo preVo = mList.get(position - 1);
                // The previous message's sendId must be non-null, since equals is called on it.
                if (preVo.sendId.equals(messageVo.sendId)) {
                    avatarView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Text row: SmileUtils turns smiley codes in content into images, and TextHandler then
     * processes the filled TextView.
     */
    class TextViewHolder extends CommonViewHolder {
        @BindView(com.belrebex.hwm.R.id.content_tv)
        TextView contentTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindValue(MessageVo messageVo, int position) {
            super.bindValue(messageVo, position);
            contentTv.setText(SmileUtils.getSmiledText(ApplicationContext.getInstance(), messageVo.content));
            // mContext is cast to Activity here, so building the adapter with a non-Activity
            // context throws ClassCastException as soon as a text row is bound.
            TextHandler.getInstance().handleTextMessage((Activity) mContext, contentTv);
        }
    }

    /**
     * Audio row: the ChatPlayView is given the clip URL and duration from the message's AudioVo.
     */
    class AudioViewHolder extends CommonViewHolder {
        @BindView(R.id.record_view)
        ChatPlayView recordView;

        public AudioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindValue(MessageVo messageVo, int position) {
            super.bindValue(messageVo, position);
            if (messageVo instanceof AudioMessageVo) {
                AudioMessageVo audioMessageVo = (AudioMessageVo) messageVo;
                AudioVo audioVo = audioMessageVo.audio;
                // Without audio data the player is set to GONE, so the row shrinks to the common
                // header.
                if (audioVo != null) {
                    recordView.setVisibility(View.VISIBLE);
                    recordView.loadRecordUrl(audioVo.getUrl(), audioVo.getDuration());
                    recordView.setRecordBackground(R.drawable.xx_qp_other_grey);
                } else {
                    recordView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picture row, shared by four type codes. bindValue runs three separate checks (ordinary
     * images, built-in smileys and custom smileys), and each of them can resize the view and set
     * its image.
     */
    class PictureViewHolder extends CommonViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindValue(MessageVo messageVo, int position) {
            super.bindValue(messageVo, position);
            if (messageVo instanceof ImageMessageVo) {
                ImageMessageVo imageMessageVo = (ImageMessageVo) messageVo;
                PictureVo pictureVo = imageMessageVo.picture;
                // Needs a non-empty remote URL; an image that has only a local path is not loaded
                // by this branch.
                if (pictureVo != null && !TextUtils.isEmpty(pictureVo.getUrl())) {
                    String thumbPicUrl = AppCommonUtils.getHttpUrl(pictureVo.getUrl());
                    // This return ends bindValue entirely, so the smiley blocks below are skipped
                    // too.
                    if (TextUtils.isEmpty(thumbPicUrl)) {
                        return;
                    }
                    // Sizes the view from the picture's own dimensions before loading, so the
                    // row's box is settled first; see setImageLayout.
                    setImageLayout(pictureVo.getWidth(), pictureVo.getHeight(), simpleDraweeView);
                    ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(thumbPicUrl))
                            .build();
                    // setAutoPlayAnimations(true) makes Fresco start animated images such as GIFs
                    // as soon as they load.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setAutoPlayAnimations(true)
                            .build();
                    simpleDraweeView.setController(controller);
                    // DebouncingOnClickListener drops taps that come in quick succession, so one
                    // burst of taps opens the viewer only once.
                    simpleDraweeView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            //查看图片
                            int count = 0;
                            int nowIndex = 0;
                            ArrayList<ImageMessageVo> pics = new ArrayList<ImageMessageVo>();
                            for (MessageVo temp : mList) {
                                if (temp.getType() == 2 && temp instanceof ImageMessageVo) {
                                    ImageMessageVo imageMessageVo1 = (ImageMessageVo) temp;
                                    PictureVo pictureVo1 = imageMessageVo1.picture;
                                    if (pictureVo1 != null && (!TextUtils.isEmpty(pictureVo1.getUrl()) || !TextUtils.isEmpty(pictureVo1.getPath()))) {
                                        pics.add(imageMessageVo1);
                                        if (messageVo == temp) {
                                            nowIndex = count;
                                        }
                                        count++;
                                    }
                                }
                            }

                            ShowImageActivity.startActivityFromChat(mContext, pics, nowIndex, false, true);
                        }
                    });
                }
            }

            // Built-in smileys get a fixed 100dp square, which overrides any size set above. They
            // play through ChatBaseViewHolder.playGif, using the SmileMessageVo when the object is
            // one and the content string otherwise.
            if (messageVo.type == MessageVo.TYPE_NEW_SMILE || messageVo.type == MessageVo.TYPE_SMILE) {
                ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
                layoutParams.width = CommonUtils.dip2px(mContext, 100);
                layoutParams.height = CommonUtils.dip2px(mContext, 100);
                simpleDraweeView.setLayoutParams(layoutParams);

                if (messageVo instanceof SmileMessageVo) {
                    ChatBaseViewHolder.playGif((SmileMessageVo) messageVo, simpleDraweeView);
                } else {
                    ChatBaseViewHolder.playGif(messageVo.content, simpleDraweeView);
                }
            }

            if (messageVo instanceof CustomSmileMessageVo) {
                CustomSmileMessageVo customSmileMessageVo = (CustomSmileMessageVo) messageVo;
                String thumbPicUrl = AppCommonUtils.getHttpUrl(customSmileMessageVo.content);
                // The size comes from customSmileVo when it is present. Otherwise the view keeps
                // its current size, which may be the 100dp square set just above or one left by an
                // earlier binding of this row.
                if (customSmileMessageVo.customSmileVo != null) {
                    setImageLayout(customSmileMessageVo.customSmileVo.getWidth(),
                            customSmileMessageVo.customSmileVo.getHeight(), simpleDraweeView);
                    String path = customSmileMessageVo.customSmileVo.getPath();
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        thumbPicUrl = "file://" + path;
                    }
                }
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(thumbPicUrl))
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .build();

                // A new controller replaces whatever an earlier block set on the same view.
                simpleDraweeView.setController(controller);
            }
        }
    }

    /**
     * Video row: shows a preview frame sized like the video and opens the player on tap.
     */
    class VedioViewHolder extends CommonViewHolder {
        @BindView(R.id.vedio_image)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.vedio_image_mask)
        View mask;
        @BindView(R.id.vedio_size)
        TextView sizeView;
        @BindView(R.id.vedio_duration)
        TextView durationView;

        public VedioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindValue(MessageVo messageVo, int position) {
            super.bindValue(messageVo, position);
            // Hidden before any early return, so a recycled row never keeps an overlay from an
            // earlier binding.
            mask.setVisibility(View.GONE);
            if (messageVo instanceof VedioMessageVo) {
                VedioMessageVo vedioMessageVo = (VedioMessageVo) messageVo;
                VedioVo vedioVo = vedioMessageVo.vedioVo;
                if (vedioVo != null) {
                    String previewUrl = AppCommonUtils.getHttpUrl(vedioVo.getPictureUrl());
                    if (TextUtils.isEmpty(previewUrl)) {
                        return;
                    }

                    setImageLayout(vedioVo.getWidth(), vedioVo.getHeight(), simpleDraweeView);
                    // setImageURI with a String builds a default controller. Unlike the picture
                    // row, no animation auto-play is configured.
                    simpleDraweeView.setImageURI(previewUrl);
                    simpleDraweeView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // vedioVo is captured from this binding, so a tap opens the player
                            // with the message most recently bound to this row.
                            VedioPlayActivity.startActivity(mContext, vedioVo);
                        }
                    });
                }
            }
        }
    }

    /**
     * Catch-all row for every type code that has no row of its own. It shows a title, a detail
     * line, and either an image, a font icon or a contact avatar, plus a tap that opens the
     * matching screen.
     */
    class StandardViewHolder extends CommonViewHolder {
        @BindView(R.id.avatar_iv)
        AvatarImageView avatar;
        @BindView(R.id.pic_view)
        FileIcon picture;
        @BindView(R.id.icon_iv)
        FontIconWidget iconfont;
        @BindView(com.belrebex.hwm.R.id.title)
        TextView title;
        @BindView(R.id.content1)
        TextView content1;
        @BindView(R.id.standard_layout)
        View layout;

        public StandardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindValue(MessageVo messageVo, int position) {
            super.bindValue(messageVo, position);
            // Hides all optional views first because the holder is reused across message kinds;
            // each branch below makes visible only the views it fills.
            content1.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            iconfont.setVisibility(View.GONE);
            picture.setVisibility(View.GONE);
            avatar.setVisibility(View.GONE);
            // The checks below are separate ifs, not else-ifs, so every branch whose class matches
            // the message's runtime type runs.
            if (messageVo instanceof PositionMessageVo) {//位置
                final PositionMessageVo positionMessageVo = (PositionMessageVo) messageVo;
                PositionVo positionVo = positionMessageVo.positionVo;
                if (positionVo != null) {
                    if (!TextUtils.isEmpty(positionVo.getUrl())) {
                        // Position previews go through AppCommonUtils.getThumbleUrl, whereas
                        // assistant images are passed to setImageURI unchanged.
                        String previewUrl = AppCommonUtils.getThumbleUrl(positionVo.getUrl());
                        picture.setVisibility(View.VISIBLE);
                        picture.setImageURI(previewUrl);
                    }
                    ChatBaseViewHolder.setText(title, positionVo.getTitle());
                    ChatBaseViewHolder.setText(content1, positionVo.getAddress());
                }
                // The tap handler is attached even when positionVo is null, and it passes the
                // whole message to PositionLookActivity.
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        PositionLookActivity.startActivity(mContext, positionMessageVo);
                    }
                });
            }

            if (messageVo instanceof LogMessageVo) {//工作报告
                LogMessageVo logsMessage = (LogMessageVo) messageVo;
                final LogVo logVo = logsMessage.logVo;
                if (logVo != null) {
                    // The title joins business name and entry name with an underscore; for
                    // example, bizName "Daily" and name "Ann" give "Daily_Ann".
                    ChatBaseViewHolder.setText(title, logVo.getBizName() + "_" + logVo.getName());
                    ChatBaseViewHolder.setText(content1, logVo.getTitle());
                }
                // The icon is shown even when logVo is null; in that case a tap does nothing.
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_yellow, com.belrebex.hwm.R.string.icon_font_gongzuobaogao);
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (logVo != null) {
                            CommonRedirectActivity.startActivity(mContext, logVo.getAction());
                        }
                    }
                });
            }

            if (messageVo instanceof AssistantMessageVo) {//订阅号
                AssistantMessageVo logsMessage = (AssistantMessageVo) messageVo;
                final AssistantVo assistantVo = logsMessage.assistantVo;
                if (assistantVo != null) {
                    // Picks one leading visual: the assistant's own image if it has one, else the
                    // link drawable for TYPE_LINK messages, else the yellow report font icon.
                    if (!TextUtils.isEmpty(assistantVo.getImage())) {
                        picture.setVisibility(View.VISIBLE);
                        picture.setImageURI(assistantVo.getImage());
                    } else {
                        if (messageVo.type == MessageVo.TYPE_LINK) {
                            picture.setVisibility(View.VISIBLE);
                            picture.setImageResource(R.drawable.xx_ic_lianj_mor);
                        } else {
                            iconfont.setVisibility(View.VISIBLE);
                            iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_yellow, com.belrebex.hwm.R.string.icon_font_gongzuobaogao);
                        }
                    }
                    ChatBaseViewHolder.setText(title, assistantVo.getTitle());
                    ChatBaseViewHolder.setText(content1, assistantVo.getContent());
                }
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (assistantVo != null) {
                            String url = assistantVo.getUrl();
                            // A non-empty action takes priority over the URL; with neither, the
                            // tap does nothing.
                            if (!TextUtils.isEmpty(assistantVo.getAction())) {
                                CommonRedirectActivity.startActivity(mContext, assistantVo.getAction());
                            } else {
                                if (!TextUtils.isEmpty(url)) {
                                    CommonWebViewActivity.startActivity(mContext, url);
                                }
                            }
                        }
                    }
                });
            }

            if (messageVo instanceof DiskMessageVo) {//云盘
                // Disk rows always show the file icon, which FileIconHelper chooses from the file
                // name in content, with an empty second argument.
                picture.setVisibility(View.VISIBLE);
                final DiskMessageVo diskMessageVo = (DiskMessageVo) messageVo;
                DiskVo vo = diskMessageVo.disk;
                ChatBaseViewHolder.setText(title, messageVo.content);
                FileIconHelper.setFileIconRes(picture, messageVo.content, "");
                if (vo != null) {
                    // The size line is filled only when DiskVo is present;
                    // FileUtil.convertFileSize turns the stored file size into display text.
                    ChatBaseViewHolder.setText(content1, FileUtil.convertFileSize(vo.getFileSize()));
                }
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The helper receives the whole DiskMessageVo rather than only its DiskVo.
                        AppCommonUtils.chatStartDisk(mContext, diskMessageVo);
                    }
                });
            }

            if (messageVo instanceof CardMessageVo) {//工作名片
                CardMessageVo cardMessageVo = (CardMessageVo) messageVo;
                final CardVo cardVo = cardMessageVo.cardVo;
                // The title uses content even when cardVo is null; only the organisation line and
                // the tap depend on cardVo.
                ChatBaseViewHolder.setText(title, "个人名片_" + messageVo.content);
                if (cardVo != null) {
                    ChatBaseViewHolder.setText(content1, cardVo.getOrgName());
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_blue, com.belrebex.hwm.R.string.icon_font_mingpianjia2);
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (cardVo != null) {
                            // Work cards open by card id in the rolodex screen; personal cards
                            // below open a person detail page by name and uid instead.
                            RolodexInfoActivity.startActivityWithSingle(mContext, cardVo.getCardId());
                        }
                    }
                });
            }

            if (messageVo instanceof PersonalCardMessageVo) {// 个人名片
                PersonalCardMessageVo cardMessageVo = (PersonalCardMessageVo) messageVo;
                final PersonalCardVo cardVo = cardMessageVo.cardVo;
                // The click listener is set on every bind; a tap does nothing when cardVo is null.
                if (cardVo != null) {
                    ChatBaseViewHolder.setText(content1, cardVo.getOrgName());
                    // Unlike the work-card branch, the title uses the card's name, and the extra
                    // avatar view shows that person.
                    ChatBaseViewHolder.setText(title, "个人名片_" + cardVo.getName());
                    avatar.setVisibility(View.VISIBLE);
                    avatar.setAvatar(cardVo.getName(), cardVo.getUid());
                }
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (cardVo != null) {
                            PersonDetailActivity.startActivity(mContext, cardVo.getName(), cardVo.getUid());
                        }
                    }
                });
            }

            if (messageVo instanceof VoteMessageVo) {//投票
                VoteMessageVo voteMessageVo = (VoteMessageVo) messageVo;
                final ImVoteVo voteVo = voteMessageVo.imVoteVo;
                // The detail line comes from the message content whether or not voteVo exists;
                // only the title and the tap need voteVo.
                ChatBaseViewHolder.setText(content1, messageVo.content);
                if (voteVo != null) {
                    ChatBaseViewHolder.setText(title, "投票" + "_" + voteVo.getSendName());
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_red, com.belrebex.hwm.R.string.icon_font_toupiao);
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (voteVo != null) {
                            ActVoteDetail.startActivity(mContext, Long.valueOf(voteVo.getVoteId()).longValue());
                        }
                    }
                });
            }

            if (messageVo instanceof MailMessageVo) {//邮件
                MailMessageVo mailMessageVo = (MailMessageVo) messageVo;
                final MailVo mailVo = mailMessageVo.mMailVo;
                if (mailVo != null) {
                    ChatBaseViewHolder.setText(title, "邮件" + "_" + mailVo.getSender());
                    ChatBaseViewHolder.setText(content1, messageVo.getContent());
                }

                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_blue, com.belrebex.hwm.R.string.icon_font_youjian);
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (mailVo != null) {
                            CommonWebViewActivity.startActivity(mContext, mailVo.getUrl(), false, false);
                        }
                    }
                });
            }

            if (messageVo instanceof ScheduleMessageVo) {//日程
                ScheduleMessageVo scheduleMessageVo = (ScheduleMessageVo) messageVo;
                final ImScheduleVo imScheduleVo = scheduleMessageVo.scheduleVo;

                if (imScheduleVo != null) {
                    ChatBaseViewHolder.setText(title, imScheduleVo.getBizName() + "_" + imScheduleVo.getName());
                    ChatBaseViewHolder.setText(content1, imScheduleVo.getTitle());
                }
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (imScheduleVo != null) {
                            String action = imScheduleVo.getAction();
                            if (!TextUtils.isEmpty(action)) {
                                CommonRedirectActivity.startActivity(mContext, action);
                            }
                        }
                    }
                });
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_red, com.belrebex.hwm.R.string.icon_font_richeng2);
            }

            if (messageVo instanceof StepMessageVo) {//计步器
                StepMessageVo stepMessageVo = (StepMessageVo) messageVo;
                final StepVo stepVo = stepMessageVo.mStepVo;
                // The detail line is always the message content; the title and the tap need
                // stepVo.
                ChatBaseViewHolder.setText(content1, messageVo.content);

                if (stepVo != null) {
                    ChatBaseViewHolder.setText(title, "计步器" + "_" + stepVo.getName());
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_yellow, com.belrebex.hwm.R.string.icon_font_jibuqi);
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (stepVo != null) {
                            CommonWebViewActivity.startActivity(mContext, stepVo.getUrl(), false, false);
                        }
                    }
                });
            }

            if (messageVo instanceof TrailMessageVo) {//工作轨迹
                TrailMessageVo trailMessageVo = (TrailMessageVo) messageVo;
                final ImTrailVo trailVo = trailMessageVo.mImTrailVo;

                if (trailVo != null) {
                    ChatBaseViewHolder.setText(title, "工作轨迹");
                    // The detail line joins two formatted strings with three spaces. The first is
                    // trail_distance_des filled with the distance after
                    // CommonUtils.getScaleFloat(…, 1). The second is trail_record_time filled with
                    // the start time formatted by TimeUtils.formatToDay.
                    ChatBaseViewHolder.setText(content1, mContext.getString(R.string.trail_distance_des,
                            CommonUtils.getScaleFloat(trailVo.getDistance(), 1))
                            + "   " + mContext.getString(R.string.trail_record_time, TimeUtils.formatToDay(trailVo.getStartTime())));
                }
                iconfont.setVisibility(View.VISIBLE);
                iconfont.setTextAndColor(com.belrebex.hwm.R.color.c_a_green, com.belrebex.hwm.R.string.icon_font_guiji_xiao);
                layout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (trailVo != null) {
                            // Opens the record detail with the trail's record id and a fixed 0 as
                            // the last argument.
                            RecordDetailActivity.startActivity(mContext, trailVo.getRecordId(), 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fits the media box inside a 200dp square while keeping the aspect ratio. The longer side
     * becomes 200dp, the shorter side is scaled in proportion using integer division, and it is
     * then raised to no less than 40dp. A zero or negative width or height leaves the view's
     * current layout params untouched.
     */
    private void setImageLayout(int width, int height,SimpleDraweeView simpleDraweeView){
        if (width > 0 && height > 0) {
            int maxSize = CommonUtils.dip2px(mContext, 200);
            int minSize = CommonUtils.dip2px(mContext, 40);
            int imageWidth;
            int imageHeight;

            ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
            // Wider-than-tall images fix the width; square and tall ones take the else branch.
            // Example with maxSize 400 px and minSize 80 px: 1000×100 gives height 100*400/1000 =
            // 40, raised to 80, with width 400. 300×600 gives width 300*400/600 = 200, with height
            // 400.
            if (width > height) {
                // Multiplying before dividing keeps the ratio; dividing first would truncate
                // height/width to 0 or 1 in int arithmetic.
                imageHeight = height * maxSize / width;
                imageWidth = maxSize;
                if (imageHeight < minSize) {
                    imageHeight = minSize;
                }
            } else {
                imageWidth = width * maxSize / height;
                imageHeight = maxSize;
                if (imageWidth < minSize) {
                    imageWidth = minSize;
                }
            }

            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            simpleDraweeView.setLayoutParams(layoutParams);
        }
    }
}
