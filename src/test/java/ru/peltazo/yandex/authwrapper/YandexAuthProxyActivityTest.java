/*
 * These tests run the sign-in path from the game through YandexAuthBridge.startAuth and the
 * YandexAuthProxyActivity it starts, with the test playing the sign-in screen. startAuth records
 * an intent for the proxy on game, and the test builds the proxy from it. The proxy then asks for
 * an ACTION_LOGIN screen for a result, and answer feeds that result back. The listener then gets
 * the token, or "" on cancel or failure, and the proxy finishes. A second start while a sign-in
 * runs is turned away, and a reply that arrives after recreation still reaches the first listener.
 */
package ru.peltazo.yandex.authwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.yandex.authsdk.YandexAuthSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YandexAuthProxyActivityTest {
    private Activity game;
    /**
     * Gathers every token the listener receives, in order, so an assertion checks both the values
     * and how many calls came.
     */
    private final List<String> tokens = new ArrayList<>();
    /**
     * The intent of the proxy's pending request, kept so that answer replies to that same request.
     */
    private Intent signInScreen;

    @Before
    public void setUp() {
        game = Robolectric.setupActivity(Activity.class);
        // As on a device, only activities that a manifest declares start; the sign-in screen is
        // played by the test.
        shadowOf(game.getApplication()).checkActivities(true);
        // Without this entry the ACTION_LOGIN start would find no activity under checkActivities.
        ComponentName screen = new ComponentName(game, "SignInScreen");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(YandexAuthSdk.ACTION_LOGIN);
        // Implicit intents sent with startActivity match only filters that carry the default
        // category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** Starts a sign-in as the game does and lets Android run the proxy up to the sign-in screen. */
    private YandexAuthProxyActivity startSignIn() {
        YandexAuthBridge.startAuth(game, tokens::add);
        Intent proxyIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(YandexAuthProxyActivity.class.getName(), proxyIntent.getComponent().getClassName());
        YandexAuthProxyActivity proxy =
                Robolectric.buildActivity(YandexAuthProxyActivity.class, proxyIntent).setup().get();
        signInScreen = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(YandexAuthSdk.ACTION_LOGIN, signInScreen.getAction());
        // Leaves game with no recorded starts, so a later null from getNextStartedActivity means a
        // new start was refused.
        shadowOf(game).clearNextStartedActivities();
        return proxy;
    }

    /** Plays the sign-in screen: answers the proxy's request with the given result. */
    private void answer(YandexAuthProxyActivity proxy, int resultCode, Intent data) {
        // Robolectric matches the intent to the request code the proxy used and calls its
        // onActivityResult.
        shadowOf(proxy).receiveResult(signInScreen, resultCode, data);
    }

    @Test
    public void signInAnsweredWithTokenGivesListenerTheToken() {
        YandexAuthProxyActivity proxy = startSignIn();
        answer(proxy, Activity.RESULT_OK, new Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, "tok-123"));
        assertEquals(List.of("tok-123"), tokens);
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void cancelledOrFailedSignInGivesEmptyToken() {
        YandexAuthProxyActivity proxy = startSignIn();
        answer(proxy, Activity.RESULT_CANCELED, null);
        proxy = startSignIn();
        // RESULT_OK without a token extra also gives "".
        answer(proxy, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("", ""), tokens);
        assertTrue(proxy.isFinishing());
    }

    @Test
    public void secondStartWhileSignInRunsIsTurnedAway() {
        YandexAuthProxyActivity proxy = startSignIn();
        List<String> secondTokens = new ArrayList<>();
        YandexAuthBridge.startAuth(game, secondTokens::add);
        assertNull(shadowOf(game).getNextStartedActivity());

        answer(proxy, Activity.RESULT_OK, new Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, "first"));
        assertEquals(List.of("first"), tokens);
        assertTrue(secondTokens.isEmpty());
    }

    @Test
    public void signInAnsweredAfterRotationStillReachesListener() {
        YandexAuthBridge.startAuth(game, tokens::add);
        ActivityController<YandexAuthProxyActivity> controller = Robolectric.buildActivity(
                YandexAuthProxyActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        // The request code is kept because the recreated instance carries no record of the pending
        // start; callOnActivityResult delivers the result under that code directly.
        int requestCode = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;

        // recreate destroys and rebuilds the proxy as a rotation does; it must stay open and still
        // pass the token to the listener given before.
        YandexAuthProxyActivity rotated = controller.recreate().get();
        assertFalse(rotated.isFinishing());
        shadowOf(rotated).callOnActivityResult(requestCode, Activity.RESULT_OK,
                new Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, "after-rotation"));
        assertEquals(List.of("after-rotation"), tokens);
        assertTrue(rotated.isFinishing());
    }
}
