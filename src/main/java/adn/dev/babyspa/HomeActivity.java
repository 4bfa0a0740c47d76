/*
 * Loads the home screen's banner carousel and therapist list from the API, and reloads the list as
 * the search text changes. onCreate binds views, wires the help icon to HelpCenterActivity, then
 * starts the banner load, an initial list load with empty search text, and the search watcher. The
 * banner and list loads share one progress bar. therapistCall holds the latest list request, so
 * each new search cancels the one still running and a cancelled reply leaves the views alone.
 */
package adn.dev.babyspa;

import adn.dev.babyspa.adapter.BannersAdapter;
import adn.dev.babyspa.adapter.TherapistAdapter;
import adn.dev.babyspa.models.Banners;
import adn.dev.babyspa.models.Response;
import adn.dev.babyspa.models.Therapist;
import adn.dev.babyspa.network.APIClient;
import adn.dev.babyspa.network.Handling;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class HomeActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TherapistAdapter therapistAdapter;
    private List<Therapist> therapistList;
    private ProgressBar progressBar;
    private TextView tvLError;
    private EditText edtSearch;
    private ViewPager2 viewPager2;
    private LinearLayout linearBanners;
    private ImageView imgHelp;
    private List<Banners> bannersList;
    private BannersAdapter bannersAdapter;
    /**
     * The most recent list request; loadTherapist cancels it before replacing it.
     */
    private Call<Response> therapistCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        recyclerView = findViewById(R.id.rc_therapist);
        edtSearch = findViewById(R.id.edt_search);
        tvLError = findViewById(R.id.tv_error);
        progressBar=findViewById(R.id.pb_layanan);
        viewPager2 = findViewById(R.id.banner_view_pager);
        linearBanners = findViewById(R.id.linear_banners);

        imgHelp = findViewById(R.id.img_help);
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this,HelpCenterActivity.class));
            }
        });

        loadBanners();
        // The first list load uses empty search text, before the user has typed.
        loadTherapist("");
        loadSearch();
    }

    private void loadSearch(){
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every edit, so the first keystroke hides the banner area;
                // nothing in this class shows it again.
                linearBanners.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own request and cancels the one before, so the list shows
                // the reply for the latest text.
                loadTherapist(s.toString());
            }
        });
    }
    /**
     * Shares the progress bar with the therapist load, so a successful banner reply also hides the
     * spinner.
     */
    private void loadBanners() {
        Handling API = APIClient.getRetrofitInstance().create(Handling.class);
        Call<Response> call = API.Banners();
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                Log.d("response",response.toString());
                if (response.body() != null && response.body().getCode().equals("0")) {
                    // Hides the shared spinner even when the therapist request is still running.
                    progressBar.setVisibility(View.GONE);
                    JsonObject jsonObject = response.body().getResult();
                    JsonArray jsonArray = jsonObject.getAsJsonArray("detail");
                    Log.d("result", String.valueOf(jsonObject));
                    bannersList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each banner element must be an object with string "id", "image" and
                        // "description" fields.
                        bannersList.add(new Banners(
                                jsonArray.get(i).getAsJsonObject().get("id").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("image").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("description").getAsString()

                        ));
                    }

                    bannersAdapter = new BannersAdapter(HomeActivity.this,bannersList);
                    viewPager2.setAdapter(bannersAdapter);
                    // Keeps one page on each side of the current banner built off-screen.
                    viewPager2.setOffscreenPageLimit(1);

                }else {
                    // A failed banner reply hides only the banners.
                    linearBanners.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // A banner network failure is only logged; neither the spinner nor the banner area
                // is changed.
                Log.d("Error", t.toString());
            }
        });
    }
    private void loadTherapist(String s) {
        // Every load shows the spinner and hides the list until its own reply or failure arrives.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Handling API = APIClient.getRetrofitInstance().create(Handling.class);
        // Cancelling makes the old call end in onFailure with isCanceled true, handled below;
        // typing "a" then "an" cancels the "a" request and leaves only the "an" request live.
        if (therapistCall != null) therapistCall.cancel();
        Call<Response> call = API.Therapist(s);
        therapistCall = call;
        Log.d("Search",s);
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Views are switched to the list first; the else branch hides it again when the
                // reply is not a success.
                recyclerView.setVisibility(View.VISIBLE);
                tvLError.setVisibility(View.GONE);
                Log.d("response",response.toString());
                // A success needs a non-null body with code "0"; otherwise the spinner and list
                // are hidden and the error text shown.
                if (response.body() != null && response.body().getCode().equals("0")) {
                    progressBar.setVisibility(View.GONE);
                    JsonObject jsonObject = response.body().getResult();
                    JsonArray jsonArray = jsonObject.getAsJsonArray("detail");
                    Log.d("result", String.valueOf(jsonObject));
                    therapistList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Every element of "detail" must supply string values for id, nama,
                        // hari_praktek, jam_praktek, phone, alamat and foto, read in that order.
                        therapistList.add(new Therapist(jsonArray.get(i).getAsJsonObject().get("id").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("nama").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("hari_praktek").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("jam_praktek").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("phone").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("alamat").getAsString(),
                                jsonArray.get(i).getAsJsonObject().get("foto").getAsString()));
                    }
                    // A grid with a span count of 1 shows the therapists in a single column.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(HomeActivity.this,1);
                    recyclerView.setLayoutManager(layoutManager);
                    therapistAdapter = new TherapistAdapter(HomeActivity.this, therapistList);
                    recyclerView.setAdapter(therapistAdapter);
                }else {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvLError.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                Log.d("Error", t.toString());
                // A cancelled call has been replaced by a newer search, which owns the views.
                if (call.isCanceled()) return;
                // A real network failure hides the spinner and shows the error; the list stays
                // hidden from the start of this load.
                progressBar.setVisibility(View.GONE);
                tvLError.setVisibility(View.VISIBLE);
            }
        });
    }
}
