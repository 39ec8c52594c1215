/*
 * Feeds a file channel to Cronet as upload data. The channel is opened lazily by b(), shared by
 * getLength, read and rewind, and closed only if ever opened.
 */
package org.chromium.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class d extends UploadDataProvider {
    public volatile FileChannel a;
    public final Object c = new Object();
    public final c_2 b;

    public d(c_2 b) {
        this.b = b;
    }

    /**
     * Double-checked locking on c with the volatile field a opens the channel at most once across
     * threads.
     */
    public final FileChannel b() throws IOException {
        if (this.a == null) {
            synchronized (this.c) {
                if (this.a == null) {
                    this.a = this.b.e();
                }
            }
        }
        return this.a;
    }

    @Override // org.chromium.net.UploadDataProvider
    public void close() throws IOException {
        FileChannel fileChannel = this.a;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override // org.chromium.net.UploadDataProvider
    public long getLength() throws IOException {
        return b().size();
    }

    @Override // org.chromium.net.UploadDataProvider
    public void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        int iRead = 0;
        FileChannel fileChannel = b();
        // A read of 0 bytes is retried; the loop ends once any bytes arrive or at end of file.
        while (iRead == 0) {
            iRead = fileChannel.read(byteBuffer);
            if (iRead == -1) {
                break;
            }
        }
        // false reports this read as not a final chunk; the upload's end follows from getLength.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override // org.chromium.net.UploadDataProvider
    public void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Rewinding only resets the position to 0; the same open channel serves later reads.
        b().position(0L);
        uploadDataSink.onRewindSucceeded();
    }
}
