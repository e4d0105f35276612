/*
 * An empty model for HomeSearchContract.Model, with no methods or state.
 */
package com.branemex.heyi.ui.home.model;

import com.branemex.heyi.ui.home.contract.HomeSearchContract;

public class HomeSearchModel implements HomeSearchContract.Model {
}
