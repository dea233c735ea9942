/*
 * Shows a video file as a still thumbnail that opens the player when tapped. onCreateView takes a
 * frame bitmap from mFilePath and puts it in the image view when one is returned. A debounced
 * click on the whole layout wraps the path in a VedioVo and starts VedioPlayActivity.
 */
package com.belrebex.qoffice.biz.office;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.uban.R;

public class VideoReadFragment extends FileReaderFragment {


    public static VideoReadFragment newInstance(String filePath) {
        VideoReadFragment f = new VideoReadFragment();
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
        View v = inflater.inflate(R.layout.fragment_video_reader, container, false);

        // The id comes from a different R class than the layout, and fragment_video_reader must
        // contain it for this lookup to find the view.
        ImageView thumbnailIv = v.findViewById(com.belrebex.hwm.R.id.image);
        Bitmap videoThumb = ThumbnailUtils.getVideoThumb(mFilePath);
        // With no thumbnail, the image view keeps whatever the layout defines.
        if (videoThumb != null) {
            thumbnailIv.setImageBitmap(videoThumb);
        }
        // Debouncing drops repeat taps made before the first one is handled, so the player is not
        // started twice.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                VedioVo vedioVo = new VedioVo();
                vedioVo.setVedioPath(mFilePath);
                VedioPlayActivity.startActivity(getActivity(), vedioVo);
            }
        });
        return v;
    }


}
