/*
 * Pages through a list of image attachments, each page a fragment built from the attachment's
 * original URL. getCount follows the list's size at the time of the call, and getItem builds a new
 * fragment for the requested index. Each fragment receives the QR-code result current at its
 * creation, so fragments made before setQrcodeResult keep the older value.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.qrcode.QrcodeResult;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.ShowAttachmentImgFragment;

import java.util.List;

public class ShowAttachmentImgAdapter extends FragmentStatePagerAdapter
{

	private List<AttachmentVO> mAttachmentVOs;

	private QrcodeResult mQrcodeResult;

	public ShowAttachmentImgAdapter(FragmentManager fm, List<AttachmentVO> list)
	{
		super(fm);
		// Keeps the caller's list itself; if the caller adds or removes items, it must notify the
		// adapter so paging matches the new size.
		mAttachmentVOs = list;

	}

	public void setQrcodeResult(QrcodeResult qrcodeResult)
	{
		mQrcodeResult = qrcodeResult;
	}

	@Override
	public Fragment getItem(int position)
	{
		AttachmentVO attachmentVO = mAttachmentVOs.get(position);
		String path = attachmentVO.getOriginalUrl();
		ShowAttachmentImgFragment showAttachmentImgFragment = ShowAttachmentImgFragment.newInstance(path);
		showAttachmentImgFragment.setQrcodeResult(mQrcodeResult);
		return showAttachmentImgFragment;
	}

	@Override
	public int getCount()
	{
		return mAttachmentVOs.size();
	}
}
