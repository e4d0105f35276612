// Stand-in for Qiyu's ProductDetail (com.qiyukf.unicorn.api): the app only names the type.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
