package support.base;

import android.app.Application;

import com.qunidayede.supportlibrary.AppContextHolder;

/** Application base of the support library: makes the application reachable as AppContextHolder.context. */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.context = this;
    }
}
