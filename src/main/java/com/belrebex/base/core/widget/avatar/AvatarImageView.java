/*
 * Fresco image view that shows an avatar as a loaded picture clipped to a circle or rounded
 * rectangle, or, when there is none, a coloured background carrying a nick or a default resource
 * image. The setAvatar variants turn a uid into a URL and pass it to downloadUrl, which records it
 * in mUrl and installs a controller whose listener updates hasAvatar only while its URL still
 * matches mUrl. reset and the other setters clear the earlier state first. onDraw then chooses
 * among three ways to render, using hasAvatar, mNick and mDefaultRes. An optional border and a
 * translucent status caption are drawn on top, and the clipping masks are shared by all instances
 * in a static cache.
 */
package com.belrebex.base.core.widget.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.router.service.ContactService;
import com.belrebex.uban.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示头像的View
 */
public class AvatarImageView extends SimpleDraweeView {

    private Context mContext;
    /**
     * DST_IN keeps the already-drawn pixels only where the mask is opaque, so drawing the mask
     * after the picture clips it to the mask's shape.
     */
    private static final Xfermode MASK_XFERMODE = new PorterDuffXfermode(
            PorterDuff.Mode.DST_IN);

    private Paint mImagePaint;
    private Paint mBgPaint;
    private Paint mFontPaint;
    private int mBgColor;
    private int mDefaultRes;
    private Paint mMaskPaint;
    private Paint mMaskTextPaint;
    private Paint mBorderPaint;

    private RectF mRect;

    private boolean hasAvatar;

    private String mNick;
    private int mCornerRadius;
    private boolean hasSetRadius;

    private String mUrl;
    private String userStatus;

    private float strokeSize;
    private int strokeColor;

    /**
     * Mask cache shared by every instance, keyed by width, height and corner radius joined as a
     * string; entries are never removed in the code shown.
     */
    public static Map<String, Bitmap> mBitmapMap = new HashMap<String, Bitmap>();
    private OnImgLoadComplete onImgLoadListener;

    public void setOnImgLoadListener(
            OnImgLoadComplete onImgLoadListener) {
        this.onImgLoadListener = onImgLoadListener;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        mBorderPaint.setColor(strokeColor);
        invalidate();
    }

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView, defStyleAttr, 0);
        strokeSize = ta.getDimension(R.styleable.AvatarImageView_stroke, 0);
        // Falls back to the c_white colour when the attribute is absent; a stroke width of 0 turns
        // the border off in onDraw.
        strokeColor = ta.getColor(R.styleable.AvatarImageView_strokeColor, getResources().getColor(R.color.c_white));
        ta.recycle();
        init();
    }

    private void init() {
        mImagePaint = new Paint();
        mImagePaint.setFilterBitmap(false);
        mImagePaint.setXfermode(MASK_XFERMODE);

        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mFontPaint = new Paint();
        mFontPaint.setColor(Color.WHITE);
        mFontPaint.setAntiAlias(true);

        mMaskTextPaint = new Paint(mFontPaint);
        mMaskTextPaint.setTextAlign(Align.CENTER);
        mMaskTextPaint.setColor(getResources().getColor(R.color.c_dark));

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setColor(Color.BLACK);

        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(strokeColor);
        mBorderPaint.setStrokeWidth(strokeSize);
    }

    public void setstrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
        mBorderPaint.setStrokeWidth(strokeSize);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes the text from the measured width: a 90 px view gets 29.7 px nick text and 25.2 px
        // status text.
        mFontPaint.setTextSize(getMeasuredWidth() * 0.33f);
        mMaskTextPaint.setTextSize(getMeasuredWidth() * 0.28f);
    }

    /**
     * Goes through reset(nick), so the nick fallback and its colour are in place before the image
     * arrives; the URL is treated as an sfs URL.
     */
    public void setAvatarUrl(String nick, String url) {
        reset(nick);
        if (!TextUtils.isEmpty(url)) {
            downloadUrl(url, true);
        }
        invalidate();
    }

    /**
     * APP来的是完整url
     */
    public void setAvatarUrl(String url) {
        // Keeps whatever nick was set before, because reset() does not touch mNick.
        reset();
        if (!TextUtils.isEmpty(url)) {
            downloadUrl(url, false);
        }
        invalidate();
    }

    /**
     * When sfsUrl is true and the URL already has a query, "&fileType=0" is appended, so
     * "…/sfs/avatar?uid=7" becomes "…/sfs/avatar?uid=7&fileType=0". URLs without "?" are used
     * unchanged. mUrl is updated before the request is built, so the listener of any earlier load
     * stops matching.
     */
    private void downloadUrl(String url, boolean sfsUrl) {
        if (sfsUrl) {
            if (url.contains("?")) {
                mUrl = url + "&fileType=" + 0;
            } else {
                mUrl = url;
            }
        } else {
            mUrl = url;
        }


        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(mUrl))
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();
            DraweeController draweeController =
                    Fresco.newDraweeControllerBuilder()
                            .setControllerListener(new PictureControllerListener(mUrl))
                            .setImageRequest(request)
                            .build();
            // Any exception while building the request or controller is swallowed, leaving the
            // view on its fallback drawing.
            setController(draweeController);
        } catch (Exception e) {
        }

    }


    /**
     * Sets a non-empty nick and a non-zero default resource, so onDraw shows the resource until a
     * loaded image sets hasAvatar; the private setAvatar does not reset these fields.
     */
    public void setAvatar(int bgColor, int defaultRes, String uid) {
        hasAvatar = false;
        mBgColor = bgColor;
        mDefaultRes = defaultRes;
        mNick = "a";
        setAvatar(Router.getService(ContactService.class, "app").getCurrentOrgId(), uid, true);
    }

    public void setAvatar(String avatarNick, String chatId) {
        boolean hasFileType = true;
        try {
            // Only a numeric chatId of at most 20000 drops the fileType suffix; a non-numeric id
            // fails to parse and keeps it.
            if (Long.valueOf(chatId) <= 20000) {
                hasFileType = false;
            }
        } catch (Exception e) {
        }
        setAvatar(Router.getService(ContactService.class, "app").getCurrentOrgId(),
                avatarNick, chatId, hasFileType);
    }

    public void setAvatar(String avatarNick, String aid, boolean hasFileType) {
        setAvatar(Router.getService(ContactService.class, "app").getCurrentOrgId(),
                avatarNick, aid, hasFileType);
    }

    public void setAvatar(long orgId, String avatarUrl, String uid) {
        reset(avatarUrl);
        setAvatar(orgId, uid, true);
    }

    public void setAvatar(long orgId, String avatarUrl, String uid,
                          boolean hasFileType) {
        reset(avatarUrl);
        setAvatar(orgId, uid, hasFileType);
    }

    /**
     * An empty uid or "0" starts no load and only redraws. Otherwise the branch condition is
     * always true, because an empty url never starts with "http". A uid that does not parse
     * becomes 0. Ids in 10000–20000 or 1–999, or starting with "ap", load a static .png with no
     * fileType; for example "500" becomes URL_FILE_SYSTEM + "500.png". Any other id uses the sfs
     * avatar URL, which gets "&fileType=0" when hasFIleType is true.
     */
    private void setAvatar(long orgId, String uid, boolean hasFIleType) {
        String url = "";

        if (TextUtils.isEmpty(uid) || uid.equals("0")) {
            url = "";
        } else {
            url = "";
            if (StringUtils.isNull(url) || !url.startsWith("http")) {
                long miliao = 0;
                try {
                    miliao = Long.valueOf(uid);
                } catch (Throwable t) {
                }

                if (miliao >= 10000 && miliao <= 20000
                        || miliao > 0 && miliao < 1000 || uid.startsWith("ap")) {
                    url = Constants.URL_FILE_SYSTEM + uid + ".png";
                    hasFIleType = false;
                } else {
                    url = Constants.URL_FILE + "sfs/avatar?uid=" + uid;

                }
            }
            downloadUrl(url, hasFIleType);
        }
        invalidate();
    }

    /**
     * 登录APP的头像都带有fileType=0属性
     */
    public void setLogInAvatar(String nick, String uid) {
        reset(nick);
        String url = Constants.URL_FILE + "sfs/avatar?uid=" + uid;
        downloadUrl(url, true);
        invalidate();
    }

    /**
     * Sets mNick before reset() because reset() derives the background colour from mNick.
     */
    private void reset(String avatarNick) {
        mNick = StringUtils.getDefaultAvatarAlt(avatarNick);
        reset();
    }

    /**
     * Clears hasAvatar, the default resource and mUrl, so pending loads no longer match and onDraw
     * falls back to the nick.
     */
    private void reset() {
        hasAvatar = false;
        mDefaultRes = 0;
        mBgColor = getAvatarColor(mNick);
        mUrl = "";
    }

    /**
     * 清除头像缓存
     */
    public static void cleanAvatarCache(Context context, String uid) {

        // Evicts both the plain and the fileType=0 form of the avatar URL, and only when a uid is
        // given and the network is available.
        if (!TextUtils.isEmpty(uid) && NetworkUtils.isNetworkAvailable(context)) {
            String url = Constants.URL_FILE + "sfs/avatar?uid=" + uid;
            clear(url);
            url = url + "&fileType=0";
            clear(url);
        }
    }

    /**
     * 从Fresco缓存中移除该地址的图片
     */
    private static void clear(String url) {
        // The pipeline keys images by file name alone (FrescoCacheKeyFactory), so that name is what
        // the memory and disk caches are cleared of.
        Uri uri = Uri.parse(FileUtils.getFileName(url));
        Fresco.getImagePipeline().evictFromCache(uri);
    }

    /**
     * 设置自带背景色的头像
     */
    public void setAvatar(int bgColor, int defaultRes) {
        hasAvatar = false;
        mBgColor = bgColor;
        mDefaultRes = defaultRes;
        mNick = "aa";
        mUrl = "";
        invalidate();
    }

    /**
     * 个别需要特殊处理的图标
     */
    public void setAvatar(String avatarNick, int defaultRes) {
        hasAvatar = false;
        mNick = avatarNick;
        mUrl = "";
        mBgColor = getAvatarColor(mNick);
        mDefaultRes = defaultRes;
        invalidate();
    }

    public boolean hasAvatar() {
        return hasAvatar;
    }

    /**
     * The image setters only ever set hasAvatar to true; null or zero input leaves it as it was.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            hasAvatar = true;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            hasAvatar = true;
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null URI starts a request for an empty URL, which sets mUrl to "" without changing
        // hasAvatar.
        if (uri == null) {
            downloadUrl("", false);
        } else {
            hasAvatar = true;
            // hasAvatar is set before any http load completes; the load listener will later clear
            // it again if the load fails.
            if (uri.toString().startsWith("http")) {
                downloadUrl(uri.toString(), true);
            } else {
                super.setImageURI(uri);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (resId != 0) {
            hasAvatar = true;
        }
    }

    /**
     * 圆角半径
     */
    public void setRadius(int dimen) {
        mCornerRadius = dimen;
        if (mCornerRadius == -1) {
            hasSetRadius = false;
        } else {
            hasSetRadius = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only right and bottom are updated, so the rectangle always starts at (0, 0).
        if (mRect == null) {
            mRect = new RectF(0, 0, getWidth(), getHeight());
        } else {
            mRect.right = getWidth();
            mRect.bottom = getHeight();
        }

        FontMetricsInt fm = mFontPaint.getFontMetricsInt();
        // Centres the text vertically: with a height of 100, top -30 and bottom 8, the baseline is
        // (100 - 38) / 2 + 30 = 61.
        int baseline = (getHeight() - fm.bottom + fm.top) / 2 - fm.top;
        // This branch is taken when a picture is known to be set or there is no nick; the other
        // branches can therefore rely on mNick being non-empty.
        if (TextUtils.isEmpty(mNick) || hasAvatar) {
            try {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // Drawing into a separate layer makes the DST_IN mask clip only the avatar,
                    // not what lies beneath the view.
                    int layerId = canvas.saveLayer(0, 0, getWidth(),
                            getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                                    | Canvas.CLIP_SAVE_FLAG
                                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(canvas);
                    canvas.drawBitmap(createMask(mRect), 0, 0, mImagePaint);
                    if (strokeSize != 0) {
                        // The border is drawn after the mask, so the mask does not clip it.
                        drawRound(canvas, mRect, mCornerRadius, mBorderPaint);
                    }
                    canvas.restoreToCount(layerId);
                } else {
                    // No drawable yet: the nick is drawn on the background if there is one,
                    // otherwise only the background.
                    drawBg(canvas, mRect);
                    mFontPaint.setTextAlign(Align.CENTER);
                    if (!TextUtils.isEmpty(mNick))
                        canvas.drawText(mNick, getWidth() / 2, baseline,
                                mFontPaint);
                    if (strokeSize != 0) {
                        drawRound(canvas, mRect, mCornerRadius, mBorderPaint);
                    }
                }
            } catch (Exception e) {
            } catch (Throwable t) {
            }
        } else if (mDefaultRes != 0) {
            try {
                if (mNick.equals("miliao")) {
                    Drawable drawable = getResources().getDrawable(mDefaultRes);
                    int layerId = canvas.saveLayer(0, 0, getWidth(),
                            getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                                    | Canvas.CLIP_SAVE_FLAG
                                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                                    | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

                    drawable.setBounds(0, 0, getWidth(), getHeight());
                    drawable.draw(canvas);
                    canvas.drawBitmap(createMask(mRect), 0, 0, mImagePaint);
                    if (strokeSize != 0) {
                        drawRound(canvas, mRect, mCornerRadius, mBorderPaint);
                    }
                    canvas.restoreToCount(layerId);
                } else {
                    drawBg(canvas, mRect);
                    // The resource is decoded again on every draw and centred at its own pixel
                    // size. The offsets use integer division before the conversion to float.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(),
                            mDefaultRes);
                    if (bm != null) {
                        int width = bm.getWidth();
                        int height = bm.getHeight();
                        int viewWidth = getWidth();
                        int viewHeight = getHeight();
                        float left = (viewWidth - width) / 2;
                        float top = (viewHeight - height) / 2;
                        canvas.drawBitmap(bm, left, top, null);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            drawBg(canvas, mRect);
            mFontPaint.setTextAlign(Align.CENTER);
            mFontPaint.setColor(Color.WHITE);
            canvas.drawText(mNick, getWidth() / 2, baseline, mFontPaint);
            if (strokeSize != 0) {
                drawRound(canvas, mRect, mCornerRadius, mBorderPaint);
            }
        }
        // The status caption is drawn over every branch: a white fill at alpha 153 (60%) with dark
        // text centred on the same baseline.
        if (!TextUtils.isEmpty(userStatus)) {
            // 绘制半透明背景
            drawBg(canvas, mRect, Color.WHITE, 153);
            canvas.drawText(userStatus, getWidth() / 2, baseline, mMaskTextPaint);
        }
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

    }

    /**
     * An empty nick gives opaque black; otherwise the colour comes from CommonUtils.getRandomColor
     * for that nick.
     */
    public int getAvatarColor(String avatarNick) {
        int color = 0xff000000;
        if (TextUtils.isEmpty(avatarNick)) {
            return color;
        }
        return CommonUtils.getRandomColor(mContext, avatarNick);
    }

    private void drawBg(Canvas canvas, RectF rect) {
        drawBg(canvas, rect, mBgColor, 255);
    }

    /**
     * The alpha is set after the colour, so it overrides the colour's own alpha.
     */
    private void drawBg(Canvas canvas, RectF rect, int mBgColor, int alpha) {
        mBgPaint.setColor(mBgColor);
        mBgPaint.setAlpha(alpha);
        // Without an explicit radius, the first draw stores half the width in mCornerRadius,
        // giving a circle for square views.
        if (hasSetRadius || mCornerRadius != 0) {
        } else {
            mCornerRadius = (int) (getWidth() * 0.5f);
        }
        drawRound(canvas, rect, mCornerRadius, mBgPaint);
    }


    public String getmUrl() {
        return mUrl;
    }

    /**
     * Remembers the URL it was created for, so results of loads that have since been replaced are
     * ignored.
     */
    class PictureControllerListener extends BaseControllerListener<ImageInfo> {

        String url;

        public PictureControllerListener(String url) {
            this.url = url;
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            // A null imageInfo is ignored and leaves hasAvatar and the callback untouched.
            if (imageInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(mUrl) && url.equals(mUrl)) {
                hasAvatar = true;
                if (onImgLoadListener != null) {
                    onImgLoadListener.onLoadComplete(true);
                }
            }
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if (!TextUtils.isEmpty(mUrl) && url.equals(mUrl)) {
                hasAvatar = false;
                if (onImgLoadListener != null) {
                    onImgLoadListener.onLoadComplete(false);
                }
            }
        }
    }


    /**
     * Returns a width × height bitmap with an opaque black rounded shape, reused from the static
     * cache when one matches the size and radius. Like drawBg, it fills in a default radius of
     * half the width when none was set.
     */
    private Bitmap createMask(RectF rect) {
        int w = getWidth();
        int h = getHeight();
        if (hasSetRadius || mCornerRadius != 0) {
        } else {
            mCornerRadius = (int) (w * 0.5f);
        }
        Bitmap bm = mBitmapMap.get("" + w + h + mCornerRadius);
        if (bm != null) {
        } else {
            bm = Bitmap.createBitmap(w, h, Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            drawRound(c, rect, mCornerRadius, mMaskPaint);
            mBitmapMap.put("" + w + h + mCornerRadius, bm);
        }
        return bm;
    }

    /**
     * A radius of 0 uses half the view's width and height as corner radii, a positive radius is
     * used as given, and a negative one draws square corners.
     */
    private void drawRound(Canvas c, RectF rect, int r, Paint p) {
        if (r == 0) {
            c.drawRoundRect(rect, getWidth() / 2, getHeight() / 2, p);
        } else if (r > 0) {
            c.drawRoundRect(rect, r, r, p);
        } else {
            c.drawRect(rect, p);
        }
    }

    /**
     * Called with true when the current URL's final image is set and false when it fails to load.
     */
    public interface OnImgLoadComplete {
        public void onLoadComplete(boolean success);
    }

}
