package com.sollelix.sollelix.callback;

/**
 * Base of the listeners of pay requests; a failed request is told to the user.
 */
public abstract class PayListener extends ErrorReporter {
}
