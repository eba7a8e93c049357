/*
 * Holds a venue's serializable details: coordinates and score as floats, contact and address text,
 * per-source scores, feature counts and five integer service fields like those on NearbyResponse.
 */
package com.zenvelia.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Detail implements Serializable
{
    /**
     * Keeping this value fixed lets previously serialized instances still deserialize after
     * compatible field changes.
     */
    private static final long serialVersionUID = -7935528485282849365L;

    public String id;
    
    public String title;

    public float lat;

    public float lng;

    public String name;

    public String pic;

    public String tel;

    public float score;

    public String address;

    public String source;

    public String source_id;

    public String review_url;

    public List<SourceScoreResponse> source_list;

    public String source_url;

    public String open_time;

    public float price;

    public int service_tuan;

    public int service_wai;

    public int service_ding;

    public int service_quan;

    public int service_pai;

    public ArrayList<Feature> feature;

    public String area;

    public int distance;
}
