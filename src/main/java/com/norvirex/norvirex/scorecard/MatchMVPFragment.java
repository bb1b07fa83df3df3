/*
 * Shows a paged, ranked list of a match's MVP players and can render the top of that list as one
 * shareable bitmap. onCreateView binds the views and reads the match id from the host activity's
 * intent. loadPlayers sends a page request, and its callback either shows the error text or fills
 * playerList and the adapter, creating the adapter on the first success. Further pages come
 * through onLoadMoreRequested, which takes the next page number and datetime from pageResponse and
 * is gated by the dataLoaded and loadingMore flags. createShareImage draws a title band, a
 * subtitle band and the list rows into a single image.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as the adapter's load-more listener and as the click listener for the title, the
 * calculation text and the error text.
 */
public class MatchMVPFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle_MVPPlayer)
    RecyclerView recycleMVPPlayer;

    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;
    @BindView(R.id.layHeader)
    LinearLayout layHeader;
    public Activity activity;
    /**
     * Comes from the "match_id" intent extra and is 0 when the extra is missing; every page
     * request sends it.
     */
    public int matchId;
    public String matchSubtitle = "";
    /**
     * Becomes true once any response has arrived, error or success; until then, load-more requests
     * only schedule the delayed end check.
     */
    public boolean dataLoaded;
    @BindView(R.id.tvMvpError)
    TextView tvMvpError;
    /**
     * Taken from the latest error or response, so a tap on the error text or the calculation text
     * uses the most recent link.
     */
    public String helpLink;
    /**
     * The adapter is built on this list, and createShareImage uses its size to decide how many
     * rows to capture.
     */
    public ArrayList<MVPPLayerModel> playerList = new ArrayList<>();
    public MatchMVPPlayerAdapter playerAdapter;
    /**
     * The last successful response; its page object supplies the next page number and datetime for
     * the next request, and an error does not replace it.
     */
    public BaseResponse pageResponse;
    public boolean loadingMore = false;
    @BindView(R.id.layMvpTitle)
    LinearLayout layMvpTitle;

    /**
     * Lays the view out at the origin with the requested size, paints its background (or plain
     * white when it has none) and then the view itself into a new ARGB bitmap. The view keeps that
     * layout afterwards.
     */
    public static Bitmap captureView(View v, int desiredWidth, int desiredHeight) {
        Bitmap b = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, desiredWidth, desiredHeight);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);

        v.draw(c);
        return b;
    }

    @Nullable
    @Override
    public Activity getContext() {
        if (getActivity() != null)
            activity = getActivity();
        return activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_mvp_frag, container, false);
        ButterKnife.bind(this, view);

        // Read here rather than from fragment arguments, so this fragment depends on the host
        // activity's intent.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        recycleMVPPlayer.setLayoutManager(new LinearLayoutManager(getActivity()));

        layMvpTitle.setOnClickListener(this);
        tvMvpCalculation.setOnClickListener(this);
        tvMvpError.setOnClickListener(this);

        return view;
    }

    /**
     * Once the adapter exists, showProgress selects the path: true replaces the rows with this
     * page, and false appends them. The first successful response always builds the adapter,
     * whatever the flag.
     */
    public void loadPlayers(Long pageNo, Long datetime, boolean showProgress) {
        // The request is registered under the tag "get_mvp_player_data", and onStop passes the
        // same tag to a.a.
        com.microsoft.clarity.d7.a.b("get_mvp_player_data", NorviRex.apiService.getMvpPlayerData(com.microsoft.clarity.z6.v.m4(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId, pageNo, datetime, 20), new com.microsoft.clarity.d7.n() {
            @Override
            public void a(ErrorResponse error, BaseResponse response) {


                // On error the list and header are hidden and the message is shown as HTML.
                // dataLoaded is still set, so a later load-more ends the list instead of waiting.
                if (error != null) {
                    com.microsoft.clarity.xl.e.a("get_mvp_player_data err " + error);
                    com.microsoft.clarity.xl.e.a("Link " + error.getHelpLink());
                    dataLoaded = true;
                    loadingMore = false;
                    recycleMVPPlayer.setVisibility(View.GONE);
                    layHeader.setVisibility(View.GONE);
                    tvMvpError.setVisibility(View.VISIBLE);
                    tvMvpError.setText(Html.fromHtml(error.getMessage()));
                    helpLink = error.getHelpLink();
                } else {
                    // Stored before parsing, so even if a JSONException stops the parse, the next
                    // load-more reads paging data from this response. In that case dataLoaded and
                    // loadingMore are left as they were.
                    pageResponse = response;
                    JSONArray priceObj;
                    try {
                        priceObj = response.getJsonArray();
                        com.microsoft.clarity.xl.e.a("get_mvp_player_data " + priceObj);
                        com.microsoft.clarity.xl.e.a("Link " + response.getHelpLink());
                        Gson gson = new Gson();
                        helpLink = response.getHelpLink();
                        ArrayList<MVPPLayerModel> tempPlayerList = new ArrayList<>();
                        // Each array element goes to a JSON string and then through Gson into one
                        // model. An empty array yields an empty page.
                        for (int i = 0; i < priceObj.length(); i++) {

                            MVPPLayerModel match = gson.fromJson(priceObj.getJSONObject(i).toString(), MVPPLayerModel.class);
                            tempPlayerList.add(match);

                        }

                        recycleMVPPlayer.setVisibility(View.VISIBLE);
                        tvMvpError.setVisibility(View.GONE);


                        // The listeners and the load-more hook are attached only on this first
                        // success. Later responses reuse the adapter, so listeners do not pile up.
                        if (playerAdapter == null) {
                            playerList.clear();
                            playerList.addAll(tempPlayerList);


                            playerAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, playerList, getActivity(), true);
                            playerAdapter.setEnableLoadMore(true);
                            recycleMVPPlayer.setAdapter(playerAdapter);


                            recycleMVPPlayer.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.img_player:
                                            int playerId = playerAdapter.getData().get(position).getPlayerId();
                                            com.microsoft.clarity.z6.v.a3((androidx.appcompat.app.AppCompatActivity) getActivity(), playerId, null, null);


                                            break;
                                    }
                                }

                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // Rows toggle only inside ScoreBoardActivity: v.J is called
                                    // when the row's layDetail is GONE, and v.x otherwise.
                                    if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                                        if (playerAdapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail).getVisibility() == View.GONE) {
                                            com.microsoft.clarity.z6.v.J(playerAdapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail));
                                        } else {
                                            com.microsoft.clarity.z6.v.x(playerAdapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail));
                                        }

                                    }

                                }
                            });


                            playerAdapter.setOnLoadMoreListener(MatchMVPFragment.this, recycleMVPPlayer);
                            // A first response with no page object closes load-more at once.
                            if (pageResponse != null && !pageResponse.hasPage()) {
                                playerAdapter.loadMoreEnd(true);
                            }


                        } else {
                            // Refresh path: the old rows are cleared from the adapter, and
                            // playerList is refilled so it matches the new first page.
                            if (showProgress) {
                                playerAdapter.getData().clear();
                                playerList.clear();
                                playerList.addAll(tempPlayerList);
                                playerAdapter.setNewData(tempPlayerList);

                                playerAdapter.setEnableLoadMore(true);


                            } else {
                                // Append path: loadMoreComplete lets the adapter fire
                                // onLoadMoreRequested again for the next page.
                                playerAdapter.addData(tempPlayerList);
                                playerAdapter.loadMoreComplete();

                            }
                            // A next page of 0 marks the last page. For example, nextPage 3 keeps
                            // paging open, while nextPage 0 calls loadMoreEnd(true).
                            if (pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().getNextPage() == 0) {
                                playerAdapter.loadMoreEnd(true);
                            }


                        }
                        dataLoaded = true;
                        loadingMore = false;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }


    @Override
    public void onLoadMoreRequested() {
        com.microsoft.clarity.xl.e.a("onLoadMoreRequested");
        // Ends load-more when a load is in progress, nothing has loaded yet, or there is no
        // response, no page object or no next page. Otherwise it fetches the next page. The end
        // call waits 1500 ms and runs only if dataLoaded is true by then.
        if (loadingMore || !dataLoaded || (pageResponse == null || (pageResponse != null && !pageResponse.hasPage()) || (pageResponse != null && !pageResponse.getPage().hasNextPage()))) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dataLoaded) {
                        playerAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        } else {
            // Passing false sends the result down the append path in loadPlayers.
            loadPlayers(pageResponse.getPage().getNextPage(), pageResponse.getPage().getDatetime(), false);
        }


    }

    /**
     * Any failure returns null, whether the host is not a ScoreBoardActivity or there is no first
     * child because the list is empty. Every row is assumed to be as tall as the first visible
     * child.
     */
    public Bitmap createShareImage() {
        try {

            matchSubtitle = ((ScoreBoardActivity) getActivity()).matchSubtitle;
            View v = recycleMVPPlayer.getChildAt(0);
            // Caps the capture at 10 rows: 14 players give 10 rows, and 7 players give 7.
            int itemCount = (playerList.size() > 9) ? 10 : playerList.size();
            //Create bitmap of title
            Bitmap bitmapHeader = Bitmap.createBitmap(recycleMVPPlayer.getWidth(), com.microsoft.clarity.z6.v.y(getActivity(), 25), Bitmap.Config.ARGB_8888);
            Canvas canvasTitle = new Canvas(bitmapHeader);
            Typeface tfSlab = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));

            Paint mTextPaint = new Paint();
            mTextPaint.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTypeface(tfSlab);
            mTextPaint.setTextSize(com.microsoft.clarity.z6.v.y(getActivity(), 16));
            canvasTitle.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // The x coordinate is half the width because the paint aligns text to its centre.
            canvasTitle.drawText("MVP", (canvasTitle.getWidth() / 2), com.microsoft.clarity.z6.v.y(getActivity(), 12), mTextPaint);

            Bitmap bitmapSubTitle = Bitmap.createBitmap(recycleMVPPlayer.getWidth(), com.microsoft.clarity.z6.v.y(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas canvasSubTitle = new Canvas(bitmapSubTitle);
            Typeface tfItalic = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));

            Paint mTextPaintSubTitle = new Paint();
            mTextPaintSubTitle.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            mTextPaintSubTitle.setTextAlign(Paint.Align.CENTER);
            mTextPaintSubTitle.setTypeface(tfItalic);
            mTextPaintSubTitle.setTextSize(com.microsoft.clarity.z6.v.y(getActivity(), 11));
            canvasSubTitle.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            canvasSubTitle.drawText(matchSubtitle, (canvasSubTitle.getWidth() / 2), com.microsoft.clarity.z6.v.y(getActivity(), 11), mTextPaintSubTitle);


            // For example, a first row 120 px high and 10 rows give a capture 1200 px high.
            Bitmap bitmapScore = captureView(recycleMVPPlayer, recycleMVPPlayer.getWidth(), v.getHeight() * itemCount);
            Canvas canvasScore = new Canvas(bitmapScore);
            recycleMVPPlayer.draw(canvasScore);
            // captureView re-laid out the list at the capture height. A new layout is requested
            // here for the real screen.
            recycleMVPPlayer.setVisibility(View.VISIBLE);
            recycleMVPPlayer.requestLayout();

            Bitmap finalBitmap = Bitmap.createBitmap(bitmapScore.getWidth(), bitmapHeader.getHeight() + bitmapSubTitle.getHeight() + bitmapScore.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.background_color));
            // The bands overlap on purpose. The header sits 20 px down, the subtitle starts 10 px
            // above the header's bottom edge, and the rows start 20 px below the subtitle. The
            // final bitmap is sized to the sum of the three heights plus the 20 px rows offset,
            // so the last row is not cropped.
            canvas.drawBitmap(bitmapHeader, (bitmapScore.getWidth() / 2) - (bitmapHeader.getWidth() / 2), 20, null);
            canvas.drawBitmap(bitmapSubTitle, 0, bitmapHeader.getHeight() - 10, null);
            // With a header of 50 px, a subtitle of 28 px and rows of 1200 px, the rows start at y
            // 98 and end at 1298, the height of the final bitmap.
            canvas.drawBitmap(bitmapScore, 0, bitmapHeader.getHeight() + bitmapSubTitle.getHeight() + 20, null);
            // The rows bitmap is freed once it has been copied, and the caller owns the returned
            // bitmap.
            bitmapScore.recycle();
            return finalBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the activity here, so getContext has a value before onActivityCreated runs.
        activity = (Activity) context;
    }


    @Override
    public void onStop() {
        // Passes the tag used when loadPlayers registered its request.
        com.microsoft.clarity.d7.a.a("get_mvp_player_data");
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMvpError:
            case R.id.tvMvpCalculation:
                // helpLink stays null until the first response arrives, and it is passed on only
                // when v.l2 returns false for it.
                if (!com.microsoft.clarity.z6.v.l2(helpLink)) {
                    com.microsoft.clarity.z6.v.X2(getActivity(), helpLink);
                }
                break;

        }
    }
}
