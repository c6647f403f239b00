/*
 * Stand-in for the Yandex auth SDK (com.yandex.authsdk 3.x), which is not served; only the members
 * that YandexAuthProxyActivity calls. The sign-in service itself is not rebuilt: the contract asks
 * for a sign-in screen by intent, and turns what that screen hands back into a YandexAuthResult.
 */
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class YandexAuthOptions(val context: Context)

class YandexAuthLoginOptions

class YandexAuthToken(val value: String)

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: Exception) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}

class YandexAuthSdk private constructor(private val options: YandexAuthOptions) {

    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            override fun createIntent(context: Context, input: YandexAuthLoginOptions) =
                Intent(ACTION_LOGIN).setPackage(options.context.packageName)

            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult {
                val token = intent?.getStringExtra(EXTRA_TOKEN)
                return when {
                    resultCode == Activity.RESULT_CANCELED -> YandexAuthResult.Cancelled
                    resultCode != Activity.RESULT_OK -> YandexAuthResult.Failure(Exception("Unexpected result code $resultCode"))
                    token.isNullOrEmpty() -> YandexAuthResult.Failure(Exception("No token in the sign-in result"))
                    else -> YandexAuthResult.Success(YandexAuthToken(token))
                }
            }
        }

    companion object {
        /** What the sign-in screen answers to, and the extra in which it hands the token back. */
        const val ACTION_LOGIN = "com.yandex.authsdk.action.LOGIN"
        const val EXTRA_TOKEN = "com.yandex.authsdk.extra.TOKEN"

        fun create(options: YandexAuthOptions) = YandexAuthSdk(options)
    }
}
