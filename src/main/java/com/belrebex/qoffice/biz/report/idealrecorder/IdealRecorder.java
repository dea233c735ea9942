/*
 * A process-wide singleton, configured through chained setters, records from the microphone.
 * start() launches one background thread that reads blocks of samples from AudioRecord. When a
 * path is set, it writes them to a file behind a 44-byte placeholder, which is replaced by the
 * real WAV header once recording ends. stop() only clears a flag: the loop ends after the current
 * read, and the finally block then releases the device, writes the header and reports the stop.
 * Every listener callback goes through post, so it runs on the main thread.
 */
package com.belrebex.qoffice.biz.report.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import com.belrebex.qoffice.biz.report.idealrecorder.utils.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records 16-bit PCM from the microphone with AudioRecord into a WAV file, handing the samples
 * and the volume to a StatusListener.
 */
public class IdealRecorder {

    private static final String TAG = "IdealRecorder";
    /**
     * volatile so that the double-checked locking in getInstance never hands out an object that is
     * only partly built.
     */
    private static volatile IdealRecorder instance;

    private Context context;
    private RecordConfig recordConfig = new RecordConfig();
    private String recordFilePath;
    /**
     * Upper limit of one recording, in milliseconds. The read loop ends once it is reached, even
     * without a call to stop().
     */
    private long maxRecordTime = 6000;
    /**
     * Minimum number of milliseconds between two onVoiceVolume calls.
     */
    private long volumeInterval = 200;
    private StatusListener statusListener;
    /**
     * Written by stop() on the caller's thread and read by the record thread, hence volatile. The
     * record thread also clears it in its finally block.
     */
    private volatile boolean recording;
    private Thread recordThread;
    /**
     * Bound to the main looper, so every callback posted through post runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static IdealRecorder getInstance() {
        if (instance == null) {
            synchronized (IdealRecorder.class) {
                if (instance == null) {
                    instance = new IdealRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity given here is
     * not retained.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public IdealRecorder setRecordFilePath(String path) {
        this.recordFilePath = path;
        return this;
    }

    /**
     * The new config takes effect at the next start(), when the buffer size and the AudioRecord
     * are derived from it.
     */
    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.recordConfig = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        return this;
    }

    public IdealRecorder setVolumeInterval(long intervalMillis) {
        this.volumeInterval = intervalMillis;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        this.statusListener = listener;
        return this;
    }

    public boolean start() {
        // Refuses a second start while a recording runs, or while the previous thread is still
        // doing its cleanup, so two threads never write the same file.
        if (recording || (recordThread != null && recordThread.isAlive())) {
            return false;
        }
        // getMinBufferSize returns a negative error code for parameters the device does not
        // support. That code is passed on to onRecordError.
        final int bufferSize = AudioRecord.getMinBufferSize(recordConfig.sampleRate, recordConfig.channelConfig, recordConfig.audioFormat);
        if (bufferSize <= 0) {
            post(l -> l.onRecordError(bufferSize, "录音参数不支持"));
            return false;
        }
        // Set before the thread starts, so a stop() called right after start() is still seen by
        // the loop.
        recording = true;
        recordThread = new Thread(() -> record(bufferSize), TAG);
        recordThread.start();
        return true;
    }

    public void stop() {
        recording = false;
    }

    private void record(int bufferSize) {
        AudioRecord audioRecord = null;
        RandomAccessFile out = null;
        long dataLength = 0;
        try {
            audioRecord = new AudioRecord(recordConfig.audioSource, recordConfig.sampleRate, recordConfig.channelConfig,
                    recordConfig.audioFormat, bufferSize);
            // Without a path, samples and volume still reach the listener, but nothing is written.
            if (recordFilePath != null) {
                File file = new File(recordFilePath);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                out = new RandomAccessFile(file, "rw");
                // Truncating first discards any earlier recording at the same path.
                out.setLength(0);
                // 44 zero bytes reserve room for the WAV header, which can only be written in
                // finally, once the data length is known.
                out.write(new byte[44]);
            }
            audioRecord.startRecording();
            post(StatusListener::onStartRecording);
            // bufferSize counts bytes and each 16-bit sample takes two, so for example 1280 bytes
            // give a 640-sample buffer.
            short[] buffer = new short[bufferSize / 2];
            long start = System.currentTimeMillis();
            long lastVolume = 0;
            while (recording && System.currentTimeMillis() - start < maxRecordTime) {
                final int read = audioRecord.read(buffer, 0, buffer.length);
                // A zero or negative read, an error code, writes nothing; the loop tries again
                // until stop or timeout.
                if (read <= 0) {
                    continue;
                }
                // A fresh copy for each block, because the listener uses it later on the main
                // thread while buffer is already being overwritten by the next read.
                final short[] data = new short[read];
                System.arraycopy(buffer, 0, data, 0, read);
                if (out != null) {
                    // Little-endian, as WAV requires, low byte first: sample 0x1234 becomes bytes
                    // 0x34 then 0x12.
                    byte[] bytes = new byte[read * 2];
                    for (int i = 0; i < read; i++) {
                        bytes[i * 2] = (byte) (data[i] & 0xff);
                        bytes[i * 2 + 1] = (byte) ((data[i] >> 8) & 0xff);
                    }
                    out.write(bytes);
                    dataLength += bytes.length;
                }
                post(l -> l.onRecordData(data, read));
                long now = System.currentTimeMillis();
                // lastVolume starts at 0, so the first block always reports a volume. After that,
                // a volume is reported at most once per volumeInterval.
                if (now - lastVolume >= volumeInterval) {
                    lastVolume = now;
                    final int volume = volume(data, read);
                    post(l -> l.onVoiceVolume(volume));
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
            // Any failure, including one while opening the file or the device, is reported with
            // code -1. The finally block still runs.
            post(l -> l.onRecordError(-1, "录音失败"));
        } finally {
            // Cleared here so that start() accepts a new recording after a timeout or an error as
            // well.
            recording = false;
            if (audioRecord != null) {
                try {
                    // stop() throws IllegalStateException when recording never started. It is
                    // ignored so that release still runs.
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
            if (out != null) {
                try {
                    // The header is written even after an error, so the sizes in the file match
                    // the bytes actually written.
                    writeWavHeader(out, dataLength);
                    out.close();
                } catch (IOException e) {
                    Log.d(TAG, e.toString());
                }
            }
            // The handler runs posted tasks in order, so onStopRecording arrives after every data
            // and volume callback of this recording.
            post(StatusListener::onStopRecording);
        }
    }

    /**
     * Mean power in decibels: 10·log10 of the mean square of the samples. For example, samples of
     * ±1000 give a mean of 1,000,000 and a result of 60, and full scale gives about 90. A silent
     * block gives 0. length is always above 0 here, because empty reads are skipped.
     */
    private static int volume(short[] data, int length) {
        long sum = 0;
        for (int i = 0; i < length; i++) {
            sum += data[i] * data[i];
        }
        double mean = sum / (double) length;
        return mean <= 0 ? 0 : (int) (10 * Math.log10(mean));
    }

    /**
     * Writes the 44-byte PCM header over the placeholder. RandomAccessFile writes big-endian, so
     * each number is byte-reversed into little-endian. The sample width is fixed at 16 bits. For
     * example, 16000 Hz mono gives a byte rate of 32000 and a block align of 2. The RIFF size is
     * the data length plus 36, the header bytes after the first eight.
     */
    private void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        // Any channel config other than CHANNEL_IN_STEREO counts as one channel.
        int channels = recordConfig.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int sampleRate = recordConfig.sampleRate;
        int byteRate = sampleRate * channels * 2;
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) channels));
        out.writeInt(Integer.reverseBytes(sampleRate));
        out.writeInt(Integer.reverseBytes(byteRate));
        out.writeShort(Short.reverseBytes((short) (channels * 2)));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    private interface Call {
        void on(StatusListener listener);
    }

    /**
     * statusListener is read when the task runs, not when it is posted, so the callback goes to
     * whichever listener is set at that moment. With no listener set, the callback is dropped.
     */
    private void post(final Call call) {
        handler.post(() -> {
            StatusListener listener = statusListener;
            if (listener != null) {
                call.on(listener);
            }
        });
    }

    /**
     * Where and how to record: the AudioRecord source, sample rate, channels and sample format.
     */
    public static class RecordConfig {
        /**
         * The defaults record 16 kHz mono, 16-bit PCM from the microphone.
         */
        private int audioSource = android.media.MediaRecorder.AudioSource.MIC;
        private int sampleRate = 16000;
        private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        public RecordConfig() {
        }

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
