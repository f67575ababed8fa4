/*
 * Holds the app's custom Android permission names as compile-time string constants, so code can
 * check, request or broadcast with these permissions by field name instead of repeating the
 * literals. Each value is a fixed name under the app's package.
 */
package com.zenratix.kksocialsecurity;

/**
 * Generated class for accessing Android permissions
 */
public final class Manifest {

    /**
     * Members are referenced as Manifest.permission.NAME and hold only static final strings.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenratix.kksocialsecurity.permission.C2D_MESSAGE";

        public static final String JPUSH_MESSAGE = "com.zenratix.kksocialsecurity.permission.JPUSH_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.zenratix.kksocialsecurity.permission.MIPUSH_RECEIVE";

        /**
         * Unlike the other entries, this name and TT_PANGOLIN have an extra segment between the
         * package and permission.
         */
        public static final String MESSAGE = "com.zenratix.kksocialsecurity.push.permission.MESSAGE";

        public static final String PROCESS_PUSH_MSG = "com.zenratix.kksocialsecurity.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER = "com.zenratix.kksocialsecurity.permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER = "com.zenratix.kksocialsecurity.permission.PUSH_WRITE_PROVIDER";

        public static final String KW_SDK_BROADCAST = "com.zenratix.kksocialsecurity.permission.KW_SDK_BROADCAST";

        public static final String FIN_APPLET_RECEIVER = "com.zenratix.kksocialsecurity.permission.FIN_APPLET_RECEIVER";

        public static final String TT_PANGOLIN = "com.zenratix.kksocialsecurity.openadsdk.permission.TT_PANGOLIN";

    }
}
