/*
 * Lets the user pick members to mention in a comment and returns the choice to the caller.
 * startActivity passes the list as the "members" extra, and onCreate copies it into mAllList and
 * mList. The adapter shows mList, and the search box narrows mList by name while mAllList stays
 * whole. Selections live in mSelectIds, keyed by uid, and the adapter receives the same map, so
 * list taps, the select-all box and the adapter all share it. Confirming returns the selection
 * under "data", adds "isAll" when select-all is checked, and finishes with RESULT_OK.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.task.taskdetail.adapter.CommentAtAdapter;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentAtActivity extends SwipeBackActivity
	implements AdapterView.OnItemClickListener {

  private TextView mCompleteView;
  private EditText mSearchText;
  private CheckBox mCheckALl;
  private View mDeleteView;
  private View mCheckAllLayout;
  private ListView mListView;

  private CommentAtAdapter mAdapter;

  private ArrayList<TaskUserVO> mList = new ArrayList<>(); //满足搜索条件的人列表
  /**
   * Full member list from the intent; search and clearing the search always rebuild mList from it.
   */
  private ArrayList<TaskUserVO> mAllList = new ArrayList<>();
  /**
   * Keyed by uid parsed as Long, so the same uid is held once; HashMap order is unspecified, so
   * the returned list's order is too.
   */
  private Map<Long, TaskUserVO> mSelectIds = new HashMap<>();

  public static void startActivity(Activity activity, ArrayList<TaskUserVO> list, int reqCod) {
    Intent intent = new Intent(activity, CommentAtActivity.class);
    intent.putExtra("members", list);
    activity.startActivityForResult(intent, reqCod);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_commentat);
    initBack();
    mAllList = (ArrayList<TaskUserVO>) getIntent().getSerializableExtra("members");
    // mList is filled before initView because the adapter created there is given mList itself and
    // only learns of later changes through notifyDataSetChanged.
    mList.addAll(mAllList);
    initView();
    initData();
  }

  private void initView() {
    mCompleteView = (TextView) findViewById(R.id.complete);
    mSearchText = (EditText) findViewById(com.belrebex.hwm.R.id.et_search);
    mSearchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied box restores the full list; any other text reruns search on the whole text,
        // not just the typed change.
        if (TextUtils.isEmpty(s)) {
          mList.clear();
          mList.addAll(mAllList);
          mAdapter.notifyDataSetChanged();
        } else {
          search(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    mCheckAllLayout = findViewById(R.id.checkbox_layout);
    mCheckALl = (CheckBox) findViewById(com.belrebex.hwm.R.id.check_box);
    mCheckALl.setText(getString(com.belrebex.hwm.R.string.all_member2));
    mCheckALl.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        // Checking adds only the members currently in mList, so with a search active only the
        // matches are selected; unchecking clears every selection, including members hidden by the
        // search.
        if (mCheckALl.isChecked()) {
          for (TaskUserVO mem : mList) {
            mSelectIds.put(Long.valueOf(mem.getUid()), mem);
          }
        } else {
          mSelectIds.clear();
        }
        setComplete();
        mAdapter.notifyDataSetChanged();
      }
    });
    mDeleteView = findViewById(com.belrebex.hwm.R.id.img_delete);
    mDeleteView.setOnClickListener(this);
    mListView = (ListView) findViewById(android.R.id.list);
    mAdapter = new CommentAtAdapter(this, mList);
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(this);
  }

  private void initData() {
    // The adapter gets the live selection map, so it sees each put and remove made in this
    // activity.
    mAdapter.setOnCheckChange(mSelectIds);
    mCompleteView.setVisibility(View.VISIBLE);
    mCompleteView.setOnClickListener(this);
	setComplete();
    mCheckAllLayout.setVisibility(View.VISIBLE);
  }

  private void setComplete() {
    int count = mSelectIds.size();
	mCompleteView.setText(getString(com.belrebex.hwm.R.string.confirm));
    // Confirm is enabled only while at least one member is selected.
    if (count>0) {
      mCompleteView.setEnabled(true);
    } else {
      mCompleteView.setEnabled(false);
    }
  }

  private void search(String str) {
    mList.clear();
    for (TaskUserVO info : mAllList) {
        // A case-sensitive substring test: "an" matches "Dan" but not "Anna".
        if (info.getName().contains(str)) {
          mList.add(info);
        }
      }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    if (id == R.id.complete) {
		  DataClick.onEvent(EventConstant.task_taskdetail_comment_input_at_finish_click);
          complete();
    } else if (id == com.belrebex.hwm.R.id.img_delete) {
        mSearchText.setText("");
    }
  }

  private void complete() {
    Intent intent = new Intent();
    // isAll is set only when the box is checked; otherwise the extra is absent rather than false.
    if (mCheckALl.isChecked()) {
      intent.putExtra("isAll", true);
    }
    ArrayList<TaskUserVO> newList = new ArrayList<>();
    for (TaskUserVO info : mSelectIds.values()) {
        newList.add(info);
    }
    intent.putExtra("data", newList);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    // pos indexes the filtered mList the adapter shows, not mAllList.
    TaskUserVO info = mList.get(pos);
    long userId = Long.valueOf(info.getUid());
    if (mSelectIds.containsKey(userId)) {
      // Removing anyone from the selection unchecks select-all.
      mCheckALl.setChecked(false);
      mSelectIds.remove(userId);
    } else {
      mSelectIds.put(userId, info);
    }
    // Select-all is re-checked when the selection size equals the full list size; with 4 members,
    // picking the 4th checks it even if the others were picked during earlier searches.
    if (mSelectIds.size() == mAllList.size()) {
      mCheckALl.setChecked(true);
    }
    setComplete();
    mAdapter.notifyDataSetChanged();
  }
}
