/*
 * Lets the user pick which departments to remind about a topic collection, then sends that
 * reminder. startActivity passes the department users and the collection id through the intent.
 * onCreate reads them, marks every row selected in mSelects, and shows the rows; mSelects is kept
 * index for index with mDeptUsers. A row tap flips the matching flag. The prompt button gathers
 * the department ids of the selected rows and calls the reminder API, closing the screen on
 * success.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.model.IssueDeptUser;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class IssuePromptSelectActivity extends AppBaseActivity {

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  private List<IssueDeptUser> mDeptUsers;
  /**
   * Parallel to mDeptUsers: entry i says whether row i is chosen. It is filled only in onCreate.
   */
  private List<Boolean> mSelects = new ArrayList<>();
  private long mTopicCollectId;

  public static void startActivity(Context context, List<IssueDeptUser> deptUsers, long topicCollectId) {
    Intent intent = new Intent(context, IssuePromptSelectActivity.class);
    IntentWrapper.putExtra(intent, "depts", deptUsers);
    intent.putExtra("topicCollectId", topicCollectId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBack();
    // getLongExtra yields 0 when no collection id was passed.
    mTopicCollectId = getIntent().getLongExtra("topicCollectId", 0);
    mDeptUsers = IntentWrapper.getExtra(getIntent(), "depts");
    // An empty or absent list closes the screen. mSelects stays empty, so the adapter shows no
    // rows and the button would send nothing.
    if (CollectionsUtil.isEmpty(mDeptUsers)) {
      finish();
    } else {
      for (int i = 0; i < mDeptUsers.size(); i++) {
        mSelects.add(true);
      }
    }
    rvList.setLayoutManager(new LinearLayoutManager(this));
    Adapter adapter = new Adapter();
    rvList.setAdapter(adapter);
  }

  @OnClick(R.id.btn_prompt)
  public void onViewClicked() {
    // Walks mSelects by index to pick department ids. For example, flags true, false, true send
    // the ids of rows 0 and 2. A department shared by two selected rows is added twice.
    ArrayList<Long> deptIds = new ArrayList<>();
    for (int i = 0; i < mSelects.size(); i++) {
      if (mSelects.get(i)) {
        deptIds.add(mDeptUsers.get(i).getDeptId());
      }
    }
    // With nothing chosen, the user gets a toast and no request is made.
    if (deptIds.size() == 0) {
      ToastUtil.show(this, "请选择人员后操作");
    } else {
      // When the request delivers its result, the callback shows a toast and closes the screen.
      addApi(MeetingTopicApiWrapper.getInstance().sendMeetingTopicCollectPrompt(mTopicCollectId, deptIds), o -> {
        ToastUtil.show(this, "催一催成功");
        finish();
      });
    }
  }

  @Override
  public int provideLayout() {
    return R.layout.activity_issue_prompt_select;
  }

  class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(IssuePromptSelectActivity.this).inflate(R.layout.item_issue_collect_prompt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      holder.bind(mDeptUsers.get(position));
    }

    @Override
    public int getItemCount() {
      return mDeptUsers == null ? 0 : mDeptUsers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.fi_select)
      FontIcon fiSelect;
      @BindView(com.belrebex.hwm.R.id.tv_desc)
      TextView tvDesc;

      public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }

      public void bind(IssueDeptUser deptUser) {
        String name = deptUser.getUserName() + "-" + deptUser.getDeptName();
        tvDesc.setText(name);
        // getAdapterPosition indexes mSelects, so the icon reflects the flag for the row's current
        // place in the list.
        bindSelected(mSelects.get(getAdapterPosition()));
        // The listener is set again on every bind and reads the position at click time. It flips
        // that row's flag and redraws only the icon.
        itemView.setOnClickListener(v -> {
          if (mSelects.get(getAdapterPosition())) {
            mSelects.set(getAdapterPosition(), false);
          } else {
            mSelects.set(getAdapterPosition(), true);
          }
          bindSelected(mSelects.get(getAdapterPosition()));
        });
      }

      /**
       * Selected rows show the checked glyph in the brand colour; others show the empty box in
       * gray.
       */
      private void bindSelected(boolean isSelect) {
        if (isSelect) {
          fiSelect.setText(com.belrebex.hwm.R.string.icon_font_fangxuanzhong);
          fiSelect.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
        } else {
          fiSelect.setText(com.belrebex.hwm.R.string.icon_font_fangxuankuang);
          fiSelect.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray3));
        }
      }
    }
  }
}
