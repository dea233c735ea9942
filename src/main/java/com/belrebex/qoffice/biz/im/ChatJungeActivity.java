/*
 * Lets the user pick one of five preset reasons, each a text row with its own check icon, add free
 * text, and send both through the conversation manager's junge call with the intent's cid and
 * type. currentStr holds the text of the selected row. It starts as the first row's text, so
 * submitting without a tap sends the first option. Each row click hides all five check icons
 * before showing its own, so at most one is visible. On success a toast is shown and the screen
 * closes; error handling is left to DefaultCallback.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

/**
 * When the screen is opened through this router path without extras, onSubmit sends a null cid and
 * type 0.
 */
@RouterUri(path = "/app/chatJudge")
public class ChatJungeActivity extends SwipeBackActivity {
    @BindView(R.id.junge1)
    TextView mJunge1;
    @BindView(R.id.junge2)
    TextView mJunge2;
    @BindView(R.id.junge3)
    TextView mJunge3;
    @BindView(R.id.junge4)
    TextView mJunge4;
    @BindView(R.id.junge5)
    TextView mJunge5;
    @BindView(R.id.junge_content)
    EditText mEditText;
    @BindView(R.id.junge1_duigou)
    FontIcon junge1Duigou;
    @BindView(R.id.junge2_duigou)
    FontIcon junge2Duigou;
    @BindView(R.id.junge3_duigou)
    FontIcon junge3Duigou;
    @BindView(R.id.junge4_duigou)
    FontIcon junge4Duigou;
    @BindView(R.id.junge5_duigou)
    FontIcon junge5Duigou;
    @BindView(R.id.junge_submit)
    View mSubmitView;

    /**
     * Stores the text of the chosen row, not its index, so the value sent is whatever text that
     * row currently shows.
     */
    private String currentStr;

    /**
     * The cid and type parameters are put into the intent, so onSubmit reads them when started
     * through this method.
     */
    public static void startActivity(Context context, String cid, int type) {
        Intent intent = new Intent(context, ChatJungeActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.chat_junge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.setPushAnimationTheme(this);

        super.onCreate(savedInstanceState);
        initBack();
        // mJunge1 is read right after super.onCreate, so the bound views must be in place by then;
        // otherwise this line throws a NullPointerException.
        currentStr = mJunge1.getText().toString();

        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    @OnClick(R.id.junge1)
    void onJunge1Click() {
        // Every option handler calls clearState before showing its own icon, which is what keeps a
        // single check mark visible.
        clearState();
        currentStr = mJunge1.getText().toString();
        junge1Duigou.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.junge2)
    void onJunge2Click() {
        clearState();
        currentStr = mJunge2.getText().toString();
        junge2Duigou.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.junge3)
    void onJunge3Click() {
        clearState();
        currentStr = mJunge3.getText().toString();
        junge3Duigou.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.junge4)
    void onJunge4Click() {
        clearState();
        currentStr = mJunge4.getText().toString();
        junge4Duigou.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.junge5)
    void onJunge5Click() {
        clearState();
        currentStr = mJunge5.getText().toString();
        junge5Duigou.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.junge_submit)
    void onSubmit() {
        // The extras are read at submit time rather than cached, so they come from the intent the
        // activity currently holds.
        String cid = getIntent().getStringExtra("cid");
        int type = getIntent().getIntExtra("type", 0);
        // The free text is sent as typed and may be empty; only the success path is overridden, so
        // the screen stays open if the call fails.
        ServiceManager.getInstance().getConversationManager().junge(cid, type, currentStr, mEditText.getText().toString(), new DefaultCallback<Void>(this) {
            @Override
            public void onDataSuccess(Void aVoid) {
                ToastUtil.show(ChatJungeActivity.this, getString(com.belrebex.hwm.R.string.junge_success));
                finish();
            }
        });
    }

    /**
     * Hides all five icons with GONE, which also frees the space they take up.
     */
    private void clearState() {
        junge1Duigou.setVisibility(View.GONE);
        junge2Duigou.setVisibility(View.GONE);
        junge3Duigou.setVisibility(View.GONE);
        junge4Duigou.setVisibility(View.GONE);
        junge5Duigou.setVisibility(View.GONE);
    }

}
