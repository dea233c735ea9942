/*
 * Shows a list of id/value options as check rows and returns the ids the user leaves checked.
 * Callers launch it through startActivity with a title, the forced options, the preselected ids
 * and the other options. onCreate merges these into one MeetingMultiSelectModel list and the
 * Adapter renders and toggles the rows. onConfirm then puts the selected ids in the result intent
 * under CHECK_BOX_RESULT and finishes. Forced options come first, and once selected they cannot be
 * unchecked.
 */
package com.belrebex.qoffice.biz.meeting.multiselect;

import android.app.Activity;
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
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.protocol.meetinginvite.MeetingCommonIdValue;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.meeting.model.MeetingMultiSelectModel;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxActivity extends AppBaseActivity {


    @BindView(R.id.ttb_title)
    TitleTopBar ttbTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter and onConfirm share this list; it stays empty when onCreate finishes early.
     */
    private List<MeetingMultiSelectModel> mSelectModelList = new ArrayList<>();

    /**
     * Result extra key; the stored value is a list of Long ids.
     */
    public final static String CHECK_BOX_RESULT = "check_box_result";

    /**
     * The lists travel through IntentWrapper rather than as plain extras. request is passed to
     * startActivityForResult so the caller's onActivityResult can match the reply.
     */
    public static void startActivity(Activity activity, String title, List<MeetingCommonIdValue> forceValue, List<Long> selected, List<MeetingCommonIdValue> all, int request) {
        Intent intent = new Intent(activity, CheckBoxActivity.class);
        intent.putExtra("title", title);
        IntentWrapper.putExtra(intent, "forceValue", forceValue);
        IntentWrapper.putExtra(intent, "selected", selected);
        IntentWrapper.putExtra(intent, "all", all);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        ttbTitle.setTitle(getIntent().getStringExtra("title"));

        Intent intent = getIntent();
        // A missing forced list becomes an empty one, so the merge and the id loop below need no
        // null checks.
        List<MeetingCommonIdValue> forces = (List<MeetingCommonIdValue>) IntentWrapper.getExtra(intent, "forceValue");
        if (forces == null) {
            forces = new ArrayList<>();
        }
        List<Long> selects = (List<Long>) IntentWrapper.getExtra(intent, "selected");
        // Forced options come first, followed by every option from all. An option present in both
        // lists appears twice. For example, forces [A] and all [A, B] give three rows, A, A and B,
        // and both A rows are forced because forcing is matched by id.
        List<MeetingCommonIdValue> all = new ArrayList<>(forces);
        List<MeetingCommonIdValue> allValue = (List<MeetingCommonIdValue>) IntentWrapper.getExtra(intent, "all");
        List<Long> forceValueIds = new ArrayList<>();
        if (CollectionsUtil.isNotEmpty(allValue)) {
            all.addAll(allValue);
        }
        if (!CollectionsUtil.isEmpty(forces)) {
            for (MeetingCommonIdValue vo : forces) {
                forceValueIds.add(vo.getId());
            }
        }
        // With no selected-id list, or no options at all, the screen closes without setting a
        // result, so the caller receives RESULT_CANCELED.
        if (selects == null || CollectionsUtil.isEmpty(all)) {
            finish();
        } else {

            for (MeetingCommonIdValue v : all) {
                // Both flags are decided by id. An option is checked if its id is in selects and
                // forced if its id is in forceValueIds. A forced id missing from selects starts
                // with its selected flag false, even though it is drawn as checked.
                mSelectModelList.add(new MeetingMultiSelectModel(v, selects.contains(v.getId()), forceValueIds.contains(v.getId())));
            }

            Adapter adapter = new Adapter();
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(adapter);
        }
    }

    @OnClick(com.belrebex.hwm.R.id.tv_confirm)
    void onConfirm(View view) {
        List<Long> select = new ArrayList<>();
        for (MeetingMultiSelectModel model : mSelectModelList) {
            if (model.isSelected()) {
                select.add(model.getMeetingCommonIdValue().getId());
            }
        }

        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, CHECK_BOX_RESULT, select);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_check_box;
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(CheckBoxActivity.this).inflate(R.layout.item_meeting_mutil_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mSelectModelList.get(position));
        }

        @Override
        public int getItemCount() {
            return mSelectModelList == null ? 0 : mSelectModelList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.fi_check)
            FontIcon fiCheck;
            @BindView(com.belrebex.hwm.R.id.tv_content)
            TextView tvContent;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // ButterKnife fills fiCheck and tvContent through
                // CheckBoxActivity$Adapter$ViewHolder_ViewBinding, which throws if either view is
                // absent from the row layout.
                ButterKnife.bind(this, itemView);
            }

            public void bind(MeetingMultiSelectModel model) {
                bindSelect(fiCheck, model.isSelected(), model.isForceValue());
                tvContent.setText(model.getMeetingCommonIdValue().getValue());
                // Each bind replaces the listener with one that captures the model now shown, so a
                // recycled holder always toggles its current row.
                itemView.setOnClickListener(v -> {
                    // Tapping toggles the stored flag, but a selected forced row stays selected and
                    // is told it cannot be cleared.
                    if (model.isForceValue() && model.isSelected()) {
                        ToastUtil.show(CheckBoxActivity.this, "该选项不能取消");
                    } else {
                        model.setSelected(!model.isSelected());
                    }
                    // The icon is redrawn directly rather than through the adapter, so only the
                    // tapped row changes.
                    bindSelect(fiCheck, model.isSelected(), model.isForceValue());
                });
            }

            // Forced values are always shown as checked.
            private void bindSelect(FontIcon icon, boolean select, boolean forceValue) {
                // An option that is neither selected nor forced gets the empty icon in the invalid
                // colour. The other three combinations all get the brand-coloured check.
                if (select) {
                    icon.setText(com.belrebex.hwm.R.string.icon_font_xuanzhong1);
                    icon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                } else {
                    if (forceValue) {
                        icon.setText(com.belrebex.hwm.R.string.icon_font_xuanzhong1);
                        icon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_brand));
                    } else {
                        icon.setText(com.belrebex.hwm.R.string.icon_font_masheng90);
                        icon.setTextColor(getResources().getColor(com.belrebex.hwm.R.color.c_invalid));
                    }
                }

            }
        }
    }

}
