/*
 * Coroutine exception handler that prints "Caught " joined with the throwable through
 * StringUtils.concatThrowable to standard output and does not rethrow. The caller supplies the
 * context key.
 */
package app.click;

import app.text.StringUtils;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PrintingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        String message = StringUtils.concatThrowable("Caught ", exception);
        System.out.println((Object) message);
    }

    public PrintingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
