package com.microsoft.clarity.ecosystem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.microsoft.clarity.d7.n;
import com.microsoft.clarity.z6.v;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.api.response.Page;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A tab of a detail page that lists things (photos, coaches, matches, tournaments, teams): rows of
 * an image, a title and a line under it, in one column or a grid. The rows come either from data the
 * page already has ({@link #showRows}) or from the server a page at a time ({@link #loadPages}), the
 * next page loading when the list reaches its end.
 */
public class ListTabFragment extends Fragment {

    /** One row: its image (a URL in the server folder), title, the line under it and its tap. */
    public static class Row {
        public String image;
        public String folder = "";
        public String title;
        public String subtitle;
        public View.OnClickListener onClick;
        /** The item the row was made of, for a tab that shows its items through its own adapter. */
        public Object item;

        public Row(String image, String title, String subtitle) {
            this.image = image;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /** A request of one page of the list: null page and datetime for the first. */
    public interface PageRequest {
        Call<JsonObject> call(Long page, Long datetime);
    }

    /** Turns an item of the server's list into a row. */
    public interface RowParser {
        Row parse(JSONObject item);
    }

    public final List<Row> rows = new ArrayList<>();
    public int columns = 1;
    /** The text shown when the list is empty. */
    public int emptyText = R.string.no_data;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private final RowAdapter adapter = new RowAdapter();
    private String tag;
    private PageRequest request;
    private RowParser parser;
    private Page page;
    private boolean loading;
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), columns));
        recyclerView.setAdapter(listAdapter(recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1) && request != null && page != null && page.hasNextPage()) {
                    requestPage(page.getNextPage(), page.getDatetime());
                }
            }
        });
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvEmpty = new TextView(inflater.getContext());
        tvEmpty.setText(emptyText);
        tvEmpty.setVisibility(View.GONE);
        root.addView(tvEmpty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        tvEmpty = null;
    }

    @Override
    public void onStop() {
        if (tag != null) {
            com.microsoft.clarity.d7.a.a(tag);
            loading = false;
        }
        super.onStop();
    }

    /** Shows rows the page already has, in the given number of columns. */
    protected void showRows(List<Row> newRows, int columns) {
        request = null;
        this.columns = columns;
        rows.clear();
        rows.addAll(newRows);
        loaded = true;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
        }
        notifyRows();
        showEmpty();
    }

    /** Loads the list from the server (the call's tag, the request of a page, the row of an item). */
    protected void loadPages(String tag, PageRequest request, RowParser parser) {
        this.tag = tag;
        this.request = request;
        this.parser = parser;
        page = null;
        loading = false;
        requestPage(null, null);
    }

    private void requestPage(final Long nextPage, Long datetime) {
        if (loading || getActivity() == null) {
            return;
        }
        loading = true;
        com.microsoft.clarity.d7.a.b(tag, request.call(nextPage, datetime), new n() {
            @Override
            public void a(ErrorResponse errorResponse, BaseResponse response) {
                loading = false;
                if (!isAdded()) {
                    return;
                }
                loaded = true;
                if (errorResponse != null) {
                    com.microsoft.clarity.xl.e.a(tag + " err " + errorResponse);
                    showEmpty();
                    return;
                }
                if (nextPage == null) {
                    rows.clear();
                }
                try {
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        rows.add(parser.parse(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                page = response.getPage();
                notifyRows();
                showEmpty();
            }
        });
    }

    /** The list's adapter: the rows' own, or a tab's adapter of its items (rows' item), which handles their taps. */
    protected RecyclerView.Adapter<?> listAdapter(RecyclerView recyclerView) {
        return adapter;
    }

    /** Tells the list its rows changed; a tab with its own adapter fills its items from the rows first. */
    protected void notifyRows() {
        adapter.notifyDataSetChanged();
    }

    private void showEmpty() {
        if (tvEmpty != null) {
            tvEmpty.setVisibility(loaded && rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            int pad = (int) (8 * density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(columns > 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = (int) ((columns > 1 ? 104 : 48) * density);
            row.addView(image, new LinearLayout.LayoutParams(columns > 1 ? ViewGroup.LayoutParams.MATCH_PARENT : size, size));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            TextView title = new TextView(parent.getContext());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(title);
            texts.addView(new TextView(parent.getContext()));
            row.addView(texts, columns > 1
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            LinearLayout view = (LinearLayout) holder.itemView;
            ImageView image = (ImageView) view.getChildAt(0);
            image.setVisibility(row.image == null ? View.GONE : View.VISIBLE);
            if (row.image != null) {
                v.q3(view.getContext(), row.image, image, true, true, -1, false, null, "s", row.folder);
            }
            LinearLayout texts = (LinearLayout) view.getChildAt(1);
            texts.setVisibility(TextUtils.isEmpty(row.title) && TextUtils.isEmpty(row.subtitle) ? View.GONE : View.VISIBLE);
            ((TextView) texts.getChildAt(0)).setText(row.title);
            ((TextView) texts.getChildAt(1)).setText(row.subtitle);
            view.setOnClickListener(row.onClick);
            view.setClickable(row.onClick != null);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
