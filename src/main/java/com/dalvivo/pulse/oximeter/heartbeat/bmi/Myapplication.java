/*
 * Keeps the Application object in a static field set in onCreate, so code without a Context can
 * reach the app context through getAppContext.
 */
package com.dalvivo.pulse.oximeter.heartbeat.bmi;

import android.app.Application;
import android.content.Context;

public  class Myapplication extends Application {

    public static Myapplication instance;

    public static synchronized Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
