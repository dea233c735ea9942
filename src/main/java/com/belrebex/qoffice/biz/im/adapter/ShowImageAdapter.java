/*
 * Supplies one ShowImageFragment per picture to a view pager. The constructors set how pictures
 * load, either through the security and token flags or through vote mode, which loads by URL
 * alone. The optional message list and QR code result go to every page along with its position.
 * saveState removes the pages' saved fragment states from the bundle before returning it.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.im.fragment.ShowImageFragment;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeResult;

import java.util.List;

public class ShowImageAdapter extends FragmentStatePagerAdapter {
    private List<ImageMessageVo> mMessageList;
    private List<PictureVo> mPictureList;
    private boolean isForVote = false;
    /**
     * Stays true when the two-argument constructor is used.
     */
    private boolean needToken = true;
    private boolean isSecurity = false;
    private QrcodeResult mQrcodeResult;

    public ShowImageAdapter(FragmentManager fm, List<PictureVo> mPictureList) {
        super(fm);
        this.mPictureList = mPictureList;
    }

    public ShowImageAdapter(FragmentManager fm, List<PictureVo> mPictureList, boolean isSecurity,
            boolean needToken) {
        this(fm, mPictureList);
        this.isSecurity = isSecurity;
        this.needToken = needToken;
    }

    public ShowImageAdapter(FragmentManager fm, List<PictureVo> mPictureList, boolean isSecurity,
            boolean needToken, boolean isForVote) {
        this(fm, mPictureList);
        this.isSecurity = isSecurity;
        this.needToken = needToken;
        this.isForVote = isForVote;
    }

    public void setMessageList(List<ImageMessageVo> mMessageList) {
        this.mMessageList = mMessageList;
    }

    public void setQrcodeResult(QrcodeResult mQrcodeResult) {
        this.mQrcodeResult = mQrcodeResult;
    }

    @Override
    public Fragment getItem(int position) {
        PictureVo pictureVo = mPictureList.get(position);
        ShowImageFragment fragment;
        // A vote picture passes only its URL, an empty path and two true flags; any other picture
        // passes its path, size, the security and token flags and its GIF flag, with false last.
        if (isForVote) {
            fragment = ShowImageFragment.newInstance(pictureVo.getUrl(), "", true, true);
        } else {
            fragment = ShowImageFragment
                    .newInstance(pictureVo.getUrl(), pictureVo.getPath(), pictureVo.getWidth(),
                            pictureVo.getHeight(), isSecurity, needToken, pictureVo.isGif(), false);
        }
        // mMessageList is still null if setMessageList was never called, and it is passed on as it
        // is.
        fragment.setMessageVoList(position, mMessageList, mQrcodeResult);
        return fragment;
    }

    @Override
    public Parcelable saveState() {
        // The parent may return null when it has nothing to save, so the "states" entry is cleared
        // only on a real Bundle.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public int getCount() {
        // The picture list given to the constructor must not be null, since both the count and
        // getItem read it directly.
        return mPictureList.size();
    }
}
