// Stand-in for the Vungle SDK's BuildConfig, by which the app sees that the SDK is present.
package com.vungle.warren;

public final class BuildConfig {
}
