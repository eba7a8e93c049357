/*
 * Holds a nearby venue and turns its five integer service flags into an ordered list of
 * STATE_SERVICE codes, cached in mServiceList after the first build. As an ItemDetail it reports
 * its id and type, packs its name, picture, score and price into a FavItemDbBean for the item
 * JSON, and returns detail_json unchanged.
 */
package com.zenvelia.android.model;

import com.zenvelia.android.bean.ItemDetail;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyResponse implements ItemDetail
{

    public String id;

    public String name;

    public String pic;

    public float distance;

    public double lat;

    public double lng;

    public float score;

    public String price;

    public String tel;

    public String address;

    public String area;

    public String detail_json;

    public int type;

    public String pic_source;

    public int service_tuan;

    public int service_wai;

    public int service_ding;

    public int service_quan;

    public int service_pai;

    /**
     * Set to true by getServiceList when every service flag is 0.
     */
    public boolean isServiceEmpty = false;

    public ArrayList<Integer> mServiceList;

    public static final int STATE_SERVICE_TUAN = 1;

    public static final int STATE_SERVICE_QUAN = 2;

    public static final int STATE_SERVICE_DING = 3;

    public static final int STATE_SERVICE_WAI = 4;

    public static final int STATE_SERVICE_PAI = 5;

    public List<Integer> getServiceList() {
        List<Integer> items;

        // When all five flags are 0, no list is built; whatever mServiceList already holds,
        // possibly null, is returned.
        if (service_tuan == 0 && service_quan == 0 && service_ding == 0 && service_wai == 0 && service_pai == 0)
        {
            isServiceEmpty = true;
            items = mServiceList;
        } else
        {

            // the list is built once and reused afterwards
            if (CollectionUtils.isEmpty(mServiceList))
            {
                // A flag other than 0 or 1 skips the early branch but adds nothing, so the result
                // can be an empty list, which is rebuilt on the next call.
                mServiceList = new ArrayList<Integer>();
                // Only a flag equal to 1 adds a code, in the order quan, tuan, ding, pai, wai; for
                // example, tuan 1 and wai 1 give [1, 4].
                if (service_quan == 1)
                {
                    mServiceList.add(STATE_SERVICE_QUAN);
                }
                if (service_tuan == 1)
                {
                    mServiceList.add(STATE_SERVICE_TUAN);
                }
                if (service_ding == 1)
                {
                    mServiceList.add(STATE_SERVICE_DING);
                }

                if (service_pai == 1)
                {
                    mServiceList.add(STATE_SERVICE_PAI);
                }
                if (service_wai == 1)
                {
                    mServiceList.add(STATE_SERVICE_WAI);
                }
            }
            items = mServiceList;
        }
        return items;
    }

    public int selected = 0;

    public boolean isLoaded = false;

    @Override
    public String getTargetId() {
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getItemJson() {
        // Maps name to title, pic to url and price to averageConsumption; the other FavItemDbBean
        // fields stay unset.
        FavItemDbBean item = new FavItemDbBean();
        item.shop_id = id;
        item.title = name;
        item.url = pic;
        item.score = score;
        item.averageConsumption = price;
        return JsonUtils.toJson(item);
    }

    @Override
    public String getDetailJson() {
        return detail_json;
    }
}
