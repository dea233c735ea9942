/*
 * Feeds a pager with one ShowImageFragment per image, built from the image's URL, width and
 * height. getItem runs only when the pager creates a fragment. So a QR code result set through
 * setQrcodeResult reaches only fragments created after that call.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.im.fragment.ShowImageFragment;
import com.belrebex.qoffice.biz.qrcode.QrcodeResult;

import java.util.List;

/**
 * 描述：圈子--显示大图适配器
 */

public class ShowCircleImgAdapter extends FragmentStatePagerAdapter {
    private List<ImageVO> mImageVOS;
    private QrcodeResult mQrcodeResult;

    public ShowCircleImgAdapter(FragmentManager fragmentManager, List<ImageVO> mImageVOS) {
        super(fragmentManager);
        this.mImageVOS = mImageVOS;
    }

    public void setQrcodeResult(QrcodeResult qrcodeResult) {
        mQrcodeResult = qrcodeResult;
    }

    @Override
    public Fragment getItem(int position) {
        ImageVO vo = mImageVOS.get(position);
        ShowImageFragment fragment = ShowImageFragment.newInstance(vo.getUrl(), "", vo.getWidth(),
                vo.getHeight(), false, false, false, true);
        fragment.setMessageVoList(0, null, mQrcodeResult);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mImageVOS == null ? 0 : mImageVOS.size();
    }
}
