/*
 * Uses Robolectric to check that T2SNativeModule's getBuildInformation reports build data through
 * its callback, finding the module by name among T2SNativePackage's modules. The success case
 * expects a null error and a JSON string whose branch_name and build_time match BuildConfig. The
 * failure case makes that first callback throw and expects a second call carrying the error text
 * with null data.
 */
package com.t2s.nativesupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.t2s.BuildConfig;
import com.t2s.nativesupport.module.T2SNativeModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class T2SNativePackageTest {
    /**
     * Holds the argument array of each callback invocation in call order; JUnit builds a new test
     * instance per test, so every test starts with an empty list.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** Finds the module the way JavaScript does: by its name, among the package's modules. */
    private NativeModule module() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        for (NativeModule module : new T2SNativePackage().createNativeModules(context)) {
            if (module.getName().equals("T2SNativeModule")) {
                return module;
            }
        }
        // No module has that name; getBuildInformation turns this into a failed assertion with a
        // message.
        return null;
    }

    private void getBuildInformation(Callback callback) {
        NativeModule module = module();
        assertNotNull("no module named T2SNativeModule", module);
        ((T2SNativeModule) module).getBuildInformation(callback);
    }

    @Test
    public void getBuildInformationCallsBackWithBranchAndBuildTime() throws Exception {
        getBuildInformation(args -> calls.add(args));

        assertEquals(1, calls.size());
        assertNull(calls.get(0)[0]);
        JSONObject data = new JSONObject((String) calls.get(0)[1]);
        assertEquals(BuildConfig.BRANCH_NAME, data.getString("branch_name"));
        assertEquals(BuildConfig.BUILD_TIME, data.getString("build_time"));
    }

    @Test
    public void getBuildInformationCallsBackWithTheErrorWhenTheSuccessCallFails() {
        RuntimeException failure = new RuntimeException("callback failed");
        getBuildInformation(args -> {
            calls.add(args);
            // Only the first, successful call throws, so the second, error call is recorded
            // without throwing again.
            if (calls.size() == 1) {
                throw failure;
            }
        });

        assertEquals(2, calls.size());
        // The error is the exception's toString, here "java.lang.RuntimeException: callback
        // failed".
        assertEquals(failure.toString(), calls.get(1)[0]);
        assertNull(calls.get(1)[1]);
    }
}
