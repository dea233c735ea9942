/*
 * Lets a user rename a group chat, but only the group's creator may edit. startAcitivity passes a
 * group id and the current name as extras. onCreate closes the screen if the id is missing or the
 * group is unknown locally, and otherwise pre-fills the name. It then either unlocks the editor or
 * makes it read-only. Saving trims the text, rejects an empty result, and sends the new title
 * through the conversation manager under a progress dialog, closing only on success.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class GroupModifyNameActivity extends SwipeBackActivity {
	
    private IConversationManager mConversationManager;
    
    private long mCid;
    private View mSaveView;
    private View mClearView;
    private EditText mNameView;
    
    /**
     * The "cid" and "name" extra keys must match the ones onCreate reads; the name only pre-fills
     * the editor and is never sent back unchanged by itself.
     */
    public static void startAcitivity(Context context, long cid, String name){
    	Intent intent = new Intent(context, GroupModifyNameActivity.class);
    	intent.putExtra("cid", cid);
		intent.putExtra("name", name);
		context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Runs before super.onCreate and setContentView, so the theme is set before the window and
    	// layout are built.
    	CommonUtils.setPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        
        // 0 is the default for a missing extra and is treated as no group, so the screen closes
        // before any layout is inflated.
        mCid = getIntent().getLongExtra("cid", 0);
    	if(mCid == 0){
    		finish();
    		return;
    	}
    	
    	mConversationManager = ServiceManager.getInstance().getConversationManager();
    	
    	setContentView(R.layout.group_modify_name);
    	initBack();
    	GroupVo vo = ServiceManager.getInstance().getGroupManager().getGroup(mCid);
    	if(vo == null){
    		finish();
    		return;
    	}
    	
    	mSaveView = findViewById(R.id.group_name_save);
    	// Both buttons route to this activity's onClick override below.
    	mSaveView.setOnClickListener(this);
    	mClearView = findViewById(R.id.group_name_clear);
    	mClearView.setOnClickListener(this);
    	mNameView = (EditText) findViewById(R.id.group_name_text);
    	
    	String name = getIntent().getStringExtra("name");
    	
		if (!TextUtils.isEmpty(name)) {
			mNameView.setText(name);
		}
    	
		// Three cases: department groups are read-only, the creator gets an editable field, and
		// everyone else is read-only; an empty createId never matches the current user.
		if(vo.isDepartmentGroup()){
	    	mSaveView.setVisibility(View.GONE);
	    	mClearView.setVisibility(View.GONE);
	    	mNameView.setEnabled(false);
		}else if(!TextUtils.isEmpty(vo.createId) && vo.createId.equals(AccountManager.getInstance().getUserId())){
			
			// The name passed in may be null or empty, so the cursor is placed at the end of the
			// text actually shown in the editor.
			try {
				mNameView.setSelection(mNameView.getText().length());
				// The 20-character limit is added after setText, so it only restricts further
				// typing and does not cut a longer pre-filled name.
				mNameView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
				showSoftKeyBoard(this, mNameView);
			} catch (Throwable e) {
			}
		} else {
			mSaveView.setVisibility(View.GONE);
			mClearView.setVisibility(View.GONE);
			mNameView.setEnabled(false);
		}
    }

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.group_name_clear:
			mNameView.setText("");
			break;
		case R.id.group_name_save:
			changeName();
			break;
		default:
			break;
		}
	}
	
	private void changeName() {
		// Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and shows the
		// toast without any request.
		String name = mNameView.getText().toString().trim();
		
		if(TextUtils.isEmpty(name)){
			ToastUtil.show(this, getString(com.belrebex.hwm.R.string.group_name_not_null));
			return;
		}
		
		showProgressDialog();
		
		// On success the screen closes; on failure DefaultCallback's own error handling runs
		// first, then the dialog hides and the typed name stays for another try.
		mConversationManager.changeTitle(mCid, name, new DefaultCallback<Void>(this) {
			@Override
			public void onDataSuccess(Void object) {
				hideProgressDialog();
				finish();
			}
            @Override
            public void onException(int errCode, String errMsg) {
                super.onException(errCode, errMsg);
                hideProgressDialog();
            }
		});
	}
}
