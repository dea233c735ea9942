/*
 * Drives a RecyclerView of saved collection items, turning each CollectionVo into a typed row
 * followed by one trailing footer, or a single empty-state row when the list has nothing.
 * getItemViewType maps each item's content type to a row layout, and onCreateViewHolder inflates
 * that layout and attaches click handling. onBindViewHolder fills the holder through its bindValue
 * override, which also stores the item as the row's tag for the click handlers to read. A
 * non-empty cid puts the adapter in selection mode, where a tap opens a forward dialog whose
 * confirmation returns the item to the calling Activity; otherwise a tap opens a viewer for the
 * item and a long press offers forward or delete through the presenter.
 */
package com.belrebex.qoffice.biz.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.collection.CollectionDetailActivity;
import com.belrebex.qoffice.biz.collection.CollectionPresenter;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.MultiMsgActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.navigation.PositionLookActivity;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import java.util.List;

public class CollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row view types, separate from CollectionVo content types; getItemViewType translates one
     * into the other, and the text type doubles as the fallback for any unknown content type.
     */
    private static final int ITEM_TYPE_FOOTER = 1;
    private static final int ITEM_TYPE_EMPTY = 2;
    private static final int ITEM_TYPE_TEXT = 3;//文字
    private static final int ITEM_TYPE_AUDIO = 4;//语音
    private static final int ITEM_TYPE_PICTURE = 5;//图片
    private static final int ITEM_TYPE_LINK = 6;//链接
    private static final int ITEM_TYPE_POSITION = 7;//地理位置
    private static final int ITEM_TYPE_MULTI = 8;//多条消息
    private static final int ITEM_TYPE_VEDIO = 9;//视频

    /**
     * Used for inflation and dialogs, and cast to Activity for navigation and for returning a
     * selection, so taps need it to be an Activity.
     */
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so changes the caller makes show up after one
     * of the notify calls.
     */
    private List<CollectionVo> mList;
    private CollectionPresenter mPresenter;
    /**
     * Chooses the footer's look: true shows the spinner and false the no-more label. It starts
     * true until the caller says otherwise.
     */
    private boolean hasMore = true;

    /**
     * A non-empty value switches rows to selection mode: taps forward the item to this session,
     * and long presses are not wired.
     */
    private String cid;//发送到聊天时候的session id
    /**
     * showSelectDialog reads 1 as a single chat and 2 as a group; any other value calls neither
     * target setter on the dialog.
     */
    private int type; // 单聊 or 群聊
    private String name;


    public CollectionsAdapter(Context ctx, List<CollectionVo> list, CollectionPresenter presenter,String cid,int sessionType,String name) {
        this.mContext = ctx;
        this.mList = list;
        this.mPresenter = presenter;
        this.cid = cid;
        this.type = sessionType;
        this.name = name;
    }

    /**
     * Updates the footer flag before the full rebind so the footer row picks up the new state when
     * it is rebound.
     */
    public void notifyDataSetChanged(boolean hasMore) {
        this.hasMore = hasMore;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        CommonViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Footer and empty rows return straight away, so only content rows get the tap and
        // long-press listeners below.
        switch (viewType) {
            case ITEM_TYPE_FOOTER://页尾
                view = inflater.inflate(R.layout.item_collection_footer, parent, false);
                return new FooterViewHolder(view);
            case ITEM_TYPE_EMPTY:
                // The empty row is built in code to fill the whole list area, with its button
                // hidden so only the image and texts show.
                StandardEmptyView emptyView = new StandardEmptyView(mContext);

                ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                emptyView.setLayoutParams(params);
                emptyView.setImageRes(com.belrebex.hwm.R.drawable.empty_collecting);
                emptyView.setTitle(R.string.empty_collection_title);
                emptyView.setSubTitle(R.string.empty_collection_subtitle);
                emptyView.setMainButtonVisibility(View.GONE);

                return new EmptyViewHolder(emptyView);
            case ITEM_TYPE_AUDIO:// 语音
                view = inflater.inflate(R.layout.item_collection_audio, parent, false);
                holder = new AudioViewHolder(view);
                break;
            case ITEM_TYPE_PICTURE:// 图片
                view = inflater.inflate(R.layout.item_collection_picture, parent, false);
                holder = new PictureViewHolder(view);
                break;
            case ITEM_TYPE_LINK://链接
                view = inflater.inflate(R.layout.item_collection_link, parent, false);
                holder = new LinkViewHolder(view);
                break;
            case ITEM_TYPE_POSITION://地理位置
                view = inflater.inflate(R.layout.item_collection_position, parent, false);
                holder = new PositionViewHolder(view);
                break;
            case ITEM_TYPE_MULTI://多条消息
                view = inflater.inflate(R.layout.item_collection_multi, parent, false);
                holder = new MultiViewHolder(view);
                break;
            case ITEM_TYPE_VEDIO://视频
                view = inflater.inflate(R.layout.item_collection_vedio, parent, false);
                holder = new VedioViewHolder(view);
                break;
            // Text rows, and any view type not listed above, fall back to the plain text layout.
            default:
                view = inflater.inflate(R.layout.item_collection_text, parent, false);
                holder = new TextViewHolder(view);
        }
        // The debouncing listener ignores repeat taps in quick succession, so a double tap does
        // not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tag is the CollectionVo set by CommonViewHolder.bindValue, so the row reads
                // its current item even after the holder is recycled.
                CollectionVo tag = (CollectionVo) view.getTag();
                // In selection mode every content type goes to the forward dialog.
                if(!TextUtils.isEmpty(cid)){//选择模式

                    //打点
                    DataClick.onEvent(EventConstant.app_collection_collection_list_sure_click);
                    showSelectDialog(tag);


                }else {

                    //打点

                    DataClick.onEvent(EventConstant.myapp_collection_collection_list_click);
                    // Content type 1 has no case in getItemViewType and so shows as a text row,
                    // yet opens the same detail screen as pictures, audio and video; content types
                    // without a case here do nothing on tap.
                    int type = tag.getContentType();
                    switch (type) {
                        case 1:
                        case 2:// 图片
                        case 3:// 语音
                        case 35:// 视频
                            // The same request code 10001 is passed to every screen started for a
                            // result here, so the hosting Activity gets all of their results under
                            // one code.
                            CollectionDetailActivity.startActivityForResult((Activity) mContext, tag, 10001);
                            break;
                        case 31:// 多条消息
                            MultiMsgActivity.startActivity(mContext, tag.getName(), tag.getList());
                            break;
                        case 10:// 链接
                            AssistantVo assistantVo = tag.getAssistantVo();
                            // A link item without an AssistantVo is ignored, since there is no url
                            // to open.
                            if (assistantVo != null)
                                CommonWebViewActivity.startActivityFromCollection((Activity) mContext, assistantVo.getUrl(), tag.getUniqueId(), 10001);
                            break;
                        case 26:// 地理位置
                            PositionLookActivity.startActivity((Activity) mContext, tag, 10001);
                            break;
                    }
                }

            }
        });

        // Long press is wired only outside selection mode; cid does not change after construction,
        // so every holder of one adapter behaves alike.
        if(TextUtils.isEmpty(cid)) {
            view.setOnLongClickListener(v -> {
                CollectionVo tag = (CollectionVo) v.getTag();
                if (tag != null) {
                    // Index 0 of this array is forward and index 1 is delete, which the switch
                    // below relies on.
                    final String[] data = {mContext.getResources().getString(com.belrebex.hwm.R.string.forward),
                            mContext.getResources().getString(com.belrebex.hwm.R.string.delete)};

                    final ListDialog dialog = new ListDialog(mContext, "", data);
                    dialog.setOnItemListener((parent12, view1, position, id) -> {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                mPresenter.send(mContext, tag);
                                break;
                            case 1:
                                mPresenter.delete(tag);
                                break;
                        }

                    });
                    dialog.show();
                }
                // Returning true consumes the long press so no tap fires after it; this happens
                // even when the tag was null.
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list has only the empty row, which has nothing to bind.
        if (CollectionsUtil.isEmpty(mList)) {
            return;
        }
        // Any position past the last item is the footer; with 3 items the footer sits at position
        // 3.
        if (position > mList.size() - 1) {
            if (holder instanceof FooterViewHolder) {
                ((FooterViewHolder) holder).bindValue(hasMore);
            }
            return;
        }

        CollectionVo vo = mList.get(position);
        // Every content holder extends CommonViewHolder, so this one call reaches the
        // type-specific bindValue override.
        if (holder instanceof CommonViewHolder) {
            ((CommonViewHolder) holder).bindValue(vo);
        }
    }

    @Override
    public int getItemCount() {
        // One slot, for the empty-state row.
        if (CollectionsUtil.isEmpty(mList))
            return 1;
        // One extra slot for the footer, so 3 items give a count of 4.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount and onBindViewHolder: for an empty list the single slot is
        // the empty row.
        if (CollectionsUtil.isEmpty(mList)) {
            return ITEM_TYPE_EMPTY;
        }
        if (position > mList.size() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        CollectionVo vo = mList.get(position);
        int type = vo.getContentType();
        // Maps content type to view type; for example 35 gives ITEM_TYPE_VEDIO (9), while 1 or any
        // unlisted type gives ITEM_TYPE_TEXT.
        switch (type) {
            case 3:
                return ITEM_TYPE_AUDIO;
            case 2:
                return ITEM_TYPE_PICTURE;
            case 10:
                return ITEM_TYPE_LINK;
            case 31:
                return ITEM_TYPE_MULTI;
            case 26:
                return ITEM_TYPE_POSITION;
            case 35:
                return ITEM_TYPE_VEDIO;
            default:
                return ITEM_TYPE_TEXT;
        }
    }

    /**
     * Shared part of every content row, holding the header views. It binds nothing itself: each
     * subclass constructor calls ButterKnife.bind, and the subclass's binding fills these fields
     * through the common binding's constructor.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belrebex.hwm.R.id.name_tv)
        TextView nameTv;
        @BindView(com.belrebex.hwm.R.id.time_tv)
        TextView timeTv;
        @BindView(com.belrebex.hwm.R.id.avatar_view)
        AvatarImageView avatarView;
        @BindView(com.belrebex.hwm.R.id.group_avatar)
        GroupAvatarItemView mGridView;

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Subclasses call this first, then fill their own views.
         */
        public void bindValue(CollectionVo vo) {
            // The tap and long-press handlers read this tag back.
            itemView.setTag(vo);
            nameTv.setText(vo.getName());
            timeTv.setText(TimeUtil2.getSimpleDateString(vo.getCollectTime()));
            // A uidType of 1 treats uid as a numeric group id; any other value shows a person
            // avatar built from the name and uid.
            if (vo.getUidType() == 1) {
                long gid = 0;
                // A uid that does not parse leaves gid at 0, which falls through to the default
                // head; "12a" gives the default, while "123" looks up group 123.
                try {
                    gid = Long.parseLong(vo.getUid());
                } catch (Throwable e) {
                }
                if (0 != gid) {
                    GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(gid);
                    // The grid avatar is used only for a known group with more than one member; a
                    // missing group or a one-member group gets the default head.
                    if (groupVo != null && groupVo.members != null && groupVo.members.size() > 1) {
                        // Every branch sets both visibilities because a recycled holder may still
                        // show the other avatar.
                        mGridView.setVisibility(View.VISIBLE);
                        avatarView.setVisibility(View.GONE);
                        mGridView.setAvatar(groupVo);
                    } else {
                        mGridView.setVisibility(View.GONE);
                        avatarView.setVisibility(View.VISIBLE);
                        avatarView.setAvatar("a", R.drawable.xx_ic_head_default);
                    }
                } else {
                    mGridView.setVisibility(View.GONE);
                    avatarView.setVisibility(View.VISIBLE);
                    avatarView.setAvatar("a", R.drawable.xx_ic_head_default);
                }
            } else {
                mGridView.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                avatarView.setAvatar(vo.getName(), vo.getUid());
            }

        }
    }


    // 文本
    class TextViewHolder extends CommonViewHolder {
        @BindView(com.belrebex.hwm.R.id.content_tv)
        TextView contentTv;

        /**
         * Binding this subclass also fills the shared header fields, since its binding class
         * extends the common one.
         */
        public TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);
            contentTv.setText(SmileUtils.getSmiledText(ApplicationContext.getInstance(), vo.getTextVo()));
        }
    }

    // 多条消息
    class MultiViewHolder extends CommonViewHolder {
        @BindView(com.belrebex.hwm.R.id.name1)
        TextView name1;
        @BindView(R.id.content1)
        TextView content1;
        @BindView(com.belrebex.hwm.R.id.name2)
        TextView name2;
        @BindView(R.id.content2)
        TextView content2;

        public MultiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);
            // At most the first two merged messages are shown: none hides both rows, one hides the
            // second row, and two or more fill both, so five messages show only the first two.
            if (vo.getList() == null || vo.getList().size() == 0) {
                name1.setVisibility(View.GONE);
                content1.setVisibility(View.GONE);
                name2.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
            } else if (vo.getList().size() == 1) {
                name2.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
                // setContent makes the row visible again, undoing a hide left on a recycled
                // holder.
                setContent(name1, content1, vo.getList().get(0));
            } else {
                setContent(name1, content1, vo.getList().get(0));
                setContent(name2, content2, vo.getList().get(1));
            }
        }
    }

    // 语音消息
    class AudioViewHolder extends CommonViewHolder {

        @BindView(R.id.record_view)
        ChatPlayView recordView;

        public AudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);
            AudioVo audioVo = vo.getAudioVo();
            // Without audio data the player is hidden; visibility is set both ways because holders
            // are reused.
            if (audioVo != null) {
                recordView.setVisibility(View.VISIBLE);
                recordView.loadRecordUrl(audioVo.getUrl(), audioVo.getDuration());
                recordView.setRecordBackground(R.drawable.xx_qp_other_grey);
            } else {
                recordView.setVisibility(View.GONE);
            }
        }
    }

    // 图片
    class PictureViewHolder extends CommonViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;

        public PictureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);

            PictureVo pictureVo = vo.getPictureVo();
            // The controller is reset first, so a recycled view never keeps the previous item's
            // picture when the url is missing.
            simpleDraweeView.setController(null);
            // Nothing is loaded if the item has no url or getHttpUrl turns it into an empty
            // string; the cleared controller then leaves the view blank.
            if (pictureVo != null && !TextUtils.isEmpty(pictureVo.getUrl())) {
                String url = AppCommonUtils.getHttpUrl(pictureVo.getUrl());
                if (TextUtils.isEmpty(url)) return;

                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(url))
                        .build();
                // Auto-play lets animated images run without a tap.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setAutoPlayAnimations(true)
                        .build();
                simpleDraweeView.setController(controller);
            }
        }
    }

    // 视频
    class VedioViewHolder extends CommonViewHolder {
        @BindView(R.id.vedio_image)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.vedio_image_mask)
        View mask;
        @BindView(R.id.vedio_size)
        TextView sizeView;
        @BindView(R.id.vedio_duration)
        TextView durationView;

        public VedioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);
            // Formats the duration as m:ss. For example, 7 becomes "0:07", 42 becomes "0:42"
            // and 75 becomes "1:15".
            mask.setVisibility(View.GONE);
            VedioVo vedioVo = vo.getVedioVo();
            if (vedioVo != null) {
                sizeView.setText(FileUtil.convertFileSize(vedioVo.getSize()));
                // The boundary sits between 9 and 10: 9 gives "0:09" and 10 gives "0:10".
                if (vedioVo.getDuration() % 60 > 9) {
                    durationView.setText(vedioVo.getDuration() / 60 + ":" + vedioVo.getDuration() % 60);
                } else {
                    durationView.setText(vedioVo.getDuration() / 60 + ":0" + vedioVo.getDuration() % 60);
                }
                String url = AppCommonUtils.getHttpUrl(vedioVo.getPictureUrl());
                // An empty cover url clears the image and returns before resizing, so the size set
                // below applies only when a cover is loaded.
                if (TextUtils.isEmpty(url)) {
                    simpleDraweeView.setController(null);
                    return;
                }
                ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
                // Fixes the cover at 230 by 130 dp, converted to pixels for the screen's density.
                params.width = CommonUtils.dip2px(mContext,230);
                params.height = CommonUtils.dip2px(mContext,130);
                simpleDraweeView.setLayoutParams(params);
                simpleDraweeView.setImageURI(url);
            }
        }
    }

    // 链接
    class LinkViewHolder extends CommonViewHolder {
        @BindView(R.id.pic_view)
        SimpleDraweeView picView;
        @BindView(R.id.link_title_tv)
        TextView linkTitleTv;


        public LinkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);
            AssistantVo assistantVo = vo.getAssistantVo();
            if (assistantVo != null) {
                // An empty image url clears the controller so a recycled row drops the previous
                // picture.
                if (!TextUtils.isEmpty(assistantVo.getImage())) {
                    picView.setImageURI(assistantVo.getImage());
                } else {
                    picView.setController(null);
                }
                // Prefers the link content as its label and falls back to the title. If both are
                // empty, the label is cleared.
                if (!TextUtils.isEmpty(assistantVo.getContent())) {
                    linkTitleTv.setText(assistantVo.getContent());
                } else if (!TextUtils.isEmpty(assistantVo.getTitle())) {
                    linkTitleTv.setText(assistantVo.getTitle());
                } else {
                    linkTitleTv.setText("");
                }
            }
        }
    }

    // 位置
    class PositionViewHolder extends CommonViewHolder {
        @BindView(R.id.pic_view)
        SimpleDraweeView picView;
        @BindView(R.id.position_title_tv)
        TextView positionTitleTv;
        @BindView(R.id.city_position_tv)
        TextView cityPositionTv;

        public PositionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindValue(CollectionVo vo) {
            super.bindValue(vo);
            PositionVo positionVo = vo.getPositionVo();
            if (positionVo != null) {
                // The picture is set only when a url exists, and it is loaded through the form
                // returned by getThumbleUrl.
                if (!TextUtils.isEmpty(positionVo.getUrl())) {
                    String url = AppCommonUtils.getThumbleUrl(positionVo.getUrl());
                    picView.setImageURI(url);
                }

                positionTitleTv.setText(positionVo.getTitle());
                cityPositionTv.setText(positionVo.getAddress());
            }
        }
    }

    // empty
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the StandardEmptyView built in onCreateViewHolder, which needs no binding.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }

    // footer
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belrebex.hwm.R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.no_more_tv)
        TextView noMoreTv;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called only for the footer position, with the adapter's hasMore flag.
         */
        public void bindValue(boolean hasMore) {
            // In each case exactly one of the spinner and the label is visible.
            if (hasMore) {
                progressBar.setVisibility(View.VISIBLE);
                noMoreTv.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                noMoreTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills one name and content pair of a merged-message row and makes both views visible; the
     * name gets a trailing colon, so a name n shows as "n:".
     */
    private void setContent(TextView name, TextView content, MessageVo vo) {
        name.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);

        name.setText(vo.name + ":");
        // Text messages go through SmileUtils, while other types get their text from
        // AppCommonUtils.getContentByType, keyed on the message type.
        if (vo.type == MessageVo.TYPE_TXT) {
            content.setText(SmileUtils.getSmiledText(ApplicationContext.getInstance(), vo.content));
        } else {
            content.setText(AppCommonUtils.getContentByType(vo.type, vo.content));
        }
    }

    //type = 1 单聊，type = 2 群聊
    private void showSelectDialog(final CollectionVo collectVo) {
        // Confirming the dialog returns the chosen item to the Activity that started this screen:
        // the item goes in the "data" extra with RESULT_OK, and the Activity finishes.
        ForwardDialog forwardDlg = new ForwardDialog(mContext, () -> {
            Activity activity = (Activity) mContext;
            Intent data = new Intent();
            data.putExtra("data", collectVo);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
        if (type == 1) {
            forwardDlg.setSinge(cid, name);
        } else if (type == 2) {
            // For a group chat, cid must be a numeric group id, since Long.valueOf throws
            // NumberFormatException otherwise; if the group is unknown, no target is set on the
            // dialog.
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
            if (group != null) {
                forwardDlg.setGroup(group.cid, name);
            }
        }
        if (!forwardDlg.isShowing()) {
            forwardDlg.show();
        }
    }
}
