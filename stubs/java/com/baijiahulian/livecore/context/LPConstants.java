// Stand-in for the Baijia live core's LPConstants (outside SDK, not rebuilt): the user role and deploy type the app passes on.
package com.baijiahulian.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student(0), Teacher(1), Assistant(2), Visitor(3);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        /** The role with this number, or null. */
        public static LPUserType from(int type) {
            for (LPUserType userType : values()) {
                if (userType.type == type) {
                    return userType;
                }
            }
            return null;
        }
    }

    public enum LPDeployType {
        Product
    }
}
