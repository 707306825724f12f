/*
 * Lets a ContractInfoEntity travel in an Android Parcel as a Parceler ParcelWrapper. writeToParcel
 * writes a presence marker, -1 for null and 1 otherwise, and then the end date, voucher id and
 * start date. The Parcel constructor reads the marker and, when it is not -1, rebuilds a new
 * entity from the same fields in the same order. The dates go through Java serialization and the
 * id goes as a string.
 */
package com.valrelin.telemetics.retrofit.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class ContractInfoEntity$$Parcelable
  implements Parcelable, ParcelWrapper<ContractInfoEntity>
{
  private ContractInfoEntity entity;
  public static final ContractInfoEntity$$Parcelable.Creator CREATOR = new ContractInfoEntity$$Parcelable.Creator();

  public ContractInfoEntity$$Parcelable(Parcel parcel)
  {
    // The marker decides whether any fields follow, so a null entity comes back as null.
    this.entity = parcel.readInt() == -1 ? null : readEntity(parcel);
  }

  public ContractInfoEntity$$Parcelable(ContractInfoEntity contractInfoEntity)
  {
    this.entity = contractInfoEntity;
  }

  private ContractInfoEntity readEntity(Parcel parcel)
  {
    ContractInfoEntity contractInfoEntity = new ContractInfoEntity();
    contractInfoEntity.setEndDate((Date)parcel.readSerializable());
    contractInfoEntity.setVoucherId(parcel.readString());
    contractInfoEntity.setStartDate((Date)parcel.readSerializable());
    return contractInfoEntity;
  }

  /**
   * The order here must match readEntity exactly, because a Parcel carries no field names.
   */
  private void writeEntity(ContractInfoEntity contractInfoEntity, Parcel parcel, int flags)
  {
    parcel.writeSerializable(contractInfoEntity.getEndDate());
    parcel.writeString(contractInfoEntity.getVoucherId());
    parcel.writeSerializable(contractInfoEntity.getStartDate());
  }

  public int describeContents()
  {
    // Zero because no file descriptors are written.
    return 0;
  }

  public ContractInfoEntity getParcel()
  {
    return this.entity;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    if (this.entity == null)
    {
      parcel.writeInt(-1);
      return;
    }
    parcel.writeInt(1);
    writeEntity(this.entity, parcel, flags);
  }

  /**
   * Exposed through CREATOR so that Android can rebuild wrappers and arrays of wrappers from a
   * Parcel.
   */
  private static final class Creator
    implements Parcelable.Creator<ContractInfoEntity$$Parcelable>
  {
    public ContractInfoEntity$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ContractInfoEntity$$Parcelable(parcel);
    }

    public ContractInfoEntity$$Parcelable[] newArray(int size)
    {
      return new ContractInfoEntity$$Parcelable[size];
    }
  }
}
