// Stand-in for the Getui push SDK's com.igexin.sdk.PushConsts (not served by any registry): the extra key and the two commands the app's receiver reads.
package com.igexin.sdk;

public class PushConsts {

    public static final String CMD_ACTION = "action";

    public static final int GET_MSG_DATA = 10001;

    public static final int GET_CLIENTID = 10002;
}
