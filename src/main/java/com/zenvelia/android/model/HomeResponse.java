/*
 * A venue entry for the nearby listing, holding location, rating, counts, five service flags and
 * nested deal and event lists. getServiceList turns the flags into the STATE_SERVICE_* codes and
 * caches them in mServiceList. getDetailIds lists the deal ids, so IDetailAble carries the venue
 * id together with its deals. The selected and isLoaded fields hold per-item state next to the
 * parsed data.
 */
package com.zenvelia.android.model;

import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.android.listener.IDetailAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：NEARBY 数据格式
 */
public class HomeResponse implements IDetailAble {
    private static final long serialVersionUID = -3700261797499845599L;

    public String id;
    public int auto_id;
    public String name;
    public float distance;
    public String lng;
    public String lat;
    public float score;
    public int fav_num;
    public int size;
    public int deal_num;
    public String area;
    public String address;
    public String tel;
    public int service_tuan;
    public int service_quan;
    public int service_ding;
    public int service_wai;
    public int service_pai;
    public String price_min;
    public String price_max;

    public ArrayList<HomeDealResponse> deal_list;
    public ArrayList<EventResponse> event_list;

    //data
    public ArrayList<Integer> mServiceList;
    /**
     * getServiceList sets this to true when every service flag is zero, and it is never set back
     * to false there.
     */
    public boolean isServiceEmpty = false;   //返回空的时候，判断一下

    //业务
    public int selected = 0;
    public boolean isLoaded = false;

    /**
     * Builds the service codes once and caches them, and the list is rebuilt only while
     * CollectionUtils reports it empty. So flag changes made after a non-empty build do not show
     * up.
     */
    public List<Integer> getServiceList() {
        if (service_tuan != 0 || service_quan != 0 || service_ding != 0 || service_wai != 0 || service_pai != 0) {
            if (CollectionUtils.isEmpty(mServiceList)) {
                mServiceList = new ArrayList<>();
                // Only a flag equal to exactly 1 adds its code. For example, tuan=1 and ding=1
                // with the others 0 gives [1, 3], while a flag of 2 passes the outer check but
                // adds nothing, leaving an empty list.
                if (service_tuan == 1) mServiceList.add(1);
                if (service_quan == 1) mServiceList.add(2);
                if (service_ding == 1) mServiceList.add(3);
                if (service_wai == 1) mServiceList.add(4);
                if (service_pai == 1) mServiceList.add(5);
            }
            return mServiceList;
        } else{
            // With all flags zero the cache is returned unchanged, which is null unless an earlier
            // call built it.
            isServiceEmpty = true;
        }
        return mServiceList;
    }

    /**
     * Codes that getServiceList produces, one for each service flag.
     */
    public static final int STATE_SERVICE_TUAN = 1;
    public static final int STATE_SERVICE_QUAN = 2;
    public static final int STATE_SERVICE_DING = 3;
    public static final int STATE_SERVICE_WAI = 4;
    public static final int STATE_SERVICE_PAI = 5;

    @Override
    public String getVenueId() {
        return id;
    }

    @Override
    public ArrayList<String> getDetailIds() {
        ArrayList<String> ids = new ArrayList<>();
        // Returns deal ids in list order, and an empty list rather than null when there are no
        // deals.
        if (!CollectionUtils.isEmpty(deal_list)) {
            int size = deal_list.size();
            for (int i = 0; i < size; i++) {
                ids.add(deal_list.get(i).id);
            }
        }
        return ids;
    }
}
