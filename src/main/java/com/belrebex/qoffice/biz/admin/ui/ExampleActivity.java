/*
 * Shows a screen with a title and one drawable, both passed in through the intent by
 * startActivity.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.uban.R;

public class ExampleActivity extends SwipeBackActivity {
    @BindView(R.id.example_img)
    ImageView exampleImg;
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;


    /**
     * The title and drawable id travel as the "title" and "res" extras that onCreate reads.
     */
    public static void startActivity(Context context, String name, @DrawableRes int resId) {
        Intent intent = new Intent(context, ExampleActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("res", resId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        ButterKnife.bind(this);

        // -1 is the fallback when no res extra is given. In that case no image is set, and the
        // view keeps whatever the layout gives it.
        int resId = getIntent().getIntExtra("res", -1);
        String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        if (resId != -1) {
            exampleImg.setImageResource(resId);
        }
        initBack();
    }
}
