/*
 * Central Fresco setup and cache helpers. configureCaches builds one pipeline config with a
 * heap-sized bitmap memory cache, two disk caches under the app cache path, and an OkHttp client
 * whose interceptor may rewrite request URLs; getImagePipelineConfig keeps that config in a static
 * field for reuse. The disk helpers compute the same encoded cache key the pipeline uses and write
 * PNG bytes or a local file straight into the main or small disk cache, so a later request for
 * that URL can be served from disk. The view helpers build rounding, hierarchies and controllers,
 * and the download methods start a decoded-image fetch whose bitmap goes to a subscriber.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallbacks;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.CallbackT;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.thread.task.TaskScheduler;
import com.belrebex.component.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Fresco 封装工具类
 */

public class FrescoUtils {
    /**
     * Folder names under the app cache path; configureCaches uses them as the disk cache directory
     * names, so getBigFile and getSmallFile point at the same folders the pipeline writes.
     */
    public static final String IMAGE_PIPELINE_CACHE_DIR = "fresco_img";
    public static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "fresco_img_small";
    /**
     * Largest heap the runtime allows, in bytes, cast to int; the bitmap memory cache gets a
     * quarter of it, e.g. a 256 MB heap gives a 64 MB cap.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
    /**
     * Disk limits in bytes (50, 30 and 10 MB); the low and very-low values apply when the device
     * reports low or very low free space. The small cache reuses the 50 MB normal limit and has
     * its own 10 and 5 MB low-space limits.
     */
    public static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_LOW_SIZE = 30 * 1024 * 1024;
    public static final int MAX_DISK_CACHE_VERYLOW_SIZE = 10 * 1024 * 1024;
    public static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 10 * 1024 * 1024;
    public static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 5 * 1024 * 1024;

    /**
     * Built on the first getImagePipelineConfig call and reused afterwards.
     */
    private static ImagePipelineConfig sImagePipelineConfig;


    private FrescoUtils() {

    }

    /**
     * 获取大图片（原图）的缓存路径
     */
    public static String getBigFile(Context applicationContext) {
        // When the cache path is empty no directory is made and an empty string is returned; mkdir
        // creates only the last level and its result is ignored.
        String path = FileUtils.getCachePath(applicationContext);
        if (!TextUtils.isEmpty(path)) {
            path = path + File.separator + IMAGE_PIPELINE_CACHE_DIR;
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdir();
            }
            return directory.getAbsolutePath();
        }
        return "";
    }

    /**
     * 获取小图片（压缩图）的缓存路径
     */
    public static String getSmallFile(Context applicationContext) {
        // Same steps as getBigFile, with the small-image folder name.
        String path = FileUtils.getCachePath(applicationContext);
        if (!TextUtils.isEmpty(path)) {
            path = path + File.separator + IMAGE_PIPELINE_SMALL_CACHE_DIR;
            File directory = new File(path);
            if (!directory.exists()) {
                directory.mkdir();
            }
            return directory.getAbsolutePath();
        }
        return "";
    }

    /**
     * <pre>
     * 存储URL图片
     * 注意：
     * 如果存入一个完全相同的地址，则不会生效，需要在顶层判断没有这个地址的图片，才可调用
     * 同一个地址可以存储不同格式的图片到大图和小图缓存中
     * </pre>
     *
     * @param url         图片的地址
     * @param bitmap      存入图片
     * @param override    是否需要覆盖
     * @param cacheChoice 是否存为小图
     */
    public static void synBitmapWithURL(String url, Bitmap bitmap, boolean override, ImageRequest.CacheChoice cacheChoice) {
        // With override set, the URL is evicted from the pipeline's memory and disk caches first,
        // so an earlier entry for it is removed before the insert.
        Uri uri = Uri.parse(url);
        if (override) {
            Fresco.getImagePipeline().evictFromCache(uri);
        }
        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        CacheKeyFactory cacheKeyFactory = Fresco.getImagePipeline().getCacheKeyFactory();
        // The key comes from the pipeline's own key factory (FrescoCacheKeyFactory when the
        // pipeline was built from getImagePipelineConfig), so it matches the key an ordinary
        // request for this URL looks up; no caller context is passed.
        CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(imageRequest, null);
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // bitmap must not be null. The image is re-encoded as PNG whatever its source format;
            // PNG is lossless, so the quality of 100 has no effect, and the whole encoded image is
            // held in memory before the insert.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            inputStream = new ByteArrayInputStream(baos.toByteArray());
            // Only CacheChoice.SMALL goes to the small-image cache; any other value, including
            // null, goes to the main cache.
            if (ImageRequest.CacheChoice.SMALL == cacheChoice) {
                Fresco.getImagePipelineFactory().getSmallImageFileCache().insert(cacheKey, WriterCallbacks.from(inputStream));
            } else {
                Fresco.getImagePipelineFactory().getMainFileCache().insert(cacheKey, WriterCallbacks.from(inputStream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * <pre>
     * 存储URL图片
     * 注意：
     * 如果存入一个完全相同的地址，则不会生效，需要在顶层判断没有这个地址的图片，才可调用
     * 同一个地址可以存储不同格式的图片到大图和小图缓存中
     * </pre>
     *
     * @param url         要是图片的地址
     * @param filepath    本地图片的地址
     * @param cacheChoice 是否存为小图
     */
    private static void synCacheFileWithURL(String url, String filepath, ImageRequest.CacheChoice cacheChoice) {
        // Unlike synBitmapWithURL, nothing is evicted first and the file's bytes are stored as
        // they are, with no re-encoding.
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        CacheKeyFactory cacheKeyFactory = Fresco.getImagePipeline().getCacheKeyFactory();
        CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(imageRequest, null);
        InputStream inputStream = null;
        try {

            File file = new File(filepath);
            // A missing file returns silently; the finally block still runs but has no stream to
            // close.
            if (!file.exists()) {
                return;
            }
            inputStream = new FileInputStream(file);
            if (ImageRequest.CacheChoice.SMALL == cacheChoice) {
                Fresco.getImagePipelineFactory().getSmallImageFileCache().insert(cacheKey, WriterCallbacks.from(inputStream));
            } else {
                Fresco.getImagePipelineFactory().getMainFileCache().insert(cacheKey, WriterCallbacks.from(inputStream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 对比url把本地文件存入到缓存中，不包含网络请求
     */
    public static void cacheFileWithURL(final String url, final String filepath, final ImageRequest.CacheChoice cacheChoice) {
        // An empty url or filepath is ignored.
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(filepath)){
            return;
        }

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The disk check is asynchronous and its subscriber runs on TaskScheduler's executor, so
        // the file copy happens off the caller's thread and after this method returns.
        DataSource<Boolean> inDiskCache = imagePipeline.isInDiskCache(Uri.parse(url));
        inDiskCache.subscribe(new BaseDataSubscriber<Boolean>() {
            @Override
            public void onNewResultImpl(DataSource<Boolean> dataSource) {
                if (dataSource.isFinished()) {
                    final boolean isInDiskCache = dataSource.getResult(); // 获取结果
                    // The file is copied only when the disk check reports the URL absent, so an
                    // existing entry is not replaced here; a failed check copies nothing.
                    if (!isInDiskCache) {
                        synCacheFileWithURL(url, filepath, cacheChoice);
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

            }
        }, TaskScheduler.INSTANCE.getExecutor());
    }

    /**
     * 获取ImagePipelineConfig对象
     */
    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // Lazy and unsynchronized: the first context passed builds the config and later contexts
        // are ignored.
        if (sImagePipelineConfig == null) {
            sImagePipelineConfig = FrescoUtils.configureCaches(context);
        }
        return sImagePipelineConfig;
    }

    /**
     * 配置ImagePipelineConfig
     */
    private static ImagePipelineConfig configureCaches(Context context) {
        // Both the total-size and eviction-queue limits are the quarter-heap value, while the
        // entry counts and the per-image size are left unbounded.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,                    // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,                        // 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE,                    // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE,                        // 内存缓存中准备清除的图片的最大数量。
                Integer.MAX_VALUE);                       // 内存缓存中单个图片的最大大小。

        // The supplier hands back the same fixed instance on every call, so the limits do not
        // change after the config is built.
        Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        // Both disk caches sit under the same FileUtils cache path, in the folders named by the
        // two directory constants; the builder takes its context from ApplicationContext while the
        // path comes from the context argument.
        DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig
                .newBuilder(ApplicationContext.getInstance())
                .setBaseDirectoryPath(new File(FileUtils.getCachePath(context)))//缓存图片基路径
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)//文件夹名
                .setMaxCacheSize(FrescoUtils.MAX_DISK_CACHE_SIZE) //默认缓存的最大大小
                .setMaxCacheSizeOnLowDiskSpace(FrescoUtils.MAX_SMALL_DISK_LOW_CACHE_SIZE)  //缓存的最大大小,使用设备时低磁盘空间
                .setMaxCacheSizeOnVeryLowDiskSpace(FrescoUtils.MAX_SMALL_DISK_VERYLOW_CACHE_SIZE) //缓存的最大大小,当设备极低磁盘空间
                .build();


        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig
                .newBuilder(ApplicationContext.getInstance())
                .setBaseDirectoryPath(new File(FileUtils.getCachePath(context)))//缓存图片基路径
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)//文件夹名
                .setMaxCacheSize(FrescoUtils.MAX_DISK_CACHE_SIZE) //默认缓存的最大大小
                .setMaxCacheSizeOnLowDiskSpace(FrescoUtils.MAX_DISK_CACHE_LOW_SIZE)  //缓存的最大大小,使用设备时低磁盘空间
                .setMaxCacheSizeOnVeryLowDiskSpace(FrescoUtils.MAX_DISK_CACHE_VERYLOW_SIZE) //缓存的最大大小,当设备极低磁盘空间
                .build();

        // Network fetches go through this OkHttp client: IpReplaceFrescoInterceptor may rewrite
        // each request URL before it is sent, TLS uses SSLSocketClient's socket factory and
        // hostname verifier, and connecting gives up after 5 seconds.
        ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory
                .newBuilder(context, new OkHttpClient().newBuilder()
                        .addInterceptor(new IpReplaceFrescoInterceptor())
                        .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                        .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .build()

                )
                .setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig);
        // 自定义缓存键
        builder.setCacheKeyFactory(FrescoCacheKeyFactory.getInstance());
        // 让Fresco缩放大图
        builder.setDownsampleEnabled(true);
        // Fresco's Java memory, transcoder and the platform's decoders, so that no native library of
        // Fresco's is loaded
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        builder.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        builder.experiment().setNativeCodeDisabled(true);
        // The built config is what getImagePipelineConfig stores and returns.
        return builder.build();
    }

    /**
     * 获取圆角参数
     */
    public static RoundingParams getRoundingParams() {
        // Radius of 7 pixels on every corner; a new object is returned on each call, so callers
        // may change it.
        return RoundingParams.fromCornersRadius(7f);
    }

    /**
     * 通用,自定义hierarchy
     */
    public static GenericDraweeHierarchy getGenericDraweeHierarchy(Context context) {

        // Circular clipping plus a progress-bar drawable while the image loads; a new hierarchy is
        // built per call, since a Fresco hierarchy belongs to a single view.
        return new GenericDraweeHierarchyBuilder(context.getResources())
                .setProgressBarImage(new ProgressBarDrawable())
                .setRoundingParams(RoundingParams.asCircle())
                .build();
    }

    /**
     * 根据url获取图片大小，根据大小设置view的大小
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int size,final boolean isWidth) {
        // The view's own layout params object is captured now and changed in place when the image
        // arrives, so the view must already have layout params.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // No info means no size to use, so the view is left as it is.
                if (imageInfo == null) {
                    return;
                }
                int imgHeight = imageInfo.getHeight();
                int imgWidth = imageInfo.getWidth();
                // With isWidth, size fixes the width and the height follows the image's aspect
                // ratio; otherwise size fixes the height. E.g. size 300, isWidth true and a
                // 600x400 image give 300*400/600 = 200. The product is taken in int before the
                // float division, and the cast truncates toward zero.
                if(isWidth){
                    layoutParams.width = size;
                    layoutParams.height = (int) ((float) (layoutParams.width * imgHeight) / imgWidth);
                    simpleDraweeView.setLayoutParams(layoutParams);
                }else{
                    layoutParams.height = size;
                    layoutParams.width = (int) ((float) (imgWidth * layoutParams.height) / imgHeight);
                    simpleDraweeView.setLayoutParams(layoutParams);
                }
            }

            // Failures are only printed; the view keeps its current size.
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }

            // Intermediate images do not resize the view; only the final image does.
            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }
        };
        // Animated images start playing as soon as they are set.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(draweeController);
    }

    /**
     * 下载图片
     */
    public static void downLoadImg(Uri uri,Context context) {
        // Progressive rendering lets a partially downloaded JPEG be decoded in steps.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> CloseableReferenceDataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // Both callbacks are empty, so the fetch's only effect here is what the pipeline itself
        // does with the result; CallerThreadExecutor runs callbacks on whichever thread delivers
        // the result.
        CloseableReferenceDataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
            }
        }, CallerThreadExecutor.getInstance());
        // 下载开始
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(300)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();

        // The holder is created here and not attached to any view in this method; its current
        // controller is passed as the old controller so the builder can reuse it.
        DraweeHolder<GenericDraweeHierarchy> draweeHolder = DraweeHolder.create(
                hierarchy, context);

        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .build();
        draweeController.onClick();
    }
    /**
     * 下载图片
     */
    public static void downLoadImg(Uri uri, Context context, final CallbackT<Bitmap> imgCallback) {
        // Same request and controller steps as the overload above, but the fetch result goes to
        // imgCallback.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> CloseableReferenceDataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        CloseableReferenceDataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
                // On failure the callback receives null, so callers must check for it.
                imgCallback.call(null);
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Fresco releases its reference to the bitmap after this method returns, so a
                // callback that keeps it should copy it; bitmap is also null when the decoded
                // image is not a plain bitmap, e.g. an animated one.
                imgCallback.call(bitmap);
            }
        }, CallerThreadExecutor.getInstance());
        // 下载开始
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(300)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();

        DraweeHolder<GenericDraweeHierarchy> draweeHolder = DraweeHolder.create(
                hierarchy, context);

        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .build();
        draweeController.onClick();
    }
}
