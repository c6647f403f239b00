/*
 * Starts one file download through the Android download service and lets a caller poll its
 * outcome. startDownload queues the URL into the public Downloads folder and records the download
 * id in shared static state. checkFinished and getError then report on that download, and remove
 * cancels it or deletes its record. Only one download is tracked at a time, because each new start
 * replaces the stored id and clears the error.
 */
package net.peltazo.downloadhelper;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

public class DownloadHelper {
    static private DownloadManager manager;
    /**
     * Id returned by enqueue; checkFinished and remove act only on this download.
     */
    static private long latestId;
    /**
     * Holds the message for the first failure seen; null means none is recorded.
     */
    static private String error;

    static public void startDownload(String url, Context context) {
        try {
            Log.i("DownloadHelper", "startDownload " + url);
            // The error is cleared first so that a failure left over from an earlier download does
            // not hide this one.
            error = null;
            manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = getDownloadFileName(url);
            request.setTitle(fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            latestId = manager.enqueue(request);
            Log.i("DownloadHelper", "Queued " + url + " for downloading");
        } catch (Exception e) {
            error = e.toString();
            Log.e("Exception", e.toString());
        }
    }

    static private String getDownloadFileName(String link) throws Exception {
        int index = link.lastIndexOf('/');
        if (index == -1)
            throw new Exception("failed to retreive file name");
        return link.substring(index + 1);
    }


    /**
     * Returns 1 if successfull, -1 if an error occured, 0 else
     **/
    static public int checkFinished() {
        // Needs startDownload to have run first, since manager and latestId are only set there; a
        // stored error wins over any new query.
        if (error != null)
            return -1;
        if (manager.getUriForDownloadedFile(latestId) != null)
            return 1;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(latestId);
        Cursor cursor = manager.query(query);
        // An empty result means the id is no longer known to the service.
        if (cursor.getCount() == 0) {
            cursor.close();
            error = "Background download not found";
            return -1;
        }
        cursor.moveToFirst();
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
        cursor.close();
        if (status == DownloadManager.STATUS_SUCCESSFUL)
            return 1;
        else if (status == DownloadManager.STATUS_FAILED) {
            // The failure reason is saved so that later calls and getError report it.
            error = reasonToError(reason);
            return -1;
        } else
            return 0;
    }

    /**
     * Why the latest download failed, or null if it has not.
     */
    static public String getError() {
        return error;
    }

    static public void remove() {
        // i won't care if it's really successfull
        if (checkFinished() == 0)
            error = "Aborted";
        manager.remove(latestId);
    }

    /**
     * Turns a DownloadManager failure reason code into a short message; any code not listed falls
     * through to "Unkown error".
     */
    static private String reasonToError(int reason) {
        if (reason == DownloadManager.ERROR_CANNOT_RESUME)
            return "Cannot resume";
        if (reason == DownloadManager.ERROR_DEVICE_NOT_FOUND)
            return "Device not found";
        if (reason == DownloadManager.ERROR_FILE_ALREADY_EXISTS)
            return "File already exists";
        if (reason == DownloadManager.ERROR_FILE_ERROR)
            return "File error";
        if (reason == DownloadManager.ERROR_HTTP_DATA_ERROR)
            return "HTTP data error";
        if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE)
            return "Insufficient space";
        if (reason == DownloadManager.ERROR_TOO_MANY_REDIRECTS)
            return "Too many redirects";
        if (reason == DownloadManager.ERROR_UNHANDLED_HTTP_CODE)
            return "Unhandled HTTP code";
        return "Unkown error";
    }

}
