/*
 * Holds a dealer's address, agency id, description, email and first phone number. Gson maps it
 * from JSON, Realm persists it, and Parceler wraps it for Android parcels.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.parceler.Parcel;

@Parcel
public class DealerInfoEntity extends RealmObject {

   /**
    * Each JSON key equals its field name. A missing key leaves strings null and agencyId at 0.
    */
   @SerializedName("address")
   private String address;

   @SerializedName("agencyId")
   private int agencyId;

   @SerializedName("description")
   private String description;

   @SerializedName("email")
   private String email;

   @SerializedName("phone1")
   private String phone1;

   public String getAddress() {
      return address;
   }

   public String getDescription() {
      return description;
   }

   public int getAgencyId() {
      return agencyId;
   }

   public String getEmail() {
      return email;
   }

   public String getPhone1() {
      return phone1;
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setAgencyId(int agencyId) {
      this.agencyId = agencyId;
   }

   public void setEmail(String email) {
      this.email = email;
   }

   public void setPhone1(String phone1) {
      this.phone1 = phone1;
   }


}
