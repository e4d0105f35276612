/*
 * Empty model for bank-card selection; it declares no methods of its own.
 */
package com.branemex.heyi.ui.wallet.model;

import com.branemex.heyi.ui.wallet.contract.ChooseBankCardContract;

public class ChooseBankCardModel implements ChooseBankCardContract.Model {
}
