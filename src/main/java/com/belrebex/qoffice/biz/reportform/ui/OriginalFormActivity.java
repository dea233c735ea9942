/*
 * Draws the static sTableData grid as a table with a fixed corner cell, a header row that scrolls
 * sideways, a first column that scrolls up and down, and a content area that scrolls both ways.
 * The cells of the first row after the corner label the first column. The first cell of every
 * later row becomes a header label, and the other cells are spread into per-column lists, so the
 * table appears transposed. Scroll listeners mirror vertical offsets between the content and the
 * column, and horizontal offsets between the content and the header. sTableData has to be set
 * before startActivity, and it is cleared once the activity finishes.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.observablescrollview.ObservableHorizontalScrollView;
import com.belrebex.base.core.widget.observablescrollview.ObservableScrollView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

public class OriginalFormActivity extends SwipeBackActivity{

    @BindView(R.id.ohs_content)
    ObservableHorizontalScrollView mOhsContent;
    @BindView(R.id.osv_content)
    ObservableScrollView           mOsvContent;
    @BindView(R.id.ohs_head)
    ObservableHorizontalScrollView mOhsHead;
    @BindView(R.id.osv_column)
    ObservableScrollView           mOsvColumn;
    @BindView(R.id.tv_anchor)
    TextView                       mTvAnchor;
    @BindView(R.id.ll_data_container)
    LinearLayout                   mDataContainer;
    @BindView(R.id.tv_form_title)
    TextView                       mTvFormTitle;

    /**
     * A fixed cell width of 80 dp in pixels; each text's height is measured at this width to size
     * its row.
     */
    private final static int DATA_WIDTH = CommonUtils.dp2px(80);

    /**
     * Table rows set by the caller before startActivity, because the intent carries only the
     * title; row 0 holds the corner cell and the column labels.
     */
    public static List<List<String>> sTableData;

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, OriginalFormActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        mTvFormTitle.setText(getIntent().getStringExtra("title"));
        //监听滑动联动
        mOsvContent.setScrollChangedListener(y -> mOsvColumn.scrollToY(y));
        mOsvColumn.setScrollChangedListener(y -> mOsvContent.scrollToY(y));
        mOhsContent.setScrollChangedListener(x -> mOhsHead.scrollToX(x));
        mOhsHead.setScrollChangedListener(x -> mOhsContent.scrollToX(x));

        showTableData();
    }

    private void showTableData() {
        // Nothing is drawn when there is no data or when the first row is empty.
        if(CollectionsUtil.isEmpty(sTableData)) {
            return;
        }
        List<String> firstRow = sTableData.get(0);
        if(CollectionsUtil.isEmpty(firstRow)) {
            return;
        }

        String anchor = firstRow.get(0);
        mTvAnchor.setText(anchor);

        //标题部分数据
        List<String> fieldNames = new ArrayList<>();
        // The rest of the first row labels the first column, giving one label for each displayed
        // row.
        List<String> indexNames = firstRow.subList(1, firstRow.size());

        //内容部分数据
        List<List<String>> contentData = new ArrayList<>();

        int rIndex = 0;
        for(List<String> row : sTableData) {
            int cIndex = 0;
            for(String content : row) {
                // The corner cell (0,0) is skipped because it was already set on mTvAnchor.
                if(cIndex != 0 || rIndex != 0) {
                    if(cIndex == 0) {
                        // The first cell of each later row becomes a header label.
                        fieldNames.add(content);
                    }
                    else if(rIndex == 0) {
                        // Each first-row column opens one display row; for example, a first row of
                        // 4 cells creates 3 lists.
                        contentData.add(new ArrayList<>());
                    }
                    else {
                        // Cell (r, c) goes into display row c-1, so a source column is shown as a
                        // row; for example, cell (2,3) becomes the second entry of list 2.
                        contentData.get(cIndex - 1).add(content);
                    }
                }
                cIndex++;
            }
            rIndex++;
        }

        //初始化标题
        LinearLayout titleHead = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.original_row_container, null);
        int titleHeight = 0;
        for(String field : fieldNames) {
            TextView tvContent = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.original_data_text, titleHead, false)
                    .findViewById(R.id.tv_data);
            tvContent.setText(field);
            tvContent.setBackgroundColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray1));
            int height = CommonUtils.measureTextViewHeight(tvContent, DATA_WIDTH);
            // The header height is that of the tallest header cell, and the corner is given the
            // same height below.
            titleHeight = titleHeight < height ? height : titleHeight;
            titleHead.addView(tvContent);
        }
        mOhsHead.addView(titleHead);
        // The corner takes the header height so that it lines up with the header row.
        setHeight(mTvAnchor, titleHeight);

        //初始化列标题
        LinearLayout indexContainer = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.original_column_container, mOsvColumn, false);
        int index = 0;
        for(List<String> rowData : contentData) {
            TextView tvIndex = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.original_data_text, indexContainer, false)
                    .findViewById(R.id.tv_data);
            // The label for display row index comes from the first row at column index+1.
            tvIndex.setText(indexNames.get(index));
            tvIndex.setBackgroundColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray1));
            int indexHeight = CommonUtils.measureTextViewHeight(tvIndex, DATA_WIDTH);

            LinearLayout indexColumnContainer = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.original_row_container, mDataContainer, false)
                    .findViewById(R.id.ll_row_container);
            int rowHeight = 0;
            for(String content : rowData) {
                TextView tvContent = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.original_data_text, indexColumnContainer, false)
                        .findViewById(R.id.tv_data);
                tvContent.setText(content);
                int height = CommonUtils.measureTextViewHeight(tvContent, DATA_WIDTH);
                // The row height is that of the tallest cell in the row.
                rowHeight = rowHeight < height ? height : rowHeight;
                indexColumnContainer.addView(tvContent);
            }

            //调整高度使其对能够齐
            if(rowHeight > indexHeight) {
                setHeight(tvIndex, rowHeight);
            }
            else if(rowHeight < indexHeight) {
                setHeight(indexColumnContainer, indexHeight);
            }

            //指标一列加入总的容器内
            mDataContainer.addView(indexColumnContainer);
            //列序号加入序号容器
            indexContainer.addView(tvIndex);
            index++;
        }
        mOsvColumn.addView(indexContainer);
    }

    /**
     * Writes the height into the view's existing layout params, so it relies on the view already
     * having params.
     */
    private void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the static table so it is not kept after the screen closes; a screen made again
        // (the phone turned) still needs it.
        if (isFinishing()) {
            sTableData = null;
        }
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_original_form;
    }
}
