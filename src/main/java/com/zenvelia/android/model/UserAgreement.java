package com.zenvelia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvelia.android.listener.ArticleItem;

/**
 * Title, address and optional source name of a page WebActivity opens; it travels in the
 * "extra:web_key" extra.
 */
public class UserAgreement implements Parcelable, ArticleItem {

	public String title;

	public String url;

	public String sourceName;

	public UserAgreement() {
	}

	UserAgreement(Parcel in) {
		title = in.readString();
		url = in.readString();
		sourceName = in.readString();
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(url);
		dest.writeString(sourceName);
	}

	public static final Parcelable.Creator<UserAgreement> CREATOR = new UserAgreementCreator();
}
