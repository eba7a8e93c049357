/*
 * Holds one deal's fields and carries them two ways: across Android components as a Parcel,
 * written by writeToParcel and rebuilt by the Parcel constructor through CREATOR, and as favourite
 * JSON that getItemJson builds from some of the fields. The ItemDetail methods expose id, type and
 * the raw detail_json string. The Parcel layout depends on the two Parcel methods keeping the same
 * order, not on the order in which the fields are declared.
 */
package com.zenvelia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.library.utils.JsonUtils;

import java.util.ArrayList;

/**
 * Deal list item; the Parcel form and the favourite JSON form below are built separately.
 */
public class HomeDealResponse implements Parcelable,ItemDetail
{

    private static final long serialVersionUID = 8303887469964526164L;

    public String parent_id;

    public int auto_id;

    public String id;

    public String title;

    public String url;

    public String wap_url;

    public String start_time;

    public String end_time;

    public String pic;

    public String value;

    public String price;

    public int fav_num;

    public int type;

    public String source;

    public String detail_json;

    public int is_voucher;

    public int no_reservation;

    public int can_refund;

    /**
     * Leaves every field at its Java default, null for strings and 0 for ints, until a caller sets
     * it.
     */
    public HomeDealResponse() {
        super();
    }

    @Override
    public String toString() {
        return "HomeDealResponse [parent_id=" + parent_id + ", auto_id=" + auto_id + ", id=" + id + ", title=" + title
                + ", url=" + url + ", wap_url=" + wap_url + ", start_time=" + start_time + ", end_time=" + end_time
                + ", pic=" + pic + ", value=" + value + ", price=" + price + ", fav_num=" + fav_num + ", source="
                + source + ", is_voucher=" + is_voucher + ", no_reservation=" + no_reservation + ", can_refund="
                + can_refund + "]";
    }

    /**
     * Reads in the same order writeToParcel writes. Parcel fields carry no names, so both methods
     * must change together.
     */
    protected HomeDealResponse(Parcel in) {
        parent_id = in.readString();
        auto_id = in.readInt();
        id = in.readString();
        title = in.readString();
        url = in.readString();
        wap_url = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        pic = in.readString();
        value = in.readString();
        price = in.readString();
        fav_num = in.readInt();
        source = in.readString();
        is_voucher = in.readInt();
        no_reservation = in.readInt();
        can_refund = in.readInt();
        // type and detail_json sit last in the Parcel, after can_refund, although they are
        // declared earlier; writeToParcel puts them in the same two positions.
        type = in.readInt();
        detail_json = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero says the Parcel form holds no special objects such as file descriptors, since every
        // field is a string or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_id);
        dest.writeInt(auto_id);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(wap_url);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(pic);
        dest.writeString(value);
        dest.writeString(price);
        dest.writeInt(fav_num);
        dest.writeString(source);
        dest.writeInt(is_voucher);
        dest.writeInt(no_reservation);
        dest.writeInt(can_refund);
        dest.writeInt(type);
        dest.writeString(detail_json);
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray supplies typed arrays
     * when a whole array of deals is read back.
     */
    public static final Parcelable.Creator<HomeDealResponse> CREATOR = new Parcelable.Creator<HomeDealResponse>() {
        @Override
        public HomeDealResponse createFromParcel(Parcel in) {
            return new HomeDealResponse(in);
        }

        @Override
        public HomeDealResponse[] newArray(int size) {
            return new HomeDealResponse[size];
        }
    };

    @Override
    public String getTargetId() {
        // Returns the same id that getDetailIds wraps and that getItemJson stores as the
        // favourite's id.
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Always a one-element list holding id, even when id is null.
     */
    public ArrayList<String> getDetailIds() {

        ArrayList<String> strings = new ArrayList<String>();
        strings.add(id);

        return strings;
    }

    @Override
    public String getItemJson() {
        // Favourite mapping: price goes to price_max, value to price_min, pic to url and parent_id
        // to shop_id. Example: price "39" and value "88" give price_max "39" and price_min "88".
        FavItemDbBean item = new FavItemDbBean();
        item.shop_id = parent_id;
        item.title = title;

        item.price_max = price;
        item.price_min = value;

        item.url = pic;
        item.id = id;
        item.start_time = start_time;
        item.end_time = end_time;
        // fav_num, type, source, url, wap_url, detail_json and the three flag ints are not copied
        // into the favourite item.
        return JsonUtils.toJson(item);
    }

    @Override
    public String getDetailJson() {
        // Passed through the Parcel unchanged and returned as stored; getItemJson does not use it.
        return detail_json;
    }
}
