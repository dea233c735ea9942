/*
 * Lets the user pick a chat background for a single or group conversation from a grid. onCreate
 * finishes at once when the type or conversation id is missing; otherwise it builds the grid and
 * calls initData to mark the stored background. A choice is saved as "local_N" through the
 * conversation manager. Grid positions map to N with 5 skipped: positions 0 to 4 store local_0 to
 * local_4, and position 5 stores local_6. initData reverses that mapping when reading.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.im.adapter.SelectBackgroudAdapter;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

public class SelectBackgroudActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener{
	private GridView mGridView;
	private SelectBackgroudAdapter mAdapter;
	private IConversationManager mConversationManager;
	private String mCid;
	private int mtype;
	/**
	 * @param type 1:单聊，2群聊
	 */
	public static void startActivity(Context context, String cid, int type) {
		Intent intent = new Intent(context, SelectBackgroudActivity.class);
		intent.putExtra("cid", cid);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mtype = getIntent().getIntExtra("type", 0);
		mCid = getIntent().getStringExtra("cid");
		// Type 0 is the default when the extra is absent, so a missing type closes the screen just
		// like an empty cid.
		if (mtype == 0 || TextUtils.isEmpty(mCid)) {
			finish();
			return;
		}
		mConversationManager = ServiceManager.getInstance().getConversationManager();
		setContentView(R.layout.select_backgroud);
		initBack();
		mGridView = (GridView) findViewById(R.id.selet_backgrroud_gridview);
		mGridView.setOnItemClickListener(this);
		mAdapter = new SelectBackgroudAdapter(this);
		mGridView.setAdapter(mAdapter);
		initData();
	}
	
    private void initData() {
	   String imgName = null;
	   if (mtype == 1) {
		   Single conversation = mConversationManager.getSingleConversation(mCid);
		   // a chat opened from a received message has no row until a setting is kept
		   imgName = conversation == null ? null : conversation.getChatBackgroud();
	   } else {
		   IConversation conversation = mConversationManager.getConversation(mCid);
		   if (conversation == null) {
			   // With no conversation, the background is read from the group record, so a group
			   // cid must parse as a long here.
			   imgName = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(mCid)).chatBackgroud;
		   } else {
			   imgName = conversation.getChatBackgroud();
		   }
		}
	   if (!TextUtils.isEmpty(imgName)) {  
		   // Reads only the final character as the index, so a non-digit there makes
		   // Integer.valueOf throw. For example, local_7 gives 7, which becomes grid position 6;
		   // local_5 maps to position 0.
		   String subString = imgName.substring(imgName.length()-1 ,imgName.length());
		   int position = Integer.valueOf(subString);
		   if (position == 5) {
			   position = 0;    //0是默认的背景图
		   } else if (position > 5) {   
		    position = position - 1;    //list 的第五个位置无背景图
	    }
		   mAdapter.setCurrentPosition(position);
	   } 
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		setBackgroud(position);
	}
	
	private void setBackgroud(int position) {
		int num = position;
		// Position 6 stores local_7, while position 3 stores local_3.
		if (num > 4) {    //说明是本地第五张图
			num = num + 1;   //list 中无第五张本地背景图，所以要加一
		}
		if (mtype == 1) {
			mConversationManager.setSingleBackgroud(mCid , "local_"+num);
		} else {
			mConversationManager.setGroupBackgroud(mCid, "local_"+num);
		}
		// The highlight moves only after the manager call has returned.
		mAdapter.setCurrentPosition(position);
	}
}
