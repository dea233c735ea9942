/*
 * Reads the CollectionVo from the "collection" extra and finishes at once if it is absent. Every
 * content view starts hidden, then contentType picks one to show: 3 for audio, 2 for a picture, 35
 * for video, and any other value for text with emoticons. onClick handles back, the more mark and
 * a tap on the picture. A delete goes through CollectionPresenter, and its onDeleteSuccess
 * callback sets the result. The list-loading callbacks of CollectionView have empty bodies here.
 */
package com.belrebex.qoffice.biz.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.SmileUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.progress.ChatPlayView;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.uban.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * One collected item in full: text, voice, picture or video, with who sent it and when. The more
 * mark offers forwarding and deleting; a delete returns the item's unique id under "delete".
 */
public class CollectionDetailActivity extends SwipeBackActivity implements CollectionView {

    /**
     * ButterKnife fills these fields, so they must not be private. Their ids come from two
     * different R classes.
     */
    @BindView(com.belrebex.hwm.R.id.title)
    TextView titleTv;
    @BindView(com.belrebex.hwm.R.id.avatar_view)
    AvatarImageView avatarView;
    @BindView(com.belrebex.hwm.R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.text_tv)
    TextView textTv;
    @BindView(R.id.record_view)
    ChatPlayView recordView;
    @BindView(R.id.pic_view)
    SimpleDraweeView picView;
    @BindView(com.belrebex.hwm.R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.chat_vedio_layout)
    View vedioLayout;
    @BindView(R.id.vedio_image)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.vedio_image_mask)
    View mask;
    @BindView(R.id.vedio_size)
    TextView sizeView;
    @BindView(R.id.vedio_duration)
    TextView durationView;

    /**
     * Non-null after onCreate returns normally, because a missing extra finishes early.
     */
    private CollectionVo mVo;
    private CollectionPresenter mCollectionPresenter;

    /**
     * The caller's onActivityResult gets this requestCode, with the deleted item's unique id when
     * a delete succeeds.
     */
    public static void startActivityForResult(Activity activity, CollectionVo vo, int requestCode) {
        Intent intent = new Intent(activity, CollectionDetailActivity.class);
        intent.putExtra("collection", vo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_collection_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCollectionPresenter = new CollectionPresenter(this);
        // Read with getParcelableExtra, so CollectionVo must be Parcelable.
        mVo = getIntent().getParcelableExtra("collection");
        if (mVo == null) {
            finish();
            return;
        }
        titleTv.setText(R.string.collection);
        nameTv.setText(mVo.getName());
        avatarView.setAvatar(mVo.getName(), mVo.getUid());
        timeTv.setText(TimeUtil2.getSimpleDateString(mVo.getCollectTime()));
        // All four views are hidden first so that only the case chosen below shows anything.
        textTv.setVisibility(View.GONE);
        recordView.setVisibility(View.GONE);
        picView.setVisibility(View.GONE);
        vedioLayout.setVisibility(View.GONE);
        switch (mVo.getContentType()) {
            case 3:
                AudioVo audioVo = mVo.getAudioVo();
                // A null audio part leaves every content view hidden.
                if (audioVo != null) {
                    recordView.setVisibility(View.VISIBLE);
                    recordView.loadRecordUrl(audioVo.getUrl(), audioVo.getDuration());
                }
                break;
            case 2:
                PictureVo pictureVo = mVo.getPictureVo();
                // A missing picture part or an empty URL also leaves the view hidden.
                if (pictureVo != null && !TextUtils.isEmpty(pictureVo.getUrl())) {
                    picView.setVisibility(View.VISIBLE);
                    picView.setImageURI(AppCommonUtils.getHttpUrl(pictureVo.getUrl()));
                }
                break;
            case 35:
                VedioVo vedioVo = mVo.getVedioVo();
                if (vedioVo != null) {
                    vedioLayout.setVisibility(View.VISIBLE);
                    mask.setVisibility(View.GONE);
                    sizeView.setText(FileUtil.convertFileSize(vedioVo.getSize()));
                    // Minutes, then seconds padded to two digits: 125 gives 2 and 5, and since 5
                    // is not above 9 the ":0" branch makes "2:05"; 600 gives "10:00".
                    durationView.setText(vedioVo.getDuration() / 60 + (vedioVo.getDuration() % 60 > 9 ? ":" : ":0") + vedioVo.getDuration() % 60);
                    simpleDraweeView.setImageURI(AppCommonUtils.getHttpUrl(vedioVo.getPictureUrl()));
                }
                break;
            default:
                textTv.setVisibility(View.VISIBLE);
                // Covers the text type and also any code not listed above.
                textTv.setText(SmileUtils.getSmiledText(this, mVo.getTextVo()));
                break;
        }
    }

    /**
     * Picks the action by view id; ids not listed are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more_fi) {
            // Array order sets the positions: 0 forwards and any other position deletes.
            final String[] data = {getString(R.string.forward), getString(R.string.delete)};
            final ListDialog dialog = new ListDialog(this, "", data);
            dialog.setOnItemListener((parent, view, position, itemId) -> {
                // The dialog is closed before the action runs.
                dialog.dismiss();
                if (position == 0) {
                    mCollectionPresenter.send(this, mVo);
                } else {
                    mCollectionPresenter.delete(mVo);
                }
            });
            dialog.show();
        } else if (id == R.id.pic_view) {
            ArrayList<PictureVo> pictures = new ArrayList<>();
            // The single picture is wrapped in a list and shown from index 0.
            pictures.add(mVo.getPictureVo());
            ShowImageActivity.startActivity(this, pictures, 0, false, true);
        }
    }

    @Override
    public void onLoadLocalSuccess(List<CollectionVo> collectionsList) {
    }

    @Override
    public void onLoadDataSuccess(CollectionListVo listVo, boolean clear) {
    }

    @Override
    public void onDeleteSuccess(CollectionVo vo) {
        Intent data = new Intent();
        data.putExtra("delete", vo.getUniqueId());
        setResult(RESULT_OK, data);
        finish();
    }
}
