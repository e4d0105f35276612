/*
 * Declares a serializable class with no fields or methods.
 */
package com.branemex.heyi.bean;

import java.io.Serializable;

public class NewNoticeBean implements Serializable {


}
