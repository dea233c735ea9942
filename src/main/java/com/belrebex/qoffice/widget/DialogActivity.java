/*
 * Shows a titled message with cancel and confirm buttons as its own screen, so any code holding
 * only a Context can raise it. Each static entry point packs a DialogContentVo and a type code
 * into the launch intent. onCreate reads them back, fills the views and hides any view whose text
 * is empty. Confirm starts the screen that belongs to the type, if there is one, and then closes;
 * cancel only closes.
 */
package com.belrebex.qoffice.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.dialog.DialogContentVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.persondetail.activity.ChangePhoneActivity;
import com.belrebex.qoffice.biz.wage.passward.SettingActivity;
import com.belrebex.uban.R;

/**
 * A dialog shown as its own screen, so it can come up from anywhere: a plain notice, the notice
 * that the wage password must be renewed (confirm opens its setting), or the system notice about
 * changing the phone number (confirm opens the change).
 */
public class DialogActivity extends AppBaseActivity {

    /**
     * The type codes travel as the "type" int extra, and onCreate falls back to TYPE_NOTICE when
     * that extra is missing, so confirm then only closes the dialog.
     */
    private static final int TYPE_NOTICE = 0;
    private static final int TYPE_WAGE = 1;
    private static final int TYPE_CHANGE_PHONE = 2;

    public static void startActivity(Context context, DialogContentVo vo) {
        start(context, vo, TYPE_NOTICE);
    }

    public static void startActivityForWage(Context context, DialogContentVo vo) {
        start(context, vo, TYPE_WAGE);
    }

    public static void startActivityForChangePhone(Activity activity, NewSystemVo vo) {
        // A null description becomes "", which hides the content view; a list such as ["a", "b"]
        // becomes "a\nb", with one entry per line.
        start(activity, new DialogContentVo(vo.getTitle(),
                vo.getDesc() == null ? "" : TextUtils.join("\n", vo.getDesc()), activity.getString(R.string.confirm),
                activity.getString(R.string.cancel)), TYPE_CHANGE_PHONE);
    }

    private static void start(Context context, DialogContentVo vo, int type) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("content", vo);
        intent.putExtra("type", type);
        // Android needs a new task to start an activity from a non-activity context such as the
        // application; an activity context keeps the dialog in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_dialog;
    }

    @Override
    protected boolean getIsSetColor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContentVo vo = (DialogContentVo) getIntent().getSerializableExtra("content");
        final int type = getIntent().getIntExtra("type", TYPE_NOTICE);
        // With no content extra there is nothing to show, so the screen closes at once instead of
        // showing an empty dialog.
        if (vo == null) {
            finish();
            return;
        }
        setText(R.id.tv_title, vo.getTitle());
        setText(R.id.tv_content, vo.getContent());
        setText(R.id.tv_cancel, vo.getCancel()).setOnClickListener(v -> finish());
        setText(R.id.tv_confirm, vo.getConfirm()).setOnClickListener(v -> {
            if (type == TYPE_WAGE) {
                SettingActivity.start(this);
            } else if (type == TYPE_CHANGE_PHONE) {
                ChangePhoneActivity.start(this);
            }
            finish();
        });
    }

    /**
     * Returns the view so callers can chain a click listener. A null or empty text sets the view
     * to GONE, so a vo with no cancel text shows no cancel button.
     */
    private TextView setText(int id, String text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return textView;
    }
}
