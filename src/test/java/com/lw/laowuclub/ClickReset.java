/*
 * As a TestEnvironmentLifecyclePlugin it runs during each test's application setup and sets the
 * field by reflection. If the ButterKnife class or field cannot be found, setup fails with
 * IllegalStateException.
 */
package com.lw.laowuclub;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Before each test, turns ButterKnife's click debounce back on. ButterKnife lets one click through
 * until a message it posts on the main looper runs; Robolectric drops that message when a test
 * ends, which would leave every later @OnClick dead in the same JVM.
 */
public final class ClickReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
