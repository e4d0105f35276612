package com.branemex.heyi.ui.wallet.presenter;

import com.branemex.heyi.ui.wallet.contract.MyWalletContract;

/**
 * @Description: 我的钱包
 */
public class MyWalletPresenter extends MyWalletContract.Presenter {
}
