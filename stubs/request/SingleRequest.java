/*
 * Stand-in for Glide's SingleRequest: told its target's size, it loads its model (an http(s) URL,
 * a file: URI or a file path) off the main thread, decodes it with BitmapFactory and hands the
 * bitmap (or the failure) to its target on the main thread.
 */
package request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import app.target.SizeReadyCallback;
import app.target.Target;

public final class SingleRequest implements Request, SizeReadyCallback {
    public final Object model;
    public final Target<Bitmap> target;
    public int width;
    public int height;

    public SingleRequest(Object model, Target<Bitmap> target) {
        this.model = model;
        this.target = target;
    }

    public void onSizeReady(int width, int height) {
        this.width = width;
        this.height = height;
        Thread thread = new Thread(this::load, "image-load");
        thread.setDaemon(true);
        thread.start();
    }

    private void load() {
        Bitmap bitmap = null;
        try (InputStream in = open(String.valueOf(model))) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        Bitmap result = bitmap;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                target.onResourceReady(result, null);
            } else {
                target.onLoadFailed(null);
            }
        });
    }

    private static InputStream open(String url) throws Exception {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return new URL(url).openConnection().getInputStream();
        }
        return new FileInputStream(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
    }
}
