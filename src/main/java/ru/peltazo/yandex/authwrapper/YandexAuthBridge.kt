/*
 * Gives Java and Kotlin callers one static entry point that hands the whole sign-in off to the
 * proxy activity.
 */
package ru.peltazo.yandex.authwrapper

import android.app.Activity

object YandexAuthBridge {
    /** старт всего процесса, в listener будет передан токен либо пустая строка если ошибка **/
    @JvmStatic
    fun startAuth(activity: Activity,listener:IYandexAuthResultListener?){
        YandexAuthProxyActivity.start(activity,listener)
    }
}
