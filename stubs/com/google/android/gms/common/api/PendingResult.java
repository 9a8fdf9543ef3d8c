// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {

    /** Blocks until the result is there; for background threads. */
    public abstract R await();

    /** The callback gets the result later on the main looper. */
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}