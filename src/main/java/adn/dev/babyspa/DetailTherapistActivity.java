/*
 * Shows one therapist's details, lists that therapist's services from the API, and takes a
 * reservation through a form dialog. onCreate reads the Intent extras, binds views in
 * initComponent, then starts loadLayanan. The button opens DialogForm, whose submit sends a
 * reservation request; on success it opens a WhatsApp link to the therapist's phone and closes the
 * screen. The therapist id, the therapist phone and the form strings live in fields, so the
 * asynchronous Retrofit callbacks can read them after the methods that set them have returned.
 */
package adn.dev.babyspa;

import adn.dev.babyspa.adapter.LayananAdapter;
import adn.dev.babyspa.models.Layanan;
import adn.dev.babyspa.models.Response;
import adn.dev.babyspa.network.APIClient;
import adn.dev.babyspa.network.Handling;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class DetailTherapistActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private LayananAdapter layananAdapter;
    private List<Layanan> layananList;
    private ProgressBar progressBar;
    private TextView tvLError, tvToolbar, tvHari, tvAlamat, tvJam;
    private ImageView imgBack, imgFoto;
    /**
     * The dialog fields are filled anew by each DialogForm call; alertDialog is read later by the
     * reservation callback to dismiss the form.
     */
    AlertDialog.Builder dialog;
    AlertDialog alertDialog;
    LayoutInflater inflater;
    View dialogView;
    EditText edtFullname, edtPhone, edtAddress, edtNote;
    Button btnReservasi;
    private Button btnNoWA;
    /**
     * id and phone come from the extras in onCreate; the four form strings are set on submit and
     * read again inside the reservation callback to build the chat text.
     */
    private String id, phone, fullname, customerPhone, address, note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_therapist);
        // The keys "ID", "Nama", "Alamat", "Hari", "Jam", "Foto" and "Phone" must match those the
        // launching screen puts; a missing extra comes back as null.
        id = getIntent().getStringExtra("ID");
        String nama = getIntent().getStringExtra("Nama");
        String alamat = getIntent().getStringExtra("Alamat");
        String hari = getIntent().getStringExtra("Hari");
        String jam = getIntent().getStringExtra("Jam");
        String foto = getIntent().getStringExtra("Foto");
        phone = getIntent().getStringExtra("Phone");

        // initComponent must run before loadLayanan, because loadLayanan immediately uses
        // progressBar and recyclerView, which are null until bound.
        initComponent();
        loadLayanan(id);

        tvToolbar.setText(nama);
        tvHari.setText(hari);
        tvJam.setText(jam);
        tvAlamat.setText(alamat);
        // Picasso fetches the photo URL in the background and sets it on imgFoto when loaded.
        Picasso.get().load(foto).into(imgFoto);

        btnNoWA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the therapist id from the extras, so the reservation is sent for the
                // therapist shown.
                DialogForm(id);
            }
        });
    }
    /**
     * The spinner stays visible and the list hidden until a reply arrives or the request fails.
     */
    private void loadLayanan(String id) {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // A Handling service is created from the shared Retrofit instance on each load.
        Handling API = APIClient.getRetrofitInstance().create(Handling.class);
        Call<Response> call = API.DetailTherapist(id);
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Any HTTP reply first shows the list and hides the error; the else branch below
                // reverses this when the reply is not a success.
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvLError.setVisibility(View.GONE);
                Log.d("response",response.toString());
                // Success needs a non-null body whose code is "0"; an HTTP error, which leaves the
                // body null, and any other code both show the error text.
                if (response.body() != null && response.body().getCode().equals("0")) {
                    JsonObject jsonObject = response.body().getResult();
                    JsonArray jsonArray = jsonObject.getAsJsonArray("detail");
                    Log.d("result", String.valueOf(jsonObject));
                    layananList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each element of the "detail" array must be an object with a string
                        // "nama"; only that field is kept per service.
                        layananList.add(new Layanan(jsonArray.get(i).getAsJsonObject().get("nama").getAsString()));
                    }
                    // A grid with a span count of 1 lays the services out in a single column.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(DetailTherapistActivity.this,1);
                    recyclerView.setLayoutManager(layoutManager);
                    // Each successful reply builds a new list and adapter, replacing whatever was
                    // shown before.
                    layananAdapter = new LayananAdapter(DetailTherapistActivity.this, layananList);
                    recyclerView.setAdapter(layananAdapter);
                }else {
                    recyclerView.setVisibility(View.GONE);
                    tvLError.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                Log.d("Error", t.toString());
                // On a network failure the list stays hidden, as set at the start of the load.
                progressBar.setVisibility(View.GONE);
                tvLError.setVisibility(View.VISIBLE);
            }
        });
    }
    private void initComponent() {
        recyclerView = findViewById(R.id.rv_bidan);
        tvLError = findViewById(R.id.tv_error);
        tvToolbar = findViewById(R.id.tv_f);
        imgBack = findViewById(R.id.img_back);
        progressBar=findViewById(R.id.pb_layanan);
        tvHari=findViewById(R.id.tv_hari);
        tvJam=findViewById(R.id.tv_jam);
        tvAlamat=findViewById(R.id.tv_alamat);
        imgFoto=findViewById(R.id.img_therapist);
        btnNoWA=findViewById(R.id.btn_show_dialog);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void DialogForm(String id){
        dialog = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        // The layout is inflated with no parent because the AlertDialog supplies the container
        // through setView.
        dialogView = inflater.inflate(R.layout.dialog_reservasi, null);
        dialog.setView(dialogView);
        edtFullname =  dialogView.findViewById(R.id.edt_fullname);
        edtPhone =  dialogView.findViewById(R.id.edt_phone);
        edtAddress =  dialogView.findViewById(R.id.edt_address);
        edtNote =  dialogView.findViewById(R.id.edt_note);
        btnReservasi =  dialogView.findViewById(R.id.btn_reservasi);

        btnReservasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns each field's Editable into its current text.
                fullname= String.valueOf(edtFullname.getText());
                customerPhone = String.valueOf(edtPhone.getText());
                address= String.valueOf(edtAddress.getText());
                note= String.valueOf(edtNote.getText());
                // matches("") is true only for an empty string, so text made of spaces passes; the
                // note is never checked and may be empty.
                if (fullname.matches("")){
                    Toast.makeText(DetailTherapistActivity.this,"Nama Lengkap tidak boleh kosong",Toast.LENGTH_SHORT).show();
                    return;}
                else if (customerPhone.matches("")){
                    Toast.makeText(DetailTherapistActivity.this,"Nomer Handphone tidak boleh kosong",Toast.LENGTH_SHORT).show();
                    return;}
                else if (address.matches("")){
                    Toast.makeText(DetailTherapistActivity.this,"Alamat Lengkap tidak boleh kosong",Toast.LENGTH_SHORT).show();
                    return;}
                else {
                    Handling API = APIClient.getRetrofitInstance().create(Handling.class);
                    // Sends the therapist id with the customer's name, phone, address and note;
                    // the server reply decides whether the chat opens.
                    Call<Response> call = API.Reservasi(id,fullname,customerPhone,address,note);
                    call.enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                            Log.d("response",response.toString());
                            if (response.body() != null && response.body().getCode().equals("0")) {
                                // Open a WhatsApp chat with the therapist, prefilled with the reservation details
                                String url = "https://wa.me/"+phone+"?text=*Nama*%0A"+Uri.encode(fullname)+"%0A%0A*Alamat*%0A"+Uri.encode(address)+"%0A%0A*Note*%0A"+Uri.encode(note)+"%0A%0AReservasi%20by%20Sunrise%20Care";
                                // ACTION_VIEW with an https URI lets the system pick an app that
                                // can open the link.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                                // Closes the form and this screen once the chat intent has been launched.
                                alertDialog.dismiss();
                                finish();
                            }else {
                                // The body's own description when there is a body, else the HTTP
                                // reason phrase.
                                Toast.makeText(DetailTherapistActivity.this,response.body() != null ? response.body().getDeskripsi() : response.message(),Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {
                            Log.d("Error", t.toString());
                            Log.d("Call Response", call.toString());
                            // On a network failure the dialog stays open with its text, so the
                            // user can press the button again.
                            Toast.makeText(DetailTherapistActivity.this,"Reservasi gagal dikirim",Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
        // Nothing dismisses the dialog when the request is sent; it is dismissed only after a
        // successful reservation, as the screen closes.
        alertDialog = dialog.show();
    }
}
