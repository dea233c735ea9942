/*
 * Shows one vote image full screen through a ShowImageFragment and, when the action bar is
 * visible, lets the user delete the image or pick a replacement. The Activity-based starter asks
 * for a result with SHOW_IMG and shows the bar. The Context-based starter starts without a result
 * and hides it. The result intent carries TYPE as type_del, or as type_re_upload with the new
 * image under URL once the picker started with code 123 returns.
 */
package com.belrebex.qoffice.biz.vote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.im.fragment.ShowImageFragment;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;

public class VoteShowImageActivity extends FragmentActivity {

    @BindView(R.id.del_layout)
    LinearLayout delLayout;
    @BindView(com.belrebex.uban.R.id.re_upload_layout)
    LinearLayout reUploadLayout;
    @BindView(R.id.action_bar)
    LinearLayout actionBar;
    private String url;
    private String path;
    private boolean haveBar;


    public static final String URL = "url";
    public static final String PATH = "path";
    public static final String HAVE_BAR = "have_bar";
    /**
     * Result key whose value, type_del or type_re_upload, tells the caller which action the user
     * chose.
     */
    public static final String TYPE = "type";

    public static final int SHOW_IMG = 1001;

    public static final int type_del = 1;
    public static final int type_re_upload = 2;

    public static void startActivity(Activity act,String url,String path,boolean haveBar) {
        Intent data = new Intent();
        data.setClass(act, VoteShowImageActivity.class);
        data.putExtra(URL,url);
        data.putExtra(PATH,path);
        data.putExtra(HAVE_BAR,haveBar);
        act.startActivityForResult(data, SHOW_IMG);
    }


    /**
     * The bar is always hidden here, since a plain Context start cannot receive a result.
     */
    public static void startActivity(Context context,String url,String path) {
        Intent intent = new Intent(context, VoteShowImageActivity.class);
        intent.putExtra(URL,url);
        intent.putExtra(PATH,path);
        intent.putExtra(HAVE_BAR,false);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.belrebex.uban.R.layout.activity_vote_show_image);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(URL);
        path = getIntent().getStringExtra(PATH);
        // The bar shows by default when the extra is absent, though both starters pass it
        // explicitly.
        haveBar = getIntent().getBooleanExtra(HAVE_BAR,true);
        if(haveBar){
            actionBar.setVisibility(View.VISIBLE);
        }else{
            actionBar.setVisibility(View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShowImageFragment f = ShowImageFragment.newInstance(url,path,false,true);
        transaction.replace(com.belrebex.uban.R.id.id_content, f);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                // 123 is the request code given to the picker in onClick, and only the first
                // chosen URL is sent back.
                case 123:
                    String[] urls = data.getStringArrayExtra("bitmapUrls");
                    // An empty selection keeps this screen open with no result set.
                    if(urls.length!=0){
                        Intent intent = new Intent();
                        intent.putExtra(TYPE,VoteShowImageActivity.type_re_upload);
                        intent.putExtra(URL,urls[0]);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.del_layout, com.belrebex.uban.R.id.re_upload_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_layout:
                // Delete returns only type_del with no URL, then closes.
                Intent intent = new Intent();
                intent.putExtra(TYPE,type_del);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case com.belrebex.uban.R.id.re_upload_layout:
                MultiPictureSelectorActivity.startSingleActivity(this, 123);
                break;
        }
    }
}
