/*
 * Receives the result of an image load for a notification being built and posts that notification
 * through the given manager. On success the bitmap is handed to the builder and to a
 * BigPictureStyle set on it before building; on failure the notification is posted without the
 * image, and clearing does nothing.
 */
package app.dradefen.tasks;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import target.ImageTarget;

public final class NotificationBitmapTarget extends ImageTarget {

    public final NotificationCompat.Builder builder;

    public final android.app.NotificationManager notificationManager;

    public NotificationBitmapTarget(NotificationCompat.Builder builder, android.app.NotificationManager notificationManager) {
        this.builder = builder;
        this.notificationManager = notificationManager;
    }

    @Override
    public final void onImageReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.builder.d(bitmap);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.b = bitmap;
        this.builder.e(bigPictureStyle);
        android.app.NotificationManager notificationManager = this.notificationManager;
        // The id is the current time in milliseconds cast to int, keeping the low 32 bits and
        // possibly negative, so posts at different moments usually get different ids and add
        // notifications rather than replace one.
        int currentTimeMillis = (int) System.currentTimeMillis();
        Notification notification = this.builder.a();
        notificationManager.notify(currentTimeMillis, notification);
    }

    @Override
    public final void onImageFailed(Drawable drawable) {
        android.app.NotificationManager notificationManager = this.notificationManager;
        int currentTimeMillis = (int) System.currentTimeMillis();
        Notification notification = this.builder.a();
        notificationManager.notify(currentTimeMillis, notification);
    }

    @Override
    public final void onImageCleared(Drawable drawable) {
    }
}
