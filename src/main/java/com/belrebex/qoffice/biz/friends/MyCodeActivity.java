/*
 * Shows a group's join QR code. It takes the group id from the "cid" extra and looks up the group
 * for its token. It then builds a URL on Constants.CODE_HOST from the group id, the current user's
 * id and that token, and draws the URL as a square bitmap of contacts_code_size pixels.
 */
package com.belrebex.qoffice.biz.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.mycard.ShowCodeActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.Constants;
import com.belrebex.uban.R;

/**
 * A group's QR code (its group token); scanning it in the app asks to join the group as invited by
 * this user.
 */
public class MyCodeActivity extends SwipeBackActivity {

    public static void startActivity(Context context, long cid) {
        Intent intent = new Intent(context, MyCodeActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        initBack();
        // Without a "cid" extra the id falls back to 0, and that 0 is still written into the code.
        long cid = getIntent().getLongExtra("cid", 0);
        // getGroup may return null, which the next line allows for; the code is then drawn with an
        // empty token.
        GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(cid);
        String text = "https://" + Constants.CODE_HOST + "/group?groupId=" + cid
                + "&userId=" + AccountManager.getInstance().getUserId() + "&token=" + (groupVo == null ? "" : groupVo.groupToken);
        ((ImageView) findViewById(R.id.code_img)).setImageBitmap(ShowCodeActivity.createCode(text,
                getResources().getDimensionPixelSize(R.dimen.contacts_code_size)));
    }
}
