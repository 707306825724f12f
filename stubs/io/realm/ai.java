// Stand-in for Realm's generated LoginEntityRealmProxyInterface (shrunk to "ai"), which core.entities.LoginEntity implements; Realm needs native code a JVM cannot load.
package io.realm;

import com.valrelin.telemetics.retrofit.core.entities.ContractInfoEntity;
import com.valrelin.telemetics.retrofit.core.entities.CustomerInfoEntity;
import com.valrelin.telemetics.retrofit.core.entities.DataObjectEntity;
import com.valrelin.telemetics.retrofit.core.entities.DealerInfoEntity;
import com.valrelin.telemetics.retrofit.core.entities.ErrorObjectEntity;
import java.util.Date;

public interface ai {
	ContractInfoEntity realmGet$contractInfo();
	CustomerInfoEntity realmGet$customerInfo();
	DataObjectEntity realmGet$dataObject();
	DealerInfoEntity realmGet$dealerInfo();
	String realmGet$deviceId();
	ErrorObjectEntity realmGet$errorObject();
	Date realmGet$expDate();
	String realmGet$language();
	String realmGet$name();
	boolean realmGet$passwordExpired();
	String realmGet$status();
	String realmGet$surname();
	String realmGet$ticketId();
	String realmGet$timeZone();
	String realmGet$userId();
	String realmGet$userType();
	/**
	 * Unlike the interfaces Realm generates, which pair each field's getter with a realmSet$
	 * setter, list fields included, this one declares no setter for the vehicle list.
	 */
	RealmList realmGet$vehicleInfoList();
	void realmSet$contractInfo(ContractInfoEntity contractInfo);
	void realmSet$customerInfo(CustomerInfoEntity customerInfo);
	void realmSet$dataObject(DataObjectEntity dataObject);
	void realmSet$dealerInfo(DealerInfoEntity dealerInfo);
	void realmSet$deviceId(String deviceId);
	void realmSet$errorObject(ErrorObjectEntity errorObject);
	void realmSet$expDate(Date expDate);
	void realmSet$language(String language);
	void realmSet$name(String name);
	void realmSet$passwordExpired(boolean passwordExpired);
	void realmSet$status(String status);
	void realmSet$surname(String surname);
	void realmSet$ticketId(String ticketId);
	void realmSet$timeZone(String timeZone);
	void realmSet$userId(String userId);
	void realmSet$userType(String userType);
}
