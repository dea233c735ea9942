// The phone's recorder under the host: Robolectric's ShadowMediaRecorder, which keeps what it is set to, and, as a
// device's recorder does, makes its output file when prepared and writes the recording there when it stops: what it
// heard for as long as it ran (pauses left out), as AMR frames of a quiet room or an MPEG-4/3GPP file whose header
// gives that length (and the video's size). A video's first frame (an even grey) is what a retriever reads from it.
package com.belrebex.qoffice.shadows;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class ShadowPhoneRecorder extends ShadowMediaRecorder {
    /** The AMR-NB file's magic and one 20 ms frame at 4.75 kbit/s (its header byte, then 12 bytes) of silence. */
    static final byte[] AMR = "#!AMR\n".getBytes();
    static final int AMR_FRAME = 13;

    private long startedAt;
    private long pausedAt;
    private long paused;

    @Implementation
    @Override
    protected void prepare() {
        super.prepare();
        try {
            new FileOutputStream(getOutputPath()).close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
        paused = 0;
        pausedAt = 0;
    }

    @Implementation
    protected void pause() {
        pausedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void resume() {
        if (pausedAt > 0) {
            paused += SystemClock.uptimeMillis() - pausedAt;
            pausedAt = 0;
        }
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (startedAt == 0) {
            return;
        }
        resume();
        int duration = (int) (SystemClock.uptimeMillis() - startedAt - paused);
        startedAt = 0;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB ? amr(duration) : mp4(duration));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (getVideoWidth() > 0 && getVideoHeight() > 0) {
            Bitmap frame = Bitmap.createBitmap(getVideoWidth(), getVideoHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xff808080);
            // the retriever's getFrameAtTime() asks the shadow for the frame at 1 us
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 1, frame);
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        }
    }

    private static byte[] amr(int duration) {
        int frames = duration / 20;
        byte[] file = new byte[AMR.length + frames * AMR_FRAME];
        System.arraycopy(AMR, 0, file, 0, AMR.length);
        for (int i = 0; i < frames; i++) {
            file[AMR.length + i * AMR_FRAME] = 0x04;
        }
        return file;
    }

    /** ftyp, then moov with its mvhd (the length in ms) and, for a video, a trak's tkhd (its size). */
    private byte[] mp4(int duration) throws IOException {
        ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(mvhd);
        d.writeInt(0); // version, flags
        d.writeInt(0); // created
        d.writeInt(0); // modified
        d.writeInt(1000); // timescale
        d.writeInt(duration);
        d.writeInt(0x10000); // rate
        d.writeShort(0x100); // volume
        d.write(new byte[10]);
        matrix(d);
        d.write(new byte[24]);
        d.writeInt(2); // next track
        byte[] moov = box("mvhd", mvhd.toByteArray());
        if (getVideoWidth() > 0 && getVideoHeight() > 0) {
            ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
            DataOutputStream t = new DataOutputStream(tkhd);
            t.writeInt(3); // version 0, enabled and in the movie
            t.writeInt(0);
            t.writeInt(0);
            t.writeInt(1); // track id
            t.writeInt(0);
            t.writeInt(duration);
            t.write(new byte[16]); // reserved, layer, group, volume, reserved
            matrix(t);
            t.writeInt(getVideoWidth() << 16);
            t.writeInt(getVideoHeight() << 16);
            moov = concat(moov, box("trak", box("tkhd", tkhd.toByteArray())));
        }
        String brand = getOutputFormat() == MediaRecorder.OutputFormat.MPEG_4 ? "mp42" : "3gp4";
        return concat(box("ftyp", concat(brand.getBytes(), new byte[4], brand.getBytes(), "isom".getBytes())), box("moov", moov));
    }

    private static void matrix(DataOutputStream out) throws IOException {
        for (int v : new int[] {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
            out.writeInt(v);
        }
    }

    private static byte[] box(String type, byte[] body) {
        byte[] size = {(byte) ((body.length + 8) >>> 24), (byte) ((body.length + 8) >>> 16), (byte) ((body.length + 8) >>> 8), (byte) (body.length + 8)};
        return concat(size, type.getBytes(), body);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
