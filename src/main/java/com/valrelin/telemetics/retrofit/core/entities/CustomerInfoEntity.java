/*
 * Customer contact and address model that is stored by Realm, filled from JSON by Gson under the
 * serialized names, and marked for Parceler. Each public getter and setter forwards to the
 * realmGet$ or realmSet$ method for the same field, and those methods read or assign the field
 * directly. There is no primary key and no validation, so any field may be null or empty.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.l;

import org.parceler.Parcel;

@Parcel
public class CustomerInfoEntity extends RealmObject implements l{

	@SerializedName("zipCode")
	private String zipCode;
	
	@SerializedName("address")
	private String address;
	
	@SerializedName("province")
	private String province;
	
	@SerializedName("city")
	private String city;
	
	@SerializedName("surname")
	private String surname;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("email")
	private String email;
	
	/**
	 * Access goes through realmGet$ and realmSet$ instead of the fields, so that a Realm-managed
	 * subclass can override them to reach stored data; direct field access on a managed object
	 * would not see that data.
	 */
	public String getAddress() {
        return realmGet$address();
	}
	public String getCity() {
        return realmGet$city();
	}
	public String getEmail() {
        return realmGet$email();
	}
	public String getName() {
        return realmGet$name();
	}
	public String getProvince() {
        return realmGet$province();
	}
	public String getSurname() {
        return realmGet$surname();
	}
	public String getZipCode() {
        return realmGet$zipCode();
	}
	/**
	 * Setters apply no trimming or checks, and a null value is stored as null.
	 */
	public void setAddress(String address) {
        realmSet$address(address);
	}
	public void setCity(String city) {
        realmSet$city(city);
	}
	public void setEmail(String email) {
        realmSet$email(email);
	}
	public void setName(String name){
        realmSet$name(name);
	}
	public void setProvince(String province) {
        realmSet$province(province);
	}
	public void setSurname(String surname) {
        realmSet$surname(surname);
	}
	public void setZipCode(String zipCode)  {
        realmSet$zipCode(zipCode);
	}

	/**
	 * Each realmGet$ and realmSet$ pair is the only code that touches its field.
	 */
	@Override
	public String realmGet$address() {
		return address;
	}

	@Override
	public String realmGet$city() {
		return city;
	}

	@Override
	public String realmGet$email() {
		return email;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public String realmGet$province() {
		return province;
	}

	@Override
	public String realmGet$surname() {
		return surname;
	}

	@Override
	public String realmGet$zipCode() {
		return zipCode;
	}

	@Override
	public void realmSet$address(String value) {
		address = value;
	}

	@Override
	public void realmSet$city(String value) {
		city = value;
	}

	@Override
	public void realmSet$email(String value) {
		email = value;
	}

	@Override
	public void realmSet$name(String value) {
		name = value;
	}

	@Override
	public void realmSet$province(String value) {
		province = value;
	}

	@Override
	public void realmSet$surname(String value) {
		surname = value;
	}

	@Override
	public void realmSet$zipCode(String value) {
		zipCode = value;
	}


}
