/*
 * Builds the pages of an invoice card pager: each InvoiceVo becomes one pre-inflated View, either
 * an add placeholder or a filled card. Each view is tagged with its title id so that delete and
 * updateData can find it later. Filling a card measures each text row against a fixed card height,
 * and when the rows would not fit, it hides optional rows from the bottom up behind an expand
 * toggle. Card buttons copy the invoice text, open the edit or QR screens, or confirm a delete
 * that is handed to the CardClick callback. The card height and text widths are computed once in
 * the constructor and shared by every card.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.StatusBarHeightUtil;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CommandUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.adapter.PagerRefreshAdapter;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.invoice.AddOrEditInvoiceActivity;
import com.belrebex.qoffice.biz.invoice.InvoiceQrCodeActivity;
import com.belrebex.qoffice.biz.invoice.model.InvoiceVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvoicePagerAdapter extends PagerRefreshAdapter {

    public Activity mContext;
    /**
     * Receives confirmed deletes. When this is null, the delete button does nothing.
     */
    CardClick mCardClick;

    /**
     * Vertical pixel budget for one card: screen height minus the title bar, the status bar and
     * 68dp. bindData spends it row by row.
     */
    private int mCardHeight;
    private boolean isAdmin;
    /**
     * Height reserved for the bottom area of the card, subtracted after all text rows are
     * measured.
     */
    private int bottomAreaHeight = CommonUtils.dp2px(244);

    /**
     * Wrap width used to measure the company name. mParamsWidth, 67dp narrower, is used for the
     * tax number and the optional rows.
     */
    private int mTitleWidth;
    private int mParamsWidth;

    public InvoicePagerAdapter(Activity context, List<InvoiceVo> data, CardClick cardClick, boolean isAdmin) {
        super(null);
        this.mContext = context;
        this.mCardClick = cardClick;
        this.mCardHeight = CommonUtils.getScreenHeight(context) - context.getResources().getDimensionPixelSize(R.dimen.title_height)
                - StatusBarHeightUtil.getStatusBarHeight(context) - CommonUtils.dp2px(68);
        this.isAdmin = isAdmin;

        mTitleWidth = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(86);
        mParamsWidth = mTitleWidth - CommonUtils.dp2px(67);

        setViews(generateViews(data));
    }

    /**
     * Rebuilds every page from data, re-binding and re-measuring each card, and hands the pages
     * over with setViewsNoNotify rather than the constructor's setViews.
     */
    public void setData(List<InvoiceVo> data) {
        this.setViewsNoNotify(generateViews(data));
    }

    /**
     * Removes only the first view whose tag equals id, then stops. Nothing is removed when no tag
     * matches, and no notify call is made here, unlike in updateData.
     */
    public void delete(long id) {
        for (int i = 0; i < getViews().size(); i++) {
            long curId = (long) getViews().get(i).getTag(com.belrebex.uban.R.id.invoice_id);
            if (curId == id) {
                getViews().remove(i);
                break;
            }
        }
    }

    /**
     * Replaces the view tagged with invoiceVo's title id by a newly bound card. position is
     * counted alongside the for-each loop because that loop gives no index. The replacement is
     * always a filled card, and notifyDataSetChanged runs even when no view matched.
     */
    public void updateData(InvoiceVo invoiceVo) {
        int position = 0;
        for (View view : getViews()) {
            long curId = (long) view.getTag(com.belrebex.uban.R.id.invoice_id);
            if (curId == invoiceVo.getTitleId()) {
                getViews().set(position, generateView(invoiceVo));
                break;
            }
            position++;
        }

        notifyDataSetChanged();
    }

    private View generateView(InvoiceVo invoiceVo) {
        View view = View.inflate(mContext, com.belrebex.uban.R.layout.item_invoice_card, null);
        DataHolder viewHolder = new DataHolder(view);
        bindData(invoiceVo, viewHolder);
        view.setTag(com.belrebex.uban.R.id.invoice_id, invoiceVo.getTitleId());
        return view;
    }

    private List<View> generateViews(List<InvoiceVo> data) {
        List<View> views = new ArrayList<>();


        for (InvoiceVo invoiceVo : data) {
            View view;

            // A title id of 0 marks the add placeholder. Any other id gets a filled card.
            if (invoiceVo.getTitleId() == 0) {
                view = View.inflate(mContext, com.belrebex.uban.R.layout.item_invoice_add, null);
                EmptyHolder viewHolder = new EmptyHolder(view);
                bindEmpty(viewHolder);
            } else {
                view = View.inflate(mContext, com.belrebex.uban.R.layout.item_invoice_card, null);
                DataHolder viewHolder = new DataHolder(view);
                bindData(invoiceVo, viewHolder);
            }

            views.add(view);
            // Every view is tagged, placeholders included with id 0, so delete and updateData can
            // read the tag of any page.
            view.setTag(com.belrebex.uban.R.id.invoice_id, invoiceVo.getTitleId());
        }


        return views;
    }

    private void bindEmpty(EmptyHolder emptyHolder) {
        // Opens the add screen with request code 10001, while edits use 10002.
        emptyHolder.mStandardEmptyView.setMainButtonClickListener(v -> AddOrEditInvoiceActivity.startActivity(mContext, isAdmin, 10001));
    }

    private void bindData(InvoiceVo invoiceVo, DataHolder viewHolder) {
        // remainHeight starts as the card budget less 23dp, and each measured row is subtracted
        // along with its 10dp bottom margin. What is left decides between collapsing rows and
        // sizing mViewFill.
        int remainHeight = mCardHeight - CommonUtils.dp2px(23);
        //公司名称，下边距为10dp
        viewHolder.mTvCompanyName.setText(invoiceVo.getOrgName());
        remainHeight -= (getTextHeight(viewHolder.mTvCompanyName, mTitleWidth) + CommonUtils.dp2px(10));
        //税号，下边距为10dp
        viewHolder.mTvTaxNum.setText(invoiceVo.getTaxNumber());
        remainHeight -= (getTextHeight(viewHolder.mTvTaxNum, mParamsWidth) + CommonUtils.dp2px(10));

        // stack receives the four optional rows in top-to-bottom order, each paired with the
        // height it took. popStack receives the rows that get hidden, so the last row pushed is
        // the first one hidden.
        Stack<Pair<Integer, View>> stack = new Stack<>();
        Stack<Pair<Integer, View>> popStack = new Stack<>();

        //公司地址
        remainHeight -= bindInfo(invoiceVo.getAddress(), viewHolder.mTvCompanyAddress, viewHolder.mLlCompanyAddress, stack);
        //电话号码
        remainHeight -= bindInfo(invoiceVo.getMobile(), viewHolder.mTvPhoneNum, viewHolder.mLlPhoneNum, stack);
        //开户银行
        remainHeight -= bindInfo(invoiceVo.getBankName(), viewHolder.mTvBankName, viewHolder.mLlBankName, stack);
        //银行账号
        remainHeight -= bindInfo(invoiceVo.getBankAccount(), viewHolder.mTvBankAccount, viewHolder.mLlBankAccount, stack);

        // The QR bitmap is encoded once and stored on invoiceVo, so binding the same object again
        // reuses it. With no code info, setImageBitmap is skipped.
        if (invoiceVo.getCodeBitmap() == null && !TextUtils.isEmpty(invoiceVo.getCodeInfo())) {
            int codeSize = mContext.getResources().getDimensionPixelSize(R.dimen.code_size);
            Bitmap bitmap = CommonUtils.encodeAsBitmap(invoiceVo.getCodeInfo(), codeSize);
            invoiceVo.setCodeBitmap(bitmap);
        }

        if (invoiceVo.getCodeBitmap() != null) {
            viewHolder.mImgQrcode.setImageBitmap(invoiceVo.getCodeBitmap());
        }


        viewHolder.mLlCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                copy(invoiceVo);
            }
        });

        viewHolder.mLlEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddOrEditInvoiceActivity.startEditActivity(mContext, invoiceVo, 10002);
            }
        });

        viewHolder.mLlDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Without a callback there is nothing to delete, so no dialog is shown.
                if (mCardClick == null) {
                    return;
                }

                // The callback runs from the dialog's confirm action, with this card's title id.
                CommonDialog commonDialog = new CommonDialog(mContext, () -> mCardClick.delete(invoiceVo.getTitleId()));
                // Cards that are not personal get an extra warning text view in the dialog.
                if (!invoiceVo.getIsPersonal()) {
                    TextView textView = (TextView) View.inflate(mContext, R.layout.dialog_text_view, null);
                    textView.setText("删除后单位所有人将不可见");
                    commonDialog.setView(textView);
                }
                commonDialog.setTitle("是否确认删除");
                commonDialog.show();
            }
        });

        viewHolder.mRlContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                InvoiceQrCodeActivity.startActivity(mContext, invoiceVo.getCodeInfo());
            }
        });

        if (invoiceVo.getIsPersonal()) {
            viewHolder.mViewHead.setBackground(mContext.getResources().getDrawable(com.belrebex.uban.R.drawable.bg_invoice_head_personal));
        } else {
            viewHolder.mViewHead.setBackground(mContext.getResources().getDrawable(com.belrebex.uban.R.drawable.bg_invoice_head_public));
        }

        // Edit and delete are shown on personal invoices for everyone, but on other invoices only
        // for admins.
        if (invoiceVo.getIsPersonal() || isAdmin) {
            viewHolder.mLlEdit.setVisibility(View.VISIBLE);
            viewHolder.mLlDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLlEdit.setVisibility(View.GONE);
            viewHolder.mLlDelete.setVisibility(View.GONE);
        }


        // After the rows, the bottom area and a 20dp top gap are also taken out of the budget.
        remainHeight -= bottomAreaHeight;
        //最后区域距离父布局上面20dp
        int minMargin = CommonUtils.dp2px(20);
        remainHeight -= minMargin;

        // The AtomicBoolean serves as a mutable flag that the expand listener below can capture
        // and flip. Its initial value records whether the card starts out collapsed.
        AtomicBoolean isCollapse = new AtomicBoolean(remainHeight < minMargin);

        // Hides rows from the bottom up, adding each row's height back, until the gap reaches
        // minMargin or all four rows are hidden. Empty rows are popped too and add 0. Example with
        // 20dp = 40px: remainHeight of -10px and a bank-account row of 60px pops only that row,
        // giving 50px, so hideSize is 1.
        while (remainHeight < minMargin && stack.size() > 0) {
            Pair<Integer, View> pair = stack.pop();
            remainHeight += pair.first;
            pair.second.setVisibility(View.GONE);
            popStack.push(pair);
        }

        if (isCollapse.get()) {
            // hideSize fixes how many rows a later collapse re-hides, so toggling always returns
            // to the same layout.
            int hideSize = popStack.size();
            //显示展开控件
            viewHolder.mTvExpand.setVisibility(View.VISIBLE);
            viewHolder.mTvExpand.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (isCollapse.get()) {
                        // Expand shows every hidden row that has info and returns each row to
                        // stack, which restores the original order for the next collapse.
                        while (popStack.size() > 0) {
                            Pair<Integer, View> pair = popStack.pop();
                            pair.second.setVisibility(pair.first > 0 ? View.VISIBLE : View.GONE);
                            stack.push(pair);
                        }

                        viewHolder.mTvExpand.setText(com.belrebex.uban.R.string.invoice_expand_cancel);
                    } else {
                        // Collapsing again pops the same number of rows from the top of stack.
                        // These are the bottom rows, because expand pushed them back in their
                        // original order.
                        for (int i = 0; i < hideSize; i++) {
                            Pair<Integer, View> pair = stack.pop();
                            pair.second.setVisibility(View.GONE);
                            popStack.push(pair);
                        }

                        viewHolder.mTvExpand.setText(com.belrebex.uban.R.string.invoice_expand);
                    }
                    // Flipping the flag after either branch keeps it in step with the label: true
                    // means rows are hidden and the next tap expands.
                    isCollapse.set(!isCollapse.get());
                }
            });

        } else {
            // When everything fits, no toggle is shown and mViewFill takes up the leftover height,
            // which here is at least minMargin.
            viewHolder.mTvExpand.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = viewHolder.mViewFill.getLayoutParams();
            layoutParams.height = remainHeight;
            viewHolder.mViewFill.setLayoutParams(layoutParams);
        }
    }

    private void copy(InvoiceVo invoiceVo) {
        // The name line is always written, even when the name is empty. Every other field is added
        // only when non-empty, and each line ends with a CRLF break.
        StringBuilder content = new StringBuilder("名称：" + invoiceVo.getOrgName() + "\r\n");

        if (!TextUtils.isEmpty(invoiceVo.getTaxNumber())) {
            content.append("税号：");
            content.append(invoiceVo.getTaxNumber());
            content.append("\r\n");
        }

        if (!TextUtils.isEmpty(invoiceVo.getAddress())) {
            content.append("单位地址：");
            content.append(invoiceVo.getAddress());
            content.append("\r\n");
        }

        if (!TextUtils.isEmpty(invoiceVo.getMobile())) {
            content.append("电话号码：");
            content.append(invoiceVo.getMobile());
            content.append("\r\n");
        }

        if (!TextUtils.isEmpty(invoiceVo.getBankName())) {
            content.append("开户银行：");
            content.append(invoiceVo.getBankName());
            content.append("\r\n");
        }

        if (!TextUtils.isEmpty(invoiceVo.getBankAccount())) {
            content.append("银行账号：");
            content.append(invoiceVo.getBankAccount());
            content.append("\r\n");
        }


        // Copies the text through CommandUtils, shows a confirmation toast and records the copy
        // click event.
        CommandUtils.copyText(content.toString());
        ToastUtil.show(mContext, com.belrebex.uban.R.string.copy_remark_content);
        DataClick.onEvent(EventConstant.invoice_detail_copy_click);
    }

    /**
     * Shows or hides one optional row and returns the height it adds to the card: 0 when info is
     * empty, otherwise the measured text height plus a 10dp margin. The row is pushed in both
     * cases, so stack always holds all four rows in a fixed order.
     */
    private int bindInfo(String info, TextView infoView, LinearLayout linearLayout, Stack<Pair<Integer, View>> stack) {
        int height = 0;
        if (TextUtils.isEmpty(info)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            infoView.setText(info);
            linearLayout.setVisibility(View.VISIBLE);
            height = getTextHeight(infoView, mParamsWidth) + CommonUtils.dp2px(10);
        }
        stack.push(new Pair<>(height, linearLayout));
        return height;
    }

    /**
     * Measures text height with a StaticLayout at the given width, using the view's paint and line
     * spacing and no font padding. This works before the view has been laid out.
     */
    private int getTextHeight(TextView textView, int width) {
        StaticLayout layout = new StaticLayout(textView.getText(),
                textView.getPaint(),
                width,
                Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(),
                false);
        return layout.getHeight();
    }

    /**
     * Holds the views of one filled card. ButterKnife assigns the fields from the item view in the
     * constructor.
     */
    class DataHolder {
        /**
         * This id comes from the hwm resource class, unlike the other ids, which come from uban.
         */
        @BindView(R.id.ll_container)
        LinearLayout mLlContainer;
        @BindView(com.belrebex.uban.R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(com.belrebex.uban.R.id.tv_tax_num)
        TextView mTvTaxNum;
        @BindView(com.belrebex.uban.R.id.tv_company_address)
        TextView mTvCompanyAddress;
        @BindView(com.belrebex.uban.R.id.ll_company_address)
        LinearLayout mLlCompanyAddress;
        @BindView(com.belrebex.uban.R.id.tv_phone_num)
        TextView mTvPhoneNum;
        @BindView(com.belrebex.uban.R.id.ll_phone_num)
        LinearLayout mLlPhoneNum;
        @BindView(com.belrebex.uban.R.id.tv_bank_name)
        TextView mTvBankName;
        @BindView(com.belrebex.uban.R.id.ll_bank_name)
        LinearLayout mLlBankName;
        @BindView(com.belrebex.uban.R.id.tv_bank_account)
        TextView mTvBankAccount;
        @BindView(com.belrebex.uban.R.id.ll_bank_account)
        LinearLayout mLlBankAccount;
        @BindView(com.belrebex.uban.R.id.tv_expand)
        TextView mTvExpand;
        @BindView(com.belrebex.uban.R.id.img_qrcode)
        ImageView mImgQrcode;
        @BindView(com.belrebex.uban.R.id.ll_copy)
        LinearLayout mLlCopy;
        @BindView(com.belrebex.uban.R.id.ll_edit)
        LinearLayout mLlEdit;
        @BindView(com.belrebex.uban.R.id.ll_delete)
        LinearLayout mLlDelete;
        @BindView(com.belrebex.uban.R.id.ll_sub_container)
        LinearLayout mLlSubContainer;
        @BindView(com.belrebex.uban.R.id.view_head)
        View mViewHead;
        @BindView(com.belrebex.uban.R.id.view_fill)
        View mViewFill;
        @BindView(com.belrebex.uban.R.id.rl_code_container)
        RelativeLayout mRlContainer;

        public DataHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the placeholder's empty view, whose main button bindEmpty wires to the add screen.
     */
    class EmptyHolder {
        @BindView(com.belrebex.uban.R.id.sev_empty)
        StandardEmptyView mStandardEmptyView;

        public EmptyHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Performs a delete after the user confirms it in the card dialog, receiving the card's title
     * id.
     */
    public interface CardClick {
        void delete(long id);
    }
}
