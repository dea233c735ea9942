/*
 * Shows one organisation's list of meeting-topic priority entries and lets the user add, rename or
 * delete them. The screen is titled as either meeting type or urgency, depending on the int extra
 * it was started with. onCreate reads the current org id and the type, sets the texts, attaches
 * the adapter and calls loadData. Each add, edit or delete goes through a dialog and sends one
 * request via addApi. On success it shows a toast and calls loadData again, so the list is
 * refreshed from the server rather than patched locally.
 */
package com.belrebex.qoffice.biz.issue.setting;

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
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.ShowDialogUtil;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.qoffice.biz.issue.data.MeetingTopicApiWrapper;
import com.belrebex.qoffice.biz.issue.model.IssueMapper;
import com.belrebex.qoffice.biz.issue.model.IssueParam;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.R;

import java.util.List;

public class IssueParamSettingActivity extends AppBaseActivity<Presenter> {

    /**
     * Values for the "type" extra. Only TYPE_TYPE is compared, so any other value, including
     * TYPE_URGENCY, gets the urgency texts.
     */
    public static final int TYPE_TYPE = 1; // 会议类型
    public static final int TYPE_URGENCY = 2;// 紧急程度

    @BindView(R.id.ttb_title)
    TitleTopBar ttbTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sev_empty)
    StandardEmptyView sevEmpty;

    /**
     * Null until the first non-empty load; the adapter treats null as zero rows.
     */
    private List<IssueParam> mParams;
    private Adapter mAdapter;

    long orgId;

    private int mType;
    /**
     * Dialog title and empty-input message, both chosen in onCreate from mType and reused by the
     * add and edit dialogs.
     */
    String inputTitle;
    String emptyWarning;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, IssueParamSettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_issue_param_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
        orgId = AccountManager.getInstance().getCurrentOrgId();

        // Falls back to TYPE_TYPE when the intent carries no "type" extra.
        mType = getIntent().getIntExtra("type", TYPE_TYPE);

        if (mType == TYPE_TYPE) {
            sevEmpty.setSubTitle(R.string.issue_type_empty);
            ttbTitle.setTitle(R.string.issue_meet_type);
            inputTitle = "请输入会议类型";
            emptyWarning = "会议类型不能为空";
        } else {
            sevEmpty.setSubTitle(R.string.issue_param_empty);
            ttbTitle.setTitle(R.string.issue_urgency);
            inputTitle = "请输入议题紧急程度";
            emptyWarning = "议题紧急程度不能为空";
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Adapter();
        rvList.setAdapter(mAdapter);

        loadData();
    }

    /**
     * Fetches the priority list for orgId. orgId is the only argument, so the request is the same
     * for both screen types.
     */
    void loadData() {
        this.addApi(
                MeetingTopicApiWrapper.getInstance().getMeetingTopicPriorityList(orgId)
                , result -> {
                    // On an empty result only visibility changes, and mParams and the adapter keep
                    // whatever the previous load left.
                    if (CollectionsUtil.isEmpty(result.first)) {
                        rvList.setVisibility(View.GONE);
                        sevEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rvList.setVisibility(View.VISIBLE);
                        sevEmpty.setVisibility(View.GONE);

                        // The whole list is replaced, then notifyDataSetChanged rebinds every row.
                        mParams = IssueMapper.INSTANCE.acesToVos(result.first);
                        mAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    @OnClick(R.id.tv_add)
    void add(View view) {

        // The dialog starts blank. Its callback receives the entered text s, which becomes the
        // name of a new entry with no id set.
        ShowDialogUtil.showInputDialog(this, inputTitle, "", "请输入", emptyWarning, 50, s -> {

            MeetingTopicPriorityInfo info = new MeetingTopicPriorityInfo();
            info.setName(s);
            this.addApi(
                    MeetingTopicApiWrapper.getInstance().addMeetingTopicPriority(orgId, info)
                    , o -> {
                        ToastUtil.show(this, "添加成功");
                        loadData();
                    }
            );
        });

    }

    /**
     * Rows are built from mParams, which loadData replaces each time; there are no per-item change
     * notifications.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(IssueParamSettingActivity.this).inflate(R.layout.item_issue_param, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mParams.get(position));
        }

        @Override
        public int getItemCount() {
            // Zero rows until a non-empty load has filled mParams.
            return mParams == null ? 0 : mParams.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(com.belrebex.hwm.R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_delete)
            TextView tvDelete;
            @BindView(R.id.tv_edit)
            TextView tvEdit;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Listeners are recreated on every bind, so the delete and edit actions capture the
             * param currently shown in this row.
             */
            public void bind(IssueParam param) {

                tvName.setText(param.getName());

                tvDelete.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Delete asks for confirmation first, then removes the entry by its id and
                        // reloads.
                        ShowDialogUtil.showDialog(IssueParamSettingActivity.this,
                                "确定删除？",
                                () -> addApi(
                                        MeetingTopicApiWrapper.getInstance().delMeetingTopicPriority(orgId, param.getId())
                                        , o -> {
                                            ToastUtil.show(IssueParamSettingActivity.this, "删除成功");
                                            loadData();
                                        }
                                )
                        );
                    }
                });

                tvEdit.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The edit dialog is prefilled with the current name. The id is copied so
                        // the request names this existing entry, unlike add, which sets no id.
                        ShowDialogUtil.showInputDialog(IssueParamSettingActivity.this, inputTitle, param.getName(), "", emptyWarning, 50, s -> {

                            MeetingTopicPriorityInfo info = new MeetingTopicPriorityInfo();
                            info.setId(param.getId());
                            info.setName(s);

                            addApi(
                                    MeetingTopicApiWrapper.getInstance().modMeetingTopicPriority(orgId, info),
                                    o -> {
                                        ToastUtil.show(IssueParamSettingActivity.this, "编辑成功");
                                        loadData();
                                    }
                            );
                        });
                    }
                });
            }
        }
    }
}
