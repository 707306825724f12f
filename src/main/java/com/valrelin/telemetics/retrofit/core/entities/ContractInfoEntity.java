/*
 * Model for a contract period and its voucher id that is stored by Realm, filled from JSON by Gson
 * under the serialized names, and marked for Parceler. The public getters and setters go through
 * the realmGet$ and realmSet$ methods, which read and write the fields directly.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.j;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ContractInfoEntity extends RealmObject implements j{

	@SerializedName("startDate")
	private Date startDate;
	
	@SerializedName("endDate")
	private Date endDate;
	
	@SerializedName("voucherId")
	private String voucherId;
	
	/**
	 * Going through realmGet$ lets a Realm-managed subclass supply its own stored values; reading
	 * the field directly would bypass that.
	 */
	public Date getEndDate() {
        return realmGet$endDate();
	}
	public Date getStartDate() {
        return realmGet$startDate();
	}
	public String getVoucherId() {
        return realmGet$voucherId();
	}
	public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
	}
	public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
	}
	public void setVoucherId(String voucherId) {
        realmSet$voucherId(voucherId);
	}

	@Override
	public Date realmGet$endDate() {
		return endDate;
	}

	@Override
	public Date realmGet$startDate() {
		return startDate;
	}

	@Override
	public String realmGet$voucherId() {
		return voucherId;
	}

	@Override
	public void realmSet$endDate(Date value) {
		endDate = value;
	}

	@Override
	public void realmSet$startDate(Date value) {
		startDate = value;
	}

	@Override
	public void realmSet$voucherId(String value) {
		voucherId = value;
	}
}
