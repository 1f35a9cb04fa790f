// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, and the
// SDK 35 android-all lacks it; this empty stand-in lets the shadow load, so WallpaperManager works.
package android.app.wallpaper;

/**
 * Has no members; the shadow's methods only need the type to resolve.
 */
public final class WallpaperDescription {
}
