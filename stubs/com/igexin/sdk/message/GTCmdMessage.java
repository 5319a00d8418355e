// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage, which is not served.
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final String pkgName;

    public GTCmdMessage(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
