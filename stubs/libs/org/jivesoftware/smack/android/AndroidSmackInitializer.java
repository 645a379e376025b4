// Stand-in for smack-android's initializer: runs Smack's own start-up (smack-core's SmackInitialization) via SmackConfiguration.
package org.jivesoftware.smack.android;

import android.content.Context;
import org.jivesoftware.smack.SmackConfiguration;

public class AndroidSmackInitializer {
    public static void initialize(Context context) {
        // Loading SmackConfiguration runs SmackInitialization: the config file, providers and the
        // optional initializers (TCP, extensions, SASL, Java 7 Base64) that are on the classpath.
        SmackConfiguration.getVersion();
    }
}
