/*
 * A deprecated safe-parcelable holding only a version code, which writeToParcel writes as field 1;
 * CREATOR is the factory used to read it back.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ValidateAccountRequestCreator;
import unnamed.SafeParcelWriter;

@Deprecated
public class ValidateAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ValidateAccountRequestCreator((int[][]) null);
    final int versionCode;

    public ValidateAccountRequest(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be passed to finishObjectHeader, which closes the header
        // after field 1.
        int d = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.finishObjectHeader(dest, d);
    }
}
