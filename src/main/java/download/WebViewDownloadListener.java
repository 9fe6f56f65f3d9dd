/*
 * Turns a download started in a WebView into a DownloadManager request. It derives a file name
 * from the url, Content-Disposition and MIME type, and keeps the notification visible through
 * completion. It saves the file to the shared Downloads directory and enqueues the request through
 * the activity's system service.
 */
package download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

/** Hands a download the page starts to the system DownloadManager, into the public Downloads directory. */
public final class WebViewDownloadListener implements DownloadListener {
    public final Activity activity;

    public WebViewDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        // guessFileName prefers a name from Content-Disposition, then the url path; a url ending
        // in report.pdf gives report.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
