/*
 * Reads an HTTP status code from a throwable: directly from a Retrofit HttpException, or from a
 * CompositeException whose wrapped HttpExceptions share one code; any other case yields -1.
 */
package se.dravavia.tesapp.tesrest.error

import io.reactivex.exceptions.CompositeException

/**
 *	Get the current Http error code
 */
object HttpError {

    fun getHttpErrorCode(throwable: Throwable): Int {

        when (throwable) {
            is retrofit2.HttpException -> {
                return throwable.code()
            }
            is CompositeException -> {
                val exceptions = throwable.exceptions

                val httpException = exceptions
                    .map { error -> error as? retrofit2.HttpException }
                    .mapNotNull { it }

                val errorCodeList = httpException.map { it.code() }.distinct()

                // Mixed codes such as 404 and 500, or no HttpException at all, fall through to -1.
                if (errorCodeList.size == 1) return errorCodeList[0]
            }
        }
        return -1
    }
}
