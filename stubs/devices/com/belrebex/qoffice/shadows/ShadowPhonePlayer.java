// The phone's player under the host: Robolectric's ShadowMediaPlayer, which plays what it is given media info for;
// as a device's player does, it reads a recording's length from the file itself (ShadowPhoneRecorder's AMR frames or
// its MPEG-4/3GPP header, wherever the file was copied to) and a video's size from its track header.
package com.belrebex.qoffice.shadows;

import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

@Implements(MediaPlayer.class)
public class ShadowPhonePlayer extends ShadowMediaPlayer {

    /** The media info of a recorded file named by the source (its path or file: URI), else none (it can't be played). */
    public static ShadowMediaPlayer.MediaInfo played(DataSource source) {
        int[] header = header(source);
        return header == null ? null : new ShadowMediaPlayer.MediaInfo(header[0], 0);
    }

    @Implementation
    @Override
    protected int getVideoWidth() {
        int[] header = header(getDataSource());
        return header == null ? super.getVideoWidth() : header[1];
    }

    @Implementation
    @Override
    protected int getVideoHeight() {
        int[] header = header(getDataSource());
        return header == null ? super.getVideoHeight() : header[2];
    }

    /** The length (ms), width and height the file's header gives, or null for a source that is no such file. */
    private static int[] header(DataSource source) {
        if (source == null) {
            return null;
        }
        String path = Uri.parse((String) ReflectionHelpers.getField(source, "dataSource")).getPath();
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
        byte[] amr = ShadowPhoneRecorder.AMR;
        if (bytes.length >= amr.length && Arrays.equals(Arrays.copyOf(bytes, amr.length), amr)) {
            return new int[] {(bytes.length - amr.length) / ShadowPhoneRecorder.AMR_FRAME * 20, 0, 0};
        }
        ByteBuffer in = ByteBuffer.wrap(bytes);
        int[] header = null;
        int end = bytes.length;
        while (in.position() + 8 <= end) {
            int start = in.position();
            int size = in.getInt();
            String type = new String(bytes, start + 4, 4);
            in.position(start + 8);
            if (size < 8 || start + size > end) {
                return null;
            }
            if (type.equals("moov") || type.equals("trak")) {
                end = start + size; // into the box
                continue;
            }
            if (type.equals("mvhd")) {
                int timescale = in.getInt(start + 20);
                header = new int[] {(int) (in.getInt(start + 24) * 1000L / Math.max(1, timescale)), 0, 0};
            } else if (type.equals("tkhd") && header != null) {
                header[1] = in.getInt(start + 84) >>> 16;
                header[2] = in.getInt(start + 88) >>> 16;
            }
            in.position(start + size);
        }
        return header;
    }
}
