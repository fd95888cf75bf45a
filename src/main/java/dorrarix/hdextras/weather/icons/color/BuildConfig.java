package dorrarix.hdextras.weather.icons.color;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
