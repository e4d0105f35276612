/*
 * Empty Model for the coupon tab host; it declares no calls of its own.
 */
package com.branemex.heyi.ui.collection.model;

import com.branemex.heyi.ui.collection.contract.MyCouponContract;

public class MyCouponModel implements MyCouponContract.Model{
}
