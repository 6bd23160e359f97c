/*
 * Exposes the app's build branch name and build time to React Native JavaScript as a JSON string,
 * delivered through an error-first callback.
 */
package com.t2s.nativesupport.module;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.t2s.BuildConfig;

import org.json.JSONObject;

public class T2SNativeModule extends ReactContextBaseJavaModule {
    public T2SNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this exact name in NativeModules.
        return "T2SNativeModule";
    }

    @ReactMethod
    public void getBuildInformation(Callback callBack) {
        try {

            JSONObject data = new JSONObject();
            data.put("branch_name", BuildConfig.BRANCH_NAME);
            data.put("build_time", BuildConfig.BUILD_TIME);
            // Argument order is error first: null signals success, and JavaScript receives a
            // string it must parse itself.
            callBack.invoke(null, data.toString());

        } catch (Exception e) {
            // A failure while building the JSON reports the exception text as the error, with null
            // data.
            callBack.invoke(e.toString(), null);

        }

    }

}
