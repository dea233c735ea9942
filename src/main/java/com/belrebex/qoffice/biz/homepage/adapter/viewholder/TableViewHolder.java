/*
 * Renders a portal component's items as a SmartTable, or hides the card when there is nothing to
 * show. In setPortalComponent the first item's cols become the column titles and each later item
 * supplies one row. The cells are regrouped so content[i] holds column i. After styling and
 * setting the data, a delayed task sums the title and line heights and resizes the table view to
 * that total.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.table.ArrayTableData;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.homepage.model.ItemDTOVo;
import com.belrebex.uban.R;

import java.util.List;

public class TableViewHolder extends BasePortalViewHolder {

    @BindView(R.id.table_view)
    SmartTable table;

    private Context mContext;

    public TableViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);


    }

    @Override
    public void setPortalComponent(boolean isLongClicked) {
        if (!TextUtils.isEmpty("com.belrebex.baasioc.zhenjiang")) {
            hide();
            return;
        }
        if(mComponent.getContentVo() != null){
            List<ItemDTOVo> items = mComponent.getContentVo().getItems();
            if(CollectionsUtil.isNotEmpty(items) && items.size() > 0){
                String[] colTitle = null;
                ItemDTOVo itemDTOVo = items.get(0);
                List<String> cols = itemDTOVo.getCols();
                colTitle = cols.toArray(new String[cols.size()]);
                // Indexed by column: one array per title column, each holding one entry per data
                // row.
                String[][] content = new String[colTitle.length][];
                //列数
                if(items.size() > 1){
                    for(int i=0;i<colTitle.length;i++){
                        String[]  strings = new String[items.size()-1];
                        //行数
                        for(int ii=0;ii<items.size()-1;ii++){
                            if(items.get(ii+1).getCols() != null && items.get(ii+1).getCols().size() > i) {
                                strings[ii] = getContent(items.get(ii + 1).getCols().get(i));
                            }
                        }

                        content[i] = strings;
                    }
                }else {
                    // With only the header item, each column gets an empty array, so the table has
                    // titles but no rows.
                    for(int i=0;i<colTitle.length;i++){
                        String[]  strings = new String[0];
                        content[i] = strings;
                    }
                }
                ArrayTableData tableData = ArrayTableData.create(mComponent.getSubTitle(), colTitle, content,
                        null);
                tableData.setShowCount(false);
                table.getConfig().setColumnTitleBackground(
                        new BaseBackgroundFormat(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray2)));
                table.getConfig().setCountBackground(new BaseBackgroundFormat(mContext.getResources().getColor(com.belrebex.hwm.R.color.c_gray3)));
                // Keeps the table at least as wide as the screen minus 30 dp.
                table.getConfig().setMinTableWidth(CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(30));
                // The title row appears only for a non-empty subtitle, the same value passed to
                // create as the table name.
                table.getConfig().setShowTableTitle(!TextUtils.isEmpty(mComponent.getSubTitle()));
                table.getConfig().setShowXSequence(false);
                table.getConfig().setShowYSequence(false);
                table.getConfig().setFixedCountRow(false);
                table.setTableData(tableData);
                table.getMatrixHelper().flingRight(200);
                table.setZoom(false);
                // After 200 ms the view height is set to the title height plus every line height,
                // e.g. 40 + 30 + 30 = 100 px; a total of zero or less leaves the layout height
                // unchanged.
                table.postDelayed(() -> {
                    int height = tableData.getTableInfo().getTitleHeight();
                    int [] arr = tableData.getTableInfo().getLineHeightArray();
                    for(int i : arr){
                        height = height+i;
                    }

                    if(height>0){
                        table.getLayoutParams().height = height;
                        table.requestLayout();
                    }
                }, 200);
            }else {
                hide();
            }
        }else{
            hide();
        }
    }
    private String getContent(String s){
       return s;
    }

}
