/*
 * Shows a group's announcement and lets group admins create, edit or clear it. initData loads the
 * group and decides admin rights. For a department group the user must be an org or department
 * admin. For an ordinary (type 0) or native group the user must be the creator. setstatus derives
 * every visibility and the main button's label from the stored notice and isAdmin. onClick reads
 * that label back to pick create, clear or send. A successful save re-reads the group and calls
 * setstatus again. isModeEdit tracks whether the editor is open so onBackPressed can ask before
 * discarding typed text.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.widget.TextHandler;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class GroupNoticeActivity extends SwipeBackActivity {

	private StandardEmptyView mNoticeCenter;// 创建公告按钮
	/**
	 * Kept as a string and converted with Long.valueOf each time a numeric id is needed.
	 */
	private String mCid;
	/**
	 * Only ever set to true, inside initData.
	 */
	private boolean isAdmin = false;

	/**
	 * A result arriving with this request code makes onActivityResult reload the group and rebuild
	 * the screen.
	 */
	public static final int ApplyRequestCode = 100;
	private View mContentView;// 内容view
	private GroupVo mGroupVo;
	private View mEditView;
	private View mEditLayout;
	private EditText mEditEt;
	private TextView mClearTv;// 一键清空和保存按钮
	private View mClearView;// 清除对应的view
	private TextView mTextShow;// 公告内容
	/**
	 * True while the editor is open, set by the create and edit actions and cleared after a
	 * successful save.
	 */
	private boolean isModeEdit;

	public static void startActivity(Context context, String cid) {
		Intent intent = new Intent(context, GroupNoticeActivity.class);
		intent.putExtra("cid", cid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_notice);
		initBack();
		initview();
		mCid = getIntent().getStringExtra("cid");
		initData(Long.valueOf(mCid));
	}

	private void initview() {
		mNoticeCenter = (StandardEmptyView) findViewById(R.id.notice_center);
		mContentView = findViewById(com.belrebex.hwm.R.id.content_layout);
		mEditView = findViewById(R.id.edit_layout);
		mEditLayout = findViewById(R.id.edit);
		mEditLayout.setOnClickListener(this);
		mEditEt = (EditText) findViewById(com.belrebex.hwm.R.id.content);
		mClearTv = (TextView) findViewById(R.id.clear_btn);
		mClearTv.setOnClickListener(this);
		mClearView = findViewById(R.id.clear_phone_number);
		mClearView.setOnClickListener(this);
		mTextShow = (TextView) findViewById(R.id.content_show);

	}

	// 根据不同的状态，设置相关的
	private void initData(long cid) {
		// If the group is not found, only the empty view is shown and setstatus is skipped, so the
		// main button keeps its layout defaults.
		mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(cid);
		if (mGroupVo != null) {
			if (mGroupVo.isDepartmentGroup()) {
				mNoticeCenter.setSubTitle(getString(com.belrebex.hwm.R.string.no_group_notice_buttom));
				if (AccountManager.getInstance().isOrgOrDeptAdmin(mGroupVo.orgId, mGroupVo.departmentId, AccountManager.getInstance().getUserId())) {
					isAdmin = true;
				}
			} else if (mGroupVo.type == 0 || mGroupVo.isNative()) {
				mNoticeCenter.setSubTitle(getString(com.belrebex.hwm.R.string.no_group_notice_buttom_normal));
				// A group without a creator id grants no admin rights.
				if (mGroupVo.createId != null && mGroupVo.createId.equals(AccountManager.getInstance().getUserId())) {
					isAdmin = true;
				}
			}
			setstatus();
		} else {
			mContentView.setVisibility(View.GONE);
			mEditView.setVisibility(View.GONE);
			mNoticeCenter.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.belrebex.hwm.R.id.back) {
			onBackPressed();
		} else if (id == R.id.clear_btn) {
			// The button's label is the state: setstatus sets "create" or "clear all", and
			// entering edit mode sets the send label. For example, with notice "hi" the label is
			// clear_all, so a tap asks for confirmation and then saves "".
			String status = mClearTv.getText().toString();
			if (status.equals(getString(com.belrebex.hwm.R.string.create_notice))) {
				isModeEdit = true;
				showSoftKeyBoard(this, mEditEt);
				mEditView.setVisibility(View.VISIBLE);
				mEditLayout.setVisibility(View.GONE);
				mContentView.setVisibility(View.GONE);
				mNoticeCenter.setVisibility(View.GONE);
				mClearTv.setText(getString(com.belrebex.hwm.R.string.wage_send));
				mEditEt.requestFocus();
				// The editor starts with the text currently shown, with the cursor at the end.
				mEditEt.setText(mTextShow.getText().toString());
				mEditEt.setSelection(mEditEt.length());
			} else if (status.equals(getString(com.belrebex.hwm.R.string.clear_all))) {
				DialogUtils.showSimpleDialog(GroupNoticeActivity.this, "确定清空", new CommonDialog.onConfirmListener() {

					@Override
					public void onConfirm() {
						hideKeyBoard();
						saveNotice("");
					}
				});
			} else {
				// Send-label branch: text that is empty after trimming is saved as "", with the
				// same effect as clearing.
				String notice = mEditEt.getText().toString().trim();
				hideKeyBoard();
				saveNotice(notice);
			}
		} else if (id == R.id.edit) {
			// Same steps as the create branch, reached through the edit entry that setstatus shows
			// only to admins when a notice exists.
			isModeEdit = true;
			showSoftKeyBoard(this, mEditEt);
			mEditView.setVisibility(View.VISIBLE);
			mEditLayout.setVisibility(View.GONE);
			mContentView.setVisibility(View.GONE);
			mNoticeCenter.setVisibility(View.GONE);
			mClearTv.setText(getString(com.belrebex.hwm.R.string.wage_send));
			mEditEt.requestFocus();
			mEditEt.setText(mTextShow.getText().toString());
			mEditEt.setSelection(mEditEt.length());
		} else if (id == R.id.clear_phone_number) {
			mEditEt.setText("");
		}
	}

	private void saveNotice(final String notice) {
		showProgressDialog();
		ServiceManager.getInstance().getConversationManager().changeNotice(Long.valueOf(mCid), notice, new DefaultCallback<Void>(this) {

			@Override
			protected void onDataSuccess(Void object) {
				hideProgressDialog();
				isModeEdit = false;
				// setstatus writes mTextShow only for a non-empty notice, so after clearing, both
				// the shown and edited text are blanked here.
				if (TextUtils.isEmpty(notice)) {
					ToastUtil.show(GroupNoticeActivity.this, getString(com.belrebex.hwm.R.string.clear_success));
					mTextShow.setText("");
					mEditEt.setText("");
				} else {
					ToastUtil.show(GroupNoticeActivity.this, getString(com.belrebex.hwm.R.string.notice_send));
				}
				// The group is fetched again so setstatus rebuilds from the notice the group
				// manager now holds.
				mGroupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid));
				setstatus();
			}

			@Override
			public void onException(int errCode, String errMsg) {
				// On failure edit mode and the typed text are kept, so the user can retry.
				super.onException(errCode, errMsg);
				hideProgressDialog();

			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ApplyRequestCode == requestCode) {
			initData(Long.valueOf(mCid));
		}
	}

	@Override
	public void onBackPressed() {
		String notice = mEditEt.getText().toString().trim();
		// Asks only when editing with non-blank text that differs from the stored notice. For
		// example, stored "a" and typed "b" shows the dialog, while typed "a" or blank closes at
		// once.
		if (mGroupVo != null && !TextUtils.isEmpty(notice) && !notice.equals(mGroupVo.notice) && isModeEdit) {
			DialogUtils.showSimpleDialog(this, getString(com.belrebex.hwm.R.string.notice_back), new CommonDialog.onConfirmListener() {

				@Override
				public void onConfirm() {
					finish();
				}
			});
		} else {
			finish();
		}
	}

	private void setstatus() {
		if (mGroupVo != null) {
			if (TextUtils.isEmpty(mGroupVo.notice)) {
				mClearTv.setText(com.belrebex.hwm.R.string.create_notice);
				mContentView.setVisibility(View.GONE);
				mNoticeCenter.setVisibility(View.VISIBLE);
			} else {
				mClearTv.setText(getString(com.belrebex.hwm.R.string.clear_all));
				mContentView.setVisibility(View.VISIBLE);
				mNoticeCenter.setVisibility(View.GONE);
				mTextShow.setText(mGroupVo.notice);
				TextHandler.getInstance().handleTextMessage(this, mTextShow);
			}
		}
		// Admins get the main button, and the edit entry only when a notice exists; non-admins get
		// neither.
		if (isAdmin) {
			mClearTv.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(mGroupVo.notice)) {
				mEditLayout.setVisibility(View.VISIBLE);
			} else {
				mEditLayout.setVisibility(View.GONE);
			}
		} else {
			mClearTv.setVisibility(View.GONE);
			mEditLayout.setVisibility(View.GONE);
		}
		// The editor is always hidden here, which is how a successful save leaves edit mode on
		// screen.
		mEditView.setVisibility(View.GONE);
	}
}
