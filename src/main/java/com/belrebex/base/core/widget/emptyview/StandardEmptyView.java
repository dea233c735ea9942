/*
 * Shows an empty-state panel made of an image, a title, two subtitles and a main button, all
 * inflated from one layout into this frame. XML attributes decide at inflation which parts start
 * hidden. The public setters later fill a part and make it visible again, so a part hidden by a
 * missing attribute comes back as soon as a setter targets it. Callers can also attach a click
 * listener to the button and add their own views to the inner content layout.
 */
package com.belrebex.base.core.widget.emptyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;

public class StandardEmptyView extends FrameLayout {



    TextView titleTv;
    LinearLayout containerLayout;

    ImageView imageIv;
    TextView subtitleTv;
    TextView subtitleTv2;
    TextView mainButtonTv;
    LinearLayout contentView;

    public StandardEmptyView(Context context) {
        super(context);
        init(context, null);
    }

    public StandardEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as the parent attaches the layout to the frame and returns the
        // frame itself, so each lookup below searches this view's own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.standard_empty_view, this);
        titleTv = (TextView) rootView.findViewById(R.id.title_tv);
        containerLayout = rootView.findViewById(R.id.container_layout);

        imageIv = (ImageView) rootView.findViewById(R.id.image_iv);
        subtitleTv = (TextView)rootView.findViewById(R.id.subtitle_tv);
        subtitleTv2 = (TextView) rootView.findViewById(R.id.subtitle_tv2);
        mainButtonTv = (TextView)rootView.findViewById(R.id.main_button_tv);
        contentView = (LinearLayout) rootView.findViewById(R.id.content_view);

        // Only XML inflation gets here with attributes; the one-argument constructor passes null,
        // so every part keeps the visibility set in the layout file.
        if(null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardEmptyView);
            // getResourceId returns the -1 default when the attribute is absent, and that case
            // drops the image with GONE so it takes no space.
            final int imageRes = typedArray.getResourceId(R.styleable.StandardEmptyView_imageRes, -1);
            if(imageRes != -1) {
                imageIv.setImageResource(imageRes);
            } else {
                imageIv.setVisibility(View.GONE);
            }

            final int titleRes = typedArray.getResourceId(R.styleable.StandardEmptyView_titleText, -1);
            if (titleRes != -1) {
                titleTv.setText(titleRes);
            } else {
                titleTv.setVisibility(View.GONE);
            }

            final int subTitleRes = typedArray.getResourceId(R.styleable.StandardEmptyView_subtitleText, -1);
            if(subTitleRes != -1) {
                subtitleTv.setText(subTitleRes);
            } else {
                subtitleTv.setVisibility(View.GONE);
            }

            final int subTitle2Res = typedArray.getResourceId(R.styleable.StandardEmptyView_subtitleText2, -1);
            if(subTitle2Res!= -1) {
                subtitleTv2.setText(subTitle2Res);
                // This is the only attribute branch that forces VISIBLE, so the second subtitle
                // shows even if the layout file starts it hidden.
                subtitleTv2.setVisibility(View.VISIBLE);
            } else {
                subtitleTv2.setVisibility(View.GONE);
            }

            final int mainBtnRes = typedArray.getResourceId(R.styleable.StandardEmptyView_mainButtonText, -1);
            if(mainBtnRes != -1) {
                mainButtonTv.setText(mainBtnRes);
            } else {
                mainButtonTv.setVisibility(View.GONE);
            }
            // Recycling returns the array to the shared pool, so it must not be read after this
            // point.
            typedArray.recycle();
        }
    }

    public void setImageRes(int res) {
        imageIv.setImageResource(res);
        imageIv.setVisibility(View.VISIBLE);
    }

    public void setTitle(int res) {
        titleTv.setText(res);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant such as View.GONE; any later text setter shows the title
     * again whatever was passed here.
     */
    public void setTitleVisable(int visible) {
        titleTv.setVisibility(visible);
    }

    public void setSubTitle(int res) {
        subtitleTv.setText(res);
        subtitleTv.setVisibility(View.VISIBLE);
    }

    public void setSubTitle2(String subTitle2) {
        subtitleTv2.setText(subTitle2);
        subtitleTv2.setVisibility(View.VISIBLE);
    }

    /**
     * 设置副标题，为空时隐藏（保留占位）
     */
    public void setSubTitle(String subtitle) {
        // Unlike the other setters, which use GONE and remove the view from the layout, an empty
        // or null subtitle uses INVISIBLE and keeps its space.
        if(TextUtils.isEmpty(subtitle)) {
            subtitleTv.setVisibility(View.INVISIBLE);
            return;
        }
        subtitleTv.setText(subtitle);
        subtitleTv.setVisibility(View.VISIBLE);
    }

    public void setSubTitleVisable(int visible) {
        subtitleTv.setVisibility(visible);
    }

    public void setMainButton(int res) {
        mainButtonTv.setText(res);
        mainButtonTv.setVisibility(View.VISIBLE);
    }

    public void setMainButtonVisibility(int visibility) {
        mainButtonTv.setVisibility(visibility);
    }

    public void setMainButtonClickListener(OnClickListener listener) {
        mainButtonTv.setOnClickListener(listener);
    }

    /**
     * Returns the same inner layout on every call so callers can add their own views into the
     * panel.
     */
    public LinearLayout getContentView(){
        return contentView;
    }

}
