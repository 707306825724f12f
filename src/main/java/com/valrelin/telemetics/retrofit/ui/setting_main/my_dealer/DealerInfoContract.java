/*
 * Lets a presenter load the stored dealer and hand it to a view that displays it.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.api.UiCallback;

public interface DealerInfoContract {

    interface Presenter {

        void load();
    }

    interface View2 extends UiCallback {

        void showDealerInfo(DealerInfo dealerInfo);
    }
}
