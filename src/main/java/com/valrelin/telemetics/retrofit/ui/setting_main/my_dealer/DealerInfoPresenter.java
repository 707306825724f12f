/*
 * Shows the dealer saved on the stored login, synchronously and without any network call. load
 * copies the entity's five fields into a new DealerInfo, so the view receives a plain object and
 * not the stored entity. If no login or no dealer is stored, load returns without calling the view
 * at all.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import com.valrelin.telemetics.retrofit.core.db.RealmDao;
import com.valrelin.telemetics.retrofit.core.entities.DealerInfoEntity;
import com.valrelin.telemetics.retrofit.core.entities.LoginEntity;

public class DealerInfoPresenter implements DealerInfoContract.Presenter {

    private DealerInfoContract.View2 view;
    private RealmDao db;

    public DealerInfoPresenter(DealerInfoContract.View2 view, RealmDao db) {
        this.view = view;
        this.db = db;
    }

    @Override
    public void load() {
        LoginEntity loginEntity = db.findFirst(LoginEntity.class);
        if (loginEntity != null) {
            DealerInfoEntity dealerInfoEntity = loginEntity.getDealerInfo();
            if (dealerInfoEntity != null) {
                DealerInfo dealerInfo = new DealerInfo();
                dealerInfo.setAgencyId(dealerInfoEntity.getAgencyId());
                dealerInfo.setDescription(dealerInfoEntity.getDescription());
                dealerInfo.setEmail(dealerInfoEntity.getEmail());
                dealerInfo.setAddress(dealerInfoEntity.getAddress());
                dealerInfo.setPhone1(dealerInfoEntity.getPhone1());
                view.showDealerInfo(dealerInfo);
            }
        }
    }
}
