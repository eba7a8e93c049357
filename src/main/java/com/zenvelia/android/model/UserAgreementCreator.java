package com.zenvelia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a UserAgreement from a parcel, in the order writeToParcel wrote it.
 */
final class UserAgreementCreator implements Parcelable.Creator<UserAgreement> {

	@Override
	public UserAgreement createFromParcel(Parcel source) {
		return new UserAgreement(source);
	}

	@Override
	public UserAgreement[] newArray(int size) {
		return new UserAgreement[size];
	}
}
