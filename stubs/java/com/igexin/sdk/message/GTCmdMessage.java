// Stand-in for Getui's GTCmdMessage (com.igexin.sdk.message): the app only names the type.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
