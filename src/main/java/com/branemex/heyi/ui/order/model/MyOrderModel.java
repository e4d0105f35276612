/*
 * An empty model that satisfies MyOrderContract.Model; it declares no members or calls.
 */
package com.branemex.heyi.ui.order.model;

import com.branemex.heyi.ui.order.contract.MyOrderContract;

public class MyOrderModel implements MyOrderContract.Model {


}
