// Stand-in for ShareSDK (cn.sharesdk.framework): hands out a Platform by name; nothing is ever shared.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
