// Stand-in for Google Play services (not served by any registry: the real client talks to the
// Play services app and Google's servers). Only what Baby Weeks calls, working in memory.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}