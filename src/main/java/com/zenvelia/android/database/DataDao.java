/*
 * Declares the data-layer operations the app calls for cities, areas, filters, search tags,
 * analyses, detail records and per-user favorites, split into save, load, list and clear calls.
 * Favorite calls identify one record by a user id, an int type and a target id, the same three
 * values FavoriteDao2 matches on in favorite_info.
 */
package com.zenvelia.android.database;

import com.zenvelia.android.model.Analysis;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.model.CityCache;
import com.zenvelia.android.model.CityInfo;
import com.zenvelia.android.model.DataSync;
import com.zenvelia.android.model.DetailDbBean;
import com.zenvelia.android.model.FavSyncResponse;
import com.zenvelia.android.model.FavoriteInfo;
import com.zenvelia.android.model.SearchTag;

import java.util.List;
import java.util.Set;

public interface DataDao {

    void saveUserCity(String uid, String cityId);

    void saveCities(List<CityInfo> dataList);

    boolean isFavorite(String mUid, String shopId, int type);

    List<FavoriteInfo> listFavoritesByUid(String mUid);

    /**
     * Takes the sync payload and the city cache in a single call, so an implementation can write
     * both in one step.
     */
    void saveSyncData(DataSync dataSync, CityCache cityCache);

    void clearCity(String id);

    void clearFilters();

    void saveFavorites(String uid, FavSyncResponse data);

    List<AreaResponse> listAllAreas();

    void clearAll();

    List<CityInfo> listCities();

    List<String> listFilters();

    List<AreaResponse> listAreas();

    void saveDetail(DetailDbBean detail);

    void clearSearchTags();

    void saveFavoriteInfo(String uid, int type, String targetId, String itemJson, String detailJson);

    void clearFavorites(String uid);

    void saveFavoriteItem(String uid, int type, String targetId, String itemJson);

    void deleteFavorite(String uid, int type, String targetId);

    List<SearchTag> listSearchTags();

    void clearAnalyses();

    CityInfo loadCity(String cityId);

    /**
     * Returns keys rather than rows, for membership checks; FavoriteDao2 builds its keys as the
     * type, an underscore and the target id.
     */
    Set<String> loadFavoriteKeysByUid(String mUid);

    List<FavoriteInfo> listFavoritesByType(String mUid, int type);

    List<Analysis> listAnalyses();

    DetailDbBean loadDetail(String targetId, int type);

    void clearUserData(String uid);

    List<CityInfo> listHotCities();

    FavoriteInfo loadFavorite(String uid, int type, String targetId);

    void clearCities();

    CityCache loadCityCache(String cityId);
}
