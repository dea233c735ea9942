/*
 * Finds each view field of MeetSignQrCodeActivity in a view tree and assigns it, then nulls them
 * all again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has another type, and the message names the field.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class MeetSignQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private MeetSignQrCodeActivity target;

    @UiThread
    public MeetSignQrCodeActivity_ViewBinding(MeetSignQrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetSignQrCodeActivity_ViewBinding(MeetSignQrCodeActivity target, View source) {
        this.target = target;

        // The ids come from two R classes, hwm for back and title and uban for the rest, and must
        // match the layout that onCreate sets.
        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
        target.des1Tv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.des1_tv, "field 'des1Tv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.downloadLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetSignQrCodeActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.rightTv = null;
        target.des1Tv = null;
        target.qrCodeIv = null;
        target.downloadLayout = null;
    }
}
