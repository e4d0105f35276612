/*
 * An empty model that satisfies MyRefundContract.Model, with no members or calls of its own.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.heyi.ui.order.contract.MyRefundContract;

public class MyRefundModel implements MyRefundContract.Model {

}
