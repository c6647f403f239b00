/*
 * These tests check the static download helper against Robolectric's shadow of Android's download
 * service. Each test queues a download with startDownload, then changes that request's status or
 * removes it, and reads back checkFinished and getError. checkFinished returns 0 while the
 * download runs, 1 once Android reports success, and -1 after a failure, a removal or a rejected
 * URL. checkFinished, getError and remove take no argument, so they act on the download that the
 * last startDownload queued.
 */
package net.peltazo.downloadhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    private Activity game;
    /**
     * Records every request queued through the activity's download service and lets a test set
     * each request's status.
     */
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() {
        game = Robolectric.setupActivity(Activity.class);
        // Requests that the helper queues for game land in this shadow, as request(0) in the first
        // test shows.
        downloads = shadowOf((DownloadManager) game.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Android's side of the download with the given id; ids start at 0 in each test. */
    private ShadowDownloadManager.ShadowRequest request(long id) {
        // getRequest gives the queued DownloadManager.Request, and Shadow.extract gives its
        // shadow, which exposes the title, destination and visibility and lets a test set the
        // status.
        return Shadow.extract(downloads.getRequest(id));
    }

    @Test
    public void queuedDownloadIsNamedFromUrlAndRunsUntilAndroidReportsItSuccessful() {
        DownloadHelper.startDownload("https://example.com/files/board.zip", game);

        ShadowDownloadManager.ShadowRequest request = request(0);
        assertEquals("board.zip", request.getTitle());
        assertTrue(request.getDestination().getPath().endsWith(
                Environment.DIRECTORY_DOWNLOADS + "/board.zip"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
                request.getNotificationVisibility());
        // No status has been set yet, so the download still counts as running.
        assertEquals(0, DownloadHelper.checkFinished());

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(1, DownloadHelper.checkFinished());
        assertNull(DownloadHelper.getError());
    }

    @Test
    public void removingRunningDownloadAbortsIt_removingFinishedOneLosesIt() {
        DownloadHelper.startDownload("https://example.com/a.bin", game);
        // Removing a running download takes it out of the service, so the count drops to 0, and
        // the helper then reports it aborted.
        DownloadHelper.remove();
        assertEquals(0, downloads.getRequestCount());
        assertEquals(-1, DownloadHelper.checkFinished());
        assertEquals("Aborted", DownloadHelper.getError());

        DownloadHelper.startDownload("https://example.com/b.bin", game);
        // The id is 1 because the removed first request still used id 0.
        request(1).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Once the download has finished, remove leaves the helper nothing to look up.
        DownloadHelper.remove();
        assertEquals(-1, DownloadHelper.checkFinished());
        assertEquals("Background download not found", DownloadHelper.getError());
    }

    @Test
    public void urlThatCannotBeQueuedFailsWithItsExceptionText() {
        // DownloadManager.Request accepts only http and https URIs; the exception it throws is
        // turned into the error text, and nothing is queued.
        DownloadHelper.startDownload("ftp://example.com/a.bin", game);
        assertEquals(0, downloads.getRequestCount());
        assertEquals(-1, DownloadHelper.checkFinished());
        assertTrue(DownloadHelper.getError(), DownloadHelper.getError().contains("HTTP/HTTPS"));
    }

    /** Android's download service answering with the status and reason that a test gives. */
    @Implements(DownloadManager.class)
    public static class ShadowFailingDownloadManager extends ShadowDownloadManager {
        /**
         * Read on each query, so a test can change it between downloads.
         */
        static int reason;

        @Override
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            // A one-row cursor holding just the two columns read here; every query gets a failed
            // status, whatever id it asks for.
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_REASON});
            cursor.addRow(new Object[] {DownloadManager.STATUS_FAILED, reason});
            return cursor;
        }
    }

    @Test
    @Config(shadows = ShadowFailingDownloadManager.class)
    public void failedDownloadIsReportedWithTheReasonInWords() {
        DownloadHelper.startDownload("https://example.com/a.bin", game);
        ShadowFailingDownloadManager.reason = DownloadManager.ERROR_INSUFFICIENT_SPACE;
        assertEquals(-1, DownloadHelper.checkFinished());
        assertEquals("Insufficient space", DownloadHelper.getError());

        DownloadHelper.startDownload("https://example.com/a.bin", game);
        // 12345 matches no DownloadManager reason, so the helper falls back to its generic error
        // text.
        ShadowFailingDownloadManager.reason = 12345;
        assertEquals(-1, DownloadHelper.checkFinished());
        assertEquals("Unkown error", DownloadHelper.getError());
    }
}
