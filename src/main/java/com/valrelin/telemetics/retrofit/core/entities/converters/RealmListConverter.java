/*
 * Converts a RealmList of Realm objects to and from a Parcel for Parceler. Writing stores the list
 * size and then each element wrapped as a Parcelable by Parcels.wrap; reading unwraps each element
 * with Parcels.unwrap into a new RealmList. toParcel and fromParcel are the converter entry points
 * and only cast and delegate.
 */
package com.valrelin.telemetics.retrofit.core.entities.converters;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

public class RealmListConverter implements TypeRangeParcelConverter {
    public RealmList readRealmList(Parcel source) {
        // A null list was written with size -1; the loop then runs zero times, so null comes back
        // as an empty RealmList rather than null.
        int size = source.readInt();
        RealmList rlistdata = new RealmList<>();
        for (int j = 0; j < size; j++) {
            Parcelable item = source.readParcelable(getClass().getClassLoader());
            //noinspection unchecked
            rlistdata.add((RealmObject) Parcels.unwrap(item));
        }
        return rlistdata;
    }

    public void writeRealmList(RealmList<? extends RealmObject> realmList, Parcel dest) {
        dest.writeInt(realmList == null? -1 : realmList.size());
        if (realmList != null) {
            for (Object item : realmList) {
                //noinspection unchecked
                dest.writeParcelable(Parcels.wrap((RealmObject)item), 0);
            }
        }
    }

    @Override
    public void toParcel(Object input, Parcel parcel) {
        writeRealmList((RealmList) input, parcel);
    }

    @Override
    public Object fromParcel(Parcel parcel) {
        return readRealmList(parcel);
    }
}
