package com.branemex.heyi.ui.wallet.model;

import com.branemex.heyi.ui.wallet.contract.MyWalletContract;

/**
 * @Description: 我的钱包
 */
public class MyWalletModel implements MyWalletContract.Model {

}
