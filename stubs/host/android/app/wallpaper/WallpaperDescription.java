/*
 * Host stand-in: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which SDK 35's
 * android-all lacks; with it on the test class path WallpaperManager runs.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
