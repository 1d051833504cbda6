/*
 * Holds two initially empty raw lists and a flag, expectSuccess, that starts as true.
 */
package io.ktor.client.plugins;

import java.util.ArrayList;

public final class HttpCalValidatorConfig {
    public final ArrayList responseValidators = new ArrayList();
    public final ArrayList responseExceptionHandlers = new ArrayList();
    public boolean expectSuccess = true;
}
