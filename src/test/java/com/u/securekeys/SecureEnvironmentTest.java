/*
 * Checks that SecureEnvironment.getString returns, for a known name, the value
 * ProcessedMap.retrieve() holds at a fixed key, and the empty string for an unknown name.
 */
package com.u.securekeys;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SecureEnvironmentTest {

    @Test
    public void returnsTheStoredValueForAKeyAndEmptyForAnUnknownOne() {
        assertEquals(ProcessedMap.retrieve().get("5962fe2f7916c787d829a1fe714dcf99fb5229bffd39140931d99808c0e02f6c"),
                SecureEnvironment.getString("admob_banner"));
        assertEquals("", SecureEnvironment.getString("no_such_key"));
    }
}
