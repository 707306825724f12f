/*
 * Pairs a presenter whose load fetches dealers with a view that shows the resulting list or an
 * empty state, on top of the UiCallback states.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.api.UiCallback;

import java.util.List;

public interface DealerListContract {

    interface Presenter {
        void load();
    }

    /**
     * The retry callback's loginRequired path ends in showEmptyState.
     */
    interface View2 extends UiCallback {
        void showDealers(List<DealerInfo> dealers);
        void showEmptyState();
    }
}
