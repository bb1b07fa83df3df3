/*
 * Shows a searchable, alphabetically indexed list of cities or teams that the user can tick, and
 * returns the ticked ids as text. onCreateView reads the filter name, request type and preselected
 * ids from the host FilterActivity. After a 400 ms post it picks one loader: either the local
 * database, or one of several endpoints whose callbacks turn each JSON item into a FilterModel,
 * pre-tick it against selectedIds, append it to the shared models list, and run again while a next
 * page is reported. refreshList then sorts models, lifts ticked entries to the top, and builds or
 * refills the adapter. The search box swaps the adapter's data between the full list and name
 * matches, and applyAndGetSelection returns the ticked ids before calling the host listener.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.Team;
import com.google.gson.JsonArray;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.xl.e;
import com.microsoft.clarity.z6.v;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the clear icon in the search bar; onCreateView
 * registers this fragment as that icon's click listener.
 */
public class FilterFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.recycleFilter)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    /**
     * Master list behind the adapter. Loaders append to it and refreshList reorders it in place.
     * Search results hold these same FilterModel objects, so ticking a row in a filtered view also
     * ticks it here.
     */
    public ArrayList<FilterModel> models;
    @BindView(R.id.txt_filter_error)
    TextView txt_error;
    @BindView(R.id.imgToolCross)
    ImageView imgClear;
    @BindView(R.id.relTop)
    RelativeLayout rtlSearch;
    @BindView(R.id.filter_progressBar)
    ProgressBar progressBar;
    /**
     * Created once, on the first refreshList that runs while an activity is attached, and null
     * until then; uncheckAll, applyAndGetSelection, the search watcher and
     * updateIndexBarVisibility each test for that null.
     */
    public FilterAdapter adapter;
    /**
     * Set from the host context in onAttach and cleared in onDetach; notifyFilterApplied calls
     * through it, so the cast in onAttach must have succeeded.
     */
    public com.microsoft.clarity.b7.b listener;
    /**
     * Read from the fragment arguments under the key filterMap and compared, ignoring case, with
     * the teams and location titles to choose a loader.
     */
    public String filterName = "";
    public boolean isFiltered = false;
    /**
     * Ids to show as already ticked. Each loader compares every new model's id against these, and
     * onCreateView replaces this empty default with the host's team data when that list is
     * non-empty.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public int activityType = 0;
    /**
     * Taken from the intent extra type, only in the location branch of onCreateView; it drives the
     * loader dispatch there and is sent by loadServiceCitiesByType.
     */
    public String type;
    /**
     * Read from the intent only when type is 8, just before loadGroundCitiesForCity sends it.
     */
    public String typeText;
    /**
     * Set from the intent extra playerId (default 0) in the teams branch; compared with the
     * logged-in user's id in loadPlayerTeams and sent by loadTeams.
     */
    public int playerId;
    /**
     * Text shown in txt_error when the list ends up empty or a request fails before anything was
     * collected; each network loader sets it before making its request.
     */
    public String emptyMessage = "";

    public FilterFragment() {
        // Required empty public constructor
    }

    /**
     * Acts only in multi-select mode (adapter.showChecked) and once an adapter exists; otherwise
     * the call does nothing.
     */
    public void uncheckAll() {

        if (adapter != null && adapter.showChecked) {
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setCheck(false);
            }

            // Redraws every row. Even when the adapter shows search results, those rows are the
            // same objects as in models, so they appear unticked as well.
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Case-insensitive substring match on the name, using the default locale. For example, the
     * search AB becomes ab and matches a name Cabin. The returned list is new, but it holds the
     * original model objects rather than copies.
     */
    public final ArrayList<FilterModel> searchModels(String search) {

        search = search.toLowerCase();
        ArrayList<FilterModel> newModels = new ArrayList<>();
        for (FilterModel oldModel : models) {
            if (oldModel.getName().toLowerCase().contains(search)) {
                newModels.add(oldModel);
            }
        }
        return newModels;
    }

    /**
     * Walks the master list in its current order, so after refreshList the ticked ids come out in
     * name order, not id order. With ticked ids 3 and 7 the builder holds 3,7, and removing the
     * last character gives 3,7 without the trailing comma.
     */
    public String getSelectedIdsText() {

        StringBuilder selectedIdsText = new StringBuilder();
        for (int i = 0; i < models.size(); i++) {

            if (models.get(i).isCheck()) {
                selectedIdsText.append("" + models.get(i).getId());
                selectedIdsText.append(",");
            }
        }

        // With nothing ticked the builder stays empty, and returning here keeps the comma removal
        // below from running on an empty builder, where length minus one would be negative.
        if (selectedIdsText.toString().trim().length() == 0) {
            return "";
        }

        // drop the trailing comma
        selectedIdsText = selectedIdsText.replace(selectedIdsText.length() - 1, selectedIdsText.length(), "");
        return selectedIdsText.toString();
    }

    /**
     * Requests the service-city list under the tag get_services_cities, one of the four tag
     * strings that onStop also passes on.
     */
    public final void loadServiceCities(final Long nextPage, Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_services_cities", NorviRex.apiClient.getServiceCities(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // If the fragment is no longer added to its activity, the callback returns before
                // touching any view or the models list.
                if (!isAdded()) {
                    return;
                }
                txt_error.setVisibility(View.GONE);
                // On an error, entries already collected, for example from earlier pages, are
                // still shown through refreshList; with none, the index bar is hidden and
                // emptyMessage is displayed instead.
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                        refreshList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                // The Gson array is serialised and re-parsed with org.json so items can be read
                // with optInt and optString; a missing id becomes 0, and a missing text becomes an
                // empty string.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            // The id is kept as a string, so it is parsed back to an int for the
                            // comparison below; since it comes from optInt it is always a valid
                            // integer string.
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            // Linear scan of selectedIds. The Integer element is unboxed, so the
                            // comparison is by value, and the first match ends the scan. With
                            // selectedIds [4, 9], an item with id 9 is ticked on the second pass.
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }

                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When the response reports another page, this method runs again with that page's
                // next value and datetime, appending to the same models list. refreshList runs
                // only once no next page is reported, so sorting and display happen after the last
                // page.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {

                    loadServiceCities(baseResponse.getPage().getNextPage(),
                            baseResponse.getPage().getDatetime());
                } else {

                    progressBar.setVisibility(View.GONE);
                    refreshList();


                }
            }

        });
    }

    /**
     * Unticks every model without notifying the adapter; the single-select click handler calls
     * this just before adapter.selectOnly, which handles the tapped row.
     */
    public final void clearCheckedModels() {
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setCheck(false);
        }
    }

    /**
     * Builds the list from cities in the local database instead of the network, with the same
     * pre-ticking against selectedIds. With no cached cities it returns without calling
     * refreshList, so no adapter is created and neither the search bar nor emptyMessage is shown.
     */
    public final void loadCachedCities() {

        ArrayList<City> cacheCity = NorviRex.getApp().getDatabase().getCities();

        if (cacheCity.size() > 0) {
            for (int i = 0; i < cacheCity.size(); i++) {
                FilterModel model = new FilterModel();
                model.setId("" + cacheCity.get(i).getPkCityId());
                model.setName(cacheCity.get(i).getCityName());
                model.setCheck(false);
                for (int j = 0; j < selectedIds.size(); j++) {
                    if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                        model.setCheck(true);
                        break;
                    }
                }
                models.add(model);
            }
            refreshList();
        }
    }

    /**
     * Same flow as loadServiceCities for ground cities, under the tag get_ground_cities;
     * onCreateView also uses it when the filter name is neither the teams title nor the location
     * title.
     */
    public final void loadGroundCities(final Long nextPage, Long datetime) {

        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_ground_cities", NorviRex.apiClient.getGroundCities(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);

                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                        refreshList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadGroundCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }

        });
    }

    /**
     * Same ground-city flow through the alternative endpoint, chosen for type 7; it shares the
     * get_ground_cities tag with three other loaders.
     */
    public final void loadGroundCitiesAlt(final Long nextPage, Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_ground_cities", NorviRex.apiClient.getGroundCitiesAlt(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);

                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                        refreshList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadGroundCitiesAlt(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }

        });
    }

    /**
     * Fetches teams for playerId, passing nextPage and datetime. These are null on the first call
     * from loadPlayerTeams and later come from the previous response's page data.
     */
    public final void loadTeams(final Long nextPage, Long datetime) {
        progressBar.setVisibility(View.VISIBLE);
        emptyMessage = "No teams found";
        com.microsoft.clarity.d7.a.b("get_teams", NorviRex.apiClient.getTeams(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), playerId + "", nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                       refreshList();
                    } else {
                        //not found any team
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {

                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            // Each item is parsed into a Team first, and that Team's id and name
                            // fill the FilterModel, unlike the city loaders, which read id and
                            // text directly.
                            Team team = new Team(jsonObject);
                            FilterModel model = new FilterModel();
                            model.setId("" + team.getPk_teamID());
                            model.setName(team.getName());
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each further page is appended to models before the next request; the list is
                // sorted and shown only after the final page.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadTeams(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }
        });
    }

    /**
     * Ground-city flow filtered by typeText, which onCreateView reads from the intent immediately
     * before calling this for type 8.
     */
    public final void loadGroundCitiesForCity(final Long nextPage, Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_ground_cities", NorviRex.apiClient.getGroundCitiesForCity(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), typeText), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);

                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                       refreshList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadGroundCitiesForCity(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }

        });
    }

    /**
     * Default branch of the location dispatch: any type value not matched there is sent as-is with
     * this request, under the get_services_cities tag.
     */
    public final void loadServiceCitiesByType(final Long nextPage, Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_services_cities", NorviRex.apiClient.getServiceCitiesByType(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken(), type), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                       refreshList();
                    } else {
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadServiceCitiesByType(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }

        });
    }

    /**
     * Shop-city variant, chosen for type 5, under its own tag get_shop_cities.
     */
    public final void loadShopCities(final Long nextPage, Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_shop_cities", NorviRex.apiClient.getShopCities(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);
                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                      refreshList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadShopCities(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }

        });
    }

    /**
     * Returns an empty string without calling the listener while no adapter or list exists yet.
     * Otherwise the ids are collected first and the listener is called afterwards, so the host is
     * called even when nothing is ticked and the result is empty.
     */
    public String applyAndGetSelection() {
        if (adapter == null || models == null) {
            return "";
        }
        String selectedIds = getSelectedIdsText();
        notifyFilterApplied();
        return selectedIds;
    }

    /**
     * Ground-city variant chosen for type 6, also under the get_ground_cities tag.
     */
    public final void loadGroundCitiesByCode(final Long nextPage, Long datetime) {
        emptyMessage = "No cities found";
        progressBar.setVisibility(View.VISIBLE);
        com.microsoft.clarity.d7.a.b("get_ground_cities", NorviRex.apiClient.getGroundCitiesByCode(v.m4(getActivity()),
                NorviRex.getApp().getAccessToken()), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse baseResponse) {
                txt_error.setVisibility(View.GONE);

                if (errorResponse != null) {
                    e.a("err " + errorResponse);
                    progressBar.setVisibility(View.GONE);
                    if (models.size() > 0) {
                        refreshList();
                    } else {
                        recyclerView.setIndexBarVisibility(false);
                        txt_error.setText(emptyMessage);
                        txt_error.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                progressBar.setVisibility(View.GONE);

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                e.a("JSON " + jsonArray);
                try {
                    JSONArray jsonArrayCity = new JSONArray(jsonArray.toString());
                    if (jsonArrayCity.length() > 0) {
                        for (int i = 0; i < jsonArrayCity.length(); i++) {
                            JSONObject jsonObject = jsonArrayCity.getJSONObject(i);
                            FilterModel model = new FilterModel();
                            model.setId("" + jsonObject.optInt("id"));
                            model.setName(jsonObject.optString("text"));
                            model.setCheck(false);
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                                    model.setCheck(true);
                                    break;
                                }
                            }
                            models.add(model);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    loadGroundCitiesByCode(baseResponse.getPage().getNextPage(),
                            baseResponse.getPage().getDatetime());
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshList();
                }
            }

        });
    }

    /**
     * Final step after each completed load: sorts, moves ticked items first, then either creates
     * and configures the adapter or replaces its data. When no activity is attached, only the
     * empty-list check at the end runs.
     */
    public final void refreshList() {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {

            // sortByName sorts in place and returns the same list, so models keeps its identity
            // here.
            models = sortByName(models);

            // checked items are moved to the top of the list
            ArrayList<FilterModel> selectedModel = new ArrayList<>();

            // Walks backwards so that removing index j never shifts an index still to be visited.
            // Example: sorted Alpha (ticked), Beta, Gamma (ticked) gives selected Gamma, Alpha and
            // leaves Beta; sorting and appending then yields Alpha, Gamma, Beta.
            for (int j = models.size() - 1; j >= 0; j--) {
                if (models.get(j).isCheck()) {
                    selectedModel.add(models.get(j));
                    models.remove(j);
                }
            }
            selectedModel = sortByName(selectedModel);
            selectedModel.addAll(models);
            // The list is cleared and refilled rather than reassigned, keeping the same object
            // that searchModels reads and that the search watcher hands back to the adapter.
            models.clear();
            models.addAll(selectedModel);

            if (adapter == null) {
                // The fifth argument is false. The fourth is true for any type other than -1; for
                // -1 it is the result of v.l2(type).
                adapter = new FilterAdapter(getActivity(),
                        R.layout.raw_filter, models, v.l2(type)
                        || !type.equalsIgnoreCase("-1"), false);
                recyclerView.setAdapter(adapter);

                recyclerView.setIndexbarHighLightTextColor(getString(R.string.bar_highlate_text_color)); //Set indexbar highlate text color
                recyclerView.setIndexBarHighLightTextVisibility(true); //Set visibility of indexbar highlate text visibility
                recyclerView.setIndexBarTextColor(getString(R.string.bar_text_color)); //set indexbar text color  bar_text_color
                recyclerView.setIndexBarColor(getString(R.string.index_bar_color));

                // With fewer than 40 entries at creation the index bar is hidden.
                // updateIndexBarVisibility shows it only above 40, so exactly 40 entries stays
                // hidden there too.
                if (models.size() < 40) {
                    recyclerView.setIndexBarVisibility(false);
                }
                // In multi-select mode a tap toggles that row. In single-select mode every model
                // is unticked first, then only the tapped position is selected. The position
                // refers to the adapter's current data, which may be a search result rather than
                // models.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                        if (FilterFragment.this.adapter.showChecked) {
                            FilterFragment.this.adapter
                                    .toggleItem(position);
                        } else {
                            clearCheckedModels();
                            FilterFragment.this.adapter
                                    .selectOnly(position);
                        }
                    }
                });
                // The search bar appears only once an adapter exists, and the empty-list check
                // below hides it again.
                rtlSearch.setVisibility(View.VISIBLE);
            } else {
                // Later loads reuse the adapter: its data is emptied and refilled from models.
                adapter.getData().clear();
                adapter
                        .addData(models);
            }
        }
        // Runs even when no activity is attached; an empty list hides the index bar and search bar
        // and shows emptyMessage.
        if (models.size() == 0) {
            recyclerView.setIndexBarVisibility(false);
            txt_error.setText(emptyMessage);
            txt_error.setVisibility(View.VISIBLE);
            rtlSearch.setVisibility(View.GONE);
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a fresh list. Teams come from the local database only when a user is logged in and
     * playerId is that user's id; otherwise tempTeams stays empty.
     */
    public void loadPlayerTeams() {
        models = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<Team> tempTeams = new ArrayList<>();
        if (!NorviRex.getApp().isUserLoggedOut() &&
                playerId == NorviRex.getApp().getCurrentUser().getUserId()) {
            tempTeams = NorviRex.getApp().databaseHelper.getPlayerTeams(playerId, 0);

            for (int i = 0; i < tempTeams.size(); i++) {
                FilterModel model = new FilterModel();
                model.setId("" + tempTeams.get(i).getPk_teamID());
                model.setName(tempTeams.get(i).getName());
                model.setCheck(false);
                for (int j = 0; j < selectedIds.size(); j++) {
                    if (Integer.parseInt(model.getId()) == selectedIds.get(j)) {
                        model.setCheck(true);
                        break;
                    }
                }
                models.add(model);
            }
        }

        // No stored teams, including the case where playerId is another user, falls back to
        // loading teams from the network starting at the first page.
        if (tempTeams.size() == 0) {
            loadTeams(null, null);
        } else {
            refreshList();
        }
    }

    /**
     * Counts the adapter's current data, so after a search it follows the number of matches: 41
     * matches show the bar, and 40 or fewer hide it.
     */
    public final void updateIndexBarVisibility() {
        // Ensure index bar visibility is updated each time the search is performed
        if (adapter != null && adapter.getData().size() > 40) {
            recyclerView.setIndexBarVisibility(true);
        } else {
            recyclerView.setIndexBarVisibility(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Under two trimmed characters the full master list goes back to the adapter, with
                // the clear icon enabled for one character and disabled for none; nothing changes
                // before an adapter exists.
                if (edtSearch.getText().toString().trim().length() < 2) {
                    if (adapter != null) {
                        adapter
                                .setNewData(models);
                        adapter.notifyDataSetChanged();
                        imgClear.setImageResource(R.drawable.ic_clear_enabled);
                        if (edtSearch.getText().toString().trim().length() == 0) {
                            imgClear.setImageResource(R.drawable.ic_clear_disabled);
                        }
                    }
                } else if (adapter != null) {
                    // Two or more trimmed characters show the searchModels matches, and the index
                    // bar is then recomputed from that match count.
                    ArrayList<FilterModel> newModels = searchModels(edtSearch.getText().toString().trim());
                    adapter
                            .setNewData(newModels);
                    adapter.notifyDataSetChanged();

                    // Update index bar visibility based on the new data
                    updateIndexBarVisibility();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener type, the exception is caught and
            // listener stays null, so notifyFilterApplied can only be used with a host that passes
            // this cast.
            listener = (com.microsoft.clarity.b7.b) context;
        } catch (ClassCastException exception) {
            e.c("TAG", "must implement ApplyFilter");
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the watcher, which, once an adapter exists, restores the full
        // list and shows the disabled clear icon.
        if (v.getId() == R.id.imgToolCross) {
            edtSearch.setText("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Binding must happen before any annotated view field is used, since the lines below and
        // every loader rely on those fields.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imgClear.setOnClickListener(this);
        // The arguments must carry filterMap, and the host must be a FilterActivity; this method
        // has no fallback for either.
        filterName = getArguments().getString("filterMap");
        activityType = ((FilterActivity) getActivity()).getActivityType();
        models = new ArrayList<>();

        // Preselected ids are taken from the host only when it has some; otherwise the empty list
        // from the field initialiser is kept.
        if (getActivity() != null && ((FilterActivity) getActivity()).getTeamData().size() > 0) {
            selectedIds = ((FilterActivity) getActivity()).getTeamData();
        }
        e.a("filterName " + filterName);
        // Title comparisons use the string resources, so filterName must equal the resource text
        // in the current language, ignoring case.
        if (filterName.equalsIgnoreCase(getString(R.string.title_teams))) {

            playerId = getActivity().getIntent().getIntExtra("playerId", 0);

            // Every loader is posted 400 ms later on the recycler view, so it runs after this
            // method has returned the inflated view.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPlayerTeams();
                }
            }, 400);
        } else if (filterName.equalsIgnoreCase(getString(R.string.location))
                && getActivity().getIntent().getStringExtra("type") != null) {

            type = getActivity().getIntent().getStringExtra("type");
            e.a("TYPE " + type);
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dispatch on the type string, ignoring case: 0, 5, 4, 6, 7, -1 and 8 each
                    // select a specific loader, and any other value goes to
                    // loadServiceCitiesByType.
                    if (type.equalsIgnoreCase("0")) {

                        loadServiceCities(null, null);
                    } else if (type.equalsIgnoreCase("5")) {
                        loadShopCities(null, null);
                    } else if (type.equalsIgnoreCase("4")) {
                        loadGroundCities(null, null);
                    } else if (type.equalsIgnoreCase("6")) {
                        loadGroundCitiesByCode(null, null);
                    } else if (type.equalsIgnoreCase("7")) {
                        loadGroundCitiesAlt(null, null);
                    } else if (type.equalsIgnoreCase("-1")) {
                        loadCachedCities();
                    } else if (type.equalsIgnoreCase("8")) {
                        typeText = getActivity().getIntent().getStringExtra("typeText");
                        loadGroundCitiesForCity(null, null);
                    } else {
                        loadServiceCitiesByType(null, null);
                    }
                }
            }, 400);
        } else {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadGroundCities(null, null);
                }
            }, 400);
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Clearing the reference here means notifyFilterApplied must not be called after
        // detaching.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onStop() {

        // These four tag strings are the ones the loaders pass with their requests;
        // get_ground_cities alone covers four loaders.
        com.microsoft.clarity.d7.a.a("get_teams");
        com.microsoft.clarity.d7.a.a("get_ground_cities");
        com.microsoft.clarity.d7.a.a("get_services_cities");
        com.microsoft.clarity.d7.a.a("get_shop_cities");
        super.onStop();

    }

    /**
     * Sorts the given list in place with a case-insensitive name comparison and returns that same
     * list object. Collections.sort is stable, so names equal apart from case keep their previous
     * relative order.
     */
    public ArrayList<FilterModel> sortByName(ArrayList<FilterModel> myDevices) {
        Collections.sort(myDevices, new Comparator<FilterModel>() {
            public int compare(FilterModel one, FilterModel other) {
                return one.getName().compareToIgnoreCase(other.getName());
            }
        });
        return myDevices;
    }

    public void notifyFilterApplied() {
        // Needs onAttach to have stored a listener and onDetach not yet to have cleared it.
        listener.e1();
    }
}
