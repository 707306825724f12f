/*
 * Pairs the dealer-change presenter with a view that adds success and empty states to the
 * UiCallback states.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.api.UiCallback;

public interface DealerChangeContract {

    interface Presenter {
        void changeDealer(DealerInfo dealerInfo);
    }

    interface View2 extends UiCallback {
        void showSuccess();
        void showEmptyState();
    }
}
