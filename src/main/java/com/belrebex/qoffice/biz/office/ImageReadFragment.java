/*
 * Shows a local image file. GIFs play as animations in a Drawee view, and any other file goes to a
 * zoomable subsampling view. newInstance stores only the path in the arguments, and the base class
 * copies it to mFilePath in onCreate. onCreateView then inflates both views and setImageView fills
 * one of them.
 */
package com.belrebex.qoffice.biz.office;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.FileUtils;
import com.belrebex.uban.R;

import java.io.File;
import java.util.Locale;

public class ImageReadFragment extends FileReaderFragment {

    private SubsamplingScaleImageView image;
    private SimpleDraweeView gifView;

    public static ImageReadFragment newInstance(String filePath) {
        ImageReadFragment f = new ImageReadFragment();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_reader, container, false);
        image = v.findViewById(R.id.photo_view);
        gifView = v.findViewById(R.id.gif_view);

        setImageView();


        return v;
    }


    private void setImageView() {
        // Requires filePath in the arguments, since new File throws on a null path.
        File file = new File(mFilePath);
        String extensionName = FileUtils.getExtensionName(file.getName());
        // The extension is compared in lower case under Locale.US, so "photo.GIF" counts as gif; a
        // file with no extension takes the zoomable path.
        if (!TextUtils.isEmpty(extensionName) && extensionName.toLowerCase(Locale.US).equals("gif")) {
            // Builds a file-scheme Uri from the raw path for Fresco.
            Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(mFilePath).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            gifView.setController(controller);
        } else {
            image.setImage(ImageSource.uri(Uri.fromFile(file)));
        }
    }
}
