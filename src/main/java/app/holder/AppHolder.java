/*
 * Holds the application in a static field, read by LogConfig before it tries reflection.
 */
package app.holder;

import android.app.Application;

public final class AppHolder {
    public static Application application;
    public static final AppHolder instance = new AppHolder();

}
