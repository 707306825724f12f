/*
 * Holds one dealer as parsed from JSON and as bound into layouts; it extends the data-binding
 * BaseObservable and is Serializable. The JSON key "id" fills agencyId. The Dealer-prefixed
 * accessors are aliases over the same five fields: name is description, code is the agency id as
 * text, and address and phone are address and phone1.
 */
package com.valrelin.telemetics.retrofit.ui.setting_main.my_dealer;

import java.io.Serializable;

public class DealerInfo extends android.databinding.BaseObservable implements Serializable {

    @com.google.gson.annotations.SerializedName("id")
    private int agencyId;

    @com.google.gson.annotations.SerializedName("description")
    private String description;

    @com.google.gson.annotations.SerializedName("email")
    private String email;

    @com.google.gson.annotations.SerializedName("address")
    private String address;

    @com.google.gson.annotations.SerializedName("phone1")
    private String phone1;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getDealerName() {
        return description;
    }

    /**
     * Writes description, so getDescription and getDealerName always change together.
     */
    public void setDealerName(String dealerName) {
        this.description = dealerName;
    }

    /**
     * Decimal text of agencyId: for example, 1042 gives "1042", and an unset id gives "0".
     */
    public String getDealerCode() {
        return String.valueOf(agencyId);
    }

    public String getDealerAddress() {
        return address;
    }

    public String getDealerPhone() {
        return phone1;
    }
}
