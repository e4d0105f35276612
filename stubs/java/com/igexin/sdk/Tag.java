// Stand-in for Getui's Tag (com.igexin.sdk): the app only names the type.
package com.igexin.sdk;

public class Tag {
}
