/*
 * Registers T2SNativeModule with the React Native bridge and supplies no view managers; React
 * Native calls createNativeModules with the app's ReactApplicationContext, and the module is built
 * around that context.
 */
package com.t2s.nativesupport;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.t2s.nativesupport.module.T2SNativeModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class T2SNativePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list holding one freshly built module is returned on every call.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new T2SNativeModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
