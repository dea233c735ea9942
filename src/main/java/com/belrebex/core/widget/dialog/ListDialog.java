/*
 * Shows a list of choices in a full-screen dialog with an optional title and subtitle, and hands
 * taps to a click listener or to DialogItem actions. The constructors only store the list, titles,
 * current selection and listener. onCreate then builds the views through initViews, creates a
 * ListDialogAdapter from those fields, and hides or fills the title bar. Values that initViews
 * reads (the listener, currentString, currentOrgId) must therefore be set before the dialog is
 * first shown. Tapping the background dismisses it.
 */
package com.belrebex.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.dialog.DialogItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialog extends Dialog {

    private View bgView;
    private ListView lvDialog;
    private List mList;
    private ListDialogAdapter arrayAdapter;
    private AdapterView.OnItemClickListener mListener;
    /**
     * When true, the default item handler dismisses the dialog before running the tapped
     * DialogItem's onClick; it has no effect when an external listener is set.
     */
    private boolean isDissmiss;
    private TextView dialog_title;
    private TextView sub_title;
    /**
     * Set only by the String[]-with-subtitle constructor, so that title and subtitle are each cut
     * to one line with an ellipsis.
     */
    private boolean singleLineTitle = false;
    private String title;
    private String subTitleStr;
    private List<DialogItem> itemlist;
    /**
     * Text of the row to highlight; the adapter colours a row whose displayed name equals it.
     */
    private String currentString;
    /**
     * Called only from the background tap, before dismiss; the outside-touch cancel set in
     * initViews does not go through it.
     */
    private OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void onCancel();
    }
    /**
     * Without a listener, a tapped row reads itemlist, which only the DialogItem constructor
     * fills, so a tap here runs no item action.
     */
    public ListDialog(Context context, List list) {
        super(context, R.style.share_dialog);
        mContext = context;
        mList = list;
    }

    public ListDialog(Context context, String title, List list) {
        super(context, R.style.share_dialog);
        mContext = context;
        mList = list;
        this.title = title;
    }

    /**
     * currentOrgId is passed to the adapter, which highlights the organization or branch row whose
     * id equals it; -1 means no id-based highlight.
     */
    public ListDialog(Context context, String title, List list, long currentOrgId, AdapterView.OnItemClickListener mListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mListener = mListener;
        mList = list;
        this.title = title;
        this.currentOrgId = currentOrgId;
    }

    /**
     * The assignment to false is overwritten below, so this constructor always ends with
     * single-line titles.
     */
    public ListDialog(Context context, String title, String dtitle, String[] mList, AdapterView.OnItemClickListener mListener) {
        super(context, R.style.share_dialog);
        singleLineTitle = false;
        mContext = context;
        this.mListener = mListener;
        this.mList = Arrays.asList(mList);
        this.title = title;
        this.subTitleStr = dtitle;
        this.singleLineTitle = true;
    }

    private Context mContext;

    /**
     * Keeps the DialogItem list for click dispatch and shows each item's getShowText. Null items
     * are skipped both for display and in itemlist, so positions stay aligned.
     */
    public ListDialog(Context context, List<DialogItem> list, boolean isDissmiss) {
        super(context, R.style.share_dialog);
        mContext = context;
        itemlist = new ArrayList<>();
        mListener = null;
        // mList is still null during construction, so a fresh list is always created here and then
        // filled with the show texts.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        this.isDissmiss = isDissmiss;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    itemlist.add(list.get(i));
                    mList.add(list.get(i).getShowText());
                }
            }

        }
    }

    public ListDialog(Context context, String[] mList) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mList = Arrays.asList(mList);
    }


    public ListDialog(Context context, String title, String[] mList) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mList = Arrays.asList(mList);
        this.title = title;
    }

    public ListDialog(Context context, String[] mList, AdapterView.OnItemClickListener mListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mListener = mListener;
        this.mList = Arrays.asList(mList);
    }

    public ListDialog(Context context, String title, String[] mList, AdapterView.OnItemClickListener mListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mListener = mListener;
        this.mList = Arrays.asList(mList);
        this.title = title;
    }

    /**
     * currentId is a display string, not an id: the row whose text equals it is drawn in the brand
     * colour.
     */
    public ListDialog(Context context, String title, String[] mList, String currentId, AdapterView.OnItemClickListener mListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mListener = mListener;
        this.mList = Arrays.asList(mList);
        this.title = title;
        currentString = currentId;
    }

    public ListDialog(Context context, String title, String[] mList, String currentId, boolean isDissmiss, AdapterView.OnItemClickListener mListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        this.mListener = mListener;
        this.mList = Arrays.asList(mList);
        this.title = title;
        currentString = currentId;
        this.isDissmiss = isDissmiss;
    }

    /**
     * This dialog's own OnCancelListener, separate from the framework's; it fires only on a
     * background tap.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        initViews(currentString, currentOrgId);
        // With neither title nor subtitle the whole title layout is hidden; otherwise each text
        // view is shown only when its string is non-empty.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitleStr)) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(title)) {
                dialog_title.setText(title);
                dialog_title.setVisibility(View.VISIBLE);
            } else {
                dialog_title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(subTitleStr)) {
                sub_title.setText(subTitleStr);
                sub_title.setVisibility(View.VISIBLE);
            } else {
                sub_title.setVisibility(View.GONE);
            }
            if (singleLineTitle) {
                setSingleLine(dialog_title);
                setSingleLine(sub_title);
            }
            findViewById(R.id.layout_title).setVisibility(View.VISIBLE);
        }
    }

    /**
     * On Lollipop and above the content is laid out under a transparent status bar (colour 0);
     * older versions fall back to the translucent status flag.
     */
    private void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void setSingleLine(TextView textView) {
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Before onCreate this only replaces the stored list that initViews will hand to the adapter;
     * after it, the adapter is also updated and refreshed.
     */
    public void setList(List list){
        this.mList = list;
        if(arrayAdapter!=null){
            arrayAdapter.setList(list);
        }
    }

    /**
     * Read only by initViews, so calling it after the dialog has been created does not change the
     * highlighted row.
     */
    public void setCurrentString(String currentId) {
        this.currentString = currentId;
    }

    /**
     * Default -1 is the adapter's marker for no current id.
     */
    private long currentOrgId = -1;

    /**
     * Must run after setContentView-dependent state is ready; it is called once from onCreate and
     * builds the adapter from the fields at that moment.
     */
    private void initViews( String currentId, long currentOrgId) {
        setContentView(R.layout.list_dialog);
        setCanceledOnTouchOutside(true);
        bgView = findViewById(R.id.dialog_bg);
        // The debounced listener drops rapid repeat taps, so the cancel callback and dismiss run
        // once per burst.
        bgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                ListDialog.this.dismiss();
            }
        });
        lvDialog = (ListView) findViewById(R.id.dialog_list);
        dialog_title = (TextView) findViewById(R.id.dialog_title);
        sub_title = (TextView) findViewById(R.id.dialog_sub_title);
        arrayAdapter = new ListDialogAdapter(mContext, mList, currentId, currentOrgId);
        lvDialog.setAdapter(arrayAdapter);
        // The listener is attached here once, so setOnItemListener has an effect only if called
        // before the dialog is created.
        if (mListener != null) {
            lvDialog.setOnItemClickListener(mListener);
        } else {
            lvDialog.setOnItemClickListener((parent, view, position, id) -> {
                if (isDissmiss) {
                    dismiss();
                }
                // itemlist is non-null only for the DialogItem constructor, where its positions
                // match the displayed rows because null items were skipped in both lists.
                if (itemlist != null) {
                    itemlist.get(position).onClick();
                }
            });
        }
    }

    /**
     * A null argument is ignored, keeping any listener already set.
     */
    public void setOnItemListener(AdapterView.OnItemClickListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }
}
