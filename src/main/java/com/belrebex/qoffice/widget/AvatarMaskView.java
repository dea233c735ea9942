/*
 * Draws an overlay that paints a solid color everywhere outside a rounded shape and leaves the
 * inside transparent, so a view beneath shows through a rounded window. onDraw takes a full-size
 * color bitmap and a rounded-shape bitmap, either looked up in a static map or built by makeSrc
 * and makeDst. It combines the two with SRC_OUT inside an offscreen layer. The color comes from
 * setRoundColor and is read when the source bitmap is built.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AvatarMaskView extends View {
    static  Map<String, Bitmap> map=new HashMap<>();

    private int roundColor;


    public AvatarMaskView(Context context) {
        super(context);
    }

    public AvatarMaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }
    public AvatarMaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundColor(int color){
        roundColor=color;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // viewHeight holds the width and viewWidth the height; they are passed on as bitmap width
        // and height in that order.
        int viewHeight=getWidth();
        int viewWidth=getHeight();
        Bitmap  bmp=map.get(roundColor+"s"+viewHeight);
        Bitmap  bmp1=map.get(roundColor+"d"+viewHeight);
        if(bmp==null){
            bmp=makeSrc(viewHeight,viewWidth);
            map.put("s"+viewHeight,bmp);
        }

        if(bmp1==null){
            bmp1=makeDst(viewHeight,viewWidth);
            map.put("d"+viewHeight,bmp1);
        }

        //这里必须位图，纸，画笔的宽高都应该一致
        //否则显示可能存在偏差
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(false);
        // The offscreen layer makes SRC_OUT combine only with the shape just drawn, not with what
        // the parent already painted under this view.
        int sc = canvas.saveLayer(0, 0, viewHeight, viewWidth, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        //先画出目标原型
        canvas.drawBitmap(bmp1, 0, 0, paint);
        //只保留源图中不与目标重叠的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(bmp, 0, 0, paint);

        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    //生成圆角目标图
    private Bitmap makeDst(int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mask);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xffffcc44);
        RectF rect=new RectF();
        rect.right=w;
        rect.bottom=h;
        // The radius is half the width, so a 100 by 100 bitmap gets radius 50, a full circle. Only
        // the alpha of this fill affects SRC_OUT, not its color.
        int corner=(int)(w*0.5f);
        c.drawRoundRect(rect,corner,corner,p);
        return mask;
    }

    private Bitmap makeSrc(int w, int h) {
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mask);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A color of 0, the field's default, falls back to opaque white.
        if(roundColor!=0) {
            p.setColor(roundColor);
        }else{
            p.setColor(0xffffffff);
        }
        c.drawRect(0f,0f, (float)w, (float)h,p);
        return mask;
    }

}
