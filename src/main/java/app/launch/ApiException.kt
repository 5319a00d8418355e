/*
 * Carries a request failure's message with a numeric code, defaulting to -1.
 */
package app.launch

class ApiException(val code: Int = -1, resultMessage: String?) : Throwable(resultMessage) {
    constructor(resultMessage: String?) : this(-1, resultMessage)


}
