/*
 * Lets a CustomerInfoEntity travel in an Android Parcel as a Parceler ParcelWrapper. A leading int
 * marks presence, -1 for null and 1 otherwise. Seven strings then follow in a fixed order: zip
 * code, address, province, city, surname, name and email. readEntity builds a fresh entity by
 * reading them back in that same order, and the Creator rebuilds wrappers when Android unpacks the
 * Parcel.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CustomerInfoEntity$$Parcelable
  implements Parcelable, ParcelWrapper<CustomerInfoEntity>
{
  private CustomerInfoEntity entity;
  public static final CustomerInfoEntity$$Parcelable.Creator CREATOR = new CustomerInfoEntity$$Parcelable.Creator();

  public CustomerInfoEntity$$Parcelable(Parcel parcel)
  {
    // A -1 marker yields a null entity and no further reads.
    this.entity = parcel.readInt() == -1 ? null : readEntity(parcel);
  }

  public CustomerInfoEntity$$Parcelable(CustomerInfoEntity customerInfoEntity)
  {
    this.entity = customerInfoEntity;
  }

  private CustomerInfoEntity readEntity(Parcel parcel)
  {
    CustomerInfoEntity customerInfoEntity = new CustomerInfoEntity();
    // The reads must mirror the order in writeEntity; because every field is a string, swapping
    // two lines would not fail but would put one field's value into another.
    customerInfoEntity.setZipCode(parcel.readString());
    customerInfoEntity.setAddress(parcel.readString());
    customerInfoEntity.setProvince(parcel.readString());
    customerInfoEntity.setCity(parcel.readString());
    customerInfoEntity.setSurname(parcel.readString());
    customerInfoEntity.setName(parcel.readString());
    customerInfoEntity.setEmail(parcel.readString());
    return customerInfoEntity;
  }

  private void writeEntity(CustomerInfoEntity customerInfoEntity, Parcel parcel, int flags)
  {
    parcel.writeString(customerInfoEntity.getZipCode());
    parcel.writeString(customerInfoEntity.getAddress());
    parcel.writeString(customerInfoEntity.getProvince());
    parcel.writeString(customerInfoEntity.getCity());
    parcel.writeString(customerInfoEntity.getSurname());
    parcel.writeString(customerInfoEntity.getName());
    parcel.writeString(customerInfoEntity.getEmail());
  }

  /**
   * Zero because no file descriptors are written.
   */
  public int describeContents()
  {
    return 0;
  }

  public CustomerInfoEntity getParcel()
  {
    return this.entity;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // A null entity writes only the marker, so the reader stops after one int.
    if (this.entity == null)
    {
      parcel.writeInt(-1);
      return;
    }
    // The marker 1 tells the reader that seven strings follow.
    parcel.writeInt(1);
    writeEntity(this.entity, parcel, flags);
  }

  private static final class Creator
    implements Parcelable.Creator<CustomerInfoEntity$$Parcelable>
  {
    public CustomerInfoEntity$$Parcelable createFromParcel(Parcel parcel)
    {
      return new CustomerInfoEntity$$Parcelable(parcel);
    }

    public CustomerInfoEntity$$Parcelable[] newArray(int size)
    {
      return new CustomerInfoEntity$$Parcelable[size];
    }
  }
}
