package android.app.wallpaper;

/** Lets Robolectric 4.18.1's WallpaperManager shadow, which names this SDK 36 class, load on SDK 35. */
public final class WallpaperDescription {}
