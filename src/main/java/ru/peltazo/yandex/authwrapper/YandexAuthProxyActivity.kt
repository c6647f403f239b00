/*
 * Runs Yandex sign-in in a short-lived activity and reduces its outcome to one string callback.
 * start stores the listener and opens the activity, onCreate launches the SDK login contract, and
 * handleResult reports the token, clears the busy flag and finishes. The flag and listener sit in
 * the companion, so every instance shares them.
 */
package ru.peltazo.yandex.authwrapper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity

import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk

class YandexAuthProxyActivity : ComponentActivity() {

    companion object{
        /**
         * Set in onCreate and cleared in handleResult; while true, new starts and new instances
         * are turned away, but a recreated instance is let through to receive the result.
         */
        private var authInProgress = false
        private var resultListener : IYandexAuthResultListener? = null

        fun start(activity: Activity, listener: IYandexAuthResultListener?){
            if (authInProgress){
                Log.w("YandexAuthWrapper","auth already in progress")
                return
            }
            Log.d("YandexAuthWrapper","start")
            // Kept statically because the launched activity instance has no other path back to the
            // caller's listener.
            resultListener = listener
            activity.startActivity(Intent(activity,YandexAuthProxyActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance (after rotation, say) carries on the sign-in that is already open.
        if (authInProgress && savedInstanceState == null){
            Log.w("YandexAuthProxyActivity","auth already in progress")
            finish()
            return
        }

        Log.d("YandexAuthProxyActivity","onCreate")
        authInProgress = true

        // Registered inside onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        val oauthLauncher = registerForActivityResult(YandexAuthSdk.create(YandexAuthOptions(this)).contract){ result ->
            handleResult(result)
        }

        if (savedInstanceState == null)
            oauthLauncher.launch(YandexAuthLoginOptions())

    }

    private fun handleResult(result: YandexAuthResult) {
        // Stays empty on failure and cancellation, which is how the listener tells them apart from
        // success.
        var token = ""
        when (result) {
            is YandexAuthResult.Success -> {
                Log.d("YandexAuthWrapper","Auth success")
                token = result.token.value
            }

            is YandexAuthResult.Failure -> {
                Log.d("YandexAuthWrapper","Auth fail ${result.exception}")
            }

            YandexAuthResult.Cancelled -> {
                Log.d("YandexAuthWrapper","Auth cancelled")
            }
        }
        // The listener runs before the flag is cleared, so a start called from inside onResult is
        // rejected.
        resultListener?.onResult(token)
        resultListener = null
        authInProgress = false
        finish()
    }
}
