/*
 * Plays the game that loads the plug-ins; the game itself is not part of this repository. It runs
 * under Robolectric, which plays Android, and is started by the README's command, not by `mvn test`:
 *   -Durls="url ..."  downloads to start; each but the last is reported finished by Android's
 *                     download service, the last is removed
 *   -Dtoken=...       the token the sign-in screen answers with; none cancels the sign-in
 */
package ru.peltazo.narde;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yandex.authsdk.YandexAuthSdk;

import net.peltazo.downloadhelper.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import ru.peltazo.yandex.authwrapper.YandexAuthBridge;
import ru.peltazo.yandex.authwrapper.YandexAuthProxyActivity;
import ru.peltazo.yandex.authwrapper.databinding.ActivityLoginBinding;

@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Activity game = Robolectric.setupActivity(Activity.class);
        // The value is trimmed so that leading spaces make no empty first element; an unset
        // property gives "".split, which is {""}, and the loop skips that.
        download(game, System.getProperty("urls", "").trim().split("\\s+"));
        signIn(game, System.getProperty("token", ""));
        showLoginForm(game);
    }

    private void download(Activity game, String[] urls) {
        ShadowDownloadManager service =
                shadowOf((DownloadManager) game.getSystemService(Context.DOWNLOAD_SERVICE));
        for (int i = 0; i < urls.length; i++) {
            if (urls[i].isEmpty()) continue;
            // Ids start at 0 and grow by one per request, so the count before queuing is also the
            // new request's id.
            int queued = service.getRequestCount();
            DownloadHelper.startDownload(urls[i], game);
            // Printed right away: 0 for a queued download, or -1 and the exception text for a URL
            // the service refused.
            System.out.println("startDownload(" + urls[i] + "): checkFinished() = "
                    + DownloadHelper.checkFinished() + ", getError() = " + DownloadHelper.getError());
            // A count that did not rise means the URL was refused, so there is no request to
            // finish or remove.
            if (service.getRequestCount() == queued) continue;
            // For urls "a b c", a and b are reported finished and c is removed.
            if (i == urls.length - 1) {
                DownloadHelper.remove();
                System.out.println("  remove(): checkFinished() = " + DownloadHelper.checkFinished()
                        + ", getError() = " + DownloadHelper.getError());
            } else {
                ShadowDownloadManager.ShadowRequest request = Shadow.extract(service.getRequest(queued));
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                System.out.println("  Android reports it finished: checkFinished() = "
                        + DownloadHelper.checkFinished() + ", getError() = " + DownloadHelper.getError());
            }
        }
    }

    private void signIn(Activity game, String token) {
        // On a cancelled sign-in the listener receives "".
        YandexAuthBridge.startAuth(game, received ->
                System.out.println("startAuth: listener received \"" + received + "\""));
        // Robolectric records the start instead of running the proxy, so the proxy is built by
        // hand from the recorded intent.
        Intent proxyIntent = shadowOf(game).getNextStartedActivity();
        YandexAuthProxyActivity proxy =
                Robolectric.buildActivity(YandexAuthProxyActivity.class, proxyIntent).setup().get();
        // The proxy asked for the sign-in screen for a result; no such screen runs here, so the
        // reply is fed back directly.
        Intent screen = shadowOf(proxy).getNextStartedActivityForResult().intent;
        if (token.isEmpty()) {
            shadowOf(proxy).receiveResult(screen, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(proxy).receiveResult(screen, Activity.RESULT_OK,
                    new Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, token));
        }
    }

    private void showLoginForm(Activity game) {
        // The form is inflated without a parent, only to print each view's id name and class.
        ActivityLoginBinding form = ActivityLoginBinding.inflate(game.getLayoutInflater());
        for (View view : new View[] {form.container, form.loading, form.login, form.password, form.username}) {
            System.out.println("login form: " + game.getResources().getResourceEntryName(view.getId())
                    + " is a " + view.getClass().getSimpleName());
        }
    }
}
