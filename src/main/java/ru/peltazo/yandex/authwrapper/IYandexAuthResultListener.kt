/*
 * Callback contract through which a finished Yandex sign-in reports back.
 */
package ru.peltazo.yandex.authwrapper

interface IYandexAuthResultListener {
    /** коллбэк с результатом, не пустая строка - успех, пустая - ошибка **/
    fun onResult(token: String)
}
